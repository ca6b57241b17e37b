/*
 * Exercises the account screens end to end. Each test builds LoginActivity, RegistersActivity or
 * ForgetPasswordActivity, fills fields, ticks ck_set and taps cb_login through the helpers, then
 * checks the started activity, the latest toast and BackendServer's store. SMS codes are read back
 * with store().sentCode after tv_code_btn. Success is judged by mainScreenSession, which checks
 * the started activity and also returns the stored sessionId.
 */
package galdenex.app.com.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import galdenex.app.com.account.activity.ForgetPasswordActivity;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.account.activity.RegistersActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log-in with password or SMS code, registering and the forgotten password, through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public Backend backend = new Backend();

    /** Taps the view and lets the main thread run what the tap posted (ButterKnife's debounce). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in on a new LoginActivity; returns it. */
    private static LoginActivity logIn(String phone, String password) {
        // Each call builds a fresh activity, so a second attempt starts from empty fields.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_phone, phone);
        type(activity, R.id.edt_pwd, password);
        ((CheckBox) activity.findViewById(R.id.ck_set)).setChecked(true);
        tap(activity, R.id.cb_login);
        return activity;
    }

    /** The session the app keeps, or null when the log-in did not open the main screen. */
    private static String mainScreenSession(Activity activity) {
        // getNextStartedActivity consumes the intent, so a second call on the same activity
        // returns null; each activity is checked only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // Starting any activity other than MainActivity fails the test instead of counting as no
        // log-in.
        assertEquals("galdenex.app.com.main.MainActivity", next.getComponent().getClassName());
        // The session is read from the app's own sp storage under the same sessionId key that
        // StartApp writes for -Duser.
        return new DataManagementCenter(activity).getDataString(DataType.sp, "sessionId");
    }

    @Test
    public void passwordLogInKeepsTheSessionAndOpensTheMainScreen() {
        // The stored session must map back, in the store, to the user with that mobile number.
        String session = mainScreenSession(logIn("13800138000", "abc12345"));
        assertEquals("13800138000", BackendServer.store().sessionUser(session).get("mobile").getAsString());

        // A password with one extra character must start nothing and leave the error toast.
        LoginActivity wrong = logIn("13800138000", "abc123456");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLogIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_login_type is tapped before the phone is typed, because this test logs in with an SMS
        // code.
        tap(activity, R.id.tv_login_type);
        type(activity, R.id.edt_phone, "13900139000");
        tap(activity, R.id.tv_code_btn);
        // The code is taken from what the store recorded for that number, not from the screen.
        type(activity, R.id.edt_code, BackendServer.store().sentCode("13900139000"));
        ((CheckBox) activity.findViewById(R.id.ck_set)).setChecked(true);
        tap(activity, R.id.cb_login);

        assertNotNull(BackendServer.store().sessionUser(mainScreenSession(activity)));
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, R.id.tv_login_type);
        type(activity, R.id.edt_phone, "13900139000");
        tap(activity, R.id.tv_code_btn);
        String code = BackendServer.store().sentCode("13900139000");
        // The chosen code always differs from the sent one: 000000, unless that is what was sent,
        // in which case 111111.
        type(activity, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.ck_set)).setChecked(true);
        tap(activity, R.id.cb_login);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(mainScreenSession(activity));
    }

    @Test
    public void malformedPhoneSendsNoCode() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, R.id.tv_login_type);
        // Seven digits, so the store must record no code for this number.
        type(activity, R.id.edt_phone, "1380013");
        tap(activity, R.id.tv_code_btn);

        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.store().sentCode("1380013"));
    }

    /** Registering with the code sent logs in at once; afterwards only that password works. */
    @Test
    public void registeredAccountLogsInWithItsPasswordOnly() {
        RegistersActivity activity = Robolectric.buildActivity(RegistersActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13700137000");
        tap(activity, R.id.tv_code_btn);
        type(activity, R.id.edt_code, BackendServer.store().sentCode("13700137000"));
        type(activity, R.id.edt_pwd, "new12345");
        ((CheckBox) activity.findViewById(R.id.ck_set)).setChecked(true);
        tap(activity, R.id.cb_login);

        // Registering must itself leave a live session. The two log-ins that follow check that
        // only the new password works.
        assertNotNull(BackendServer.store().sessionUser(mainScreenSession(activity)));
        assertNotNull(mainScreenSession(logIn("13700137000", "new12345")));
        assertNull(mainScreenSession(logIn("13700137000", "abc12345")));
    }

    @Test
    public void registeringWithoutTheCodeIsNotSent() {
        RegistersActivity activity = Robolectric.buildActivity(RegistersActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13700137000");
        type(activity, R.id.edt_pwd, "new12345");
        ((CheckBox) activity.findViewById(R.id.ck_set)).setChecked(true);
        tap(activity, R.id.cb_login);

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // No users row for the number means the register request never reached the store.
        assertNull(BackendServer.store().find("users", "mobile", "13700137000"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(activity, R.id.edt_phone, "13800138000");
        tap(activity, R.id.tv_code_btn);
        type(activity, R.id.edt_code, BackendServer.store().sentCode("13800138000"));
        type(activity, R.id.edt_pwd, "xyz98765");
        tap(activity, R.id.cb_login);

        // The toast text serves as the failure message, so a refused reset shows why the screen
        // did not finish.
        assertTrue(ShadowToast.getTextOfLatestToast(), activity.isFinishing());
        assertNotNull(mainScreenSession(logIn("13800138000", "xyz98765")));
        assertNull(mainScreenSession(logIn("13800138000", "abc12345")));
    }
}
