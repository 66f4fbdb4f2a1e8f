// Stand-in for the game's PHP server, which can't be had here, and for the update download server.
// It runs on 127.0.0.1 with Java's built-in HTTP server, keeps the players in memory and answers each
// TIPO that SQL posts from the request's own values; words come from parole.txt beside this file.
// A GET of /app/dommy/Dommy.apk with a Basic Authorization header gets a small placeholder file.
package com.quavalin.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {
    public static final String DOWNLOAD_PATH = "/app/dommy/Dommy.apk";
    public static final byte[] PLACEHOLDER_APK = "placeholder for the new version\n".getBytes(StandardCharsets.UTF_8);

    /** Players by ID_CELL, records by ID_CELL, and the shares (TIPO 21) and invites (TIPO 12) counted. */
    public static final Map<String, String> PLAYERS = new ConcurrentHashMap<>();
    public static final Map<String, Integer> RECORDS = new ConcurrentHashMap<>();
    public static final Map<String, Integer> SHARES = new ConcurrentHashMap<>();
    public static final Map<String, Integer> INVITES = new ConcurrentHashMap<>();

    private static String address;
    private static List<String> words;

    /** Starts the server once and gives its base address, such as http://127.0.0.1:40123 */
    public static synchronized String start() throws IOException {
        if (address == null) {
            words = Files.readAllLines(Paths.get("stubs/server/parole.txt"), StandardCharsets.UTF_8);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", GameServer::handle);
            server.start();
            address = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        if ("GET".equals(exchange.getRequestMethod())) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            boolean allowed = DOWNLOAD_PATH.equals(exchange.getRequestURI().getPath()) && auth != null && auth.startsWith("Basic ");
            status = allowed ? 200 : 401;
            body = allowed ? PLACEHOLDER_APK : new byte[0];
        } else {
            // SQL sends UrlEncodedFormEntity's default charset, ISO-8859-1.
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            Map<String, String> field = new HashMap<>();
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) field.put(URLDecoder.decode(kv[0], StandardCharsets.ISO_8859_1), URLDecoder.decode(kv[1], StandardCharsets.ISO_8859_1));
            }
            body = answer(field).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String answer(Map<String, String> field) {
        String cell = field.get("ID_CELL");
        switch (field.getOrDefault("TIPO", "")) {
            case "6":
                return PLAYERS.getOrDefault(cell, "");
            case "5":
                if (PLAYERS.containsValue(field.get("UTENTE"))) return "";
                PLAYERS.put(cell, field.get("UTENTE"));
                return "1";
            case "22":
                return new JSONArray().put(new JSONObject(Map.of("Utente", PLAYERS.getOrDefault(cell, ""),
                        "Record_Personale", String.valueOf(RECORDS.getOrDefault(cell, 0)), "ID_CELL", cell))).toString();
            case "13":
                RECORDS.put(cell, Integer.parseInt(field.get("RECORD")));
                return "";
            case "18":
                int length = Integer.parseInt(field.get("LUNGHEZZA"));
                List<String> fitting = new ArrayList<>();
                for (String word : words) if (word.length() == length) fitting.add(word);
                Collections.shuffle(fitting);
                JSONArray drawn = new JSONArray();
                for (String word : fitting.subList(0, Integer.parseInt(field.get("NUMERO_PAROLE")))) drawn.put(new JSONObject(Map.of("Parola", word)));
                return drawn.toString();
            case "21":
                SHARES.merge(cell, 1, Integer::sum);
                return "";
            case "12":
                INVITES.merge(cell, 1, Integer::sum);
                return "";
            case "4":
                // SQL doubles quotes for the PHP side's SQL; the name itself has single ones.
                String name = field.get("UTENTE").replace("''", "'");
                long others = PLAYERS.entrySet().stream().filter(p -> p.getValue().equals(name) && !p.getKey().equals(cell)).count();
                if (others == 0) PLAYERS.put(cell, name);
                return String.valueOf(others);
            default:
                return "";
        }
    }
}
