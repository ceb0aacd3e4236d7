package yzx;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** The launcher's run inside Robolectric: one Activity, then one action per line. */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {

    private static final String HELP = "actions: ds METHOD [json] | js OBJECT.METHOD [arg] | laya METHOD [arg] | call METHOD [arg]"
            + " | click TEXT-OR-ID | type TEXT | request URL... | go URL | back | pause | resume | stop | restart | destroy"
            + " | result REQUEST RESULT | wait MS | screen | quit";

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Host.startServer();
        System.out.println("server stand-in on " + Host.serverUrl());
        // If yzx.activity is unset, getProperty gives null, Class.forName throws and the run fails
        // before any input is read.
        Session session = new Session((Class<? extends Activity>) Class.forName(System.getProperty("yzx.activity")));
        print(session.start());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The line is trimmed before the comparison, so "  quit " also ends the loop; blank lines
        // are skipped without an echo.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                print(session.run(line));
            } catch (Exception e) {
                // Reflective calls wrap the program's own exception in InvocationTargetException,
                // so the cause is printed when there is one; a failing action never ends the
                // session.
                System.out.println("! " + (e.getCause() == null ? e : e.getCause()));
            }
        }
        Host.stopServer();
    }

    private static void print(Iterable<String> lines) {
        for (String line : lines) {
            System.out.println("  " + line);
        }
    }
}
