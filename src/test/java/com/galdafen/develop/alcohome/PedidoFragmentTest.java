/*
 * Checks the order section (menu position 3) against an order written straight into shared
 * preferences. It reads the table right after setup and expects promotions before products and a
 * closing Total row.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;

import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

public class PedidoFragmentTest extends ShopTest {

    @Test
    public void listsTheStoredOrderWithItsCountAndSum() {
        signIn(1, "ana@correo.example");
        storePedido("{\"id_direccion_cliente\":0,\"monto\":0,"
                + "\"productosList\":[{\"id_producto\":5,\"nombre\":\"Ron Añejo\",\"precio\":190},{\"id_producto\":6,\"nombre\":\"Ron Blanco\",\"precio\":150}],"
                + "\"promocionesList\":[{\"id_promocion\":2,\"nombre\":\"Tequila con refresco\",\"precio\":200}]}");

        TableLayout table = (TableLayout) menu(3).findViewById(R.id.pedidos_table);

        // Five rows hold the three items and the Total row. The promotion is at index 0, Ron
        // Blanco is at index 2 and Total is last, at index 4.
        assertEquals(5, table.getChildCount());
        assertEquals("Tequila con refresco", text(table, 0, 0));
        assertEquals("  $200", text(table, 0, 2));
        assertEquals("Ron Blanco", text(table, 2, 0));
        assertEquals("Total", text(table, 4, 0));
        assertEquals("3", text(table, 4, 1));
        // The sum comes from the item prices, not from the stored monto of 0: 200 + 190 + 150 =
        // 540.
        assertEquals("  $540", text(table, 4, 2));
    }

    private static String text(TableLayout table, int row, int column) {
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }
}
