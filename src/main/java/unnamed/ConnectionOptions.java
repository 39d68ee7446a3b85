/*
 * Immutable bundle of connection settings: a mode number, secure and keep-alive flags, and connect
 * and read timeouts, all set once in the constructor.
 */
package unnamed;

public final class ConnectionOptions {
    public final int mode;
    public final boolean secure;
    public final boolean keepAlive;
    public final int connectTimeout;
    public final int readTimeout;

    public ConnectionOptions(int mode, boolean secure, boolean keepAlive, int connectTimeout, int readTimeout) {
        this.mode = mode;
        this.secure = secure;
        this.keepAlive = keepAlive;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
}
