package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.EncryptionProviderException;
import com.qualara.utilities.i18n.LocMsg;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the keystore password that the settings hold, so that it is not written there in
 * plain text. Its key is derived from a fixed phrase: it keeps the password out of sight of a
 * casual reader only, and is no protection against anyone who has the program.
 */
public class InternalEncryptionProvider extends EncryptionProviderImpl {

	private static final String PHRASE = "com.qualara.ae.encryption.provider.InternalEncryptionProvider";
	private static final byte[] SALT = "keystore.password".getBytes(StandardCharsets.UTF_8);

	public InternalEncryptionProvider() {
		super(internalKey(), DEFAULT_TRANSFORM);
	}

	private static SecretKey internalKey() {
		try {
			SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
			// PBKDF2 with HMAC-SHA256, 10000 iterations and 128 bits gives a 16-byte AES key. It
			// is the same on every run, so changing PHRASE, SALT, the count or the length leaves
			// passwords stored earlier undecryptable.
			byte[] key = factory.generateSecret(new PBEKeySpec(PHRASE.toCharArray(), SALT, 10000, 128)).getEncoded();
			return new SecretKeySpec(key, "AES");
		} catch (Exception e) {
			// Thrown from the constructor, so the provider cannot be built without its key.
			throw new EncryptionProviderException(new LocMsg(EncryptionProviderMessages.MODULE_INIT_KEYSTORE_PASSWORD_FAILURE), e);
		}
	}
}
