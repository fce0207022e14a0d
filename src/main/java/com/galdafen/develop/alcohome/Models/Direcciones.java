/*
 * Holds one client address with getters only; no setters exist, so fields keep 0 and null unless
 * set by reflection.
 */
package com.galdafen.develop.alcohome.Models;

/**
 * Address of a client as the backend answers it.
 */
public class Direcciones {
    private int id_direccion_cliente;
    private String calle;
    private String numero;
    private String colonia;

    public int getId_direccion_cliente() {
        return id_direccion_cliente;
    }

    public String getCalle() {
        return calle;
    }

    public String getNumero() {
        return numero;
    }

    public String getColonia() {
        return colonia;
    }
}
