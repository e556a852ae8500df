// Stand-in for the MPAndroidChart chart description (not served): the stand-in chart draws none; the flag is only kept.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
