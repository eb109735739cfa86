/*
 * Starts MainActivity under Robolectric and checks the splash fragment, the terms dialog and the
 * first-start flag kept by SharedPreferencesTools. On a first start, agreeing to the terms hides
 * the splash and clears the flag, and refusing finishes the activity and keeps the flag. A terms
 * answer that brings no dialog also hides the splash and keeps the flag. On a later start the
 * splash is hidden only after one second of looper time.
 */
package top.ralvozo.hxaitianqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import top.ralvozo.hxaitianqi.app.Weather;
import top.ralvozo.hxaitianqi.util.SharedPreferencesTools;

/** Jobs 1 and 2: the first start with its terms dialog, and later starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    private static Fragment splash(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fm_splash);
    }

    /**
     * Polls until Robolectric's latest dialog exists and is showing, then returns it, so the tests
     * do not depend on when during the start the dialog appears.
     */
    private static Dialog termsDialog() throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstStartAgreeHidesSplashAndClearsFlag() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Confirms that the manifest's launcher entry is MainActivity, so building the activity
        // from this intent matches a start from the app icon.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof Weather);
        assertNotNull(Weather.getOkHttpClient());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fm_home));
        Dialog dialog = termsDialog();
        String terms = ((TextView) dialog.findViewById(R.id.message)).getText().toString();
        assertTrue(terms.contains("同意并使用"));
        // The terms text must not show raw HTML tags such as <p>.
        assertFalse(terms.contains("<p>"));
        assertTrue(dialog.findViewById(R.id.service_area).isShown());
        assertFalse(splash(activity).isHidden());

        dialog.findViewById(R.id.sure_layout).performClick();
        // Idling the main looper runs whatever the click posted before the splash and the flag are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash(activity).isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentById(R.id.fm_home).isHidden());
        assertFalse(SharedPreferencesTools.appIsFirstStart(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void firstStartRefuseFinishesAndAsksAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Refusing finishes the activity at once, with no idling, and the first-start flag stays
        // set.
        termsDialog().findViewById(R.id.quit_layout).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(SharedPreferencesTools.appIsFirstStart(RuntimeEnvironment.getApplication()));

        // Clears the first activity's dialog, so termsDialog can succeed only if the second start
        // shows a new one.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(termsDialog().isShowing());
    }

    /** A terms answer with another status, then a failed request: each leaves the splash. */
    @Test
    public void firstStartWithoutTermsHidesSplashAndAsksAgain() throws Exception {
        // First a 200 answer whose body has status 0, then a 500 failure; in both cases the loop
        // waits until the splash is hidden.
        for (int code : new int[] {200, 500}) {
            answer("Manager/getService", code, "{\"status\":0}");
            final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idleUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return splash(activity).isHidden();
                }
            });
        }
        // Checked once after the loop because the latest dialog is never reset between the two
        // starts, so this check covers both.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(SharedPreferencesTools.appIsFirstStart(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void laterStartHidesSplashAfterOneSecond() {
        MainActivity activity = startMain().get();
        // idle() runs only tasks that are due now, so the delayed hide stays pending. idleFor then
        // moves the looper clock 1000 ms ahead and runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(splash(activity).isHidden());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash(activity).isHidden());
    }
}
