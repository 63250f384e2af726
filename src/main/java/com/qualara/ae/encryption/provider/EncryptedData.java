package com.qualara.ae.encryption.provider;

import com.qualara.ae.encryption.provider.exception.EncodingException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Arrays;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Stores encrypted data together with the details on how to decrypt that
 * data (transform and IV) in a single package.
 * 
 */
public class EncryptedData {

    /** Logger. */
    private static Logger log = Logger.getLogger(EncryptedData.class);

    /**
     * transform must not be null when encoding, since writeTotalBytes calls getBytes on it.
     */
    private String transform;
    private byte[] iv;

    private byte[] encryptedBytes;
    /**
     * Holds the encoded form built in the constructor, so later changes to the component arrays
     * are not reflected in it.
     */
    private byte[] encryptionPayload;

    /**
     * Construct an encrypted data object to be encoded as bytes and shared between various client and service APIs so
     * all the extra information to decrypt the actual encrypted bytes can be shared in one neat little package. The
     * actual total byte array format of an EncryptedData object looks like this:
     * 
     * { byte lengthOfTransform, byte[0-n] transform, byte lengthOfIv, byte[0-n] iv, byte[0-n] encryptedBytes }
     * 
     * @param transform the transform of the cipher if the transform is included than an EncryptionProvider can
     *            reconstruct encrypted data created any way.
     * @param iv the initialization vector for the Cipher, potentially null. A null IV is persisted with a length of
     *            zero and read back as null.
     * @param encryptedBytes the bytes that were encrypted with the key and transform specified.
     * @throws EncodingException should things not work out as planned
     */
    public EncryptedData(String transform, byte[] iv, byte[] encryptedBytes) throws EncodingException {
        this.transform = transform;
        this.iv = iv;
        this.encryptedBytes = encryptedBytes;
        // The payload is built once, during construction.
        this.encryptionPayload = writeTotalBytes();
    }

    /**
     * Get the transform for this encrypted data.
     * @return a transform string in usual SPI format (e,g. "AES", "AES/CBC/PKCS5", "etc")
     */
    public String getTransform() {
        return transform;
    }

    /**
     * Get the initialization vector for this encrypted data, it could be null.
     * 
     * @return an initialization vector if one was provided or null if one wasn't
     */
    public byte[] getIv() {
        return iv;
    }

    /**
     * Get the encrypted bytes out of this little package.
     * 
     * @return the bytes you encrypted with the encrypt(byte[]) method
     */
    public byte[] getEncryptedBytes() {
        return encryptedBytes;
    }

    /**
     * Get the encrypted data package, i.e. this entire object as a byte stream
     * @return the entire encrypted data contents as an opaque byte array
     */
    public byte[] getEncryptionPayload() {
        return encryptionPayload;
    }

    /**
     * Hashes the arrays by content, matching the Arrays.equals checks in equals.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Arrays.hashCode(encryptedBytes);
        result = prime * result + Arrays.hashCode(encryptionPayload);
        result = prime * result + Arrays.hashCode(iv);
        result = prime * result
                + ((transform == null) ? 0 : transform.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EncryptedData other = (EncryptedData) obj;
        if (!Arrays.equals(encryptedBytes, other.encryptedBytes))
            return false;
        if (!Arrays.equals(encryptionPayload, other.encryptionPayload))
            return false;
        if (!Arrays.equals(iv, other.iv))
            return false;
        if (transform == null) {
            if (other.transform != null)
                return false;
        } else if (!transform.equals(other.transform))
            return false;
        return true;
    }

    /**
     * Let's reconstruct the encrypted data, should be easy with just a byte array as an argument to the constructor.
     * 
     * @param encryptionPayload a byte array representing a previously stored encrypted data object
     * @throws EncodingException should the payload fail to be decoded
     */
    public EncryptedData(byte[] encryptionPayload) throws EncodingException {
        // The payload array is kept as given and also parsed into its parts.
        this.encryptionPayload = encryptionPayload;
        readTotalBytes(encryptionPayload);
    }

