/*
 * Walks the app from the privacy-policy screen into MainActivity and its tabs, first with a stored
 * session and then with an empty one, and checks the update flow driven by the version record in
 * BackendServer.store(). Screens are started by real clicks; the started Intents are read back
 * through Robolectric shadows and used to build the next screen, so a test follows the user's
 * path. Permission requests are answered by calling onRequestPermissionsResult directly with every
 * result granted. The update test changes the stored version, waits for the background download
 * while idling the main looper, and then checks the package file and the install Intent.
 */
package galdenex.app.com.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.activity.PrivacyPolicyActivity;
import galdenex.app.com.fragment.MapNewFragment;
import galdenex.app.com.fragment.MyFragment;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.upgrade.UpdateDialog;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launcher, main screen and its tabs, the startup notice and the user's info; and
 * the update check, its dialog, the download and the hand-over to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Idles the main looper after the click, so its posted work and responses run before the next
     * assertion.
     */
    private static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, past the system's permission prompts. */
    private static String started(android.app.Activity activity) {
        // Each call removes one recorded Intent; the loop skips those with no component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Returns null when nothing is left, so a second call can show that only one screen was
        // started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launcherOpensMainAndItsTabs() {
        // With a session: the notice from getTips, then the user's info and the location prompt.
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId",
                BackendServer.store().openSession("u1001"));
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // tv_home_ok accepts the notice and starts MainActivity.
        tap(privacy, R.id.tv_home_ok);
        Intent next = shadowOf(privacy).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds main from the Intent that privacy started, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice text is the tips field of the store's tips record.
        assertEquals(BackendServer.store().data().getAsJsonObject("tips").get("tips").getAsString(),
                ((TextView) notice.findViewById(R.id.tv_conent)).getText().toString());
        notice.findViewById(R.id.tv_confirm).performClick();
        // Confirming the notice leads to a permission request, which is answered here.
        grantLastRequest(main);

        // The scan tab opens the scanner once the camera is granted; the my tab shows the user.
        tap(main, R.id.tab_shoppingcart);
        grantLastRequest(main);
        assertEquals(ScanActivity.class.getName(), started(main));
        // The null proves the scan tab started exactly one screen.
        assertNull(started(main));
        tap(main, R.id.tab_my);
        MyFragment my = (MyFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        // The my tab shows the grade of user u1001, whose session was stored above.
        assertEquals("L1会员", ((TextView) my.getView().findViewById(R.id.tv_userGrade)).getText().toString());

        // Without a session: the map tab opens, the my tab sends to log-in.
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", "");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_calendar shows the map fragment.
        tap(main, R.id.tab_calendar);
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MapNewFragment && f.isVisible()));
        tap(main, R.id.tab_my);
        assertEquals(LoginActivity.class.getName(), started(main));
        // Sending the user to log-in also finishes main.
        assertTrue(main.isFinishing());
    }

    /** Answers the screen's last permission request with every permission granted. */
    private static void grantLastRequest(MainActivity main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is answered as granted.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    @Test
    public void updateDialogOnlyForANewerVersionAndItsPackageGoesToTheInstaller() throws Exception {
        // With the store's version unchanged, main shows no UpdateDialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpdateDialog));

        // Raising the stored version to 1.2.0 makes the next MainActivity see a newer release.
        BackendServer.store().data().getAsJsonObject("version").addProperty("version", "1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof UpdateDialog).findFirst().get();
        // The dialog shows the version with a V prefix.
        assertEquals("V1.2.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());

        // Registers 100000 total, free and available blocks for the data directory, so any StatFs
        // query on it during the download finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
        TextView update = dialog.findViewById(R.id.text_update);
        update.performClick();
        // The download runs off the main thread; this polls up to 200 times at 50 ms (about 10 s).
        // peekNextStartedActivity leaves the Intent in place for the read below.
        for (int i = 0; i < 200 && shadowOf(main).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the button's text change to the install label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("点击安装", update.getText().toString());
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a FileProvider content Uri under the app's authority.
        assertEquals("galdenex.app.com.fileprovider", install.getData().getAuthority());
        // The downloaded file is a zip whose first entry is assets/version.txt, and that entry
        // holds the version served.
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(main.getExternalFilesDir(null), "pmsj.apk")))) {
            assertEquals("assets/version.txt", zip.getNextEntry().getName());
            assertEquals("1.2.0", new String(zip.readAllBytes(), "UTF-8"));
        }

        // Tapping "install" hands the package to an installer with both the new task and the read grant.
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo installer = new ResolveInfo();
        installer.activityInfo = new ActivityInfo();
        installer.activityInfo.packageName = "installer";
        installer.activityInfo.name = "installer.Install";
        // Gives the install Intent an activity to resolve to, so the second click can start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(install, installer);
        // Declares that the app may request package installs, so the second click can start the
        // installer.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        Thread.sleep(600);
        // With the package already downloaded, the second click starts the installer Intent.
        update.performClick();
        install = shadowOf(main).getNextStartedActivity();
        assertNotNull(install);
        // Masks the flags, so only these two are checked and any others on the Intent don't
        // matter.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION,
                install.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
