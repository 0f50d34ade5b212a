/*
 * Robolectric tests for PluginRunnable, which is built from three arguments and an integer kind
 * and does a different job for each kind; each test checks one or two kinds through their visible
 * effects. Helpers build the arguments: login bundles, fresh TaskSource or ReplyResult sinks whose
 * completion is asserted, and length-prefixed bundle text. Instance fields give each test its own
 * AppInstance and a CoreClient whose listener feeds events.
 */
package app.dispatch;

import static firestoreplugin.IndexManagerRequest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.EventLogger;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.FrameLayout;
import appcore.AppInstance;
import com.google.firebase.messaging.FirebaseMessaging;
import configfetch.ConfigSnapshot;
import configservice.*;
import corebridge.*;
import crashreport.*;
import firestoreapi.*;
import firestorecore.*;
import firestoreplugin.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import localstore.LocalDataStore;
import login.*;
import messagingplugin.MessagingBridge;
import model.DocKey;
import mutation.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import pluginsupport.PairedCallback;
import tasks.*;
import webviewbridge.*;

@RunWith(RobolectricTestRunner.class)
public class PluginRunnableTest {
    /**
     * Runs the given kind and expects a NullPointerException whose message ends with a space and
     * the parameter name, the shape NullChecks.checkParameter produces.
     */
    static void assertNamesNull(String name, Object first, Object second, Object third, int kind) {
        Exception e = assertThrows(NullPointerException.class, () -> new PluginRunnable(first, second, third, kind).run());
        assertTrue(e.getMessage().endsWith(" " + name));
    }

