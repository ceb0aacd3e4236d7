/*
 * Runs Robolectric tests that drive a HelperGame activity through a scripted Session while Host's
 * server runs, and check the events the game's listeners hear. setUp clears the saved token, then
 * runs init, a 1500 ms wait and login, so each test starts logged in with "initSuccess" and
 * "loginSuccess" already heard.
 */
package com.lanlevio.mfsdk.app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.lanlevio.platfrom.core.YZXSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;

import yzx.HelperGame;
import yzx.Host;
import yzx.Session;

@RunWith(RobolectricTestRunner.class)
public class MfSdkHelperTest {

    private Session session;
    private HelperGame game;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // Clearing the token stops a login from an earlier test carrying over into this one.
        YZXSDK.getInstance().setNTToken(null);
        session = new Session(HelperGame.class);
        game = (HelperGame) session.activity;
        session.run("call init");
        session.run("wait 1500");
        session.run("call login");
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Sets the private static paid field of HG6kwanSDK by reflection to choose how the channel
     * answers pay.
     */
    private static void paid(boolean paid) throws Exception {
        Field field = HG6kwanSDK.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.set(null, paid);
    }

    @Test
    public void theGameListenersHearEachJob() throws Exception {
        assertEquals("initSuccess", game.heard.get(0));
        assertTrue(game.heard.get(1), game.heard.get(1).startsWith("loginSuccess {\"code\":200"));
        game.heard.clear();
        session.run("call pay 600");
        session.run("call role");
        session.run("call switchAccount");
        session.run("call logout");
        // As expected here, pay gives "payFail " with an empty message, and switchAccount and
        // logout each produce logoutSucess followed by switch onSucess.
        assertEquals(Arrays.asList("payFail ", "roleSuccess", "logoutSucess", "switch onSucess", "logoutSucess", "switch onSucess"), game.heard);
        // Exit shows a confirm dialog instead of a listener event, so it is checked through the
        // screen text that session.run returns.
        assertTrue(session.run("call exit").contains("screen: dialog text \"真的要退出游戏嘛\" #1A1B20"));
    }

    @Test
    public void aPaidChannelAnswerIsAPaySuccess() throws Exception {
        game.heard.clear();
        paid(true);
        try {
            session.run("call pay 600");
        } finally {
            paid(false);
        }
        assertEquals(1, game.heard.size());
        assertTrue(game.heard.get(0), game.heard.get(0).startsWith("paySuccess"));
    }
}
