/*
 * Application subclass whose onCreate only runs the platform default.
 */
package com.welvevio.sh.unsecalendar.util;

import android.app.Application;

public class ApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
