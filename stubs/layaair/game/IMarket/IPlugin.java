/*
 * Stand-in for the LayaAir native engine (a whole engine that can't be had here): the engine as
 * the activity drives it.
 */
package layaair.game.IMarket;

import android.view.View;

public interface IPlugin {

    void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy);

    void game_plugin_set_option(String key, String value);

    void game_plugin_init(int mode);

    View game_plugin_get_view();

    void game_plugin_onDestory();

    void game_plugin_onResume();

    void game_plugin_onPause();
}
