package com.google.firebase.messaging;

/** Stand-in for the messaging SDK, which is not served here: the members that PluginRunnable calls. */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public volatile boolean autoInitEnabled = true;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Sets whether messaging starts by itself. */
    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
