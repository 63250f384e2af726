/*
 * Narrows RecordIterator.next to return KeyedRecord, so subclasses must yield keyed records and
 * callers get keys without a cast.
 */
package com.qualara.analyticframework.api.pull;

public abstract class KeyedRecordIterator implements RecordIterator {

	@Override
	public abstract KeyedRecord next();

}
