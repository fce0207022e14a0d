/*
 * Checks that the profile section (position 1) shows the signed-in client's data from the backend.
 * It also checks that an email the backend does not know puts the error message in the email and
 * points fields.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ProfileFragmentTest extends ShopTest {

    @Test
    public void showsTheSignedInClient() throws Exception {
        signIn(2, "luis@correo.example");
        final MenuActivity activity = menu(1);
        // The fields fill only after the backend answers, so the main looper runs until the name
        // is non-empty.
        waitFor(() -> !text(activity, R.id.txt_nombre).isEmpty());

        assertEquals("luis@correo.example", text(activity, R.id.txt_email));
        assertEquals("Luis", text(activity, R.id.txt_nombre));
        assertEquals("Martínez Ruiz", text(activity, R.id.txt_apellidos));
        assertEquals("4497654321", text(activity, R.id.txt_telefono));
        assertEquals("40", text(activity, R.id.txt_puntos));
    }

    @Test
    public void unknownEmailShowsTheBackendMessage() throws Exception {
        signIn(9, "nadie@correo.example");
        final MenuActivity activity = menu(1);
        waitFor(() -> !text(activity, R.id.txt_email).isEmpty());

        assertEquals("Cliente no encontrado", text(activity, R.id.txt_email));
        assertEquals("Cliente no encontrado", text(activity, R.id.txt_puntos));
    }
}
