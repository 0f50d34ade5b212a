package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firestore SDK's reader of user data. */
public class UserDataReader {
    public firestorecore.ParsedUpdate parseUpdateData(Map<String, Object> data) {
        return new firestorecore.ParsedUpdate(new HashMap<>(data));
    }
}
