// Stand-in for the clinic's WordPress site: serves the files of stubs/site on a free 127.0.0.1 port.
// A path naming a folder serves that folder's index.json, and "{{site}}" in a served JSON file
// becomes this server's own address, so the links in the data point back at it.
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SiteServer {
    public final String address;

    public SiteServer() throws IOException {
        File root = new File("stubs/site");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isDirectory()) file = new File(file, "index.json");
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            boolean image = file.getName().endsWith(".png");
            if (!image) {
                body = new String(body, StandardCharsets.UTF_8).replace("{{site}}", address)
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", image ? "image/png" : "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
