/*
 * Sends two SET writes (type 3) to rooms/a and rooms/b with both set options null through one
 * PluginRunnable on the calling thread, then prints the reply outcome and stored documents.
 */
package app.dispatch;

import firestoreplugin.*;
import java.util.List;
import java.util.Map;

public final class Example {
    public static void main(String[] args) {
        FirestoreAppRef app = new FirestoreAppRef("example", new firestoreapi.StoreSettings());
        SetOptionsData overwrite = new SetOptionsData(null, null);
        corebridge.ReplyResult reply = new corebridge.ReplyResult();
        new PluginRunnable(app, List.of(new WriteOperation(3, "rooms/a", Map.of("topic", "news"), overwrite),
                new WriteOperation(3, "rooms/b", Map.of("topic", "sport"), overwrite)), reply, 21).run();
        System.out.println("reply: " + (reply.error == null ? "success" : reply.error));
        // instanceFor returns the instance cached under "example", making one if none exists yet.
        System.out.println("documents: " + FirestoreLookup.instanceFor(app).clientProvider.client.localStore.documents);
    }
}
