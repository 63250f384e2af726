/*
 * Sends records through a feed channel into a response body, pulls the encoded records out of the
 * body's status object and parses them with the client-side iterator. The tests check that string
 * escapes, null list elements and list element types survive the round trip.
 */
package com.qualara.ae.restanalyticapi.json;

import static org.junit.Assert.assertEquals;

import com.qualara.ae.client.meta.records.RecordChannelSpec;
import com.qualara.ae.client.meta.records.RecordIteratorSpec;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.json.JsonDeflater;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

/**
 * The records of a feed data response, read back the way the remote client reads them.
 */
public class JsonRecordsTest {

	@Test
	public void stringFieldReadsBackFromResponse() throws Exception {
		// The value holds a double quote, so it only reads back whole if the response escapes it
		// inside the nested JSON string.
		JsonRecordIterator it = readBack(new IntVal(7), new StringVal("a\"b"));
		assertEquals(1, it.getCount());
		assertEquals("a\"b", it.next().getField(1).toString());
	}

	@Test
	public void listFieldReadsBackFromResponse() throws Exception {
		// The list's second element is null and must read back as null.
		ListVal list = (ListVal) readBack(new ListVal(DataVal.DataType.STRING, Arrays.<DataVal>asList(new StringVal("a"), null))).next().getField(0);
		assertEquals("a", list.getElement(0).toString());
		assertEquals(null, list.getElement(1));
	}

	/**
	 * Builds a one-record channel over the given fields. The record iterator is made once outside
	 * the spec, so every iterator the response asks for draws from the same single record. The
	 * body is parsed once to reach status.datarecords, which is itself JSON text and is parsed
	 * again by the iterator.
	 */
	private static JsonRecordIterator readBack(final DataVal... fields) throws Exception {
		final Iterator<Record> records = Arrays.<Record>asList(new Record() {
			public DataVal getField(int pos) {
				return fields[pos];
			}

			public int getNumFields() {
				return fields.length;
			}
		}).iterator();
		RecordChannelSpec channel = new RecordChannelSpec() {
			public String getName() {
				return "feed";
			}

			public RecordIteratorSpec getRecordIterator() {
				return new RecordIteratorSpec() {
					public boolean hasNext() {
						return records.hasNext();
					}

					public Record next() {
						return records.next();
					}

					public void remove() {
					}

					public float getProgress() {
						return 0;
					}
				};
			}

			public DataModel getDataModel() {
				return null;
			}
		};
		String body = new JsonRecordChannelResponse(ApplicationCode.ANALYTIC_EXECUTION_IN_PROGRESS, channel, 10, "e1").getBody();
		String datarecords = new JsonDeflater().deflateObject(new StringReader(body)).getObject("status").getString("datarecords");
		return new JsonRecordIterator(new StringReader(datarecords));
	}

	@Test
	public void nestedArrayStartingWithNull() {
		// The outer array is the record list, and [[null,2]] is one record whose first field is
		// the list [null,2]. Although that list starts with null, it must keep both elements and
		// be typed REAL.
		ListVal list = (ListVal) new JsonRecordIterator(new StringReader("[[[null,2]]]")).next().getField(0);
		assertEquals(2, list.size());
		assertEquals(DataVal.DataType.REAL, list.getSubDataType());
	}
}
