/*
 * Shows a privacy dialog with its own theme and layout that neither the back button nor an outside
 * tap can close.
 */
package galdenex.app.com.view.dialog;

import android.app.Dialog;
import android.content.Context;

import galdenex.app.com.R;

public class PrivacyScondDialog extends Dialog {


    public PrivacyScondDialog(Context context) {
        super(context, R.style.PrivacyThemeDialog);
        setContentView(R.layout.dialog_privacy_second);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


}
