/*
 * Robolectric tests for the engine shell's MainActivity, driven through Session commands. "laya"
 * commands play the game script's calls: they update the splash dialog's percent, tips and colour,
 * and they reach the SDK for login, pay, role report and logout. engine() reads the number of the
 * running engine from the screen, which is how the tests see that logout followed by a result
 * starts a new one.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.platfrom.core.YZXSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import yzx.Host;
import yzx.Session;

@RunWith(RobolectricTestRunner.class)
public class LayaShellTest {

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
     * Scans the screen lines for the engine text running the game's index.js and returns the
     * number after "#"; for "#3 running: …" it returns 3, and it returns 0 when no such line
     * exists.
     */
    private static int engine(Session game) {
        for (String line : game.describe()) {
            if (line.startsWith("text \"LayaAir stand-in #") && line.contains(" running: https://game-client.example/cli/app10131/index.js\"")) {
                return Integer.parseInt(line.replaceAll("text \"LayaAir stand-in #(\\d+) .*", "$1"));
            }
        }
        return 0;
    }

    @Test
    public void theSplashFollowsTheGameScript() throws Exception {
        Session game = new Session(MainActivity.class);
        List<String> started = game.start();
        assertTrue(started.toString(), started.contains("screen: dialog SplashDialog showing"));
        assertTrue(engine(game) > 0);
        // A loading value of 40 changes only the percent text.
        assertEquals(Collections.singletonList("screen: dialog splash_percent text \"40%\" #FFFFFF"), game.run("laya loading 40"));
        assertTrue(game.run("laya setTips [\"tip one\",\"tip two\"]").contains("screen: dialog splash_tip text \"tip one\" #FFFFFF"));
        // After 2000 ms the splash moves from the first tip to the second.
        assertTrue(game.run("wait 2000").contains("screen: dialog splash_tip text \"tip two\" #FFFFFF"));
        assertTrue(game.run("laya setFontColor #FF8800").contains("screen: dialog splash_percent text \"40%\" #FF8800"));
        // Hiding the text info changes exactly two lines on screen.
        assertEquals(2, game.run("laya showTextInfo false").size());
        game.run("laya hideSplash");
        assertTrue(game.describe().toString(), !game.describe().contains("dialog SplashDialog showing"));
    }

    @Test
    public void theGameScriptPlaysTheSdk() throws Exception {
        Session game = new Session(MainActivity.class);
        game.start();
        String login = game.run("laya login").get(0);
        String openid = YZXSDK.getInstance().getNTToken().getOpenid();
        assertTrue(login, login.startsWith("engine gets login: {\"openid\":\"" + openid + "\",\"timeStamp\":\""));
        assertTrue(login.endsWith("\"channelid\":\"1001\",\"antiAddictionStatus\":0,\"supportAuth\":true}"));
        List<String> uuid = game.run("laya getUUID");
        // getUUID must give the same answer on repeated calls.
        assertEquals(uuid, game.run("laya getUUID"));
        assertEquals(Collections.singletonList("engine gets getNotchHeight: 0"), game.run("laya getNotchHeight"));
        assertTrue(game.run("laya submitExtraData {\"servername\":\"s1\",\"serverid\":\"1\",\"roleID\":\"r1\",\"roleName\":\"hero\","
                + "\"roleLevel\":\"3\",\"type\":\"enterServer\",\"roleCombatVal\":\"9\"}").get(0).startsWith("server got: role/report {openid=" + openid));
        assertTrue(game.run("laya pay {\"warename\":\"gems\",\"paybill\":600,\"count\":1,\"extstr\":\"x\",\"serverid\":\"1\",\"servername\":\"s1\","
                + "\"roleid\":\"r1\",\"rolename\":\"hero\",\"rolelevel\":3,\"signature\":\"sig\"}").get(0).startsWith("server got: pay/order "));
        // These calls only have to run; their output is not checked.
        game.run("call userCenter");
        game.run("call showAuthentication");
        // Logout makes the engine run the bridge's reload.
        assertEquals(Collections.singletonList("engine runs: ydwxJSBridge.reload();"), game.run("laya logout"));
        int before = engine(game);
        // After this result the engine number grows by one, so a new engine instance is running.
        game.run("result 1 0");
        assertEquals(before + 1, engine(game));
        assertTrue(game.run("laya exit").contains("screen: dialog text \"真的要退出游戏嘛\" #1A1B20"));
    }
}
