/*
 * Wraps one of two CSV writers and sends every call to it. `init` picks the writer. In append mode
 * it chooses by the type of the stream it is given and adds no compression. Otherwise it reads the
 * codec class, sequence-file flag, destination path and file-system provider from the
 * configuration. With those settings it either wraps the stream in the codec's output stream for a
 * plain writer, or wraps it in a sequence-file stream for a sequence writer. `initAppendMode` must
 * come before `init` to have any effect, and the other methods need `init` to have run.
 */
package com.qualara.ae.csvwriter;

import com.qualara.ae.csvwriter.impl.CsvPlainWriter;
import com.qualara.ae.csvwriter.impl.CsvSequenceWriter;
import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.datacompressordef.SequenceFileOutputStream;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.iodatadef.writer.AppendableWriter;
import com.qualara.ae.iodatadef.writer.PrimitiveWriter;
import com.qualara.ae.iodatadef.writer.Writer;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.path.Path;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

public class CsvWriter implements Writer, AppendableWriter, PrimitiveWriter {

    /**
     * Identifier returned by `getName`, and used as the writer name by the registration module.
     */
    public static String NAME = "csv";

    /**
     * Configuration keys read by `init`. The sequence-file flag must be stored as a `Boolean`
     * object, because it is cast, not parsed.
     */
    public static final String COMPRESSOR_CLASS = "compressor_class";
    public static final String IS_SEQUENCE_FILE = "is_sequence_file";
    public static final String DESTINATION_FILE_PARAMETER = "dataDestination";
    /**
     * Key inside the configuration handed to the sequence-file compressor, naming the codec it
     * should apply.
     */
    private static final String SEQUENCE_FILE_CODEC_CLASS_NAME = "sequence.file.codec.class";

    /**
     * Assigned only in `init`, so `cancel`, `close` and `write` need `init` to have run first.
     */
    private CsvPlainWriter realWriter = null;
    private boolean appendMode = false;

    @Override
    public void cancel() {
        realWriter.cancel();
    }

    @Override
    public void close() throws IOException {
        realWriter.close();
    }

    @Override
    public void init(OutputStream os, DataModel dm, Properties config) {

        // In append mode the stream is used as given, with no codec set up, and the writer type
        // follows the stream's runtime class.
        if (appendMode) {
            if (os instanceof SequenceFileOutputStream) {
                realWriter = new CsvSequenceWriter();
            } else {
                realWriter = new CsvPlainWriter();
            }
            // Always passes true as the delegate's first-chunk flag.
            realWriter.initAppendMode(true);
        } else {
            String compressCodecClass = config.getProperty(COMPRESSOR_CLASS);
            // A missing flag counts as false.
            boolean isSequenceFile = config.get(IS_SEQUENCE_FILE) != null ? (Boolean) config.get(IS_SEQUENCE_FILE) : false;
            Path filePath = (Path) config.get(DESTINATION_FILE_PARAMETER);
            FileSystemProvider fs = (FileSystemProvider) config.get(FileSystemProvider.class.getName());

            // A plain writer is chosen unless both a codec class and the sequence flag are set.
            // For example, codec set with the flag false gives a plain writer over a compressed
            // stream. No codec with the flag true gives a plain writer over the raw stream.
            if (compressCodecClass == null || !isSequenceFile) {
                realWriter = new CsvPlainWriter();
                if (compressCodecClass != null) {
                    DataCompressorCodec compressor = (DataCompressorCodec) ClassLoadingUtils.makeInstance(DataCompressorCodec.class, compressCodecClass);

                    // The codec gets an empty configuration; only the target stream matters here.
                    Properties compressionConfig = new Properties();
                    DataCompressorSetup setup = new DataCompressorSetup().getBuilder()
                            .setOutputStream(os)
                            .setConfiguration(compressionConfig)
                            .build();
                    compressor.init(setup);
                    // Reassigning `os` makes the delegate's `init` below write through the
                    // compressing stream.
                    os = compressor.createOutputStream();
                }
            } else {
                realWriter = new CsvSequenceWriter();
                DataCompressorCodec compressor = (DataCompressorCodec) ClassLoadingUtils.makeInstance(DataCompressorCodec.class, compressCodecClass);
                // The sequence-file compressor is loaded by a fixed class name. The codec loaded
                // just above is not used to write; only its codec class name is passed on.
                DataCompressorCodec sequenceFileCompressor = (DataCompressorCodec) ClassLoadingUtils.makeInstance(DataCompressorCodec.class, "com.qualara.ae.datacompressor.codec.SequenceFileCompressor");

                Properties seqConfig = new Properties();
                seqConfig.put(SEQUENCE_FILE_CODEC_CLASS_NAME, compressor.getCodecClass().getCanonicalName());

                DataCompressorSetup setup = new DataCompressorSetup().getBuilder()
                        .setOutputStream(os)
                        .setFilePath(filePath.asString())
                        .setFileSystemProvider(fs)
                        .setConfiguration(seqConfig)
                        .build();

                sequenceFileCompressor.init(setup);

                os = sequenceFileCompressor.createOutputStream();
            }
        }

        // Runs in every branch, so the delegate always receives the final, possibly wrapped,
        // stream together with the full original configuration.
        realWriter.init(os, dm, config);
    }

    @Override
    public void write(Record rec) {
        realWriter.write(rec);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void initAppendMode(boolean firstChunk) {
        // Only records the flag; `firstChunk` is not used here.
        appendMode = true;
    }
}
