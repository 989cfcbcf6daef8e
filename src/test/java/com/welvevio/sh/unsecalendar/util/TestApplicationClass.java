package com.welvevio.sh.unsecalendar.util;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Robolectric uses this "Test" + application class instead of ApplicationClass. It does the host's
 * part that Robolectric 4.18.1 leaves out: attaching the manifest's content providers (highest
 * initOrder first) before Application.onCreate, which starts Firebase as a device does. Each test
 * is a fresh app start, so Firebase's process-wide singletons, which would still hold the previous
 * test's context, are dropped first, as a new process would not have them.
 */
public class TestApplicationClass extends ApplicationClass {
    @Override
    public void onCreate() {
        try {
            FirebaseApp.clearInstancesForTest();
            for (String[] singleton : new String[][]{{"com.google.firebase.messaging.TopicsStore", "topicsStoreWeakReference"},
                    {"com.google.firebase.messaging.FirebaseMessaging", "store"}}) {
                Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            ProviderInfo[] providers =
                    getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
                for (ProviderInfo info : providers) {
                    ContentProvider provider =
                            (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("installing manifest content providers failed", e);
        }
        super.onCreate();
    }
}
