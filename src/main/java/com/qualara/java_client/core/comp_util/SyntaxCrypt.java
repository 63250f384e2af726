package com.qualara.java_client.core.comp_util;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts syntax files with a password. An encrypted file starts with a marker, then the salt
 * and the nonce, then the syntax encrypted with AES-GCM under a key derived from the password
 * (PBKDF2).
 */
public class SyntaxCrypt
{
    /**
     * File layout: 8 marker bytes, then 16 bytes of salt at offset 8, 12 bytes of nonce at offset
     * 24, then the ciphertext from offset 36. Decryption must read the same lengths.
     */
    private static final byte[] MARKER = "QSPSENC1".getBytes(StandardCharsets.US_ASCII);
    private static final int SALT_LENGTH = 16;
    private static final int NONCE_LENGTH = 12;
    private static final int ITERATIONS = 65536;

    private static SecretKeySpec key(String password, byte[] salt) throws Exception
    {
        // A 256-bit key, so AES-256. Decryption must use the same salt, iteration count and key
        // length to get the same key.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256);
        byte[] bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * Writes the source file encrypted with the password to the destination file.
     * @return Whether it succeeded.
     */
    public static boolean encrypt(String password, String outFileSpec, String inFileSpec)
    {
        try
        {
            byte[] plain = Files.readAllBytes(Paths.get(inFileSpec));
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[SALT_LENGTH];
            byte[] nonce = new byte[NONCE_LENGTH];
            // A fresh salt and nonce on every call mean that no key and nonce pair is used twice,
            // which GCM requires.
            random.nextBytes(salt);
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // doFinal appends the 128-bit authentication tag to the ciphertext, so the last 16
            // bytes of the file are the tag.
            cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(plain);
            // The destination is opened only after encryption succeeded, so a failure up to this
            // point leaves it untouched.
            try (OutputStream out = new FileOutputStream(outFileSpec))
            {
                out.write(MARKER);
                out.write(salt);
                out.write(nonce);
                out.write(sealed);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }
}
