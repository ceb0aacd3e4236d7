/*
 * Tests DefaultUser and DefaultPay with a plain Robolectric activity, with PlatformBindNT
 * forwarding results to a Recorder. The login helper fills the test dialog with user id "tester-7"
 * and status 未成年, then presses 登录. The tests check the recorded events and token, the toast shown
 * before login, and the order dialog shown after login.
 */
package com.lanlevio.platfrom.imlp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.imlp.pay.DefaultPay;
import com.lanlevio.platfrom.imlp.user.DefaultUser;
import com.lanlevio.platfrom.platform.PlatformBindNT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import yzx.Host;
import yzx.Recorder;

/** The white package: DefaultUser and DefaultPay, used when no channel class can be made. */
@RunWith(RobolectricTestRunner.class)
public class WhitePackageTest {

    private final Recorder game = new Recorder();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity, listener and cleared token are set on the shared YZXSDK before each test.
        YZXSDK.getInstance().setActivity(activity);
        YZXSDK.getInstance().setSDKListener(new PlatformBindNT(game));
        YZXSDK.getInstance().setNTToken(null);
    }

    @After
    public void tearDown() {
        Host.stopServer();
    }

    private DefaultUser loginThroughTheTestDialog() {
        DefaultUser user = new DefaultUser();
        user.login();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("测试登录", shadowOf(dialog).getTitle().toString());
        // Fills the first EditText in the dialog tree, which is the id field MfLoginDialog adds
        // first.
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("tester-7");
        // 未成年 is the third button, so the token is expected to carry status 2.
        find(dialog.getWindow().getDecorView(), RadioButton.class, "未成年").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        return user;
    }

    /** The first view of that type, and with that text unless text is null. */
    private static <T extends TextView> T find(View view, Class<T> type, String text) {
        // Depth-first search: children are searched before the view itself, so the first match in
        // tree order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // The text is compared with contentEquals because getText may return a Spanned rather than
        // a String.
        return type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText())) ? type.cast(view) : null;
    }

    @Test
    public void theTestLoginDialogSignsInWithThePickedStatus() {
        loginThroughTheTestDialog();
        // The recorder sees init 1 then login 4, and the token holds the typed id and the picked
        // status index.
        assertEquals(Arrays.asList("init 1", "login 4"), game.events);
        assertEquals("tester-7", game.token.getSdkUserID());
        assertEquals(2, game.token.getAntiAddictionStatus());
    }

    @Test
    public void submitWithoutLoginOnlyAsksToLogIn() {
        // Without a token, submitExtraData only shows the 请先登陆 toast, and no submit event is
        // recorded.
        new DefaultUser().submitExtraData(new YZXAnalyticsParams());
        Host.settle();
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("init 1"), game.events);
    }

    @Test
    public void defaultPayShowsTheOrder() {
        YZXPayParams pay = new YZXPayParams();
        pay.setProductName("gems");
        pay.setPrice(600);
        pay.setRoleName("hero");
        // before login nothing happens
        new DefaultPay().pay(pay);
        Host.settle();
        // getLatestDialog is still null, so the first pay showed no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        loginThroughTheTestDialog();
        new DefaultPay().pay(pay);
        Host.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message starts with the order id from pay.onPayOrderID followed by a newline.
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("请求订单成功,我方订单号: " + pay.onPayOrderID() + "\n"));
    }
}
