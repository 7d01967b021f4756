package com.altanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import com.altanor.Authantication.LoginActivity;

import org.junit.Test;

public class LoginActivityTest extends ShopTestBase {

    @Test
    public void launcherShowsTheLoginForm() {
        LoginActivity login = startLogin();
        assertTrue(login.findViewById(R.id.mobile).isShown());
        assertTrue(login.findViewById(R.id.loginPassword).isShown());
        assertEquals("Login", ((Button) login.findViewById(R.id.loginbtn)).getText().toString());
        assertEquals(View.VISIBLE, login.findViewById(R.id.register).getVisibility());
    }
}
