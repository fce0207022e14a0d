/*
 * Robolectric tests for LoginActivity. A right password stores the user with "logged" true and
 * finishes the screen. A wrong one shows the backend's message and leaves the screen open with
 * nothing stored. The helper fills both fields and presses the sign-in button, so each test only
 * waits for the asynchronous answer.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Users;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginActivityTest extends ShopTest {

    private static LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.txt_email)).setText(email);
        ((EditText) activity.findViewById(R.id.txt_password)).setText(password);
        activity.findViewById(R.id.btn_entrar).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTheUserAndCloses() throws Exception {
        final LoginActivity activity = login("luis@correo.example", "luis123");
        // The answer arrives asynchronously, so the test waits for finish instead of asserting at
        // once.
        waitFor(() -> activity.isFinishing());

        SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("logged", false));
        // The stored JSON holds the backend's client id 2 and the email that was typed.
        Users user = new Gson().fromJson(prefs.getString("user", ""), Users.class);
        assertEquals(2, user.getId_cliente());
        assertEquals("luis@correo.example", user.getEmail());
    }

    @Test
    public void wrongPasswordShowsTheBackendMessage() throws Exception {
        LoginActivity activity = login("luis@correo.example", "ana123");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The dialog shows the backend's own message text.
        assertEquals("Email o contraseña incorrectos", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A rejected sign-in neither finishes the screen nor sets "logged".
        assertFalse(activity.isFinishing());
        assertFalse(activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getBoolean("logged", false));
    }
}
