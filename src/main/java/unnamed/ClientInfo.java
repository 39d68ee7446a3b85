/*
 * Immutable description of the sending client: its type, id, OS version number and app version,
 * all fixed at construction.
 */
package unnamed;

/**
 * Who sends the events: sent with every batch.
 */
public final class ClientInfo {
    public final String clientType;
    public final String clientId;
    public final int osVersion;
    public final String appVersion;

    public ClientInfo(String clientType, String clientId, int osVersion, String appVersion) {
        this.clientType = clientType;
        this.clientId = clientId;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }
}
