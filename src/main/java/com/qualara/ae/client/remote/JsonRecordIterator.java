package com.qualara.ae.client.remote;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.json.JArray;
import com.qualara.json.JsonDeflater;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class presents a Json array of record arrays as a sequence of Records.
 *
 * <p> Synchronicity is not needed here, the entire Json record set is expected to be read and realized into the content
 * of the iterator, which then presents those values to the client one object at a time. The iterator MUST have a reader
 * passed, in order to prime the iterator.
 */
public class JsonRecordIterator implements Iterator<Record> {
	private static final Logger log = LogManager.getLogger(JsonRecordIterator.class);

	/**
	 * Filled once by the constructor and never changed afterwards except through remove().
	 */
	List<Record> recordList = new LinkedList<Record>();

	Iterator<Record> it = null;


	/**
	 * This iterator requires that a reader (presumably on an underlying Json String) be passed.
	 *
	 * @param reader
	 *            a character (text) stream from which to derive Json content for sequential Records.
	 */

	public JsonRecordIterator(Reader reader) {
		// Must run before the iterator is created, since it fills recordList.
		deflate(reader); // priming read pass
		it = recordList.iterator(); // from this point on, we iterate a Java list.
	}


	//
	// Reads the whole Json array up front; each inner array becomes one Record
	// whose fields are resolved on access.

	private void deflate(Reader reader) {
		try {
			final JsonDeflater recordsArrayDeflater = new JsonDeflater();
			// A null array leaves the list empty, so hasNext() is false right away.
			final JArray recordsArray = recordsArrayDeflater.deflateArray(reader);
			if (recordsArray == null)
				return;
			for (int i = 0; i < recordsArray.getSize(); i++) {
				final JArray fieldsArray = recordsArray.getArray(i);
				recordList.add(new Record() {

					@Override
					public DataVal getField(int pos) {
						// The field types are tried in order: double, long, boolean, string. A
						// numeric field becomes a RealVal whenever getDouble succeeds, so the
						// IntVal branch only applies when it does not. A boolean becomes an IntVal
						// of 1 or 0.
						Double d = fieldsArray.getDouble(pos);
						if (d != null)
							return new RealVal(d);
						Long l = fieldsArray.getLong(pos);
						if (l != null)
							return new IntVal(l.longValue());
						Boolean b = fieldsArray.getBool(pos);
						if (b != null)
							return new IntVal(b.booleanValue() ? 1 : 0);
						String s = fieldsArray.getString(pos);
						// Both string fields and missing fields return null, so callers must
						// handle null.
						if (s != null)
							// need some string value type!
							return null;
						// what, no value?
						return null;

					}

					@Override
					public int getNumFields() {
						return fieldsArray.getSize();
					}

				});
			}

		} catch (IOException inEx) {
            // A read error is logged and rethrown, so a partial record set is never presented
            // as complete.
            if (log.isEnabled(Level.ERROR))  
			    log.error("Fail to deserialize Json records"); //$NON-NLS-1$
			throw new IllegalStateException("Fail to deserialize Json records", inEx); //$NON-NLS-1$
		}
	}


	/**
	 * See {@link java.util.Iterator#hasNext()}
	 */

	@Override
	public boolean hasNext() {
		return it.hasNext();
	}

	/**
	 * See {@link java.util.Iterator#next()}
	 */

	@Override
	public Record next() {
		return it.next();
	}

	/**
	 * See {@link java.util.Iterator#remove()}
	 */

	@Override
	public void remove() {
		// Removes the record from the backing list.
		it.remove();
	}

}
