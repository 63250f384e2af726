package com.qualara.ae.shapefile.parser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data input stream that reads both byte orders: the plain reads are big-endian, the "swapped"
 * reads little-endian, as shape and dbf files mix the two.
 */
public class PortableDataInputStream extends DataInputStream {

	public PortableDataInputStream(InputStream in) {
		super(in);
	}

	public int readSwappedInt() throws IOException {
		return Integer.reverseBytes(readInt());
	}

	public int readSwappedUnsignedShort() throws IOException {
		// Masked to 0..65535: bytes 0x01 0x02 read as 0x0201, which is 513.
		return Short.reverseBytes(readShort()) & 0xFFFF;
	}

	/**
	 * Only readSwappedDouble uses it, to reinterpret the reversed bits as a double.
	 */
	private long readSwappedLong() throws IOException {
		return Long.reverseBytes(readLong());
	}

	public double readSwappedDouble() throws IOException {
		return Double.longBitsToDouble(readSwappedLong());
	}
}
