package com.qualara.ae.iodatadef.writer;

import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;

import java.io.Closeable;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Writes records to a stream. A writer is created by its registered name, initialized once with the
 * stream, the data model of the records and its settings, then given the records and closed.
 */
public interface Writer extends Closeable {

    /**
     * Called once, before any write; the data model gives the fields that every record is written
     * by.
     */
    void init(OutputStream os, DataModel dm, Properties config);

    /**
     * The record's fields follow the order of the data model given to init.
     */
    void write(Record rec);

    /**
     * Stops writing; what was written so far is dropped where the writer can.
     */
    void cancel();

    String getName();
}
