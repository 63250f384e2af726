package com.qualara.ae.datacompressordef;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.hadoop.io.compress.CompressionCodec;

/**
 * A compression format (gz, bz2, sequence files, ...). A codec is made by class name or through the
 * {@link DataCompressorService}, initialized with a {@link DataCompressorSetup}, and then gives the
 * streams that read or write the compressed data.
 */
public interface DataCompressorCodec {

    /**
     * Must come before any create call, because the codecs read the setup's streams, path and
     * configuration only when creating.
     */
    void init(DataCompressorSetup setup);

    /**
     * A stream of the decompressed data of the whole input.
     */
    InputStream createInputStream();

    /**
     * A stream of the decompressed data of the records between two positions of the compressed
     * input, the end inclusive; for splittable formats only.
     */
    InputStream createInputStream(long start, long end);

    /**
     * A stream that compresses what is written into the setup's output.
     */
    OutputStream createOutputStream();

    /**
     * A stream that writes the bytes given as they are into the compressed container (sequence
     * files).
     */
    OutputStream createBinaryOutputStream();

    /**
     * The class of the underlying Hadoop codec, which map-reduce jobs and sequence files are
     * configured with.
     */
    Class<? extends CompressionCodec> getCodecClass();

    /**
     * The name of the format, which is also its file extension.
     */
    String getName();

    /**
     * When false, a range can only be read from the start of the data.
     */
    boolean isSplittable();

    boolean isSequenceFile();

    /**
     * Closes the streams the codec created.
     */
    void close();
}
