/*
 * The order keeps both lists initialised empty. Utils.newPedido stores a new instance, and
 * Utils.getMonto and getCantidad iterate the lists without null checks. monto has a setter but no
 * getter; Utils.getMonto recomputes the total from the item prices.
 */
package com.galdafen.develop.alcohome.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * The order being built, kept as Gson JSON under "pedido" in MyPrefsFile.
 */
public class Pedido {
    private int id_direccion_cliente;
    private int monto;
    private List<Productos> productosList = new ArrayList<>();
    private List<Promociones> promocionesList = new ArrayList<>();

    public int getId_direccion_cliente() {
        return id_direccion_cliente;
    }

    public void setId_direccion_cliente(int id_direccion_cliente) {
        this.id_direccion_cliente = id_direccion_cliente;
    }

    public void setMonto(int monto) {
        this.monto = monto;
    }

    public List<Productos> getProductosList() {
        return productosList;
    }

    public void setProductosList(List<Productos> productosList) {
        this.productosList = productosList;
    }

    public List<Promociones> getPromocionesList() {
        return promocionesList;
    }

    public void setPromocionesList(List<Promociones> promocionesList) {
        this.promocionesList = promocionesList;
    }
}
