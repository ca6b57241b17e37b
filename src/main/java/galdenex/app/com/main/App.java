/*
 * Application subclass that keeps itself in a static field and sets up the data repository before
 * any screen runs.
 */
package galdenex.app.com.main;

import android.app.Application;
import android.os.Process;

import business.com.datarepository.repository.DataManagementCenter;

/**
 * The application: opens the app's stores at start and ends the process when the user leaves.
 */
public class App extends Application {
    public static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only when onCreate runs, so app is null before that and holds this single instance
        // afterwards.
        app = this;
        DataManagementCenter.initDataRepository(this, getPackageName());
    }

    /**
     * Ends the app's process, after MainActivity has finished on a double back press.
     */
    public void stop() {
        // Killing the app's own pid ends all of its components at once, with no further lifecycle
        // callbacks.
        Process.killProcess(Process.myPid());
    }
}
