// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.interfaces.datasets.ILineDataSet: what the chart reads of one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    float getYMin();

    float getYMax();
}
