package com.qualara.ae.encryption.provider;

import com.qualara.utilities.i18n.LocMsgId;

import java.util.HashMap;

/**
 * Messages used for the encryption provider module.
 * 
 */
public enum EncryptionProviderMessages implements LocMsgId {

    /**
     * The AE server failed to start because the encryption.keystore or encryption.keystore.password properties were not found.
     */
    MODULE_INIT_PROPERTIES_NOT_FOUND("AEQAE1800E", "400"),

    /**
     * The AE server failed to start because the encryption.keystore.password property could not be decrypted using the EncryptKeystorePassword main method.
     */
    MODULE_INIT_KEYSTORE_PASSWORD_FAILURE("AEQAE1801E", "506"),

    /**
     * The AE server failed to start because the keystore could not be read, opened or created.
     */
    MODULE_INIT_KEYSTORE_FAILURE("AEQAE1802E", "506"),
    
    /**
     * The AE server failed to start because something went wrong with the module initialization and the error wasn't captured.
     */
    MODULE_INIT_UNKOWN_FAILURE("AEQAE1803E", "506"),
    
    /**
     * An error has occurred while trying to encode an EncryptedData object.
     */
    ENCODING_FAILURE("AEQAE1804E", "500"),
    
    /**
     * An error has occurred while trying to decode an EncryptedData object.
     */
    DECODING_FAILURE("AEQAE1805E", "500"),
    
    /**
     * An error has occurred while initializing the keystore.
     */
    KEYSTORE_INIT_FAILURE("AEQAE1806E", "506"),
    
    /**
     * An error has occurred while storing a secret key in the keystore.
     */
    KEYSTORE_STORE_FAILURE("AEQAE1806E", "506"),
    
    /**
     * An error has occurred while getting a secret key from the keystore.
     */
    KEYSTORE_RETRIEVE_FAILURE("AEQAE1807E", "500"),
    
    /**
     * An error has occurred while removing a secret key from the keystore.
     */
    KEYSTORE_REMOVE_FAILURE("AEQAE1808E", "500"),
    
    /**
     * An error has occurred while encrypting up some data.
     */
    ENCRYPTION_FAILURE("AEQAE1809E", "500"),
    
    /**
     * An error has occurred while trying to decrypt the data provided.
     */
    UNENCRYPTION_FAILURE("AEQAE1810E", "500"),
    
    /**
     * Bad user, you are using the keystore password encryption helper method incorrectly.
     */
    PASSWORD_UTIL_WRONG_ARGS("AEQAE1811W", "400"),
    
    /**
     * The resulting message from the password util when you've done something good.
     */
    PASSWORD_UTIL_RESULT("AEQAE1812I", "200"),
    
    /**
     * The AE server failed to start because a default key could not be stored or retrieved from the keystore.
     */
    MODULE_INIT_UNABLE_TO_GET_KEY("AEQAE1813E", "506"),
    
    /**
     * Bad user, you are using the base 64 keystore storage wrapper helper method incorrectly.
     */
    BASE64_FILE_UTIL_WRONG_ARGS("AEQAE1814E", "400"),
    
    /**
     * Bad user, you are using the base 64 keystore storage wrapper helper method incorrectly and the provided input file is missing.
     */
    BASE64_FILE_UTIL_FILE_NOT_FOUND("AEQAE1815E", "400"),
    
    /**
     * The resulting message from the base64 file util when you've done something good.
     */
    BASE64_FILE_UTIL_RESULT("AEQAE1816I", "200"),
    
    /**
     * Bad user, you are using the base 64 keystore storage wrapper helper method incorrectly and the provided input file is bad.
     */
    BASE64_FILE_UTIL_FILE_CONVERSION_ERROR("AEQAE1817E", "400");
    
    
    /**
     * This constant has no role in message lookup.
     */
    public static final String COPYRIGHT = "Example Vendor Confidential OCO Source Materials Example Vendor SPSS Products: Analytic Server "
        + "(C) Copyright Example Vendor 2012 The source code for this program is not published or otherwise divested of its trade "
        + "secrets, irrespective of what has been deposited with the U.S. Copyright Office.";

    /**
     * Reverse (code -> enum) lookup map.
     */
    private static final class CodesCache {
        /**
         * The map lives in a nested holder class because an enum constructor cannot refer to the
         * enum's own static fields; the holder is already initialised when the constants are
         * built.
         */
        static HashMap<String, EncryptionProviderMessages> code2Enum = new HashMap<String, EncryptionProviderMessages>();
    }

    /**
     * Central msg catalog entry code for this message.
     */
    private String code;

    /**
     * An optional sub code
     */
    private String subCode;

    /**
     * Construct an enumeration entry with the given values, without a sub code.
     * 
     * @param code The code
     */
    private EncryptionProviderMessages(String code) {
        // Every constant in this enum uses the two-argument form, so each one has a sub code.
        this(code, null);
    }

    /**
     * Construct an enumeration entry with the given values.
     * 
     * @param code The code
     * @param subCode The sub code
     */
    private EncryptionProviderMessages(String code, String subCode) {
        this.code = code;
        this.subCode = subCode;
        // KEYSTORE_INIT_FAILURE and KEYSTORE_STORE_FAILURE share a code, so the later put wins and
        // fromCode returns KEYSTORE_STORE_FAILURE for that code.
        CodesCache.code2Enum.put(code, this);
    }

    /**
     * @return the message code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * @return the optional message sub code, or null.
     */
    public String getSubCode() {
        return this.subCode;
    }

    /**
     * @return the resource bundle name
     */
    public String getBundleName() {
        // The bundle is looked up by this enum's fully qualified class name.
        return getClass().getName();
    }

    /**
     * Lookup and return the message id by its enclosed code.
     * 
     * @param code The message code
     * @return The enclosed message id enum instance, or null if not found.
     */
    public static EncryptionProviderMessages fromCode(String code) {
        // Returns null for an unknown code.
        EncryptionProviderMessages msgId = CodesCache.code2Enum.get(code);
        return msgId;
    }
}
