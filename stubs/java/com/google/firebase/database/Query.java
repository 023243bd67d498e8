/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here: reads a location through the served legacy client
 * com.firebase.client. Only the members the app calls.
 */
package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the value at a location.
 */
public class Query {

    /**
     * The legacy client's reference to the same location.
     */
    final Firebase ref;

    /**
     * The legacy client's listener added for each of the app's, kept to remove it.
     */
    static final Map<ValueEventListener, com.firebase.client.ValueEventListener> wrappers = new HashMap<>();

    Query(Firebase ref) {
        this.ref = ref;
    }

    /**
     * Listens at the location through the legacy client, which answers on the main thread with the
     * current value and again on every change; each answer is wrapped in this package's types.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        wrappers.put(listener, ref.addValueEventListener(new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(FirebaseError error) {
                listener.onCancelled(new DatabaseError(error));
            }
        }));
        return listener;
    }

    /**
     * Stops the listener added at this location: the legacy client's listener that stands for it
     * is removed.
     */
    public void removeEventListener(ValueEventListener listener) {
        com.firebase.client.ValueEventListener wrapper = wrappers.remove(listener);
        if (wrapper != null) {
            ref.removeEventListener(wrapper);
        }
    }

    /**
     * The location's URL, as callers log it.
     */
    @Override
    public String toString() {
        return ref.toString();
    }
}
