/*
 * Stand-in for com.numetriclabz.numandroidcharts.ChartData (the "NumAndroidCharts" library).
 *
 * Why: the library is not served by the registries this build uses. Own code, written from the
 * project's callers (ui/navigation/chart/LiveViewWidget sets a sector value; DonutChart reads it):
 * one sector of a donut chart, by its value.
 */
package com.numetriclabz.numandroidcharts;

public class ChartData {

    private int sectorValue;

    public ChartData() {
    }

    public int getSectorValue() {
        return sectorValue;
    }

    public void setSectorValue(int sectorValue) {
        this.sectorValue = sectorValue;
    }
}
