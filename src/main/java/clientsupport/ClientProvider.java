/*
 * Creates the core client on the first ensureClient call, under the provider's lock.
 */
package clientsupport;

public class ClientProvider {
    public firestorecore.CoreClient client;

    public synchronized void ensureClient() {
        if (client == null) {
            client = new firestorecore.CoreClient();
        }
    }
}
