/*
 * Reads an Activity's current display metrics and reports its size in pixels, density-independent
 * pixels and density. Both getters and showDisplaySize call getDisplay first, so the values
 * reflect the display at call time, not at construction.
 */
package com.welvevio.sh.unsecalendar.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

public class DisplayInfo {
    private final Context context;
    private int deviceWidth_px;
    private int deviceHeight_px;
    private int deviceWidth_dp;
    private int deviceHeight_dp;
    private float deviceDensity;
    private int deviceDensityDpi;

    /**
     * context must be an Activity, because getDisplay casts it and otherwise throws
     * ClassCastException.
     */
    public DisplayInfo(Context context) {
            this.context = context;
        }

    private void getDisplay() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        deviceWidth_px = displayMetrics.widthPixels;
        deviceHeight_px = displayMetrics.heightPixels;

        // Truncating division: 1080 px at density 2.75 gives 392.7, which is stored as 392 dp.
        deviceWidth_dp = (int) (deviceWidth_px / displayMetrics.density);
        deviceHeight_dp = (int) (deviceHeight_px / displayMetrics.density);

        deviceDensity = displayMetrics.density;
        deviceDensityDpi = displayMetrics.densityDpi;
    }

    public int getWidth(){
        getDisplay();
        return deviceWidth_px;
    }
    public int getHeight(){
        getDisplay();
        return deviceHeight_px;
    }

    public void showDisplaySize() {
        getDisplay();
        Log.e("기기 px", "deviceWidth(px) : " + deviceWidth_px + ", deviceHeight(px) : " + deviceHeight_px);
        Log.e("기기 dp", "deviceWidth(dp) : " + deviceWidth_dp + ", deviceHeight(dp) : " + deviceHeight_dp);
        Log.e("기기 밀도", "deviceDensity : " + deviceDensity + ", deviceDensityDpi : " + deviceDensityDpi);
    }
}
