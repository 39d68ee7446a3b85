/*
 * Source of the ConfigHolder a caller asks for through getConfig.
 */
package unnamed;

public interface ConfigProvider {
    ConfigHolder getConfig();
}
