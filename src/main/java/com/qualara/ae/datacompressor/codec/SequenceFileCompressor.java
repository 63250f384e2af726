/*
 * Reads and writes Hadoop sequence files through the setup given to init, which must be called
 * first because every stream method reads it. Reading opens a SequenceFile.Reader over the setup's
 * FsInputStream, or over a file opened from the setup's path, wrapped in SeekableInput. An
 * anonymous stream then pulls one record at a time and hands out each value's text followed by a
 * newline. Writing wraps the setup's output stream, or a newly created file, in a
 * SequenceFile.Writer of number keys and text values, and splits the written bytes into records at
 * each newline. The last stream returned is kept so that close can close it.
 */
package com.qualara.ae.datacompressor.codec;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorCodecException;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.datacompressordef.SequenceFileOutputStream;
import com.qualara.ae.datacompressordef.SplittableFileInputStream;
import com.qualara.ae.filesystem.FsInputStream;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.fs.FSDataInputStream;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.PositionedReadable;
import org.apache.hadoop.fs.Seekable;
import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.SequenceFile;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.io.Writable;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.DefaultCodec;
import org.apache.hadoop.util.ReflectionUtils;

/**
 * Hadoop sequence files (.seq) of text lines: each record is a line keyed by a number. The records
 * are read as their values, one line each; a split reads the records from the first sync mark at or
 * after its start to the first one past its end. Writing, the setup's configuration may name the
 * Hadoop codec that compresses the records' blocks (sequence.file.codec.class).
 */
public class SequenceFileCompressor implements DataCompressorCodec {

    /**
     * The format name that getName returns; by the codec contract it is also the file extension.
     */
    public static final String NAME = "seq";

    /**
     * Key in the setup's configuration that holds the fully qualified class name of a Hadoop
     * CompressionCodec; without it, records are written uncompressed.
     */
    private static final String CODEC_CLASS = "sequence.file.codec.class";

    private DataCompressorSetup setup;
    /**
     * The stream most recently returned by a create method, input or output; each later call
     * replaces it, and close() closes only this one.
     */
    private Closeable stream;

    public void init(DataCompressorSetup setup) {
        this.setup = setup;
    }

    /**
     * Reads the whole file: a start of 0 never triggers a sync, and with an end of Long.MAX_VALUE
     * no record position is ever past the end, so every record is read.
     */
    public InputStream createInputStream() {
        return createInputStream(0, Long.MAX_VALUE);
    }

    public InputStream createInputStream(long start, final long end) {
        try {
            // An FsInputStream given in the setup is used directly because it can seek; otherwise
            // the file is opened from the setup's path through its file system provider.
            final FsInputStream file = setup.getInputStream() instanceof FsInputStream ? (FsInputStream) setup.getInputStream()
                    : setup.getFileSystemProvider().readFile(new Path(setup.getFilePath()));
            // Building the reader parses the file header, which supplies the key and value classes
            // and any compression, and leaves the reader's position just past the header.
            final SequenceFile.Reader reader = new SequenceFile.Reader(new Configuration(),
                    SequenceFile.Reader.stream(new FSDataInputStream(new SeekableInput(file))),
                    SequenceFile.Reader.length(file.getEndPos() + 1));
            // Only a start past the header moves the reader: sync goes to the first sync mark
            // after start, so a split that begins mid-record starts on a record boundary.
            if (start > reader.getPosition()) {
                reader.sync(start);
            }
            // One key object and one value object, built from the classes named in the header, are
            // reused for every record; the key is read but never output.
            final Writable key = (Writable) ReflectionUtils.newInstance(reader.getKeyClass(), null);
            final Writable value = (Writable) ReflectionUtils.newInstance(reader.getValueClass(), null);
            SplittableFileInputStream records = new SplittableFileInputStream() {
                // If the sync at start already landed past end, the split holds no record and the
                // first read returns end of data.
                boolean more = reader.getPosition() <= end;
                // The current record's bytes and the index of the next byte to hand out; when next
                // equals line.length, the line is used up and nextLine must fetch another record.
                byte[] line = new byte[0];
                int next = 0;

                @Override
                public int read() throws IOException {
                    // Masking turns the signed byte into 0..255, so only end of data yields -1.
                    return nextLine() ? line[next++] & 0xff : -1;
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    // A zero-length request returns 0 without fetching a record, as the
                    // InputStream contract requires.
                    if (len == 0) {
                        return 0;
                    }
                    if (!nextLine()) {
                        return -1;
                    }
                    // Copies at most the rest of the current line, so one call never spans two
                    // records: with line "abc\n" and len 10 it returns 4, and the next call
                    // fetches the following record.
                    int n = Math.min(len, line.length - next);
                    System.arraycopy(line, next, b, off, n);
                    next += n;
                    return n;
                }

                // As Hadoop's SequenceFileRecordReader: a record that starts past the end is still
                // read unless a sync mark came before it.
                private boolean nextLine() throws IOException {
                    while (next == line.length && more) {
                        // The position is taken before next(), so pos is where the record about to
                        // be read starts.
                        long pos = reader.getPosition();
                        // With end 1000, a record starting at 990 is read. A record starting at
                        // 1010 is still read if no sync mark came before it; if one did, that
                        // record is dropped and reading stops. next() returning false at end of
                        // file also stops reading.
                        more = reader.next(key, value) && !(pos > end && reader.syncSeen());
                        // Each value becomes its toString text plus a newline, encoded as UTF-8;
                        // once reading stops the line is emptied, so next < line.length is false.
                        line = more ? (value + "\n").getBytes(StandardCharsets.UTF_8) : new byte[0];
                        next = 0;
                    }
                    return next < line.length;
                }

                @Override
                public void close() throws IOException {
                    // The reader's close reaches SeekableInput and so the file stream, including
                    // one handed in through the setup.
                    reader.close();
                }
            };
            stream = records;
            return records;
        } catch (IOException e) {
            throw new DataCompressorCodecException(e.getMessage(), e);
        }
    }

