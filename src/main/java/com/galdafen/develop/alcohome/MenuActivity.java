/*
 * Hosts the shop's main screen. It swaps fragments into the content frame by a numeric position
 * and runs order checkout against a remote web service through one Volley queue created in
 * onCreate. Checkout is a fixed chain. enviarPedido checks the cart amount and reads the stored
 * user, getDirecciones fetches that client's addresses, and chooseDireccionList lets the user pick
 * one and completes the stored order. confirmarPedido then fetches the chosen address and asks for
 * confirmation, and send submits the order. The stored user and the pending order live as JSON
 * strings in the MyPrefsFile preferences.
 */
package com.galdafen.develop.alcohome;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Fragments.AgregarDireccionesFragment;
import com.galdafen.develop.alcohome.Fragments.DireccionesFragment;
import com.galdafen.develop.alcohome.Fragments.PedidoFragment;
import com.galdafen.develop.alcohome.Fragments.Product;
import com.galdafen.develop.alcohome.Fragments.ProfileFragment;
import com.galdafen.develop.alcohome.Fragments.PromocionesFragment;
import com.galdafen.develop.alcohome.Fragments.SalirFragment;
import com.galdafen.develop.alcohome.Models.Direcciones;
import com.galdafen.develop.alcohome.Models.Pedido;
import com.galdafen.develop.alcohome.Models.Productos;
import com.galdafen.develop.alcohome.Models.Promociones;
import com.galdafen.develop.alcohome.Models.Users;
import com.galdafen.develop.alcohome.Utils.DireccionesAdapter;
import com.galdafen.develop.alcohome.Utils.DireccionesItem;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends Activity {

    /**
     * Volley queue shared by every request this activity makes; it is built in onCreate before the
     * first fragment is chosen and handed to Utils when the activity is destroyed.
     */
    private RequestQueue requestQueue;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // Home closes the activity, the customer-service item asks Utils for the contact phone
        // over the shared queue, and any other item falls back to the default handling, whose
        // result is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                finish(); //vuelve a la pagina anterior
                break;
            case R.id.action_servicio_cliente:
                Utils.getContactPhone(this, requestQueue);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Created first, so the customer-service action and every checkout request find a queue
        // ready.
        requestQueue = Volley.newRequestQueue(this);

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean logged = settings.getBoolean("logged", false);
        Intent intent;

        // A caller that sets the Exit me extra gets this activity closed at once, with no fragment
        // shown.
        if(getIntent().getBooleanExtra("Exit me", false)){
            finish();
        }else {
            // Without the logged flag the login screen is opened on top, but execution goes on and
            // the requested fragment is still placed underneath it.
            if (!logged) {
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
            // A missing position extra defaults to 0, which selectItem's default branch turns into
            // the promotions screen.
            selectItem(getIntent().getIntExtra("position", 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.stopRequestQueue(requestQueue);
    }

    /**
     * View click handler; position 15 shows the add-address fragment without changing the action
     * bar title.
     */
    public void agregarDireccion(View view) {

        selectItem(15);
    }

    /**
     * Starts checkout. An amount of 0 from Utils.getMonto means an empty cart and stops with a
     * toast. Otherwise the stored user JSON gives the client id whose addresses are fetched, and
     * the rest of the flow continues asynchronously from there.
     */
    public void enviarPedido(View view) {

        if(Utils.getMonto(this) == 0){
            Toast.makeText(this, R.string.carrito_vacio, Toast.LENGTH_SHORT).show();
        }else{

            Gson gson = new Gson();

            SharedPreferences usuarioPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
            String jsonUser = usuarioPrefs.getString("user", "");

            Users user = gson.fromJson(jsonUser, Users.class);
            int id_cliente = user.getId_cliente();
            getDirecciones(id_cliente);
        }
    }

    /**
     * Maps a numeric position to a new fragment and replaces whatever is in the content frame.
     * Positions 1 to 3 are profile, addresses and order. Positions 4 to 13 all open the same
     * product fragment with a different idCategory argument, so a new category needs a new case
     * plus its id. Positions 14 and 15 leave the title as it was, and any other value, including
     * negatives, shows promotions.
     */
    private void selectItem(int position) {

        Fragment fragment;

        FragmentManager fragmentManager = getFragmentManager();
        // Only the product cases fill this bundle; the other fragments get no arguments.
        Bundle args = new Bundle();

        switch (position){
            case 1:
                fragment = new ProfileFragment();
                getActionBar().setTitle(R.string.perfil);
                break;
            case 2:
                fragment = new DireccionesFragment();
                getActionBar().setTitle(R.string.direcciones);
                break;
            case 3:
                fragment = new PedidoFragment();
                getActionBar().setTitle(R.string.pedido);
                break;
            case 4:
                args.putInt("idCategory", 4); //Ron
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.ron);
                break;
            case 5:
                args.putInt("idCategory", 3); //Whiskey
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.whiskey);
                break;
            case 6:
                args.putInt("idCategory", 1);  //Tequila
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.tequila);
                break;
            case 7:
                args.putInt("idCategory", 10);  //Brandy
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.brandy);
                break;
            case 8:
                args.putInt("idCategory", 2); //Vodka
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.vodka);
                break;
            case 9:
                args.putInt("idCategory", 6);  //Coñac
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.cognac);
                break;
            case 10:
                args.putInt("idCategory", 9);  //Digestivo
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.digestivo);
                break;
            case 11:
                args.putInt("idCategory", 7);  //Botana
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.botana);
                break;
            case 12:
                args.putInt("idCategory", 8);  //Refresco
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.refresco);
                break;
            case 13:
                args.putInt("idCategory", 5);  //Otros
                fragment = new Product();
                fragment.setArguments(args);
                getActionBar().setTitle(R.string.otros);
                break;
            case 14:
                fragment = new SalirFragment();
                break;
            case 15:
                fragment = new AgregarDireccionesFragment();
                break;
            default:
                fragment = new PromocionesFragment();
                getActionBar().setTitle(R.string.promociones);
                break;
        }

        // The transaction is not added to the back stack, so Back does not return to the
        // previously shown section.
        fragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit();
    }

    /**
     * Shows a single-choice dialog of the addresses delivered by getDirecciones. Each item keeps
     * its list index, a label of street and number joined by a comma (street Calle A with number
     * 12 shows Calle A, 12), and the address id that is later written into the order.
     */
    public void chooseDireccionList(List<Direcciones> direccionesList) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle(R.string.selecciona_direccion);

        final List<DireccionesItem> direccionesItems = new ArrayList<>();

        for(int i=0; i<direccionesList.size(); i++){
            DireccionesItem direccionesItem = new DireccionesItem(i, direccionesList.get(i).getCalle()+", "+direccionesList.get(i).getNumero(), direccionesList.get(i).getId_direccion_cliente());
            direccionesItems.add(direccionesItem);
        }

        final DireccionesAdapter arrayAdapter = new DireccionesAdapter(this, android.R.layout.select_dialog_singlechoice, direccionesItems);

        builderSingle.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which is the tapped row, matching the index used when the item list was built.
                DireccionesItem direccionesItem = direccionesItems.get(which);

                Gson gson = new Gson();
                SharedPreferences pedidoPrefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                // The pending order saved under the pedido key is completed here with the chosen
                // address id and the current cart amount, then serialized again.
                String jsonPedido = pedidoPrefs.getString("pedido", "");

                //convertir a objeto pedido
                Pedido pedido = gson.fromJson(jsonPedido, Pedido.class);

                //añadir dirección elegida
                pedido.setId_direccion_cliente(direccionesItem.getId_direccion());
                // The amount is taken fresh from Utils rather than from the stored order, so the
                // total sent matches the cart at the moment of choosing.
                int monto = Utils.getMonto(MenuActivity.this);
                pedido.setMonto(monto);

                //convertir a JSON
                String pedidoFinalJson = gson.toJson(pedido);

                confirmarPedido(pedidoFinalJson);
            }
        });
        builderSingle.show();
    }

    /**
     * Builds the confirmation text and, once the chosen address is fetched, asks the user to
     * confirm. Promotions are listed before products, one name $price line each, then the Utils
     * total and an address heading. For one promotion Promo priced 100 and a total of 100, the
     * text is the question, Promo $100, Total: $100, a blank line and Dirección:. A null JSON
     * string does nothing.
     */
    private void confirmarPedido(final String pedidoFinalJson) {

        String resultadoMostrar = "¿Es correcto tu pedido?\n";

        if(pedidoFinalJson != null){

            Gson gson = new Gson();

            final Pedido pedido = gson.fromJson(pedidoFinalJson, Pedido.class);
            List<Productos> productos = pedido.getProductosList();
            List<Promociones> promociones = pedido.getPromocionesList();

            for(int i=0; i<promociones.size(); i++){
                Promociones promocion = promociones.get(i);
                resultadoMostrar += promocion.getNombre() + " $" + promocion.getPrecio() + "\n";
            }

            for(int i=0; i<productos.size(); i++){
                Productos producto = productos.get(i);
                resultadoMostrar += producto.getNombre() + " $" + producto.getPrecio() + "\n";
            }

            int monto = Utils.getMonto(this);
            resultadoMostrar += "Total: $"+ monto +"\n";
            resultadoMostrar += "\n";
            resultadoMostrar += "Dirección:\n";

            // Copied into a final local so the anonymous callbacks below can read it.
            final String mostrar = resultadoMostrar;

            // A zero delay just posts the work to the current thread's message queue, so the
            // request is issued after this method returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // The address id here is the one set in chooseDireccionList; the service
                    // replies with an array of address rows.
                    String url = "http://api.shop.example/Alcohome/webService_getDireccionById.php?id_direccion_cliente="+pedido.getId_direccion_cliente();

                    JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {

                                    JSONObject resultado;

                                    try {

                                        for (int i=0; i<response.length(); i++) {

                                            resultado = response.getJSONObject(i);

                                            int id_direccion = (int) resultado.get("id_direccion_cliente");

                                            // A zero id is treated as no address and shows no
                                            // dialog; each nonzero row opens its own confirmation
                                            // dialog.
                                            if (id_direccion != 0) {

                                                Gson gson = new Gson();

                                                Direcciones direccion = gson.fromJson(String.valueOf(resultado), Direcciones.class);

                                                // Street, number and colonia are joined with spaces
                                                // and appended after the order text in the dialog
                                                // message.
                                                final String direccionString = direccion.getCalle() + " " + direccion.getNumero() + " "+ direccion.getColonia();

                                                new AlertDialog.Builder(MenuActivity.this)
                                                        .setTitle("Confirmación de pedido")
                                                        .setMessage(mostrar + " " + direccionString)
                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                                        {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // Only the positive button sends, and it sends the
                                                                // original JSON string rather than the re-parsed
                                                                // object.
                                                                send(pedidoFinalJson);
                                                            }
                                                        })
                                                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                                        {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                                        .show();
                                            }
                                        }

                                    } catch (JSONException e) {

                                        //no se encuentran direcciones
                                        Utils.createSimpleDialog(getString(R.string.error), getString(R.string.no_directions), MenuActivity.this);

                                        e.printStackTrace();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Failures here are only logged, so the user sees no dialog
                                    // and the order is not sent.
                                    Log.d("No paso", error.toString());
                                }
                            }
                    );
                    requestQueue.add(arrayRequest);
                }
            }, 0);
        }
    }

    /**
     * Submits the order by GET: the order is wrapped as {"Pedido": ...}, URL-encoded as UTF-8 and
     * passed in the json query parameter. The work runs in a posted Runnable, so the method
     * returns false before any reply arrives, and the outcome is reported only through dialogs.
     */
    private boolean send(final String jsonPedido) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.d("jsonPedido", jsonPedido);

                try {
                    // The parse result is discarded; a malformed order only prints a stack trace,
                    // and the request is still built and sent.
                    new JSONObject(jsonPedido);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                JsonArrayRequest arrayRequest = null;

                try{
                    String urlFinal = "http://api.shop.example/Alcohome/webService_PedidosAndroid.php?json=" + URLEncoder.encode("{\"Pedido\":" + jsonPedido + "}", "utf-8");
                    Log.d("urlFinal", urlFinal);

                    arrayRequest = new JsonArrayRequest(Request.Method.GET, urlFinal, (String) null,
                            new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {

                                    JSONObject resultado;
                                    boolean ok = false;

                                    try {
                                        // Only the first element of the reply is read; an empty
                                        // array throws JSONException and lands in the generic
                                        // error dialog.
                                        resultado = response.getJSONObject(0);

                                        Log.d("MainSendPedido", String.valueOf(resultado));

                                        // A status of exactly Ok counts as success; any other
                                        // status shows the server's msg text.
                                        if(resultado.get("status").equals("Ok")){

                                            SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = settings.edit();
                                            // Writing null under the key removes the pending
                                            // order, so later reads of pedido get the default
                                            // value.
                                            editor.putString("pedido", null);
                                            editor.apply();

                                            ok = true;

                                        }else{
                                            Utils.createSimpleDialog("Error", "Error: "+resultado.get("msg"), MenuActivity.this);
                                        }

                                    } catch (JSONException e) {
                                        Utils.createSimpleDialog(getString(R.string.error), getString(R.string.error_try_again), MenuActivity.this);
                                        e.printStackTrace();
                                    }finally {
                                        // The finally block runs after both branches, but the
                                        // notice appears only on success. It switches to the order
                                        // screen at once and again when OK is tapped.
                                        if(ok){
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this);
                                            builder.setTitle(getString(R.string.notificacion))
                                                    .setMessage(getString(R.string.pedido_enviado))
                                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            selectItem(3);
                                                        }
                                                    });

                                            AlertDialog dialog = builder.create();

                                            dialog.show();

                                            selectItem(3);
                                        }
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // Network errors show a retry message, and the stored order is
                                    // kept because it is cleared only on an Ok reply.
                                    Utils.createSimpleDialog(getString(R.string.error), getString(R.string.error_try_again), MenuActivity.this);
                                    Log.d(getString(R.string.no_paso), error.toString());
                                }
                            }
                    );
                }catch (UnsupportedEncodingException e){
                    e.printStackTrace();
                }
                requestQueue.add(arrayRequest);
            }
        }, 0);
        return false;
    }

    /**
     * Requests the client's addresses and, once they arrive, hands them to chooseDireccionList.
     * The returned list is the same object the callback fills later, so it is still empty when
     * this method returns. Callers get the addresses through the dialog, not the return value.
     */
    public List<Direcciones> getDirecciones(final int id_cliente){

        final List<Direcciones> direccionesList = new ArrayList<>();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                String url = "http://api.shop.example/Alcohome/webService_getDirecciones.php?id_cliente="+id_cliente;

                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {

                                JSONObject resultado;

                                try {

                                    for (int i=0; i<response.length(); i++) {

                                        resultado = response.getJSONObject(i);

                                        int id_direccion = (int)resultado.get("id_direccion_cliente");

                                        // Rows with id 0 are skipped, so a reply made only of such
                                        // rows still opens the dialog, with no entries.
                                        if(id_direccion != 0){

                                            Gson gson = new Gson();

                                            Direcciones direccion = gson.fromJson(String.valueOf(resultado), Direcciones.class);
                                            direccionesList.add(direccion);
                                        }
                                    }

                                    // Reached only if every row parsed; a JSONException on any row
                                    // skips the dialog and shows the no-directions error instead.
                                    chooseDireccionList(direccionesList);

                                } catch (JSONException e) {

                                    Utils.createSimpleDialog(getString(R.string.error), getString(R.string.no_directions), MenuActivity.this);

                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // A failed request shows the retry error, and no address dialog appears.
                        Utils.createSimpleDialog(getString(R.string.error), getString(R.string.error_try_again), MenuActivity.this);
                        Log.d("No paso", error.toString());
                    }
                }
                );
                requestQueue.add(arrayRequest);
            }
        }, 0);
        return direccionesList;
    }

    /**
     * View click handler that opens position 7, which selectItem maps to the brandy product list.
     */
    public void picame(View view) {

        selectItem(7);
    }
}
