// Stand-in for MPAndroidChart easing options (not served).
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseOutCubic
    }
}
