/*
 * Builds each row of a menu list by inflating rowlayout, filling its label TextView with the
 * string at that position and choosing the row's background color by comparing that string against
 * a fixed set of labels. The same array passed to the constructor supplies both the rows the
 * superclass counts and the labels read in getView.
 */
package com.galdafen.develop.alcohome.Utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galdafen.develop.alcohome.R;

/**
 * Adapter that gives each menu entry its own background color.
 */

public class MySimpleArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * Labels by position; getView reads values[position], and the same array is handed to the
     * superclass.
     */
    private final String[] values;

    public MySimpleArrayAdapter(Context context, String[] values) {
        super(context, R.layout.rowlayout, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing false lets the ListView attach the row itself, while parent still supplies the
        // layout params.
        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);

        // A string switch compares with equals, so labels must match exactly, including case; a
        // label that is not listed keeps the background from rowlayout.
        switch (values[position]) {
            case "Promociones":
                rowView.setBackgroundColor(Color.rgb(135, 29, 202));
                break;
            case "Perfil":
                rowView.setBackgroundColor(Color.rgb(220, 0, 254));
                break;
            case "Direcciones":
                rowView.setBackgroundColor(Color.rgb(130, 14, 13));
                break;
            case "Pedido":
                rowView.setBackgroundColor(Color.rgb(176, 58, 22));
                break;
            case "Ron":
                rowView.setBackgroundColor(Color.rgb(223, 108, 44));
                break;
            case "Whiskey":
                rowView.setBackgroundColor(Color.rgb(85, 155, 14));
                break;
            case "Tequila":
                rowView.setBackgroundColor(Color.rgb(100, 200, 22));
                break;
            case "Brandy":
                rowView.setBackgroundColor(Color.rgb(40, 100, 20));
                break;
            case "Vodka":
                rowView.setBackgroundColor(Color.rgb(32, 0, 240));
                break;
            case "Vinos Tintos":
                rowView.setBackgroundColor(Color.rgb(100, 150, 240));
                break;
            case "Cerveza":
                rowView.setBackgroundColor(Color.rgb(20, 100, 30));
                break;
            case "Botana":
                rowView.setBackgroundColor(Color.rgb(40, 80, 120));
                break;
            case "Refresco":
                rowView.setBackgroundColor(Color.rgb(200, 100, 0));
                break;
            case "Otros":
                rowView.setBackgroundColor(Color.rgb(0, 0, 250));
                break;
            // The exit entry gets a white background.
            case "Salir":
                rowView.setBackgroundColor(Color.rgb(255, 255, 255));
                break;
        }

        // rowlayout must contain a TextView with the id label; the text shown is the same string
        // that chose the color.
        TextView textView = rowView.findViewById(R.id.label);
        textView.setText(values[position]);

        return rowView;
    }
}
