package com.galdafen.develop.alcohome.Utils;

/**
 * One address in the single-choice dialog; the dialog shows its text. The position is that of the
 * address in the list and is not kept.
 */
public class DireccionesItem {
    private final String text;
    private final int id_direccion;

    public DireccionesItem(int position, String text, int id_direccion) {
        this.text = text;
        this.id_direccion = id_direccion;
    }

    public int getId_direccion() {
        return id_direccion;
    }

    @Override
    public String toString() {
        return text;
    }
}
