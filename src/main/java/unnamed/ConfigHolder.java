package unnamed;

/**
 * A configuration handed out by a ConfigProvider.
 */
public final class ConfigHolder {
}
