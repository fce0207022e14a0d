package com.galdafen.develop.alcohome.Utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter for the list of DireccionesItem entries.
 */

public class DireccionesAdapter extends ArrayAdapter<DireccionesItem> {
    private final Context context;
    private final int layoutResourceId;
    private List<DireccionesItem> direccionesItems = null;

    /**
     * Keeps the context, layout and items.
     *
     * @param context          current context
     * @param layoutResourceId layout that we are using
     * @param data             list of directions
     */
    public DireccionesAdapter(Context context, int layoutResourceId, List<DireccionesItem> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.direccionesItems = data;
    }
}
