/*
 * Each call makes its own Deflater or Inflater, works on the whole array in memory, and ends it
 * before returning.
 */
package com.qualara.shared.core_tools.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses and expands byte arrays in the zlib format (the compressed XML of output items).
 */
public class ZipUtil
{
	public static byte[] compressBytes(byte[] data)
	{
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		// Without finish the deflater holds back its last block and finished never turns true, so
		// the loop below would not end.
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length / 2));
		byte[] buffer = new byte[8192];
		while (!deflater.finished())
			out.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		return out.toByteArray();
	}

	/**
	 * @throws IllegalArgumentException When the bytes are not zlib data.
	 */
	public static byte[] decompressBytes(byte[] data)
	{
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, data.length * 4));
		byte[] buffer = new byte[8192];
		try
		{
			while (!inflater.finished())
			{
				int n = inflater.inflate(buffer);
				// Truncated input, or data needing a preset dictionary, stalls the inflater; the
				// loop stops and returns what was expanded so far.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
					break;
				out.write(buffer, 0, n);
			}
		}
		catch (DataFormatException e)
		{
			throw new IllegalArgumentException("not compressed data", e);
		}
		finally
		{
			// Frees the inflater's native memory on success and failure alike.
			inflater.end();
		}
		return out.toByteArray();
	}
}
