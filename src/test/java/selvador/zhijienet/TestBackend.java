package selvador.zhijienet;

import selvador.zhijienet.server.Server;

/** Starts the backend replacement (stubs/server) once per JVM and points the JVM's HTTP proxy at it. */
public final class TestBackend {
    private static Server server;

    private TestBackend() {
    }

    public static synchronized Server start() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }
}