    /**
     * Bytes written are cut into lines, each line one record; append writes a record as it is.
     */
    public OutputStream createOutputStream() {
        try {
            // An output stream given in the setup takes precedence; otherwise the file at the
            // setup's path is created through its provider.
            final OutputStream file = setup.getOutputStream() != null ? setup.getOutputStream()
                    : setup.getFileSystemProvider().createFile(new Path(setup.getFilePath()), true);
            Configuration conf = new Configuration();
            // With the property set, the named class is loaded and instantiated with this
            // configuration and compresses records in blocks. An unknown class name ends in
            // DataCompressorCodecException through the ClassNotFoundException catch below.
            String codecClass = setup.getConfiguration().getProperty(CODEC_CLASS);
            SequenceFile.Writer.Option compression = SequenceFile.Writer.compression(SequenceFile.CompressionType.NONE);
            if (codecClass != null) {
                CompressionCodec codec = (CompressionCodec) ReflectionUtils.newInstance(conf.getClassByName(codecClass), conf);
                compression = SequenceFile.Writer.compression(SequenceFile.CompressionType.BLOCK, codec);
            }
            // Keys are always LongWritable and values Text, which the read side turns back into
            // one line per value.
            final SequenceFile.Writer writer = SequenceFile.createWriter(conf,
                    SequenceFile.Writer.stream(new FSDataOutputStream(file, null)),
                    SequenceFile.Writer.keyClass(LongWritable.class), SequenceFile.Writer.valueClass(Text.class), compression);
            SequenceFileOutputStream records = new SequenceFileOutputStream() {
                final ByteArrayOutputStream line = new ByteArrayOutputStream();
                // Key of the next line written through write. It starts at 0 and counts only lines
                // from write, not records from append, so mixing the two can repeat keys.
                long lines = 0;

                @Override
                public void append(long key, String value) {
                    try {
                        writer.append(new LongWritable(key), new Text(value));
                    } catch (IOException e) {
                        throw new DataCompressorCodecException(e.getMessage(), e);
                    }
                }

                @Override
                public void write(int b) throws IOException {
                    // Writing "a\nbc" and then closing yields records (0, "a") and (1, "bc"). The
                    // newline itself is never stored, an empty line gives an empty record, and a
                    // carriage return before the newline stays in the value.
                    if (b == '\n') {
                        writer.append(new LongWritable(lines++), new Text(line.toByteArray()));
                        line.reset();
                    } else {
                        line.write(b);
                    }
                }

                @Override
                public void close() throws IOException {
                    // A final line without a newline is still written as a record on close; an
                    // empty buffer adds nothing, so a trailing newline does not produce an extra
                    // empty record.
                    if (line.size() > 0) {
                        write('\n');
                    }
                    // the writer does not close a stream it was given
                    writer.close();
                    file.close();
                }
            };
            stream = records;
            return records;
        } catch (IOException | ClassNotFoundException e) {
            throw new DataCompressorCodecException(e.getMessage(), e);
        }
    }

    /**
     * Returns the same line-splitting stream that createOutputStream builds.
     */
    public OutputStream createBinaryOutputStream() {
        return createOutputStream();
    }

    public Class<? extends CompressionCodec> getCodecClass() {
        return DefaultCodec.class;
    }

    public String getName() {
        return NAME;
    }

    public boolean isSplittable() {
        return true;
    }

    public boolean isSequenceFile() {
        return true;
    }

    /**
     * Closes whatever stream the stream field holds, which is the last one a create method
     * returned.
     */
    public void close() {
        IOUtils.close(stream);
    }

    /**
     * A file of the server's file system as Hadoop's input streams need it.
     */
    private static class SeekableInput extends InputStream implements Seekable, PositionedReadable {

        private final FsInputStream in;

        SeekableInput(FsInputStream in) {
            this.in = in;
        }

        @Override
        public int read() throws IOException {
            return in.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return in.read(b, off, len);
        }

        public void seek(long pos) throws IOException {
            in.seek(pos);
        }

        public long getPos() throws IOException {
            return in.getPos();
        }

        /**
         * There is no other copy of the data to switch to, so this always reports false.
         */
        public boolean seekToNewSource(long targetPos) {
            return false;
        }

        /**
         * A positioned read must not move the sequential position, so the current position is
         * saved and restored in finally, even when the read throws.
         */
        public int read(long position, byte[] b, int off, int len) throws IOException {
            long pos = in.getPos();
            try {
                in.seek(position);
                return in.read(b, off, len);
            } finally {
                in.seek(pos);
            }
        }

        /**
         * Repeats positioned reads until len bytes are filled, advancing position and offset by
         * what each read returned; for example, len 8 may be filled by reads of 5 and then 3.
         * Reaching end of data first throws EOFException.
         */
        public void readFully(long position, byte[] b, int off, int len) throws IOException {
            for (int n = 0; n < len;) {
                int r = read(position + n, b, off + n, len - n);
                if (r < 0) {
                    throw new EOFException();
                }
                n += r;
            }
        }

        public void readFully(long position, byte[] b) throws IOException {
            readFully(position, b, 0, b.length);
        }

        @Override
        public void close() throws IOException {
            in.close();
        }
    }
}
