package com.qualara.ae.datacompressor.codec;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorCodecException;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.io.compress.CompressionCodec;
import org.apache.hadoop.io.compress.DefaultCodec;
import org.apache.hadoop.io.compress.GzipCodec;
import org.apache.hadoop.io.compress.zlib.ZlibFactory;
import org.apache.hadoop.util.LimitInputStream;

/**
 * gzip streams (.gz). They cannot be split: a file is read from its start. The streams are those of
 * the setup, or else the setup's file opened on its file system.
 */
public class GZipCompressor implements DataCompressorCodec {

    public static final String NAME = "gz";

    private DataCompressorSetup setup;
    private InputStream in;
    private OutputStream out;

    public void init(DataCompressorSetup setup) {
        this.setup = setup;
    }

    public InputStream createInputStream() {
        try {
            // A stream given in the setup takes precedence over the file path and file system.
            InputStream raw = setup.getInputStream() != null ? setup.getInputStream()
                    : setup.getFileSystemProvider().readFile(new Path(setup.getFilePath()));
            in = new GZIPInputStream(raw);
            // Only the last stream made is kept for close(). An earlier one is replaced.
            return in;
        } catch (IOException e) {
            throw new DataCompressorCodecException(e.getMessage(), e);
        }
    }

    /**
     * The positions count decompressed bytes, as the file API asks for them: from start, end - start
     * bytes, or all the rest when end is below start.
     */
    public InputStream createInputStream(long start, long end) {
        // The skip decompresses and discards the first start bytes, so the cost grows with start.
        InputStream is = createInputStream();
        try {
            // Throws EOFException when fewer than start bytes remain; that is reported as an
            // offset past the end.
            is.skipNBytes(start);
        } catch (EOFException e) {
            throw new DataCompressorCodecException("Offset " + start + " is past the end of the data", e);
        } catch (IOException e) {
            throw new DataCompressorCodecException(e.getMessage(), e);
        }
        // Example: start 100 and end 250 give the 150 bytes from decompressed offset 100.
        return end < start ? is : new LimitInputStream(is, end - start);
    }

    public OutputStream createOutputStream() {
        try {
            OutputStream raw = setup.getOutputStream() != null ? setup.getOutputStream()
                    : setup.getFileSystemProvider().createFile(new Path(setup.getFilePath()), true);
            out = new GZIPOutputStream(raw);
            return out;
        } catch (IOException e) {
            throw new DataCompressorCodecException(e.getMessage(), e);
        }
    }

    public OutputStream createBinaryOutputStream() {
        // Bytes are compressed as with createOutputStream.
        return createOutputStream();
    }

    /**
     * Hadoop's gzip codec compresses map outputs and sequence files only with Hadoop's native zlib;
     * without it they are deflated by the default codec (the same zlib compression).
     */
    public Class<? extends CompressionCodec> getCodecClass() {
        // Checked on every call against a fresh default Configuration.
        return ZlibFactory.isNativeZlibLoaded(new Configuration()) ? GzipCodec.class : DefaultCodec.class;
    }

    public String getName() {
        return NAME;
    }

    public boolean isSplittable() {
        return false;
    }

    public boolean isSequenceFile() {
        return false;
    }

    public void close() {
        // Closes the last input and output stream this codec created.
        IOUtils.close(in, out);
    }
}
