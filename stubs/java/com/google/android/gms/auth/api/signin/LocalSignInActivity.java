// Stand-in for the Google sign-in screen (not served): signs the local account in and returns it at once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class LocalSignInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = GoogleSignIn.signIn(this);
        setResult(RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_ID, id));
        finish();
    }
}
