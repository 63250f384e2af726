/*
 * Writes each record as one entry of a sequence-file stream instead of as raw bytes. Entries are
 * keyed by a counter that starts at 0, and each row is written without a line terminator.
 */
package com.qualara.ae.csvwriter.impl;

import com.qualara.ae.datacompressordef.SequenceFileOutputStream;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.OutputStream;
import java.util.Properties;

public class CsvSequenceWriter extends CsvPlainWriter {

    /**
     * Next entry key. It rises by one for each record written by this instance.
     */
    private int position = 0;


    @Override
    public void init(OutputStream os, DataModel dm, Properties config) {
        super.init(os, dm, config);
    }

    @Override
    public void write(Record rec) {
        // Needs the stream from `init` to be a `SequenceFileOutputStream`, as `CsvWriter`
        // arranges.
        SequenceFileOutputStream out = (SequenceFileOutputStream) os;
        out.append(position++, serializeRecord(rec).toString());
    }
}
