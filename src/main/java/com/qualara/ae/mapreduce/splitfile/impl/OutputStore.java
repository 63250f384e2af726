/*
 * Opens and holds one output stream for a split-scoring task, resolving a relative output path
 * against the context path. The plain constructor wraps the created file in a buffer. The
 * compression constructor, when given both a codec class and the sequence-file flag, instead
 * builds a sequence-file compressor configured with that codec and uses its binary stream.
 * getOutput hands the stream to callers, and close releases it. A null provider opens nothing, so
 * getOutput then returns null.
 */
package com.qualara.ae.mapreduce.splitfile.impl;

import com.qualara.ae.datacompressordef.DataCompressorCodec;
import com.qualara.ae.datacompressordef.DataCompressorSetup;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.utilities.classloading.ClassLoadingUtils;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.OutputStream;
import java.util.Properties;

public class OutputStore implements Closeable {
    /**
     * Null when no provider was given, and again after close.
     */
    OutputStream fos = null;

    /**
     * create and init output stream
     */
    public OutputStore(FileSystemProvider fs, Path outputPath, Path contextPath) {
        if (fs != null) {
            // An absolute output path is used as is; a relative one is appended to the context
            // path.
            Path filePath = outputPath.isAbsolute() ? outputPath : contextPath.concat(outputPath);
            fos = new BufferedOutputStream(fs.createFile(filePath, true));
        }
    }

    /**
     * create and init output stream with compression
     */
    public OutputStore(FileSystemProvider fs, Path outputPath, Path contextPath, String compressCodecClass, boolean isSequenceFile) {
        if (fs != null) {
            Path filePath = outputPath.isAbsolute() ? outputPath : contextPath.concat(outputPath);
            // Both conditions are needed: a codec class without the sequence-file flag still gets
            // the plain buffered file.
            if (compressCodecClass != null && isSequenceFile) {
                DataCompressorCodec compressor = ClassLoadingUtils.makeInstance(DataCompressorCodec.class, compressCodecClass);
                DataCompressorCodec sequenceFileCompressor = ClassLoadingUtils.makeInstance(DataCompressorCodec.class, "com.qualara.ae.datacompressor.codec.SequenceFileCompressor");
                Properties config = new Properties();
                // The sequence-file compressor learns which inner codec to use only from this
                // property, set to the canonical name of the loaded codec's class.
                config.put("sequence.file.codec.class", compressor.getCodecClass().getCanonicalName());
                DataCompressorSetup setup = new DataCompressorSetup().getBuilder().setFilePath(filePath.asString()).setFileSystemProvider(fs).setConfiguration(config).build();
                sequenceFileCompressor.init(setup);
                fos = sequenceFileCompressor.createBinaryOutputStream();
            } else {
                fos = new BufferedOutputStream(fs.createFile(filePath, true));
            }
        }
    }

    public OutputStream getOutput() {
        return fos;
    }

    @Override
    public void close() {
        IOUtils.close(fos);
        // Clearing the field makes getOutput return null after close instead of handing out a
        // closed stream.
        fos = null;
    }
}
