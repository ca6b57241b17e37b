/*
 * Wraps one MPAndroidChart LineChart and fills it with line data in several fixed styles. The
 * constructor caches the chart's left, right and X axes. Every show method first runs
 * initLineChart to reset touch, legend and axis styling, then builds a LineDataSet per series
 * through initLineDataSet, wraps them in LineData and passes that to the chart. Axis ranges, value
 * formatters and limit lines live on the cached axes, so they carry over from one call to the next
 * unless a later call overwrites them. The axis, limit line and description setters change that
 * same shared state and redraw with invalidate.
 */
package galdenex.app.com.chart;

import android.graphics.Color;
import android.os.Handler;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    private LineChart lineChart;
    private YAxis leftAxis;//y轴
    private YAxis rightAxis;//右侧Y轴
    private XAxis xAxis;//X轴

    /**
     * @param lineChart 图表
     */
    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
        // The axes are fetched once here and reused by every method, so styling applied through
        // these fields persists across show calls.
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
    }


    /**
     * 初始化折线图
     *
     * @param showLegend 是否显示图例
     */
    private void initLineChart(boolean showLegend) {
        //显示文字
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms later on the looper of the calling thread, because new Handler()
                // binds to the current thread's looper; initLineChart must therefore be called
                // from a thread that has one, normally the UI thread.
                lineChart.setNoDataText("暂无数据");
                lineChart.setNoDataTextColor(Color.BLACK);
                lineChart.invalidate();
            }
        }, 100);

        lineChart.setDrawGridBackground(false);


        //显示边界
        lineChart.setDrawBorders(false);


        //设置动画效果
        lineChart.animateX(1000);


        //是否有触摸事件
        lineChart.setTouchEnabled(true);
        //是否可以拖动
        lineChart.setDragEnabled(false);

        // Touch stays enabled while drag, scaling, pinch and double-tap zoom are all off, so
        // touches can select values but cannot move or zoom the view.
        lineChart.setScaleEnabled(false);
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        //设置用两个手指进行X,Y轴放大或缩小。默认是打开的
        lineChart.setPinchZoom(false);
        //设置能不能通过双击缩放
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setDragDecelerationEnabled(true);

        //显示的样式
        Legend legend = lineChart.getLegend();


        //是否可见
        if (showLegend) {
            //是否绘制在图表里面
            legend.setDrawInside(false);

            // Legend spacing and offsets are only set when a legend is wanted; the single-series
            // methods skip this branch.
            legend.setFormSize(8f);
            legend.setXEntrySpace(7f);
            legend.setYEntrySpace(0f);
            legend.setYOffset(0f);
            //设置文字大小
            legend.setTextSize(12f);

            //显示位置
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        } else {
            // Only the marker shape beside each legend entry is switched off; the legend itself is
            // not disabled.
            legend.setForm(Legend.LegendForm.NONE);
        }

        //-------------------------------------------X轴-------------------------------------------------------
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis starts at 0 with steps of at least 1, so labels land on whole x values, which
        // both X formatters turn into ints.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        //启用/禁用此轴的绘制的网格线。
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.parseColor("#d8d8d8"));
        //避免首尾标签被裁剪
        xAxis.setAvoidFirstLastClipping(true);

        //设置x轴
        xAxis.setAxisLineWidth(1f);
        xAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));

        //----------------------------------------------Y轴---------------------------------------------------
        //设置最小值
        leftAxis.setAxisMinimum(0f);

        //不绘制轴线
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(Color.parseColor("#d5d5d5"));
        leftAxis.setDrawGridLines(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setGridColor(Color.parseColor("#d8d8d8"));
        leftAxis.setAxisLineColor(Color.parseColor("#d5d5d5"));


        rightAxis.setAxisMinimum(0f);

        // The right axis is hidden, although setYAxis still keeps its range in step with the left
        // one.
        rightAxis.setEnabled(false);
    }

    /**
     * 给线设置资源
     *
     * @param lineDataSet 线
     * @param color       颜色
     * @param drawFilled  是否渲染
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, boolean drawFilled) {
        // Circles and value text start off, so the circle color, radius, hole and text size only
        // matter if a caller turns them back on.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        //线宽
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawValues(false);
        //设置是否填充
        lineDataSet.setDrawFilled(drawFilled);
        // The fill uses the line color; it is only drawn when drawFilled is true.
        lineDataSet.setFillColor(color);
        // HORIZONTAL_BEZIER draws a smoothed curve through the points instead of straight
        // segments; every show method gets this mode.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
    }

    private void initLineCusDataSet(LineDataSet lineDataSet, int color, boolean drawFilled) {
        // Applies the shared styling and then keeps value labels and circles off;
        // showLineCharDouble uses it with drawFilled false.
        initLineDataSet(lineDataSet, color, drawFilled);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawCircles(false);
    }

    /**
     * 展示曲线（一条曲线）
     *
     * @param xValues 点的x坐标集合
     * @param yValues 点的y坐标集合
     * @param item    数据对应的名称
     * @param color   颜色
     * @param gridId  未使用
     * @param labels  未使用
     * @param maxY    Y轴最大值，用于计算高中低三条限制线
     */
    public void showLineChart(List<Float> xValues, List<Float> yValues, String item, int color, int gridId, int labels, int maxY) {
        // 设置Chart的基本属性
        initLineChart(false);
        // Points pair xValues and yValues by index over the length of xValues, so yValues must be
        // at least that long; extra y values are ignored.
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            Entry entry = new Entry(xValues.get(i), yValues.get(i));
            entries.add(entry);
        }

        //设置数据
        LineDataSet lineDataSet = new LineDataSet(entries, item);
        initLineDataSet(lineDataSet, color, true);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        LineData mLineDatas = new LineData(lineDataSets);

        xAxis.setTextColor(Color.parseColor("#a1a1a1"));
        // Left-axis labels are formatted as empty strings, leaving the three limit lines as the
        // only marked levels.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return "";
            }
        });
        // X labels are the value truncated to an int plus the hour suffix, e.g. 13.7 becomes 13时.
        // The formatter stays on the shared axis, and showAirLineChart and showLineCharDouble set
        // none, so they keep whatever formatter was set last.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                return String.valueOf(((int) v) + "时");
            }
        });

        // A cap of 4 left by an earlier chart with a small maximum is lifted before the data is set.
        leftAxis.resetAxisMaximum();
        lineChart.setData(mLineDatas);
        float high, med, low;
        // Example: maxY 10 gives high 9, med 6 and low 3. maxY 3 or less uses fixed levels 1, 2
        // and 3 and caps the axis at 4, so the top line sits below the axis top.
        if (maxY > 3) {
            high = (float) (maxY * 0.9);
            low = (float) (maxY * 0.3);
            med = (float) (maxY * 0.6);
        } else {
            low = 1f;
            med = 2f;
            high = 3f;
            leftAxis.setAxisMaximum(4f);

        }
        // The second group of setters below replaces the first, so this line ends up 1f wide in
        // light grey with grey text, like the low line.
        LimitLine limitLine = new LimitLine(high, "高");
        limitLine.setLineWidth(2f);
        limitLine.setTextSize(10f);
        limitLine.setLineColor(color);
        limitLine.setTextColor(color);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitLine.setLineWidth(1f);
        limitLine.setTextSize(10f);
        limitLine.setLineColor(0xffdddddd);
        limitLine.setTextColor(0xff999999);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        // The medium line differs from the other two only in its label text color.
        LimitLine limitLine2 = new LimitLine(med, "中");
        limitLine2.setLineWidth(1f);
        limitLine2.setTextSize(10f);
        limitLine2.setLineColor(0xffdddddd);
        limitLine2.setTextColor(0xff5fad4a);
        limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        LimitLine limitLine3 = new LimitLine(low, "低");
        limitLine3.setLineWidth(1f);
        limitLine3.setTextSize(10f);
        limitLine3.setLineColor(0xffdddddd);
        limitLine3.setTextColor(0xff999999);
        limitLine3.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        // Limit lines are drawn under the filled curve, so the data stays visible where the two
        // overlap.
        leftAxis.setDrawLimitLinesBehindData(true);
        // The lines of an earlier chart on this axis go first, so a chart shown again has three.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        leftAxis.addLimitLine(limitLine2);
        leftAxis.addLimitLine(limitLine3);


        lineChart.invalidate();
    }


    /**
     * 展示曲线（一条曲线）
     *
     * @param xValues 点的x坐标集合
     * @param yValues 点的y坐标集合
     * @param item    数据对应的名称
     * @param color   颜色
     */
    public void showAirLineChart(List<Float> xValues, List<Float> yValues, String item, int color) {
        // 设置Chart的基本属性
        initLineChart(false);
        // Same pairing as showLineChart: yValues needs at least as many items as xValues.
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            Entry entry = new Entry(xValues.get(i), yValues.get(i));
            entries.add(entry);
        }

        //设置数据
        LineDataSet lineDataSet = new LineDataSet(entries, item);
        initLineDataSet(lineDataSet, color, true);

        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(lineDataSet);
        LineData mLineDatas = new LineData(lineDataSets);

        // No limit lines, axis maximum or formatters are changed here, so any that an earlier call
        // left on the shared axes remain.
        xAxis.setTextColor(Color.parseColor("#a1a1a1"));

        lineChart.setData(mLineDatas);
    }

    /**
     * 展示曲线（多条曲线）
     *
     * @param xValues 点的x坐标集合
     * @param yValues 每条线的y坐标集合
     * @param items   数据对应的名称
     * @param colour  每条线的颜色
     */
    public void showLineChart(List<Float> xValues, List<List<Float>> yValues, List<String> items, List<Integer> colour) {
        // 设置Chart的基本属性
        initLineChart(true);


        //一个LineDataSet就是一条线
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // One data set per y series; items and colour are read with the same index j, so each
        // needs at least as many entries as yValues.
        for (int j = 0; j < yValues.size(); j++) {

            ArrayList<Entry> entries2 = new ArrayList<>();
            for (int i = 0; i < yValues.get(j).size(); i++) {
                // When a series is longer than xValues, its extra points take the last x.
                int x = i;
                if (x >= xValues.size()) {
                    x = xValues.size() - 1;
                }
                // Example: with 5 x values, a 7-point series puts its 6th and 7th points at
                // xValues.get(4). A non-empty series therefore needs a non-empty xValues.
                Entry entry = new Entry(xValues.get(x), yValues.get(j).get(i));
                entries2.add(entry);
            }

            //设置数据
            LineDataSet lineDataSet = new LineDataSet(entries2, items.get(j));
            initLineDataSet(lineDataSet, colour.get(j), true);
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSets.add(lineDataSet);

        }

        LineData mLineDatas = new LineData(lineDataSets);
        // With force true the axis draws exactly xValues.size() labels, spread evenly from the
        // axis minimum to its maximum instead of at rounded steps.
        xAxis.setLabelCount(xValues.size(), true);
        // Each label value is cast to int and used as an index into this array, so labels must
        // fall on 0 to 4; e.g. a label at 2 reads 12:00.
        String[] xlabels=new String[]{"6:00","9:00","12:00","15:00","18:00"};
        xAxis.setValueFormatter(new XAxisValueFormatter(xlabels));
        lineChart.setData(mLineDatas);

    }

    /**
     * Turns an axis value into a label by truncating it to an int and using it as an index into
     * the given array, e.g. 3.0 maps to labels[3].
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {
        private String[] xVals;

        public XAxisValueFormatter(String[] labels) {

            this.xVals = labels;

        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return xVals[(int) value];

        }

    }

    /**
     * 展示两条曲线
     *
     * @param xValues 点的x坐标集合
     * @param yValues 每条线的y坐标集合
     * @param items  数据对应的名称
     * @param colour 每条线的颜色
     */
    public void showLineCharDouble(List<Float> xValues, List<List<Float>> yValues, List<String> items, List<Integer> colour) {
        // 设置Chart的基本属性
        initLineChart(true);
        //一个LineDataSet就是一条线
        ArrayList<ILineDataSet> lineDataSets = new ArrayList<>();
        // Only the first two entries of yValues, items and colour are read, so each list needs at
        // least two; any further series are ignored.
        for (int j = 0; j < 2; j++) {

            ArrayList<Entry> entries2 = new ArrayList<>();
            for (int i = 0; i < yValues.get(j).size(); i++) {
                int x = i;
                if (x >= xValues.size()) {
                    x = xValues.size() - 1;
                }
                Entry entry = new Entry(xValues.get(x), yValues.get(j).get(i));
                entries2.add(entry);
            }

            //设置数据
            LineDataSet lineDataSet = new LineDataSet(entries2, items.get(j));
            // drawFilled is false, so unlike the other show methods these two lines have no area
            // fill.
            initLineCusDataSet(lineDataSet, colour.get(j), false);
            lineDataSets.add(lineDataSet);
        }

        LineData mLineDatas = new LineData(lineDataSets);
        // The forced label count is kept, but the formatter is whichever one was last set on the
        // shared X axis.
        xAxis.setLabelCount(xValues.size(), true);
        lineChart.setData(mLineDatas);


    }

    /**
     * 设置Y轴值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored and leaves both axes unchanged; max equal to min is
        // accepted. The next show call resets the minimum to 0, and the single-series
        // showLineChart also resets the maximum, so call this after the show method.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // force false treats labelCount as a guide the axis may round, unlike setXAxis, which
        // forces an exact count.
        leftAxis.setLabelCount(labelCount, false);

        // The hidden right axis gets the same range, keeping both axes in step.
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * 设置X轴的值
     *
     * @param max
     * @param min
     * @param labelCount
     */
    public void setXAxis(float max, float min, int labelCount) {

        // The values are applied as given, without the ordering check that setYAxis makes;
        // initLineChart resets the minimum to 0 on the next show call.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, true);
        lineChart.invalidate();
    }

    /**
     * 设置高限制线
     *
     * @param high
     * @param name 显示的名称
     * @param color
     */
    public void setHightLimitLine(float high, String name, int color) {
        // A null name falls back to the default label. The line is added next to any existing ones
        // until the single-series showLineChart clears them all.
        if (name == null) {
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(2f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        hightLimit.setTextColor(color);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置低限制线
     *
     * @param low
     * @param name
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // The int level is widened to float; only width and text size are set, so line and text
        // colors keep the library defaults.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        //显示文字
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The same delayed no-data text as in initLineChart, so this method also needs a
                // thread with a looper.
                lineChart.setNoDataText("暂无数据");
                lineChart.setNoDataTextColor(Color.BLACK);
                lineChart.invalidate();
            }
        }, 100);


        // A fresh Description replaces any earlier one on the chart.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

}
