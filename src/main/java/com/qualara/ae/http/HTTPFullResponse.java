/*
 * Copies a body of known length from an InputStream to the output through NIO channels, sizing the
 * buffer from the content length. Subclasses supply the stream and its length, and writeTo reads
 * both once. Any failure is wrapped as an HTTPException, and the input channel is closed while the
 * output stays open.
 */
package com.qualara.ae.http;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Response which exposes the body as an InputStream and content length.
 */
public abstract class HTTPFullResponse extends HTTPResponse {

	private static final Logger log = Logger.getLogger(HTTPFullResponse.class);

	public abstract InputStream getResponseBody();

	public abstract long getContentLength();

	@Override
	public void writeTo(OutputStream out) throws HTTPException {
		InputStream in = getResponseBody();
		if (in != null) {
			ReadableByteChannel inputChannel = null;
			try {
				WritableByteChannel outputChanel = Channels.newChannel(out);
				long length = getContentLength();
				int bufSize = Config.getInt("write.buffer.size", 1024);
				// The buffer is never larger than the body. With a setting of 1024, a 300-byte
				// body gets a 300-byte buffer, while a 5000-byte body or an unknown length of -1
				// gets 1024. A zero length gives an empty buffer, so read returns 0 and nothing is
				// written.
				ByteBuffer buffer = ByteBuffer.allocate((length <= bufSize && length >= 0) ? (int) length : bufSize);

				inputChannel = Channels.newChannel(in);
				long bytesWritten = 0;
				while (inputChannel.read(buffer) > 0) {
					buffer.flip();
					// Channel writes may be partial, so writing repeats until the buffer is
					// drained.
					while (buffer.hasRemaining()) {
						bytesWritten = bytesWritten + outputChanel.write(buffer);
					}
					buffer.clear();
				}
				if (log.isEnabledFor(Level.DEBUG)) {
					log.debug("Flushing server response. Written " + bytesWritten + " bytes");
				}
				out.flush();
			} catch (Exception e) {
				throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e, new Object[0]);
			} finally {
				IOUtils.close(new Closeable[] { inputChannel });
			}
		}
	}

	@Override
	public String responseAsString(String protocol) {
		String http = super.responseAsString(protocol);
		// add content length
		String contentLength = getContentType();
		if (contentLength != null) {
			http = http + "Content-Length : " + getContentLength() + "\n";
		}
		return http;
	}
}
