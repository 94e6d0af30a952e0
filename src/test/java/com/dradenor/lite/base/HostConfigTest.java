/*
 * HostConfig.buildUrl/getBaseUrl after the app's start: relative and absolute paths, the HTTPS
 * switch, the default host upgrade against a stored other host, article pages over http, and a
 * non-online environment (switching it logs out; picking the same one again does not).
 */
package com.dradenor.lite.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.baidu.homework.common.utils.PreferenceUtils;
import com.dradenor.lib.LibPreference;
import com.dradenor.lite.common.net.model.v1.UserInfo;
import com.dradenor.lite.user.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostConfigTest {
    @After
    public void backOnline() {
        HostConfig.setEnvironment(ServerEnvironment.ONLINE);
    }

    @Test
    public void onlineDefaultHost() {
        // With the default HTTPS setting the base is https, and relative paths are added straight
        // onto it.
        assertEquals("https://app-host.example", HostConfig.getBaseUrl());
        assertEquals("https://app-host.example/parent/user/userinfo", HostConfig.buildUrl("/parent/user/userinfo"));
        // A path that is already an absolute URL is returned unchanged, scheme included.
        assertEquals("http://img.example/a.png", HostConfig.buildUrl("http://img.example/a.png"));
        // Article pages are built over http even while HTTPS is on.
        assertEquals("http://app-host.example/app/article/?qid=7", HostConfig.buildUrl("/app/article/?qid=7"));

        // Turning the HTTPS preference off changes getBaseUrl at once, without calling initHosts
        // again.
        PreferenceUtils.setBoolean(LibPreference.HTTPS, false);
        assertEquals("http://app-host.example", HostConfig.getBaseUrl());
    }

    @Test
    public void storedOtherHostKeepsItsScheme() {
        // A stored host is read by initHosts, and its own http scheme and port are kept even
        // though HTTPS is on.
        PreferenceUtils.setString(CommonPreference.HTTP_HOST, "http://127.0.0.1:8080");
        HostConfig.initHosts();
        assertEquals("http://127.0.0.1:8080", HostConfig.getBaseUrl());
    }

    @Test
    public void nonOnlineEnvironment() {
        LoginUtils.getInstance().saveUser(new UserInfo());
        // Moving from ONLINE to TEST3 logs the user out: the user saved just before is gone.
        HostConfig.setEnvironment(ServerEnvironment.TEST3);
        assertNull(LoginUtils.getInstance().getUser());
        // The stored host only ever feeds ONLINE.
        PreferenceUtils.setString(CommonPreference.HTTP_HOST, "http://127.0.0.1:8080");
        HostConfig.initHosts();
        assertEquals(ServerEnvironment.TEST3, HostConfig.getEnvironment());
        // In TEST3 the base URL is https while buildUrl gives http for /parent/record/list.
        assertEquals("https://test3.alpha.example", HostConfig.getBaseUrl());
        assertEquals("http://test3.alpha.example/parent/record/list", HostConfig.buildUrl("/parent/record/list"));

        // setEnvironment with the environment already in use keeps the saved user.
        LoginUtils.getInstance().saveUser(new UserInfo());
        HostConfig.setEnvironment(ServerEnvironment.TEST3);
        assertNotNull(LoginUtils.getInstance().getUser());
    }
}
