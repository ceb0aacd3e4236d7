package yzx;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts one of the project's Activities in Robolectric, with the platform server stand-in, and
 * lets a person drive it from standard input. The Activity's class name is the argument or the
 * property yzx.activity (the README's commands set it).
 */
public class Launcher {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("yzx.activity", args[0]);
        }
        Result result = new JUnitCore().run(LauncherRun.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
