/*
 * Supplies an EncryptionProvider whose encrypt and decrypt return the given byte array unchanged.
 * The Base64 variants wrap these calls, so data only changes form through Base64 encoding or
 * decoding.
 */
package com.qualara.ae.embedded.impl;

import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.encryption.provider.exception.EncryptionException;

import org.apache.commons.codec.binary.Base64;

public class EmbeddedEncryptionProvider implements EncryptionProvider {

    @Override
    public byte[] encrypt(byte[] toEncrypt) throws EncryptionException {
        return toEncrypt;
    }

    @Override
    public byte[] decrypt(byte[] encryptedBytes) throws EncryptionException {
        return encryptedBytes;
    }

    @Override
    public byte[] decrypt(String base64EncodedEncryptedBytes) throws EncryptionException {
        // The string is Base64-decoded first and the result goes through the byte-array decrypt,
        // so its output is exactly the decoded bytes.
        return decrypt(Base64.decodeBase64(base64EncodedEncryptedBytes));
    }

    @Override
    public String encryptAsBase64(byte[] unencryptedBytes) throws EncryptionException {
        // The bytes go through encrypt, which leaves them unchanged, and are then Base64-encoded.
        return Base64.encodeBase64String(encrypt(unencryptedBytes));
    }
}
