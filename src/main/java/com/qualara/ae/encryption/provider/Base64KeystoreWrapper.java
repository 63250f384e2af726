package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This keystore wrapper is used to allow the keystore to live in memory.
 * 
 */
public class Base64KeystoreWrapper extends KeystoreWrapper {
    
    // static logging variable
    static Logger log = Logger.getLogger(Base64KeystoreWrapper.class);
    
    /**
     * The keystore saved in memory as a base64 string, if any.
     */
    private String keystoreAsBase64 = null;
    
    /**
     * The actual byte array of the keystore itself.
     */
    private byte[] keystoreBytes;
    
    /**
     * Constructor, defaults base64 string to null.
     * 
     * @param keystorePassword the password for the keystore
     * @param keystoreType the type of keystore we are using.
     */
    public Base64KeystoreWrapper(char[] keystorePassword, String keystoreType) {
        // The null string makes initialize load an empty keystore instead of decoding one.
        this(keystorePassword, keystoreType, null);
    }
    
    /**
     * Constructor.
     * 
     * @param keystorePassword the password to attempt to load the keystore from the base64 string with
     * @param keystoreType the type of keystore we are using
     * @param keystoreAsBase64 the actual keystore represented as a base 64 array
     */
    public Base64KeystoreWrapper(char[] keystorePassword, String keystoreType, String keystoreAsBase64) {
        // The password and type must be set before initialize, which reads both back through
        // getKeystoreType and getKeystorePassword.
        super.setShared(keystorePassword, keystoreType);
        this.keystoreAsBase64 = keystoreAsBase64;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.encryption.provider.KeystoreWrapper#initialize()
     */
    @Override
    public void initialize() throws KeystoreException {
        try {
            // A fresh KeyStore instance is created on every call, so calling initialize again
            // discards entries not yet written out to keystoreBytes.
            keystore = KeyStore.getInstance(getKeystoreType());
            
            // if a base 64 string is provided, we need to decode it.
            if (keystoreAsBase64 != null) {
                try {
                    // The decoded bytes are kept in keystoreBytes so loadKeystore can read them
                    // back through getKeystoreInputStream.
                    keystoreBytes = Base64.decodeBase64(keystoreAsBase64);
                }
                catch (Exception e) {
                    // decoding the keystore bytes failed, the keystore is not
                    // valid
                    if (log.isEnabledFor(Level.ERROR)) {
                        log.error("An error occurred while decoding the keystore.", e);
                    }
                    throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE),
                            e);
                }
                
                // actually load the keystore bytes into the wrapper
                loadKeystore();
            } else {
                // no keystore was passed, so just load it from a null stream
                keystoreBytes = null;
                // Loading from a null stream gives an empty keystore of the configured type;
                // keystoreBytes stays null until something is stored.
                keystore.load(null, getKeystorePassword());
            }
            
            // if the default key is present, read it so an unusable key fails initialization
            if (keystore.containsAlias("com.qualara.ae.encryption.provider.EncryptionProviderImpl.AES")) {
                // The result is discarded; the call only makes a wrong password or unreadable key
                // fail here rather than on first use.
                getSecretKey("com.qualara.ae.encryption.provider.EncryptionProviderImpl.AES", password);
            }
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("An error occurred while initializing the keystore.", e);
            }
            // Every failure, including the KeystoreException thrown for a decoding error, is
            // wrapped again with the same message.
            throw new KeystoreException(new LocMsg(EncryptionProviderMessages.KEYSTORE_INIT_FAILURE), e);
        }
    }
    
    /**
     * Retrieve the base 64 string of the keystore, the only way this can change is if an entry in the keystore was
     * updated, either removed or added. It's up to the user to save that off as persistence.
     * 
     * @return a base 64 string of the keystore itself, allowing easy persistence or storage of that information
     */
    public String getBase64Keystore() {
        // Null means nothing was decoded or written since initialize, which is different from an
        // empty keystore.
        if (keystoreBytes == null) {
            return null;
        }
        return Base64.encodeBase64String(keystoreBytes);
    }

    @Override
    protected OutputStream getKeystoreOutputStream() throws Exception {
        // Each save gets a new buffer, so nothing from an earlier store carries over.
        return new ByteArrayOutputStream();
    }

    @Override
    protected void releaseKeystoreOutputStream(OutputStream os) throws Exception {
        ByteArrayOutputStream baos = (ByteArrayOutputStream) os;
        baos.flush();
        // Replacing keystoreBytes here is what makes getBase64Keystore reflect added or removed
        // entries.
        keystoreBytes = baos.toByteArray();
    }

    @Override
    protected InputStream getKeystoreInputStream() throws Exception {
        // if we have keystore bytes, use those, otherwise use an empty input stream
        byte[] bytes = keystoreBytes;
        if (bytes == null) {
            // An empty array stands in for a missing keystore so callers always get a stream
            // rather than null.
            bytes = new byte[0];
        }
        
        return new ByteArrayInputStream(bytes);
    }
    
}
