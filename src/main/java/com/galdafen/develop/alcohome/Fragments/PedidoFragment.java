/*
 * Renders the current order kept in shared preferences as a table. When a network connection is
 * available, it reads the order JSON under the key pedido. If that yields an order, it adds one
 * row per promotion and then one per product, each with name, quantity 1 and price. A blank spacer
 * row and a totals row follow; the totals row takes its count and amount from Utils.getCantidad
 * and Utils.getMonto. setTextViewStyle gives every cell the same colour and text size.
 */
package com.galdafen.develop.alcohome.Fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.galdafen.develop.alcohome.Models.Pedido;
import com.galdafen.develop.alcohome.Models.Productos;
import com.galdafen.develop.alcohome.Models.Promociones;
import com.galdafen.develop.alcohome.R;
import com.galdafen.develop.alcohome.Utils.Utils;

import java.util.List;

public class PedidoFragment extends Fragment {
    public static final String PREFS_NAME = "MyPrefsFile";
    public boolean mostrado = false;
    private RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getActivity().getActionBar().setDisplayHomeAsUpEnabled(true);
        View view = inflater.inflate(R.layout.fragment_pedido, container, false);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a connection only a toast is shown and the table is left as the layout defines
        // it.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), R.string.activar_internet, Toast.LENGTH_SHORT).show();
        }else{
            SharedPreferences sharedPref = getActivity().getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE);

            Gson gson = new Gson();
            // With no stored order the default empty string makes Gson return null, so the pedido
            // check below skips drawing altogether.
            String json = sharedPref.getString("pedido", "");
            Pedido pedido = gson.fromJson(json, Pedido.class);

            if(pedido != null){
                // Both lists are used directly, so a stored order must contain them; promotions
                // are drawn before products.
                List<Productos> productosList = pedido.getProductosList();
                List<Promociones> promocionesList = pedido.getPromocionesList();

                //Get UI table element
                final TableLayout pedidoTable = view.findViewById(R.id.pedidos_table);

                for (int i = 0; i < promocionesList.size(); i++){
                    Promociones promocion = promocionesList.get(i);
                //Create the "Row"
                TableRow row = new TableRow(getActivity());

                //Create the "nombre" text
                TextView nombre = new TextView(getActivity());
                setTextViewStyle(nombre);
                String nombreTxt = promocion.getNombre();
                nombre.setText(nombreTxt);
                row.addView(nombre);

                //Create the "Cantidad" panel
                TextView cantidad= new TextView(getActivity());
                setTextViewStyle(cantidad);
                // Every line shows quantity 1, and the total column shows the price with a
                // two-space and dollar prefix, e.g. a price of 120 gives "  $120".
                cantidad.setText("1");
                row.addView(cantidad);

                //Create the "Total" panel
                TextView total = new TextView(getActivity());
                setTextViewStyle(total);
                total.setText("  $" + promocion.getPrecio());
                row.addView(total);

                Log.i("TESTi", "Layout width : " + pedidoTable.getWidth()/4);

                // The quantity and total columns each get half the table's current width in
                // pixels, e.g. 1080 gives 540 each.
                cantidad.setWidth(pedidoTable.getWidth()/2);
                total.setWidth(pedidoTable.getWidth()/2);

                //Add the new row to the table
                pedidoTable.addView(row , new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                for (int i = 0; i < productosList.size(); i++) {
                    Productos producto = productosList.get(i);

                //Create the "Row"
                TableRow row = new TableRow(getActivity());

                //Create the "nombre" text
                TextView nombre = new TextView(getActivity());
                setTextViewStyle(nombre);
                String nombreTxt = producto.getNombre();

                nombre.setText(nombreTxt);
                // Product names get a fixed width of 450 pixels, which promotion rows do not set.
                nombre.setWidth(450);

                row.addView(nombre);

                //Create the "Cantidad" panel
                TextView cantidad= new TextView(getActivity());
                setTextViewStyle(cantidad);
                cantidad.setWidth(150);
                cantidad.setText("1");
                row.addView(cantidad);

                //Create the "Total" panel
                TextView total = new TextView(getActivity());
                setTextViewStyle(total);
                total.setText("  $" + producto.getPrecio());
                row.addView(total);

                // These calls replace the 150 set earlier for cantidad, since setWidth keeps only
                // the last value given.
                cantidad.setWidth(pedidoTable.getWidth()/2);
                total.setWidth(pedidoTable.getWidth()/2);

                //Add the new row to the table
                pedidoTable.addView(row , new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                //Add empty space on top of total
                TableRow emptyLine = new TableRow(getActivity());
                // Spacer row at least 50 pixels tall between the item lines and the totals.
                emptyLine.setMinimumHeight(50);
                pedidoTable.addView(emptyLine , new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                //Create the last "Row"
                TableRow row = new TableRow(getActivity());

                //Create the Total text
                TextView txtTotal= new TextView(getActivity());
                setTextViewStyle(txtTotal);
                txtTotal.setText(R.string.total);
                row.addView(txtTotal);
                txtTotal.setWidth(pedidoTable.getWidth()/2);

                //Create the Cantidad total
                TextView cantidadTotal = new TextView(getActivity());
                setTextViewStyle(cantidadTotal);
                // The totals come from the Utils helpers given the activity, not from adding up
                // the rows drawn above.
                cantidadTotal.setText(String.valueOf(Utils.getCantidad(getActivity())));
                row.addView(cantidadTotal);

                //Create the Cost total
                TextView montoTotal = new TextView(getActivity());
                setTextViewStyle(montoTotal);
                montoTotal.setText("  $" + Utils.getMonto(getActivity()));
                row.addView(montoTotal);

                pedidoTable.addView(row , new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }


    /**
     * Black text sized from the text_font dimension; getDimension already returns pixels for the
     * screen density, so the size is applied in raw pixel units to avoid scaling it twice.
     */
    private void setTextViewStyle(TextView textView){
        textView.setTextColor(Color.parseColor("black"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_font));
    }
}
