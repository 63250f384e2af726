package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.EncryptionException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * This class provides utilities for encrypting and decrypting the keystore password provided to the Encryption Provider
 * Module.
 * 
 */
public class EncryptKeystorePassword {

    /**
     * Main method, simply takes the password passed in and provides an encrypted version of that keystore password.
     * 
     * @param args the unencrypted password to use.
     * @throws UnsupportedEncodingException should the password fail to be converted to UTF8 bytes
     * @throws EncryptionException should the encryption fail
     */
    public static void main(final String[] args) throws UnsupportedEncodingException, EncryptionException {
        // wrong args
        if (args.length != 1) {
            // Anything other than exactly one argument only prints a usage message and exits
            // normally.
            LocMsg msg = new LocMsg(EncryptionProviderMessages.PASSWORD_UTIL_WRONG_ARGS);
            System.out.println(msg.getLocalizedMessage(Locale.getDefault()));
        } else {
            // encrypt the keystore password provided via the first argument.
            String result = encryptKeystorePassword(args[0]);
            // print the results
            LocMsg msg = new LocMsg(EncryptionProviderMessages.PASSWORD_UTIL_RESULT, result.trim());
            // The encrypted value is trimmed before printing so the output can be pasted into
            // configuration as is.
            System.out.println(msg.getLocalizedMessage(Locale.getDefault()));
        }
    }

    /**
     * Encrypt the provided keystore password. This is used so there at least isn't a cleartext version of the password
     * around.
     * 
     * @param password the password to encrypt with the 'internal' encryption provider
     * @return the encrypted password to store in the configuration at the 'encryption.keystore.password' configuration
     *         property.
     * @throws EncryptionException should any errors occur within the EncryptionProvider.encryptAsBase64
     * @throws UnsupportedEncodingException should the password fail to be converted to its UTF8 byte array representations
     */
    public static String encryptKeystorePassword(String password) throws EncryptionException, UnsupportedEncodingException {

        // instantiate the internal provider directly
        InternalEncryptionProvider internalProvider = new InternalEncryptionProvider();
        // The password is turned into UTF8 bytes; decryptKeystorePassword must decode with the
        // same charset to get the same string back.
        String result = internalProvider.encryptAsBase64(password.getBytes("UTF8"));
        
        return result;
    }

    /**
     * Decrypts a keystore password encrypted by encryptKeystorePassword(String).
     * 
     * @param base64Encoded the base 64 encoded version of the encryptKeystorePassword(String) method
     * @return the original keystore password or potentially the password we've set as the 'encryption.keystore.password' configuration property
     * @throws UnsupportedEncodingException should the decrypted bytes fail to be converted from UTF8
     * @throws EncryptionException should the decryption fail
     */
    public static String decryptKeystorePassword(String base64Encoded) throws UnsupportedEncodingException, EncryptionException {
        // This uses a new InternalEncryptionProvider, the same kind encryptKeystorePassword uses,
        // so values produced by that method can be decrypted here.
        InternalEncryptionProvider internalProvider = new InternalEncryptionProvider();
        return new String(internalProvider.decrypt(base64Encoded), "UTF8");
    }
}
