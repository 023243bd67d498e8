/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here: a location in the database, over the served legacy client
 * com.firebase.client. Only the members the app calls.
 */
package com.google.firebase.database;

import com.firebase.client.Firebase;

/**
 * A location in the database; reading it is the Query part.
 */
public class DatabaseReference extends Query {

    DatabaseReference(Firebase ref) {
        super(ref);
    }

    /**
     * The location at the given path below this one.
     */
    public DatabaseReference child(String path) {
        return new DatabaseReference(ref.child(path));
    }
}
