/*
 * Streams a response body of known or unknown length to the client, after the status and headers
 * that the HTTPResponse superclass handles. writeTo copies getResponseBody through NIO channels,
 * using a buffer sized from getContentLength and the write.buffer.size setting, then flushes the
 * output stream. responseAsString adds a Content-Length line to the superclass's text form.
 */
package com.qualara.ae.http;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class HTTPFullResponse extends HTTPResponse
{
    private static final Logger log = LogManager.getLogger(HTTPFullResponse.class);

    public abstract InputStream getResponseBody();
    public abstract long getContentLength();
    
    @Override
    public void writeTo(OutputStream out) throws HTTPException
    {
        InputStream in = getResponseBody();
        if(in != null) {
        	ReadableByteChannel inputChannel = null;
        	try {
	                WritableByteChannel outputChannel = Channels.newChannel(out);
	
	                // A negative length stands for unknown size and gets the full configured
	                // buffer size. For example, with bufSize 1024, a length of 300 gives a
	                // 300-byte buffer, while 5000 or -1 gives 1024. A length of 0 gives an empty
	                // buffer, so the first read returns 0 and nothing is copied.
	                long length = getContentLength();
	                int bufSize = Config.getInt("write.buffer.size", 1024);
	                ByteBuffer buffer = ByteBuffer.allocate((length > bufSize || (length < 0)) ? bufSize : (int)length);
	                inputChannel = Channels.newChannel(in);
	
	                long bytesWritten = 0;
	                while (inputChannel.read(buffer) > 0)
	                {
	                    buffer.flip();
	                    // A single channel write may take only part of the buffer, so it is
	                    // repeated until the buffer is drained.
	                    while(buffer.hasRemaining())
	                    {
	                        bytesWritten += outputChannel.write(buffer);
	                    }
	                    // Resets position and limit so the next read fills the buffer from the
	                    // start.
	                    buffer.clear();
	                }
	                if(log.isEnabled(Level.DEBUG)) {
	                	log.debug("Flushing server response. Written " + bytesWritten + " bytes");
	                }
	                out.flush();
            }
            catch (Exception e){
            	// Any I/O or configuration failure is wrapped as an UNKNOWN_ERROR HTTPException.
            	throw new HTTPException(ApplicationCode.UNKNOWN_ERROR, e);
            }
	        finally {
	        	// Closing the input channel also closes the body stream. The output stream is only
	        	// flushed and stays open for the caller.
	        	IOUtils.close(inputChannel);
	        }
        }
    }
        
    @Override
    public String responseAsString(String protocol){
        String http = super.responseAsString(protocol);

        String contentType = getContentType();
        if(contentType != null) {
            http += "Content-Length : " + getContentLength() + "\n";
        }
        return http;
    }
}
