/*
 * Robolectric tests that drive YZXGameSDK against a local platform server, which Host starts
 * before each test and stops after it. A Recorder listener turns each SDK callback into a string
 * in its events list and keeps the token it was handed. The helpers build on each other: init runs
 * the SDK's init and waits, then clears events; login runs init, signs in and returns the token.
 * Tests reshape the server's data or stop it to reach failure paths, then check the recorded
 * events, toasts, dialogs and the SDK's login state.
 */
package com.lanlevio.platfrom.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hg6kwan.mergeSdk.HG6kwanSDK;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.utils.ParameterMap;
import com.lanlevio.platfrom.verify.NTToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import yzx.Host;
import yzx.Recorder;
import yzxserver.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class YZXGameSDKTest {

    /**
     * The listener handed to every init; assertions read its events list and the token it last
     * received. JUnit builds a new test instance per test, so each test starts with an empty
     * recorder.
     */
    private final Recorder game = new Recorder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Default server data for every test; tests that need other data call startServer again
        // with their own data and a root folder.
        Host.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // YZXSDK is a singleton that outlives a test, so a token left by an earlier login is
        // cleared here.
        YZXSDK.getInstance().setNTToken(null);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    /**
     * Advancing 1500 ms lets init's requests and callbacks finish; clearing events means later
     * assertions see only what follows init.
     */
    private void init() {
        YZXGameSDK.getInstance().init(activity, game);
        Host.advance(1500);
        game.events.clear();
    }

    /**
     * Builds on init, so events are cleared first; settle lets the channel and platform steps run
     * before the token is read.
     */
    private NTToken login() {
        init();
        YZXGameSDK.getInstance().login(activity);
        Host.settle();
        return game.token;
    }

    /**
     * A fixed order where only the price varies: 600 takes the normal path and 200000 trips the
     * single-payment limit.
     */
    private static YZXPayParams order(int price) {
        YZXPayParams pay = new YZXPayParams();
        pay.setProductName("60 gems");
        pay.setPrice(price);
        pay.setBuyNum(1);
        pay.setExtension1("item-7");
        pay.setServerId("1");
        pay.setServerName("s1");
        pay.setRoleId("r1");
        pay.setRoleName("hero one");
        pay.setRoleLevel(9);
        pay.setSign("game-sign");
        return pay;
    }

    /**
     * Looks the view id up by resource name in the dialog's package at run time, so tests can
     * reach the SDK's layout views without its generated R class.
     */
    private static TextView text(Dialog dialog, String id) {
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName()));
    }

    @Test
    public void initGivesTheGameUrlThenSuccess() throws Exception {
        // the SDK's requests don't wait behind the game's own background task
        CountDownLatch gameTask = new CountDownLatch(1);
        // This task blocks on the latch, so it holds AsyncTask's serial executor; if the SDK
        // queued its requests there, the events below would never arrive.
        AsyncTask.execute(() -> {
            try {
                gameTask.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        YZXGameSDK.getInstance().init(activity, game);
        // Polls for up to 100 rounds, each advancing the main looper 50 ms and sleeping 10 ms of
        // real time, and stops once two events have arrived; the real sleep gives the background
        // requests time to finish.
        for (int i = 0; i < 100 && game.events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Releases the blocked task only after the wait, so the check above really ran while it
        // was blocking.
        gameTask.countDown();
        // The event carrying the game URL must come before the plain "init 1" event.
        assertEquals(Arrays.asList("init 41 http://localhost:18765/game/index.html", "init 1"), game.events);
    }

    @Test
    public void initFailsForABadSignAnUnknownGameOrNoServer() throws Exception {
        // Host.data is given a change that sets key to another value, so the server rejects the
        // app's sign; the error event comes first, followed by "init 1", along with a toast.
        Host.startServer(Host.data(g -> g.addProperty("key", "another-key")), new File("."));
        YZXGameSDK.getInstance().init(activity, game);
        Host.advance(1500);
        assertEquals(Arrays.asList("init 2 YZX初始化错误 请检查您的参数", "init 1"), game.events);
        assertEquals("初始化错误,请检查您的基本参数是否配置正确", ShadowToast.getTextOfLatestToast());

        // The first pass restarts the server with the quoted 6001 replaced by 6002 in the default
        // data; the second leaves no server running. Both must put the same init error first.
        for (boolean server : new boolean[]{true, false}) {
            Host.stopServer();
            if (server) {
                Host.startServer(PlatformServer.defaultData().replace("\"6001\"", "\"6002\""), new File("."));
            }
            game.events.clear();
            YZXGameSDK.getInstance().init(activity, game);
            Host.advance(1500);
            assertEquals("init 2 YZX初始化错误 请检查您的参数", game.events.get(0));
        }
    }

    @Test
    public void initFailsWhenTheChannelGameIdIsMissing() {
        // Removes the GameID meta-data from the package's application info before init; an "init
        // 2" event is then expected and no "init 1".
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("GameID");
        YZXGameSDK.getInstance().init(activity, game);
        Host.advance(1500);
        assertTrue(game.events.toString(), game.events.contains("init 2"));
        assertFalse(game.events.contains("init 1"));
    }

    @Test
    public void initNoticeHoldsTheGameUrlUntilClosed() throws Exception {
        // The server data gains a notice object; its dialog shows the title and content, and no
        // event reaches the game until the submit button is clicked, after which only the URL
        // event arrives and the dialog closes.
        Host.startServer(Host.data(g -> {
            JsonObject notice = new JsonObject();
            notice.addProperty("title", "停服公告");
            notice.addProperty("content", "今晚维护");
            notice.addProperty("isclose", 1);
            g.add("notice", notice);
        }), new File("."));
        YZXGameSDK.getInstance().init(activity, game);
        Host.settle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("停服公告", text(notice, "mf_yzx_top_notice_title").getText().toString());
        assertEquals("今晚维护", text(notice, "mf_yzx_top_notice_content").getText().toString());
        assertTrue(game.events.isEmpty());

        text(notice, "mf_yzx_top_notice_submit").performClick();
        Host.settle();
        assertEquals(Collections.singletonList("init 41 http://localhost:18765/game/index.html"), game.events);
        assertFalse(notice.isShowing());
    }

    @Test
    public void loginSignsInWithTheChannelThenThePlatform() {
        // Checks a single login event, the channel SDK's account uid, a 32-character openid and
        // sign, channel "1001", a non-empty timestamp, and that the SDK now counts as logged in.
        NTToken token = login();
        assertEquals(Collections.singletonList("login 4"), game.events);
        assertEquals(HG6kwanSDK.ACCOUNT_UID, token.getSdkUserID());
        assertEquals(32, token.getOpenid().length());
        assertEquals("1001", token.getChannelid());
        assertTrue(token.getSign().length() == 32 && !token.getTimeStamp().isEmpty());
        assertTrue(YZXSDK.getInstance().isLogin());
        // the loader shown for user/token is gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPlatformLoginWithoutAServerFailsAndTakesTheLoaderAway() {
        // After init the server is stopped, and onLoginResult is called directly with a token
        // holding only the channel uid, so the platform step is the one that fails.
        init();
        Host.stopServer();
        NTToken channelUser = new NTToken();
        channelUser.setSdkUserID(HG6kwanSDK.ACCOUNT_UID);
        YZXSDK.getInstance().onLoginResult(channelUser);
        // The loader dialog is already showing before settle; it must be gone once the failure
        // reaches the game.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.settle();
        assertEquals(Collections.singletonList("login 5"), game.events);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBarredAccountGetsTheRegisterLimitNotice() throws Exception {
        // Puts the channel account uid into the barred list by editing the JSON text; this relies
        // on the data containing exactly "barred":[], because otherwise replace changes nothing.
        Host.startServer(Host.data(g -> { }).replace("\"barred\":[]", "\"barred\":[\"" + HG6kwanSDK.ACCOUNT_UID + "\"]"), new File("."));
        login();
        assertTrue(game.events.isEmpty());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("该账号已被限制注册", text(notice, "mf_yzx_top_notice_content").getText().toString());
        assertFalse(YZXSDK.getInstance().isLogin());
    }

    @Test
    public void anUnresolvableChannelTokenFailsTheLogin() throws Exception {
        // A different channelKey leaves the server unable to resolve the channel token, so the
        // platform sign-in fails.
        Host.startServer(Host.data(g -> g.addProperty("channelKey", "other")), new File("."));
        login();
        assertEquals(Collections.singletonList("login 5"), game.events);
    }

    @Test
    public void withoutIdsRequestsCarryTheDefaultGameAndChannel() {
        // Unconfigured returns the system assets, so the SDK finds no config file; with both id
        // meta-data entries removed as well, ParameterMap falls back to "10000" for game and
        // channel.
        Activity bare = Robolectric.buildActivity(Unconfigured.class).setup().get();
        Bundle meta = shadowOf(bare.getPackageManager()).getInternalMutablePackageInfo(bare.getPackageName()).applicationInfo.metaData;
        meta.remove("com.lanlevio.gameid");
        meta.remove("com.lanlevio.channelid");
        YZXSDK.getInstance().setActivity(bare);
        Map<String, Object> common = ParameterMap.getInstance().getParameterMap();
        assertEquals("10000", common.get("gameid"));
        assertEquals("10000", common.get("channelid"));
    }

    /** A game without the yzx_config.properties settings. */
    public static class Unconfigured extends Activity {
        /**
         * Hands back the framework's own assets in place of the app's.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void payMakesAnOrderThenTheChannelAnswersUnpaid() {
        // before login nothing happens
        init();
        // Paying before login sends nothing to the game.
        YZXGameSDK.getInstance().pay(activity, order(600));
        Host.settle();
        assertTrue(game.events.isEmpty());

        // login calls init again, which clears events, so the list below starts with the login
        // event.
        login();
        YZXGameSDK.getInstance().pay(activity, order(600));
        Host.settle();
        assertEquals(Arrays.asList("login 4", "pay 11"), game.events);
    }

    @Test
    public void payAboveTheLimitShowsTheNotice() {
        login();
        // No pay event is expected; the limit notice dialog shows instead.
        YZXGameSDK.getInstance().pay(activity, order(200000));
        Host.settle();
        assertEquals(Collections.singletonList("login 4"), game.events);
        assertEquals("单笔支付超过限额", text(ShadowDialog.getLatestDialog(), "mf_yzx_top_notice_content").getText().toString());
    }

    @Test
    public void payChangeOpensTheH5PayPage() throws Exception {
        // With h5PayUrl set, pay opens a dialog whose WebView loads that URL with an orderid
        // query, and the game hears nothing further.
        Host.startServer(Host.data(g -> g.addProperty("h5PayUrl", "http://localhost:18765/pay/h5")), new File("."));
        login();
        YZXGameSDK.getInstance().pay(activity, order(600));
        Host.settle();
        Dialog page = ShadowDialog.getLatestDialog();
        WebView web = page.findViewById(activity.getResources().getIdentifier("pay_webview", "id", activity.getPackageName()));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://localhost:18765/pay/h5?orderid="));
        assertEquals(Collections.singletonList("login 4"), game.events);
    }

    @Test
    public void payWithoutAServerEndsInAToast() {
        login();
        // The server is stopped after login, so creating the order fails and only a toast reports
        // it.
        Host.stopServer();
        YZXGameSDK.getInstance().pay(activity, order(600));
        Host.settle();
        assertEquals("订单创建失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitReachesThePlatformAndTheChannel() {
        login();
        YZXAnalyticsParams role = new YZXAnalyticsParams();
        role.setServerid("1");
        role.setServername("s1");
        role.setRoleid("r1");
        // An empty role name is sent; the last entry the channel SDK recorded must show
        // roleName=default, so the empty name is replaced before it reaches the channel.
        role.setRolename("");
        role.setRolelevel("10");
        role.setType("enterServer");
        YZXGameSDK.getInstance().submitExtraData(role);
        Host.settle();
        // Index 1 because index 0 holds the login event.
        assertEquals("submit 37", game.events.get(1));
        // received keeps the server's requests in order; the first must be the role report,
        // carrying the openid.
        assertTrue(Host.server.received.get(0), Host.server.received.get(0).startsWith("role/report {openid="));
        assertTrue(HG6kwanSDK.getInstance().extraData.get(HG6kwanSDK.getInstance().extraData.size() - 1)
                .toString().contains("roleName=default"));
    }

    @Test
    public void analyticsReachCollect() {
        login();
        // Two analytics calls make exactly two requests, in call order, and both must reach the
        // collect endpoint.
        YZXGameSDK.getInstance().analyticsinishLevel("3");
        YZXGameSDK.getInstance().analyticsBuy("sword", 1, 30);
        Host.settle();
        assertEquals(2, Host.server.received.size());
        assertTrue(Host.server.received.get(0).contains("event=finishLevel, level=3"));
        assertTrue(Host.server.received.get(1).contains("event=buy"));
    }

    @Test
    public void logoutAndSwitchAccountReachTheGame() {
        login();
        // Logout sends "logout" followed by "switch null" and clears the SDK's token; switching
        // accounts afterwards gives the same two events.
        YZXGameSDK.getInstance().logOut();
        Host.settle();
        assertEquals(Arrays.asList("login 4", "logout", "switch null"), game.events);
        assertNull(YZXSDK.getInstance().getNTToken());

        game.events.clear();
        YZXGameSDK.getInstance().swithAccount(activity);
        Host.settle();
        assertEquals(Arrays.asList("logout", "switch null"), game.events);
    }

    @Test
    public void exitAsksFirst() {
        // Exit asks in an AlertDialog; pressing its negative button must dismiss the dialog.
        init();
        YZXGameSDK.getInstance().exit();
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("真的要退出游戏嘛", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showAuthenticationReadsTheCurrentToken() {
        init();
        // A blank token with auth support turned off makes showAuthentication answer with a toast
        // alone.
        YZXSDK.getInstance().setNTToken(new NTToken());
        YZXSDK.getInstance().setSupportAuth(false);
        YZXGameSDK.getInstance().showAuthentication(activity);
        assertEquals("暂时不支持主动调用实名认证,请隐藏游戏相关按钮", ShadowToast.getTextOfLatestToast());
    }
}
