/*
 * Drives each screen through clicks under Robolectric and checks what it shows, which activity it
 * starts with which extras, and which file reaches the public Downloads folder with which toast.
 * Screens open through the start helper, which also checks that a banner, where present, has begun
 * loading. Ads count as ready only after a test calls markReady or markLoaded, and the tests
 * expect an ad that isn't ready to let the flow go on at once.
 */
package dp.com.mods.mm.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import dp.com.mods.mm.R;
import dp.com.mods.mm.data.Content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void mainShowsScreenshotsOpensScreensAndDownloadsTheMainFile() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        int[] screenshots = {R.id.iv_screenshot1, R.id.iv_screenshot2, R.id.iv_screenshot3};
        for (int i = 0; i < screenshots.length; i++) {
            assertEquals((int) Content.getMainImages().get(i), pictureOf(activity, screenshots[i]));
        }

        // A screen opens when no interstitial is ready, and after one that is.
        assertOpens(activity, R.id.btn_lucky, luckyblock.class);
        // Readiness lives in a static set keyed by placement id, so it stays until a show removes
        // it.
        UnityAds.markReady(activity.getString(R.string.inter_placement_id));
        assertOpens(activity, R.id.btn_info, infofor.class);
        // Showing removes the placement, so false here proves the Unity interstitial played before
        // infofor opened.
        assertFalse(UnityAds.isReady(activity.getString(R.string.inter_placement_id)));

        // Without a mounted state the copy is refused as not writable, as the failure test checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.btn_download).performClick();
        assertDownloaded("top.txt", "top\n");
    }

    @Test
    public void infoforOpensTextinfoWithTheButtonsNumber() {
        infofor activity = start(infofor.class, new Intent());
        // The buttons carry 1 and 2 under "info"; reading with default 0 makes a missing extra
        // fail the check.
        assertEquals(1, assertOpens(activity, R.id.btn_info1, textinfo.class).getIntExtra("info", 0));
        assertEquals(2, assertOpens(activity, R.id.btn_info2, textinfo.class).getIntExtra("info", 0));
    }

    @Test
    public void textinfoShowsTheFirstTextForOneOrNoNumberAndTheSecondOtherwise() {
        String first = RuntimeEnvironment.getApplication().getString(R.string.text_info1);
        assertEquals(first, infoText(new Intent().putExtra("info", 1)));
        // No extra at all still gives the first text, so a missing number is treated like 1.
        assertEquals(first, infoText(new Intent()));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_info2),
                infoText(new Intent().putExtra("info", 2)));
    }

    @Test
    public void luckyblockShufflesThenOpensTheLastPicture() throws Exception {
        luckyblock activity = start(luckyblock.class, new Intent());
        View run = activity.findViewById(R.id.btn_run);
        Set<Integer> shown = new HashSet<>();
        long started = System.currentTimeMillis();
        run.performClick();

        Intent next = null;
        // Polls for up to ten seconds, idling the main looper every 50 ms so posted shuffle steps
        // run, and samples the shown picture each round until a start is recorded.
        while (next == null && System.currentTimeMillis() - started < 10000) {
            // The run button must stay disabled for the whole shuffle.
            assertFalse(run.isEnabled());
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown.add(pictureOf(activity, R.id.viewPager_lucky));
            next = shadowOf(activity).getNextStartedActivity();
        }

        // The shuffle must last at least two seconds and show more than one picture.
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertTrue(shown.size() > 1);
        // If nothing started within ten seconds, next is still null and this check throws.
        assertEquals(Downloadplayss.class.getName(), next.getComponent().getClassName());
        int picture = next.getIntExtra("picture", -1);
        // The picture left on screen must be the one whose index went to Downloadplayss.
        assertEquals((int) Content.getImages().get(picture), pictureOf(activity, R.id.viewPager_lucky));
        assertTrue(run.isEnabled());
    }

    @Test
    public void downloadplayssShowsItsPictureAndDownloadsItsFile() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Index 3 selects the fourth picture and doc4.txt.
        Downloadplayss activity = start(Downloadplayss.class, new Intent().putExtra("picture", 3));
        assertEquals(R.drawable.picture4, pictureOf(activity, R.id.iv_picture));

        // The file is copied after the rewarded video, as it is when no video is ready.
        MobileAds.getRewardedVideoAdInstance(activity).markLoaded();
        activity.findViewById(R.id.btn_download).performClick();
        assertDownloaded("doc4.txt", "doc4\n");
    }

    @Test
    public void downloadTellsFailureAndUnwritableStorage() throws Exception {
        // No mounted state and no extra: index 0's file is refused as not writable and nothing is
        // written.
        Downloadplayss activity = start(Downloadplayss.class, new Intent());
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("Storage not writable..", ShadowToast.getTextOfLatestToast());
        assertFalse(downloaded("doc1.txt").exists());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Called directly with a name that has no asset, so the asset can't be opened.
        activity.download("missing.txt");
        assertEquals("Download failed..", ShadowToast.getTextOfLatestToast());

        // The output can't be opened over a folder; the asset stream that was opened is closed.
        assertTrue(downloaded("top.txt").mkdirs());
        // mNumRefs is a private AssetManager field, read by reflection, that counts open
        // references such as asset streams.
        Field openAssets = AssetManager.class.getDeclaredField("mNumRefs");
        openAssets.setAccessible(true);
        int before = openAssets.getInt(activity.getAssets());
        activity.download("top.txt");
        assertEquals("Download failed..", ShadowToast.getTextOfLatestToast());
        assertEquals(before, openAssets.getInt(activity.getAssets()));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        // setup runs create, start, post-create, resume and visible, so views and banners exist
        // before any check.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        if (activity.findViewById(R.id.adBanner) != null) {
            assertTrue(((AdView) activity.findViewById(R.id.adBanner)).isLoading());
        }
        return activity;
    }

    /**
     * Takes the next recorded start off the shadow's queue; if none was started, reading its
     * component throws.
     */
    private static Intent assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Compares pictures by the resource id their drawable was created from, not by pixels.
     */
    private static int pictureOf(Activity activity, int view) {
        return shadowOf(((ImageView) activity.findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    private static String infoText(Intent intent) {
        return ((TextView) start(textinfo.class, intent).findViewById(R.id.tv_info)).getText().toString();
    }

    /**
     * Decodes the file in the platform charset and expects the success toast to be the latest one.
     */
    private static void assertDownloaded(String name, String content) throws Exception {
        assertEquals(content, new String(Files.readAllBytes(downloaded(name).toPath())));
        assertEquals("Downloaded to Downloads", ShadowToast.getTextOfLatestToast());
    }

    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }
}