    @Test
    public void kind0EndsTransitionAndCompletesOperationOnLastEffect() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        View view = new View(activity);
        container.addView(view);
        // Starting a transition before removeView keeps the removed view parented to the
        // container, so the later null parent shows that kind 0 ended the transition.
        container.startViewTransition(view);
        container.removeView(view);
        EffectOperation operation = new EffectOperation(new UiFragment());
        AnimationEffect first = new AnimationEffect(operation);
        AnimationEffect second = new AnimationEffect(operation);
        new PluginRunnable(container, view, first, 0).run();
        assertNull(view.getParent());
        // Both effects share one operation: running the first leaves it incomplete, and only
        // running the second completes it.
        assertFalse(operation.complete);
        new PluginRunnable(container, view, second, 0).run();
        assertTrue(operation.complete);
        assertNamesNull("$container", null, view, first, 0);
    }

    @Test
    public void kind1ChecksFragmentsAndSharedElements() {
        EffectOperation in = new EffectOperation(new UiFragment());
        EffectOperation none = new EffectOperation(null);
        TransitionEffect effect = new TransitionEffect(new collections.ElementMap());
        // Kind 1 needs a fragment on both operations and a shared-element map on the effect; each
        // missing piece is reported under its own name.
        new PluginRunnable(in, in, effect, 1).run();
        assertNamesNull("inFragment", none, in, effect, 1);
        assertNamesNull("outFragment", in, none, effect, 1);
        assertNamesNull("sharedElements", in, in, new TransitionEffect(null), 1);
    }

    @Test
    public void kind2ReadsKeyViewBoundsOnScreen() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        View key = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        params.setMargins(10, 20, 0, 0);
        parent.addView(key, params);
        activity.setContentView(parent);
        // Idling the main looper lets layout run, so the key view has its final on-screen
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        int[] origin = new int[2];
        parent.getLocationOnScreen(origin);
        Rect rect = new Rect();
        new PluginRunnable(new EpicenterTransition(), key, rect, 2).run();
        // Margins 10 and 20 with the 100 by 50 size give left origin+10, top origin+20, right
        // origin+110 and bottom origin+70, the key view's screen bounds.
        assertEquals(new Rect(origin[0] + 10, origin[1] + 20, origin[0] + 110, origin[1] + 70), rect);
    }

    /**
     * Builds a bundle from alternating key and value strings, so values must come in pairs, then
     * runs the handler under kind.
     */
    static LoginRequest login(Object handler, int kind, String... values) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < values.length; i += 2) {
            bundle.putString(values[i], values[i + 1]);
        }
        LoginRequest request = new LoginRequest();
        new PluginRunnable(handler, request, bundle, kind).run();
        return request;
    }

    @Test
    public void kind3FinishesWithTokenOrError() {
        BrowserLoginHandler handler = new BrowserLoginHandler();
        assertEquals("t1", login(handler, 3, "access_token", "t1").accessToken);
        // When error is present it wins over a token in the same bundle: the token stays null and
        // error_message becomes the message.
        LoginRequest denied = login(handler, 3, "error", "denied", "error_message", "User denied", "access_token", "t");
        assertEquals(Arrays.asList(null, "User denied"), Arrays.asList(denied.accessToken, denied.errorMessage));
        // Without error_message, the error value itself becomes the message.
        assertEquals("denied", login(handler, 3, "error", "denied").errorMessage);
    }

    @Test
    public void kind4FinishesWithTokenOrError() {
        WebLoginHandler handler = new WebLoginHandler();
        assertEquals("t2", login(handler, 4, "access_token", "t2").accessToken);
        // error_code makes checkExtras throw ServiceException. With no error_message,
        // RequestError.errorMessage falls back to the type, so both type and message read
        // OAuthException, and the token is left null.
        LoginRequest failed = login(handler, 4, "error_type", "OAuthException", "error_code", "190", "access_token", "t");
        assertEquals(Arrays.asList("OAuthException", "OAuthException", "190", null),
                Arrays.asList(failed.errorType, failed.errorMessage, failed.errorCode, failed.accessToken));
        // An empty bundle makes handleResult throw SdkException, whose text becomes errorMessage
        // while type and code stay null.
        LoginRequest empty = login(handler, 4);
        assertEquals(Arrays.asList(null, "No access token in the login result", null),
                Arrays.asList(empty.errorType, empty.errorMessage, empty.errorCode));
    }

    @Test
    public void kind5PersistsEventOnlyInOpenSessionOutsideUncaughtHandling() throws Exception {
        File folder = Files.createTempDirectory("crash").toFile();
        CrashController controller = new CrashController(new reportwriting.EventPersister(folder));
        CrashCore core = new CrashCore(controller);
        controller.sessionId = "s1";
        // Timestamps are whole seconds, so the stored value must lie between the seconds read
        // before and after the run.
        long before = System.currentTimeMillis() / 1000;
        new PluginRunnable(core, new IOException("disk full"), Map.of("user", "ann"), 5).run();
        JSONObject event = new JSONObject(Files.readString(new File(folder, "s1").listFiles()[0].toPath()));
        long seconds = event.getLong("timestamp");
        assertTrue(seconds >= before && seconds <= System.currentTimeMillis() / 1000);
        assertEquals("error java.io.IOException disk full ann " + Thread.currentThread().getName(),
                String.join(" ", event.getString("type"), event.getString("exception"), event.getString("message"),
                        event.getJSONObject("customKeys").getString("user"), event.getString("thread")));
        // While the uncaught handler is marked as handling, the second event is not written.
        controller.uncaughtHandler = new UncaughtHandler();
        controller.uncaughtHandler.handling.set(true);
        new PluginRunnable(core, new IOException(), Map.of(), 5).run();
        controller.uncaughtHandler = null;
        // With no session the third event is dropped, and a log line says no session was open.
        controller.sessionId = null;
        new PluginRunnable(core, new IOException(), Map.of(), 5).run();
        assertEquals("[s1] 1", Arrays.toString(folder.list()) + " " + new File(folder, "s1").list().length);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg.contains("no session was open"));
    }

    /**
     * JUnit makes a new instance per test, so each test has its own app.
     */
    final AppInstance app = new AppInstance("app", new AppOptionsData());

    /**
     * Runs kind with a fresh TaskSource as the third argument and returns that source.
     */
    static TaskSource run(Object first, Object second, int kind) {
        TaskSource source = new TaskSource();
        new PluginRunnable(first, second, source, kind).run();
        return source;
    }

    /**
     * Runs kind 11 with an executor that runs each command at once, and returns the outer task's
     * exception.
     */
    static Exception failure(Callable<PendingTask> callable) {
        return run(callable, (java.util.concurrent.Executor) Runnable::run, 11).task.exception;
    }

    @Test
    public void kind11ForwardsTaskOutcomeThroughExecutor() {
        List<Runnable> queued = new ArrayList<>();
        TaskSource inner = new TaskSource();
        TaskSource outer = run((Callable<PendingTask>) () -> inner.task, (java.util.concurrent.Executor) queued::add, 11);
        // Completing the inner task is not enough: the outer task finishes only when the runnable
        // handed to the executor is run.
        inner.setResult("done");
        assertFalse(outer.task.done);
        queued.get(0).run();
        assertEquals("done", outer.task.result);
        Exception error = new Exception();
        // A failed inner task and a callable that throws both pass the very same Exception object
        // through.
        assertSame(error, failure(() -> {
            TaskSource failed = new TaskSource();
            failed.setException(error);
            return failed.task;
        }));
        assertSame(error, failure(() -> {
            throw error;
        }));
        // A thrown Error does not escape; the outer task fails with an exception carrying a fixed
        // message.
        assertEquals("Unhandled throwable in callTask.", failure(() -> {
            throw new AssertionError();
        }).getMessage());
    }

    @Test
    public void kind17DescribesAppOrFailsWhenDeleted() {
        app.options.apiKey = "key";
        app.dataCollectionEnabled = false;
        // The description copies the name, API key and data collection flag, with empty
        // pluginConstants.
        InitializedApp initialized = (InitializedApp) run(new CorePlugin(), app, 17).task.result;
        assertEquals(Arrays.asList("app", "key", false, Map.of()), Arrays.asList(initialized.name,
                initialized.options.apiKey, initialized.dataCollectionEnabled, initialized.pluginConstants));
        // Once the app is deleted, the task fails with IllegalStateException instead.
        app.deleted = true;
        assertTrue(run(new CorePlugin(), app, 17).task.exception instanceof IllegalStateException);
    }

    @Test
    public void kind18PairsPluginWithApp() {
        MessagingBridge plugin = new MessagingBridge();
        TaskSource source = new TaskSource();
        // Here the TaskSource is the second argument and the app the third; the result is the
        // plugin paired with the app.
        new PluginRunnable(plugin, source, app, 18).run();
        assertEquals(new PairedCallback(plugin, app), source.task.result);
    }

    @Test
    public void kind14HandlesTokenAndMessageAndAlwaysCompletes() {
        messagingservice.IntentWorkService service = new messagingservice.IntentWorkService();
        run(service, new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t1"), 14);
        run(service, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("body", "hi"), 14);
        assertEquals("t1 hi", service.token + " " + service.messages.get(0).getString("body"));
        TaskSource source = new TaskSource();
        // A null intent makes the run throw, yet the task still ends up done.
        assertThrows(NullPointerException.class, () -> new PluginRunnable(service, null, source, 14).run());
        assertTrue(source.task.done);
    }

    @Test
    public void kind24SetsAutoInitOrFailsWithoutArgument() {
        MessagingBridge bridge = new MessagingBridge();
        // With enabled set to false, auto-init is switched off and the result pairs the bridge
        // with the messaging singleton.
        assertEquals(new PairedCallback(bridge, FirebaseMessaging.getInstance()), run(bridge, Map.of("enabled", false), 24).task.result);
        assertFalse(FirebaseMessaging.getInstance().autoInitEnabled);
        // Without the enabled key the task fails with NullPointerException instead of the run
        // throwing.
        assertTrue(run(bridge, Map.of(), 24).task.exception instanceof NullPointerException);
    }

    /**
     * The tests write through one call and read through another, so they expect the same instance
     * each time.
     */
    ConfigInstance config() {
        return ((ConfigComponent) app.getComponent(ConfigComponent.class)).getDefault();
    }

    @Test
    public void kind19DescribesSettingsAndParameters() {
        config().defaults.putAll(Map.of("color", "red", "size", "1"));
        // size has both a default and an activated value, so it reports source remote and value 2;
        // color has only a default.
        config().activated.put("size", "2");
        Map result = (Map) run(new configplugin.RemoteConfigBridge(), app, 19).task.result;
        Map<String, Map> parameters = (Map) result.get("parameters");
        // Values come back as byte arrays, hence the String conversion; fetchTimeout is the long
        // 60.
        assertEquals(Arrays.asList(60L, "remote", "2", "default"), Arrays.asList(result.get("fetchTimeout"),
                parameters.get("size").get("source"), new String((byte[]) parameters.get("size").get("value")),
                parameters.get("color").get("source")));
    }

    @Test
    public void kind20SetsSupportedSignalsAsText() {
        config().customSignals.put("gone", "old");
        Map<String, Object> signals = new HashMap<>(Map.of("s", "x", "l", 42L, "i", 7, "d", 1.5, "b", true));
        // A null value removes the previously set signal gone.
        signals.put("gone", null);
        assertTrue(run(signals, config(), 20).task.done);
        // Strings and numbers are stored as text, so 42L becomes "42", 7 becomes "7" and 1.5
        // becomes "1.5"; the boolean b is not stored.
        assertEquals(Map.of("s", "x", "l", "42", "i", "7", "d", "1.5"), config().customSignals);
    }

    @Test
    public void kind15LogsEachPersonalizationChoiceOnce() throws Exception {
        deferred.LazyProvider<EventLogger> provider = new deferred.LazyProvider<>();
        PersonalizationListener listener = new PersonalizationListener(new analyticsbridge.Personalization(provider));
        JSONObject configs = new JSONObject("{\"arm\":\"blue\",\"plain\":\"x\"}");
        ConfigSnapshot snapshot = new ConfigSnapshot(configs, new JSONObject("{\"arm\":{\"choiceId\":\"c1\"},\"plain\":{}}"));
        new PluginRunnable(listener, "arm", snapshot, 15).run();
        EventLogger logger = new EventLogger();
        provider.provide(logger);
        // Neither plain, whose metadata has no choiceId, nor arm with empty metadata adds events.
        new PluginRunnable(listener, "plain", snapshot, 15).run();
        new PluginRunnable(listener, "arm", new ConfigSnapshot(configs, new JSONObject()), 15).run();
        new PluginRunnable(listener, "arm", snapshot, 15).run();
        new PluginRunnable(listener, "arm", snapshot, 15).run();
        // All five runs together give just two events, one pair for choice c1, so the repeated arm
        // run logs nothing new.
        assertEquals(2, logger.events.size());
        Bundle assignment = (Bundle) logger.events.get(0)[2];
        // The first event carries the arm's key, value and an arm_index of -1; the second carries
        // c1 as _fpid.
        assertEquals("personalization_assignment arm blue -1 _fpc c1", String.join(" ", (String) logger.events.get(0)[1],
                assignment.getString("arm_key"), assignment.getString("arm_value"), "" + assignment.getInt("arm_index"),
                (String) logger.events.get(1)[1], ((Bundle) logger.events.get(1)[2]).getString("_fpid")));
    }

    @Test
    public void kind16SynthesizesKeyUp() {
        List<Map<String, Object>> sent = new ArrayList<>();
        keyboard.KeyEventResponder responder = new keyboard.KeyEventResponder(sent::add);
        // Physical key 5 is recorded as pressed with logical key 6, so kind 16 emits a synthesized
        // up for it and clears the record.
        responder.pressedKeys.put(5L, 6L);
        KeyEvent event = new KeyEvent(1000, 2000, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A, 0);
        new PluginRunnable(responder, new keydata.KeyCodes(5, 6), event, 16).run();
        // The timestamp is the event time 2000, not the down time 1000.
        assertEquals(List.of(Map.of("type", "up", "timestamp", 2000L, "physicalKey", 5L, "logicalKey", 6L,
                "synthesized", true)), sent);
        assertTrue(responder.pressedKeys.isEmpty());
    }

    @Test
    public void kind25AndDefaultSendRequestToDart() {
        List<Object> messages = new ArrayList<>();
        WebViewCallbacks callbacks = new WebViewCallbacks((message, reply) -> messages.add(message));
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://a.test"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        CompatWebViewClient compat = new CompatWebViewClient(callbacks);
        PlatformWebViewClient platform = new PlatformWebViewClient(callbacks);
        new PluginRunnable(compat, webView, request, 25).run();
        // Kind 25 with the compat client and kind 12 with the platform client each send one
        // message: the client, the web view, and a map of the request's URL, method, main-frame
        // and gesture flags and headers.
        new PluginRunnable(platform, webView, request, 12).run();
        Map<String, Object> data = Map.of("url", "https://a.test", "method", "GET", "isForMainFrame", true,
                "hasGesture", false, "requestHeaders", Map.of());
        assertEquals(List.of(List.of(compat, webView, data), List.of(platform, webView, data)), messages);
    }

    final List<Object> events = new ArrayList<>();
    final CoreClient client = new CoreClient();

    {
        // Instance initializer: the client's first listener records each delivered value in
        // events, which several tests compare.
        client.listeners.add(new MutableEventListener((value, error) -> events.add(value)));
    }

    @Test
    public void kind6PassesEventsUnlessMuted() {
        StoreError error = new StoreError("failed", ErrorCode.INVALID_ARGUMENT, null);
        MutableEventListener listener = new MutableEventListener((value, e) -> events.addAll(Arrays.asList(value, e)));
        new PluginRunnable(listener, "snapshot", error, 6).run();
        listener.muted = true;
        // Once muted, the listener's callback is skipped, so events holds only the first value and
        // error.
        new PluginRunnable(listener, "dropped", error, 6).run();
        assertEquals(Arrays.asList("snapshot", error), events);
    }

    @Test
    public void kind9WritesLocallyNotifiesAndCompletesOnAcknowledgement() {
        DocKey a = new DocKey("r/a");
        DocKey missing = new DocKey("r/missing");
        // The second mutation requires an existing document; r/missing has none, so it stays
        // absent, though its key still appears in the change map with null.
        List<DocumentMutation> mutations = List.of(new DocumentMutation(a, WritePrecondition.NONE, Map.of("n", 1), null),
                new DocumentMutation(missing, WritePrecondition.exists(true), Map.of("n", 2), null));
        TaskSource source = new TaskSource();
        new PluginRunnable(client, mutations, source, 9).run();
        Map<DocKey, Object> changes = new HashMap<>(Map.of(a, Map.of("n", 1)));
        changes.put(missing, null);
        assertEquals(List.of(changes), events);
        assertEquals(Map.of(a, Map.of("n", 1)), client.localStore.documents);
        assertTrue(source.task.done);
        client.syncEngine.callback = null;
        // With the sync engine's callback cleared, a new write throws IllegalStateException from
        // run.
        assertThrows(IllegalStateException.class, () -> new PluginRunnable(client, mutations, source, 9).run());
    }

    @Test
    public void kind10AllocatesTargetIdsInStepsOfTwo() {
        LocalDataStore store = client.localStore;
        // One persistence task runs before any target is allocated; the new target then has
        // sequence number 1.
        store.persistence.runTask(() -> { }, "first");
        holders.TargetHolder holder = new holders.TargetHolder();
        holders.TargetHolder next = new holders.TargetHolder();
        new PluginRunnable(store, holder, new QueryTarget("r", null, null, null, -1, null, null), 10).run();
        new PluginRunnable(store, next, null, 10).run();
        // Target ids go 2 then 4, even for a null query target; the first is kept in the target
        // cache under its id.
        assertEquals(Arrays.asList(2, 4, 1L, localstore.TargetPurpose.LISTEN, "r"), Arrays.asList(holder.targetId,
                next.targetId, holder.targetData.sequenceNumber(), holder.targetData.purpose(), holder.targetData.target().path));
        assertSame(holder.targetData, store.targetCache.targets.get(2));
    }

    /**
     * Prefixes a JSON element with its character count, the framing the bundle text below uses.
     */
    static String element(String json) {
        return json.length() + json;
    }

    /**
     * Builds bundle text: metadata, a named query with limit 2 and type LAST, document metadata,
     * then documents r/a and r/b.
     */
    static String bundle() {
        String document = "{\"document\":{\"name\":\"p/documents/r/";
        String rest = element("{\"namedQuery\":{\"name\":\"latest\",\"bundledQuery\":{\"parent\":\"p/documents\","
                + "\"structuredQuery\":{\"from\":[{\"collectionId\":\"r\"}],\"limit\":2},\"limitType\":\"LAST\"}}}")
                + element("{\"documentMetadata\":{}}")
                + element(document + "a\",\"fields\":{\"n\":{\"integerValue\":\"5\"}}}}")
                + element(document + "b\",\"fields\":{\"x\":{\"doubleValue\":1.5}}}}");
        String metadata = "";
        // totalBytes must include the metadata element's own length, which depends on the digits
        // of totalBytes. Pass one counts only rest, pass two adds the first element's length, and
        // pass three recomputes with that number.
        for (int i = 0; i < 3; i++) {
            metadata = element("{\"metadata\":{\"id\":\"b1\",\"createTime\":\"2026-01-01T00:00:00Z\","
                    + "\"totalDocuments\":2,\"totalBytes\":" + (metadata.length() + rest.length()) + "}}");
        }
        return metadata + rest;
    }

    /**
     * Runs kind 7 on a reader whose close is recorded, logging documentsLoaded for state 2 and -1
     * otherwise.
     */
    BundleLoadTask load(String text, List<Integer> loaded) {
        boolean[] closed = {false};
        BundleLoadTask task = new BundleLoadTask() {
            @Override
            public void updateProgress(BundleProgress progress) {
                loaded.add(progress.state() == 2 ? progress.documentsLoaded() : -1);
            }
        };
        new PluginRunnable(client, new bundle.BundleStreamReader(new ByteArrayInputStream(text.getBytes()) {
            @Override
            public void close() {
                closed[0] = true;
            }
        }), task, 7).run();
        assertTrue(closed[0]);
        return task;
    }

    @Test
    public void kind7LoadsBundleOnceAndKind8FindsItsNamedQuery() {
        List<Integer> loaded = new ArrayList<>();
        String text = bundle();
        BundleProgress done = (BundleProgress) load(text, loaded).result;
        assertEquals(Arrays.asList(2, 2, (long) text.length(), 3),
                Arrays.asList(done.documentsLoaded(), done.totalDocuments(), done.bytesLoaded(), done.state()));
        // Progress was reported at 0, 1 and 2 loaded documents, each with state 2.
        assertEquals(List.of(0, 1, 2), loaded);
        // The integerValue text 5 is stored as the long 5 and the doubleValue as 1.5.
        Map<DocKey, Object> documents = Map.of(new DocKey("r/a"), Map.of("n", 5L), new DocKey("r/b"), Map.of("x", 1.5));
        assertEquals(documents, client.localStore.documents);
        assertEquals(List.of(documents), events);
        // Loading the same bundle again ends with state 3 but reports no further progress.
        assertEquals(3, ((BundleProgress) load(text, loaded).result).state());
        assertEquals(3, loaded.size());
        // Text that does not parse as a bundle fails the task with a StoreError of code
        // INVALID_ARGUMENT.
        StoreError error = (StoreError) load("12{not a bundle", loaded).exception;
        assertEquals(Arrays.asList("Bundle failed to load", ErrorCode.INVALID_ARGUMENT), Arrays.asList(error.getMessage(), error.code));

        TaskSource found = new TaskSource();
        TaskSource unknown = new TaskSource();
        // The named query from the bundle is found by name; an unknown name completes with a null
        // result rather than failing.
        new PluginRunnable(client, "latest", found, 8).run();
        new PluginRunnable(client, "other", unknown, 8).run();
        CoreQuery query = (CoreQuery) found.task.result;
        assertEquals(Arrays.asList("r", 2L, "LAST"), Arrays.asList(query.path, query.limit, query.limitType));
        assertTrue(unknown.task.done && unknown.task.result == null);
    }

    /**
     * Runs kind with a fresh ReplyResult, asserts a reply was sent, and returns it.
     */
    static ReplyResult reply(Object appRef, Object argument, int kind) {
        ReplyResult result = new ReplyResult();
        new PluginRunnable(appRef, argument, result, kind).run();
        assertTrue(result.replied);
        return result;
    }

    static WriteOperation write(int type, String path, Map data, SetOptionsData options) {
        return new WriteOperation(type, path, data, options);
    }

    @Test
    public void kind21CommitsWritesOrRepliesWithError() {
        FirestoreAppRef app = new FirestoreAppRef("writes", new StoreSettings());
        SetOptionsData overwrite = new SetOptionsData(null, null);
        // The batch leaves only r/a = {a:9,b:3,c:4,d:0}: the field list [[a]] limits the third
        // write to a, so c keeps 4 instead of 5. The type 2 write on r/a adds d while the one on
        // r/missing creates nothing, and r/b is created and then removed by the type 4 write.
        assertNull(reply(app, List.of(write(3, "r/a", Map.of("a", 1, "b", 2), overwrite),
                write(3, "r/a", Map.of("b", 3, "c", 4), new SetOptionsData(true, null)),
                write(3, "r/a", Map.of("a", 9, "c", 5), new SetOptionsData(false, List.of(List.of("a")))),
                write(2, "r/a", Map.of("d", 0), null),
                write(2, "r/missing", Map.of("d", 0), null),
                write(3, "r/b", Map.of(), overwrite),
                write(4, "r/b", null, null)), 21).error);
        LocalDataStore store = FirestoreLookup.instanceFor(app).clientProvider.client.localStore;
        assertEquals(Map.of(new DocKey("r/a"), Map.of("a", 9, "b", 3, "c", 4, "d", 0)), store.documents);
        // Noted so the later calls can be shown to commit no batch.
        int nextBatch = store.nextBatchId;
        // A type 0 write without data makes the reply carry a NullPointerException.
        assertTrue(reply(app, List.of(write(3, "r/c", Map.of(), overwrite),
                write(0, "r/d", null, null)), 21).error instanceof NullPointerException);
        assertTrue(reply(app, List.of(write(3, "r/c", Map.of(), null)), 21).error instanceof NullPointerException);
        assertNull(reply(app, List.of(), 21).error);
        assertEquals(nextBatch, store.nextBatchId);
    }

    @Test
    public void kind22ConfiguresIndexesOrRepliesWithError() {
        FirestoreAppRef app = new FirestoreAppRef("indexes", new StoreSettings());
        assertNull(reply(app, "{\"indexes\":[{\"collectionGroup\":\"r\",\"fields\":[{\"fieldPath\":\"n\","
                + "\"order\":\"ASCENDING\"}]}]}", 22).error);
        // Each index becomes a map of its collection group and a map from field path to order.
        assertEquals(List.of(Map.of("collectionGroup", "r", "fields", Map.of("n", "ASCENDING"))),
                FirestoreLookup.instanceFor(app).clientProvider.client.indexes);
        // JSON without an indexes array replies with an error.
        assertNotNull(reply(app, "{\"fields\":[]}", 22).error);
    }

    @Test
    public void kind23ManagesIndexesOnlyWithPersistentCache() {
        StoreSettings settings = new StoreSettings();
        settings.cacheConfig = new PersistentCacheConfig();
        FirestoreAppRef app = new FirestoreAppRef("persistent", settings);
        reply(app, ENABLE_INDEX_AUTO_CREATION, 23);
        CoreClient persistent = FirestoreLookup.instanceFor(app).clientProvider.client;
        boolean enabled = persistent.indexAutoCreation;
        // An extra index entry lets the delete-all request be seen emptying the list.
        persistent.indexes.add(Map.of());
        reply(app, DELETE_ALL_INDEXES, 23);
        reply(app, DISABLE_INDEX_AUTO_CREATION, 23);
        assertEquals(List.of(true, false, true), List.of(enabled, persistent.indexAutoCreation, persistent.indexes.isEmpty()));

        settings = new StoreSettings();
        settings.cacheConfig = new CacheConfig();
        app = new FirestoreAppRef("memory", settings);
        // With a memory cache, enabling replies without error but leaves auto-creation off and
        // logs that it is not available.
        assertNull(reply(app, ENABLE_INDEX_AUTO_CREATION, 23).error);
        assertFalse(FirestoreLookup.instanceFor(app).clientProvider.client.indexAutoCreation);
        assertTrue(ShadowLog.getLogsForTag("FlutterFirestorePlugin").get(0).msg.contains("not available"));
    }
}
