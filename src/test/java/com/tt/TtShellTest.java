/*
 * Robolectric tests for the tt MainActivity shell. The first test checks that the page URL carries
 * the login token's fields, that the AndroidCall bridge reaches pay, role report and logout, and
 * that links to other sites leave the app. The second test checks that files listed in a version
 * map are fetched once per version and otherwise served from a cache on external storage. Each
 * test starts its own server, because the second one serves files from a temporary folder.
 */
package com.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.platfrom.core.YZXSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import yzx.Host;
import yzx.Session;

@RunWith(RobolectricTestRunner.class)
public class TtShellTest {

    /**
     * The second test serves its www folder from here.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        YZXSDK.getInstance().setNTToken(null);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    @Test
    public void thePageGetsTheTokenAndPlaysTheSdk() throws Exception {
        Host.startServer();
        Session game = new Session(MainActivity.class);
        // The first line of start is the page load, and it carries the query built from the token.
        String page = game.start().get(0);
        String openid = YZXSDK.getInstance().getNTToken().getOpenid();
        // The query starts with the openid and timeStamp and ends with the channel and
        // anti-addiction values.
        assertTrue(page, page.startsWith("web loads: https://game-server.example/game/index.php?openid=" + openid + "&timeStamp="));
        assertTrue(page.endsWith("&channelid=1001&antiAddictionStatus=0"));
        // links off the game's site go to the browser
        assertTrue(game.run("go https://elsewhere.example/page.html").get(0).startsWith("activity started: Intent { act=android.intent.action.VIEW"));
        // A complete order ends with the page's payResult being called.
        assertTrue(game.run("js AndroidCall.pay {\"productName\":\"gems\",\"openid\":\"" + openid + "\",\"price\":600,\"servername\":\"s1\","
                + "\"buyNum\":1,\"serverId\":\"1\",\"serverName\":\"s1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":3,"
                + "\"extension1\":\"x\",\"signature\":\"sig\"}").contains("web loads: javascript:payResult(\"\")"));
        // an order the page could not fill is not sent
        assertTrue(game.run("js AndroidCall.pay {\"productName\":\"gems\",\"price\":\"lots\"}").stream().noneMatch(line -> line.contains("pay/order")));
        // A role report ends with onSubmitExtraDataResult(37) being called on the page.
        assertTrue(game.run("js AndroidCall.submitExtraData {\"type\":\"enterServer\",\"openid\":\"" + openid + "\",\"serverid\":\"1\","
                + "\"servername\":\"s1\",\"roleID\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"3\"}")
                .contains("web loads: javascript:onSubmitExtraDataResult(37)"));
        // Logout calls the page's onLogout and reloads it.
        List<String> logout = game.run("js AndroidCall.logout");
        assertTrue(logout.containsAll(Arrays.asList("web loads: javascript:onLogout()", "web reloads")));
        // Within 500 ms the game page loads again with a fresh login query.
        assertTrue(game.run("wait 500").get(0).startsWith("web loads: https://game-server.example/game/index.php?openid="));
        assertTrue(game.run("back").contains("screen: dialog text \"真的要退出游戏嘛\" #1A1B20"));
    }

    @Test
    public void gameFilesAreCachedByVersion() throws Exception {
        // Served as the site root; each line in map.txt is a version followed by a path.
        File www = folder.newFolder("www");
        File map = new File(www, "game/map.txt");
        File script = new File(www, "game/js/main.js");
        script.getParentFile().mkdirs();
        Files.write(map.toPath(), "2 game/js/main.js\n".getBytes());
        Files.write(script.toPath(), "v2".getBytes());
        Host.startServer(Host.data(g -> { }), www);
        Session game = new Session(MainActivity.class);
        game.start();
        String file = "http://localhost:18765/game/js/main.js";
        // a first run whose page version is not newer takes the version map from the assets' bin/map.txt
        game.run("js Version.initVersionInfo {\"version\":0,\"mapUrl\":\"http://localhost:18765/game/map.txt\",\"callbackName\":\"cb\"}");
        // First request at this version goes to the network, the second is served from the cache.
        assertEquals(Collections.singletonList("web fetches from the network: " + file), game.run("request " + file));
        assertEquals(Collections.singletonList("web served from the cache: " + file), game.run("request " + file));
        // Version 2 means the file is fetched again once and then cached again.
        game.run("js Version.initVersionInfo {\"version\":2,\"mapUrl\":\"http://localhost:18765/game/map.txt\",\"callbackName\":\"cb\"}");
        assertEquals(Collections.singletonList("web fetches from the network: " + file), game.run("request " + file));
        assertEquals(Collections.singletonList("web served from the cache: " + file), game.run("request " + file));
        // The cache lives under the external Pictures files folder, mirroring the URL path.
        File cached = new File(game.activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "game/js/main.js");
        assertEquals("v2", new String(Files.readAllBytes(cached.toPath())));

        // a page asks for two new files at once: both are cached
        String extra = "http://localhost:18765/game/js/extra.js";
        // Both files are listed at version 3, so each is fetched once, and main.js in the cache is
        // overwritten with v3.
        Files.write(map.toPath(), "3 game/js/main.js\n3 game/js/extra.js\n".getBytes());
        Files.write(script.toPath(), "v3".getBytes());
        Files.write(new File(www, "game/js/extra.js").toPath(), "e3".getBytes());
        game.run("js Version.initVersionInfo {\"version\":3,\"mapUrl\":\"http://localhost:18765/game/map.txt\",\"callbackName\":\"cb\"}");
        assertEquals(Arrays.asList("web fetches from the network: " + file, "web fetches from the network: " + extra),
                game.run("request " + file + " " + extra));
        assertEquals("v3", new String(Files.readAllBytes(cached.toPath())));
        assertEquals(Arrays.asList("web served from the cache: " + file, "web served from the cache: " + extra),
                game.run("request " + file + " " + extra));
        // A file not listed in the map always goes to the network.
        assertEquals(Collections.singletonList("web fetches from the network: http://localhost:18765/other.js"),
                game.run("request http://localhost:18765/other.js"));
    }
}
