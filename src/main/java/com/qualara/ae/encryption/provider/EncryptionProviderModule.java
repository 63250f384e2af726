package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.EncryptionProviderException;
import com.qualara.ae.encryption.provider.exception.KeystoreException;
import com.qualara.ae.module.ModuleDescriptor;
import com.qualara.ae.module.ReleasableModule;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Module to boot up so other parts of the system can reasonably hope to use the encryption API and have it work as
 * expected.
 * 
 */
public class EncryptionProviderModule implements ReleasableModule, ModuleDescriptor {

    /**
     * configuration property for keystore being used
     */
    private static final String ENCRYPTION_KEYSTORE = "encryption.keystore";

    /**
     * configuration property for keystore password being used
     */
    private static final String ENCRYPTION_KEYSTORE_PASSWORD = "encryption.keystore.password";
    /**
     * The base64 version of the keystore
     */
    private static final String ENCRYPTION_KEYSTORE_BASE64 = "encryption.keystore.base64";

    // static logging variable
    private static Logger log = Logger.getLogger(EncryptionProviderModule.class);
    
    /**
     * The alias of the default key that is stored and looked up in the keystore.
     */
    private static final String keyAlias = "com.qualara.ae.encryption.provider.EncryptionProviderImpl.AES";

    /**
     * Boot up the encryption provider module. This will attempt to pull configuration settings from the system for an
     * encrypted keystore password and the keystore itself to retrieve a specific key from. If at this point the
     * keystore isn't correctly configured boot will fail with an exception.
     */
    public void boot() {
        
        // get our config values and do some logging
        String keystoreBase64 = Config.getString(ENCRYPTION_KEYSTORE_BASE64);
        // The password value is the encrypted form produced by EncryptKeystorePassword, not the
        // real password.
        String encryptedKeystorePass = Config.getString(ENCRYPTION_KEYSTORE_PASSWORD);
        String keystoreLoc = Config.getString(ENCRYPTION_KEYSTORE);

        if (log.isTraceEnabled()) {
            // This check repeats the isTraceEnabled test above it.
            if (log.isEnabledFor(Level.TRACE)) {
                log.trace("EncryptionProviderModule initialized with " + ENCRYPTION_KEYSTORE + "=" + keystoreLoc);
            }
            if (log.isEnabledFor(Level.TRACE)) {
                log.trace("EncryptionProviderModule initialized with " + ENCRYPTION_KEYSTORE_PASSWORD
                        + (encryptedKeystorePass == null ? " not set" : " set"));
            }
        }

        // Check for keystore and password properties. If both are null or the password is null, then fail.  If the base64 keystore is not found, default
        // to trying to load a keystore from a file.
        if ((keystoreLoc == null && keystoreBase64 == null) || encryptedKeystorePass == null) {
            
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Module boot failed because of missing configuration properties.");
            }
            
            // The property named in the message is chosen only by whether the Base64 keystore is
            // missing, even when the password was the one not set.
            throw new EncryptionProviderException(new LocMsg(
                    EncryptionProviderMessages.MODULE_INIT_PROPERTIES_NOT_FOUND,
                    keystoreBase64 == null ? ENCRYPTION_KEYSTORE_BASE64 : ENCRYPTION_KEYSTORE_PASSWORD));
        }
        
        // where our decrypted password will reside
        String decryptedPassword = null;

        // where we will store our secret key if we succeed
        SecretKey encryptionKey = null;

        // Password decryption is a separate step so its failure gets its own message,
        // MODULE_INIT_KEYSTORE_PASSWORD_FAILURE.
        try {
            // try to decrypt the password
            decryptedPassword = EncryptKeystorePassword.decryptKeystorePassword(encryptedKeystorePass);
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Module boot failed because " + ENCRYPTION_KEYSTORE_PASSWORD + " could not be decrypted.");
            }
            
