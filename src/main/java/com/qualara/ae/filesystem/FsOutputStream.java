package com.qualara.ae.filesystem;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream a file system writes a file through. It counts the bytes written: bytesWritten since
 * a subclass last reset it, bytesWrittenTotal since the stream was opened. Each write goes to the
 * wrapped stream in one piece.
 */
public class FsOutputStream extends FilterOutputStream {

	protected long bytesWritten;
	protected long bytesWrittenTotal;

	public FsOutputStream(OutputStream out) {
		super(out);
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
		count(1);
	}

	@Override
	public void write(byte[] b) throws IOException {
		// Counts here rather than through the three-argument write, so each byte is counted once.
		out.write(b, 0, b.length);
		count(b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
		// Counted only after the write returns, so a failing write adds nothing.
		count(len);
	}

	private void count(long n) {
		bytesWritten += n;
		bytesWrittenTotal += n;
	}

	/**
	 * The bytes written since the stream was opened.
	 */
	public long getBytesWritten() {
		// Returns the total, not bytesWritten, which subclasses may reset.
		return bytesWrittenTotal;
	}
}
