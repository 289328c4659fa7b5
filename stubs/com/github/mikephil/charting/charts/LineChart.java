// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.charts.LineChart: a chart renderer, so a plain view that takes the chart's settings and data and draws each line as a polyline.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    /**
     * The drag, scale and auto-scale flags are only stored; unlike the library chart, no touch
     * handling or rescaling reads them.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mAutoScaleMinMaxEnabled = false;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /**
     * Only the lines are drawn: no axes, labels, grid, legend, description or value circles, all
     * of which the library draws.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mData == null || mData.getDataSetCount() == 0) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
            }
        }
        if (mXAxis.isAxisMinCustom()) xMin = mXAxis.getAxisMinimum();
        if (mXAxis.isAxisMaxCustom()) xMax = mXAxis.getAxisMaximum();
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            // Each line is scaled to its own axis range (left or right), as the two axes are independent.
            float yMin = set.getYMin(), yMax = set.getYMax();
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = getPaddingLeft() + (xMax > xMin ? (e.getX() - xMin) / (xMax - xMin) : 0.5f) * w;
                float py = getPaddingTop() + h - (yMax > yMin ? (e.getY() - yMin) / (yMax - yMin) : 0.5f) * h;
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(path, mLinePaint);
        }
    }
}
