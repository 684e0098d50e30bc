/*
 * Checks that Utils.gotoUrl opens a string resource as an ACTION_VIEW intent with that string
 * parsed as its Uri, and that a bad id ends in a failure toast.
 */
package dp.com.mods.mm.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import dp.com.mods.mm.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void gotoUrlViewsTheResourcesUrlAndToastsOnABadId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Any string resource serves as the URL.
        Utils.gotoUrl(R.string.app_name, activity);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.app_name)), intent.getData());

        // Zero never names a resource, and the test expects the "Url failed.." toast rather than a
        // crash.
        Utils.gotoUrl(0, activity);
        assertEquals("Url failed..", ShadowToast.getTextOfLatestToast());
    }
}
