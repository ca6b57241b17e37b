/*
 * Shows a Toast whose view is inflated from the app's toast layout, with optional text and
 * background colours and a condensed sans-serif font. The shorter overloads fill in a short
 * duration and a colour of 0. The full method reads 0 as keeping the layout's own colours.
 */
package galdenex.app.com.my.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import galdenex.app.com.R;
import galdenex.app.com.adlibrary.utils.DisplayUtil;

public class UIToast2 {


    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void showToast(Context context, String text, boolean longDelay) {
        // Because 0 means no override, fully transparent black can never be requested as a text or
        // background colour.
        showToast(context, text, longDelay, 0x00000000, 0x00000000);
    }

    public static void showToast(Context context, String text, boolean longDelay, int fontColor, int backgroundColor) {
        Toast toast = Toast.makeText(context, text, longDelay ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);

        ViewGroup group = (ViewGroup) inflater.inflate(R.layout.layout_toast, null, false);
        if (backgroundColor != 0x00000000)
            group.setBackgroundDrawable(getToastBackground(context, backgroundColor));


        TextView textMessage = group.findViewById(android.R.id.message);
        if (fontColor != 0x00000000)
            textMessage.setTextColor(fontColor);
        textMessage.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));

        toast.setView(group);
        // setText looks up the android.R.id.message TextView inside the custom view, so the toast
        // layout must contain a TextView with that id.
        toast.setText(text);
        toast.show();
    }

    private static Drawable getToastBackground(Context context, int backgroundColor) {
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.RECTANGLE);
        // The corner radius is 24dp converted to pixels by DisplayUtil, so the rounding grows with
        // screen density.
        draw.setCornerRadius(DisplayUtil.dip2px(context, 24.0F));
        draw.setColor(backgroundColor);
        return draw;
    }

}
