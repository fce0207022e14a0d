/*
 * Shows a table of promotions fetched from a web service and lets the user add or remove units of
 * each one in an order (Pedido) that is kept as JSON in SharedPreferences under the key "pedido".
 * The request queue is created in onCreate, used by both requests and stopped in onDestroy.
 * onViewCreated posts a request whose response builds two table rows per promotion: image plus
 * buttons, then name, price and a running total. The plus button calls addPromotion, which fetches
 * that single promotion and appends it to the stored order. The minus button removes one matching
 * entry locally. Both rewrite the stored order and refresh the total through getCurrentPrice.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.galdafen.develop.alcohome.Models.Pedido;
import com.galdafen.develop.alcohome.Models.Promociones;
import com.galdafen.develop.alcohome.R;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromocionesFragment extends Fragment {

    /**
     * Name of the preferences file that holds the serialized order; the reads below use the same
     * name as a literal.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    /**
     * Shared by the list request and every addPromotion request. It exists before any view
     * callback because Android calls onCreate before onCreateView and onViewCreated.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);

        View v = inflater.inflate(R.layout.fragment_promociones, container, false);
        return v;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Volley delivers listener callbacks on the main thread, so the response handlers below
        // may create and add views directly.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue when the fragment is destroyed.
        Utils.stopRequestQueue(requestQueue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TableLayout tableLayout = view.findViewById(R.id.lmPromociones);
        // The Handler binds to the looper of the current thread, which is the main thread here, so
        // the runnable runs on the UI thread.
        Handler handler = new Handler();

        // With a delay of 0 the request is sent only after onViewCreated has returned and the
        // current main-thread message has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                String url = "http://shop-backend.example/Alcohome/webService_getPromocionesAndroid.php";
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                JSONObject resultado;
                                try {
                                    for (int i = 0; i < response.length(); i++) {
                                        resultado = response.getJSONObject(i);

                                        // The value must come out of the JSON as an Integer for
                                        // this cast to work; a number parsed as another type
                                        // throws ClassCastException, which the JSONException
                                        // handler below does not catch.
                                        final int id_promocion = (int) resultado.get("id_promocion");

                                        // An id of 0 is treated as an invalid entry: it gets a
                                        // toast instead of rows, and the loop moves on to the next
                                        // element.
                                        if (id_promocion != 0) {
                                            //First Row
                                            ImageView ivPromocion = new ImageView(getActivity());
                                            // The image is loaded asynchronously, with its file
                                            // named after the promotion id, then resized to
                                            // 450x450 and center-cropped.
                                            Picasso.with(getActivity())
                                                    .load("http://shop-backend.example/Alcohome/documentos/Promociones/" + resultado.get("id_promocion") + ".png")
                                                    .resize(450, 450)
                                                    .centerCrop()
                                                    .into(ivPromocion);

                                            TableRow trData = new TableRow(getActivity());
                                            final TextView tvNombre = new TextView(getActivity());
                                            tvNombre.setText(String.format("Nombre: %s", resultado.get("nombre")));

                                            final TextView tvPrecioActual = new TextView(getActivity());
                                            final TextView tvPrecio = new TextView(getActivity());
                                            Utils.setBlackColor(tvPrecioActual);
                                            Utils.setBlackColor(tvPrecio);
                                            Utils.setBlackColor(tvNombre);
                                            tvPrecio.setText("Precio " + resultado.get("precio"));


                                            Gson gson = new Gson();
                                            // Gson returns null for the empty default string, so a
                                            // first visit falls into the branch below.
                                            String json = sharedPref.getString("pedido", "");
                                            Pedido pedido = gson.fromJson(json, Pedido.class);

                                            // A fresh order is saved right away, so later reads in
                                            // the minus button and in addPromotion find a stored
                                            // order.
                                            if (pedido == null) {
                                                pedido = new Pedido();
                                                SharedPreferences.Editor editor = sharedPref.edit();
                                                String jsonPedido = gson.toJson(pedido);
                                                editor.putString("pedido", jsonPedido);
                                                editor.apply();
                                            }
                                            final List<Promociones> promocionesList = pedido.getPromocionesList();

                                            // The starting total for this row is the sum of the
                                            // prices of this promotion already in the stored
                                            // order, for example 0 when it has none.
                                            tvPrecioActual.setText(String.format("Total: %s", getCurrentPrice(promocionesList, id_promocion)));


                                            Button btnAgregar;
                                            Button btnRestar;

                                            btnAgregar = new Button(getActivity());
                                            btnAgregar.setId(i + 1);
                                            btnAgregar.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // addPromotion works asynchronously, so the total
                                                    // text changes only when its network response
                                                    // arrives, not during this click.
                                                    addPromotion(id_promocion, tvPrecioActual);
                                                    view.invalidate();
                                                }
                                            });

                                            btnRestar = new Button(getActivity());
                                            btnRestar.setId(i + 1);
                                            btnRestar.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    // The order is read again at click time instead of
                                                    // reusing the list captured when the row was built,
                                                    // because additions made since then exist only in
                                                    // the stored JSON.
                                                    Gson gson = new Gson();
                                                    String json = sharedPref.getString("pedido", "");
                                                    Pedido pedido = gson.fromJson(json, Pedido.class);
                                                    final List<Promociones> promocionesList = pedido.getPromocionesList();

                                                    // Remove a single occurrence of this promotion
                                                    for (int i = 0; i < promocionesList.size(); i++) {
                                                        int idToDelete = promocionesList.get(i).getId_promocion();
                                                        if (idToDelete == id_promocion) {
                                                            promocionesList.remove(i);
                                                            break;
                                                        }
                                                    }

                                                    pedido.setPromocionesList(promocionesList);
                                                    SharedPreferences.Editor editor = sharedPref.edit();
                                                    String jsonPedido = gson.toJson(pedido);
                                                    editor.putString("pedido", jsonPedido);
                                                    // apply() writes to disk in the background but
                                                    // updates the in-memory preferences at once, so the
                                                    // next getString already sees this order.
                                                    editor.apply();
                                                    // The total is recomputed from the shortened list;
                                                    // once no entry remains it is 0.
                                                    int total = getCurrentPrice(promocionesList, id_promocion);

                                                    tvPrecioActual.setText(String.format("Total: %s", total));

                                                }
                                            });

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                btnRestar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_minus, null));
                                                btnAgregar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_plus, null));
                                            } else {
                                                btnAgregar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_plus, null));
                                                btnRestar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_minus, null));
                                            }


                                            // A nested two-row TableLayout stacks the plus button
                                            // above the minus button in one cell next to the
                                            // image.
                                            TableRow trBotones1 = new TableRow(getActivity());
                                            TableRow trBotones2 = new TableRow(getActivity());
                                            TableLayout tlBotones = new TableLayout(getActivity());

                                            trBotones1.addView(btnAgregar);
                                            trBotones2.addView(btnRestar);

                                            tlBotones.addView(trBotones1);
                                            tlBotones.addView(trBotones2);

                                            // The buttons receive layout params only when they are
                                            // added to their TableRow, so these sizes (120 pixels)
                                            // must be set after the addView calls.
                                            btnAgregar.getLayoutParams().height = 120;
                                            btnAgregar.getLayoutParams().width = 120;
                                            btnRestar.getLayoutParams().height = 120;
                                            btnRestar.getLayoutParams().width = 120;

                                            //Add rows to table
                                            trData.addView(ivPromocion);
                                            trData.addView(tlBotones);
                                            // The posted runnable runs after the table has been
                                            // laid out, when getWidth is no longer 0. Each text
                                            // view then gets a third of the width, for example 360
                                            // pixels when the table is 1080 wide.
                                            tableLayout.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                    Log.i("TESTi", "Layout width : " + tableLayout.getWidth() / 3);
                                                    tvPrecio.setWidth(tableLayout.getWidth() / 3);
                                                    tvNombre.setWidth(tableLayout.getWidth() / 3);
                                                    tvPrecioActual.setWidth(tableLayout.getWidth() / 3);
                                                }
                                            });
                                            // Each promotion adds two rows in this order: first
                                            // the image and buttons, then the text row below it.
                                            tableLayout.addView(trData);

                                            TableRow trText = new TableRow(getActivity());
                                            // Each of the three text views gets a weight of 1, so
                                            // the row splits its spare width evenly among them.
                                            trText.addView(tvNombre, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                                            trText.addView(tvPrecio, new TableRow.LayoutParams(100, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                                            trText.addView(tvPrecioActual, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                                            tableLayout.addView(trText);

                                            view.invalidate();
                                        } else
                                            Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_LONG).show();
                                    }

                                } catch (JSONException e) {
                                    // A malformed element stops the loop; rows already added for
                                    // earlier promotions remain in the table.
                                    Toast.makeText(getActivity(), R.string.error_try_again, Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed request is only logged, so the table stays empty and no
                                // message is shown.
                                Log.d("No paso", error.toString());
                            }
                        }
                );

                requestQueue.add(arrayRequest);
            }
        }, 0);
    }

    /**
     * Sums the prices of the entries whose id equals id_promocion; each unit added is a separate
     * entry. For example, with entries for id 3 at 100, id 5 at 50 and id 3 at 100, the result for
     * id 3 is 200, and an empty list gives 0.
     */
    private int getCurrentPrice(List<Promociones> promocionesList, int id_promocion) {
        int x, z, total = 0;
        List<Promociones> promocionesSubList = new ArrayList<>();
        for (z = 0; z < promocionesList.size(); z++) {
            if (id_promocion == promocionesList.get(z).getId_promocion()) {
                promocionesSubList.add(promocionesList.get(z));
            }
        }

        for (x = 0; x < promocionesSubList.size(); x++) {
            total += promocionesSubList.get(x).getPrecio();
        }

        System.out.println(promocionesSubList);
        Log.d("TotalTotal", "" + total);
        return total;
    }

    /**
     * Fetches the promotion with the given id, appends the first element of the response to the
     * stored order, saves the order and updates the row's total text.
     */
    private void addPromotion(final int id_promocion, final TextView tvPrecioActual) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                final SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

                String url = "http://shop-backend.example/Alcohome/webService_getPromocion.php?id_promocion=" + id_promocion;
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                JSONObject resultado;
                                try {
                                    //Take current order or create one
                                    Gson gson = new Gson();
                                    String json = sharedPref.getString("pedido", "");
                                    Pedido pedido = gson.fromJson(json, Pedido.class);

                                    // A stored empty JSON object is replaced by a new Pedido.
                                    if (json.equals("{}"))
                                        pedido = new Pedido();

                                    // Guarantees a list to append to when the stored order has
                                    // none.
                                    if (pedido.getPromocionesList() == null)
                                        pedido.setPromocionesList(new ArrayList<Promociones>());

                                    List<Promociones> promociones = pedido.getPromocionesList();
                                    // Only the first element of the response is used; an empty
                                    // array throws JSONException, which is logged, and the order
                                    // stays as it was.
                                    resultado = response.getJSONObject(0);
                                    // The JSONObject is turned back into text so that Gson can map
                                    // its fields onto Promociones.
                                    Promociones promocion = gson.fromJson(String.valueOf(resultado),
                                            Promociones.class);

                                    // Duplicates are kept on purpose: adding a promotion priced
                                    // 150 twice stores two entries, and the total shown becomes
                                    // 300.
                                    promociones.add(promocion);
                                    pedido.setPromocionesList(promociones);
                                    SharedPreferences.Editor editor = sharedPref.edit();
                                    String jsonPedido = gson.toJson(pedido);
                                    editor.putString("pedido", jsonPedido);
                                    editor.apply();
                                    int total = getCurrentPrice(promociones, id_promocion);
                                    // Runs on the main thread via Volley, so the TextView passed
                                    // from the row can be updated directly.
                                    tvPrecioActual.setText(String.format("Total: %s", total));

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.d("No paso", error.toString());
                            }
                        }
                );
                requestQueue.add(arrayRequest);
            }
        }, 0);
    }
}
