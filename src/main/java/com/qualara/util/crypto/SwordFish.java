package com.qualara.util.crypto;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the passwords that server definitions store, so they are not kept as plain text, and
 * decrypts them again. The text form is Base64 of a random 12-byte nonce followed by the AES-GCM
 * cipher text. The key is built in: this keeps stored passwords from being read at a glance, it
 * does not protect them from someone holding this code.
 */
public class SwordFish {

  private static final int NONCE_LENGTH = 12;

  private static final int TAG_BITS = 128;

  private static final SecureRandom RANDOM = new SecureRandom();

  private static SecretKeySpec key;

  private SwordFish() {
  }

  /**
   * The key is derived once, since 10000 PBKDF2 rounds would cost time on every call.
   */
  private static synchronized SecretKeySpec key() throws GeneralSecurityException {
    if (key == null) {
      // A fixed password and salt give the same key on every run, so text one client encrypts
      // decrypts in another; changing any argument makes stored passwords unreadable.
      final PBEKeySpec spec =
          new PBEKeySpec(
              "com.qualara.util.crypto.SwordFish".toCharArray(),
              "server-definition-passwords".getBytes(StandardCharsets.UTF_8),
              10000,
              128);
      final byte[] k =
          SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
      key = new SecretKeySpec(k, "AES");
    }
    return key;
  }

  /** The encrypted text of the password; null stays null. */
  public static String encrypt(String password) throws IOException {
    if (password == null) {
      return null;
    }
    try {
      final byte[] nonce = new byte[NONCE_LENGTH];
      // A fresh nonce is drawn each time, since GCM must never reuse one under the same key.
      RANDOM.nextBytes(nonce);
      final Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
      c.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, nonce));
      final byte[] ct = c.doFinal(password.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder()
          .encodeToString(ByteBuffer.allocate(nonce.length + ct.length).put(nonce).put(ct).array());
    } catch (final GeneralSecurityException e) {
      throw new IOException(e);
    }
  }

  /**
   * The password of an encrypted text; null stays null.
   *
   * @throws IOException when the text is not one that encrypt made
   */
  public static String decrypt(String encrypted) throws IOException {
    if (encrypted == null) {
      return null;
    }
    try {
      final byte[] all = Base64.getDecoder().decode(encrypted);
      // Text no longer than the nonce can't hold cipher text; a missing or wrong tag fails in
      // doFinal instead.
      if (all.length <= NONCE_LENGTH) {
        throw new IOException("Not an encrypted password");
      }
      final Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
      c.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(TAG_BITS, all, 0, NONCE_LENGTH));
      return new String(c.doFinal(all, NONCE_LENGTH, all.length - NONCE_LENGTH), StandardCharsets.UTF_8);
    } catch (final GeneralSecurityException | IllegalArgumentException e) {
      throw new IOException(e);
    }
  }
}
