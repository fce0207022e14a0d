/*
 * Static helpers used by several screens. The stored order lives as Gson JSON under "pedido" in
 * PREFS_NAME: newPedido writes an empty order, and getMonto and getCantidad read it through
 * getPedido. getContactPhone and stopRequestQueue work on a screen's Volley queue, one to ask for
 * the phone and the other to shut the queue down.
 */
package com.galdafen.develop.alcohome.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Pedido;
import com.galdafen.develop.alcohome.Models.Productos;
import com.galdafen.develop.alcohome.Models.Promociones;
import com.galdafen.develop.alcohome.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Helpers shared by the screens: dialogs, the stored order and the network state.
 */
public class Utils {

    /**
     * Same file name that LoginActivity writes as a literal; the two must match for the stored
     * user and order to be shared.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    public static void createSimpleDialog(String title, String message, Context context) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Sum of the prices of every product and promotion in the stored order, 0 when there is none.
     */
    public static int getMonto(Context context) {
        // For example, one product at 190 and one promotion at 200 give 390.
        int monto = 0;
        Pedido pedido = getPedido(context);
        if (pedido != null) {
            for (Productos producto : pedido.getProductosList()) {
                monto += producto.getPrecio();
            }
            for (Promociones promocion : pedido.getPromocionesList()) {
                monto += promocion.getPrecio();
            }
        }
        return monto;
    }

    /**
     * Number of products and promotions in the stored order.
     */
    public static int getCantidad(Context context) {
        Pedido pedido = getPedido(context);
        // Counts entries, not distinct items: one product and one promotion give 2, and the same
        // product added twice counts 2.
        return pedido == null ? 0 : pedido.getProductosList().size() + pedido.getPromocionesList().size();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case returns
        // false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void newPedido(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Overwrites any stored order with one that has id and monto 0 and two empty lists.
        editor.putString("pedido", new Gson().toJson(new Pedido()));
        editor.apply();
    }

    public static void setBlackColor(TextView textView) {
        textView.setTextColor(Color.BLACK);
    }

    /**
     * Asks the contact service and shows its phone number in a dialog.
     */
    public static void getContactPhone(final Context context, RequestQueue requestQueue) {
        String url = "http://contact-service.example/Alcohome/webService_getContact.php";
        requestQueue.add(new JsonArrayRequest(Request.Method.GET, url, (String) null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // The phone number is read from the third array element. With fewer
                            // than three elements the JSONException is only printed and no dialog
                            // appears.
                            String telefono = response.getJSONObject(2).getString("telefono");
                            createSimpleDialog(context.getString(R.string.servicio_cliente), "Teléfono: " + telefono, context);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("No paso", error.toString());
                    }
                }));
    }

    /**
     * Cancels every request of a screen's queue, so that no answer reaches the closed screen, and
     * stops the queue's threads.
     */
    public static void stopRequestQueue(RequestQueue requestQueue) {
        requestQueue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                // Matches every request, so all queued and running requests are cancelled and
                // their listeners are not called.
                return true;
            }
        });
        // Runs after cancelAll and stops the queue's threads; the queue must not get new requests
        // afterwards.
        requestQueue.stop();
    }

    private static Pedido getPedido(Context context) {
        // Returns the order stored by newPedido. getMonto and getCantidad treat a null result as
        // no order and return 0.
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("pedido", "");
        return new Gson().fromJson(json, Pedido.class);
    }
}
