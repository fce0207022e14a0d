/*
 * Loads the signed-in user's profile into five labels. After the view exists, a posted runnable
 * reads the "user" JSON from "MyPrefsFile" and sends its URL-encoded email to the info service.
 * For each element of the response array it either fills the labels from the element's fields when
 * status is "Ok" or writes the element's "mgs" text into every label. The request queue exists
 * from onCreate until onDestroy.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class  ProfileFragment extends Fragment {


    /**
     * Same preferences file that the Product fragment reads its order from.
     */
    public static final String PREFS_NAME = "MyPrefsFile";

    /**
     * Bound in onViewCreated and written later by the response listener.
     */
    TextView lbEmailText;
    TextView lbNombreText;
    TextView lbApellidosText;
    TextView lbTelefonoText;
    TextView lbPuntosText;


    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);

        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onViewCreated so the posted runnable can enqueue on it.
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

        lbEmailText = view.findViewById(R.id.txt_email);
        lbNombreText = view.findViewById(R.id.txt_nombre);
        lbApellidosText = view.findViewById(R.id.txt_apellidos);
        lbTelefonoText = view.findViewById(R.id.txt_telefono);
        lbPuntosText = view.findViewById(R.id.txt_puntos);

        Handler handler = new Handler();
        // A zero delay runs the load on the next main-loop pass, after onViewCreated returns.
        handler.postDelayed(new Runnable() {
            public void run() {
                final SharedPreferences sharedPref = getActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String json = sharedPref.getString("user", "");
                // "user" must hold stored Users JSON, since an empty string makes Gson return null
                // and the next line needs a user.
                Users user = gson.fromJson(json, Users.class);

                final String email = user.getEmail();

                // Encode the email so it cannot alter the query string
                String encodedEmail = email;
                try {
                    if (email != null) {
                        encodedEmail = URLEncoder.encode(email, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    // Java always supports UTF-8, and if this branch ran, encodedEmail would keep
                    // the raw email.
                    e.printStackTrace();
                }

                // A null email concatenates as the text "null".
                String url = "http://shop-backend.example/Alcohome/webService_infoCliente.php?email=" + encodedEmail;
                // A POST with no body: the email travels only in the query string.
                JsonArrayRequest arrayRequest = new JsonArrayRequest(Request.Method.POST, url, (String) null, new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response){

                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject resultado = response.getJSONObject(i);

                                // Matches only the exact string "Ok"; with several elements, the
                                // last one decides what the labels show.
                                if (resultado.get("status").equals("Ok")) {

                                    // Shows the locally stored email, not a value from the
                                    // response.
                                    lbEmailText.setText(email);
                                    lbNombreText.setText(resultado.get("nombre").toString());
                                    lbApellidosText.setText(resultado.get("apellidos").toString());
                                    lbTelefonoText.setText(resultado.get("telefono").toString());
                                    lbPuntosText.setText(resultado.get("puntos").toString());

                                } else {

                                    // On any other status, the same message is repeated in all
                                    // five labels.
                                    lbEmailText.setText(String.valueOf(resultado.get("mgs")));
                                    lbNombreText.setText(String.valueOf(resultado.get("mgs")));
                                    lbApellidosText.setText(String.valueOf(resultado.get("mgs")));
                                    lbTelefonoText.setText(String.valueOf(resultado.get("mgs")));
                                    lbPuntosText.setText(String.valueOf(resultado.get("mgs")));

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Errors are only logged, and the labels keep their layout text.
                        Log.d("No paso", error.toString());

                    }

                });

                requestQueue.add(arrayRequest);


            }
        }, 0);
    }



}
