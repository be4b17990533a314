/*
 * Stand-in for the com.github.abara.library.batterystats library, which no registry here
 * serves: reads level, charging state, temperature, health and voltage from an
 * ACTION_BATTERY_CHANGED intent.
 */
package com.github.abara.library.batterystats;

import android.content.Intent;
import android.os.BatteryManager;

public class BatteryStats {
    private final Intent intent;

    public BatteryStats(Intent intent) {
        this.intent = intent;
    }

    /**
     * Level in percent of the scale.
     */
    public int getLevel() {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (scale <= 0) {
            return level;
        }
        return level * 100 / scale;
    }

    /**
     * True while plugged in or reported charging, a full battery included.
     */
    public boolean isCharging() {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        return plugged != 0
                || status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * The intent carries tenths of a degree Celsius.
     */
    public float getTemperature(boolean fahrenheit) {
        float celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        return fahrenheit ? celsius * 9 / 5 + 32 : celsius;
    }

    /**
     * 0 cold, 1 dead, 2 good, 3 over voltage, 4 overheat, 5 failure, -1 unknown.
     */
    public int getHealth() {
        switch (intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            case BatteryManager.BATTERY_HEALTH_COLD:
                return 0;
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return 1;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return 2;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return 3;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return 4;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * The intent carries millivolts.
     */
    public float getVoltage() {
        return intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f;
    }
}
