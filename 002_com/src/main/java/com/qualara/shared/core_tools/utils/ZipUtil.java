package com.qualara.shared.core_tools.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses and decompresses the bytes that output items keep in memory (zlib streams).
 */
public class ZipUtil
{
	private static final int BUFFER_SIZE = 8192;

	/**
	 * The bytes compressed as a zlib stream.
	 */
	public static byte[] compressBytes(byte[] bytes)
	{
		Deflater deflater = new Deflater();
		try
		{
			deflater.setInput(bytes);
			deflater.finish();
			ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(64, bytes.length / 4));
			byte[] buffer = new byte[BUFFER_SIZE];
			while (!deflater.finished())
				out.write(buffer, 0, deflater.deflate(buffer));
			return out.toByteArray();
		}
		finally
		{
			deflater.end();
		}
	}

	/**
	 * The bytes of a zlib stream, decompressed. A stream that is not zlib data or stops short
	 * throws IllegalArgumentException.
	 */
	public static byte[] decompressBytes(byte[] compressed)
	{
		Inflater inflater = new Inflater();
		try
		{
			inflater.setInput(compressed);
			ByteArrayOutputStream out = new ByteArrayOutputStream(compressed.length * 4);
			byte[] buffer = new byte[BUFFER_SIZE];
			while (!inflater.finished())
			{
				int n = inflater.inflate(buffer);
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
					throw new IllegalArgumentException("Compressed data ends early");
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
		catch (DataFormatException e)
		{
			throw new IllegalArgumentException("Not compressed data", e);
		}
		finally
		{
			inflater.end();
		}
	}
}
