/*
 * Robolectric tests for the saved-address screen. The newest address fills the top fields and
 * older ones become table rows with a delete button. A client with no addresses leaves both the
 * fields and the table empty.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DireccionesFragmentTest extends ShopTest {

    @Test
    public void newestAddressFillsTheFieldsAndAnOlderOneIsDeleted() throws Exception {
        signIn(1, "ana@correo.example");
        final MenuActivity activity = menu(2);
        // Addresses load asynchronously, so the test waits until the street is filled.
        waitFor(() -> !text(activity, R.id.txt_calle).isEmpty());

        assertEquals("Calle Madero", text(activity, R.id.txt_calle));
        assertEquals("20070", text(activity, R.id.txt_cp));
        TableLayout table = activity.findViewById(R.id.old_direcciones);
        // Client 1 has two addresses; the newest is in the fields, so only one row is in the
        // table.
        assertEquals(1, table.getChildCount());
        TableRow row = (TableRow) table.getChildAt(0);
        // The street cell ends with a space.
        assertEquals("Avenida Juárez ", ((TextView) row.getChildAt(0)).getText().toString());

        // The delete button is the sixth child of a row.
        Button eliminar = (Button) row.getChildAt(5);
        assertEquals("Eliminar", eliminar.getText().toString());
        eliminar.performClick();
        // Deleting removes the row but leaves the newest address in the top fields.
        waitFor(() -> "Dirección eliminada".equals(ShadowToast.getTextOfLatestToast())
                && ((TableLayout) activity.findViewById(R.id.old_direcciones)).getChildCount() == 0
                && "Calle Madero".equals(text(activity, R.id.txt_calle)));
    }

    @Test
    public void withoutAddressesTheFieldsStayEmpty() throws Exception {
        signIn(2, "luis@correo.example");
        final MenuActivity activity = menu(2);
        // Gives the request time to answer before emptiness is asserted, so an empty result is not
        // a load still pending.
        runForASecond();

        assertEquals("", text(activity, R.id.txt_calle));
        assertEquals(0, ((TableLayout) activity.findViewById(R.id.old_direcciones)).getChildCount());
    }
}
