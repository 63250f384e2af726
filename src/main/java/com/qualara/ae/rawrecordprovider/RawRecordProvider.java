package com.qualara.ae.rawrecordprovider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Splits a text stream into line records. A line ends at "\n", "\r\n" or "\r".
 * <p>
 * The stream may start inside a file: the properties "startPos" and "endPos" give the byte range
 * of the split (the end inclusive) and the stream starts at startPos. A split that does not start
 * the file drops its first line, and a split reads on past endPos to the end of the line
 * that starts at or before the byte after it, so each line is read by exactly one split. The property "encoding"
 * names the charset (UTF-8 when absent).
 */
public class RawRecordProvider implements Iterable<RawRecord>, Closeable {

    private final InputStream in;
    private final Charset charset;
    private final long startPos;
    private final long endPos;
    /** Bytes read from the stream so far. */
    private long read;
    private boolean eof = false;
    private RawRecord ahead = null;
    private final ByteArrayOutputStream line = new ByteArrayOutputStream();

    /**
     * @param in the stream, positioned at startPos
     * @param properties settings; may be null
     * @param offset position of the stream within startPos, bytes already consumed
     */
    public RawRecordProvider(InputStream in, Properties properties, long offset) {
        // The lookahead after "\r" needs mark and reset, so a stream without them is wrapped.
        this.in = in.markSupported() ? in : new BufferedInputStream(in);
        // read counts bytes from startPos, so startPos + read - 1 is the file position of the last
        // byte read.
        this.read = offset;
        Object encoding = properties == null ? null : properties.get("encoding");
        this.charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding.toString());
        this.startPos = longProperty(properties, "startPos", 0);
        this.endPos = longProperty(properties, "endPos", Long.MAX_VALUE);
        if (!isBOF()) {
            // Dropped even when the split starts exactly at a line start, because the previous
            // split reads that line as the one crossing its end.
            readLine();
        }
    }

    private static long longProperty(Properties properties, String name, long deflt) {
        Object value = properties == null ? null : properties.get(name);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? deflt : Long.parseLong(value.toString());
    }

    /**
     * True when the stream starts at the beginning of the file, so its first line is a first row.
     */
    public boolean isBOF() {
        return startPos == 0;
    }

    /**
     * The share of the split read so far, from 0 to 1.
     */
    public float getProgress() {
        if (eof) {
            return 1f;
        }
        if (endPos == Long.MAX_VALUE) {
            // Without an end there is no size, so progress stays 0 until eof.
            return 0f;
        }
        long size = endPos - startPos + 1;
        // For startPos 100 and endPos 199, the size is 100, and 50 bytes read give 0.5. Reading
        // past endPos is capped at 1.
        return size <= 0 ? 1f : Math.min(1f, (float) read / size);
    }

    /**
     * Reads the next line, or null at the end of the stream.
     */
    private String readLine() {
        if (eof) {
            return null;
        }
        line.reset();
        try {
            int b;
            while ((b = in.read()) != -1) {
                read++;
                if (b == '\n') {
                    // Bytes are gathered first and decoded as a whole line, so multi-byte
                    // characters are never split.
                    return line.toString(charset.name());
                }
                if (b == '\r') {
                    // One byte of lookahead: "\r\n" is a single break, and after a lone "\r" the
                    // next byte is put back.
                    in.mark(1);
                    int next = in.read();
                    if (next == '\n') {
                        read++;
                    } else if (next != -1) {
                        in.reset();
                    }
                    return line.toString(charset.name());
                }
                line.write(b);
            }
            eof = true;
            // A last line without a break is still a record. Empty lines before the end give empty
            // records, but nothing after the last break gives none.
            return line.size() > 0 ? line.toString(charset.name()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Iterator<RawRecord> iterator() {
        return new Iterator<RawRecord>() {
            @Override
            public boolean hasNext() {
                // A new line starts only while the last byte read is at or before endPos. The line
                // that crosses endPos is finished whole, which is how a split reads past its end.
                if (ahead == null && !eof && startPos + read - 1 <= endPos) {
                    String text = readLine();
                    if (text != null) {
                        ahead = new RawRecord(text);
                    }
                }
                return ahead != null;
            }

            @Override
            public RawRecord next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                RawRecord next = ahead;
                ahead = null;
                return next;
            }
        };
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
