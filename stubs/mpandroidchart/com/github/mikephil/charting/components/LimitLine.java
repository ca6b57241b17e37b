// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: it keeps
// what it is given and draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A labelled horizontal line at a fixed value of a y axis.
 */
public class LimitLine {
    /** Where the label sits against the line. */
    public enum LimitLabelPosition { LEFT_TOP, RIGHT_TOP }

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        // Stored as given; MPAndroidChart clamps the width to 0.2–12 and converts it to pixels.
        lineWidth = width;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // Stored as given; MPAndroidChart clamps it to 6–24 and converts it to pixels.
        textSize = size;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }
}
