/*
 * Encodes one Record into a big-endian record buffer, and its non-null strings into a strings
 * buffer, in the layout RecordDeserializer reads. serializeRecord writes a 9-byte slot per field
 * plus an 8-byte trailer and gathers string bytes in recordBytesArray; serializeStrings then
 * copies those bytes in field order. When the strings buffer is missing or too small, the trailer
 * carries the size needed and no strings are copied.
 */
package com.qualara.ae.componentframework.analytic;

import com.qualara.ae.componentframework.CFMessages;
import com.qualara.ae.componentframework.exception.SerializeException;
import com.qualara.utilities.i18n.LocMsg;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecordSerializer {

	private static final Logger log = LogManager.getLogger(RecordSerializer.class);

	private ByteBuffer recordByteBuffer, stringsByteBuffer;

	private int recordNotNullStringsCount = 0;

	/**
	 * Encoded bytes of each non-null string, packed from index 0 in field order; sized to the
	 * field count, which bounds the number of strings.
	 */
	private byte[][] recordBytesArray = null;

	private FieldType[] fieldsTypes = null;

	public RecordSerializer(ByteBuffer recordByteBuffer, FieldType[] types) {
		this.recordByteBuffer = recordByteBuffer.order(ByteOrder.BIG_ENDIAN);
		this.recordBytesArray = new byte[types.length][];
		this.fieldsTypes = types;

	}

	public void setStringsByteBuffer(ByteBuffer stringsByteBuffer) {
		this.stringsByteBuffer = stringsByteBuffer.order(ByteOrder.BIG_ENDIAN);
	}



	public boolean serializeRecord(Record record) throws SerializeException {

		recordNotNullStringsCount = 0;
		int col = 0;
		int stringsSize = 0;
		recordByteBuffer.rewind();
		try {

			// each field is written as a type byte followed by an 8-byte value
			for (FieldType fieldType : fieldsTypes) {
				// UNKNOWN has no case here and falls to default.
				switch (fieldType) {
					case STRING:
						String value = record.getStringValue(col);
						if (value == null) {
							recordByteBuffer.put((byte) FieldType.NULL.getRawType());
							recordByteBuffer.putLong(0);
						} else {
							recordByteBuffer.put((byte) FieldType.STRING.getRawType());
							byte[] strBytes = value.getBytes("UTF-8");
							recordBytesArray[recordNotNullStringsCount] = strBytes;
							stringsSize = stringsSize + strBytes.length;
							recordNotNullStringsCount++;
							// The slot holds the UTF-8 byte length, not the character count.
							recordByteBuffer.putLong(strBytes.length);
						}
						break;
					case LONG:
						Long longObj = record.getLongValue(col);
						if (longObj == null) {
							recordByteBuffer.put((byte) FieldType.NULL.getRawType());
							recordByteBuffer.putLong(0);
						} else {
							recordByteBuffer.put((byte) FieldType.LONG.getRawType());
							recordByteBuffer.putLong(longObj);
						}
						break;
					case TIME:
					case DATE:
					case DOUBLE:
					case TIMESTAMP:
						Double doubleObj = record.getDoubleValue(col);
						if (doubleObj == null) {
							recordByteBuffer.put((byte) FieldType.NULL.getRawType());
							recordByteBuffer.putLong(0);
						} else {
							// DATE, TIME and TIMESTAMP keep their own type byte while sharing the
							// double encoding.
							recordByteBuffer.put((byte) fieldType.getRawType());
							recordByteBuffer.putDouble(doubleObj);
						}
						break;
					case NULL:
						recordByteBuffer.put((byte) FieldType.NULL.getRawType());
						recordByteBuffer.putLong(0);
						break;
                    default:
                        throw new SerializeException(new LocMsg(CFMessages.FAIL_SERIALIZING_COL, col));
                }

				col++;
			}

			// returns true when the strings buffer is missing or too small; the required size is written instead
			if ((stringsByteBuffer == null && stringsSize > 0) ||
					(stringsByteBuffer != null && stringsByteBuffer.capacity() < stringsSize)) {
				recordByteBuffer.putLong(stringsSize);
				return true;
			} else {
				// Otherwise the trailer is a flag: 1 if any string is present, else 0.
				recordByteBuffer.putLong((recordNotNullStringsCount > 0) ? 1 : 0);
				if (stringsByteBuffer != null) {
                    serializeStrings();
                }

				return false;
			}
		} catch (UnsupportedEncodingException e){
			if(log.isEnabled(Level.ERROR)){
	            log.error("ERROR",e);
	        }
			throw new SerializeException(new LocMsg(CFMessages.UNKNOWN_ERROR, e));
		} catch (Exception ex){
			if(log.isEnabled(Level.ERROR)){
				log.error("ERROR",ex);
			}
			throw new SerializeException(new LocMsg(CFMessages.UNKNOWN_ERROR, ex));
		}
	}

    /**
     * Must follow serializeRecord, since it copies that call's strings; it writes them back to
     * back from position 0.
     */
    public void serializeStrings() {
        stringsByteBuffer.rewind();
        for (int i = 0; i < recordNotNullStringsCount; i++) {
            stringsByteBuffer.put(recordBytesArray[i]);
        }
    }
}
