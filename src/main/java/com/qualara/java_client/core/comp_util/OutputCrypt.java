package com.qualara.java_client.core.comp_util;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts output document files with a password and decrypts them. An encrypted file starts with
 * a marker, then the salt and the nonce, then the document encrypted with AES-GCM under a key
 * derived from the password (PBKDF2); a wrong password fails the decryption.
 */
public class OutputCrypt
{
    /**
     * Decryption checks this byte for byte; changing it, or the lengths below, makes existing
     * encrypted files unreadable.
     */
    private static final byte[] MARKER = "QOUTENC1".getBytes(StandardCharsets.US_ASCII);
    private static final int SALT_LENGTH = 16;
    private static final int NONCE_LENGTH = 12;
    /**
     * The count is not stored in the file, so decryption must use this same value.
     */
    private static final int ITERATIONS = 65536;

    private static SecretKeySpec key(String password, byte[] salt) throws Exception
    {
        // A 256-bit key, so the cipher is AES-256.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 256);
        byte[] bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return new SecretKeySpec(bytes, "AES");
    }

    /** Whether the file is an encrypted output document. */
    public static boolean isEncrypted(String fileSpec)
    {
        try (InputStream in = new FileInputStream(fileSpec))
        {
            byte[] head = new byte[MARKER.length];
            // A file shorter than the marker, or one that cannot be read, counts as not encrypted.
            return in.readNBytes(head, 0, head.length) == head.length && Arrays.equals(head, MARKER);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    /**
     * Writes the input file encrypted with the password to the output file.
     * @return Whether it succeeded.
     */
    public static boolean encrypt(String password, String inFileSpec, String outFileSpec)
    {
        try
        {
            byte[] plain = Files.readAllBytes(Paths.get(inFileSpec));
            SecureRandom random = new SecureRandom();
            byte[] salt = new byte[SALT_LENGTH];
            // A fresh salt and nonce for each file, written in the clear after the marker because
            // decryption needs them.
            byte[] nonce = new byte[NONCE_LENGTH];
            random.nextBytes(salt);
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag is appended by doFinal, so a document of n bytes gives a file of 8 +
            // 16 + 12 + n + 16 = n + 52 bytes.
            cipher.init(Cipher.ENCRYPT_MODE, key(password, salt), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(plain);
            // The output file is opened only after encryption succeeded, so a failure before that
            // leaves it untouched.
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

    /**
     * Writes the encrypted input file decrypted with the password to the output file.
     * @return Whether it succeeded; false for a wrong password or a file not encrypted.
     */
    public static boolean decrypt(String password, String inFileSpec, String outFileSpec)
    {
        try (DataInputStream in = new DataInputStream(new FileInputStream(inFileSpec)))
        {
            byte[] head = new byte[MARKER.length];
            // A file too short for the header throws EOFException, which the catch turns into
            // false.
            in.readFully(head);
            if (!Arrays.equals(head, MARKER))
                return false;
            byte[] salt = new byte[SALT_LENGTH];
            byte[] nonce = new byte[NONCE_LENGTH];
            in.readFully(salt);
            in.readFully(nonce);
            byte[] sealed = in.readAllBytes();
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(password, salt), new GCMParameterSpec(128, nonce));
            // A wrong password or altered bytes fail the tag check here, before the output file is
            // opened, so nothing is written.
            byte[] plain = cipher.doFinal(sealed);
            try (OutputStream out = new FileOutputStream(outFileSpec))
            {
                out.write(plain);
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
