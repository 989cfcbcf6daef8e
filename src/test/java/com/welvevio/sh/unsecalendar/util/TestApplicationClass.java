package com.welvevio.sh.unsecalendar.util;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Robolectric uses this "Test" + application class instead of ApplicationClass. It does the host's
 * part that Robolectric 4.18.1 leaves out: attaching the manifest's content providers (highest
 * initOrder first) before Application.onCreate, which starts Firebase as a device does.
 */
public class TestApplicationClass extends ApplicationClass {
    @Override
    public void onCreate() {
        try {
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
