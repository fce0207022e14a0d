/*
 * Shows the list of shop sections and opens MenuActivity for the tapped one. The row's position is
 * passed as the position extra, which MenuActivity.selectItem maps to a fragment, so the order of
 * the secciones array must match those cases. Like MenuActivity, it closes at once on the Exit me
 * extra and opens the login screen on top when the logged flag is unset.
 */
package com.galdafen.develop.alcohome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galdafen.develop.alcohome.Utils.MySimpleArrayAdapter;

public class TransporterActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporter);

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        boolean logged = settings.getBoolean("logged", false);
        Intent intent;

        if(getIntent().getBooleanExtra("Exit me", false)){
            finish();
        }else {
            // Setup continues after login is started, so the section list is still built
            // underneath the login screen.
            if (!logged) {
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }

            ListView secciones = findViewById(R.id.lista_secciones);
            secciones.setAdapter(new MySimpleArrayAdapter(this, getResources().getStringArray(R.array.secciones)));
            secciones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position is passed unchanged, so row 0 falls to MenuActivity's
                    // default promotions screen.
                    startActivity(new Intent(TransporterActivity.this, MenuActivity.class).putExtra("position", position));
                }
            });
        }
    }
}
