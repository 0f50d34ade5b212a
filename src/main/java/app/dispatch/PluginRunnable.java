/*
 * Runs one of many unrelated deferred operations, chosen by the integer kind, on three untyped
 * objects captured at construction. The operations include view transition completion, login
 * result handling, non-fatal crash persistence, Firestore bundle loading, query lookup, local
 * writes and batch commits, task forwarding, Remote Config and Messaging calls, key event
 * synthesis and WebView request forwarding. The constructor stores the objects and run() casts
 * them back to the types its case expects, so callers must pass objects matching that kind or the
 * cast throws a ClassCastException. Apart from the three payload fields nothing is shared between
 * cases, and most task-based cases report their outcome through the passed task source or result
 * object rather than by throwing.
 */
package app.dispatch;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * All four fields are final and set once in the constructor, so an instance can be built on one
 * thread and handed to a handler or executor to run later; the objects they point to may still
 * change.
 */
public final class PluginRunnable implements Runnable {
    // selects which of the captured operations run() performs
    public final int kind;
    /**
     * The type and role of this slot, and of second and third, depend entirely on kind; for
     * example kind 7 expects a core client, a bundle reader and a load task in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * No validation happens here; a kind without its own case in run() falls through to the
     * WebView default branch.
     */
    public PluginRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Serves kind 23: looks up the Firestore instance for the app reference, lazily creates its
     * persistent-cache index manager when the settings allow it, applies the requested action, and
     * always answers success(null), even when no manager could be made.
     */
    private void applyIndexManagerAction() {
        firestoreplugin.FirestoreAppRef appRef = (firestoreplugin.FirestoreAppRef) this.first;
        firestoreplugin.IndexManagerRequest request = (firestoreplugin.IndexManagerRequest) this.second;
        firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) this.third;
        FirebaseFirestore firestore = firestoreplugin.FirestoreLookup.instanceFor(appRef);
        clientsupport.ClientProvider clientProvider = firestore.clientProvider;
        // The client provider is made ready first, and the same provider is later handed to the
        // new index manager handle and locked when auto-creation is switched on.
        clientProvider.ensureClient();
        // the index manager is only created for a persistent cache
        if (firestore.indexManager == null) {
            firestoreapi.StoreSettings settings = firestore.settings;
            firestoreapi.CacheConfig cacheConfig = settings.cacheConfig;
            // With no cache config the legacy persistenceEnabled flag decides; with a config only
            // a PersistentCacheConfig qualifies. For example a null config with persistence
            // enabled creates the manager, while a non-persistent config leaves it null.
            if ((cacheConfig != null ? cacheConfig instanceof firestoreapi.PersistentCacheConfig : settings.persistenceEnabled)
                    || cacheConfig instanceof firestoreapi.PersistentCacheConfig) {
                firestore.indexManager = new indexing.IndexManagerHandle(19, clientProvider);
            }
        }
        indexing.IndexManagerHandle indexManager = firestore.indexManager;
        if (indexManager != null) {
            // Ordinal 0 enables automatic index creation, 1 disables it and 2 deletes all indexes;
            // any other ordinal does nothing but still reports success.
            int ordinal = request.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        indexManager.deleteAllIndexes();
                    }
                } else {
                    indexManager.disableIndexCreation();
                }
            } else {
                clientsupport.ClientProvider provider = indexManager.clientProvider;
                // Locking the provider keeps ensureClient and the read of provider.client
                // together, so no other code holding the same lock can act between making the
                // client ready and using it.
                synchronized (provider) {
                    provider.ensureClient();
                    provider.client.setIndexAutoCreation(true);
                }
            }
        } else {
            // Without a persistent cache this is only logged at debug level; the caller still
            // receives success below.
            Log.d("FlutterFirestorePlugin", "`PersistentCacheIndexManager` is not available.");
        }
        result.success(null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts first, second and third to the types it needs and returns on its own; no
        // case falls through to another.
        switch (this.kind) {
            case 0: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                AnimationEffect effect = (AnimationEffect) this.third;
                // The checks guard the container and the effect; the view itself is not checked
                // before being passed on.
                support.NullChecks.checkParameter(viewGroup, "$container");
                support.NullChecks.checkParameter(effect, "this$0");
                // The container stops holding the view for its transition before the effect is
                // reported complete to the operation that owns it.
                viewGroup.endViewTransition(view);
                effect.animationInfo.operation.completeEffect(effect);
                return;
            }
            case 1: {
                EffectOperation inOperation = (EffectOperation) this.first;
                EffectOperation outOperation = (EffectOperation) this.second;
                TransitionEffect operation = (TransitionEffect) this.third;
                // This case only asserts that the operation, both fragments and the shared-element
                // map are non-null; apart from these checks it has no effect.
                support.NullChecks.checkParameter(operation, "this$0");
                UiFragment inFragment = inOperation.fragment;
                UiFragment outFragment = outOperation.fragment;
                collections.ElementMap sharedElements = operation.sharedElements;
                support.NullChecks.checkParameter(inFragment, "inFragment");
                support.NullChecks.checkParameter(outFragment, "outFragment");
                support.NullChecks.checkParameter(sharedElements, "sharedElements");
                return;
            }
            case 2: {
                EpicenterTransition impl = (EpicenterTransition) this.first;
                View key = (View) this.second;
                Rect epicenter = (Rect) this.third;
                // The impl object is checked but not used further; only the key view and the
                // epicenter rect take part in the call below.
                support.NullChecks.checkParameter(impl, "$impl");
                support.NullChecks.checkParameter(epicenter, "$lastInEpicenterRect");
                // Reads the bounds of the key view into the epicenter rect passed in, so the
                // caller's Rect instance is the output.
                EpicenterTransition.readBounds(key, epicenter);
                return;
            }
            case 3: {
                login.BrowserLoginHandler handler = (login.BrowserLoginHandler) this.first;
                login.LoginRequest request = (login.LoginRequest) this.second;
                Bundle options = (Bundle) this.third;
                support.NullChecks.checkParameter(handler, "this$0");
                support.NullChecks.checkParameter(request, "$request");
                support.NullChecks.checkParameter(options, "$values");
                // On success finish gets the options bundle and a null error; on SdkException it
                // gets a null bundle and the exception, so each path makes exactly one finish
                // call.
                try {
                    handler.processResult(options, request);
                    handler.finish(request, options, null);
                } catch (sdkerrors.SdkException e) {
                    handler.finish(request, null, e);
                }
                return;
            }
            case 4: {
                login.WebLoginHandler handler = (login.WebLoginHandler) this.first;
                login.LoginRequest request = (login.LoginRequest) this.second;
                Bundle requestConfig = (Bundle) this.third;
                support.NullChecks.checkParameter(handler, "this$0");
                support.NullChecks.checkParameter(request, "$request");
                support.NullChecks.checkParameter(requestConfig, "$extras");
                try {
                    // The extras are checked before the result is handled; if the check throws,
                    // handleResult never runs and the request ends through finishWithError.
                    handler.checkExtras(requestConfig, request);
                    handler.handleResult(requestConfig, request);
                } catch (sdkerrors.ServiceException e2) {
                    sdkerrors.RequestError requestError = e2.requestError;
                    handler.finishWithError(request, requestError.errorType, requestError.errorMessage(),
                            String.valueOf(requestError.errorCode));
                } catch (sdkerrors.SdkException e3) {
                    handler.finishWithError(request, null, e3.getMessage(), null);
                }
                return;
            }
            case 5: {
                crashreport.CrashCore crashCore = (crashreport.CrashCore) this.first;
                Throwable th = (Throwable) this.second;
                Map map = (Map) this.third;
                crashreport.CrashController controller = crashCore.controller;
                // This is the thread running this runnable at the time it runs, not necessarily
                // the thread on which the throwable was raised.
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                crashreport.UncaughtHandler uncaughtHandler = controller.uncaughtHandler;
                // nothing is written while an uncaught exception is being handled
                if (!(uncaughtHandler != null && uncaughtHandler.handling.get())) {
                    // Integer division truncates toward zero, e.g. 12,345 ms gives 12 seconds.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.currentSessionId();
                    // Without an open session the non-fatal is dropped with a warning rather than
                    // queued.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics",
                                "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        crashmeta.EventMetadata metadata = new crashmeta.EventMetadata(map, sessionId, timestampSeconds);
                        reportwriting.EventPersister persister = controller.eventPersister;
                        String message = "Persisting non-fatal event for session " + metadata.sessionId;
                        // The message is built every time but only
                        // logged when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        // The event is persisted with type "error", the metadata built above and a
                        // false flag.
                        persister.persistEvent(th, thread, "error", metadata, false);
                    }
                }
                return;
            }
            case 6: {
                firestorecore.MutableEventListener listener = (firestorecore.MutableEventListener) this.first;
                Object value = this.second;
                firestoreapi.StoreError error = (firestoreapi.StoreError) this.third;
                // A muted listener swallows both values and errors; otherwise they are passed to
                // the delegate unchanged.
                if (!listener.muted) {
                    listener.delegate.onEvent(value, error);
                }
                return;
            }
            case 7: {
                firestorecore.CoreClient client = (firestorecore.CoreClient) this.first;
                bundle.BundleStreamReader bundleReader = (bundle.BundleStreamReader) this.second;
                firestoreapi.BundleLoadTask resultObserver = (firestoreapi.BundleLoadTask) this.third;
                firestorecore.CoreSyncEngine syncEngine = client.syncEngine;
                localstore.LocalDataStore localStore = syncEngine.localStore;
                try {
                    try {
                        // The first metadata read supplies the totals used for the starting and
                        // final progress reports.
                        bundle.BundleInfo bundleInfo = bundleReader.readMetadata();
                        // When the local store reports a newer bundle, loading and saving are
                        // skipped, yet the task still completes below with full counts.
                        if (!localStore.hasNewerBundle(bundleInfo)) {
                            resultObserver.updateProgress(new firestoreapi.BundleProgress(0, bundleInfo.totalDocuments, 0L,
                                    bundleInfo.totalBytes, null, 2));
                            bundle.BundleAccumulator documentBundleAccumulator = new bundle.BundleAccumulator(localStore, bundleInfo);
                            long previousBytes = 0L;
                            while (true) {
                                // Metadata is read again at the start of every pass before the
                                // next element is fetched; a null element marks the end of the
                                // stream.
                                bundleReader.readMetadata();
                                bundle.BundleElement element = bundleReader.nextElement();
                                if (element == null) {
                                    break;
                                }
                                long bytesRead = bundleReader.bytesRead;
                                // The accumulator receives only the bytes consumed since the
                                // previous element, e.g. readings of 120 and then 300 give deltas
                                // of 120 and 180.
                                firestoreapi.BundleProgress progress = documentBundleAccumulator.addElement(element,
                                        bytesRead - previousBytes);
                                // The accumulator may return null for an element, and only
                                // non-null progress is forwarded to the observer.
                                if (progress != null) {
                                    resultObserver.updateProgress(progress);
                                }
                                previousBytes = bytesRead;
                            }
                            // Changes are emitted to the sync engine before the bundle record is
                            // saved in its own persistence task.
                            syncEngine.emitChanges(documentBundleAccumulator.applyChanges(), null);
                            crashreport.IndexedRunnable saveBundle = new crashreport.IndexedRunnable(localStore, 13, bundleInfo);
                            localStore.persistence.runTask(saveBundle, "Save bundle");
                        }
                        resultObserver.complete(new firestoreapi.BundleProgress(bundleInfo.totalDocuments,
                                bundleInfo.totalDocuments, bundleInfo.totalBytes, bundleInfo.totalBytes, null, 3));
                    } catch (Exception e5) {
                        logging.Logger.log(2, "Firestore", "Loading bundle failed : %s", e5);
                        resultObserver.fail(new firestoreapi.StoreError("Bundle failed to load",
                                firestoreapi.ErrorCode.INVALID_ARGUMENT, e5));
                    }
                } finally {
                    // The stream is closed on every path, and a failure to close is only logged so
                    // it cannot replace the load result.
                    try {
                        bundleReader.stream.close();
                    } catch (IOException e6) {
                        logging.Logger.log(2, "SyncEngine", "Exception while closing bundle", e6);
                    }
                }
                return;
            }
            case 8: {
                firestorecore.CoreClient client = (firestorecore.CoreClient) this.first;
                String queryName = (String) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                localstore.LocalDataStore localStore = client.localStore;
                queries.NamedQueryLookup lookup = new queries.NamedQueryLookup(localStore, 11, queryName);
                // The lookup runs as a persistence query; a missing name yields a null result
                // rather than an error.
                bundle.NamedQueryRecord namedQuery = (bundle.NamedQueryRecord) localStore.persistence.runQuery("Get named query", lookup);
                if (namedQuery != null) {
                    bundle.BundledQueryRecord bundledQuery = namedQuery.bundledQuery;
                    firestorecore.QueryTarget target = bundledQuery.target;
                    // The query is rebuilt from the stored target's path, collection group,
                    // filters, order, limit and bounds, with the limit type taken from the bundled
                    // query rather than the target.
                    taskSource.setResult(new firestorecore.CoreQuery(target.path, target.collectionGroup, target.filters,
                            target.orderBy, target.limit, bundledQuery.limitType, target.startBound, target.endBound));
                } else {
                    taskSource.setResult(null);
                }
                return;
            }
            case 9: {
                firestorecore.CoreClient client = (firestorecore.CoreClient) this.first;
                List mutationBatch = (List) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                firestorecore.CoreSyncEngine syncEngine = client.syncEngine;
                // The sync engine checks its callback first, before any local write happens.
                syncEngine.assertCallback("writeMutations");
                localstore.LocalDataStore localStore = syncEngine.localStore;
                // One timestamp is taken for the whole batch, so every mutation in it shares the
                // same local write time.
                appcore.TimePoint localWriteTime = new appcore.TimePoint(new Date());
                HashSet keys = new HashSet<>();
                // Keys go into a set, so several mutations on the same document contribute one
                // key.
                for (mutation.DocumentMutation documentMutation : (List<mutation.DocumentMutation>) mutationBatch) {
                    keys.add(documentMutation.key);
                }
                writes.LocalWriteTask writeTask = new writes.LocalWriteTask(localStore, keys, mutationBatch, localWriteTime);
                localstore.LocalWriteResult writeResult =
                        (localstore.LocalWriteResult) localStore.persistence.runQuery("Locally write mutations", writeTask);
                int batchId = writeResult.batchId;
                HashMap writeCallbacks = syncEngine.writeCallbacks;
                // Callbacks are grouped per current user and then by batch id; the user's map is
                // created on first use.
                Map userCallbacks = (Map) writeCallbacks.get(syncEngine.currentUser);
                if (userCallbacks == null) {
                    userCallbacks = new HashMap<>();
                    writeCallbacks.put(syncEngine.currentUser, userCallbacks);
                }
                // The task is not completed here; it is registered under the batch id returned by
                // the local write, before changes are emitted and before the remote store is asked
                // to fill its write pipeline.
                userCallbacks.put(batchId, taskSource);
                syncEngine.emitChanges(writeResult.changes, null);
                syncEngine.remoteStore.fillWritePipeline();
                return;
            }
            case 10: {
                localstore.LocalDataStore localStore = (localstore.LocalDataStore) this.first;
                holders.TargetHolder holder = (holders.TargetHolder) this.second;
                firestorecore.QueryTarget target = (firestorecore.QueryTarget) this.third;
                ids.TargetIdGenerator idGenerator = localStore.targetIdGenerator;
                // Ids advance in steps of two, e.g. a nextId of 4 gives this target 4 and leaves 6
                // for the next one.
                int targetId = idGenerator.nextId;
                idGenerator.nextId = targetId + 2;
                holder.targetId = targetId;
                // The record is tagged for listening and stamped with the persistence layer's
                // current sequence number; the holder receives both the id and the record so the
                // caller can read them after the run.
                localstore.TargetRecord targetRecord = new localstore.TargetRecord(target, targetId,
                        localStore.persistence.referenceDelegate().currentSequenceNumber(), localstore.TargetPurpose.LISTEN);
                holder.targetData = targetRecord;
                localStore.targetCache.addTarget(targetRecord);
                return;
            }
            case 11: {
                Callable callable = (Callable) this.first;
                Executor executor = (Executor) this.second;
                tasks.TaskSource task = (tasks.TaskSource) this.third;
                try {
                    ((tasks.PendingTask) callable.call()).whenComplete(executor, new firestorecore.TaskForwarder(task));
                } catch (Exception e10) {
                    task.setException(e10);
                } catch (Throwable th3) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in an
                    // IllegalStateException before being set on the task.
                    task.setException(new IllegalStateException("Unhandled throwable in callTask.", th3));
                }
                return;
            }
            case 14: {
                messagingservice.IntentWorkService service = (messagingservice.IntentWorkService) this.first;
                Intent intent = (Intent) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                try {
                    service.handleIntent(intent);
                } finally {
                    taskSource.setResult(null);
                }
                return;
            }
            case 15: {
                configservice.PersonalizationListener listener = (configservice.PersonalizationListener) this.first;
                String armKey = (String) this.second;
                configfetch.ConfigSnapshot config = (configfetch.ConfigSnapshot) this.third;
                analyticsbridge.Personalization personalization = listener.personalization;
                analytics.EventLogger eventLogger = personalization.analyticsProvider.get();
                // Nothing is logged unless an analytics logger is present, both the
                // personalization metadata and the configs are non-empty, the arm key has metadata
                // and its choiceId is non-empty.
                if (eventLogger != null) {
                    JSONObject personalizationMetadata = config.personalizationMetadata;
                    if (personalizationMetadata.length() > 0) {
                        JSONObject experimentPayloads = config.configs;
                        if (experimentPayloads.length() > 0) {
                            JSONObject armMetadata = personalizationMetadata.optJSONObject(armKey);
                            if (armMetadata != null) {
                                String choiceId = armMetadata.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = personalization.loggedChoices;
                                    // each choice is logged only once per key
                                    synchronized (loggedChoices) {
                                        if (choiceId.equals(personalization.loggedChoices.get(armKey))) {
                                            return;
                                        }
                                        personalization.loggedChoices.put(armKey, choiceId);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", armKey);
                                    bundle.putString("arm_value", experimentPayloads.optString(armKey));
                                    bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                    // A missing armIndex is sent as -1; the other missing strings
                                    // come back from optString as empty strings.
                                    bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                    bundle.putString("group", armMetadata.optString("group"));
                                    eventLogger.logEvent("fp", "personalization_assignment", bundle);
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    // A second event carrying only the choice id follows the
                                    // assignment event on every logged choice.
                                    eventLogger.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 16: {
                keyboard.KeyEventResponder responder = (keyboard.KeyEventResponder) this.first;
                keydata.KeyCodes keyCodes = (keydata.KeyCodes) this.second;
                KeyEvent event = (KeyEvent) this.third;
                // The synthesized event uses the physical and logical keys from the key codes and
                // the original KeyEvent's event time; the first argument is passed as false.
                responder.synthesizeEvent(false, keyCodes.physicalKey, keyCodes.logicalKey, event.getEventTime());
                return;
            }
            case 17: {
                corebridge.CorePlugin corePlugin = (corebridge.CorePlugin) this.first;
                appcore.AppInstance firebaseApp = (appcore.AppInstance) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                try {
                    // Deletion is checked before reading the name and again before reading the
                    // options.
                    firebaseApp.checkNotDeleted();
                    String name = firebaseApp.name;
                    firebaseApp.checkNotDeleted();
                    corebridge.AppOptionsData appOptions = corebridge.CorePlugin.toOptions(firebaseApp.options);
                    Boolean dataCollectionEnabled = firebaseApp.isDataCollectionEnabled();
                    // The plugin constants registered for this app are awaited here, before the
                    // result object is built.
                    Map pluginConstants = (Map) taskutil.TaskAwait.await(
                            FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(firebaseApp));
                    corebridge.InitializedApp initializedApp = new corebridge.InitializedApp();
                    // A null name or null constants becomes an IllegalStateException, which the
                    // catch below sends to the task instead of throwing it.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    initializedApp.name = name;
                    initializedApp.options = appOptions;
                    initializedApp.dataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    initializedApp.pluginConstants = pluginConstants;
                    taskSource.setResult(initializedApp);
                } catch (Exception e11) {
                    taskSource.setException(e11);
                }
                return;
            }
            case 18: {
                pluginsupport.AppPlugin appPlugin = (pluginsupport.AppPlugin) this.first;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.second;
                appcore.AppInstance firebaseApp = (appcore.AppInstance) this.third;
                try {
                    // The result pairs the plugin with the app; any exception during construction
                    // goes to the task.
                    taskSource.setResult(new pluginsupport.PairedCallback(appPlugin, firebaseApp));
                } catch (Exception e12) {
                    taskSource.setException(e12);
                }
                return;
            }
            case 19: {
                configplugin.RemoteConfigBridge configBridge = (configplugin.RemoteConfigBridge) this.first;
                appcore.AppInstance firebaseApp2 = (appcore.AppInstance) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                try {
                    configservice.ConfigInstance remoteConfig =
                            ((configservice.ConfigComponent) firebaseApp2.getComponent(configservice.ConfigComponent.class)).getDefault();
                    HashMap config2 = configplugin.RemoteConfigBridge.describeSettings(remoteConfig);
                    // The settings map is copied before "parameters" is added, so the map returned
                    // by describeSettings is not modified.
                    HashMap configMap = new HashMap<>(config2);
                    configMap.put("parameters", configplugin.RemoteConfigBridge.encodeParameters(remoteConfig.getAll()));
                    taskSource.setResult(configMap);
                } catch (Exception e13) {
                    taskSource.setException(e13);
                }
                return;
            }
            case 20: {
                Map signalValues = (Map) this.first;
                configservice.ConfigInstance remoteConfig = (configservice.ConfigInstance) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                try {
                    signals.CustomSignalsBuilder signalBuilder = new signals.CustomSignalsBuilder(3);
                    Iterator iterator = signalValues.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object value = entry.getValue();
                        // Strings are kept, Long and Integer become decimal text, Doubles use
                        // Double.toString (1.5 gives "1.5", 2.0 gives "2.0") and null is kept as
                        // null; values of any other type, such as Boolean, are skipped silently.
                        if (value instanceof String) {
                            signalBuilder.values.put((String) entry.getKey(), (String) value);
                        } else if (value instanceof Long) {
                            signalBuilder.values.put((String) entry.getKey(), Long.toString((Long) value));
                        } else if (value instanceof Integer) {
                            signalBuilder.values.put((String) entry.getKey(), Long.toString((Integer) value));
                        } else if (value instanceof Double) {
                            signalBuilder.values.put((String) entry.getKey(), Double.toString((Double) value));
                        } else if (value == null) {
                            signalBuilder.values.put((String) entry.getKey(), null);
                        }
                    }
                    signals.CustomSignalSet customSignals = new signals.CustomSignalSet(signalBuilder);
                    callables.IndexedCallable setSignals = new callables.IndexedCallable(remoteConfig, 7, customSignals);
                    // Setting the signals runs on the Remote Config executor and is awaited, so
                    // the task only succeeds once that call has finished.
                    taskutil.TaskAwait.await(taskutil.TaskAwait.callAsync(remoteConfig.executor, setSignals));
                    taskSource.setResult(null);
                } catch (Exception e14) {
                    taskSource.setException(e14);
                }
                return;
            }
            case 21: {
                firestoreplugin.FirestoreAppRef appRef = (firestoreplugin.FirestoreAppRef) this.first;
                List writeOperations = (List) this.second;
                firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) this.third;
                try {
                    FirebaseFirestore firestore = firestoreplugin.FirestoreLookup.instanceFor(appRef);
                    firestore.clientProvider.ensureClient();
                    batching.BatchWriter batch = new batching.BatchWriter(firestore);
                    Iterator iterator = writeOperations.iterator();
                    while (iterator.hasNext()) {
                        firestoreplugin.WriteOperation writeOperation = (firestoreplugin.WriteOperation) iterator.next();
                        int type = writeOperation.type;
                        // A type of 0 throws a NullPointerException, which the catch below reports
                        // through the result like any other failure.
                        if (type == 0) {
                            throw null;
                        }
                        String path = writeOperation.path;
                        Objects.requireNonNull(path);
                        Map data = writeOperation.data;
                        // The document reference is built from the path for every operation, even
                        // one whose type index matches none of the branches below.
                        firestoreapi.DocRef docRef = firestore.document(path);
                        int typeIndex = enums.IntEnums.index(type);
                        model.DocKey docKey = docRef.key;
                        // Index 1 is an update that requires the document to exist, index 2 a set
                        // and index 3 an unconditional delete; other indexes add nothing to the
                        // batch.
                        if (typeIndex == 1) {
                            Objects.requireNonNull(data);
                            firestorecore.ParsedUpdate parsedUpdate = firestore.userDataReader.parseUpdateData(data);
                            firestore.validateReference(docRef);
                            batch.verifyNotCommitted();
                            batch.mutations.add(parsedUpdate.toMutation(docKey, mutation.WritePrecondition.exists(true)));
                        } else if (typeIndex == 2) {
                            firestoreplugin.SetOptionsData setOptions = writeOperation.options;
                            Objects.requireNonNull(setOptions);
                            Boolean merge = setOptions.merge;
                            // Merge true means a full merge; otherwise a null mergeFields list
                            // means overwrite, and a present list merges only those field paths.
                            if (merge != null && merge) {
                                Objects.requireNonNull(data);
                                batch.set(docRef, data, firestoreapi.MergeOptions.MERGE);
                            } else {
                                List mergeFields = setOptions.mergeFields;
                                if (mergeFields == null) {
                                    Objects.requireNonNull(data);
                                    batch.set(docRef, data, firestoreapi.MergeOptions.OVERWRITE);
                                } else {
                                    ArrayList fieldPaths = support.FieldPathLists.toFieldPaths(mergeFields);
                                    Objects.requireNonNull(data);
                                    batch.set(docRef, data, firestoreapi.MergeOptions.mergeFieldPaths(fieldPaths));
                                }
                            }
                        } else if (typeIndex == 3) {
                            firestore.validateReference(docRef);
                            batch.verifyNotCommitted();
                            batch.mutations.add(new mutation.DeleteOp(docKey, mutation.WritePrecondition.NONE));
                        }
                    }
                    // Mutations are only collected during the loop, so an exception on any
                    // operation means none of the batch is sent.
                    batch.verifyNotCommitted();
                    batch.committed = true;
                    // an empty batch completes without a commit
                    taskutil.TaskAwait.await(!batch.mutations.isEmpty()
                            ? firestore.callClient(new firestoreapi.BatchCommitFunction(3, batch))
                            : taskutil.TaskAwait.completed(null));
                    result.success(null);
                } catch (Exception e17) {
                    // Errors from building or committing the batch are reported through the
                    // result, not thrown.
                    taskutil.ResultErrors.sendError(result, e17);
                }
                return;
            }
            case 22: {
                firestoreplugin.FirestoreAppRef appRef = (firestoreplugin.FirestoreAppRef) this.first;
                String indexConfiguration = (String) this.second;
                firestoreplugin.VoidResult result = (firestoreplugin.VoidResult) this.third;
                try {
                    // The index configuration text is handed to the app's Firestore instance and
                    // the returned task is awaited before success is reported.
                    taskutil.TaskAwait.await(firestoreplugin.FirestoreLookup.instanceFor(appRef).setIndexConfiguration(indexConfiguration));
                    result.success(null);
                } catch (Exception e20) {
                    taskutil.ResultErrors.sendError(result, e20);
                }
                return;
            }
            case 23:
                applyIndexManagerAction();
                return;
            case 24: {
                messagingplugin.MessagingBridge messagingBridge = (messagingplugin.MessagingBridge) this.first;
                Map arguments = (Map) this.second;
                tasks.TaskSource taskSource = (tasks.TaskSource) this.third;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    // The "enabled" argument must be present and Boolean; a missing value or
                    // another type throws and is sent to the task as an exception.
                    Object encodedPayload = arguments.get("enabled");
                    Objects.requireNonNull(encodedPayload);
                    messaging.setAutoInitEnabled((Boolean) encodedPayload);
                    // The result pairs the bridge with the Messaging instance whose auto-init
                    // setting was just changed.
                    taskSource.setResult(new pluginsupport.PairedCallback(messagingBridge, messaging));
                } catch (Exception e21) {
                    taskSource.setException(e21);
                }
                return;
            }
            case 25: {
                webviewbridge.CompatWebViewClient webViewClient = (webviewbridge.CompatWebViewClient) this.first;
                WebView webView = (WebView) this.second;
                WebResourceRequest webRequest = (WebResourceRequest) this.third;
                webviewbridge.ReplyCallback reply = new webviewbridge.ReplyCallback(5);
                // The request is forwarded with this client, the WebView and a fresh reply
                // callback built with 5.
                webViewClient.callbacks.requestLoading(webViewClient, webView, webRequest, reply);
                return;
            }
            default: {
                // Any kind without its own case lands here and is treated as a platform WebView
                // client request, forwarded with a reply callback built with 17.
                webviewbridge.PlatformWebViewClient webViewClient = (webviewbridge.PlatformWebViewClient) this.first;
                WebView webView = (WebView) this.second;
                WebResourceRequest webRequest = (WebResourceRequest) this.third;
                webviewbridge.ReplyCallback reply = new webviewbridge.ReplyCallback(17);
                webViewClient.callbacks.requestLoading(webViewClient, webView, webRequest, reply);
                return;
            }
        }
    }
}
