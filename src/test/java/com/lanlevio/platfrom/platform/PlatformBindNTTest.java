/*
 * Checks how PlatformBindNT turns raw result codes and auth results into calls on the game's
 * listener, as recorded by Recorder.
 */
package com.lanlevio.platfrom.platform;

import static org.junit.Assert.assertEquals;

import com.lanlevio.platfrom.verify.NTToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import yzx.Host;
import yzx.Recorder;

@RunWith(RobolectricTestRunner.class)
public class PlatformBindNTTest {

    private final Recorder game = new Recorder();
    private final PlatformBindNT bind = new PlatformBindNT(game);

    @Test
    public void resultCodesReachTheirCallbacks() {
        // 17 codes give 15 events: 8 and 9 both give logout, 34 and 35 give pay, 39 gives submit,
        // 40 gives exit, and 3 and 99 give nothing.
        for (int code : new int[]{1, 2, 41, 5, 8, 9, 10, 11, 33, 34, 35, 37, 38, 39, 40, 3, 99}) {
            bind.onResult(code, "m");
        }
        Host.settle();
        assertEquals(Arrays.asList("init 1 m", "init 2 m", "init 41 m", "login 5", "logout", "logout", "pay 10", "pay 11",
                "pay 33", "pay 34", "pay 35", "submit 37", "submit 38", "submit 39", "exit"), game.events);
    }

    @Test
    public void anAuthResultIsALoginUnlessASwitchWasArmed() {
        NTToken ok = new NTToken();
        ok.setSuc(true);
        ok.setOpnenid("o1");
        // A successful token gives login 4, while a bare new NTToken gives login 5.
        bind.onAuthResult(ok);
        bind.onAuthResult(new NTToken());
        // Arms a switch: the failed auth right after it is not delivered, the next success arrives
        // as switch o1 carrying the openid, and later auths are logins again.
        bind.onSwitchAccount("switch");
        bind.onAuthResult(new NTToken());
        bind.onAuthResult(ok);
        // The expected list shows that neither onLoginResult nor a null product query adds an
        // event.
        bind.onLoginResult(ok);
        bind.onAuthResult(ok);
        bind.onProductQueryResult(null);
        Host.settle();
        assertEquals(Arrays.asList("login 4", "login 5", "switch o1", "login 4"), game.events);
    }
}
