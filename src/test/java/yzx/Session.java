/*
 * run splits a typed line into an action word and argument and drives the Activity, its web view,
 * bridge objects or lifecycle through Robolectric shadows and reflection, then settles and calls
 * news. news compares shared lists, web view state and screen lines against what it saved last
 * time, so each report holds only changes. The constructor primes those counts, so entries left in
 * static lists by an earlier run in the same process are not reported again. Views are searched in
 * showing dialogs, newest first, and then in the activity's decor view.
 */
package yzx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hg6kwan.mergeSdk.HG6kwanSDK;

import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;

/**
 * One program run as Android would run it: the Activity built, created, started and resumed, then
 * driven by typed actions. After each action it tells what the program showed or sent since the
 * last one: toasts, web page loads and scripts, engine calls, server and channel records,
 * activities started or finished, and the lines of the screen that are new.
 */
public class Session {

    public final ActivityController<? extends Activity> controller;
    public final Activity activity;
    /**
     * The lines describe gave at the last news call; news diffs against it to find lines that
     * appeared or went.
     */
    private Set<String> screen = new LinkedHashSet<>();
    /**
     * For each kind of shared list, how many entries were already reported; also holds the key
     * "finished" so finishing is reported only once.
     */
    private final Map<String, Integer> seen = new HashMap<>();
    /**
     * Per web view, the last URL, evaluated script and reload count joined by newlines, for news
     * to compare.
     */
    private final Map<WebView, String> webState = new HashMap<>();

    public Session(Class<? extends Activity> type) {
        // what earlier runs in this process left is not news
        fresh("toast", shadowOf(RuntimeEnvironment.getApplication()).getShownToasts());
        fresh("engine", ConchJNI.scripts);
        fresh("engine value", ExportJavaFunction.callbacks);
        fresh("channel", HG6kwanSDK.getInstance().extraData);
        // setup runs create, start, postCreate, resume and visible, so the Activity is on screen
        // before any action.
        controller = Robolectric.buildActivity(type).setup();
        // setup does not report window focus; this passes focus to the Activity as a real launch
        // would.
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    /** Lets the program start up: its HTTP work, the channel's start-up and posted work. */
    public List<String> start() {
        Host.advance(1500);
        Host.advance(2500);
        return news();
    }

    public List<String> run(String line) throws Exception {
        // At most three parts, so the third keeps its spaces: "ds login {"a": 1}" gives ds, login
        // and {"a": 1}.
        String[] parts = line.trim().split("\\s+", 3);
        // All text after the action word, inner spaces kept, for actions that take free text;
        // "click Log in" gives "Log in".
        String arg = parts.length > 1 ? line.trim().substring(parts[0].length()).trim() : "";
        switch (parts[0]) {
            case "ds":
                dsCall(parts[1], parts.length > 2 ? parts[2] : "{}");
                break;
            case "js":
                // Split on dots and only the first two pieces are used, so "bridge.pay" names
                // interface bridge and method pay.
                String[] target = parts[1].split("\\.");
                Object object = shadowOf(webView()).getJavascriptInterface(target[0]);
                invoke(object, target[1], parts.length > 2 ? parts[2] : null);
                break;
            case "laya":
                laya(parts[1], parts.length > 2 ? parts[2] : null);
                break;
            case "call":
                invoke(activity, parts[1], parts.length > 2 ? parts[2] : null);
                break;
            case "click":
                click(arg);
                break;
            case "type":
                field().setText(arg);
                break;
            case "request":
                for (String url : arg.split("\\s+")) {
                    request(url);
                }
                break;
            case "go":
                // Handed to the page's client as a link the page follows; the client's return
                // value is not used.
                shadowOf(webView()).getWebViewClient().shouldOverrideUrlLoading(webView(), webRequest(arg));
                break;
            case "back":
                // The key goes to onKeyDown first; only when that does not consume it does
                // onBackPressed run, as the platform would.
                if (!activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                    activity.onBackPressed();
                }
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "stop":
                controller.stop();
                break;
            case "restart":
                controller.restart();
                break;
            case "destroy":
                controller.destroy();
                break;
            case "result":
                // Delivers result code RESULT for request code REQUEST with no Intent; "result 100
                // -1" passes 100 and -1.
                shadowOf(activity).callOnActivityResult(Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), null);
                break;
            case "wait":
                // Moves the main looper's clock on by MS milliseconds, settling on both sides, so
                // delayed posts come due.
                Host.advance(Long.parseLong(arg));
                break;
            case "screen":
                // Shows the whole screen, not the news, and leaves the saved screen alone, so the
                // next report still lists changes since the previous one.
                Host.settle();
                return new ArrayList<>(describe());
            default:
                // An unknown action returns at once, without settling.
                return Collections.singletonList("? unknown action: " + parts[0]);
        }
        // Each known action other than screen settles first, so work it posted appears in this
        // same report.
        Host.settle();
        return news();
    }

