/*
 * Implements the SDK's callback by turning each call into one string appended to events, in
 * arrival order, so a session can report or compare the sequence as plain text. The token from the
 * latest login result is kept in token for later use.
 */
package yzx;

import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.ArrayList;
import java.util.List;

/** The game's callback, keeping what arrives as "event code detail" lines. */
public class Recorder implements YZXInitCallback {

    public final List<String> events = new ArrayList<>();
    public NTToken token;

    @Override
    public void onInitResult(int code, String msg) {
        // A null or empty message is left out, so a bare success reads "init 0", while a code with
        // text reads, for example, "init -10 reason".
        events.add("init " + code + (msg == null || msg.isEmpty() ? "" : " " + msg));
    }

    @Override
    public void onLoginResult(int code, NTToken token) {
        // Overwritten on every login result, whatever the code, so it always holds the most recent
        // token delivered.
        this.token = token;
        events.add("login " + code);
    }

    @Override
    public void onLogout() {
        events.add("logout");
    }

    @Override
    public void onPayResult(int code, String msg) {
        // Only the code is kept; the message is dropped.
        events.add("pay " + code);
    }

    @Override
    public void onSubmitExtraDataResult(int code) {
        events.add("submit " + code);
    }

    @Override
    public void onProductQueryResult(List<NTProductQueryResult> result) {
        events.add("products " + result.size());
    }

    @Override
    public void onExit() {
        events.add("exit");
    }

    @Override
    public void onSwitchAccount(NTToken token) {
        // A null token is logged as "switch null" rather than failing.
        events.add("switch " + (token == null ? "null" : token.getOpenid()));
    }

    @Override
    public void onAuthentication(int code, boolean isAuth) {
        events.add("auth " + code + " " + isAuth);
    }
}
