// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: it keeps
// what it is given and draws nothing.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by the x and y axes: range, labels, grid, axis line and limit lines.
 */
public abstract class AxisBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float axisMinimum;
    private float axisMaximum;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private float granularity = 1f;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private float[] gridDash;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean drawLimitLinesBehindData;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private IAxisValueFormatter valueFormatter;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /**
     * Lets the chart work the maximum out from its data again.
     */
    public void resetAxisMaximum() {
        customAxisMax = false;
    }

    public boolean isAxisMaxCustom() {
        return customAxisMax;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        // This stub only stores the value, unlike MPAndroidChart, where setting a granularity also
        // turns granularity on.
        this.granularity = granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    /**
     * @param force exactly count labels, spread evenly over the range
     */
    public void setLabelCount(int count, boolean force) {
        // This stub stores any count as given, unlike MPAndroidChart, which clamps the label count
        // to between 2 and 25.
        labelCount = count;
        forceLabels = force;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    /**
     * The dash of the grid lines as {lineLength, spaceLength, phase}, or null for solid lines.
     */
    public float[] getGridDash() {
        return gridDash;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength, phase};
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    /**
     * Adds to the lines already there; none is replaced.
     */
    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public IAxisValueFormatter getValueFormatter() {
        // This stub gives null until a formatter is set, unlike MPAndroidChart, which creates a
        // default formatter when none is set.
        return valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
