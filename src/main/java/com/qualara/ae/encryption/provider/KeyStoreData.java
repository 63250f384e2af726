package com.qualara.ae.encryption.provider;

/**
 * The shared keystore as kept in ZooKeeper: the Base64 keystore, its password and its type.
 */
public class KeyStoreData {

	private final String keyStore;
	private final char[] keyStorePassword;
	private final String keystoreType;

	/**
	 * The password array is kept as passed, not copied, so later changes by the caller show here.
	 */
	public KeyStoreData(String keyStore, char[] keyStorePassword, String keystoreType) {
		this.keyStore = keyStore;
		this.keyStorePassword = keyStorePassword;
		this.keystoreType = keystoreType;
	}

	public String getKeyStore() {
		return keyStore;
	}

	public char[] getKeyStorePassword() {
		return keyStorePassword;
	}

	public String getKeystoreType() {
		return keystoreType;
	}
}
