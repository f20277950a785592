package com.galrovan.iceboxlite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrovan.iceboxlite.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as the launcher does: the manifest's Application, then its launcher activity.
 * Background tasks run inline, so each step has finished once the main looper is idle.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Robolectric creates the manifest's Application before the test, so its onCreate has already
     * run.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<? extends Activity> controller;
    protected Activity activity;

    @Before
    public void runTasksInline() {
        // AsyncTasks run on the calling thread. Background work is done when execute returns, and
        // only the posted result waits on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @After
    public void closeActivity() {
        if (controller != null) {
            // Tears down any launched activity so that its state does not carry into the next
            // test.
            controller.pause().stop().destroy();
        }
        // Drops the executor override so that it does not reach the next test.
        ShadowPausedAsyncTask.reset();
    }

    protected void launch() throws Exception {
        // Resolves the launcher activity from the manifest rather than naming it, as a launcher
        // does.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        // Lets posted work, such as task results, finish before the test reads the screen.
        idle();
    }

    protected void idle() {
        // Runs only the work due now; delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // loadLabel returns this label, so it becomes the app's name in the lists.
        info.applicationInfo.nonLocalizedLabel = label;
        // AppManager reads this flag as the system flag.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // getInstalledPackages lists every package installed here.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The app names a list or grid shows, in order. */
    protected String rows(int id) {
        AdapterView<?> list = view(id);
        StringBuilder names = new StringBuilder();
        // Reads the adapter, not the child views, so rows off screen count too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Joined with ", ", for example "Clock, Notes"; no rows give an empty string.
            names.append(names.length() == 0 ? "" : ", ").append(((AppInfo) list.getAdapter().getItem(i)).getAppName());
        }
        return names.toString();
    }

    /** The position of the named app in a list or grid. */
    protected int position(int id, String appName) {
        AdapterView<?> list = view(id);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((AppInfo) list.getAdapter().getItem(i)).getAppName().equals(appName)) {
                return i;
            }
        }
        // Fails the test, naming the app that is missing.
        throw new AssertionError(appName + " is not listed");
    }

    /** A bound row of the list or grid that shows the named app. */
    protected View row(int id, String appName) {
        return row(id, appName, null);
    }

    /** Binds the named app into a used row when one is given, as the list does while scrolling. */
    protected View row(int id, String appName, View used) {
        AdapterView<?> list = view(id);
        // With a used view the adapter rebinds it, as recycling does; with null it makes a new
        // row.
        return list.getAdapter().getView(position(id, appName), used, list);
    }

    protected void check(int id, String appName) {
        ((CheckBox) row(id, appName).findViewById(R.id.app_checkbox)).setChecked(true);
    }
}
