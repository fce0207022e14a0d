/*
 * Robolectric tests for the address-adding screen opened by menu(15). The location tests control
 * the permission and the simulated fix to reach each branch of GPSTracker. The form tests fill the
 * fields and press save, then check the validation toasts, the switch to DireccionesFragment after
 * a save, and the toast shown for a backend error.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.galdafen.develop.alcohome.Fragments.AgregarDireccionesFragment;
import com.galdafen.develop.alcohome.Fragments.DireccionesFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AgregarDireccionesFragmentTest extends ShopTest {

    /**
     * Granted before every test so GPSTracker reads the providers; one test revokes it to reach
     * the permission request branch.
     */
    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Only street and postal code vary; number, neighbourhood and city are fixed valid values, and
     * the save click fires right away.
     */
    private static void fill(MenuActivity activity, String calle, String cp) {
        ((EditText) activity.findViewById(R.id.txt_calle)).setText(calle);
        ((EditText) activity.findViewById(R.id.txt_numero)).setText("7");
        ((EditText) activity.findViewById(R.id.txt_colonia)).setText("Jardines");
        ((EditText) activity.findViewById(R.id.txt_ciudad)).setText("Aguascalientes");
        ((EditText) activity.findViewById(R.id.txt_cp)).setText(cp);
        activity.findViewById(R.id.btn_guardar).performClick();
    }

    @Test
    public void showsTheLocationWhenTheProviderHasAFix() {
        // A simulated GPS fix becomes the last known location, which GPSTracker takes first.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(21.88);
        location.setLongitude(-102.29);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        menu(15);

        // The expected text puts latitude and longitude on separate lines after a dash.
        assertEquals("Tu ubicación en el gps es - \nLatitud: 21.88\nLongitud: -102.29", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAFixItOffersTheLocationSettings() {
        // With no simulated fix, canGetLocation is false, so the no_gps toast and the settings
        // dialog both appear.
        MenuActivity activity = menu(15);

        assertEquals(activity.getString(R.string.no_gps), ShadowToast.getTextOfLatestToast());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click handler before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutThePermissionItAsksForItAndReadsNoLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fix is simulated, yet the denied permission makes GPSTracker return before reading it,
        // so no_gps still appears.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(new Location(LocationManager.GPS_PROVIDER));

        MenuActivity activity = menu(15);

        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(activity.getString(R.string.no_gps), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidAddressIsStoredAndListed() throws Exception {
        // Signs in as client 2 so the backend has a client to attach the address to.
        signIn(2, "luis@correo.example");
        final MenuActivity activity = menu(15);
        fill(activity, "Calle Hidalgo", "20100");
        // Saving is asynchronous; the screen changes only after the backend answers.
        waitFor(() -> shown(activity) instanceof DireccionesFragment);

        assertEquals("Guardado Correctamente", ShadowToast.getTextOfLatestToast());
        // The list screen shows the address just saved in its top fields.
        waitFor(() -> "Calle Hidalgo".equals(((TextView) activity.findViewById(R.id.txt_calle)).getText().toString()));
    }

    @Test
    public void anInvalidFormIsNotSent() throws Exception {
        signIn(2, "luis@correo.example");
        final MenuActivity activity = menu(15);

        // A three-digit postal code is rejected first, then an empty street; each gives its own
        // toast.
        fill(activity, "Calle Hidalgo", "201");
        assertEquals("El código postal es inválido", ShadowToast.getTextOfLatestToast());
        fill(activity, "", "20100");
        assertEquals("La calle es inválida", ShadowToast.getTextOfLatestToast());

        // After waiting, the form is still shown and the toast is unchanged, so neither invalid
        // form produced an answer.
        runForASecond();
        assertTrue(shown(activity) instanceof AgregarDireccionesFragment);
        assertEquals("La calle es inválida", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorAnswerIsShown() throws Exception {
        // Client 9 is unknown to the backend, whose message is shown after "Error: ".
        signIn(9, "nadie@correo.example");
        MenuActivity activity = menu(15);
        fill(activity, "Calle Hidalgo", "20100");

        waitFor(() -> "Error: Cliente no encontrado".equals(ShadowToast.getTextOfLatestToast()));
    }
}
