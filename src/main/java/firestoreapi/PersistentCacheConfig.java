/*
 * Cache configuration subtype of CacheConfig that declares no members of its own.
 */
package firestoreapi;

public class PersistentCacheConfig extends CacheConfig {
}
