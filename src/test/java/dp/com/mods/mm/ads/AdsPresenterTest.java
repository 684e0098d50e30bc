/*
 * Checks the order in which AdsPresenter picks an ad source for interstitials and for rewarded
 * videos, using the same sequence for both. setUp builds a plain Activity and runs the presenter's
 * constructor, initAds and createVideoAds in the order BBA.onCreate uses. Each listener callback
 * is appended to heard, so one list checks both which callback fired and how often.
 */
package dp.com.mods.mm.ads;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dp.com.mods.mm.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsPresenterTest {
    private final List<String> heard = new ArrayList<>();
    private final AdsPresenter.MyAdListener listener = new AdsPresenter.MyAdListener() {
        @Override
        public void onAdComplete() {
            heard.add("complete");
        }

        @Override
        public void adNotReady() {
            heard.add("not ready");
        }
    };
    private Activity activity;
    private AdsPresenter presenter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new AdsPresenter(activity);
        presenter.initAds();
        presenter.createVideoAds();
    }

    @Test
    public void interstitialFallsBackFromAdMobToUnityToNotReady() {
        // The interstitial is private, so it's reached by reflection under its field name; a
        // rename breaks this test.
        ReflectionHelpers.<InterstitialAd>getField(presenter, "interstitialAd").markLoaded();
        assertFallsBack(R.string.inter_placement_id, () -> presenter.showInterstitial(listener));
    }

    @Test
    public void rewardedVideoFallsBackFromAdMobToUnityToNotReady() {
        // The rewarded video is one static instance, so marking it here reaches whatever the
        // presenter shows.
        MobileAds.getRewardedVideoAdInstance(activity).markLoaded();
        assertFallsBack(R.string.reward_placement_id, () -> presenter.showVideo(listener));
    }

    /** With both ads ready, AdMob's is shown first, then Unity's, then none is ready. */
    private void assertFallsBack(int unityPlacement, Runnable show) {
        String unity = activity.getString(unityPlacement);
        UnityAds.markReady(unity);
        show.run();
        // Unity still ready after the first show means AdMob's ad served it.
        assertTrue(UnityAds.isReady(unity));
        show.run();
        assertFalse(UnityAds.isReady(unity));
        show.run();
        assertEquals(Arrays.asList("complete", "complete", "not ready"), heard);
    }
}
