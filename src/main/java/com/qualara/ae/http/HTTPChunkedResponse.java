/*
 * Response that streams an InputStream body of unknown length, optionally gzip-compressed, and
 * marks itself with a chunked Transfer-Encoding header. The body is copied only when writeTo runs,
 * so setBody and setCompress must be called before then.
 */
package com.qualara.ae.http;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.http.exception.HTTPException;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.io.IOUtils;

import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class HTTPChunkedResponse extends HTTPResponse {

  private String contentType;

  private InputStream body;

  private boolean compress = false;

  public HTTPChunkedResponse(String contentType) {
    this.contentType = contentType;
    // Added here so the header is already in the list that responseAsString and the base class
    // expose.
    addHeader("Transfer-Encoding", "chunked");
  }

  public InputStream getResponseBody() {
    return body;
  }

  public void setBody(InputStream body) {
    this.body = body;
  }

  public void setCompress() {
    this.compress = true;
  }

  @Override
  public void writeTo(OutputStream out) throws HTTPException {
    InputStream in = getResponseBody();
    if (in != null) {
      try {
        int bufSize = Config.getInt("write.buffer.size", 65536);
        if (compress) {
          // The wrapper replaces out for the rest of the method, so every write below goes through
          // the compressor using the same buffer size.
          out = new GZIPOutputStream(out, bufSize);
        }
        byte[] buffer = new byte[bufSize];

        int read;
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
          out.write(buffer, 0, read);
        }

        if (compress) {
          ((GZIPOutputStream) out).finish();
        } else {
          out.flush();
        }
      } catch (Exception e) {
        throw new HTTPException(ApplicationCode.HTTP_INTERNAL_SERVER_ERROR, e, new Object[0]);
      } finally {
        IOUtils.close(new Closeable[] { in });
      }
    }

  }

  @Override
  public String responseAsString(String protocol) {
    String http = super.responseAsString(protocol);
    return http;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public int getWriteBufferSize() {
    return super.getWriteBufferSize() + 12;
  }

}
