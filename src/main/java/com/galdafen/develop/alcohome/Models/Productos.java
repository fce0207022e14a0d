/*
 * Getters only; Utils.getMonto adds getPrecio of each product as a whole-number price.
 */
package com.galdafen.develop.alcohome.Models;

/**
 * Product of the order.
 */
public class Productos {
    private int id_producto;
    private String nombre;
    private int precio;

    public int getId_producto() {
        return id_producto;
    }

    public String getNombre() {
        return nombre;
    }

    public int getPrecio() {
        return precio;
    }
}
