/*
 * Empty base class for cache settings; PersistentCacheConfig extends it.
 */
package firestoreapi;

public class CacheConfig {
}
