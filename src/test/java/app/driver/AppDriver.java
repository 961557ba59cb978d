package app.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the launcher activity of the manifest under Robolectric and drives it with commands read
 * from stdin (or the file named by -Ddriver.input): tap ID|TEXT (tap ID N: the Nth shown one), type ID TEXT, back, screen, shot FILE, quit,
 * start CLASS [key=value ...] (the intent Android would send to a screen that nothing in the app starts),
 * push KEY=VALUE ... (a push notification, handed to the app's OneSignal handlers as the push service would).
 * It follows the activities that the app starts, and when the shown one finishes, goes back to the one below it.
 * After each command it prints the visible texts of the activity, the visible fragments, its open dialogs and new toasts,
 * snackbars and notifications.
 *   mvn -q -Prun test < commands.txt      (= mvn -q test -Dtest=AppDriver -DforkCount=0; in-process, real stdin)
 *   mvn -q test -Dtest=AppDriver -Ddriver.input=commands.txt   (forked surefire JVM: commands from a file)
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {PlayServicesHost.Availability.class, PlayServicesHost.FusedLocation.class, PlayServicesHost.Maps.class})
public class AppDriver {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(AppDriver.class);
    r.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  private Activity activity;
  /** The followed activities as a device's task holds them, the shown one first. */
  private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
  /** The request code an activity was started with for a result, by the one below it. */
  private final Map<Activity, Integer> asked = new HashMap<>();
  private int toastsSeen;
  /** The notifications printed (by key and text), and the snackbars that the watched windows laid out since the last step. */
  private final Set<String> notificationsSeen = new HashSet<>();
  private final List<String> snackbars = new ArrayList<>();
  private final Set<View> watched = Collections.newSetFromMap(new WeakHashMap<>()), snackbarsSeen = Collections.newSetFromMap(new WeakHashMap<>());

  // the backend replacement first, before the application is created: ApiUrls reads the setting when first used
  @org.junit.BeforeClass
  public static void startBackend() throws Exception {
    System.out.println("== backend " + backend());
  }

