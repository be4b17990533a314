/*
 * Shows live battery state (level, icon, temperature, health and voltage) and a boost button that
 * switches the screen to a boosted-charging display. A receiver registered in initView turns each
 * battery-changed intent into a BatteryStats and calls reflashBatteryStats, which updates the
 * views on the UI thread and picks one of three modes: full, charging or discharging. While
 * charging, changeImage keeps a single background thread that cycles the level icons until the
 * volatile flags isFull or exit stop it, after which dischargeUpdate restores a static icon.
 * Tapping boost sets isBoosted and, when a stored preference allows, loads and shows a rewarded
 * video ad.
 */
package com.xj.wifi_boost.ui.main.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.abara.library.batterystats.BatteryStats;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.kongzue.dialog.v3.TipDialog;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.TTAdManagerHolder;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 加速fragment
 */
public class BoostFragment extends BaseFragment {
    //充电图片显示
    @BindView(R.id.iv_battery)
    ImageView iv_level;
    //充电百分比显示
    @BindView(R.id.level)
    TextView tv_level;
    //电池健康度
    @BindView(R.id.health)
    TextView health;
    @BindView(R.id.voltage)
    TextView voltage;
    //电池温度
    @BindView(R.id.temp)
    TextView temp;

    /**
     * 电池状态类
     */
    private BatteryStats batteryStats;
    /**
     * 电池电量
     */
    private int level;
    /**
     * 电池充电图标
     */
    private ArrayList<Drawable> levels;
    /**
     * gif控件
     */
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;

    /**
     * Second label for the same percentage as tv_level; the two are updated together, and only
     * when both are bound.
     */
    @BindView(R.id.battery_level)
    TextView battery_level;
    /**
     * 一键加速按钮
     */
    @BindView(R.id.startBoost)
    TextView startBoost;
    /**
     * 电池是否充满
     */
    volatile boolean isFull;
    /**
     * Stop signal for the animation thread in changeImage. It is set true when the battery is full
     * or discharging or the view is destroyed, and false when charging or when boost is tapped.
     */
    volatile boolean exit = false;
    /**
     * Boost状态显示文字
     */
    @BindView(R.id.permission_btn)
    TextView boostText;
    /**
     * 判断充电请求状态
     */
    private boolean isBoosted;


    int old = -1;
    /**
     * The most recent animation thread from changeImage; a new one is started only after this one
     * has ended.
     */
    Thread thread;

    /**
     * gif数据类
     */
    GifDrawable drawable;
    /**
     * Registered in initView, unregistered when the view is destroyed.
     */
    private BroadcastReceiver mBatInfoReceiver;

    /**
     * The GIF is stopped at the start so that it only plays once the boosted state starts it. The
     * icons are loaded before the receiver is registered because the first broadcast can arrive at
     * once: battery-changed is a sticky broadcast, so registering delivers the current state.
     */
    @Override
    protected void initView() {
        //充电动画
        drawable = (GifDrawable) gifImageView.getDrawable();
        //判断动画是否正在运行
        if (drawable != null && drawable.isRunning()) {
            //停止动画
            drawable.stop();
        }
        //加载充电图标
        levels = new ArrayList<>();
        // Index 0 is the empty icon and index 4 is the one shown at 100%. dischargeUpdate indexes
        // 0 to 4 directly and changeImage animates up to levels.size(), so adding or reordering
        // icons changes the behaviour of both.
        levels.add(getContext().getDrawable(R.mipmap.charge_boost_empty));
        levels.add(getContext().getDrawable(R.mipmap.charge_boost08));
        levels.add(getContext().getDrawable(R.mipmap.charge_boost09));
        levels.add(getContext().getDrawable(R.mipmap.charge_boost10));
        levels.add(getContext().getDrawable(R.mipmap.charge_boost11));

        //广播接收器
        mBatInfoReceiver = new BroadcastReceiver() {
            @Override
            //当电量改变时
            public void onReceive(Context context, Intent intent) {
                //获取电池状态
                batteryStats = new BatteryStats(intent);
                // Receivers registered this way run on the main thread, so the runOnUiThread
                // inside reflashBatteryStats executes at once.
                reflashBatteryStats();
            }
        };
        IntentFilter filter = new IntentFilter();
        //当电池状态改变时，触发广播
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        //注册广播
        getContext().registerReceiver(mBatInfoReceiver, filter);
    }

