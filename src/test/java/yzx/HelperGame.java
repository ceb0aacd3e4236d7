/*
 * A test activity that calls MfSdkHelper the way a game would. Each public method is one game
 * call, and every listener appends what it hears to heard and prints it. init registers the login,
 * logout and switch-account listeners before calling sdk.init, so callbacks from the start onward
 * are caught.
 */
package yzx;

import android.app.Activity;

import com.lanlevio.mfsdk.app.entity.MfGamePayInfo;
import com.lanlevio.mfsdk.app.entity.MfGameRoleInfo;
import com.lanlevio.mfsdk.app.helper.MfSdkHelper;
import com.lanlevio.mfsdk.app.service.LoginListener;
import com.lanlevio.mfsdk.app.service.PayListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An engine game's activity as it would use MfSdkHelper (the launcher's example for it): each
 * public method is one of the game's calls, and its listeners print and keep what they hear.
 */
public class HelperGame extends Activity {

    /**
     * Every callback the game heard, in arrival order; tests read it directly.
     */
    public final List<String> heard = new ArrayList<>();
    private final MfSdkHelper sdk = MfSdkHelper.getInstance();

    /**
     * Records and prints one callback, so a test's output shows the game's view too.
     */
    private void hear(String what) {
        heard.add(what);
        System.out.println("game heard: " + what);
    }

    public void init() {
        sdk.loginListener(this, new LoginListener() {
            public void loginSuccess(String data) { hear("loginSuccess " + data); }
            public void loginFail(String msg) { hear("loginFail " + msg); }
        });
        sdk.logoutListener(this, () -> hear("logoutSucess"));
        sdk.switchAccountListener(this, () -> hear("switch onSucess"));
        sdk.init(this, new com.lanlevio.mfsdk.app.service.InitListener() {
            public void initSuccess() { hear("initSuccess"); }
            public void initFail() { hear("initFail"); }
        });
    }

    public void login() {
        sdk.login(this);
    }

    /** amount in fen */
    public void pay(String amount) {
        // The amount is passed as given; every other field is fixed.
        MfGamePayInfo info = new MfGamePayInfo();
        info.setAmount(amount);
        info.setWarename("60 gems");
        info.setCount("1");
        info.setExtstr("item-7");
        info.setServerid("1");
        info.setServername("s1");
        info.setRoleid("r1");
        info.setRolename("hero");
        info.setRolelevel("3");
        info.setSignature("game-sign");
        sdk.pay(this, info, new PayListener() {
            public void paySuccess(String msg) { hear("paySuccess " + msg); }
            public void payFail(String msg) { hear("payFail " + msg); }
            public void payCancel() { hear("payCancel"); }
        });
    }

    public void role() {
        MfGameRoleInfo info = new MfGameRoleInfo();
        info.setServerID("1");
        info.setServerName("s1");
        info.setRoleID("r1");
        info.setRoleName("hero");
        info.setRoleLevel("3");
        info.setDataType("enterServer");
        // A fixed creation time, sent as a string.
        info.setRoleCreateTime("1700000000");
        sdk.reportRoleInfo(this, info, new com.lanlevio.mfsdk.app.service.RoleInfoListener() {
            public void roleSuccess() { hear("roleSuccess"); }
            public void roleFail() { hear("roleFail"); }
        });
    }

    public void switchAccount() {
        sdk.switchAccount(this);
    }

    public void logout() {
        sdk.logout(this);
    }

    public void exit() {
        // The exit callback is recorded only if the SDK calls it.
        sdk.exitGame(this, () -> hear("onSDKExit"));
    }
}
