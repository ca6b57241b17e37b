/*
 * Enables or disables a button from the contents of a set of EditTexts. One shared TextWatcher is
 * put on every field given to setEditText; each change runs AutoExecuteonTextChanged, which looks
 * at all fields and calls setChecked, and setChecked switches both the enabled state and the
 * background.
 */
package business.com.lib_base.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import galdenex.app.com.R;

/**
 * A button that can be pressed only while every field given to setEditText holds text. Without
 * fields it stays enabled.
 */
public class CheckEditTextEmptyButton extends AppCompatButton {
    private EditText[] mEditTexts = new EditText[0];
    /**
     * Taken in the constructor after super has applied the XML attributes, so it is the layout's
     * background; it is put back whenever the button is enabled.
     */
    private Drawable mEnabledBackground;

    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            AutoExecuteonTextChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public CheckEditTextEmptyButton(Context context) {
        this(context, null);
    }

    public CheckEditTextEmptyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEnabledBackground = getBackground();
    }

    /**
     * Watches these fields instead of the ones given before. The button starts disabled, as new
     * fields are empty; AutoExecuteonTextChanged checks fields that already hold text.
     */
    public void setEditText(EditText... editTexts) {
        // Taking the watcher off the old fields first stops them from still changing the button.
        for (EditText editText : mEditTexts) {
            editText.removeTextChangedListener(mWatcher);
        }
        mEditTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(mWatcher);
        }
        setChecked(false);
    }

    /**
     * Enables the button when none of the watched fields is empty.
     */
    public void AutoExecuteonTextChanged() {
        boolean filled = true;
        // With no fields the loop does nothing and the button is enabled; setEditText with no
        // fields disables it until this runs.
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                filled = false;
                break;
            }
        }
        setChecked(filled);
    }

    private void setChecked(boolean enabled) {
        setEnabled(enabled);
        // The gray drawable is loaded from resources on every disable.
        setBackground(enabled ? mEnabledBackground : getResources().getDrawable(R.drawable.btn_gray_background));
    }
}
