package com.qualara.ae.seqwriter;

import com.qualara.ae.csvwriter.CsvWriter;
import com.qualara.datamodel.DataModel;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Writes the records into a Hadoop sequence file, each record one CSV row, through the CSV
 * writer's sequence-file output. Without a compressor class in the configuration the records'
 * blocks take the codec of the gz compressor.
 */
public class SeqWriter extends CsvWriter {

    public static final String NAME = "seq";

    private static final String DEFAULT_COMPRESSOR_CLASS = "com.qualara.ae.datacompressor.codec.GZipCompressor";

    @Override
    public void init(OutputStream os, DataModel dm, Properties config) {
        // Works on a copy, so the caller's Properties are never changed.
        Properties seqConfig = new Properties();
        seqConfig.putAll(config);
        // Set after the copy, so the sequence-file flag overrides any value the caller gave.
        seqConfig.put(IS_SEQUENCE_FILE, true);
        // A compressor class the caller gave is kept; only a missing one takes the default.
        if (seqConfig.getProperty(COMPRESSOR_CLASS) == null) {
            seqConfig.setProperty(COMPRESSOR_CLASS, DEFAULT_COMPRESSOR_CLASS);
        }
        super.init(os, dm, seqConfig);
    }

    @Override
    public String getName() {
        return NAME;
    }
}
