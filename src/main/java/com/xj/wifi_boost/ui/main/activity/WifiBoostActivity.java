/*
 * Runs a Wi-Fi boost screen for the SSID in the intent. It plays a large GIF, swaps each of five
 * small GIFs to a done image on its own random timer, then shows the boosted state; nothing here
 * touches the network. With the advertising switch on, a reward video ad is loaded first, and the
 * boost starts from its close, skip or error callbacks, or from a load error. MyHandler counts the
 * small-GIF messages and switches the screen to its finished state. Until then, backFlag keeps the
 * user on the screen, and currectBoostSsid lets a later visit open already finished.
 */
package com.xj.wifi_boost.ui.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.xj.wifi_boost.global.AppConstant;
import com.xj.wifi_boost.global.TTAdManagerHolder;
import com.xj.wifi_boost.utils.StatusBarUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 一个使用动画加速的假的wifi提速类
 */


public class WifiBoostActivity extends BaseActivity {
    /**
     * Filled in gif1 to gif5 order by the binding; each view gets one timer in startWifiBoost, and
     * five is the number of messages MyHandler waits for.
     */
    @BindViews({R.id.gif1,R.id.gif2,R.id.gif3,R.id.gif4,R.id.gif5})
    List<GifImageView> gifs;
    @BindView(R.id.boost_ssid)
    TextView boost_ssid;
    @BindView(R.id.boost_text)
    TextView boost_text;
    @BindView(R.id.finish)
    TextView finish;
    @BindView(R.id.gifImageView)
    GifImageView gifImageView;
    /**
     * Read once in initView; null when gifImageView has no drawable, in which case every start and
     * stop call on it is skipped.
     */
    GifDrawable drawable;
    /**
     * Built during activity construction, so the no-argument Handler constructor ties it to that
     * thread's looper, and every posted task and message runs there.
     */
    MyHandler handler=new MyHandler(this);
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    private String mVerticalCodeId="YOUR_AD_CODE_ID";


