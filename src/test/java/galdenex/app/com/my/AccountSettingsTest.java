/*
 * Drives the account screens of a signed-in user in Robolectric against the backend store, then
 * checks the store's records rather than only the UI. Before every test, logIn opens a backend
 * session for u1001 and writes its id into the sessionId preference. Screens are built with
 * setup(), filled through type and submitted through tap, which drains the main looper so work
 * posted by the click runs before the asserts. user() reads the account record again on each call,
 * so every assert sees the store as the screen left it.
 */
package galdenex.app.com.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.my.activity.PersonalInformationActivity;
import galdenex.app.com.my.activity.SettingActivity;
import galdenex.app.com.my.activity.UpdatePhoneActivity;
import galdenex.app.com.my.activity.UpdatePwdActivity;
import galdenex.app.com.my.activity.VerifyCarTypeActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account settings (phone, password, log-out, closing), personal information and verification, through the screens of a logged-in
 * user (13800138000).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Kept from logIn so the log-out test can check that the backend closed this exact session and
     * not just some session.
     */
    private String session;

    /**
     * Runs ahead of every test, so each one starts with a freshly opened session for u1001 and
     * never inherits one closed by an earlier test.
     */
    @Before
    public void logIn() {
        session = BackendServer.store().openSession("u1001");
        // The same sessionId key is read back after log-out, where it must come back empty.
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", session);
    }

    /** Taps the view and lets the main thread run what the tap posted (ButterKnife's debounce). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast means the id must name an EditText, or a ClassCastException ends the test.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Not cached: after the account is closed this lookup returns null, which
     * closedAccountCanNoLongerLogIn asserts.
     */
    private static JsonObject user() {
        return BackendServer.store().find("users", "id", "u1001");
    }

    @Test
    public void changedPasswordIsTheOneThatWorks() {
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        // The old password must be the one u1001 holds in the store. Afterwards only new12345
        // matches and abc12345 is rejected.
        type(activity, R.id.edt_oldpwd, "abc12345");
        type(activity, R.id.edt_pwd, "new12345");
        tap(activity, R.id.cb_login);

        // The screen finishing itself is the sign that it accepted the change.
        assertTrue(activity.isFinishing());
        assertTrue(BackendServer.store().passwordMatches(user(), "new12345"));
        assertFalse(BackendServer.store().passwordMatches(user(), "abc12345"));
    }

    @Test
    public void changedPhoneIsTheAccountsNumber() {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13600136000");
        // The code request makes the backend record a code for the new number, and sentCode reads
        // that code back so the test can type it.
        tap(activity, R.id.tv_code_btn);
        type(activity, R.id.edt_code, BackendServer.store().sentCode("13600136000"));
        tap(activity, R.id.cb_login);

        assertTrue(activity.isFinishing());
        // The account's mobile field must now be the new number, not the starting one.
        assertEquals("13600136000", user().get("mobile").getAsString());
    }

    @Test
    public void logOutClosesTheSessionAndOpensLogIn() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Before log-out the settings screen shows the logged-in account's number.
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        tap(activity, R.id.tv_logout);

        // getNextStartedActivity removes the intent it returns from the queue, so each start can
        // be checked only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Log-out is checked on both sides: the stored session id reads back empty, and the
        // backend no longer maps the old id to a user.
        assertEquals("", new DataManagementCenter(activity).getDataString(DataType.sp, "sessionId"));
        assertNull(BackendServer.store().sessionUser(session));
    }

    @Test
    public void closedAccountCanNoLongerLogIn() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Not while the account still holds money.
        tap(activity, R.id.tv_destroy);
        assertEquals("账户尚有余额，请先申请退款后再注销", ShadowToast.getTextOfLatestToast());
        // Zeroing the balance directly in the store is what lets the second tap get past the
        // balance check and reach the confirmation dialog.
        user().addProperty("balance", "0.00");
        tap(activity, R.id.tv_destroy);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is drained so work posted by the confirm button runs before the started
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("galdenex.app.com.my.activity.DestroySuccessActivity", next.getComponent().getClassName());
        // A null record means the account was removed from the store, not merely flagged.
        assertNull(user());
    }

    @Test
    public void personalInformationIsSavedAndReadBack() {
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The form opens pre-filled from the stored profile, and the name field shows this.
        assertEquals("张伟", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        type(activity, R.id.edt_address, "天府大道100号");
        // The radio button is tapped rather than set, so its click handling records the choice the
        // same way a user's tap would.
        tap(activity, R.id.rb_woman);
        tap(activity, R.id.cb_login);
        assertTrue(activity.isFinishing());

        // A second, fresh activity must load the values from the store. This proves the save
        // reached the backend and did not just stay in the first screen's views.
        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("天府大道100号", ((EditText) again.findViewById(R.id.edt_address)).getText().toString());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
    }

    /** Picks a new file as the photo the view opens the album for; the screen uploads it. */
    private static String pickPhoto(Activity activity, int id) throws IOException {
        // Tapping the photo view should start the album picker. Its intent is kept so the picked
        // file can be delivered as that request's reply.
        tap(activity, id);
        Intent album = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        // A real temporary file with three bytes gives the upload a non-empty body.
        picked.add(File.createTempFile("photo", ".jpg").getPath());
        Files.write(Paths.get(picked.get(0)), new byte[]{1, 2, 3});
        // receiveResult pairs the result with the started intent's request, so the activity gets
        // the picked path list under EXTRA_RESULT as if the album had answered.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, picked));
        // Only the bare file name is returned, because the stored URLs are checked by their
        // suffix.
        return new File(picked.get(0)).getName();
    }

    /** Both photos are uploaded by the screen, the record saved for review and read back. */
    @Test
    public void carVerificationIsUploadedSavedAndReadBack() throws IOException {
        VerifyCarTypeActivity activity = Robolectric.buildActivity(VerifyCarTypeActivity.class).setup().get();
        type(activity, R.id.edt_cartype, "比亚迪 秦");
        type(activity, R.id.edt_card_no, "川A12345");
        type(activity, R.id.edt_chejiahao, "LGXCE6CB0N0123456");
        ((TextView) activity.findViewById(R.id.tv_buycar_date)).setText("2023-05-01");
        String licence = pickPhoto(activity, R.id.im_idnumber_first);
        String car = pickPhoto(activity, R.id.im_idnumber_second);
        tap(activity, R.id.cb_login);

        // The latest toast is used as the failure message, so a failed submit shows the screen's
        // reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        assertEquals("0", user().get("carAuthStatus").getAsString());
        JsonObject record = BackendServer.store().find("authRecords", "userId", "u1001");
        // Each stored URL ends with a dash and the uploaded file's name. Checking the suffix ties
        // the licence URL and the car URL to the photo picked for each view, so a swap between
        // them fails.
        assertTrue(record.get("drivingLicenseUrl").getAsString().endsWith("-" + licence));
        assertTrue(record.get("carPhotoUrl").getAsString().endsWith("-" + car));
        VerifyCarTypeActivity again = Robolectric.buildActivity(VerifyCarTypeActivity.class).setup().get();
        // A new screen reading the saved record shows the plate that was typed, so the record can
        // be read back.
        assertEquals("川A12345", ((EditText) again.findViewById(R.id.edt_card_no)).getText().toString());
    }

    @Test
    public void malformedIdCardIsNotSent() {
        VerifyRealnameActivity activity = Robolectric.buildActivity(VerifyRealnameActivity.class).setup().get();
        type(activity, R.id.edt_name, "张伟");
        // Five digits cannot form a valid ID card number, so the screen must reject the input
        // before submitting.
        type(activity, R.id.edt_idcard, "51010");
        tap(activity, R.id.cb_login);

        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // The screen stays open, and no finished activity follows the error toast.
        assertFalse(activity.isFinishing());
    }
}
