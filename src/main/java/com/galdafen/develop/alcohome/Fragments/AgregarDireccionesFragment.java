/*
 * Shows a form for a new delivery address, checks it locally and posts it to the shop's web
 * service for the logged-in client. onViewCreated binds the six fields, takes a GPS reading and
 * wires the save button. On a click, validate runs first; the request is then built from the field
 * text plus the client id read from the user JSON in shared preferences. The Volley queue made in
 * onCreate carries the request and is handed to Utils.stopRequestQueue in onDestroy. A JSON array
 * reply with status Ok swaps this fragment for DireccionesFragment; any other reply shows a toast
 * or an error dialog.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Users;
import com.galdafen.develop.alcohome.R;
import com.galdafen.develop.alcohome.Utils.CustomJsonRequest;
import com.galdafen.develop.alcohome.Utils.GPSTracker;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AgregarDireccionesFragment extends Fragment{

    /**
     * Name of the shared preferences file that holds the logged-in user as JSON;
     * DireccionesFragment and PedidoFragment read the same file name.
     */
    public static final String PREFS_NAME = "MyPrefsFile";
    EditText txtCalle, txtNumero, txtColonia, txtCiudad, txtCp, txtObservaciones;
    private LocationManager locManager;
    private LocationListener locListener;
    private RequestQueue requestQueue;


    GPSTracker gps;
    /**
     * Set by gps() only when GPSTracker reports that it can get a location; otherwise both stay 0.
     */
    double latitude = 0, longitude = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_add_direcciones, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One queue per fragment instance, created before the view exists so the save button's
        // request has somewhere to go; it is kept until onDestroy.
        requestQueue = Volley.newRequestQueue(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the queue created in onCreate to Utils.stopRequestQueue when the fragment is
        // destroyed.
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
        txtObservaciones = view.findViewById(R.id.txt_observaciones);
        Button btnGuardar = view.findViewById(R.id.btn_guardar);

        // Runs on every view creation, so the location toast or the settings prompt appears each
        // time this form is opened.
        gps();

        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        // validate shows its own toasts, so an invalid form simply stops here and
                        // nothing is sent.
                        if (!validate()) {
                            return;
                        }
                        // With a delay of 0 the request building still runs later, on the next
                        // pass of this thread's message loop, not inside the click callback
                        // itself.
                        new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            Gson gson = new Gson();
                            SharedPreferences sharedPref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                            // Requires a user stored under the key user; its client id ties the
                            // new address to that account.
                            String jsonUser = sharedPref.getString("user", null);
                            Users user = gson.fromJson(jsonUser, Users.class);

                            String URL = "http://shop.example/Alcohome/webService_addDireccionPost.php";
                            String calle =  txtCalle.getText().toString();
                            String numero =  txtNumero.getText().toString();
                            String colonia = txtColonia.getText().toString();
                            String ciudad =  txtCiudad.getText().toString();
                            String cp =  txtCp.getText().toString();
                            String observaciones =  txtObservaciones.getText().toString();
                            int id_cliente = user.getId_cliente();

                            // Form fields are sent as POST parameters under the service's names;
                            // id_cliente goes as its decimal string, e.g. 42 becomes "42".
                            Map<String, String> params = new HashMap<String, String>();
                            params.put("id_cliente", String.valueOf(id_cliente));
                            params.put("calle", calle);
                            params.put("numero", numero);
                            params.put("colonia", colonia);
                            params.put("ciudad", ciudad);
                            params.put("cp", cp);
                            params.put("observaciones", observaciones);

                            requestQueue.add(new CustomJsonRequest(Request.Method.POST,
                                    URL, params, new Response.Listener<JSONArray>() {

                                @Override
                                public void onResponse(JSONArray response) {
                                    // Each object in the reply is handled on its own: status Ok
                                    // confirms the save and moves to the address list, any other
                                    // status shows that object's msg.
                                    for (int i = 0; i < response.length(); i++) {
                                        try {
                                            JSONObject resultado = response.getJSONObject(i);
                                            if(resultado.get("status").equals("Ok")) {

                                                Toast.makeText(getActivity(), "Guardado Correctamente", Toast.LENGTH_LONG).show();
                                                Fragment fragment = new DireccionesFragment();
                                                FragmentManager fragmentManager = getFragmentManager();
                                                // Replacing the content_frame child with a fresh
                                                // DireccionesFragment reloads the list so the new
                                                // address appears.
                                                fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();
                                            }else{
                                                Toast.makeText(getActivity(), "Error: " + resultado.get("msg"), Toast.LENGTH_LONG).show();
                                            }

                                        } catch (JSONException e) {
                                            // Reached when an element has no status or is not an
                                            // object; the whole array text is shown so the raw
                                            // reply is visible.
                                            Toast.makeText(getActivity(), "Error: "+response, Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }
                                }

                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network failures and the ParseError built in
                                    // parseNetworkResponse both end up here as a simple dialog.
                                    Utils.createSimpleDialog(getString(R.string.error), "Error en la captura de la información", getActivity());
                                    VolleyLog.d("Error: " + error.getMessage());
                                }
                            }) {

                                // Decodes the body with the charset named in the response headers,
                                // parses it as a JSON array and keeps the cache headers; an
                                // unknown charset or malformed JSON becomes a ParseError delivered
                                // to the error listener instead of an exception.
                                @Override
                                protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
                                    Response<JSONArray> resp = null;
                                    try {
                                        String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                                        resp = Response.success(new JSONArray(jsonString),
                                                HttpHeaderParser.parseCacheHeaders(response));
                                    } catch (UnsupportedEncodingException usee) {
                                        resp = Response.error(new ParseError(usee));
                                    } catch (JSONException jsone) {
                                        resp = Response.error(new ParseError(jsone));
                                    }
                                    return resp;
                                }
                            });


                        }
                    }, 0);


            }
        });
    }


    /**
     * Checks every field without stopping at the first failure, so each bad field gets its own
     * toast, and returns false if any check failed. Limits: calle, colonia and ciudad 4 to 100
     * characters, numero 1 to 25, cp 4 to 7, observaciones at most 100 and may be empty. For
     * example the street "Av" (2 characters) fails, while the postal code "44100" (5) passes.
     */
    public boolean validate() {
        boolean valido = true;

        String calle = txtCalle.getText().toString();
        String numero = txtNumero.getText().toString();
        String colonia = txtColonia.getText().toString();
        String ciudad = txtCiudad.getText().toString();
        String cp = txtCp.getText().toString();
        String observaciones = txtObservaciones.getText().toString();

        if (calle.isEmpty() || calle.length() < 4 || calle.length() > 100) {
            Toast.makeText(getActivity(), "La calle es inválida", Toast.LENGTH_SHORT).show();
            valido = false;
        }

        if (numero.isEmpty() || numero.length() > 25) {
            Toast.makeText(getActivity(), "El número es inválido", Toast.LENGTH_SHORT).show();
            valido = false;
        }

        if (colonia.isEmpty() || colonia.length() < 4 || colonia.length() > 100) {
            Toast.makeText(getActivity(), "La colonia es inválida", Toast.LENGTH_SHORT).show();
            valido = false;
        }
        if (ciudad.isEmpty() || ciudad.length() < 4 || ciudad.length() > 100) {
            Toast.makeText(getActivity(), "La Ciudad es inválida", Toast.LENGTH_SHORT).show();
            valido = false;
        }
        if (cp.isEmpty() || cp.length() < 4 || cp.length() > 7) {
            Toast.makeText(getActivity(), "El código postal es inválido", Toast.LENGTH_SHORT).show();
            valido = false;
        }
        if (observaciones.length() > 100) {
            Toast.makeText(getActivity(), "Máximo 100 cracteres en observaciones", Toast.LENGTH_SHORT).show();
            valido = false;
        }

        return valido;
    }
    /**
     * Builds a new GPSTracker on each call; when a location is available it stores latitude and
     * longitude and shows them, otherwise it shows the no_gps message and asks GPSTracker to show
     * its settings alert.
     */
    public void gps(){
        gps = new GPSTracker(getActivity());

        if(gps.canGetLocation()){

            latitude = gps.getLatitude();
            longitude = gps.getLongitude();

            // Each %s takes the double's default string form, e.g. 19.4326 prints as 19.4326.
            Toast.makeText(getActivity(), String.format("Tu ubicación en el gps es - \nLatitud: %s\nLongitud: %s", latitude, longitude), Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(getActivity(), R.string.no_gps, Toast.LENGTH_LONG).show();
            gps.showSettingsAlert();
        }
    }
}