    final Random random=new Random();
    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(WifiBoostActivity.this);
        drawable = (GifDrawable) gifImageView.getDrawable();
        // An SSID equal to the one recorded by startWifiBoost skips ads and animation and sets the
        // same end state MyHandler sets, with back allowed at once.
        if (getIntent().getStringExtra("ssid").equals(AppConstant.currectBoostSsid)){
            backFlag = true;
            if (drawable!=null){
                drawable.stop();
            }
            boost_ssid.setText(getIntent().getStringExtra("ssid"));
            gifImageView.setImageResource(R.mipmap.wifi_booster24);
            finish.setVisibility(View.VISIBLE);
            boost_text.setText("已加速当前WiFi");
            AppConstant.boostNumber=20;
            // The loop variable shadows the gifImageView field, so this sets each small GIF, not
            // the big one, to the done image.
            for (GifImageView gifImageView : gifs) {
                gifImageView.setImageResource(R.mipmap.wifi_booster02);
            }
        }else {
            //如果广告开关打开,点击加速时间插入广告
            if (SPUtils.getSharedBooleanData(this,"advertisingSwitch")){
                // The SDK holder is initialised before get() builds the ad loader, and mTTAdNative
                // must exist before loadAd uses it.
                TTAdManagerHolder.init(getApplicationContext());
                //创建TTAdNative对象
                mTTAdNative = TTAdManagerHolder.get().createAdNative(getApplicationContext());
                // No boost starts here; one of the listener callbacks in loadAd starts it later.
                loadAd(mVerticalCodeId);
            }else{
                // With ads off, the boost begins immediately.
                startWifiBoost();
            }

            }
        }


    /**
     * Posts one task per small GIF, each after a random 1000–4999 ms delay. Each task sends
     * message 1. The handler finishes the boost when the fifth message arrives. Only the first
     * call does this: two ad callbacks (skip, then close) must not double the messages.
     */
    private void startWifiBoost() {
        // Locking on the activity makes checking and setting boostStarted one step, so the body
        // runs at most once even if callbacks come from different threads.
        synchronized (this){
            if (boostStarted) {
                return;
            }
            boostStarted = true;
            if (drawable!=null){
                drawable.start();
            }
            boost_ssid.setText(getIntent().getStringExtra("ssid"));
            for (GifImageView gifImageView : gifs) {
                // Each lambda captures its own loop view, so completion order follows the random
                // delays, not list order.
                handler.postDelayed(() -> {
                    gifImageView.setImageResource(R.mipmap.wifi_booster02);
                    handler.sendEmptyMessage(1);
                }, (random.nextInt(4000)+1000));
            }

            // Recorded when the boost starts, not when it ends, so reopening the screen for this
            // SSID mid-animation already shows the finished state.
            AppConstant.currectBoostSsid=getIntent().getStringExtra("ssid");
            }
    }

    /**
     * Both the back arrow and the finish label go through onBackPressed, so neither leaves while a
     * boost is running.
     */
    @OnClick({R.id.back,R.id.finish})
    public void back(){
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_boost;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * Package-private so MyHandler can set it; only the finished paths in initView and
     * handleMessage make it true, and until then onBackPressed shows a toast instead of leaving.
     */
    boolean backFlag=false;
    /**
     * Never reset, so one activity instance animates at most once.
     */
    private boolean boostStarted;

    @Override
    public void onBackPressed() {
        if (backFlag){
            super.onBackPressed();
        }else {
            ToastUtils.showShort("Wifi提速中，请稍后");
        }
    }

    /**
     * 加载广告
     * @param vertical_id 广告位id
     */
    private void loadAd(String vertical_id) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(vertical_id)
                .setExpressViewAcceptedSize(500,500)
                .build();
        //请求广告,对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // A failed load still starts the boost, so the screen does not wait forever for an ad.
            @Override
            public void onError(int code, String message) {
                startWifiBoost();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd=ad;
                // Close, playback error and skip each start the boost; show, bar click, completion
                // and reward events do nothing.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        startWifiBoost();


                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        startWifiBoost();

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        startWifiBoost();

                    }
                });
                // The replay listener starts the boost on the same events; by then it has started,
                // so a replay adds nothing.
                mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        startWifiBoost();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        startWifiBoost();

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        startWifiBoost();

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is shown from this overload, once cached, not when it loads; the
                // no-argument overload above does nothing.
                ttRewardVideoAd.showRewardVideoAd(WifiBoostActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

            }
        });
    }

    /**
     * 静态handler 避免出现内存泄漏
     */
    static class MyHandler extends Handler{
         /**
          * Incremented by the first four messages and never reset.
          */
         volatile int count = 0;
         /**
          * The handler holds the activity only weakly; handleMessage drops a message once the
          * activity has been collected.
          */
         WeakReference<WifiBoostActivity> mActivity;
         MyHandler(WifiBoostActivity activity){
            mActivity=new WeakReference<WifiBoostActivity>(activity);
        }

        /**
         * 在5个小图都结束时，停止大图并且切换为提速成功状态的图片
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            WifiBoostActivity activity=mActivity.get();
            if (activity == null) {
                return;
            }
            if (msg.what==1){
                // Worked example: messages one to four raise count from 0 to 4; the fifth finds
                // count equal to 4 and takes the finished branch.
                if (count!=4){
                    synchronized (this){
                        count++;
                    }
                }else {
                    // Back is enabled and the text updated even with a null drawable; the image
                    // swap, finish button and boostNumber depend on a drawable.
                    activity.backFlag = true;
                    if (activity.boost_text!=null) {
                        activity.boost_text.setText("已加速当前WiFi");
                    }
                        if (activity.drawable != null){
                            activity.drawable.stop();
                            activity.gifImageView.setImageResource(R.mipmap.wifi_booster24);
                            activity.finish.setVisibility(View.VISIBLE);
                            AppConstant.boostNumber=20;
                        }

                }
            }
        }
    }

}