    /** The page calls a DSBridge method, as _dsbridge.call(method, {data, _dscbstub}). */
    private void dsCall(String method, String data) throws Exception {
        Object bridge = shadowOf(webView()).getJavascriptInterface("_dsbridge");
        // The callback stub is "dscb" plus the method name, so a completion shows up as a page
        // script calling, for example, dscblogin.
        String args = "{\"data\":" + data + ",\"_dscbstub\":\"dscb" + method + "\"}";
        bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, method, args);
    }

    /** The game script calls a demo.JSBridge static method. */
    private void laya(String method, String arg) throws Exception {
        Class<?> bridge = Class.forName("demo.JSBridge");
        // The first public method with that name is used, whatever its parameter count.
        for (Method m : bridge.getMethods()) {
            if (!m.getName().equals(method)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            // The first parameter's type decides how arg is converted: double, boolean, JSONArray,
            // otherwise the raw string; "laya M 0.5" on a double method passes 0.5, and a missing
            // arg there throws.
            Object value = types.length == 0 ? null : types[0] == double.class ? Double.valueOf(arg)
                    : types[0] == boolean.class ? Boolean.valueOf(arg) : types[0] == JSONArray.class ? new JSONArray(arg) : arg;
            // Invoked with no target, so only static methods work; at most one argument is passed.
            m.invoke(null, types.length == 0 ? new Object[0] : new Object[]{value});
            return;
        }
        throw new NoSuchMethodException(method);
    }

    /** Calls a public method with no argument, a String, or a View (given as null). */
    private static void invoke(Object target, String name, String arg) throws Exception {
        // The first public method of that name with at most one parameter is used; a View
        // parameter gets null, and any other gets arg, so it must accept a String.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length <= 1) {
                Class<?>[] types = m.getParameterTypes();
                m.invoke(target, types.length == 0 ? new Object[0] : new Object[]{types[0] == View.class ? null : arg});
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The web view asks its client for a file, as a page load would. */
    private void request(String url) {
        WebView web = webView();
        // A null response means the client lets the web view fetch the URL itself; only whether it
        // answered is logged, not the body.
        WebResourceResponse response = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, webRequest(url));
        log(response == null ? "web fetches from the network: " + url : "web served from the cache: " + url);
    }

    private static WebResourceRequest webRequest(String url) {
        return new WebResourceRequest() {
            // A bare GET: not the main frame, no redirect, no gesture and no headers.
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    private void click(String what) {
        // Roots come newest dialog first, so a match in the top dialog wins over one with the same
        // text beneath it.
        for (View root : roots()) {
            View view = find(root, what);
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("nothing to click: " + what);
    }

    private View find(View view, String what) {
        // A hidden view and everything under it are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches a resource entry name or the exact text of any TextView, buttons included;
        // framework ids match only when typed as "android:name".
        if (what.equals(idName(view)) || view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Web view contents are never searched; children are walked last to first, so the
        // last-added of matching siblings is found first.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private EditText field() {
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            // Takes the first EditText in tree order; visibility is not checked, so a hidden field
            // can be chosen.
            for (View view : all) {
                if (view instanceof EditText) {
                    return (EditText) view;
                }
            }
        }
        throw new IllegalStateException("no field on screen");
    }

    /** The showing dialogs, newest first, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        // Every dialog shown in the run is listed; dismissed ones are dropped, and each showing
        // one is put at the front, giving newest first.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    /** The web view the program plays its page in; the X5 stand-in's is its first child. */
    public WebView webView() {
        List<View> all = new ArrayList<>();
        // Only the activity's tree is searched, not dialogs, and the first WebView in pre-order
        // wins.
        collect(activity.getWindow().getDecorView(), all);
        for (View view : all) {
            if (view instanceof WebView) {
                return (WebView) view;
            }
        }
        throw new IllegalStateException("no web view");
    }

    /**
     * Pre-order: each parent comes before its children, and children come in index order.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /**
     * Lines written by actions themselves, such as request, that the next news hands out once and
     * then clears.
     */
    private final List<String> log = new ArrayList<>();

    private void log(String line) {
        log.add(line);
    }

    /** What happened since the last call. */
    public List<String> news() {
        // Log lines come first and are cleared, so each appears in only one report.
        List<String> out = new ArrayList<>(log);
        log.clear();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only the latest toast's text is printed, even when several were shown since the last
        // report.
        if (!fresh("toast", toasts).isEmpty()) {
            out.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String script : fresh("engine", ConchJNI.scripts)) {
            out.add("engine runs: " + script);
        }
        for (String value : fresh("engine value", ExportJavaFunction.callbacks)) {
            out.add("engine gets " + value);
        }
        if (Host.server != null) {
            // Copied, so the report reads a fixed snapshot of the server's list.
            for (String got : fresh("server", new ArrayList<>(Host.server.received))) {
                out.add("server got: " + got);
            }
        }
        for (Object got : fresh("channel", HG6kwanSDK.getInstance().extraData)) {
            out.add("channel got: " + got);
        }
        for (View root : roots()) {
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View view : all) {
                if (view instanceof WebView) {
                    ShadowWebView web = shadowOf((WebView) view);
                    // A view seen for the first time compares with "null", "null" and 0, so its
                    // first load is reported; a reload count going from 0 to 1 adds "web reloads".
                    String state = web.getLastLoadedUrl() + "\n" + web.getLastEvaluatedJavascript() + "\n" + web.getReloadInvocations();
                    String[] before = webState.getOrDefault(view, "null\nnull\n0").split("\n");
                    String[] now = state.split("\n");
                    if (!now[0].equals(before[0])) out.add("web loads: " + now[0]);
                    if (!now[1].equals(before[1])) out.add("web runs script: " + now[1]);
                    if (!now[2].equals(before[2])) out.add("web reloads");
                    webState.put((WebView) view, state);
                }
            }
        }
        Intent started;
        // Drains Robolectric's queue of started intents, so each one is reported once.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            out.add("activity started: " + started);
        }
        // put returns null only the first time, so finishing is reported once per session.
        if (activity.isFinishing() && seen.put("finished", 1) == null) {
            out.add("activity finished");
        }
        // Screen lines are diffed as sets: lines that left become "screen gone", new ones
        // "screen", and a changed text shows as one of each.
        Set<String> now = describe();
        for (String line : screen) {
            if (!now.contains(line)) {
                out.add("screen gone: " + line);
            }
        }
        for (String line : now) {
            if (!screen.contains(line)) {
                out.add("screen: " + line);
            }
        }
        screen = now;
        return out;
    }

    /**
     * Gives the entries past the count reported last time and saves the new size; with 2 seen and
     * 5 now, entries 2 to 4 come back. If the list shrank, nothing is given and the smaller size
     * is saved. The result is a view of the list, not a copy.
     */
    private <T> List<T> fresh(String kind, List<T> all) {
        int from = seen.getOrDefault(kind, 0);
        seen.put(kind, all.size());
        return from >= all.size() ? Collections.emptyList() : all.subList(from, all.size());
    }

    /** The visible state: each dialog's title, texts, fields and buttons, and the activity's views. */
    public Set<String> describe() {
        Set<String> lines = new LinkedHashSet<>();
        List<Dialog> dialogs = dialogs();
        for (View root : roots()) {
            // Set to "dialog " when this root is a showing dialog's decor view, matched by
            // identity, so that dialog's lines carry the prefix.
            String where = "";
            for (Dialog dialog : dialogs) {
                if (dialog.getWindow().getDecorView() == root) {
                    where = "dialog ";
                    lines.add("dialog " + dialog.getClass().getSimpleName() + " showing");
                }
            }
            List<View> all = new ArrayList<>();
            collect(root, all);
            for (View view : all) {
                // isShown needs the view and all its ancestors to be visible, so views inside
                // hidden groups are left out.
                if (!view.isShown()) {
                    continue;
                }
                // Framework ids are left out of the line; the app's own ids prefix it.
                String name = idName(view) == null || idName(view).startsWith("android:") ? "" : idName(view) + " ";
                // EditText and Button are tested before TextView because both are TextViews.
                if (view instanceof EditText) {
                    lines.add(where + name + "field \"" + ((EditText) view).getHint() + "\": " + ((EditText) view).getText());
                } else if (view instanceof Button) {
                    lines.add(where + name + "button \"" + ((Button) view).getText() + "\"");
                } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                    // The colour drops alpha: 0xFF336699 prints as #336699. Empty texts are
                    // skipped.
                    lines.add(where + name + "text \"" + ((TextView) view).getText() + "\" "
                            + String.format("#%06X", ((TextView) view).getCurrentTextColor() & 0xFFFFFF));
                } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                    // A drawable made from a resource gives its entry name; one with id 0 prints
                    // "image set".
                    int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                    lines.add(where + name + "image " + (res > 0 ? activity.getResources().getResourceEntryName(res) : "set"));
                }
            }
        }
        return lines;
    }

    private String idName(View view) {
        // NO_ID is -1, so the second test already covers it; ids of 0 or below name no resource.
        if (view.getId() == View.NO_ID || view.getId() <= 0) {
            return null;
        }
        try {
            // An id with no resource entry throws and counts as no name; framework ids get the
            // "android:" prefix so describe can drop them and click can still match them.
            String name = activity.getResources().getResourceEntryName(view.getId());
            return activity.getResources().getResourcePackageName(view.getId()).equals("android") ? "android:" + name : name;
        } catch (Exception e) {
            return null;
        }
    }
}
