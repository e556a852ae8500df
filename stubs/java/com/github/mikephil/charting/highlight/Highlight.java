// Stand-in for an MPAndroidChart highlight (not served): the index of the tapped slice.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final int index;

    public Highlight(int index) {
        this.index = index;
    }
}
