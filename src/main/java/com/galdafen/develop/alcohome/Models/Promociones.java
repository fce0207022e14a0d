/*
 * Getters only; Utils.getMonto adds getPrecio of each promotion as a whole-number price.
 */
package com.galdafen.develop.alcohome.Models;

/**
 * Promotion of the order.
 */
public class Promociones {
    private int id_promocion;
    private String nombre;
    private int precio;

    public int getId_promocion() {
        return id_promocion;
    }

    public String getNombre() {
        return nombre;
    }

    public int getPrecio() {
        return precio;
    }
}
