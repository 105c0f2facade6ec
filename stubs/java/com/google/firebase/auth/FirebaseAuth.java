// Stands in for Firebase Authentication: a plain sign-in service. It accepts a well-formed email with a
// password of six or more characters, creates accounts (kept in memory, none at start), sends no mail and
// signs out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Keyed by the exact email string, so letter case matters here, unlike Firebase.
     */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        Exception error = check(email, password);
        if (error == null && accounts.containsKey(email)) {
            error = new Exception("An account already uses this email.");
        }
        if (error == null) {
            currentUser = new FirebaseUser(email, password);
            accounts.put(email, currentUser);
        }
        return new Task<>(error);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        Exception error = check(email, password);
        FirebaseUser account = accounts.get(email);
        if (error == null && (account == null || !account.password.equals(password))) {
            error = new Exception("The email or password is wrong.");
        }
        if (error == null) {
            currentUser = account;
        }
        return new Task<>(error);
    }

    /** Succeeds for an email that has an account; no mail is sent. */
    public Task<Void> sendPasswordResetEmail(String email) {
        return new Task<>(accounts.containsKey(email) ? null : new Exception("No account uses this email."));
    }

    public void signOut() {
        currentUser = null;
    }

    private static Exception check(String email, String password) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return new Exception("The email address is badly formatted.");
        }
        return password.length() < 6 ? new Exception("The password must be six or more characters.") : null;
    }
}
