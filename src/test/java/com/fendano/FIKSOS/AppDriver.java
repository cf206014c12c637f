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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.controllers.ActivitySplashScreen;
import com.fendano.FIKSOS.controllers.IntroductionScreen;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.controllers.StoreSelection;
import com.fendano.FIKSOS.stubs.backend.StoreBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        launch();
        StoreSelection stores = next(StoreSelection.class);
        RecyclerView list = stores.findViewById(R.id.activity_store_selection_recyclerview);
        waitUntil("stores listed", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        next(IntroductionScreen.class).findViewById(R.id.activity_introduction_textview_skip).performClick();
        MainActivity main = next(MainActivity.class);
        waitUntil("login screen shown", () -> main.findViewById(R.id.fragment_login_screen_textview_skip) != null);
        main.findViewById(R.id.fragment_login_screen_textview_skip).performClick();
        waitUntil("home shown", () -> describe(main.getWindow().getDecorView()).contains("Best sellers"));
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
        return Robolectric.buildActivity(type, started[0]).setup().get();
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
