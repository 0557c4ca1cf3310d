// Stand-in for the channel backend that receives login reports: prints each query, answers success.
// Run: java stubs/ReportServer.java [port]   (8765, as in the settings, by default)
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class ReportServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            System.out.println(exchange.getRequestURI());
            byte[] reply = "{\"code\":0,\"msg\":\"ok\"}".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        System.out.println("report server on http://localhost:" + port);
    }
}
