/*
 * Stores the keystore in a file. initialize creates a KeyStore of the configured type and loads it
 * from the file if the file exists. The base class reads through getKeystoreInputStream and writes
 * through getKeystoreOutputStream.
 */
package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import org.apache.log4j.Level;

/**
 * A keystore kept in a file; a missing file gives an empty keystore, written when a key is
 * stored.
 */
public class FileKeystoreWrapper extends KeystoreWrapper {

	private final File file;

	public FileKeystoreWrapper(String keystoreType, String location, char[] keystorePassword) {
		setShared(keystorePassword, keystoreType);
		this.file = new File(location);
	}

	@Override
	public void initialize() throws KeystoreException {
		try {
			// Any failure here, such as an unknown type, a wrong password or an unreadable file,
			// is logged and rethrown as KeystoreException.
			keystore = KeyStore.getInstance(getKeystoreType());
			if (file.exists()) {
				loadKeystore();
			} else {
				keystore.load(null, password);
			}
		} catch (Exception e) {
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("An error occurred while initializing the keystore " + file + ".", e);
			}
			throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
		}
	}

	@Override
	protected OutputStream getKeystoreOutputStream() throws Exception {
		// The absolute form gives a relative location a parent. Missing folders are created, and
		// FileOutputStream truncates the file, so each store rewrites the whole keystore.
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		return new FileOutputStream(file);
	}

	@Override
	protected void releaseKeystoreOutputStream(OutputStream os) throws Exception {
		os.close();
	}

	@Override
	protected InputStream getKeystoreInputStream() throws Exception {
		return new FileInputStream(file);
	}
}