            // keystore password decryption has failed, rethrow with the i18n messages.
            throw new EncryptionProviderException(
                    new LocMsg(EncryptionProviderMessages.MODULE_INIT_KEYSTORE_PASSWORD_FAILURE), e);
        }

        // now we need to try to open the keystore or generate a secret key for it
        try {
            KeystoreWrapper keystore;
            // if we are using base 64, then use the in memory keystore
            if (keystoreBase64 != null) {
                if (log.isEnabledFor(Level.INFO)) {
                    log.info("EncryptionProviderModule has found a Base64 encoded keystore, using it as the keystore.");
                }
                
                // create the in memory keystore
                keystore = new Base64KeystoreWrapper(decryptedPassword.toCharArray(), KeystoreWrapper.DEFAULT_TYPE,
                        keystoreBase64);
            } else {
                
                if (log.isEnabledFor(Level.WARN)) {
                    log.warn("EncryptionProviderModule has NOT found a Base64 encoded keystore. Defaulting to a file based "
                            + "keystore.  Warning, this should not occur.");
                }
                
                // create the old style keystore.
                keystore = new FileKeystoreWrapper(KeystoreWrapper.DEFAULT_TYPE, keystoreLoc,
                        decryptedPassword.toCharArray());
            }
            
            // initialize the keystore
            keystore.initialize();
            
            // get the secret key for the default key alias which is based on the keyAlias
            encryptionKey = keystore.getSecretKey(keyAlias, decryptedPassword.toCharArray());

            // if the secret key is already in existence we are done, otherwise, defer to other means to generate the key
            if (encryptionKey == null) {
                
                // for base64 only encryption keystores, don't auto generate new keys, the key must exist apriori
                if (keystoreBase64 == null) {
                    if (log.isEnabledFor(Level.INFO)) {
                        log.info("The '" + keyAlias
                                + "' key was not found in the keystore, generating a new AES key.");
                    }
                    // we need to generate and store the AES 128 bit length key in the default key alias
                    encryptionKey = generateAndStoreKey(decryptedPassword, keystore);
                }
            }
            
            // now that we have finished generating and storing the key, let's retrieve it for service registration
            encryptionKey = keystore.getSecretKey(keyAlias, decryptedPassword.toCharArray());

        }
        catch (KeystoreException keystoreException) {
            // This catch must stay above the general one, so keystore failures get their own
            // message.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Module boot failed because a keystore exception was encountered.", keystoreException);
            }
            
            // keystore failed to initialize
            throw new EncryptionProviderException(new LocMsg(EncryptionProviderMessages.MODULE_INIT_KEYSTORE_FAILURE),
                    keystoreException);
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Module boot failed because an unknown error was encountered.", e);
            }
            
            // unanticipated other fails to catch
            throw new EncryptionProviderException(new LocMsg(EncryptionProviderMessages.MODULE_INIT_UNKOWN_FAILURE), e);
        }

        // we must have a key in hand or bail with game over exception
        if (encryptionKey == null) {
            // Reached when the Base64 keystore lacks the key, or when a stored key cannot be read
            // back.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("Module boot failed because the key could not be retrieved.");
            }
            
            throw new EncryptionProviderException(new LocMsg(EncryptionProviderMessages.MODULE_INIT_UNABLE_TO_GET_KEY));
        }

        // we are still going, so create a provider and register it as a service
        EncryptionProviderImpl provider = new EncryptionProviderImpl(encryptionKey,
                EncryptionProviderImpl.DEFAULT_TRANSFORM);
        // Other modules find the provider through the registrar under the EncryptionProvider
        // interface.
        ServiceRegistrar.get().registerService(EncryptionProvider.class, provider);
    }

    /**
     * Generates the symmetric AES key and saves the key in the keystore.
     * @param decryptedPassword the password to protect the stored key with
     * @param keystore the keystore to store the key in
     * @return the generated key
     * @throws NoSuchAlgorithmException if no AES key generator is available
     */
    public static SecretKey generateAndStoreKey(String decryptedPassword, KeystoreWrapper keystore) throws NoSuchAlgorithmException {
        SecretKey encryptionKey;
        // The key is 128-bit AES; it has to match the AES-based DEFAULT_TRANSFORM.
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        
        generator.init(128);
        
        encryptionKey = generator.generateKey();
        // The key is protected with the same password as the keystore, which is what boot passes
        // back when it reads the key.
        keystore.storeSecretKey(keyAlias, encryptionKey, decryptedPassword.toCharArray());
        return encryptionKey;
    }

    /**
     * @see com.qualara.ae.module.ReleasableModule#getModuleDescriptor()
     */
    public ModuleDescriptor getModuleDescriptor() {
        return this;
    }

    /**
     * @see com.qualara.ae.module.ReleasableModule#release()
     */
    public void release() {
        // This undoes the registration made in boot.
        ServiceRegistrar.get().removeService(EncryptionProvider.class);
    }

    /** @see com.qualara.ae.module.ModuleDescriptor#getModuleName() */
    public String getModuleName() {
        return "encryptionprovider";
    }

    /** @see com.qualara.ae.module.ModuleDescriptor#getVendor() */
    public String getVendor() {
        return "Example Vendor";
    }

    /** @see com.qualara.ae.module.ModuleDescriptor#getVersion() */
    public String getVersion() {
        return "3.1.1.0";
    }

    /** @see com.qualara.ae.module.ModuleDescriptor#getBuild() */
    public String getBuild() {
        return "41";
    }

    /** @see com.qualara.ae.module.ModuleDescriptor#getCopyright() */
    public String getCopyright() {
        return "(c) Copyright Example Vendor 2012";
    }

}
