/*
 * Sign-in screen: it posts the typed email and password as a form through CustomJsonRequest and
 * reads the first object of the JSON array it gets back. On status "Ok" it stores the user as JSON
 * under "user" and sets "logged" to true in MyPrefsFile, then finishes. Any other status shows the
 * backend's "msg" in a dialog and leaves the screen open. The request queue is created in onCreate
 * and stopped in onDestroy, so a login answer that arrives later is dropped.
 */
package com.galdafen.develop.alcohome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Users;
import com.galdafen.develop.alcohome.Utils.CustomJsonRequest;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {

    private EditText txtEmail, txtPassword;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Each screen gets its own queue, so onDestroy can cancel exactly this screen's pending
        // requests.
        requestQueue = Volley.newRequestQueue(this);
        txtEmail = findViewById(R.id.txt_email);
        txtPassword = findViewById(R.id.txt_password);

        findViewById(R.id.btn_entrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        findViewById(R.id.btn_terminos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, TermsConditions.class));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a login still in flight, so its listener never calls finish or shows a dialog on
        // a destroyed activity.
        Utils.stopRequestQueue(requestQueue);
    }

    private void login() {
        // Fields are sent exactly as typed, with no trimming or check; empty fields are still
        // posted and left for the backend to reject.
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", txtEmail.getText().toString());
        params.put("password", txtPassword.getText().toString());

        String url = "http://shop.example/Alcohome/webService_login.php";
        requestQueue.add(new CustomJsonRequest(Request.Method.POST, url, params, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    // Only the first element is read. An empty array throws JSONException, which
                    // is only printed, so the user sees nothing.
                    JSONObject resultado = response.getJSONObject(0);

                    // Exact, case-sensitive match on "Ok". A missing "status" key makes get throw
                    // JSONException, which is handled like the empty array.
                    if (resultado.get("status").equals("Ok")) {
                        Gson gson = new Gson();
                        // Passing the object through Users keeps only id_cliente and email, so
                        // extra keys such as status and msg are not stored.
                        Users user = gson.fromJson(String.valueOf(resultado), Users.class);

                        SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit();
                        editor.putString("user", gson.toJson(user));
                        editor.putBoolean("logged", true);
                        // apply writes to disk in the background, but the in-memory preferences
                        // change at once, so a screen reading them after finish sees the user.
                        editor.apply();

                        finish();
                    } else {
                        Utils.createSimpleDialog(getString(R.string.error), resultado.getString("msg"), LoginActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and parse failures are only logged; no dialog appears and the screen
                // stays open.
                Log.d("No paso", error.toString());
            }
        }));
    }
}
