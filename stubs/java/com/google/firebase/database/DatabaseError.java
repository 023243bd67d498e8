/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database),
 * which is not served here: wraps an error of the served legacy client com.firebase.client.
 * Only the members the app calls.
 */
package com.google.firebase.database;

import com.firebase.client.FirebaseError;

/**
 * Why a read failed.
 */
public class DatabaseError {

    private final FirebaseError error;

    DatabaseError(FirebaseError error) {
        this.error = error;
    }

    public String getMessage() {
        return error.getMessage();
    }

    public String getDetails() {
        return error.getDetails();
    }

    public int getCode() {
        return error.getCode();
    }
}
