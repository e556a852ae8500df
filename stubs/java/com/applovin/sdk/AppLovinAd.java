// Stand-in for an AppLovin ad (not served): a plain ad that says it is a stand-in.
package com.applovin.sdk;

public class AppLovinAd {

    @Override
    public String toString() {
        return "AppLovin stand-in ad";
    }
}
