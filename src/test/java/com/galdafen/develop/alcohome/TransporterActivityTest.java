/*
 * Checks the start screen. With a stored user it shows a 15-entry section list, and a tapped entry
 * starts MenuActivity with that position. With no user it starts LoginActivity instead.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TransporterActivityTest extends ShopTest {

    @Test
    public void signedInUserSeesTheSectionsAndOpensTheTappedOne() {
        signIn(1, "ana@correo.example");
        TransporterActivity activity = Robolectric.setupActivity(TransporterActivity.class);

        ListView secciones = activity.findViewById(R.id.lista_secciones);
        assertEquals(15, secciones.getAdapter().getCount());
        assertEquals("Perfil", ((TextView) secciones.getAdapter().getView(1, null, secciones).findViewById(R.id.label)).getText().toString());

        // Taps position 1, the Perfil entry. The started intent must carry 1 as its position
        // extra, where -1 would mean the extra is absent.
        secciones.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("position", -1));
    }

    @Test
    public void withoutUserItStartsLogin() {
        // No signIn here, and Robolectric gives each test fresh preferences, so no user is stored.
        TransporterActivity activity = Robolectric.setupActivity(TransporterActivity.class);

        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
