/*
 * Defines a message type whose shared default instance is registered with MessageBase when the
 * class loads. MessageBase then calls dynamicMethod with an integer code to get a flag, field
 * metadata, new instances, builders or that default.
 */
package unnamed;

public final class ConfigMessage extends MessageBase implements MessageMarker {
	/**
	 * Declared before the static block, so it is already built when registration runs. It also
	 * serves as the prototype for the metadata and builder.
	 */
	private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
	private int zzd;
	private int zze;
	private ki3 zzf;
	private lg3 zzg;
	private de3 zzh;
	private hh3 zzi;
	private yf3 zzj;
	private oe3 zzk;
	private fj3 zzl;
	private ve3 zzm;
	private xg3 zzn;
	private dh3 zzo;
	private dh3 zzp;
	private dh3 zzq;
	private boolean zzr;
	private fg3 zzs;
	private boolean zzu;
	private ti3 zzv;
	private ie3 zzw;
	private int zzt = -1;

	static {
		MessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int method, MessageBase arg) {
		// Codes 1, 3, 4, 5 and 6 are handled. Any other code, including 2, returns null.
		switch (method) {
			case 1:
				return (byte) 1;
			case 3:
				Object[] objects = new Object[]{"", "", pv2.k, "", "", "", "", "", "", "", "", "", "",
						"", "", "", "", "", "", "", ""};
				return new MessageInfo(DEFAULT_INSTANCE, "", objects);
			case 4:
				return new ConfigMessage();
			case 5:
				return new DefaultBuilder(DEFAULT_INSTANCE);
			case 6:
				return DEFAULT_INSTANCE;
		}
		return null;
	}
}
