// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: it keeps
// what it is given and draws nothing.
package com.github.mikephil.charting.components;

/**
 * The text written in a corner of the chart.
 */
public class Description {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
