/*
 * Stand-in for the shop's PHP backend (the web services under /Alcohome/), which is not here.
 * It serves every path that the app calls, by path whatever the host, keeps its data in memory from
 * the small seed below and computes every answer from that data and the request.
 * The app's URLs stay as written: point the HTTP proxy (http.proxyHost / http.proxyPort, or a
 * device's proxy setting) at it. Alone: mvn -q test-compile exec:java -Dexec.args=8080
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class ShopBackend {

    static class Cliente {
        int id_cliente;
        String email, password, nombre, apellidos, telefono;
        int puntos;

        Cliente(int id_cliente, String email, String password, String nombre, String apellidos, String telefono, int puntos) {
            this.id_cliente = id_cliente;
            this.email = email;
            this.password = password;
            this.nombre = nombre;
            this.apellidos = apellidos;
            this.telefono = telefono;
            this.puntos = puntos;
        }
    }

    static class Producto {
        int id, categoria, precio;
        String nombre, descripcion;

        Producto(int id, int categoria, String nombre, String descripcion, int precio) {
            this.id = id;
            this.categoria = categoria;
            this.nombre = nombre;
            this.descripcion = descripcion;
            this.precio = precio;
        }
    }

    static class Promocion {
        int id_promocion, precio;
        String nombre;

        Promocion(int id_promocion, String nombre, int precio) {
            this.id_promocion = id_promocion;
            this.nombre = nombre;
            this.precio = precio;
        }
    }

    static class Direccion {
        int id_direccion_cliente, id_cliente;
        String calle, numero, colonia, ciudad, cp, observaciones;
        boolean activa = true;

        Map<String, Object> json() {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id_direccion_cliente", id_direccion_cliente);
            o.put("calle", calle);
            o.put("numero", numero);
            o.put("colonia", colonia);
            o.put("ciudad", ciudad);
            o.put("cp", cp);
            o.put("observaciones", observaciones);
            return o;
        }
    }

    /** An order as stored: its address, the ids of its items and the amount that it states. */
    public static class Pedido {
        public int id_direccion_cliente, monto;
        public List<Integer> productos = new ArrayList<>(), promociones = new ArrayList<>();
    }

    private static final String[] CONTACTO = {"Calle Ejemplo 100, Col. Centro, Aguascalientes", "soporte@contacto.example", "4491002030"};

    private final List<Cliente> clientes = new ArrayList<>();
    private final List<Producto> productos = new ArrayList<>();
    private final List<Promocion> promociones = new ArrayList<>();
    private final List<Direccion> direcciones = new ArrayList<>();
    private final List<Pedido> pedidos = new ArrayList<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public ShopBackend(int port) throws IOException {
        clientes.add(new Cliente(1, "ana@correo.example", "ana123", "Ana", "López Pérez", "4491234567", 120));
        clientes.add(new Cliente(2, "luis@correo.example", "luis123", "Luis", "Martínez Ruiz", "4497654321", 40));
        // categories as MenuActivity names them: 1 tequila, 2 vodka, 3 whiskey, 4 ron, 7 botana, 8 refresco, 10 brandy
        productos.add(new Producto(1, 1, "Tequila Reposado", "Botella de 750 ml", 250));
        productos.add(new Producto(2, 1, "Tequila Blanco", "Botella de 750 ml", 180));
        productos.add(new Producto(3, 2, "Vodka Clásico", "Botella de 1 l", 210));
        productos.add(new Producto(4, 3, "Whiskey 12 años", "Botella de 700 ml", 480));
        productos.add(new Producto(5, 4, "Ron Añejo", "Botella de 750 ml", 190));
        productos.add(new Producto(6, 4, "Ron Blanco", "Botella de 1 l", 150));
        productos.add(new Producto(7, 10, "Brandy Solera", "Botella de 700 ml", 230));
        productos.add(new Producto(8, 7, "Cacahuates", "Bolsa de 200 g", 35));
        productos.add(new Producto(9, 8, "Refresco de cola", "Botella de 2 l", 30));
        promociones.add(new Promocion(1, "Dos Rones Añejos", 350));
        promociones.add(new Promocion(2, "Tequila con refresco", 200));
        promociones.add(new Promocion(3, "Paquete botana", 60));
        agregarDireccion(1, "Avenida Juárez", "120", "Centro", "Aguascalientes", "20000", "");
        agregarDireccion(1, "Calle Madero", "45", "San Marcos", "Aguascalientes", "20070", "Portón negro");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized List<Pedido> getPedidos() {
        return new ArrayList<>(pedidos);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopBackend backend = new ShopBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on 127.0.0.1:" + backend.getPort());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));

        if (path.matches("/Alcohome/documentos/(Productos|Promociones)/\\d+\\.png")) {
            int id = Integer.parseInt(path.replaceAll("\\D+", " ").trim());
            boolean producto = path.contains("/Productos/");
            if (producto ? producto(id) == null : promocion(id) == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", imagen(producto ? Color.ORANGE : Color.MAGENTA));
            }
            return;
        }

        List<Object> answer = answer(path.substring(path.lastIndexOf('/') + 1), params);
        if (answer == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private List<Object> answer(String service, Map<String, String> params) {
        List<Object> answer = new ArrayList<>();
        switch (service) {
            case "webService_login.php": {
                Cliente cliente = cliente(params.get("email"));
                if (cliente == null || !cliente.password.equals(params.get("password"))) {
                    answer.add(error("msg", "Email o contraseña incorrectos"));
                } else {
                    Map<String, Object> o = ok();
                    o.put("id_cliente", cliente.id_cliente);
                    o.put("email", cliente.email);
                    answer.add(o);
                }
                return answer;
            }
            case "webService_infoCliente.php": {
                Cliente cliente = cliente(params.get("email"));
                if (cliente == null) {
                    answer.add(error("mgs", "Cliente no encontrado"));
                } else {
                    Map<String, Object> o = ok();
                    o.put("nombre", cliente.nombre);
                    o.put("apellidos", cliente.apellidos);
                    o.put("telefono", cliente.telefono);
                    o.put("puntos", cliente.puntos);
                    answer.add(o);
                }
                return answer;
            }
            case "webService_getPromocionesAndroid.php":
                answer.addAll(promociones);
                return answer;
            case "webService_getPromocion.php": {
                Promocion promocion = promocion(numero(params.get("id_promocion")));
                if (promocion != null) {
                    answer.add(promocion);
                }
                return answer;
            }
            case "webService_getProductosPorCategoria.php":
                for (Producto producto : productos) {
                    if (producto.categoria == numero(params.get("categoria"))) {
                        Map<String, Object> o = new LinkedHashMap<>();
                        o.put("id", producto.id);
                        o.put("nombre", producto.nombre);
                        o.put("descripcion", producto.descripcion);
                        o.put("precio", producto.precio);
                        answer.add(o);
                    }
                }
                return answer;
            case "webService_getProducto.php": {
                Producto producto = producto(numero(params.get("id_producto")));
                if (producto != null) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id_producto", producto.id);
                    o.put("nombre", producto.nombre);
                    o.put("precio", producto.precio);
                    answer.add(o);
                }
                return answer;
            }
            case "webService_getDirecciones.php":
                for (Direccion direccion : direcciones) {
                    if (direccion.activa && direccion.id_cliente == numero(params.get("id_cliente"))) {
                        answer.add(direccion.json());
                    }
                }
                return answer;
            case "webService_getDireccionById.php": {
                Direccion direccion = direccion(numero(params.get("id_direccion_cliente")));
                if (direccion != null) {
                    answer.add(direccion.json());
                }
                return answer;
            }
            case "webService_addDireccionPost.php": {
                String[] campos = {"calle", "numero", "colonia", "ciudad", "cp"};
                String falta = null;
                for (String campo : campos) {
                    if (params.get(campo) == null || params.get(campo).trim().isEmpty()) {
                        falta = campo;
                    }
                }
                if (cliente(numero(params.get("id_cliente"))) == null) {
                    answer.add(error("msg", "Cliente no encontrado"));
                } else if (falta != null) {
                    answer.add(error("msg", "Falta el campo " + falta));
                } else {
                    agregarDireccion(numero(params.get("id_cliente")), params.get("calle"), params.get("numero"),
                            params.get("colonia"), params.get("ciudad"), params.get("cp"),
                            params.getOrDefault("observaciones", ""));
                    answer.add(ok());
                }
                return answer;
            }
            case "webService_desactivarDireccion.php": {
                Direccion direccion = direccion(numero(params.get("id_direccion_cliente")));
                Map<String, Object> msg = new LinkedHashMap<>();
                if (direccion == null) {
                    answer.add(error(null, null));
                    msg.put("msg", "La dirección no existe");
                } else {
                    direccion.activa = false;
                    answer.add(ok());
                    msg.put("msg", "Dirección eliminada");
                }
                answer.add(msg);
                return answer;
            }
            case "webService_PedidosAndroid.php":
                answer.add(pedido(params.get("json")));
                return answer;
            case "webService_getContact.php":
                String[] claves = {"direccion", "email", "telefono"};
                for (int i = 0; i < claves.length; i++) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put(claves[i], CONTACTO[i]);
                    answer.add(o);
                }
                return answer;
            default:
                return null;
        }
    }

    /** Stores the order {"Pedido":{id_direccion_cliente, monto, productosList, promocionesList}}. */
    private Map<String, Object> pedido(String json) {
        JsonObject datos;
        try {
            datos = JsonParser.parseString(json == null ? "" : json).getAsJsonObject().getAsJsonObject("Pedido");
        } catch (RuntimeException e) {
            datos = null;
        }
        if (datos == null || !datos.has("id_direccion_cliente")) {
            return error("msg", "Pedido inválido");
        }
        if (direccion(datos.get("id_direccion_cliente").getAsInt()) == null) {
            return error("msg", "La dirección no existe");
        }

        Pedido pedido = new Pedido();
        pedido.id_direccion_cliente = datos.get("id_direccion_cliente").getAsInt();
        pedido.monto = datos.has("monto") ? datos.get("monto").getAsInt() : 0;
        if (datos.has("productosList")) {
            for (JsonElement item : datos.getAsJsonArray("productosList")) {
                Producto producto = producto(item.getAsJsonObject().get("id_producto").getAsInt());
                if (producto == null) {
                    return error("msg", "Producto no encontrado");
                }
                pedido.productos.add(producto.id);
            }
        }
        if (datos.has("promocionesList")) {
            for (JsonElement item : datos.getAsJsonArray("promocionesList")) {
                Promocion promocion = promocion(item.getAsJsonObject().get("id_promocion").getAsInt());
                if (promocion == null) {
                    return error("msg", "Promoción no encontrada");
                }
                pedido.promociones.add(promocion.id_promocion);
            }
        }
        if (pedido.productos.isEmpty() && pedido.promociones.isEmpty()) {
            return error("msg", "El pedido está vacío");
        }
        pedidos.add(pedido);
        return ok();
    }

    private void agregarDireccion(int id_cliente, String calle, String numero, String colonia, String ciudad, String cp, String observaciones) {
        Direccion direccion = new Direccion();
        direccion.id_direccion_cliente = direcciones.size() + 1;
        direccion.id_cliente = id_cliente;
        direccion.calle = calle;
        direccion.numero = numero;
        direccion.colonia = colonia;
        direccion.ciudad = ciudad;
        direccion.cp = cp;
        direccion.observaciones = observaciones;
        direcciones.add(direccion);
    }

    private Cliente cliente(String email) {
        return find(clientes, c -> c.email.equalsIgnoreCase(String.valueOf(email).trim()));
    }

    private Cliente cliente(int id) {
        return find(clientes, c -> c.id_cliente == id);
    }

    private Producto producto(int id) {
        return find(productos, p -> p.id == id);
    }

    private Promocion promocion(int id) {
        return find(promociones, p -> p.id_promocion == id);
    }

    /** An active address. */
    private Direccion direccion(int id) {
        return find(direcciones, d -> d.activa && d.id_direccion_cliente == id);
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", "Ok");
        return o;
    }

    private static Map<String, Object> error(String clave, String mensaje) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("status", "Error");
        if (clave != null) {
            o.put(clave, mensaje);
        }
        return o;
    }

    private static int numero(String texto) {
        try {
            return Integer.parseInt(String.valueOf(texto).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int igual = pair.indexOf('=');
                String clave = igual < 0 ? pair : pair.substring(0, igual);
                String valor = igual < 0 ? "" : pair.substring(igual + 1);
                params.put(URLDecoder.decode(clave, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static byte[] imagen(Color color) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
