/*
 * Reacts to incoming intents by action: the new-token action stores the token extra in token, the
 * message-receive action appends the whole extras bundle to messages, and any other action changes
 * nothing.
 */
package messagingservice;

import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class IntentWorkService {
    public String token;
    public final List<Bundle> messages = new ArrayList<>();

    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            token = intent.getStringExtra("token");
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            messages.add(intent.getExtras());
        }
    }
}
