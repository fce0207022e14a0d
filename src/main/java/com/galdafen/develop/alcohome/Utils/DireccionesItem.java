package com.galdafen.develop.alcohome.Utils;

/**
 * One address in the single-choice dialog; the dialog shows its text.
 */
public class DireccionesItem {
    private final int position;
    private final String text;
    private final int id_direccion;

    public DireccionesItem(int position, String text, int id_direccion) {
        this.position = position;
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
