/*
 * Hosts the app's three bottom tabs in the fl_root container and, on start, reports app and device
 * details, checks for an update and may show a full-screen video ad. onCreate asks the presenter
 * for update info. initView sets up the dialog library and crash reporting, sends channel, version
 * and device data through the presenter, loads an ad when the stored advertisingSwitch flag is
 * set, then selects the first tab. returnAppUpdateInfo either opens SplashActivity with the update
 * data or selects the first tab again. Each tab click pairs changeFunctionFragment, which swaps
 * fragments by tag and tracks mCurrentFragment, with a select method that recolors the menu icons.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.kongzue.dialog.util.DialogSettings;
import com.tencent.bugly.crashreport.CrashReport;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.bean.BaseBean;
import com.xj.wifi_boost.bean.BaseDataBean;
import com.xj.wifi_boost.bean.DataBean;
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.global.MyApplication;
import com.xj.wifi_boost.global.TTAdManagerHolder;
import com.xj.wifi_boost.ui.main.contract.HomeContract;
import com.xj.wifi_boost.ui.main.fragment.BoostFragment;
import com.xj.wifi_boost.ui.main.fragment.HomeFragment;
import com.xj.wifi_boost.ui.main.fragment.MineFragment;
import com.xj.wifi_boost.ui.main.model.HomeModel;
import com.xj.wifi_boost.ui.main.presenter.HomePresenter;
import com.xj.wifi_boost.utils.DeviceIdUtil;
import com.xj.wifi_boost.utils.EncryptUtils;
import com.xj.wifi_boost.utils.PreferenceUtils;
import com.xj.wifi_boost.utils.StatusBarUtil;
import com.xj.wifi_boost.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 主页Activity
 */
public class MainActivity extends BaseActivity<HomePresenter, HomeModel> implements HomeContract.View {
    /**
     * Icon, label and clickable row of the first tab; the second and third tabs repeat this trio
     * below.
     */
    @BindView(R.id.iv_main_menu_one)
    ImageView ivOne;
    @BindView(R.id.tv_main_menu_one)
    TextView tvOne;
    @BindView(R.id.rl_main_menu_one)
    RelativeLayout rlOne;

    @BindView(R.id.iv_main_menu_two)
    ImageView ivTwo;
    @BindView(R.id.tv_main_menu_two)
    TextView tvTwo;
    @BindView(R.id.rl_main_menu_two)
    RelativeLayout rlTwo;

    @BindView(R.id.iv_main_menu_three)
    ImageView ivThree;
    @BindView(R.id.tv_main_menu_three)
    TextView tvThree;
    @BindView(R.id.rl_main_menu_three)
    RelativeLayout rlThree;

    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    /**
     * Fragment now visible in fl_root; changeFunctionFragment hides it before showing another and
     * returns early when asked for it again. It is null until the first switch, including on a
     * fresh instance after recreation.
     */
    private Fragment mCurrentFragment;
    TTFullScreenVideoAd ad;

    private static final double DOUBLE_TIME = 500;
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;

