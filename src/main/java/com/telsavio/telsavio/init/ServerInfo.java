/*
 * Holds the server host, path and port as static values, which are null or 0 until one of the
 * setters runs.
 */
package com.telsavio.telsavio.init;

public class ServerInfo {
    private static String host;
    private static String pathInfo;
    private static int port;

    public static void setServerInfo(String hostDefault, int portDefault, String pathInfoDefault) {
        ServerInfo.host = hostDefault;
        ServerInfo.pathInfo = pathInfoDefault;
        ServerInfo.port = portDefault;
    }

    /**
     * Leaves port unchanged, so it stays 0 unless the three-argument overload was called before.
     */
    public static void setServerInfo(String hostDefault, String pathInfoDefault) {
        ServerInfo.host = hostDefault;
        ServerInfo.pathInfo = pathInfoDefault;
    }

    public static int getPort() {
        return port;
    }

    public static String getPathInfo() {
        return pathInfo;
    }

    public static String getHost() {
        return host;
    }
}
