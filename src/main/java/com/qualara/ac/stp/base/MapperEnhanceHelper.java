/*
 * Builds record channels that expose in-memory mapper output to the framework. The custom channel
 * serializes each keyed ACSerializable lazily, when its iterator reaches it. It splits the bytes
 * into blocks and emits one keyed record per block; a value needing several blocks gets a second
 * field holding a serialized BlockID with its key, block count and index. The plain channel adapts
 * a MultiSortRecord iterator into records whose field count comes from a given data model.
 */
package com.qualara.ac.stp.base;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.BlockArrayOutputStream;
import com.qualara.ac.acbase.serialization.BlockID;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.stp.mr.MultiSortRecord;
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
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName,
			final List<Tuple2<String, ACSerializable>> vals) {
		// Defaults to a fresh UID string for the block id and a 32 MB chunk limit.
		return generateCustomRecordChannelMultiChunks(channelName, vals, new UID().toString(), 32);
	}
	// Serializes each value into blocks of at most maxChunkSize MB; values spanning several
	// blocks carry a block id alongside each block.
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName,
			final List<Tuple2<String, ACSerializable>> vals, final String uid, final int maxChunkSize) {
		if (maxChunkSize <= 0) {
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		// A single BlockID serves the whole channel; its key, count and index are overwritten
		// before each block is written out.
		final BlockID bid = new BlockID(uid);
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				// The data model has an empty field list; records from this channel describe their
				// own field count.
				return new DataModel() {{
					fields = new Fields();
				}};
			}

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public KeyedRecordIterator getRecordIterator() {
				return new KeyedRecordIterator() {
					// Every call to getRecordIterator starts a new pass over the same vals list.
					private Iterator<Tuple2<String, ACSerializable>> it = vals.iterator();
					private String key = null;
					private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;
					@Override
					public boolean hasNext() {
						// True while blocks of the current value remain or more values are left;
						// for an empty vals list it is false at once.
						return itBlocks != null && itBlocks.hasNext() || it.hasNext();
					}
					private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
						Tuple2<String, ACSerializable> entry = it.next();
						key = entry.first;
						ACSerializable val = entry.second;
						// maxChunkSize is in megabytes, so the default 32 gives blocks of up to
						// 33,554,432 bytes.
						final BlockArrayOutputStream outStream = new BlockArrayOutputStream(maxChunkSize*1024*1024);
						final DataOutput dataOutput = new DataOutputStream(outStream);
						try{
							val.writeObject(dataOutput);
						} catch (IOException e) {
					        throw new ACException(ACMessages.SERIALIZATION_ERROR);
						}
						final int blockCount = outStream.blockCount();
						final List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(blockCount);
						// Each block becomes a tuple of block bytes and BlockID bytes; records
						// built from it expose the block bytes as field 0 and the BlockID as field
						// 1.
						if (blockCount > 1) {
							// We have more than one block, so we have to set the block key
							bid.setKey(key);
							bid.setBlockCount(blockCount);
							for (int i = 0; i < blockCount; ++i) {
								bid.setIndex(i);
								final ByteBuffer bufferBlock = ByteBuffer.wrap(bid.write2ByteArray());
								final ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i));
								result.add(new Tuple2(new OpaqueVal(buffer), new OpaqueVal(bufferBlock)));
							}
						} else {
							// If there is only one block, we don't care about the block key!
							final ByteBuffer buffer = ByteBuffer.wrap(outStream.block(0));
							// A null second element marks a single-block value, which later yields
							// a one-field record.
							result.add(new Tuple2(new OpaqueVal(buffer), null));
						}
						return result;
					}
					@Override
					public KeyedRecord next() {
						// Serializes the next value only once every block of the current one has
						// been returned; a value spanning three blocks yields three consecutive
						// records with the same key.
						if (itBlocks == null || !itBlocks.hasNext()) {
							itBlocks = buildValue().iterator();
						}
						final Record inRec = new Record() {
							// The field initializer runs when the record is built, so each record
							// binds to one block, and the iterator advances exactly once per next
							// call.
							Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();
							@Override
							public DataVal getField(int pos) {
								return pos == 0 ? v.first : v.second;
							}
							@Override
							public int getNumFields() {
								// If there is only one block, we store the data value directly
								return v.second == null ? 1 : 2;
							}
						};
						return new KeyedRecord(key, inRec){};
					}
					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};
	}

	/**
	 * Every RecordIterator this channel returns reads from the same value iterator, so the records
	 * can be consumed only once across all of them.
	 */
	public static RecordChannel generateRecordChannel(final String channelName, final DataModel dataModel, final Iterator<MultiSortRecord> value) {
		return new RecordChannel() {
			@Override
			public DataModel getDataModel() {
				return dataModel;
			}

			@Override
			public String getName() {
				return channelName;
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					@Override
					public boolean hasNext() {
						return value.hasNext();
					}

					@Override
					public Record next() {
						final MultiSortRecord rec = value.next();

						final Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								return rec.getField(pos);
							}

							@Override
							public int getNumFields() {
								// The field count comes from the data model rather than from the
								// MultiSortRecord itself.
								return dataModel.getFields().getNumberOfFields();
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
