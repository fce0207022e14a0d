/*
 * Robolectric tests for sending the stored order. confirm signs in, stores an order, presses send,
 * picks the second address, reads the confirmation and accepts it. Each test then checks what the
 * backend stored, the dialog shown, and whether the stored order was cleared. Stopping the backend
 * before acceptance tests the failure path.
 */
package com.galdafen.develop.alcohome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import backend.ShopBackend;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class EnviarPedidoTest extends ShopTest {

    /**
     * The product id is filled in per test: 5 is accepted and 99 is rejected by the backend.
     * Prices 190 + 200 give the expected total of 390.
     */
    private static final String PEDIDO = "{\"id_direccion_cliente\":0,\"monto\":0,"
            + "\"productosList\":[{\"id_producto\":%d,\"nombre\":\"Ron Añejo\",\"precio\":190}],"
            + "\"promocionesList\":[{\"id_promocion\":2,\"nombre\":\"Tequila con refresco\",\"precio\":200}]}";

    private static void enviar(MenuActivity activity) {
        // The last button in the shown fragment's view is taken as the send button.
        List<Button> buttons = views(shown(activity).getView(), Button.class);
        buttons.get(buttons.size() - 1).performClick();
    }

    /** Sends the stored order to the second address of client 1 and answers "yes"; returns what was confirmed. */
    private String confirm(int id_producto, boolean backendUp) throws Exception {
        signIn(1, "ana@correo.example");
        storePedido(String.format(PEDIDO, id_producto));
        MenuActivity activity = menu(3);
        enviar(activity);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        final AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = choose.getListView();
        // Address items show street and number joined by a comma.
        assertEquals("Avenida Juárez, 120", items.getAdapter().getItem(0).toString());
        assertEquals("Calle Madero, 45", items.getAdapter().getItem(1).toString());
        // Choosing the second item sends address id 2, asserted below.
        shadowOf(choose).clickOnItem(1);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != choose);

        AlertDialog confirmation = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(confirmation).getMessage().toString();
        // Stopping the backend here, after the confirmation appears but before "yes", makes only
        // the send fail.
        if (!backendUp) {
            backend.stop();
        }
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void anEmptyOrderIsNotSent() {
        signIn(1, "ana@correo.example");
        MenuActivity activity = menu(3);
        enviar(activity);

        // With nothing stored, a toast appears and no address dialog opens.
        assertEquals(activity.getString(R.string.carrito_vacio), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theConfirmedOrderIsStoredAndCleared() throws Exception {
        String message = confirm(5, true);

        // The message lists promotions before products, then the total.
        assertTrue(message, message.contains("Tequila con refresco $200\nRon Añejo $190\nTotal: $390\n"));
        assertTrue(message, message.endsWith("Calle Madero 45 San Marcos"));
        waitFor(() -> !backend.getPedidos().isEmpty());
        ShopBackend.Pedido pedido = backend.getPedidos().get(0);
        assertEquals(2, pedido.id_direccion_cliente);
        assertEquals(390, pedido.monto);
        waitFor(() -> "Tu pedido fue enviado".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // A successful send removes the stored order.
        assertNull(pedido());
    }

    @Test
    public void anErrorAnswerShowsItsMessage() throws Exception {
        confirm(99, true);

        waitFor(() -> "Error: Producto no encontrado".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(backend.getPedidos().isEmpty());
    }

    @Test
    public void aFailedSendIsShownAndTheOrderKept() throws Exception {
        confirm(5, false);

        waitFor(() -> context().getString(R.string.error_try_again).equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // A failed send keeps the stored order so it can be sent again.
        assertTrue(pedido().contains("Ron Añejo"));
    }
}
