package com.galdafen.develop.alcohome;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class TransporterActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transporter);

        SharedPreferences settings = getSharedPreferences("MyPrefsFile", 0);
        boolean logged = settings.getBoolean("logged", false);
        Intent intent;

        if(getIntent().getBooleanExtra("Exit me", false)){
            finish();
        }else {
            if (!logged) {
                intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }
    }
}
