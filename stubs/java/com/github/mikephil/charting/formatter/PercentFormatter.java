// Stand-in for the MPAndroidChart percent formatter (not served): the stand-in chart draws no value labels.
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
