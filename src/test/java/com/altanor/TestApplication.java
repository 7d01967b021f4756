package com.altanor;

import android.app.Application;

/**
 * Retrofit picks its platform once, by java.vm.name: as "Dalvik" it calls back on Android's main
 * thread, as on a device, instead of on OkHttp's threads.
 */
public class TestApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