    /**
     * Returns the lowercase MD5 hex of the number, but an empty number yields a two-space string
     * instead of a hash.
     */
    public static String getToken(String phonenumber) {
        String info = EncryptUtils.encryptMD5ToString(phonenumber);
        if (phonenumber.equals("")) {
            return "  ";
        }
        return info.toLowerCase();
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, whose results come back through the
        // return methods below.
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sends the app code and channel to the presenter; the answer arrives in returnAppUpdateInfo.
     */
    private void checkUpdate() {
        Map<String, Object> updateMap = new HashMap<>();
        updateMap.put("appCode", AppConstant.APP_CODE);
        updateMap.put("channelAbbreviation", getChannelName());
        mPresenter.getAppUpdateInfo(updateMap);
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data. Returns null if the lookup fails or there is no
     * meta-data; if the bundle lacks the key, String.valueOf turns the null value into the text
     * "null".
     */
    public String getChannelName() {
        ApplicationInfo appInfo;
        String channelName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            if (packageManager != null) {
                appInfo = packageManager.getApplicationInfo(getApplicationContext()
                        .getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    channelName= String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }

    @Override
    public void returnAppUpdateInfo(BaseDataBean updateAppBean) throws PackageManager.NameNotFoundException {
        // Only code "200" is handled; any other code leaves the screen as it is.
        if (updateAppBean.getCode().equals("200")) {
            DataBean data = updateAppBean.getData();
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String downloadUrl = data.getAppDownloadUrl();

            // An update is offered only when compareVersion returns neither 0 nor -1 and a
            // download URL is present; e.g. a result of 1 with a non-empty URL opens
            // SplashActivity with the DataBean as the "update" extra.
            int isGreater = VersionUtils.compareVersion(data.getAppVersionName(), versionName);
            if (isGreater != 0 && isGreater != -1 && !downloadUrl.equals("")) {
                ToastUitl.showShort("已有新版本，请更新");
                Intent intent = new Intent(MainActivity.this, SplashActivity.class);
                intent.putExtra("update",data);
                startActivity(intent);
            } else {
                // No newer version, so the home tab is selected again, its icon included. If it is
                // already current, changeFunctionFragment returns early.
                change_One();
            }
        }
    }

    @Override
    public void initView() {
        // Static defaults of the dialog library, shared by every dialog in the process.
        DialogSettings.isUseBlur = true;
        DialogSettings.modalDialog=false;
        DialogSettings.style=DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme=DialogSettings.THEME.LIGHT;
        //普通模式配置
        DialogSettings.backgroundColor= R.color.backgroud;//对话框背景色
        DialogSettings.cancelable=false;//是否允许点击外部关闭消息框
        DialogSettings.cancelableTipDialog=false;//是否允许点击外部关闭提示框
        DialogSettings.DEBUGMODE=false;//Debug模式
        // 高斯模糊额外配置
        DialogSettings.blurAlpha=200;//模糊阴影透明度
        DialogSettings.autoShowInputKeyboard=true;//在带输入框的弹出对话框中，是否默认自动弹出输入法
        DialogSettings.checkRenderscriptSupport(getApplicationContext());
        DialogSettings.init();

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        StatusBarUtil.setTranslucentStatus(this);//透明状态栏
        // Any exception here, such as a missing meta-data bundle making getString fail, is
        // swallowed so the tab selection below still runs; the early return on a null appInfo
        // skips it.
        try {
            ApplicationInfo appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),PackageManager.GET_META_DATA);
            if (null == appInfo) {
                return;
            }
            // The report is sent only when a channel is present.
            String channelName =  appInfo.metaData.getString("UMENG_CHANNEL");
            if (null != channelName) {
                Map<String, Object> fileMap = new HashMap<>();
                fileMap.put("appCode", AppConstant.APP_CODE);
                fileMap.put("channelAbbreviation", channelName);
                fileMap.put("advertisingAbbreviation", "chuanshanjia");
                fileMap.put("appVersionCode", AppUtils.getAppVersionCode());
                fileMap.put("versionName", AppUtils.getAppVersionName());
                fileMap.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));

                // The phone number is added only when a username is stored; the value itself comes
                // from the phonenumber key read through SPUtils.
                String phoneNumber = PreferenceUtils.getString(MyApplication.getAppContext(), "username", "");
                if (!phoneNumber.equals("")) {
                    fileMap.put("phonenumber", SPUtils.getSharedStringData(this, "phonenumber"));
                }

                mPresenter.putApplicationInfo(fileMap);
            }
            // The ad is loaded only when the stored advertisingSwitch flag is true, whether or not
            // a channel was found.
            if (SPUtils.getSharedBooleanData(this,"advertisingSwitch")) {
                loadAD();
            }
        } catch(Exception ignored) {
        }

        // Highlights the first tab; change_One repeats this after showing HomeFragment.
        selectOneIcon();
        change_One();
    }

