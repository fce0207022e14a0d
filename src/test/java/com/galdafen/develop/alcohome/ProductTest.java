/*
 * Drives menu section 4 against the local backend. It waits for the asynchronous answer to fill
 * the table, then checks that only that category's products appear and that names use the textsize
 * dimension. Next it adds and removes units with the row buttons. Finally it reads back the order
 * kept in shared preferences.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Pedido;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class ProductTest extends ShopTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void listsTheCategoryAndCountsTheChosenProducts() throws Exception {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(4);
        final TableLayout table = activity.findViewById(R.id.lmProductos);
        // Four buttons mean both seeded category-4 products have arrived, with two buttons each.
        waitFor(() -> views(table, Button.class).size() == 4);

        assertTrue(texts(table).contains("Ron Añejo"));
        assertTrue(texts(table).contains("Ron Blanco"));
        assertFalse(texts(table).contains("Tequila"));
        float textsize = activity.getResources().getDimension(R.dimen.textsize);
        for (TextView texto : views(table, TextView.class)) {
            if (texto.getText().toString().startsWith("Nombre")) {
                assertEquals(textsize, texto.getTextSize(), 0.01f);
            }
        }

        List<Button> buttons = views(table, Button.class);
        // Buttons 2 and 3 belong to the second product, Ron Blanco at 150. Two adds give Cantidad
        // 2 and a total of 300, and one removal leaves 1 and 150. The trailing '|' stops
        // "Cantidad: 1" from matching a longer number.
        buttons.get(2).performClick();
        waitFor(() -> texts(table).contains("Cantidad: 1|"));
        buttons.get(2).performClick();
        waitFor(() -> texts(table).contains("Cantidad: 2|"));
        assertTrue(texts(table).contains("Total: 300|"));
        // No wait follows this click, so the checks below expect the table to change at once. They
        // pass the texts as the failure message.
        buttons.get(3).performClick();

        assertTrue(texts(table), texts(table).contains("Cantidad: 1|"));
        assertTrue(texts(table).contains("Total: 150|"));
        Pedido pedido = new Gson().fromJson(pedido(), Pedido.class);
        assertEquals(1, pedido.getProductosList().size());
        assertEquals(6, pedido.getProductosList().get(0).getId_producto());
    }

    @Test
    public void leavingBeforeTheAnswerIsSafe() throws Exception {
        signIn(1, "ana@correo.example");
        leaveBeforeTheAnswer(4);
    }
}
