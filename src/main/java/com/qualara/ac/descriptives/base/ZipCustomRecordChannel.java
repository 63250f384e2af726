/*
 * Turns a map of serializable objects into a channel of keyed records, one per entry, in the order
 * the map's entry set iterates. Each next() serializes the entry's value into a single zip entry
 * in a buffer shared by the iterator. The bytes become the one opaque field of the record, keyed
 * by the entry's key. The data model is built fresh on each call with an empty field set.
 */
package com.qualara.ac.descriptives.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A channel of keyed records, one per entry of the map: the key, and a single opaque field holding
 * the zipped serialization of the value (one zip entry), which DEUtility.readZipObject reads back.
 */
public class ZipCustomRecordChannel implements CustomRecordChannel {

	private final String channelName;

	private final Map<String, ACSerializable> vals;

	public ZipCustomRecordChannel(String channelName, Map<String, ACSerializable> vals) {
		this.channelName = channelName;
		this.vals = vals;
	}

	@Override
	public DataModel getDataModel() {
		return new DataModel() {
			{
				this.fields = new Fields();
			}
		};
	}

	@Override
	public String getName() {
		return channelName;
	}

	@Override
	public KeyedRecordIterator getRecordIterator() {
		final Iterator<Map.Entry<String, ACSerializable>> it = vals.entrySet().iterator();
		return new KeyedRecordIterator() {
			// One buffer for the whole iteration, reset before each record; toByteArray copies its
			// contents, so reuse does not alter values already handed out.
			private final ByteArrayOutputStream outStream = new ByteArrayOutputStream(10240);

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public KeyedRecord next() {
				Map.Entry<String, ACSerializable> entry = it.next();
				outStream.reset();
				try {
					ZipOutputStream zos = new ZipOutputStream(outStream);
					zos.putNextEntry(new ZipEntry("a"));
					DataOutput dataOutput = new DataOutputStream(zos);
					entry.getValue().writeObject(dataOutput);
					// Closing finishes the zip data before the bytes are read; closing the
					// ByteArrayOutputStream under it has no effect.
					zos.close();
				} catch (IOException e) {
					// Any IOException from writing is reported only as the serialization error,
					// without the cause.
					throw new ACException(ACMessages.SERIALIZATION_ERROR);
				}
				final OpaqueVal value = new OpaqueVal(ByteBuffer.wrap(outStream.toByteArray()));
				Record record = new Record() {
					@Override
					public DataVal getField(int pos) {
						// Every position returns the same value, as the record has one field.
						return value;
					}

					@Override
					public int getNumFields() {
						return 1;
					}
				};
				return new KeyedRecord(entry.getKey(), record) {
				};
			}

			@Override
			public float getProgress() {
				// Progress is always reported as 0, whatever the number of entries read.
				return 0;
			}
		};
	}
}
