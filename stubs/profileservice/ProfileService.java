// Stand-in for the Minecraft profile, session and skin web services that SkinManager calls; it runs on
// this machine (loopback) with the JDK's HttpServer and answers from the profiles it is given.
package profileservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileService {
    private record Profile(String name, String id, byte[] skin) {}

    private final Map<String, Profile> byName = new ConcurrentHashMap<>();
    private final Map<String, Profile> byId = new ConcurrentHashMap<>();
    private HttpServer server;

    /** Starts on a free loopback port. */
    public ProfileService start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() { server.stop(0); }

    /** Base address to give SkinManager through companionmod.profileApi and companionmod.sessionServer. */
    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** Keeps a profile; returns its id (a UUID without dashes). */
    public String addProfile(String name, byte[] skinPng) {
        Profile p = new Profile(name, UUID.randomUUID().toString().replace("-", ""), skinPng);
        byName.put(name.toLowerCase(), p);
        byId.put(p.id, p);
        return p.id;
    }

    public String skinUrl(String id) { return baseUrl() + "/textures/" + id; }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        Profile p;
        if (path.startsWith("/users/profiles/minecraft/") && (p = byName.get(last.toLowerCase())) != null) {
            reply(ex, 200, "application/json", ("{\"id\":\"" + p.id + "\",\"name\":\"" + p.name + "\"}").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/session/minecraft/profile/") && (p = byId.get(last)) != null) {
            // The textures payload carries no timestamp, unlike the one the public session service
            // encodes.
            String textures = "{\"profileId\":\"" + p.id + "\",\"profileName\":\"" + p.name
                    + "\",\"textures\":{\"SKIN\":{\"url\":\"" + skinUrl(p.id) + "\"}}}";
            String value = Base64.getEncoder().encodeToString(textures.getBytes(StandardCharsets.UTF_8));
            // The textures property never has a signature field; the public session service adds
            // one when asked for a signed profile.
            reply(ex, 200, "application/json", ("{\"id\":\"" + p.id + "\",\"name\":\"" + p.name
                    + "\",\"properties\":[{\"name\":\"textures\",\"value\":\"" + value + "\"}]}").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/textures/") && (p = byId.get(last)) != null) {
            reply(ex, 200, "image/png", p.skin);
        } else {
            reply(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }
}
