package com.qualara.ae.encryption.provider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The bytes of the keystore node in ZooKeeper: the Base64 keystore, the keystore password
 * encrypted by the internal encryption provider, and the keystore type.
 */
class KeyStoreDataSerializer {

	private KeyStoreDataSerializer() {
	}

	/**
	 * Writes three writeUTF strings in the order keystore, encrypted password, type, and
	 * deserialize reads them back in that order. A string over 65535 encoded bytes fails, which
	 * surfaces as IllegalStateException.
	 */
	static byte[] serialize(KeyStoreData data) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeUTF(data.getKeyStore());
			out.writeUTF(EncryptKeystorePassword.encryptKeystorePassword(new String(data.getKeyStorePassword())));
			out.writeUTF(data.getKeystoreType());
			out.flush();
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Reverses serialize. Bytes that end before the third string give an EOFException.
	 */
	static KeyStoreData deserialize(byte[] bytes) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
		String keyStore = in.readUTF();
		String password = EncryptKeystorePassword.decryptKeystorePassword(in.readUTF());
		String type = in.readUTF();
		return new KeyStoreData(keyStore, password.toCharArray(), type);
	}
}
