package btc.free.get.crane;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import btc.free.get.crane.helper.AppPreferenceManager;

import stubs.server.StubServer;

/**
 * The host's part, as a device does it: launching activities (one that finishes in onCreate is
 * destroyed at once), following the activities the app starts, running the main looper.
 */
public class Host {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static Intent launcher() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    public static <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        if (controller.get().isFinishing()) {
            controller.destroy();
        } else {
            controller.start().postCreate(null).resume().visible();
        }
        idle();
        return controller;
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            return controller((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return controller(type, new Intent(context(), type)).get();
    }

    /** Launches the next activity that the given one started, or returns null. */
    public static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : launch(next);
    }

    /** Runs the main looper until the condition holds (network answers arrive through it). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 5 s");
            }
            Thread.sleep(20);
        }
    }

    /** The server replacement on the port that the settings name. */
    public static StubServer startServer() throws IOException {
        StubServer server = new StubServer(Uri.parse(context().getString(R.string.server_base_url)).getPort());
        server.start();
        return server;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A tap; ButterKnife's debounce re-enables clicks through the main looper. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** The app's statics outlive one test's App: clear them before the next App starts. */
    public static void reset() {
        idle();
        setStatic(App.class, "currentUser", null);
        setStatic(AppPreferenceManager.class, "instance", null);
    }

    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
