/*
 * Exercises the promotions section (position 0). It lists the seeded promotions, then adds and
 * removes one and checks the stored order. It also opens the brandy category from the fragment's
 * first button, and it survives being replaced before the backend answers.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TableLayout;

import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Fragments.Product;
import com.galdafen.develop.alcohome.Models.Pedido;

import java.util.List;

import org.junit.Test;

public class PromocionesFragmentTest extends ShopTest {

    @Test
    public void listsThePromotionsAndKeepsTheChosenOnesInTheOrder() throws Exception {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(0);
        final TableLayout table = activity.findViewById(R.id.lmPromociones);
        // Three seeded promotions with two buttons each.
        waitFor(() -> views(table, Button.class).size() == 6);

        // The leading '|' ties the match to the start of a TextView. A row's total starts at 0.
        assertTrue(texts(table).contains("|Nombre: Tequila con refresco|Precio 200|Total: 0|"));

        final List<Button> buttons = views(table, Button.class);
        // Buttons 2 and 3 belong to the second promotion, Tequila con refresco (id 2, price 200).
        // Two adds give 400 and one removal leaves 200, so the stored order holds that promotion
        // and an empty product list.
        buttons.get(2).performClick();
        waitFor(() -> texts(table).contains("Total: 200|"));
        buttons.get(2).performClick();
        waitFor(() -> texts(table).contains("Total: 400|"));
        buttons.get(3).performClick();

        assertTrue(texts(table).contains("Total: 200|"));
        Pedido pedido = new Gson().fromJson(pedido(), Pedido.class);
        assertEquals(1, pedido.getPromocionesList().size());
        assertEquals(2, pedido.getPromocionesList().get(0).getId_promocion());
        assertEquals(0, pedido.getProductosList().size());
    }

    @Test
    public void picameOpensBrandy() {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(0);

        // Needs no wait: the first button anywhere in the fragment swaps in a Product fragment
        // with idCategory 10 and titles the action bar Brandy.
        views(shown(activity).getView(), Button.class).get(0).performClick();

        assertEquals(10, ((Product) shown(activity)).getArguments().getInt("idCategory"));
        assertEquals("Brandy", activity.getActionBar().getTitle());
    }

    @Test
    public void leavingBeforeTheAnswerIsSafe() throws Exception {
        signIn(1, "ana@correo.example");
        leaveBeforeTheAnswer(0);
    }
}
