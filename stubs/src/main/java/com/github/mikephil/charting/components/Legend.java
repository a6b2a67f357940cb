// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting, not served): only the members the app uses;
// the legend (the app only turns it off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
