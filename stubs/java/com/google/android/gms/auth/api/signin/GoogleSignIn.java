// Stand-in for Google sign-in (play-services-auth, not served): signs in a local account kept in preferences;
// the account, the options, Tasks and ApiException are the real play-services ones.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.UUID;

public class GoogleSignIn {
    static final String EXTRA_ID = "local_account_id";
    private static final String KEY_ID = "id";
    private static final String KEY_SIGNED_IN = "signed_in";

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences sp = prefs(context);
        return sp.getBoolean(KEY_SIGNED_IN, false) ? account(sp.getString(KEY_ID, null)) : null;
    }

    /**
     * Answers a completed Task: the account the sign-in returned, or ApiException when it was
     * cancelled (no account in the result).
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        }
        return Tasks.forResult(account(data.getStringExtra(EXTRA_ID)));
    }

    /**
     * The local account: its id (a random UUID) is also the token the app keeps; its e-mail is
     * made from the id; no photo.
     */
    private static GoogleSignInAccount account(String id) {
        return GoogleSignInAccount.create(id, null, "local-" + id.substring(0, 8) + "@localhost", "Local user",
                null, Long.MAX_VALUE, id, new HashSet<Scope>());
    }

    /**
     * Marks the local account signed in and answers its id, made once and kept across sign-outs.
     */
    static String signIn(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        sp.edit().putString(KEY_ID, id).putBoolean(KEY_SIGNED_IN, true).apply();
        return id;
    }

    static void signOut(Context context) {
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, false).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("local_sign_in", Context.MODE_PRIVATE);
    }
}
