/*
 * Lists the logged-in client's saved addresses and lets each one be deactivated. After the view is
 * built it reads the user from shared preferences and requests that client's addresses by id over
 * GET. For each returned record it fills the summary text views and appends a table row with the
 * fields and an Eliminar button. Pressing that button calls deleteDireccion, which asks the
 * service to deactivate that id and, on a non-empty reply, replaces this fragment with a fresh
 * instance so the list reloads. Both requests use the Volley queue created in onCreate and handed
 * to Utils.stopRequestQueue in onDestroy.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.galdafen.develop.alcohome.Models.Users;
import com.galdafen.develop.alcohome.R;
import com.galdafen.develop.alcohome.Utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DireccionesFragment extends Fragment {
    public static final String PREFS_NAME = "MyPrefsFile";
    TextView txtCalle, txtNumero, txtColonia, txtCiudad, txtCp;
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Shows the up arrow in the action bar; this relies on the hosting activity having an
        // action bar.
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        View view = inflater.inflate(R.layout.fragment_direcciones, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        txtCalle = view.findViewById(R.id.txt_calle);
        txtNumero = view.findViewById(R.id.txt_numero);
        txtColonia = view.findViewById(R.id.txt_colonia);
        txtCiudad = view.findViewById(R.id.txt_ciudad);
        txtCp = view.findViewById(R.id.txt_cp);


        // A delay of 0 defers the load to the next pass of the main thread's message loop, after
        // onViewCreated has returned.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                SharedPreferences sharedPref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Gson gson = new Gson();
                // Requires a stored user; its client id goes into the query string, e.g. id 7
                // gives ...?id_cliente=7.
                String json = sharedPref.getString("user", "");
                Users userAuth = gson.fromJson(json, Users.class);
                String id_cliente = String.valueOf(userAuth.getId_cliente());

                String url = "http://shop.example/Alcohome/webService_getDirecciones.php?id_cliente="+id_cliente;
                // Looked up once here and captured by the response listener, which appends one row
                // per address to it.
                final TableLayout direccionesTable = view.findViewById(R.id.old_direcciones);
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            if(response.length() != 0) {
                                    for (int i = 0; i < response.length(); i++) {

                                    JSONObject resultado = response.getJSONObject(i);

                                    // org.json's get throws JSONException for a missing key; the
                                    // catch below logs it, and rows added before that record stay
                                    // in the table.
                                    if(resultado.get("id_direccion_cliente") != null) {
                                        // These single text views are overwritten on each pass, so
                                        // after the loop they show the last record in the reply.
                                        txtCalle.setText(resultado.get("calle").toString());
                                        txtNumero.setText(resultado.get("numero").toString());
                                        txtColonia.setText(resultado.get("colonia").toString());
                                        txtCiudad.setText(resultado.get("ciudad").toString());
                                        txtCp.setText(resultado.get("cp").toString());

                                        //Create the "Row"
                                        TableRow row = new TableRow(getActivity());
                                        TextView calleClone= new TextView(getActivity());
                                        TextView numeroClone = new TextView(getActivity());
                                        TextView coloniaClone= new TextView(getActivity());
                                        TextView ciudadClone= new TextView(getActivity());
                                        TextView cpClone= new TextView(getActivity());
                                        // The trailing space keeps the values apart inside the
                                        // row; cp sits last before the button and gets none.
                                        calleClone.setText(resultado.get("calle").toString() + " ");
                                        numeroClone.setText(resultado.get("numero").toString() + " ");
                                        coloniaClone.setText(resultado.get("colonia").toString() + " ");
                                        ciudadClone.setText(resultado.get("ciudad").toString() + " ");
                                        cpClone.setText(resultado.get("cp").toString());
                                        Button btn_eliminar = new Button(getActivity());
                                        btn_eliminar.setText("Eliminar");
                                        // The id is read through its string form, so both "15" and
                                        // 15 in the JSON give 15.
                                        final int idToDelete = Integer.valueOf(resultado.get("id_direccion_cliente").toString());
                                        // Each row's listener captures its own final id, so every
                                        // button deactivates only the address on that row.
                                        btn_eliminar.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                deleteDireccion(idToDelete);
                                            }
                                        });

                                        row.addView(calleClone);
                                        row.addView(numeroClone);
                                        row.addView(coloniaClone);
                                        row.addView(ciudadClone);
                                        row.addView(cpClone);
                                        row.addView(btn_eliminar);

                                        direccionesTable.addView(row);
                                    }else{
                                        txtCalle.setText(R.string.error);
                                        txtNumero.setText(R.string.error);
                                        txtColonia.setText(R.string.error);
                                        txtCiudad.setText(R.string.error);
                                        txtCp.setText(R.string.error);
                                    }
                                }
                                direccionesTable.removeViewAt(response.length() - 1);
                            }else{
                                // An empty array means the client has no addresses, so the summary
                                // fields are cleared.
                                txtCalle.setText("");
                                txtNumero.setText("");
                                txtColonia.setText("");
                                txtCiudad.setText("");
                                txtCp.setText("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the table keeps whatever the layout already
                        // contains.
                        Log.d("No paso", error.toString());
                    }
                });

                requestQueue.add(arrayRequest);
            }
        }, 0);
    }

    /**
     * Asks the service to deactivate the address with this id, using a GET with the id in the
     * query string. The reply is read as an array whose second element carries msg; a one-element
     * array makes getJSONObject(1) throw JSONException, which is logged and leaves the screen as
     * is. On success the title is set to the addresses string and a new DireccionesFragment
     * replaces this one, which fetches the list again from the server.
     */
    private void deleteDireccion(final int idToDelete){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String url = "http://shop.example/Alcohome/webService_desactivarDireccion.php?id_direccion_cliente="+idToDelete;
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.GET, url, (String) null, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            if(response.length() != 0) {
                                response.getJSONObject(0);
                                JSONObject object = response.getJSONObject(1);
                                Toast.makeText(getActivity(), (String) object.get("msg"), Toast.LENGTH_SHORT).show();

                                Fragment fragment = new DireccionesFragment();
                                FragmentManager fragmentManager = getFragmentManager();
                                getActivity().getActionBar().setTitle(R.string.direcciones);
                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("No paso", error.toString());
                    }
                });

                requestQueue.add(arrayRequest);
                }
        }, 0);
    }
}
