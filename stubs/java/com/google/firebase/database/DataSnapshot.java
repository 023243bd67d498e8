/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here: wraps a snapshot of the served legacy client com.firebase.client.
 * Only the members the app calls.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/**
 * The value at a location when it was read.
 */
public class DataSnapshot {

    private final com.firebase.client.DataSnapshot snapshot;

    DataSnapshot(com.firebase.client.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    /**
     * The children in the database's order (by key), each wrapped; none for a missing or leaf value.
     */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (com.firebase.client.DataSnapshot child : snapshot.getChildren()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    /**
     * The value as the legacy client gives it: String, Long, Double, Boolean, Map, List or null.
     */
    public Object getValue() {
        return snapshot.getValue();
    }
}
