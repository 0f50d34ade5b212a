/*
 * Index operations on the client: each creates the client if needed, then clears its index list or
 * turns auto-creation off, all under the handle's lock.
 */
package indexing;

import clientsupport.ClientProvider;

public class IndexManagerHandle {
    public final ClientProvider clientProvider;

    public IndexManagerHandle(int kind, ClientProvider clientProvider) {
        this.clientProvider = clientProvider;
    }

    public synchronized void deleteAllIndexes() {
        clientProvider.ensureClient();
        clientProvider.client.indexes.clear();
    }

    public synchronized void disableIndexCreation() {
        clientProvider.ensureClient();
        clientProvider.client.setIndexAutoCreation(false);
    }
}
