/*
 * Wraps an MPAndroidChart LineChart to draw plain coloured trend lines. initLineChart sets a
 * no-data text and side padding, and hides the description, both Y axes, the X axis, the legend,
 * the grid background and zooming. drawLine styles one list of entries as a smoothed line, appends
 * it to the data sets kept so far, and rebuilds the chart data from that whole list. Each drawLine
 * call therefore adds a line next to the earlier ones until resetLineDataSet empties the list.
 */
package top.ralvozo.hxaitianqi.ui.chart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class MyLineChart {
    private LineChart mLineChart;
    /**
     * Holds every data set drawn since the last reset, and drawLine builds LineData from all of
     * it, so calling drawLine again without a reset stacks another line instead of replacing the
     * old one.
     */
    private ArrayList<ILineDataSet> iLineDataSet = new ArrayList<>();

    public MyLineChart(LineChart lineChart) {
        mLineChart = lineChart;
    }

    public void resetLineDataSet() {
        // Only the kept list is cleared, and the chart keeps showing its current data until the
        // next drawLine.
        iLineDataSet.clear();
    }

    public void initLineChart() {
        mLineChart.setNoDataText("暂无数据");
        // Adds 30 units of padding at the left and right and none at the top and bottom.
        mLineChart.setExtraOffsets(30,0,30,0);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setScaleEnabled(false);
        Description description = new Description();
        description.setText("");
        mLineChart.setDescription(description);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.getAxisLeft().setEnabled(false);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Returns a styled set but does not attach it to the chart: a horizontal Bezier line in the
     * given colour, dots of the same colour and no value labels.
     */
    public LineDataSet setLineData(ArrayList<Entry> lineDataList, int color) {
        LineDataSet lineDataSet = new LineDataSet(lineDataList, "测试折线图");
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setColor(color);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(color);
        lineDataSet.setCircleRadius(3);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setHighLightColor(Color.BLUE);
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawFilled(false);
        return lineDataSet;
    }

    public void drawLine(ArrayList<Entry> lineDataList,int color) {
        LineDataSet lineDataSet = setLineData(lineDataList,color);
        iLineDataSet.add(lineDataSet);
        // LineData is rebuilt from the full list each time, so the newest set is drawn together
        // with all earlier ones.
        LineData lineData = new LineData(iLineDataSet);
        mLineChart.setData(lineData);
        // notifyDataSetChanged recalculates the chart's bounds for the new data, and invalidate
        // asks for a redraw.
        mLineChart.notifyDataSetChanged();
        mLineChart.invalidate();
    }
}
