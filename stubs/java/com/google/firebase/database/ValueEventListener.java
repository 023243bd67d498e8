/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here: the listener Query.addValueEventListener calls. Only the members the
 * app implements.
 */
package com.google.firebase.database;

/**
 * Told the value at a location, and again when it changes, or that the read failed.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