    /**
     * Requests one full-screen video ad for a 500 by 500 express view in vertical orientation; the
     * ad object reaches the ad field through the callbacks below.
     */
    private void loadAD() {
        TTAdManagerHolder.get();

        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        // The loaded ad is kept until its video is cached, then shown once. The field is then
        // cleared, so no shown ad stays referenced.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A load failure only shows the SDK's message; nothing retries.
                ToastUtils.showShort(message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                MainActivity.this.ad = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                MainActivity.this.ad = ad;
                if (MainActivity.this.ad != null) {
                    MainActivity.this.ad.showFullScreenVideoAd(MainActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    MainActivity.this.ad = null;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for update info on every creation of this activity, including recreation after a
        // configuration change.
        checkUpdate();
    }

    @Override
    public void returnApplicationInfo(BaseBean busBean) {
    }

    @Override
    protected void onDestroy() {
        // Dialogs still held are cancelled and dropped so they do not outlive the activity window.
        if(dialogPrivate!=null){
            dialogPrivate.cancel();
            dialogPrivate=null;
        }
        if(dialogNoPrivate!=null){
            dialogNoPrivate.cancel();
            dialogNoPrivate=null;
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_main_menu_one)
    public void change_One() {
        changeFunctionFragment(HomeFragment.TAG, R.id.fl_root);
        selectOneIcon();
    }

    @OnClick(R.id.rl_main_menu_two)
    public void change_Sec() {
        changeFunctionFragment(BoostFragment.TAG, R.id.fl_root);
        selectTwoIcon();
    }

    @OnClick(R.id.rl_main_menu_three)
    public void change_Three() {
        changeFunctionFragment(MineFragment.TAG, R.id.fl_root);
        selectThreeIcon();
    }

    /**
     * setIcon first greys out all three tabs, so after the call only this tab shows its active
     * icon and the #377FFC color.
     */
    private void selectOneIcon() {
        setIcon();
        ivOne.setImageResource(R.mipmap.wifi_boost_04);
        tvOne.setTextColor(Color.parseColor("#377FFC"));
    }

    private void selectTwoIcon() {
        setIcon();
        ivTwo.setImageResource(R.mipmap.wifi_boost_05);
        tvTwo.setTextColor(Color.parseColor("#377FFC"));
    }

    private void selectThreeIcon() {
        setIcon();
        ivThree.setImageResource(R.mipmap.wifi_boost_06);
        tvThree.setTextColor(Color.parseColor("#377FFC"));
    }

    /**
     * Resets every tab to its inactive icon and #999999 text; each select method depends on this
     * reset.
     */
    private void setIcon() {
        ivOne.setImageDrawable(getDrawable(R.mipmap.wifi_boost_01));
        ivTwo.setImageDrawable(getDrawable(R.mipmap.wifi_boost_02));
        ivThree.setImageDrawable(getDrawable(R.mipmap.wifi_boost_03));

        tvOne.setTextColor(Color.parseColor("#999999"));
        tvTwo.setTextColor(Color.parseColor("#999999"));
        tvThree.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 添加fragment
     *
     * @param tag         根据tag添加
     * @param containerId 添加到哪个容器
     */
    public void changeFunctionFragment(String tag, int containerId) {
        // No transactions are started once the activity is finishing.
        if (isFinishing()) return;

        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction;
        // The manager is asked first, so a fragment restored after recreation is reused instead of
        // a second one being added under the same tag.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);

        // New fragment: it is added under its tag and the current one is hidden in one commit.
        // commitAllowingStateLoss lets this run even after state was saved, though such a change
        // may then be lost on restore.
        if (fragment == null) {
            fragment = getFragmentByTag(tag);
            mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.add(containerId, fragment, tag);
            if (mCurrentFragment != null)
                mTransaction.hide(mCurrentFragment);

            mTransaction.commitAllowingStateLoss();
            mCurrentFragment = fragment;
        } else {
            // Tapping the active tab does nothing.
            if (mCurrentFragment == fragment)
                return;
            if (!fragment.isAdded()) {  // 先判断是否被add过
                // Found but not attached: it is added back the same way as a new one.
                mTransaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null)
                    mTransaction.hide(mCurrentFragment);

                mTransaction.add(containerId, fragment, tag);
                mTransaction.commitAllowingStateLoss();
                mCurrentFragment = fragment;
            } else {
                mTransaction = getSupportFragmentManager().beginTransaction();
                if (mCurrentFragment != null) {
                    mTransaction.hide(mCurrentFragment);
                } else {
                    // After a recreation the restored tabs keep their shown state; all are hidden.
                    for (Fragment restored : mFragmentManager.getFragments()) {
                        mTransaction.hide(restored);
                    }
                }
                // The loop above may have hidden the target too; the show queued last in the same
                // transaction makes it visible.
                mTransaction.hide(fragment);
                mTransaction.show(fragment).commitAllowingStateLoss();
                mCurrentFragment = fragment;
            }
        }
    }

    @Override
    public void returnQuestionInfo(BaseDataBean baseBean) {
    }

    /**
     * 根据fragment的TAG名称创建该类对象
     *
     * @param tag fragment的TAG名称
     * @return 该fragment类的对象
     */
    private Fragment getFragmentByTag(String tag) {
        // Any tag other than the home and boost tags yields a new MineFragment.
        if (HomeFragment.TAG.equals(tag))
            return new HomeFragment();
        else if (BoostFragment.TAG.equals(tag))
            return new BoostFragment();
        else
            return new MineFragment();
    }

    /**
     * 按返回键时将应用移到后台而不是退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background; returning true keeps the default handling,
        // which would finish the activity, from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The loading and error callbacks of the view contract have no visible effect here.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
