/*
 * Turns in-memory data into pull-style record channels. The first path serializes each keyed
 * ACSerializable value into byte blocks of at most maxChunkSize megabytes and emits one keyed
 * record per block, with a BlockID attached when a value spans more than one block. The second
 * path exposes an iterator of MultiSortRecord as a channel whose field count comes from the given
 * DataModel. Values are serialized only as the iterator reaches them, progress is always reported
 * as 0, and one BlockID instance is reused for every value of a channel.
 */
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

/**
 * This class implements some helper methods to handle enhanced map functionalities
 */
public class MapperEnhanceHelper {
	/**
	 * Wrap a kvs of Strings/Object byte arrays into channel with Strings/byte arrays.
	 * Uses the default chunk size of 32M.
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(String channelName,
			List<Tuple2<String, ACSerializable>> vals) {
		// A fresh UID string is taken on every call, and the chunk size defaults to 32, which is
		// 33554432 bytes per block.
		return generateCustomRecordChannelMultiChunks(channelName, vals, new UID().toString(), 32);
	}
	
	/**
	 * Wrap a kvs of Strings/Object byte arrays into channel with Strings/byte arrays
	 * 
	 * @param maxChunkSize the maximum chunk size in MBytes.
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(String channelName,
			final List<Tuple2<String, ACSerializable>> vals, String uid, int maxChunkSize) {
		if (maxChunkSize <= 0)
			throw new IllegalArgumentException("Max chunk size <= 0");

		// This single BlockID is reset with the key, count and index before each block header is
		// written.
		final BlockID bid = new BlockID(uid);

		CustomRecordChannel rec = new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				// Records from this channel carry only opaque blocks, so the data model has an
				// empty Fields set.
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
					// Each getRecordIterator call starts a new pass over vals.
					private Iterator<Tuple2<String, ACSerializable>> it = vals.iterator();
					private String key = null;
					private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;
					
					@Override
					public boolean hasNext() {
						// True while blocks of the current value remain or more entries are left,
						// so one entry can yield several records.
						return (itBlocks != null && itBlocks.hasNext()) || it.hasNext();
					}

					// Consumes one entry and stores its key in the shared key field, which next()
					// reads for every block of that value.
					private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
						Tuple2<String, ACSerializable> entry = it.next();
						key = entry.first;
						ACSerializable val = entry.second;

						// The block size is computed in int bytes, so 32 becomes 32 * 1024 * 1024
						// = 33554432.
						BlockArrayOutputStream outStream = new BlockArrayOutputStream(maxChunkSize * 1024 * 1024);
						DataOutput dataOutput = new DataOutputStream(outStream);
						
						// Serialize the data into pieces
						try { 
							val.writeObject(dataOutput);
						} catch (IOException e) {
							// The checked IOException becomes an unchecked ACException carrying a
							// serialization message.
							throw new ACException(ACMessages.SERIALIZATION_ERROR);
						}
						int blockCount = outStream.blockCount();
						List<Tuple2<OpaqueVal, OpaqueVal>> result = 
								new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(blockCount);

						// A value split into 3 blocks gives 3 records whose second field holds the
						// BlockID bytes for the same key, count 3 and index 0, 1 or 2.
						if (blockCount > 1) {
							// Build the chunked entries to emit: (ByteBuffer, ByteBufferWithID)
							bid.setKey(key);
							bid.setBlockCount(blockCount);
	
							for (int i = 0; i < blockCount; ++i) {
								// Get the blocks and ID-ed them
								bid.setIndex(i);
								ByteBuffer bufferBlock = ByteBuffer.wrap(bid.write2ByteArray());
								ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i));
								result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer), new OpaqueVal(bufferBlock)));
							}
						} else {
							// Just one block, there's no need to append the ID
							ByteBuffer buffer = ByteBuffer.wrap(outStream.block(0));
							// With no second field, getNumFields reports 1.
							result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer), null));
						}
						
						return result;
					}
					
					@Override
					public KeyedRecord next() {
						// A new value is serialized only after every block of the previous one has
						// been emitted.
						if (itBlocks == null || !itBlocks.hasNext()) {
							itBlocks = buildValue().iterator();
						}
						
						Record inRec = new Record() {
							// The block is taken when the record is built, so each next() call
							// advances exactly one block.
							Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();
							
							@Override
							public DataVal getField(int pos) {
								return (pos == 0) ? v.first : v.second; 
							}

							@Override
							public int getNumFields() {
								return (v.second == null) ? 1 : 2;
							}
						};
						
						return new KeyedRecord(key, inRec) {};
					}

					@Override
					public float getProgress() {
						return 0;
					}
				};
			}
		};

		return rec;
	}
	
	/**
	 * Wrap an iterator of MultiSortRecord as records into RecordChannel
	 */
	public static RecordChannel generateRecordChannel(String channelName,
			final DataModel dataModel, final Iterator<MultiSortRecord> value) {
		RecordChannel rec = new RecordChannel() {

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
				// Unlike the chunked channel, every iterator returned here shares the same source
				// iterator, so a second pass continues where the first stopped.
				return new RecordIterator() {
					@Override
					public boolean hasNext() {
						return value.hasNext();
					}
					
					@Override
					public Record next() {
						MultiSortRecord rec = (MultiSortRecord)value.next();
						
						Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								return rec.getField(pos);
							}

							@Override
							public int getNumFields() {
								// The field count comes from the data model rather than from the
								// wrapped record.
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

		return rec;
	}

}
