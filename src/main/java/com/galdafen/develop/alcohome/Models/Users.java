package com.galdafen.develop.alcohome.Models;

/**
 * Signed-in client, kept as Gson JSON under "user" in MyPrefsFile.
 */
public class Users {
    private int id_cliente;
    private String email;

    public int getId_cliente() {
        return id_cliente;
    }

    public String getEmail() {
        return email;
    }
}
