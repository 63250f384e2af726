package com.qualara.ae.sharedobjectmodel.asbf;

import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The header of an ASBF (binary record) file: the bytes "ASBF", a format version byte, then a
 * flag telling whether the data model follows, and if so its XML as a length-prefixed UTF-8
 * block.
 */
public class AsbfFormatUtil {

	private static final byte[] MAGIC = { 'A', 'S', 'B', 'F' };
	private static final byte VERSION = 1;

	private AsbfFormatUtil() {
	}

	/**
	 * The header bytes; the data model of the fields is written only when writeDataModel is set
	 * and there are fields.
	 */
	public static byte[] buildAsbfHeader(boolean writeDataModel, Fields fields) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(MAGIC);
		out.writeByte(VERSION);
		// Any non-null fields, even empty ones, put a data model in the header.
		boolean hasDm = writeDataModel && fields != null;
		out.writeBoolean(hasDm);
		if (hasDm) {
			byte[] xml = new DataModel.Builder().setFields(fields).build().toXmlString().getBytes("UTF-8");
			// A big-endian byte count of the XML, not a character count. 100 bytes of XML make a
			// 110-byte header; with no model it is 6 bytes.
			out.writeInt(xml.length);
			out.write(xml);
		}
		out.flush();
		return bytes.toByteArray();
	}

	/**
	 * Reads the header from the stream and returns its data model, null when the header holds
	 * none. A stream that does not start with an ASBF header is refused.
	 */
	public static DataModel readDataModelFromAsbfHeader(DataInputStream in) throws IOException {
		byte[] magic = new byte[MAGIC.length];
		// readFully throws EOFException on a stream shorter than the magic.
		in.readFully(magic);
		for (int i = 0; i < MAGIC.length; i++) {
			if (magic[i] != MAGIC[i]) {
				throw new IOException("Not an ASBF header");
			}
		}
		byte version = in.readByte();
		// Only the version this class writes is accepted.
		if (version != VERSION) {
			throw new IOException("Unknown ASBF version " + version);
		}
		if (!in.readBoolean()) {
			return null;
		}
		byte[] xml = new byte[in.readInt()];
		in.readFully(xml);
		DataModel dm = new DataModel();
		dm.fromXMLString(new String(xml, "UTF-8"));
		return dm;
	}
}
