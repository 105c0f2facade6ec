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

    /** The user token the app hands its backend: "user-token-" and the first word of the email. */
    public String getUid() {
        return "user-token-" + email.split("[.@]")[0].toLowerCase();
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
