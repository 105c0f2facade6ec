// Stands in for Firebase Authentication's FirebaseUser: an account of the FirebaseAuth stand-in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {

    private final String email;
    final String password;
    private String displayName;

    FirebaseUser(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /** The account's own id, which the app hands its backend as the user token. */
    public String getUid() {
        // Derived from the email; Firebase gives each account a random id.
        return "uid-" + email.toLowerCase();
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return new Task<>(null);
    }
}
