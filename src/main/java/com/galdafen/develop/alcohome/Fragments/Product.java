/*
 * Shows the products of one category, whose id comes from the "idCategory" argument, as table
 * rows, and lets the user add or remove units of each product in an order. The order is kept as
 * Gson JSON under "pedido" in the "MyPrefsFile" preferences. Once the view exists, a GET request
 * fetches the category's products, and for each one the response handler builds an
 * image-and-buttons row and a data row whose quantity and total come from the stored order. The
 * plus button fetches that single product from the server and appends it to the order, while the
 * minus button drops one matching entry locally; both then rewrite the order and refresh that
 * row's labels. The request queue is made in onCreate and handed to Utils.stopRequestQueue in
 * onDestroy, so requests are queued only between those two calls.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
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
import com.galdafen.develop.alcohome.Models.Productos;
import com.galdafen.develop.alcohome.R;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Product extends Fragment {

    /**
     * Volley queue shared by the category request and every add request made from this fragment's
     * buttons.
     */
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Turns on the up arrow, which needs the hosting activity to have an action bar.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);

        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_productos, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onViewCreated, so the queue already exists when the posted runnable
        // enqueues the category request.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.stopRequestQueue(requestQueue);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Receives two rows per product: first the image with its buttons, then the text details.
        final TableLayout tableLayout = view.findViewById(R.id.lmProductos);
        Handler handler = new Handler();
        // A zero delay still posts the load to the next pass of the main loop, so it runs after
        // onViewCreated has returned.
        handler.postDelayed(new Runnable() {
            public void run() {
                // Same file and key that getCurrentQty and addProducto use, so all three read and
                // write one order.
                final SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                Bundle args = getArguments();
                // A missing "idCategory" falls back to 0, but the arguments bundle itself must
                // have been set.
                String url = "http://shop-backend.example/Alcohome/webService_getProductosPorCategoria.php?categoria=" + args.getInt("idCategory", 0);
                // The null body is cast to String to pick that JsonArrayRequest constructor;
                // Volley delivers the listener on the main thread, so views can be built directly.
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response){

                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject resultado = response.getJSONObject(i);

                                // The cast needs "id" to arrive as a JSON integer.
                                final int id_producto = (int) resultado.get("id");

                                // An element with id 0 builds no rows and only shows the toast;
                                // the loop still goes on to later elements.
                                if (id_producto != 0) {


                                    final ImageView imageView = new ImageView(getActivity());
                                    // Picasso loads the image asynchronously from a URL built from
                                    // the product id, scaling and center-cropping it so each
                                    // thumbnail is 450 by 450.
                                    Picasso.with(getActivity()).load("http://shop-backend.example/Alcohome/documentos/Productos/"+resultado.get("id")+".png").resize(450, 450).centerCrop().into(imageView);

                                    TableRow rightRow = new TableRow(getActivity());
                                    final TextView cantidad = new TextView(getActivity());
                                    final TextView nombre = new TextView(getActivity());
                                    final TextView descripcion = new TextView(getActivity());
                                    // Html.fromHtml treats the "\n" as ordinary whitespace, so the
                                    // label and its red value end up on one line.
                                    nombre.setText(Html.fromHtml(String.format("Nombre:\n<font color=#cc0029> %s</font>", resultado.get("nombre"))));
                                    descripcion.setText(Html.fromHtml(String.format("Descripción: \n <font color=#cc0029>%s</font>", resultado.get("descripcion"))));
                                    final TextView price = new TextView(getActivity());
                                    final TextView actualPrice = new TextView(getActivity());
                                    Utils.setBlackColor(nombre);
                                    Utils.setBlackColor(price);
                                    Utils.setBlackColor(actualPrice);
                                    Utils.setBlackColor(cantidad);
                                    Utils.setBlackColor(descripcion);
                                    // getDimension already returns pixels, so COMPLEX_UNIT_PX
                                    // keeps the size from being scaled a second time.
                                    price.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
                                    actualPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
                                    cantidad.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
                                    descripcion.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
                                    nombre.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize));
                                    actualPrice.setText(Html.fromHtml("Precio: \n<font color=#cc0029>" + resultado.get("precio")+ "</font>"));

                                    Gson gson = new Gson();
                                    String json = sharedPref.getString("pedido", "");
                                    // Gson returns null for an empty string, which is what a
                                    // missing "pedido" key yields here.
                                    Pedido pedido = gson.fromJson(json, Pedido.class);

                                    // Create an empty order when none is stored
                                    if (pedido == null) {
                                        Utils.newPedido(getActivity());
                                        // Reads the order back from preferences so the row works
                                        // on what was stored rather than on a separate copy.
                                        json = sharedPref.getString("pedido", "");
                                        pedido = gson.fromJson(json, Pedido.class);
                                    }

                                    // Parsed once when the row is built and captured by this row's
                                    // plus button.
                                    final List<Productos> productosList = pedido.getProductosList();

                                    // Sums the prices of the order entries with this id; two
                                    // stored entries priced 5 show a total of 10.
                                    price.setText(Html.fromHtml(String.format("Total:\n <font color=#cc0029>%s</font>", getCurrentPrice(productosList, id_producto))));
                                    // getCurrentQty reads the order again from preferences instead
                                    // of using productosList.
                                    cantidad.setText(Html.fromHtml("Cantidad:\n<font color=#cc0029> " + getCurrentQty(id_producto) + "</font>"));

                                    Button btnAgregar = new Button(getActivity());
                                    // Both buttons of a row get the same id, i + 1; the listeners
                                    // do not look at it.
                                    btnAgregar.setId(i + 1);
                                    btnAgregar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The labels change only when addProducto's network
                                            // response arrives, after this invalidate has already
                                            // run.
                                            addProducto(id_producto, price, cantidad, productosList);
                                            view.invalidate();
                                        }
                                    });
                                    Button btnRestar = new Button(getActivity());
                                    btnRestar.setId(i + 1);
                                    btnRestar.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            Gson gson = new Gson();
                                            String jsonPedido = sharedPref.getString("pedido", "");
                                            // Reads the order fresh on every click so it also sees
                                            // entries added by plus clicks since the row was
                                            // built; an order must be stored.
                                            Pedido pedido = gson.fromJson(jsonPedido, Pedido.class);
                                            List<Productos> productosListToRemove = pedido.getProductosList();

                                            // Removes only the first entry with this id, so one
                                            // click lowers the quantity by one; with no match the
                                            // list is stored back unchanged.
                                            for(int i=0; i < productosListToRemove.size(); i++){
                                                int idToDelete = productosListToRemove.get(i).getId_producto();
                                                if (idToDelete == id_producto) {
                                                    productosListToRemove.remove(i);
                                                    break;
                                                }
                                            }

                                            pedido.setProductosList(productosListToRemove);
                                            SharedPreferences.Editor editor = sharedPref.edit();
                                            jsonPedido = gson.toJson(pedido);
                                            // apply
                                            editor.putString("pedido", jsonPedido);
                                            // apply updates the in-memory preferences at once, so
                                            // getCurrentQty below already counts the removal.
                                            editor.apply();

                                            // With three entries priced 4, one click leaves two
                                            // and shows a total of 8.
                                            int total = getCurrentPrice(productosListToRemove, id_producto);
                                            price.setText(Html.fromHtml("Total: <font color=#cc0029>" +
                                                    total + "</font>"));
                                            cantidad.setText(Html.fromHtml("Cantidad:\n<font color=#cc0029> " +
                                                    getCurrentQty(id_producto) + "</font>"));
                                        }
                                    });

                                    // Checking device version to render the correctly resources
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        btnRestar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_minus, null));
                                        btnAgregar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_plus, null));
                                    } else {
                                        btnAgregar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_plus, null));
                                        btnRestar.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_minus, null));
                                    }
                                    TableRow addRow = new TableRow(getActivity());
                                    TableRow removeRow = new TableRow(getActivity());
                                    TableLayout botones = new TableLayout(getActivity());
                                    addRow.addView(btnAgregar);
                                    removeRow.addView(btnRestar);
                                    botones.addView(addRow);
                                    botones.addView(removeRow);

                                    // Layout params exist only once the buttons are added to their
                                    // rows above; these sizes are in pixels.
                                    btnAgregar.getLayoutParams().height = 120;
                                    btnAgregar.getLayoutParams().width = 120;
                                    btnRestar.getLayoutParams().height = 120;
                                    btnRestar.getLayoutParams().width = 120;

                                    rightRow.addView(imageView);
                                    rightRow.addView(botones);

                                    /* Make dinamics size
                                    with the layout table */

                                    tableLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Posted so the widths are read after the table has
                                            // been laid out, since getWidth is 0 before that; a
                                            // 1080 px table gives each label 270 px.
                                            Log.i("TESTi", "Layout width : " + tableLayout.getWidth()/4);
                                            price.setWidth(tableLayout.getWidth()/4);
                                            nombre.setWidth(tableLayout.getWidth()/4);
                                            descripcion.setWidth(tableLayout.getWidth()/4);
                                            actualPrice.setWidth(tableLayout.getWidth()/4);
                                        }
                                    });

                                    // Added before the data row, so each product's picture and
                                    // buttons sit above its details.
                                    tableLayout.addView(rightRow);

                                    TableRow dataRow = new TableRow(getActivity());
                                    // Zero width with weight 1 on each of the five columns splits
                                    // the row width evenly among them.
                                    TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                                    dataRow.addView(nombre, params);
                                    dataRow.addView(descripcion, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                                    dataRow.addView(cantidad, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                                    dataRow.addView(actualPrice, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                                    dataRow.addView(price, new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                                    tableLayout.addView(dataRow);

                                    view.invalidate();
                                }else{
                                    Toast.makeText(getActivity(),
                                            R.string.error_try_again,
                                            Toast.LENGTH_LONG).show();
                                }

                            }
                        } catch (JSONException e) {
                            // Parse errors are only printed; rows already built for earlier
                            // elements stay in the table.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network errors are only logged, and the table stays empty.
                        Log.d("No paso", error.toString());

                    }

                });

                requestQueue.add(arrayRequest);
            }
        }, 0);
    }

    /**
     * Adds up getPrecio over entries whose id matches and returns 0 when none do; entries (id 3,
     * price 5), (id 7, price 2), (id 3, price 5) give 10 for id 3.
     */
    private int getCurrentPrice(List<Productos> productosList, int id_producto){

        int total = 0;

        List<Productos> productosSubList = new ArrayList<>();
        for (int z=0; z < productosList.size(); z++){
            if (id_producto == productosList.get(z).getId_producto()) {
                productosSubList.add(productosList.get(z));
            }
        }

        for (int x=0; x < productosSubList.size(); x++ ) {
            total += productosSubList.get(x).getPrecio();
        }
        System.out.println(productosSubList);
        Log.d("TotalTotal", ""+total);

        return total;
    }

    /**
     * Counts the entries with this id in the order stored in preferences, since each add appends
     * one whole product entry; returns 0 when no order is stored.
     */
    private int getCurrentQty(int id_producto) {

        final SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        String json = sharedPref.getString("pedido", "");
        Pedido pedido = gson.fromJson(json, Pedido.class);

        int sum = 0;
        // Null when the "pedido" key is missing or empty, which Gson parses to null.
        if (pedido != null) {
            List<Productos> productosList = pedido.getProductosList();

            List<Productos> productosSubList = new ArrayList<>();
            for (int z = 0; z < productosList.size(); z++) {
                if (id_producto == productosList.get(z).getId_producto()) {
                    productosSubList.add(productosList.get(z));
                }
            }
            System.out.println(productosSubList);
            Log.d("TotalTotal", "" + productosSubList.size());

            sum = productosSubList.size();
        }

        return sum;
    }

    /**
     * Fetches one product by id, appends it to the stored order, saves the order and refreshes the
     * row's total and quantity labels.
     */
    private void addProducto(final int id_producto, final TextView price, final TextView cantidad,
                             final List<Productos> productosList){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                final SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                String url = "http://shop-backend.example/Alcohome/webService_getProducto.php?id_producto=" + id_producto;
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response){

                        try {
                            Gson gson = new Gson();
                            String jsonPedido = sharedPref.getString("pedido", "");
                            Pedido pedido = gson.fromJson(jsonPedido, Pedido.class);

                            // A stored "{}" is replaced by a new Pedido before its list is used.
                            if(jsonPedido.equals("{}")){
                                pedido = new Pedido();
                            }

                            // pedido must be non-null here; the row-building code calls
                            // Utils.newPedido when no order was found.
                            List<Productos> productos = pedido.getProductosList();

                            // Only the first element is used; an empty array throws JSONException,
                            // which is caught below.
                            JSONObject resultado = response.getJSONObject(0);

                                // The whole JSON object is mapped onto Productos, so the server's
                                // field names must match for the id and price to be filled in.
                                Productos producto = gson.fromJson(String.valueOf(resultado), Productos.class);
                                productos.add(producto);

                                pedido.setProductosList(productos);
                                SharedPreferences.Editor editor = sharedPref.edit();
                                jsonPedido = gson.toJson(pedido);
                                // apply
                                editor.putString("pedido", jsonPedido);
                                // apply updates memory at once, so getCurrentQty below counts the
                                // new entry.
                                editor.apply();


                                // Total over the list that now includes the appended product.
                                int total = getCurrentPrice(productos, id_producto);

                                price.setText(Html.fromHtml(String.format("Total: <font color=#cc0029>%s</font>", total)));
                                cantidad.setText(Html.fromHtml("Cantidad:\n<font color=#cc0029> " + getCurrentQty(id_producto) + "</font>"));
                        } catch (JSONException e) {
                            // On a parse failure nothing is saved and the labels keep their old
                            // values.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("No paso", error.toString());

                    }

                });

                // Queued on the fragment's queue, which is stopped in onDestroy.
                requestQueue.add(arrayRequest);
            }
        }, 0);
    }}
