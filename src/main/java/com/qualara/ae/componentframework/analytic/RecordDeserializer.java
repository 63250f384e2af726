/*
 * Decodes one record from a big-endian record buffer and a separate strings buffer into an Object
 * array, exposed through a Record view backed by that array. The record buffer holds a type byte
 * and an 8-byte slot per field; string slots hold lengths, and the text bytes follow one another
 * in the strings buffer. Each drain refills the same array, so values read through the Record
 * change with every drain.
 */
package com.qualara.ae.componentframework.analytic;

import com.qualara.ae.componentframework.exception.DeserializeException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordDeserializer  {

	private Object[] values;
	private FieldType[] fieldTypes = null;
	private Record record = null;

	private ByteBuffer recordBuffer = null;
	private ByteBuffer stringsBuffer = null;

	public RecordDeserializer(ByteBuffer recordByteBuffer, FieldType[] types) {

		this.recordBuffer = recordByteBuffer.order(ByteOrder.BIG_ENDIAN);
		this.fieldTypes = types;
		this.values = new Object[types.length];
		this.record = new Record(){
			
			@Override
			public Double getDoubleValue(int position) {
				// The cast throws ClassCastException if the slot holds a Long or String.
				return (Double) values[position];
			}
			
			@Override
			public Long getLongValue(int position) {
				return (Long) values[position];
			}
			
			@Override
			public String getStringValue(int position) {
				return asString(position);
			}

			@Override
			public String asString(int position) {
				return values[position] != null ? values[position].toString() : null;
			}

			@Override
			public int getFieldsNumber() {
				return values.length;
			}
		};

	}

	public void setStringsByteBuffer(ByteBuffer stringsByteBuffer){
		this.stringsBuffer = stringsByteBuffer != null ?  stringsByteBuffer.order(ByteOrder.BIG_ENDIAN) : null;
	}

	public Record getRecord() {
		return record;
	}

	public void drain() throws DeserializeException {

		byte ft;
		int strSize = 0;
		recordBuffer.rewind();
		if (stringsBuffer != null){
			stringsBuffer.rewind();
		}
		for (int i = 0; i < fieldTypes.length; i++) {

			// each field starts with its raw type byte (see FieldType)
			ft = recordBuffer.get();

			switch (ft) {
				case 3:

					strSize = (int) recordBuffer.getLong();
					byte[] dest = new byte[strSize];
					stringsBuffer.get(dest, 0, strSize);

					try {
						// A single trailing NUL is dropped: the 3 bytes a, b, NUL give the
						// two-character text ab.
						if (strSize > 0 && dest[strSize - 1] == '\0') {
							values[i] = new String(dest, 0, strSize - 1, "UTF-8");
						} else {
							values[i] = new String(dest, "UTF-8");
						}
					} catch (UnsupportedEncodingException e) {
						throw new DeserializeException(e);
					}

					break;

				case 2:

					values[i] = recordBuffer.getLong();
					break;

				case 1:
				case 4:
				case 5:
				case 6:

					values[i] = recordBuffer.getDouble();
					break;

				case 0:
					values[i] = null;
					// Null fields still occupy an 8-byte slot, which is skipped so later fields
					// stay aligned.
					recordBuffer.position(recordBuffer.position()+8);
					break;
			}
		}
	}

	/**
	 * Reads the trailer from the buffer's last 8 bytes; for a buffer of exactly 9 bytes per field
	 * plus 8, that is where serializeRecord puts the required strings size.
	 */
	public long getStringBuffSizeReq() {
		recordBuffer.rewind();
		return recordBuffer.getLong(recordBuffer.capacity() - 8);
	}

	public long getStringBufferSize() {
		return stringsBuffer != null ? stringsBuffer.capacity() : 0L;
	}
}
