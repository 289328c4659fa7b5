// Stand-in for MPAndroidChart 3.0 com.github.mikephil.charting.components.Description: the chart's caption (only switched off by the code).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
