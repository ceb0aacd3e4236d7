/*
 * Implements the engine's plugin proxy interface with a constructor that ignores its Activity.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * 游戏一侧的引擎代理
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

	public RuntimeProxy(Activity activity) {
	}
}
