package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.SecretKey;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * A keystore that holds the secret keys of the encryption provider. Subclasses say where the
 * keystore bytes are read from and written to.
 */
public abstract class KeystoreWrapper {

	/** The keystore type used unless told otherwise; it can hold secret keys. */
	public static final String DEFAULT_TYPE = "JCEKS";

	protected static Logger log = Logger.getLogger(KeystoreWrapper.class);

	/**
	 * This class only reads the keystore, so a subclass has to set it before loadKeystore,
	 * getSecretKey or storeSecretKey runs.
	 */
	protected KeyStore keystore;

	/**
	 * The password of the keystore as a whole, used to load and store it. The per-key passwords of
	 * getSecretKey and storeSecretKey are separate.
	 */
	protected char[] password;

	private String keystoreType = DEFAULT_TYPE;

	/**
	 * Sets the password and type of the keystore.
	 */
	protected void setShared(char[] password, String keystoreType) {
		// Keeps the caller's array itself, so later changes to it show through here.
		this.password = password;
		this.keystoreType = keystoreType;
	}

	public char[] getKeystorePassword() {
		return password;
	}

	public String getKeystoreType() {
		return keystoreType;
	}

	/**
	 * Creates or loads the keystore.
	 */
	public abstract void initialize() throws KeystoreException;

	/**
	 * The stream storeSecretKey writes the whole keystore to. Each stream is handed back to
	 * releaseKeystoreOutputStream.
	 */
	protected abstract OutputStream getKeystoreOutputStream() throws Exception;

	protected abstract void releaseKeystoreOutputStream(OutputStream os) throws Exception;

	protected abstract InputStream getKeystoreInputStream() throws Exception;

	/**
	 * Loads the keystore from the subclass's input stream with the keystore password.
	 */
	protected void loadKeystore() throws IOException, NoSuchAlgorithmException, CertificateException,
			FileNotFoundException {
		// An IOException from the subclass passes through unchanged; any other exception is
		// wrapped so the throws clause holds.
		InputStream in;
		try {
			in = getKeystoreInputStream();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
		try {
			// The stream is closed even when the password is wrong or the bytes are no keystore.
			keystore.load(in, password);
		} finally {
			in.close();
		}
	}

	/**
	 * The secret key stored under the alias, null if there is none.
	 */
	public SecretKey getSecretKey(String alias, char[] keyPassword) throws KeystoreException {
		try {
			// A missing alias gives null. An entry that is no secret key fails the cast and is
			// reported like any other read failure.
			return (SecretKey) keystore.getKey(alias, keyPassword);
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("The key " + alias + " could not be read from the keystore.", e);
			}
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_RETRIEVE_FAILURE), e);
		}
	}

	/**
	 * Stores the secret key under the alias and writes the keystore out.
	 */
	public void storeSecretKey(String alias, SecretKey key, char[] keyPassword) throws KeystoreException {
		try {
			// The entry goes into the in-memory keystore first. If the write below fails, it stays
			// there without being stored.
			keystore.setEntry(alias, new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(keyPassword));
			OutputStream os = getKeystoreOutputStream();
			try {
				keystore.store(os, password);
			} finally {
				// Runs whether or not store succeeds, so the subclass always gets its stream back.
				releaseKeystoreOutputStream(os);
			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("The key " + alias + " could not be stored in the keystore.", e);
			}
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_STORE_FAILURE), e);
		}
	}
}
