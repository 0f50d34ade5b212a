/*
 * Supplier that returns the named query record stored under name in the local store's
 * namedQueries.
 */
package queries;

public record NamedQueryLookup(localstore.LocalDataStore localStore, int kind, String name)
        implements java.util.function.Supplier<bundle.NamedQueryRecord> {
    @Override
    public bundle.NamedQueryRecord get() {
        return localStore.namedQueries.get(name);
    }
}
