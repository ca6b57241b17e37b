// Stand-in for the UnionPay payment control (com.unionpay), which no registry here serves. It is a
// billing service, so it takes no money: every payment answers unpaid ("fail"), unless a test has
// set the next answer with setNextPayResultForTest.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Starts a UnionPay payment. The answer comes back, as from the payment screen, through the
 * activity's onActivityResult with request code 10 and the extra "pay_result": "success", "fail"
 * or "cancel".
 */
public class UPPayAssistEx {
    private static final int REQUEST_CODE = 10;
    private static String nextPayResult;

    /**
     * @param orderInfo the payment's transaction number from the backend
     * @param mode      "00" for the live service, "01" for the test one
     */
    public static void startPay(final Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        final Intent data = new Intent().putExtra("pay_result", nextPayResult != null ? nextPayResult : "fail");
        nextPayResult = null;
        // Unlike the real UnionPay control, which opens its payment screen, this stub shows no
        // screen, ignores every argument but the activity, and posts the answer straight to
        // onActivityResult on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /**
     * For tests only: the answer ("success", "fail" or "cancel") the next startPay gives.
     */
    public static void setNextPayResultForTest(String payResult) {
        nextPayResult = payResult;
    }
}
