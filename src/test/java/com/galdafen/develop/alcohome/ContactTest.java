/*
 * Robolectric tests for three paths: the customer-service phone dialog from the menu, the terms
 * screen, and exit. The terms screen shows its text, then a contact dialog after about three
 * seconds. Closing it before that delay shows nothing. Exit starts TransporterActivity with
 * CLEAR_TOP, which finishes both screens.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactTest extends ShopTest {

    /**
     * Returns null while no dialog exists, so waitFor can poll this without a
     * NullPointerException.
     */
    private static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void customerServiceShowsThePhone() throws Exception {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(3);

        shadowOf(activity).clickMenuItem(R.id.action_servicio_cliente);

        // The expected text uses the "Teléfono: " prefix that Utils.getContactPhone adds to the
        // number.
        waitFor(() -> "Teléfono: 4491002030".equals(dialogMessage()));
    }

    @Test
    public void termsFromLoginShowTheTextThenTheContactAndClose() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_terminos).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(TermsConditions.class.getName(), started.getComponent().getClassName());

        TermsConditions terms = Robolectric.buildActivity(TermsConditions.class, started).setup().get();
        assertTrue(shadowOf((WebView) terms.findViewById(R.id.terms)).getLastLoadDataWithBaseURL().data.contains("AVISO\nDE PRIVACIDAD"));

        // Checks both edges of the delay: no dialog at 2900 ms, then a dialog once 3000 ms have
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> ("Datos de contacto\nDirección: Calle Ejemplo 100, Col. Centro, Aguascalientes"
                + "\nEmail: soporte@contacto.example \nTeléfono: 4491002030").equals(dialogMessage()));

        // The floating button closes the terms screen.
        terms.findViewById(R.id.fab).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void termsClosedAtOnceAskAndShowNothing() throws Exception {
        // Closing and destroying the screen before the delay must keep the delayed contact request
        // from showing a dialog.
        ActivityController<TermsConditions> controller = Robolectric.buildActivity(TermsConditions.class).setup();
        controller.get().findViewById(R.id.fab).performClick();
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        runForASecond();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void exitClosesTheHubAndTheMenu() {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(14);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransporterActivity.class.getName(), started.getComponent().getClassName());
        // Masks out other flags, so only the CLEAR_TOP bit is checked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "Exit me" extra that SalirFragment adds makes each activity finish during setup.
        assertTrue(Robolectric.buildActivity(TransporterActivity.class, started).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(MenuActivity.class, started).setup().get().isFinishing());
    }
}
