/*
 * Names an app and the store settings used when its instance is first made.
 */
package firestoreplugin;

public record FirestoreAppRef(String appName, firestoreapi.StoreSettings settings) {
}
