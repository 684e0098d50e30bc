/*
 * Wraps AdMob and Unity Ads behind one presenter for an activity, trying AdMob first and falling
 * back to Unity. initAds must run before banners or interstitials are used, because it builds the
 * shared AdRequest and creates the interstitial. createVideoAds must run before showVideo, which
 * uses the rewarded ad created there. Callers learn of completion or unavailability through
 * MyAdListener. They forward the activity's onResume, onPause and onDestroy so the rewarded ad
 * follows the lifecycle.
 */
package dp.com.mods.mm.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.properties.SdkProperties;

import dp.com.mods.mm.R;
import dp.com.mods.mm.utils.Utils;

public class AdsPresenter {

    private InterstitialAd interstitialAd;
    /**
     * Activity passed to every SDK call and used to resolve ids through Utils.strRes.
     */
    private Activity context;
    /**
     * Built once in initAdMob and reused for every banner, interstitial and rewarded load. It is
     * null until then, so loadBanner and createAdmobVideo skip loading.
     */
    private AdRequest adRequest;
    private RewardedVideoAd mRewardedVideoAd;

    private String unityInterstitialPlacement;
    private String unityRewardedPlacement;

    public AdsPresenter(Activity context){
        this.context = context;
    }

    public void initAds(){
        initAdMob();
        initUnity();
    }

    private void initUnity(){
        UnityAds.initialize(context, Utils.strRes(R.string.game_id,context), null);
        SdkProperties.setTestMode(false);
        unityInterstitialPlacement = Utils.strRes(R.string.inter_placement_id,context);
        unityRewardedPlacement = Utils.strRes(R.string.reward_placement_id,context);
    }

    private void initAdMob(){
        MobileAds.initialize(context, Utils.strRes(R.string.app_id,context));
        adRequest =  new AdRequest.Builder().build();
        loadAdmobInterstitial();
    }

    private void loadAdmobInterstitial(){
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Utils.strRes(R.string.inter_id,context));
        interstitialAd.loadAd(adRequest);
    }

    public void loadBanner(AdView mAdView){
        if(adRequest!=null){
            mAdView.loadAd(adRequest);
        }
    }

    public void showInterstitial(MyAdListener listener){
        showAdmobInterstitial(listener);
    }

    private boolean isAdmobInterstitialLoaded(){
        return interstitialAd.isLoaded();
    }

    private void showAdmobInterstitial(final MyAdListener listener){
        // The listener is attached on every show so that onAdComplete reaches the current caller.
        // Closing the ad or failing to load triggers a reload, so a later call can find an ad
        // ready.
        interstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdFailedToLoad(int i) {
                interstitialAd.loadAd(adRequest);
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(adRequest);
                if(listener!=null){
                    listener.onAdComplete();
                }
            }
        });
        // Fallback chain: a loaded AdMob interstitial is shown first, otherwise a ready Unity
        // placement, otherwise the caller gets adNotReady.
        if(isAdmobInterstitialLoaded()){
            interstitialAd.show();
        }
        else{
            showUnityInterstitial(listener);
        }
    }

    private void showUnityInterstitial(final MyAdListener listener){
        // The Unity listener is set through a static call on every show. onUnityAdsFinish reports
        // completion whatever the finish state, including a skipped ad.
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                if(listener!=null){
                    listener.onAdComplete();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        if(UnityAds.isReady(unityInterstitialPlacement)){
            UnityAds.show(context, unityInterstitialPlacement);
        }
        else {
            if(listener!=null){
                listener.adNotReady();
            }
        }
    }

    /*
        REWARDED VIDEO
     */
    public void createVideoAds(){
        // Only AdMob is loaded here. The Unity rewarded placement is reached through
        // showUnityRewarded when this ad has not loaded.
        createAdmobVideo();
    }

    private void createAdmobVideo(){
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // Without initAds the request is null, so the instance is created but nothing is loaded,
        // and showVideo falls back to Unity.
        if(adRequest!=null){
            mRewardedVideoAd.loadAd(Utils.strRes(R.string.reward_id,context), adRequest);
        }
    }

    /**
     * listener must not be null here, because onRewarded and the Unity finish callback below call
     * it without a check.
     */
    public void showVideo(final MyAdListener listener){
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Completion is reported only when AdMob grants the reward. Closing the video
                // early reports nothing, since onRewardedVideoAdClosed is empty.
                listener.onAdComplete();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }
        });

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
        else{
            showUnityRewarded(listener);
        }
    }

    private void showUnityRewarded(final MyAdListener listener){
        UnityAds.setListener(new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {

            }

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                listener.onAdComplete();
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });

        // Same fallback as the interstitial: Unity rewarded if ready, otherwise adNotReady.
        if(UnityAds.isReady(unityRewardedPlacement)){
            UnityAds.show(context, unityRewardedPlacement);
        }
        else{
            if(listener!=null){
                listener.adNotReady();
            }
        }
    }

    /*
        LIFECYCLE
     */
    public void onResume(){
        // Unity is set up again on resume if the SDK reports it is not initialized.
        if(!SdkProperties.isInitialized()){
            initUnity();
        }
        if (mRewardedVideoAd != null) {
            // After resuming, a fresh rewarded ad is requested so that showVideo can find one
            // loaded. This runs only once createVideoAds has created the instance.
            mRewardedVideoAd.resume(context);
            if(adRequest!=null){
                mRewardedVideoAd.loadAd(Utils.strRes(R.string.reward_id,context), adRequest);
            }
        }
    }

    public void onPause(){
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(context);
        }
    }

    public void onDestroy(){
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(context);
        }
    }

    public interface MyAdListener{
        void onAdComplete();
        void adNotReady();
    }
}
