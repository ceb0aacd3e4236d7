/*
 * Stand-in for the LayaAir native engine: the game's side of the engine; the engine stand-in
 * asks nothing of it.
 */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