    /**
     * Re-renders every battery view from the latest batteryStats and drives the animation state.
     * At 100% it marks the battery full and clears boost; below 100 it branches on charging:
     * charging starts changeImage at a band-based frame, while discharging sets exit and shows the
     * static icon.
     */
    private void reflashBatteryStats() {
        if (batteryStats != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stored in the field because dischargeUpdate and the animation thread read
                    // level later rather than taking a copy.
                    level = batteryStats.getLevel();
                    //显示电池电量
                    if (tv_level != null && battery_level!=null) {

                        tv_level.setText(level + "%");
                        battery_level.setText(level + "%");
                    }
                    //判断电池是否充满
                    if (level == 100) {
                        // isFull, isBoosted and exit are only updated when all three views are
                        // bound.
                        if (iv_level != null && startBoost != null && boostText!=null) {
                            iv_level.setImageDrawable(levels.get(4));
                            //隐藏一键加速提示
                            startBoost.setVisibility(View.INVISIBLE);
                            //隐藏后文字不显示，布局随之改变，使用visibility等于invisibility。
                            boostText.setText("电量已充满");
                            isFull = true;
                            isBoosted = false;
                            // Stops the animation loop; the thread still finishes its current pass
                            // and then calls dischargeUpdate, which also picks icon 4 at level
                            // 100.
                            exit = true;
                        }
                    } else {
                        isFull = false;
                        if (batteryStats.isCharging()) {
                            // Cleared before changeImage so that the value it saves and restores
                            // is false and the new thread loops.
                            exit = false;
                            /* *充电动画显示*
                             *   <=25,显示对应图像->动态改变图像status
                             *   <=50,显示对应图像ic
                             *   <=75,显示对应图像ic
                             *   <100,显示对应图像ic
                             */

                            if (level <= 25) {
                                // Example: level 40 is not 25 or below but is 50 or below, so
                                // changeImage(1) animates frames 1, 2, 3, 4 and repeats.
                                changeImage(0);
                            } else if (level <= 50) {
                                changeImage(1);
                            } else if (level <= 75) {
                                changeImage(2);
                            } else if (level < 100) {
                                changeImage(3);
                            }
                            // isBoosted is set only by the boost tap and cleared only in the
                            // full-battery branch, so it survives unplugging and replugging.
                            if (isBoosted) {
                                //充电动画显示
                                if (startBoost != null && boostText != null) {
                                    startBoost.setVisibility(View.INVISIBLE);
                                    boostText.setText("加速充电中...");
                                    //开始显示充电动画
                                    drawable.start();
                                }
                            } else {
                                if (startBoost != null && boostText!=null ) {
                                    startBoost.setVisibility(View.VISIBLE);
                                    boostText.setText("低速充电中...");
                                    drawable.stop();
                                }
                            }
                        } else {
                            //停止充电
                            if (boostText != null) {
                                boostText.setText("正在耗电中...");
                                drawable.stop();
                            }
                            // Ends any animation thread after its current pass; dischargeUpdate
                            // shows the static icon now, and the ending thread calls it again
                            // after its last frames.
                            exit = true;
                            if (startBoost != null) {
                                startBoost.setVisibility(View.VISIBLE);
                            }
                            dischargeUpdate();
                        }
                    }
                    //刷新温度
                    if (temp != null) {
                        temp.setText(batteryStats.getTemperature(false) + "°C");
                    }
                    //刷新电池状态
                    if (health != null) {
                        // Codes outside 0 to 5 fall through to default and leave the previous
                        // health text.
                        switch (batteryStats.getHealth()) {
                            case 0:
                                health.setText("过冷");
                                break;
                            case 1:
                                health.setText("损坏");
                                break;
                            case 2:
                                health.setText("良好");
                                break;
                            case 3:
                                health.setText("较差");
                                break;
                            case 4:
                                health.setText("过热");
                                break;
                            case 5:
                                health.setText("出错");
                                break;
                            default:
                                break;
                        }
                    }
                    //刷新电压
                    if (voltage != null) {
                        voltage.setText(batteryStats.getVoltage() + "V");
                    }
                }
            });
        }
    }

    /**
     * Static icon by band: 76–99 uses 3, 51–75 uses 2, 26–50 uses 1, 25 or below uses 0, and
     * anything else, such as 100, uses 4. It is also called from the animation thread, so it posts
     * to the UI thread itself, and does nothing once the fragment is detached.
     */
    private void dischargeUpdate() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The runnable reads level when it runs, not when it is posted, so a newer broadcast's
        // level wins.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (iv_level != null) {
                    if (level < 100 && level > 75) {
                        iv_level.setImageDrawable(levels.get(3));
                    } else if (level <= 75 && level > 50) {
                        iv_level.setImageDrawable(levels.get(2));
                    } else if (level <= 50 && level > 25) {
                        iv_level.setImageDrawable(levels.get(1));
                    } else if (level <= 25) {
                        iv_level.setImageDrawable(levels.get(0));
                    } else {
                        iv_level.setImageDrawable(levels.get(4));
                    }
                }
            }
        });
    }

    /**
     * Reads batteryStats, which only the battery receiver sets. When charging and not full, it
     * enters the boosted state and may load an ad. When charging and full, it shows a tip and
     * stops the GIF. When not charging, it shows only a warning tip.
     */
    @OnClick(R.id.startBoost)
    public void startBoost() {
        //判断是否在充电
        if (batteryStats.isCharging()) {
            if (!isFull) {
                //点击一键加速按钮，则exit变为false，解锁限制。
                exit = false;
                // Stays true across later broadcasts, so reflashBatteryStats keeps showing the
                // boosted text and GIF while charging.
                isBoosted = true;
                startBoost.setVisibility(View.INVISIBLE);
                boostText.setText("加速充电中...");
                TipDialog.show((AppCompatActivity) getActivity(), "加速充电启动中", TipDialog.TYPE.SUCCESS);
                TipDialog.dismiss(1000);
                drawable.start();
                //激励广告加载
                if (SPUtils.getSharedBooleanData(getContext(), "advertisingSwitch")) {
                    TTAdManagerHolder.init(requireActivity().getApplicationContext());
                    mTTAdNative = TTAdManagerHolder.get().createAdNative(requireActivity().getApplicationContext());
                    loadAd(mVerticalCodeId);
                }
            } else {
                TipDialog.show((AppCompatActivity) getActivity(), "电量已充满", TipDialog.TYPE.SUCCESS);
                TipDialog.dismiss(1000);
                drawable.stop();
            }
        } else {
            TipDialog.show((AppCompatActivity) getActivity(), "请先插入充电器", TipDialog.TYPE.WARNING);
            TipDialog.dismiss(1000);
        }
    }

    /**
     * Starts the icon animation from frame status after making sure the previous animation thread
     * has ended. It is called on the UI thread from reflashBatteryStats on every charging
     * broadcast, so each battery update restarts the cycle at the current band.
     */
    private void changeImage(int status) {

        try {
            // The wait below can force exit to true, so its value on entry is kept and put back
            // for the new thread.
            boolean tmp = exit;//保存当前退出状态
            if (thread != null) {//旧线程仍在运行时，置exit为true并等待其结束。
                // The old thread checks exit only between passes, so this wait can last a whole
                // pass, which is five 300 ms frames when it started at 0.
                while (thread.isAlive()) {
                    exit = true;
                }
            }
            exit = tmp;
            thread = new Thread(() -> {
                // Reads the volatile flags once per pass; setting either isFull or exit to true
                // from the UI thread ends the loop after the pass in progress.
                while (isFull == false && exit == false) {
                    // Example: status 2 shows frames 2, 3 and 4 and then starts over, so one full
                    // pass takes 900 ms.
                    for (int i = status; i < levels.size(); i++) {
                        int frame = i;
                        // Icon changes are posted to the UI thread because this loop runs on a
                        // background thread. Once the fragment is detached, the pass ends.
                        Activity activity = getActivity();
                        if (activity == null) {
                            break;
                        }
                        activity.runOnUiThread(() -> {
                            if (iv_level != null) {
                                iv_level.setImageDrawable(levels.get(frame));
                            }
                        });
                        try {
                            // Each frame holds for 300 ms; an interrupt only shortens that frame.
                            Thread.sleep(300);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // Replaces the last animation frame with the static icon for the current level.
                dischargeUpdate();
            });
            thread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the receiver from initView so that no broadcast reaches this destroyed view, and
     * sets exit so the animation thread ends after its pass.
     */
    @Override
    public void onDestroyView() {
        getContext().unregisterReceiver(mBatInfoReceiver);
        exit = true;
        super.onDestroyView();
    }

    /**
     * No presenter is used; all data comes from the battery broadcast.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boost;
    }


    /******************************************************************************
     * 激励广告
     *****************************************************************************
     */
    /**
     * 穿山甲广告. TTAdNative.createAdNative()
     */
    private TTAdNative mTTAdNative;
    /**
     * 激励广标志符
     */
    private boolean mIsExpress = true; //是否请求模板广告
    /**
     * Ad slot code id that startBoost passes to loadAd.
     */
    private String mVerticalCodeId = "946575763";
    private boolean mIsLoaded = false;  //视频是否加载完成


    /**
     * Requests a rewarded video ad for codeId through mTTAdNative, which startBoost creates just
     * before calling this. The ad is shown from the cached callback, and the listeners attached on
     * load only log.
     */
    private void loadAd(String codeId) {
        AdSlot adSlot;
        // mIsExpress starts true, so the express slot with a 500 by 500 accepted size is the one
        // built unless the field is changed.
        if (mIsExpress) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望的广告大小
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failures are only logged; the boosted state set in startBoost is
                // unaffected.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                mIsLoaded = true;

                // Shows the ad as soon as it is cached, so it plays right after the tap.
                // requireActivity throws IllegalStateException if the fragment has been detached
                // by then.
                ad.showRewardVideoAd(requireActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }

            /**
             * 视频广告素材加载完毕
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // The material is loaded but the video is not yet cached, so the flag is reset
                // until a cached callback sets it.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // These interaction callbacks only log or do nothing; the reward result in
                // onRewardVerify is not acted on.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                    }

                    /**
                     * 视频播放完毕时回调
                     */
                    @Override
                    public void onVideoComplete() {
                    }

                    /**
                     * 视频播放出错时回调
                     */
                    @Override
                    public void onVideoError() {
                    }

                    /**
                     * 奖励结果返回
                     */
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int code, String message) {
                    }

                    /**
                     * 点击了跳过按钮后执行
                     */
                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The same kind of listener for a replayed ad, also log-only.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
                                               String rewardName, int code, String message) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    /**
     * Holds the ad from the latest onRewardVideoAdLoad; each new load replaces it.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    public static final String TAG = "BoostFragment";
}
