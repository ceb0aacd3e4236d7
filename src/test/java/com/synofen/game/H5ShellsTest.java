/*
 * Robolectric tests for the H5 shell activities, each driven by a Session that takes text commands
 * and returns the lines it observed. The "ds" commands call a bridge method by name with a JSON
 * argument, and the answers come back through dscb callbacks whose JSON carries a status. Each
 * test starts the server and clears the SDK token, so a login from one test can't carry over. One
 * test swaps in a WebView shadow to record the debugging flag.
 */
package com.synofen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.lanlevio.platfrom.core.YZXSDK;
import com.synofen.game.h5.WebviewActivity;
import com.synofen.game.h5.WebviewActivityWebkit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import yzx.Host;
import yzx.Session;

@RunWith(RobolectricTestRunner.class)
public class H5ShellsTest {

    /**
     * Pay arguments in the field names the bridge reads; both shells' pay checks use it.
     */
    private static final String PAY = "{\"Bill\":\"600\",\"ServerID\":\"1\",\"ServerName\":\"s1\",\"RoleID\":\"r1\",\"RoleName\":\"hero\","
            + "\"RoleLevel\":\"3\",\"WareName\":\"60 gems\",\"Count\":\"1\",\"ExtStr\":\"item-7\",\"Signature\":\"sig\"}";
    /**
     * Role data for the SaveData bridge call.
     */
    private static final String ROLE = "{\"ServerName\":\"s1\",\"ServerID\":\"1\",\"RoleID\":\"r1\",\"RoleName\":\"hero\","
            + "\"RoleLevel\":\"3\",\"DataType\":\"enterServer\"}";

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        YZXSDK.getInstance().setNTToken(null);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Joins the lines with newlines so one contains check can match anywhere in a command's
     * output.
     */
    private static String joined(List<String> lines) {
        return String.join("\n", lines);
    }

    @Test
    public void theX5PagePlaysTheSdkThroughTheBridge() throws Exception {
        Session game = new Session(WebviewActivity.class);
        assertTrue(game.start().contains("web loads: http://localhost:18765/game/index.html"));
        // The quotes are escaped twice because the answer is JSON placed inside a JavaScript
        // string literal.
        assertTrue(joined(game.run("ds InitDSBridge {}")).contains("\\\"Bridge\\\":\\\"AndroidSDKBridge\\\""));
        // IsHasMethod must answer status 200 for Pay and -200 for UserCenter.
        assertTrue(joined(game.run("ds IsHasMethod {\"MethodName\":\"Pay\"}")).contains("\\\"status\\\":200"));
        assertTrue(joined(game.run("ds IsHasMethod {\"MethodName\":\"UserCenter\"}")).contains("\\\"status\\\":-200"));
        String login = joined(game.run("ds Login {}"));
        // Login must answer status 1 and carry an openid.
        assertTrue(login, login.contains("dscbLogin(\"{\\\"status\\\":1") && login.contains("\\\"openid\\\":\\\""));
        assertTrue(joined(game.run("ds Pay " + PAY)).contains("dscbPay(\"{\\\"status\\\":0"));
        assertTrue(joined(game.run("ds SaveData " + ROLE)).contains("dscbSaveData(\"{\\\"status\\\":1"));
        assertTrue(game.run("ds Toast \"hi\"").contains("toast: hi"));
        assertTrue(joined(game.run("pause")).contains("HandlePauseAudio"));
        assertTrue(joined(game.run("resume")).contains("HandleResumeAudio"));
        // Logout shows a re-login toast and reloads the page.
        List<String> logout = game.run("ds Logout {}");
        assertTrue(logout.contains("toast: 请重新登录") && logout.contains("web reloads"));
        // Back asks before exiting, in the same dialog the other shells use.
        assertTrue(game.run("back").contains("screen: dialog text \"真的要退出游戏嘛\" #1A1B20"));
    }

    /** Keeps what the shell asked of web content debugging. */
    @Implements(WebView.class)
    public static class DebuggingRecorder extends ShadowWebView {
        /**
         * Stays null until the shell calls setWebContentsDebuggingEnabled, so FALSE means it was
         * called with false.
         */
        static Boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingRecorder.class)
    public void theSystemWebViewPageLogsInAndPays() throws Exception {
        Session game = new Session(WebviewActivityWebkit.class);
        assertTrue(game.start().contains("web loads: http://localhost:18765/game/index.html"));
        // a release build keeps its pages closed to debugging
        assertEquals(Boolean.FALSE, DebuggingRecorder.debugging);
        // the game's own links open here, with the bridge; others go to the browser
        assertTrue(game.run("go http://localhost:18765/game/level2.html").contains("web loads: http://localhost:18765/game/level2.html"));
        // A link on another host must produce only one line: a VIEW intent, with no page load.
        List<String> away = game.run("go https://elsewhere.example/page.html");
        assertTrue(away.toString(), away.size() == 1 && away.get(0).startsWith("activity started: Intent { act=android.intent.action.VIEW"));
        assertTrue(joined(game.run("ds Login {}")).contains("dscbLogin(\"{\\\"status\\\":1"));
        assertTrue(joined(game.run("ds Pay " + PAY)).contains("dscbPay(\"{\\\"status\\\":0"));
        // Switching accounts from the page must clear the SDK's token.
        game.run("ds SwitchAccount {}");
        assertNull(YZXSDK.getInstance().getNTToken());
    }

    @Test
    public void dologinSignsInByItselfThenLoadsTheGame() throws Exception {
        // This shell signs in by itself while starting, before loading the game; the page's own
        // Login call must then answer with that same openid.
        Session game = new Session(WebviewActivityDologin.class);
        List<String> started = game.start();
        assertTrue(started.toString(), started.contains("web loads: http://localhost:18765/game/index.html"));
        String openid = YZXSDK.getInstance().getNTToken().getOpenid();
        assertTrue(joined(game.run("ds Login {}")).contains("\\\"openid\\\":\\\"" + openid + "\\\""));
        game.run("ds Logout {}");
        assertNull(YZXSDK.getInstance().getNTToken());
    }
}
