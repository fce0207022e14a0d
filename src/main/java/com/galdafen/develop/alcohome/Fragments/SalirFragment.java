package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import com.galdafen.develop.alcohome.TransporterActivity;

/**
 * Closes the app: TransporterActivity finishes at once when started with "Exit me".
 */
public class SalirFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(getActivity(), TransporterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Exit me", true);
        startActivity(intent);
    }
}
