package com.qualara.ae.seqparser;

import com.qualara.ae.delimitedparser.DelimitedParser;

/**
 * Reads the records of a Hadoop sequence file as SeqWriter writes them: the reader gives the
 * file through the "seq" decompressor, whose records come as lines, and each line is a CSV row.
 */
public class SeqParser extends DelimitedParser {

    /**
     * The module name for this parser
     */
    public static final String NAME = "seq";

    @Override
    public String getName() {
        // Equals SeqWriter.NAME, so reading and writing the "seq" format share one name.
        return NAME;
    }
}
