/*
 * Mutable strings shared by the whole process; each starts empty until some caller assigns it.
 */
package app.net;

/**
 * 全局共享的静态字符串。
 */
public class ServerConfig {

    public static String appId = "";
    public static String appKey = "";
    public static String gameId = "";
    public static String channel = "";
}
