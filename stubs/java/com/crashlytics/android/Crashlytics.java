// Stand-in for the Crashlytics kit (not served): nothing is reported anywhere.
package com.crashlytics.android;

public class Crashlytics {
}
