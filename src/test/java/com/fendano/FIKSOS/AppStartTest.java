/*
 * Robolectric tests of the launch path, each driven through AppDriver: a first run goes from the
 * splash screen through store selection, the introduction and a skipped login to the home screen,
 * and a second launch of the same app goes straight home. Values set on the stub backend make the
 * start show an update dialog, and a missing network makes it show a dialog whose button closes
 * the app. The update test puts the backend values back in a finally block because other tests
 * read them.
 */
package com.fendano.FIKSOS;

import static com.fendano.FIKSOS.AppDriver.next;
import static com.fendano.FIKSOS.AppDriver.show;
import static com.fendano.FIKSOS.AppDriver.waitUntil;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.controllers.ActivitySplashScreen;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, from the launcher through store selection and the introduction to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstRunGoesThroughStoreAndIntroToHomeAndLaterRunsStraightHome() {
        ActivitySplashScreen splash = AppDriver.launch();
        show(splash);

        // Each screen is reached with next(), which takes the activity the previous step started,
        // so the steps must run in this order.
        StoreSelection stores = next(StoreSelection.class);
        show(stores);
        RecyclerView list = stores.findViewById(R.id.activity_store_selection_recyclerview);
        // The list fills asynchronously, so the test waits for the two store rows before tapping
        // the first one.
        waitUntil("stores listed", () -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();

        IntroductionScreen intro = next(IntroductionScreen.class);
        show(intro);
        intro.findViewById(R.id.activity_introduction_textview_skip).performClick();

        MainActivity main = next(MainActivity.class);
        // The login fragment is attached after the activity starts, so its skip button may be
        // missing until the wait succeeds.
        waitUntil("login screen shown", () -> main.findViewById(R.id.fragment_login_screen_textview_skip) != null);
        show(main);
        main.findViewById(R.id.fragment_login_screen_textview_skip).performClick();
        waitUntil("home shown", () -> AppDriver.describe(main.getWindow().getDecorView()).contains("Best sellers"));
        show(main);

        // a later run goes straight to the home screen of the guest session
        AppDriver.launch();
        // No store or introduction step comes this time, since the first run's choices still hold.
        MainActivity again = next(MainActivity.class);
        waitUntil("home shown again", () -> AppDriver.describe(again.getWindow().getDecorView()).contains("Best sellers"));
        // The backend records each webservice it was asked for, so this checks that the start
        // looked up the public address.
        assertTrue(AppDriver.backend().calls().contains("PublicIPAddressWebservice"));
    }

    @Test
    public void aNewerVersionOnTheServerAsksForTheUpdate() {
        // A device_version of "2" on the server, with update_status "1", must make the start show
        // the update dialog.
        AppDriver.backend().appValue("device_version", "2");
        AppDriver.backend().appValue("update_status", "1");
        try {
            AppDriver.launch();
            AppDriver.dialogWith("A new version of FIKSOS is available.");
        } finally {
            AppDriver.backend().appValue("device_version", "1.0");
            AppDriver.backend().appValue("update_status", "0");
        }
    }

    @Test
    public void withoutNetworkTheStartSaysSoAndClosesOnOk() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the start must stop at the check-internet dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivitySplashScreen splash = AppDriver.launch();

        waitUntil("the check-internet dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_sweet_alert_single_button_confirm).performClick();
        waitUntil("the app closed", splash::isFinishing);
        // Closing on OK must not start any further activity.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }
}
