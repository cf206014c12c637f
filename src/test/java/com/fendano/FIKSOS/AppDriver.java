package com.fendano.FIKSOS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.controllers.ActivitySplashScreen;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.stubs.backend.StoreBackend;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as its host would under Robolectric: one stub backend for the whole run (the app's
 * AllURL reads fiksos.base_url once), activities started one after the other as the app starts them,
 * started services run, the main looper idled while the background loaders work.
 */
public final class AppDriver {

    private static StoreBackend backend;

    private AppDriver() {
    }

    /** The stub store backend, started once and pointed at by fiksos.base_url. */
    public static synchronized StoreBackend backend() {
        if (backend == null) {
            backend = StoreBackend.start();
            System.setProperty("fiksos.base_url", backend.baseUrl());
        }
        return backend;
    }

    /** Starts the app from its launcher, on a device with an id, against the stub backend. */
    public static ActivitySplashScreen launch() {
        backend();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "robolectric-device");
        return Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
    }

    /**
     * A first run from the launcher to the home screen, as a user goes: the first store, the
     * introduction skipped, "continue shopping" as a guest on the login screen.
     */
    public static MainActivity startToHome() {
        MainActivity main = startToLogin();
        main.findViewById(R.id.fragment_login_screen_textview_skip).performClick();
        waitUntil("home shown", () -> describe(main.getWindow().getDecorView()).contains("Best sellers"));
        return main;
    }

    /** A first run from the launcher to the login screen: the first store, the introduction skipped. */
    public static MainActivity startToLogin() {
        launch();
        StoreSelection stores = next(StoreSelection.class);
        RecyclerView list = stores.findViewById(R.id.activity_store_selection_recyclerview);
        waitUntil("stores listed", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        next(IntroductionScreen.class).findViewById(R.id.activity_introduction_textview_skip).performClick();
        MainActivity main = next(MainActivity.class);
        waitUntil("login screen shown", () -> main.findViewById(R.id.fragment_login_screen_textview_skip) != null);
        return main;
    }

    /** Idles the main looper (running started services as the host would) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            runStartedServices();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the services the app started (an IntentService's work on the calling thread, like its worker). */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Service service = Robolectric.buildService(type, intent).create().get();
                if (service instanceof IntentService) {
                    Method work = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                    work.setAccessible(true);
                    work.invoke(service, intent);
                    service.onDestroy();
                } else {
                    service.onStartCommand(intent, 0, 1);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The controller of the activity that next() started last. */
    private static ActivityController<?> lastStarted;

    /** The screen turned: the last started activity recreated by the system, with its screens. */
    public static <T extends Activity> T recreate(Class<T> type) {
        lastStarted.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(lastStarted.get());
    }

    /** Another window over the app for a moment (the share chooser, a call): the last started activity paused, then resumed. */
    public static void pauseAndResume() {
        lastStarted.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of the given type, then creates and shows it. */
    public static <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                    started[0] = intent;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        lastStarted = controller;
        return controller.get();
    }

    /** What a screen shows: the texts of its visible text views, in layout order. */
    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim().replace('\n', ' ')).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Prints what the activity shows (the start command's output). */
    public static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] "
                + describe(activity.getWindow().getDecorView()));
    }

    /** The first shown view of this id (a screen under the current one may hold another of the same id), or null. */
    public static View firstShown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstShown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view of this id shows on the activity's screen and returns it. */
    public static View shown(Activity activity, int id) {
        View[] found = new View[1];
        waitUntil(activity.getResources().getResourceEntryName(id) + " shown",
                () -> (found[0] = firstShown(activity.getWindow().getDecorView(), id)) != null);
        return found[0];
    }

    /** Types the text into the shown field of this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) shown(activity, id)).setText(text);
    }

    /**
     * Taps the shown view of this id after a second of the user's time (ClickGuard ignores a
     * second tap on a view within a second), then lets the screen handle it.
     */
    public static void click(Activity activity, int id) {
        View view = shown(activity, id);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        waitUntil("tap handled", () -> true);
    }

    /** The toolbar's menu (a popup shown after a short delay), then its account entry. */
    public static void openAccountMenu(MainActivity main) {
        main.findViewById(R.id.actionbar_title_relative_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_menu_linear_account).performClick();
        waitUntil("account menu shown", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container)
                instanceof FragmentMenu);
    }

    /** Picks an entry of a picker (dialog_country) opened by the field. */
    public static void pick(Activity activity, int fieldId, String entry) {
        click(activity, fieldId);
        waitUntil("picker shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && describe(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(entry));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_country_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (describe(list.getChildAt(i)).equals(entry + " |")) {
                list.getChildAt(i).performClick();
            }
        }
        waitUntil(entry + " chosen", () -> ((EditText) shown(activity, fieldId)).getText().toString().equals(entry));
    }

    /** A first run from the launcher as startToHome goes, but signed in on the login screen. */
    public static MainActivity startSignedIn(String email, String password) {
        MainActivity main = startToLogin();
        ((TextView) main.findViewById(R.id.fragment_login_screen_edittext_email)).setText(email);
        ((TextView) main.findViewById(R.id.fragment_login_screen_edittext_password)).setText(password);
        main.findViewById(R.id.fragment_login_screen_textview_login).performClick();
        waitUntil("home shown", () -> describe(main.getWindow().getDecorView()).contains("Best sellers"));
        return main;
    }

    /** The fragment MainActivity shows (the top of its container). */
    public static androidx.fragment.app.Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
    }

    /** A tap a moment after the last one (the app's ClickGuard ignores a second tap within a second). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** Taps the view that shows the text: its nearest parent that takes clicks, or its row in a list. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" in " + describe(root));
        }
        tap(v);
    }

    /** The visible text view that shows exactly this text (null if none). */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a showing dialog (or bottom sheet) with this text and gives its window's view. */
    public static View dialogWith(String text) {
        final View[] found = new View[1];
        waitUntil("a dialog with " + text, () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The text of the message bar (comman.utils.Snackbar) the activity shows, "" if none. */
    public static String snackbar(Activity activity) {
        View bar = activity.findViewById(android.R.id.content).findViewWithTag("fiksos_snackbar");
        return bar == null ? "" : ((TextView) bar).getText().toString();
    }
}