    /**
     * This constructs the total byte array from the 3 constituent parts, it can write an empty or null IV, but it cannot
     * write any other kind of content that doesn't abide by the strict format.
     * 
     * @return the encoded byte array of the full encryption payload
     * @throws EncodingException should things not work out as planned
     */
    private byte[] writeTotalBytes() throws EncodingException {
        try {
            byte[] transformBytes = transform.getBytes("UTF-8");

            // Two extra bytes hold the transform length and the IV length. For example,
            // "AES/CFB/PKCS5Padding" is 20 bytes, a 16-byte IV and 16 encrypted bytes give 2 + 20
            // + 16 + 16 = 54.
            byte[] totalBytes = new byte[2 + transformBytes.length + (iv != null ? iv.length : 0)
                    + encryptedBytes.length];

            int totalIndex = 0;
            // Each length is stored as a single byte, so the format only works for transforms and
            // IVs shorter than 128 bytes; readTotalBytes reads these bytes back as signed values.
            totalBytes[totalIndex++] = (byte) transformBytes.length;

            for (int i = 0; i < transformBytes.length; ++i) {
                totalBytes[totalIndex++] = transformBytes[i];
            }

            // A null IV is written as length zero, and readTotalBytes reads zero back as a null
            // IV.
            totalBytes[totalIndex++] = (byte) (iv != null ? iv.length : 0);

            if (iv != null) {
                for (int i = 0; i < iv.length; ++i) {
                    totalBytes[totalIndex++] = iv[i];
                }
            }

            for (int i = 0; i < encryptedBytes.length; ++i) {
                totalBytes[totalIndex++] = encryptedBytes[i];
            }

            return totalBytes;
        }
        catch (Exception e) {
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("An error has occurred while attempting to encode the total bytes for an EncryptedData package.");
            }
            throw new EncodingException(new LocMsg(EncryptionProviderMessages.ENCODING_FAILURE), e);
        }
    }

    /**
     * Reads the tokens from a byte array, parses them and sets the members of this object.
     * 
     * @param totalBytes the entire encrypted byte stream to decode into this object's members
     * @throws EncodingException should the byte stream fail to be decoded
     */
    private void readTotalBytes(byte[] totalBytes) throws EncodingException {
        try {
            int totalIndex = 0;

            // The byte is sign-extended, so a stored length of 128 or more reads back as negative
            // and the array allocation fails into DECODING_FAILURE.
            int transformLength = totalBytes[totalIndex++];

            byte[] transform = new byte[transformLength];

            for (int i = 0; i < transformLength; ++i) {
                transform[i] = totalBytes[totalIndex++];
            }

            int ivLength = totalBytes[totalIndex++];

            byte[] ivBytes = null;

            // An IV of length zero becomes null rather than an empty array, so an empty IV and a
            // null IV decode the same way.
            if (ivLength > 0) {
                ivBytes = new byte[ivLength];
                for (int i = 0; i < ivLength; ++i) {
                    ivBytes[i] = totalBytes[totalIndex++];
                }
            }

            // Everything after the header is the encrypted bytes, so the ciphertext needs no
            // length field of its own.
            byte[] encrypted = new byte[totalBytes.length - totalIndex];

            for (int i = 0; i < encrypted.length; ++i) {
                encrypted[i] = totalBytes[totalIndex++];
            }

            this.encryptedBytes = encrypted;
            this.iv = ivBytes;
            this.transform = new String(transform, "UTF-8");

        }
        catch (Exception e) {
            // Short or truncated input shows up here as an index error and is reported as
            // DECODING_FAILURE.
            if (log.isEnabledFor(Level.ERROR)) {
                log.error("An error has occurred while attempting to decode the total bytes for an EncryptedData package.");
            }
            throw new EncodingException(new LocMsg(EncryptionProviderMessages.DECODING_FAILURE), e);
        }
    }
}
