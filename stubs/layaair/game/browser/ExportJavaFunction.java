/*
 * Stand-in for the LayaAir native engine: values returned to the game's script, kept as
 * "method: value" so a run can show them.
 */
package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

public class ExportJavaFunction {

    public static final List<String> callbacks = new ArrayList<>();

    public static void CallBackToJS(Class<?> cls, String methodName, Object value) {
        callbacks.add(methodName + ": " + value);
    }
}
