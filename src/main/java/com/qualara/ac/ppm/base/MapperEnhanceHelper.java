package com.qualara.ac.ppm.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.BlockArrayOutputStream;
import com.qualara.ac.acbase.serialization.BlockID;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.ppm.mr.MultiSortRecord;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Fields;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MapperEnhanceHelper {

	/**
	 * This is a wrapper method, to generate a custom record channel, using a
	 * new UID to initialize the BlockID and a max chunk size of 32. A data
	 * block with multiple chunks will be splited to several records, with each
	 * chunk has a BlockID to record the chunk index.
	 * 
	 * @param channelName
	 *            : the name of the custom record channel
	 * @param vals
	 *            : the data source
	 * @return one custom record channel with the given name, and the data
	 *         source
	 * */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final List<Tuple2<String, ACSerializable>> vals) {
		// The default chunk size of 32 is multiplied by 1024 * 1024 below, so each block holds at
		// most 32 MiB.
		return generateCustomRecordChannelMultiChunks(channelName, vals,
				new UID().toString(), 32);
	}

	/**
	 * This method is used to generate a custom record channel, with each piece
	 * of data keyed by its given key. A data block with multiple chunks will be
	 * splited to several records, with each chunk has a BlockID to record the
	 * chunk index.
	 * 
	 * @param channelName
	 *            : the name of the custom record channel
	 * @param vals
	 *            : the data source
	 * @param uid
	 *            : the UID to initialize a BlockID
	 * @param maxChunkSize
	 *            : the max size of each chunk
	 * @return one custom record channel with the given name, and the data
	 *         source
	 * */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final List<Tuple2<String, ACSerializable>> vals,
			final String uid, final int maxChunkSize) {
		// sanity checks
		if (maxChunkSize <= 0) {
			// Zero or a negative size would give the output stream a non-positive block size.
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		// This single BlockID is shared by every record and mutated per chunk, so its bytes must
		// be written out before the next setIndex call.
		final BlockID bid = new BlockID(uid);
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				// The data model has no fields because the records carry opaque serialized bytes
				// instead of typed columns.
				return new DataModel() {
					{
						fields = new Fields();
					}
				};
			}

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					// Entries are serialized lazily, one value at a time, as the consumer pulls
					// records.
					private Iterator<Tuple2<String, ACSerializable>> it = vals
							.iterator();
					private String key = null;
					private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;

					public boolean hasNext() {
						// The current value's pending chunks are drained before the next entry is
						// serialized.
						return (itBlocks != null && itBlocks.hasNext())
								|| it.hasNext();
					}

					@SuppressWarnings("unchecked")
					private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
						// Each call consumes exactly one entry and sets the key that every chunk
						// of that entry is emitted under.
						Tuple2<String, ACSerializable> entry = it.next();
						key = entry.first;
						ACSerializable val = entry.second;
						// write object to output stream
						BlockArrayOutputStream outStream = new BlockArrayOutputStream(
								maxChunkSize * 1024 * 1024);
						DataOutput dataOutput = new DataOutputStream(outStream);
						try {
							val.writeObject(dataOutput);
						} catch (IOException e) {
							// The IOException is wrapped in an unchecked ACException because the
							// iterator methods cannot throw checked exceptions.
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						}

						int blockCount = outStream.blockCount();
						List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(
								blockCount);
						// When there are several blocks, every chunk carries the key, the total
						// count and its own index, so the receiver can reassemble the chunks in
						// order.
						if (blockCount > 1) {
							bid.setKey(key);
							bid.setBlockCount(blockCount);
							for (int i = 0; i < blockCount; i++) {
								bid.setIndex(i);
								ByteBuffer bufferBlock = ByteBuffer.wrap(bid
										.write2ByteArray());
								ByteBuffer buffer = ByteBuffer.wrap(outStream
										.block(i));
								result.add(new Tuple2<OpaqueVal, OpaqueVal>(
										new OpaqueVal(buffer), new OpaqueVal(
												bufferBlock)));
							}
						} else {
							// blockCount = 1 means it has no further blocks
							// Hence the object could be rebuild
							// solely using the result in this block
							ByteBuffer buffer = ByteBuffer.wrap(outStream
									.block(0));
							// A null second field marks a value that fits in one block;
							// getNumFields then reports 1.
							result.add(new Tuple2<OpaqueVal, OpaqueVal>(
									new OpaqueVal(buffer), null));
						}
						return result;
					}

					@Override
					public KeyedRecord next() {
						if (itBlocks == null || !itBlocks.hasNext()) {
							// A new entry is built only after the previous entry's chunks are used
							// up.
							itBlocks = buildValue().iterator();
						}
						Record inRec = new Record() {
							// The chunk is taken once, when the record is created, so repeated
							// getField calls return the same chunk.
							Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();

							@Override
							public DataVal getField(int pos) {
								return pos == 0 ? v.first : v.second;
							}

							@Override
							public int getNumFields() {
								return v.second == null ? 1 : 2;
							}
						};
						return new KeyedRecord(key, inRec) {
						};
					}

					@Override
					public float getProgress() {
						// No progress is tracked; the count of values and chunks is not known in
						// advance.
						return 0;
					}
				};
			}
		};
	}

	/**
	 * This method is used to generate a RecordChannel, which can be used
	 * by the next run of the mapper, or the reducer
	 * 
	 * @param channelName
	 *            : The name used for the channel
	 * 
	 * @param dataModel
	 *            : the data model of the record channel
	 * 
	 * @param value
	 *            : MultiSortRecord results conveyed by the mapper
	 * 
	 * @return A RecordChannel object to communicate with the container
	 */
	public static RecordChannel generateRecordChannel(final String channelName,
			final DataModel dataModel, final Iterator<MultiSortRecord> value) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return dataModel;
			}

			@Override
			public String getName() {
				return channelName;
			}

			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					@Override
					public boolean hasNext() {
						// The caller's iterator is consumed directly, so the channel can be
						// iterated only once.
						return value.hasNext();
					}

					@Override
					public Record next() {
						MultiSortRecord rec = value.next();
						Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								return rec.getField(pos);
							}

							@Override
							public int getNumFields() {
								// The field count comes from the data model, not from the record,
								// so the two must agree.
								return dataModel.getFields()
										.getNumberOfFields();
							}
						};
						return inRec;
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};
	}
}
