package crashreport;

/** The "Save bundle" work: saves the bundle's info in the local store. */
public record IndexedRunnable(localstore.LocalDataStore localStore, int kind, bundle.BundleInfo bundleInfo)
        implements Runnable {
    @Override
    public void run() {
        localStore.bundles.put(bundleInfo.id, bundleInfo);
    }
}
