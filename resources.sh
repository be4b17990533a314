#!/usr/bin/env bash
# Unpacks the AARs (classes into target/classes, res/ for aapt), makes R and the resource
# package with Debian's aapt, and points Robolectric at them.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r target/assets target/test-classes/com/android/tools
cp -r src/main/assets/. target/assets/ 2>/dev/null || true
cp /usr/share/ieee-data/oui.txt target/assets/oui.txt
res=(); pkgs=()
for aar in target/aar/*.aar; do
  d=target/aar/$(basename "$aar" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A target/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.xj.wifi_boost
PROPS
