/*
 * Stand-in for the LayaAir native engine: it keeps the proxy and options, and its view is a plain
 * text view that shows which engine this is (#1 first), which game URL it runs and its state.
 */
package layaair.game.Market;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

import java.util.HashMap;
import java.util.Map;

public class GameEngine implements IPlugin {

    private static int made = 0;

    private final TextView view;
    private final Map<String, String> options = new HashMap<>();
    private final int number = ++made;
    private IPluginRuntimeProxy proxy;

    public GameEngine(Context context) {
        view = new TextView(context);
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int mode) {
        show("running");
    }

    @Override
    public View game_plugin_get_view() {
        return view;
    }

    @Override
    public void game_plugin_onDestory() {
        show("destroyed");
    }

    @Override
    public void game_plugin_onResume() {
        show("running");
    }

    @Override
    public void game_plugin_onPause() {
        show("paused");
    }

    private void show(String state) {
        view.setText("LayaAir stand-in #" + number + " " + state + ": " + options.get("gameUrl"));
    }
}
