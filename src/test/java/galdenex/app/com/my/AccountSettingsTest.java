package galdenex.app.com.my;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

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

    private String session;

    @Before
    public void logIn() {
        session = BackendServer.store().openSession("u1001");
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", session);
    }

    /** Taps the view and lets the main thread run what the tap posted (ButterKnife's debounce). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JsonObject user() {
        return BackendServer.store().find("users", "id", "u1001");
    }

    @Test
    public void changedPasswordIsTheOneThatWorks() {
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(activity, R.id.edt_oldpwd, "abc12345");
        type(activity, R.id.edt_pwd, "new12345");
        tap(activity, R.id.cb_login);

        assertTrue(activity.isFinishing());
        assertTrue(BackendServer.store().passwordMatches(user(), "new12345"));
        assertFalse(BackendServer.store().passwordMatches(user(), "abc12345"));
    }

    @Test
    public void changedPhoneIsTheAccountsNumber() {
        UpdatePhoneActivity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13600136000");
        tap(activity, R.id.tv_code_btn);
        type(activity, R.id.edt_code, BackendServer.store().sentCode("13600136000"));
        tap(activity, R.id.cb_login);

        assertTrue(activity.isFinishing());
        assertEquals("13600136000", user().get("mobile").getAsString());
    }

    @Test
    public void logOutClosesTheSessionAndOpensLogIn() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("13800138000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        tap(activity, R.id.tv_logout);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", new DataManagementCenter(activity).getDataString(DataType.sp, "sessionId"));
        assertNull(BackendServer.store().sessionUser(session));
    }

    @Test
    public void closedAccountCanNoLongerLogIn() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(activity, R.id.tv_destroy);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("galdenex.app.com.my.activity.DestroySuccessActivity", next.getComponent().getClassName());
        assertNull(user());
    }

    @Test
    public void personalInformationIsSavedAndReadBack() {
        PersonalInformationActivity activity = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("张伟", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        type(activity, R.id.edt_address, "天府大道100号");
        tap(activity, R.id.rb_woman);
        tap(activity, R.id.cb_login);
        assertTrue(activity.isFinishing());

        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("天府大道100号", ((EditText) again.findViewById(R.id.edt_address)).getText().toString());
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
    }

    /** A kept record is read back into the screen; the edited record is saved for review. */
    @Test
    public void carVerificationIsReadAndSaved() {
        JsonObject record = new JsonObject();
        record.addProperty("userId", "u1001");
        record.addProperty("kind", "car");
        record.addProperty("carType", "比亚迪 秦");
        record.addProperty("carNo", "川A12345");
        record.addProperty("vin", "LGXCE6CB0N0123456");
        record.addProperty("buyCarDate", "2023-05-01");
        record.addProperty("drivingLicenseUrl", BackendServer.baseUrl() + "h5/licence.jpg");
        record.addProperty("carPhotoUrl", BackendServer.baseUrl() + "h5/car.jpg");
        record.addProperty("remark", "行驶证照片不清晰");
        BackendServer.store().list("authRecords").add(record);

        VerifyCarTypeActivity activity = Robolectric.buildActivity(VerifyCarTypeActivity.class).setup().get();
        assertEquals("行驶证照片不清晰", ((TextView) activity.findViewById(R.id.tv_remark)).getText().toString());
        type(activity, R.id.edt_card_no, "川A54321");
        tap(activity, R.id.cb_login);

        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        assertEquals("川A54321", record.get("carNo").getAsString());
        assertEquals("1", user().get("carAuthStatus").getAsString());
    }

    @Test
    public void malformedIdCardIsNotSent() {
        VerifyRealnameActivity activity = Robolectric.buildActivity(VerifyRealnameActivity.class).setup().get();
        type(activity, R.id.edt_name, "张伟");
        type(activity, R.id.edt_idcard, "51010");
        tap(activity, R.id.cb_login);

        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
