package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.EncryptionException;

/**
 * This is an encryption API you use to encrypt and decrypt encrypted data using keys that have already been probably generated.
 * 
 */
public interface EncryptionProvider {
    /**
     * Encrypt the given byte array with the secret key provided by the various keystore configuration parameters
     * 
     * @param bytes the unencrypted bytes
     * @return the encrypted bytes, use decrypt(bytes) when you need the original ones
     * @throws EncryptionException should anything bad happen in the process
     */
    public byte[] encrypt(byte[] bytes) throws EncryptionException;

    /**
     * Decrypt the data passed into the method using the secret key as provided by configuration
     * 
     * @param encryptedBytes the data encrypted by this EncryptionProvider
     * @return the original, unencrypted bytes
     * @throws EncryptionException should anything bad happen in the process
     */
    public byte[] decrypt(byte[] encryptedBytes) throws EncryptionException;

    /**
     * Decrypt the string passed into the method. This assumes that it has been Base64 decoded into a byte array and the decrypted.
     * @param base64EncodedEncryptedBytes the base 64 encoded output of encrypting byte arrays
     * @return the unencrypted bytes
     * @throws EncryptionException should anything bad happen in the process
     */
    public byte[] decrypt(String base64EncodedEncryptedBytes) throws EncryptionException;

    /**
     * Encrypt the byte array and return the encrypted byte array as a base 64 encoded String, use decrypt(String) to decrypt asString
     * 
     * @param bytes the cleartext bytes to encrypt
     * @return the Base64 encoded String version of the encrypted bytes
     * @throws EncryptionException should anything bad happen in the process
     */
    public String encryptAsBase64(byte[] bytes) throws EncryptionException;
}