  /**
   * One backend for the whole JVM (ApiUrls keeps the first setting it reads): started on first use, its URL in
   * alfa.backend.url. Each later call (a test class's start) puts its state back to the seed, so that what one test
   * class changed on the server does not reach the next.
   */
  public static synchronized String backend() throws Exception {
    java.nio.file.Path seed = java.nio.file.Paths.get("stubs/backend/data.json");
    if (server == null) {  // once per Robolectric sandbox: a test class with its own @Config gets its own (and its own ApiUrls)
      server = stubs.backend.BackendServer.fromSeed(new app.crypto2.BlankKeyCipher(), seed);
      url = server.start(0);
    } else {
      com.google.gson.JsonObject state = server.state();
      new ArrayList<>(state.keySet()).forEach(state::remove);
      com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(seed), java.nio.charset.StandardCharsets.UTF_8))
          .getAsJsonObject().entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
    }
    System.setProperty("alfa.backend.url", url);  // this sandbox's server (browse reads the setting)
    return System.getProperty("alfa.backend.url");
  }

  private static stubs.backend.BackendServer server;
  private static String url;

  /** The running backend's state (tests change its settings). */
  public static com.google.gson.JsonObject backendState() { return server.state(); }

  @Test
  public void run() throws Exception {
    Context ctx = RuntimeEnvironment.getApplication();
    online(ctx);
    PlayServicesHost.device(ctx, 33.8938, 35.5018);  // Play services, location allowed, a fix in Beirut
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
    List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(launch, 0);
    if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    String name = found.get(0).activityInfo.name;
    launch.setClassName(ctx, name);
    show(launch, -1);
    printScreen();
    String input = System.getProperty("driver.input", "-");
    try (BufferedReader in = new BufferedReader(input.equals("-") ? new InputStreamReader(System.in) : new FileReader(input))) {
      for (String line; (line = in.readLine()) != null; ) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) continue;
        System.out.println("> " + line);
        String[] w = line.split("\\s+", 3);
        try {
          switch (w[0]) {
            case "tap": tap(find(line.substring(3).trim())); break;
            case "type": field(find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "pick": ((android.widget.AdapterView<?>) find(w[1])).setSelection(Integer.parseInt(w[2])); break;
            case "scroll": ((androidx.recyclerview.widget.RecyclerView) find(w[1])).scrollToPosition(Integer.parseInt(w[2])); break;  // a swipe along a list
            case "maptap":  // a user's tap on the shown Play services map at LAT LNG; a result goes back to the screen that asked
              PlayServicesHost.Maps.last().click(new com.google.android.gms.maps.model.LatLng(Double.parseDouble(w[1]), Double.parseDouble(w[2])));
              break;
            case "back": back(); break;
            case "screen": break;
            case "shot": shot(w[1]); break;
            case "start": show(intent(activity, line.substring(5).trim().split("\\s+")), -1); break;
            case "push": push(line.substring(4).trim()); break;
            case "network": network(activity, w[1].equals("on")); break;  // network off|on: the user switches data off or on
            case "nav":  // nav DESTINATION: the activity's nav host goes to a destination of its graph by id name, as a deep link would
              androidx.navigation.fragment.NavHostFragment.findNavController(((FragmentActivity) activity).getSupportFragmentManager().getPrimaryNavigationFragment())
                  .navigate(activity.getResources().getIdentifier(w[1], "id", activity.getPackageName())); break;
            case "quit": return;
            default: System.out.println("! commands: tap ID|TEXT, tap ID N, type ID TEXT, pick LIST INDEX, scroll LIST INDEX, maptap LAT LNG, back, screen, shot FILE.png, start CLASS [key=value ...], nav DESTINATION, push KEY=VALUE ..., network off|on, quit");
          }
        } catch (RuntimeException e) {
          System.out.println("! " + e);
        }
        settle();
        if (browse(activity.getWindow().getDecorView())) settle();
        printScreen();
      }
    }
  }

  private static final java.util.Map<View, String> browsed = new java.util.WeakHashMap<>();

  /**
   * Robolectric's WebView loads nothing: a page of the local backend that a web view was given (the payment gateway's) is
   * fetched here as a browser would, and its redirect goes to the web view's client (the payment page's CheckStatus).
   * True when a page was fetched.
   */
  public static boolean browse(View v) throws Exception {
    boolean fetched = false;
    if (v instanceof android.webkit.WebView) {
      android.webkit.WebView web = (android.webkit.WebView) v;
      String url = shadowOf(web).getLastLoadedUrl();
      if (url != null && url.startsWith(System.getProperty("alfa.backend.url", "-")) && !url.equals(browsed.put(web, url))) {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        java.util.Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        if (headers != null) headers.forEach(c::setRequestProperty);
        int code = c.getResponseCode();
        String location = c.getHeaderField("Location");
        c.disconnect();
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (code / 100 == 3 && location != null) {
          if (client == null || !client.shouldOverrideUrlLoading(web, location)) web.loadUrl(location);
        } else if (client != null) client.onPageFinished(web, url);
        fetched = true;
      }
      PostingWebView posting = org.robolectric.shadow.api.Shadow.extract(web);
      if (posting.postedUrl != null && posting.postedUrl.startsWith(System.getProperty("alfa.backend.url", "-"))) {
        // a form post (the payment page's): sent once, its redirect goes to the web view's client
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(posting.postedUrl).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) { out.write(posting.postedData); }
        int code = c.getResponseCode();
        String location = c.getHeaderField("Location");
        c.disconnect();
        posting.postedUrl = null;
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        if (code / 100 == 3 && location != null && (client == null || !client.shouldOverrideUrlLoading(web, location))) web.loadUrl(location);
        fetched = true;
      }
    }
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fetched |= browse(((ViewGroup) v).getChildAt(i));
    return fetched;
  }

  /**
   * Starts an activity as Android would: start CLASS [key=value ...]; a value is a string, or typed as key:int=5,
   * key:long=5, key:bool=true.
   */
  public static Activity start(Context from, String... w) throws Exception {
    return Robolectric.buildActivity(Class.forName(w[0]).asSubclass(Activity.class), intent(from, w)).setup().get();
  }

  private static Intent intent(Context from, String... w) {
    Intent intent = new Intent().setClassName(from, w[0]);
    for (int i = 1; i < w.length; i++) {
      String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
      if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
      else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
      else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
      // id names (a nav graph and its destination), as a navigation deep link's android-support-nav:controller:deepLinkIds
      else if (key.endsWith(":ids")) intent.putExtra(key.substring(0, key.length() - 4), Arrays.stream(value.split(",")).mapToInt(n -> from.getResources().getIdentifier(n, "id", from.getPackageName())).toArray());
      else intent.putExtra(key, value);
    }
    return intent;
  }

  /** Signs in through LoginActivity's screen and returns the MainActivity that it starts, with its data loaded. */
  public static Activity signIn(String number, String password) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    online(app);
    Activity login = start(app, "com.selnenia.alfa.features.authentication.LoginActivity");
    settle();
    Resources res = app.getResources();
    ((TextView) login.findViewById(res.getIdentifier("etPhoneNumber", "id", app.getPackageName()))).setText(number);
    ((TextView) login.findViewById(res.getIdentifier("etMPin", "id", app.getPackageName()))).setText(password);
    login.findViewById(res.getIdentifier("btnNext", "id", app.getPackageName())).performClick();
    settle();
    Intent main = shadowOf(login).getNextStartedActivity();
    if (main == null) throw new IllegalStateException("sign-in as " + number + " started no activity");
    Activity activity = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
    settle();
    return activity;
  }

  /** The host's network has internet (the splash checks the active network's capabilities). */
  public static void online(Context ctx) {
    android.net.ConnectivityManager cm = ctx.getSystemService(android.net.ConnectivityManager.class);
    android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  private static android.net.NetworkInfo data;

  /** Off: the host has no active network, as with data switched off; on: its network is back, with internet. */
  public static void network(Context ctx, boolean on) {
    android.net.ConnectivityManager cm = ctx.getSystemService(android.net.ConnectivityManager.class);
    if (!on && cm.getActiveNetworkInfo() != null) data = cm.getActiveNetworkInfo();
    if (!on || data != null) shadowOf(cm).setActiveNetworkInfo(on ? data : null);
    if (on) online(ctx);
  }

  /** Lets the app's network answers (other threads) come back and its delayed steps run: 5 s of app time. */
  public static void settle() throws InterruptedException {
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
      Thread.sleep(20);
    }
  }

  /** settle(), again while the app's answers are still coming (a loaded machine), at most ten times. */
  public static void settleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 11 && (i == 0 || !done.getAsBoolean()); i++) settle();
  }

  private List<View> roots() {  // open dialogs first (they are on top), then the activity window
    List<View> roots = new ArrayList<>();
    for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
    roots.add(activity.getWindow().getDecorView());
    return roots;
  }

  /** The open dialogs of the shown activity (or of no activity), the last opened last. */
  private List<Dialog> dialogs() {
    List<Dialog> open = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      Context c = d.getContext();
      while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
      if (d.isShowing() && (c == activity || !(c instanceof Activity))) open.add(d);
    }
    return open;
  }

  private View find(String key) {
    String[] row = key.split(" (?=\\d+$)");  // ID N: the Nth shown view with that id (each row of a list holds the same ids)
    if (row.length == 1 || id(row[0]) == 0) row = new String[] {key, "1"};
    int id = id(row[0]);
    int[] nth = {Integer.parseInt(row[1])};
    for (View root : roots()) {
      View v = id != 0 ? byId(root, id, nth) : null;
      if (v == null) v = byText(root, row[0]);
      if (v != null && v.isShown()) return v;
    }
    throw new IllegalArgumentException("no visible view with id or text '" + key + "'");
  }

  private int id(String name) {
    int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
  }

  /**
   * A tap lands on the view, or on its nearest clickable parent (a label inside a bottom-bar item), or on the entry of a
   * list (a dialog's choices) that holds it, which the list clicks.
   */
  private static void tap(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
      if (p.isClickable()) break;
      if (p.getParent() instanceof android.widget.AbsListView) {
        android.widget.AbsListView list = (android.widget.AbsListView) p.getParent();
        int at = list.getPositionForView(p);
        list.performItemClick(p, at, list.getItemIdAtPosition(at));
        return;
      }
    }
    clickable(v).performClick();
  }

  private static View clickable(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
      if (p.isClickable()) return p;
    return v;
  }

  /** The text field itself, or the one inside a TextInputLayout. */
  private static TextView field(View v) {
    return v instanceof com.google.android.material.textfield.TextInputLayout ? ((com.google.android.material.textfield.TextInputLayout) v).getEditText() : (TextView) v;
  }

  /** The nth[0] shown view with this id, counting nth down (a hidden loading view may hold the same id first). */
  private static View byId(View v, int id, int[] nth) {
    if (!v.isShown()) return null;
    if (v.getId() == id && --nth[0] == 0) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View hit = byId(((ViewGroup) v).getChildAt(i), id, nth);
        if (hit != null) return hit;
      }
    return null;
  }

  private static View byText(View v, String text) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().equalsIgnoreCase(text)) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View hit = byText(((ViewGroup) v).getChildAt(i), text);
        if (hit != null) return hit;
      }
    return null;
  }

  private void back() {
    List<Dialog> open = dialogs();
    if (!open.isEmpty()) { open.get(open.size() - 1).onBackPressed(); return; }
    activity.onBackPressed();
  }

  /** An activity that the app started becomes the one driven (the splash hands on to Login or Main). */
  private void follow() throws Exception {
    for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
      if (next.intent.getComponent() == null || !next.intent.getComponent().getPackageName().equals(activity.getPackageName())) {
        System.out.println("== to another app: " + next.intent.toInsecureString());  // with its whole link
        continue;
      }
      show(next.intent, next.requestCode);
    }
  }

  /**
   * The activity an intent starts goes on top of the task and is shown; the one below pauses and stops, as on a device,
   * and goes if it has finished (all go when the intent clears the task).
   */
  private void show(Intent intent, int requestCode) throws Exception {
    ActivityController<? extends Activity> below = task.peek();
    if (below != null) below.pause();
    ActivityController<? extends Activity> top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    top.setup();
    if (below != null) below.stop();
    if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) while (!task.isEmpty()) close(task.pop());
    else if (below != null && below.get().isFinishing()) close(task.pop());
    task.push(top);
    if (requestCode >= 0) asked.put(top.get(), requestCode);
    activity = top.get();
    watch(activity.getWindow().getDecorView());
    settle();
  }

  /** The shown activity has finished: the one below it comes back (with the result it asked for), and it goes. */
  private void returnBelow() throws Exception {
    ActivityController<? extends Activity> done = task.pop(), below = task.peek();
    Activity finished = done.get();
    done.pause();
    below.restart();
    if (asked.containsKey(finished))
      shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    below.resume().topActivityResumed(true);
    done.stop();
    close(done);
    activity = below.get();
    settle();
  }

  private void close(ActivityController<? extends Activity> c) {
    asked.remove(c.get());
    try { c.destroy(); } catch (RuntimeException e) { System.out.println("! " + c.get().getClass().getSimpleName() + " destroyed: " + e); }
  }

  private void printScreen() throws Exception {
    follow();
    while (activity.isFinishing() && task.size() > 1) {
      System.out.println("== " + activity.getClass().getSimpleName() + " finished");
      returnBelow();
      follow();
    }
    if (ShadowToast.shownToastCount() > toastsSeen) {
      toastsSeen = ShadowToast.shownToastCount();
      System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
    }
    snackbars.forEach(s -> System.out.println("== snackbar: " + s));
    snackbars.clear();
    // the shadow keeps the notifications in a map by tag and id: in the order they were posted, each once (OneSignal posts
    // the older ones again into its group from the fourth on), without the group's summary ("alfa: 4 new messages")
    android.service.notification.StatusBarNotification[] posted = shadowOf(activity.getSystemService(android.app.NotificationManager.class)).getActiveNotifications();
    Arrays.sort(posted, Comparator.comparingLong(android.service.notification.StatusBarNotification::getPostTime));
    for (android.service.notification.StatusBarNotification s : posted) {
      android.app.Notification n = s.getNotification();
      String shown = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
      if ((n.flags & android.app.Notification.FLAG_GROUP_SUMMARY) == 0 && notificationsSeen.add(s.getKey() + shown)) System.out.println("== notification: " + shown);
    }
    if (activity.isFinishing()) { System.out.println("== activity finished"); return; }
    StringBuilder frags = new StringBuilder();
    if (activity instanceof FragmentActivity)
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) fragments(f, frags);
    System.out.println("== " + activity.getClass().getSimpleName() + (frags.length() > 0 ? "  fragments:" + frags : ""));
    List<View> roots = roots();
    for (int i = roots.size() - 1; i >= 0; i--) {
      if (i < roots.size() - 1) System.out.println("== dialog");
      texts(roots.get(i), "  ");
      watch(roots.get(i));
    }
  }

  /** A snackbar is gone before the screen prints: its text is kept when a watched window lays it out. */
  private void watch(View root) {
    if (watched.add(root)) root.getViewTreeObserver().addOnGlobalLayoutListener(() -> snackbars(root));
  }

  private void snackbars(View v) {
    if (v instanceof com.google.android.material.snackbar.SnackbarContentLayout && snackbarsSeen.add(v))
      snackbars.add(((com.google.android.material.snackbar.SnackbarContentLayout) v).getMessageView().getText().toString());
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) snackbars(((ViewGroup) v).getChildAt(i));
  }

  /**
   * The push service's part (it can't run here): push KEY=VALUE ... makes a OneSignal notification whose title and body are
   * title= and body=, and whose additional data are the other pairs (Type, id, Service_alias; a value runs to the next
   * KEY=). As the service would, it hands it to the handler the app registered for received notifications (the manifest's
   * extension; its completion shows it), then, as the user's tap on it, to the opened handler the app registered.
   */
  private void push(String pairs) throws Exception {
    org.json.JSONObject data = new org.json.JSONObject(), payload = new org.json.JSONObject();
    for (String pair : pairs.split("\\s+(?=[\\w.]+=)")) {
      String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
      if (key.equals("title")) payload.put("title", value);
      else if (key.equals("body")) payload.put("alert", value);
      else data.put(key, value);
    }
    payload.put("custom", new org.json.JSONObject().put("i", UUID.randomUUID().toString()).put("a", data).toString());
    Context app = RuntimeEnvironment.getApplication();
    com.onesignal.OSNotification push = hidden(com.onesignal.OSNotification.class, new Class<?>[] {org.json.JSONObject.class}, payload);
    com.onesignal.OSNotificationController controller = hidden(com.onesignal.OSNotificationController.class,
        new Class<?>[] {Context.class, com.onesignal.OSNotification.class, org.json.JSONObject.class, boolean.class, boolean.class, Long.class},
        app, push, payload, false, true, System.currentTimeMillis());
    com.onesignal.OSNotificationReceivedEvent event = hidden(com.onesignal.OSNotificationReceivedEvent.class,
        new Class<?>[] {com.onesignal.OSNotificationController.class, com.onesignal.OSNotification.class}, controller, push);
    com.onesignal.OneSignal.OSRemoteNotificationReceivedHandler received = registered("remoteNotificationReceivedHandler");
    if (received != null) received.remoteNotificationReceived(app, event);
    else event.complete(push);
    settle();
    com.onesignal.OneSignal.OSNotificationOpenedHandler opened = registered("notificationOpenedHandler");
    if (opened == null) throw new IllegalStateException("the app registered no OneSignal opened handler");
    opened.notificationOpened(new com.onesignal.OSNotificationOpenedResult(push,
        new com.onesignal.OSNotificationAction(com.onesignal.OSNotificationAction.ActionType.Opened, null)));
  }

  /** One of OneSignal's package-private constructors (the SDK's own hand-over). */
  private static <T> T hidden(Class<T> type, Class<?>[] params, Object... args) throws Exception {
    java.lang.reflect.Constructor<T> c = type.getDeclaredConstructor(params);
    c.setAccessible(true);
    return c.newInstance(args);
  }

  /** A handler that the app registered with OneSignal (kept in the SDK's package-private fields). */
  @SuppressWarnings("unchecked")
  private static <T> T registered(String field) throws Exception {
    java.lang.reflect.Field f = com.onesignal.OneSignal.class.getDeclaredField(field);
    f.setAccessible(true);
    return (T) f.get(null);
  }

  private static void fragments(Fragment f, StringBuilder out) {
    if (!f.isVisible()) return;
    out.append(' ').append(f.getClass().getSimpleName());
    List<Fragment> kids = f.getChildFragmentManager().getFragments();
    if (!kids.isEmpty()) { out.append(" ["); kids.forEach(k -> fragments(k, out)); out.append(" ]"); }
  }

  private void texts(View v, String indent) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      String text = t.getText().toString();
      if (text.isEmpty() && t.getHint() != null) text = "(hint) " + t.getHint();
      if (v instanceof android.widget.CompoundButton || v instanceof android.widget.CheckedTextView)  // a switch, a check box, a list's choice
        text = ((((android.widget.Checkable) v).isChecked() ? "[on] " : "[off] ") + text).trim();
      if (!text.isEmpty()) System.out.println(indent + label(v) + ": " + text.replace('\n', ' '));
      if (t.getError() != null) System.out.println(indent + label(v) + " (error): " + t.getError());
    }
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
  }

  private String label(View v) {
    String kind = v.getClass().getSimpleName();
    if (v.getId() == View.NO_ID) return kind;
    try { return kind + "#" + activity.getResources().getResourceEntryName(v.getId()); }
    catch (RuntimeException e) { return kind; }
  }

  private void shot(String file) throws Exception {
    View decor = activity.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    decor.draw(canvas);
    List<View> roots = roots();
    for (View d : roots.subList(0, roots.size() - 1)) {   // dialogs: dim the activity, draw centred on top
      canvas.drawColor(Color.argb(128, 0, 0, 0));
      canvas.save();
      canvas.translate((bmp.getWidth() - d.getWidth()) / 2f, (bmp.getHeight() - d.getHeight()) / 2f);
      d.draw(canvas);
      canvas.restore();
    }
    try (OutputStream out = new FileOutputStream(file)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    System.out.println("wrote " + file + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
  }
}
