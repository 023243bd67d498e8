/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here. It hands every read on to the served legacy realtime client
 * com.firebase.client, at the database URL of the default FirebaseApp's options (the string
 * resource firebase_database_url). Only the members the app calls.
 */
package com.google.firebase.database;

import com.firebase.client.Firebase;
import com.google.firebase.FirebaseApp;

/**
 * The database of the default FirebaseApp.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /**
     * Legacy client location of the database root.
     */
    private final Firebase root;

    private FirebaseDatabase(String databaseUrl) {
        root = new Firebase(databaseUrl);
    }

    /**
     * One instance, made on first use from the default FirebaseApp's database URL.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(FirebaseApp.getInstance().getOptions().getDatabaseUrl());
        }
        return instance;
    }

    /**
     * A reference to the database root.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(root);
    }
}
