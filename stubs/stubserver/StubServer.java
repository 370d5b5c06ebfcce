package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

/**
 * Stand-in for www.haibao.com and config.example:8080, which can't be had here: an HTTP proxy on
 * 127.0.0.1 that answers with the file under root named by host, path ("/": index.html) and
 * query, else 404.
 */
public class StubServer {

    /**
     * Also points the JVM's http.proxyHost / http.proxyPort at the server.
     */
    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                URI uri = exchange.getRequestURI();
                String path = uri.getPath().endsWith("/") ? uri.getPath() + "index.html" : uri.getPath();
                File file = new File(root, uri.getHost() + path + (uri.getQuery() == null ? "" : "/" + uri.getQuery()));
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
