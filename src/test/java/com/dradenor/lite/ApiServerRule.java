/*
 * Test helper: starts the API server replacement (stubs/server) on a free local port, points the
 * app's own CommonPreference.HTTP_HOST at it (HostConfig.initHosts reads it, as at start) and stops
 * it after the test. await() runs the main looper until the background answer has been delivered.
 */
package com.dradenor.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lite.base.CommonPreference;
import com.dradenor.lite.base.HostConfig;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

public class ApiServerRule extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new ApiServer().start();
        PreferenceUtils.setString(CommonPreference.HTTP_HOST, server.getBaseUrl());
        HostConfig.initHosts();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
