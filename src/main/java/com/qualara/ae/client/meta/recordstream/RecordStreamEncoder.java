package com.qualara.ae.client.meta.recordstream;

import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes records to a binary stream. Each entry starts with a tag byte: RECORD and the record in
 * RecordBinary form, ERROR and the code, message and parameters as UTF strings, or EOF, which ends
 * the stream.
 */
public class RecordStreamEncoder {

	public static final byte EOF = 0;
	public static final byte RECORD = 1;
	public static final byte ERROR = 2;

	private final DataOutputStream out;

	public RecordStreamEncoder(OutputStream out) {
		this.out = new DataOutputStream(out);
	}

	public void writeRecord(Record record) throws IOException {
		// Records are not flushed here; a later error or EOF flushes everything written before it.
		out.writeByte(RECORD);
		RecordBinary.write(record, out);
	}

	public void writeError(String code, String message, Object[] params) throws IOException {
		out.writeByte(ERROR);
		// Null code and message are written as "", so the reader cannot tell them apart from empty
		// strings. writeUTF fails on strings over 65535 encoded bytes.
		out.writeUTF(code == null ? "" : code);
		out.writeUTF(message == null ? "" : message);
		int n = params == null ? 0 : params.length;
		// The count comes first so the reader knows how many strings follow.
		out.writeInt(n);
		for (int i = 0; i < n; i++) {
			// String.valueOf turns a null parameter into "null".
			out.writeUTF(String.valueOf(params[i]));
		}
		out.flush();
	}

	public void writeEOF() throws IOException {
		// After EOF nothing more should be written; it ends the stream.
		out.writeByte(EOF);
		out.flush();
	}
}
