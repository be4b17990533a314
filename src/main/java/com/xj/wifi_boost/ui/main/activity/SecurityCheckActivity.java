/*
 * Runs a timed, animated security check for the network whose SSID arrives in the intent,
 * optionally after a reward-video ad. initView either loads the ad or calls startCheck at once.
 * The ad's load-error, close, video-error and skip callbacks each call startCheck. startCheck
 * posts one delayed task per gif, and each task swaps that gif's image and sends message 1 to
 * MyHandler. The handler advances the progress bar by 20 per message. On the seventh message it
 * swaps the checking panel for the result panel and sets backFlag, which onBackPressed reads to
 * decide whether leaving is allowed.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.xj.wifi_boost.R;
import com.xj.wifi_boost.global.TTAdManagerHolder;
import com.xj.wifi_boost.utils.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class SecurityCheckActivity extends BaseActivity {

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.boost_ssid)
    TextView boost_ssid;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.checking)
    LinearLayout checking;
    @BindView(R.id.result)
    ConstraintLayout result;
    @BindView(R.id.boost_text)
    TextView boost_text;
    @BindViews({R.id.gif1,R.id.gif2,R.id.gif3,R.id.gif4,R.id.gif5,R.id.gif6,R.id.gif7})
    List<GifImageView> gifs;
    /**
     * Created along with the activity, so it is bound to the looper of the thread that builds the
     * activity. The delayed gif tasks and the progress messages both run on that thread. It
     * reaches the activity only through its weak reference.
     */
    MyHandler handler = new MyHandler(this);
    private TTAdNative mTTAdNative;//ad模块
    final Random random = new Random();
    /**
     * Stays false until the handler's final progress step. While it is false, onBackPressed shows
     * a toast instead of leaving, so the finish and back views cannot close the screen before the
     * check ends.
     */
    boolean backFlag = false;
    /**
     * Guards startCheck, because several ad callbacks can each call it. It is read and written
     * under the activity's monitor.
     */
    private boolean checkStarted;
    /**
     * Chooses which AdSlot loadAd builds; with true, the slot also carries an expected view size
     * of 500 by 500.
     */
    private boolean mIsExpress = true; //是否请求模板广告
    private String mVerticalCodeId = "YOUR_AD_CODE_ID";
    private boolean mIsLoaded = false; //视频是否加载完成
    /**
     * Holds the most recently loaded reward video so its interaction listeners can be set on it.
     * Showing the ad uses the cache callback's own ad argument instead.
     */
    private TTRewardVideoAd mttRewardVideoAd; //ad模块
    //创建一个Handler内部类，持有外部类的弱引用
    static class MyHandler extends Handler {
        //定义弱引用
        WeakReference<SecurityCheckActivity> mActivity;
        /**
         * Next value for the progress bar. It starts at 20 and rises by 20 per message up to the
         * bar's maximum of 140. With seven gifs, the first six messages show 20, 40 and so on up
         * to 120, and the seventh shows 140.
         */
        volatile int progress = 20;

        MyHandler(SecurityCheckActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SecurityCheckActivity theActivity = mActivity.get();
            switch (msg.what) {
                case 1:
                    synchronized (this) {
                        // The bar is set to the current value before the value is advanced, so
                        // message k shows 20·k. Once progress reaches 140 it stops growing, so any
                        // further message repeats the finishing branch.
                        if (progress != 140) {
                            // The animated setProgress overload exists only from API 24; older
                            // devices jump straight to the value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                theActivity.progressBar.setProgress(progress, true);
                            } else {
                                theActivity.progressBar.setProgress(progress);
                            }
                            progress += 20;
                        } else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                theActivity.progressBar.setProgress(progress, true);
                            } else {
                                theActivity.progressBar.setProgress(progress);
                            }
                            theActivity.boost_text.setText("检测已完成");
                            // Unlocks back navigation now that the bar is full.
                            theActivity.backFlag = true;
                            theActivity.checking.setVisibility(View.GONE);
                            theActivity.result.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // Must equal the handler's last step so the bar ends full: seven gifs times a step of 20
        // reach 140 exactly.
        progressBar.setMax(140);
        boost_ssid.setText(getIntent().getStringExtra("ssid"));
        // With the advertising switch on, the check starts from an ad callback (load error, close,
        // video error or skip); otherwise it starts at once.
        if (SPUtils.getSharedBooleanData(this, "advertisingSwitch")) {
            // The ad client is created from the application context and stored for loadAd, which
            // depends on it. It exists only on this branch.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
            loadAd(mVerticalCodeId);
        } else {
            startCheck();
        }
    }
    /**
     * Schedules one gif swap and one progress message per gif, each after its own random delay of
     * 0 to 6999 ms. The gifs flip in random order, and the check ends when the last one fires,
     * within 7 s. Only the first call does this, so the seven messages are not doubled.
     */
    private void startCheck(){
        synchronized (this) {
            if (checkStarted) {
                return;
            }
            checkStarted = true;
            for (GifImageView gif : gifs) {
                // Each task captures its own gif, so the swap hits that view whatever order the
                // random delays fire in.
                handler.postDelayed(() -> {
                    gif.setImageResource(R.mipmap.wifi_booster02);
                    // One message per gif, sent after the swap, so the number of gifs fixes the
                    // number of progress steps.
                    handler.sendEmptyMessage(1);
                }, random.nextInt(7000));
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_security_check;
    }

    /**
     * Both the finish view and the back view go through onBackPressed, so both obey the backFlag
     * lock.
     */
    @OnClick({R.id.finish, R.id.back})
    public void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (backFlag) {
            super.onBackPressed();
        } else {
            ToastUtils.showShort("安全检查中，请稍后");
        }
    }

    private void loadAd(String codeId) {
        AdSlot adSlot = null;
        // Only the express branch sets a view size; both branches use the same code id.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    //模板广告需要设置期望个性化模板广告的大小,单位dp,激励视频场景，只要设置的值大于0即可
                    .setExpressViewAcceptedSize(500, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .build();
        }
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load still starts the check, so the screen does not wait on an ad that
                // could not be loaded.
                startCheck();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Reset for the new ad and set again by the cache callbacks once its video is
                // cached.
                mIsLoaded = false;
                mttRewardVideoAd = ad;

                // Only close, video error and skip start the check. Show, bar click, completion
                // and reward verification leave it alone, so the check begins once the user leaves
                // the ad.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        startCheck();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        startCheck();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        startCheck();
                    }
                });
                // The replay listener does the same; by then the check has started, so it adds
                // nothing.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        startCheck();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        startCheck();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        startCheck();
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                //视频缓存成功
                mIsLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                mIsLoaded = true;
                // The ad is shown from this activity as soon as its video is cached. The check
                // then waits for one of the close, error or skip callbacks above.
                ad.showRewardVideoAd(SecurityCheckActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            }


        });


    }
}
