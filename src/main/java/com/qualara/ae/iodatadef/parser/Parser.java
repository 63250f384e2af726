package com.qualara.ae.iodatadef.parser;

import com.qualara.datarecord.Record;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads records from a stream. A parser is created by its registered name, initialized once with
 * the stream and its settings, and then iterated.
 */
public interface Parser extends Iterable<Record> {

    /**
     * Reads what the parser needs up front (a header, a data model) from the stream.
     */
    void init(InputStream inputStream, Properties properties);

    /**
     * The share of the input read so far, from 0 to 1.
     */
    float getProgress();

    /**
     * The name the parser is registered under and created by.
     */
    String getName();

    /**
     * Attributes of the parsed data, such as field names or the sheets of a workbook.
     */
    Properties getMetaData();
}
