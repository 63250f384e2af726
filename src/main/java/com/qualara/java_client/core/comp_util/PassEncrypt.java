package com.qualara.java_client.core.comp_util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Mangles passwords (and user ids) so that they don't travel or stand in syntax as plain text:
 * the bytes are mixed with a fixed byte sequence. The printable form writes the mixed bytes as
 * hexadecimal digits, so it holds no quote or other character the syntax would have to escape;
 * decryptPrintableString undoes it.
 */
public class PassEncrypt
{
    private static final byte[] MIX = { 0x5A, 0x13, 0x7C, 0x2E, 0x61, 0x08, 0x44, 0x39, 0x1F, 0x72, 0x26, 0x4B };

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private static byte[] mix(byte[] data)
    {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++)
            out[i] = (byte) (data[i] ^ MIX[i % MIX.length]);
        return out;
    }

    /**
     * The string's bytes in the charset, mixed (for the logon message).
     */
    public byte[] encrypt(String text, String charsetName)
    {
        Charset charset;
        try
        {
            charset = Charset.forName(charsetName);
        }
        catch (Exception e)
        {
            // An unknown or illegal charset name falls back to UTF-8 instead of failing.
            charset = StandardCharsets.UTF_8;
        }
        // A null text is taken as empty and gives an empty array.
        return mix(((text == null) ? "" : text).getBytes(charset));
    }

    /**
     * The bytes mixed and written as hexadecimal digits (ASCII).
     * @param avoid The characters the result must not hold (quotes of the syntax); hexadecimal
     * digits never are such characters.
     */
    public byte[] encryptPrintableString(byte[] data, String avoid)
    {
        byte[] mixed = mix(data);
        byte[] out = new byte[mixed.length * 2];
        for (int i = 0; i < mixed.length; i++)
        {
            // The mask drops sign extension: byte -1 gives "ff". Each byte becomes two lowercase
            // digits, high nibble first, so n bytes give 2n.
            out[2 * i] = (byte) HEX[(mixed[i] >> 4) & 0xF];
            out[2 * i + 1] = (byte) HEX[mixed[i] & 0xF];
        }
        return out;
    }

    /**
     * Undoes encryptPrintableString.
     * @throws IllegalArgumentException When the bytes are not pairs of hexadecimal digits.
     */
    public byte[] decryptPrintableString(byte[] printable)
    {
        // An odd length cannot be digit pairs and is rejected before parsing.
        if (printable.length % 2 != 0)
            throw new IllegalArgumentException("not a mangled string");
        byte[] mixed = new byte[printable.length / 2];
        for (int i = 0; i < mixed.length; i++)
        {
            // Character.digit accepts both cases, so "FF" reads like "ff".
            int hi = Character.digit(printable[2 * i], 16);
            int lo = Character.digit(printable[2 * i + 1], 16);
            if (hi < 0 || lo < 0)
                throw new IllegalArgumentException("not a mangled string");
            mixed[i] = (byte) ((hi << 4) | lo);
        }
        // Mixing again restores the original bytes.
        return mix(mixed);
    }

    /**
     * The string (as UTF-8) mangled to its printable form.
     */
    public String encryptString(String text, String avoid)
    {
        // Always UTF-8 here, whatever charset encrypt was given; the decrypted bytes are UTF-8
        // text.
        byte[] printable = encryptPrintableString(((text == null) ? "" : text).getBytes(StandardCharsets.UTF_8), avoid);
        return new String(printable, StandardCharsets.US_ASCII);
    }
}
