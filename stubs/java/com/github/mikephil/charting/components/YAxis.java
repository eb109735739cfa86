/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * only what ui.chart.MyLineChart and the main page use. The left or right axis.
 */
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
