package com.qualara.ae.client.meta.records;

import com.qualara.datarecord.Record;

import java.util.Iterator;

/**
 * The records of a channel, with how far the iteration has come (0 to 1).
 */
public interface RecordIteratorSpec extends Iterator<Record> {

	/**
	 * Can be read between next() calls to report how far reading has come.
	 */
	float getProgress();
}
