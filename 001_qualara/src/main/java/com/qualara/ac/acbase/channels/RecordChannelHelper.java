/*
 * Moves ACSerializable objects through CustomRecordChannel instances and rebuilds chunked values
 * on the reading side. Values are serialized with writeObject into a DataOutputStream. The result
 * goes out either whole, as one OpaqueVal per record, or split by BlockArrayOutputStream into
 * chunks. Each chunk record carries a serialized BlockID holding the key, a shared UID, the block
 * count and the chunk index. filterOutCustomRecordIteratorMultiChunks reads those BlockIDs back,
 * gathers chunks per key and UID, and emits one record once every chunk of a value has arrived. It
 * passes single-field records through unchanged.
 */
package com.qualara.ac.acbase.channels;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acbase.serialization.BlockArrayOutputStream;
import com.qualara.ac.acbase.serialization.BlockID;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.CustomRecordChannel;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.analyticframework.api.pull.KeyedRecordIterator;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.rmi.server.UID;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Tools for customized channels
 *
 */
public class RecordChannelHelper {
	/**
	 * Generate CustomRecordChannel for porting a single ACSerializable object
	 */
	public static CustomRecordChannel generateCustomRecordChannel(
			final String channelName, final String keyName,
			final ACSerializable value) {
		// The channel yields exactly one record, keyed by keyName; hasMore turns false on the
		// first next() call, whatever hasNext returned.
		return new CustomRecordChannel() {
			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields(new Field[] {
								new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN,
										Role.INPUT) });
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
					private boolean hasMore = true;

					@Override
					public boolean hasNext() {
						return hasMore;
					}

					@Override
					public KeyedRecord next() {
						hasMore = false;
						Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								// The value is serialized again on every getField call, and pos is
								// ignored, so any position returns the same full byte image; an
								// IOException surfaces as an ACException.
								ByteArrayOutputStream outStream = new ByteArrayOutputStream();
								DataOutput dataOutput = new DataOutputStream(outStream);
								try {
									value.writeObject(dataOutput);
								} catch (IOException e) {
									throw new ACException(ACMessages.SERIALIZATION_ERROR);
								}
								ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
								return new OpaqueVal(buffer);
							}

							@Override
							public int getNumFields() {
								return 1;
							}
						};
						return new KeyedRecord(keyName, inRec) {
						};
					}

					@Override
					public float getProgress() {
						// Progress is always reported as 0 by every iterator in this class.
						return 0;
					}
				};
			}
		};
	}

	/**
	 * Generate Traversable CustomRecordChannel for porting a Map of
	 * ACSerializable objects
	 */
	public static Traversable<? extends CustomRecordChannel> generateTraversableCustomRecordChannel(
			final String channelName, final Map<String, ACSerializable> data) {
		// The traversable hands out one channel covering the whole map, then reports no more.
		return new Traversable<CustomRecordChannel>() {
			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public CustomRecordChannel next() {
				hasNext = false;
				return generateCustomRecordChannel(channelName, data);
			}
		};
	}

	/**
	 * Generate CustomRecordChannel for porting a Map of ACSerializable objects
	 */
	public static CustomRecordChannel generateCustomRecordChannel(
			final String channelName,
			final Map<String, ACSerializable> vals) {
		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields(new Field[] {
								new Field("key", Measure.TYPELESS, Storage.UNKNOWN,
										Role.INPUT),
								new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN,
										Role.INPUT) });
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
					// Records follow the iteration order of the map's entrySet.
					private Iterator<Map.Entry<String, ACSerializable>> it = vals
							.entrySet().iterator();
					private Map.Entry<String, ACSerializable> entry = null;

					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					@Override
					public KeyedRecord next() {
						entry = it.next();
						// getField reads the iterator's entry field at call time rather than a
						// captured copy, so a record's fields should be read before next() is
						// called again; position 0 gives the key, any other position the
						// serialized value.
						Record inRec = new Record() {
							@Override
							public DataVal getField(int pos) {
								if (pos == 0) {
									return new StringVal(entry.getKey());
								}
								ByteArrayOutputStream outStream = new ByteArrayOutputStream();
								DataOutput dataOutput = new DataOutputStream(outStream);
								try {
									entry.getValue().writeObject(dataOutput);
								} catch (IOException e) {
									throw new ACException(ACMessages.SERIALIZATION_ERROR);
								}
								ByteBuffer buffer = ByteBuffer.wrap(outStream.toByteArray());
								return new OpaqueVal(buffer);
							}

							@Override
							public int getNumFields() {
								return 2;
							}
						};
						return new KeyedRecord(entry.getKey(), inRec) {
						};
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
	 * Generate CustomRecordChannel for porting a single ACSerializable object
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			String channelName, ACSerializable value) {
		// 33554432 is 32 * 1024 * 1024 bytes, the 32 MiB default chunk size; createResults wraps
		// the value under an empty-string key, and a fresh UID tags its chunks.
		return generateCustomRecordChannelMultiChunks(channelName,
				ACMapReduceUtils.createResults("", value), new UID().toString(),
				33554432, false);
	}

	/**
	 * Generate CustomRecordChannel for porting a single ACSerializable object
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			String channelName, String keyName, ACSerializable value) {
		return generateCustomRecordChannelMultiChunks(channelName,
				ACMapReduceUtils.createResults(keyName, value), new UID().toString(),
				33554432, false);
	}

	/**
	 * Generate CustomRecordChannel for porting a Map of ACSerializable objects
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final Map<String, ACSerializable> vals) {
		return generateCustomRecordChannelMultiChunks(channelName, vals,
				new UID().toString(), 33554432,
				false);
	}

	/**
	 * Generate CustomRecordChannel for porting a Map of ACSerializable objects
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName, final Map<String, ACSerializable> vals,
			final boolean freeOriginalObject) {
		return generateCustomRecordChannelMultiChunks(channelName, vals,
				new UID().toString(), 33554432,
				freeOriginalObject);
	}

	/**
	 * Generate CustomRecordChannel for porting a Map of ACSerializable objects
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName, final Map<String, ACSerializable> vals,
			final int maxChunkSizeM) {
		// Megabytes become bytes here, for example 4 gives 4194304. A value of 2048 or more
		// overflows int, so 2048 becomes -2147483648, which the size check below rejects.
		return generateCustomRecordChannelMultiChunks(channelName, vals,
				new UID().toString(), maxChunkSizeM * 1024 * 1024,
				false);
	}

	/**
	 * Generate CustomRecordChannel for porting a Map of ACSerializable objects
	 * with multiple chunks
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final Map<String, ACSerializable> vals, final String uid,
			final int maxChunkSize, final boolean freeOriginalObject) {
		if (maxChunkSize <= 0) {
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		// One BlockID instance serves every entry and block of this channel and is mutated in
		// buildValue, so all values share the same UID and are told apart on reassembly by key.
		final BlockID bid = new BlockID(uid);
		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields(new Field[] {
								new Field("BID", Measure.TYPELESS, Storage.UNKNOWN,
										Role.INPUT),
								new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN,
										Role.INPUT) });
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
					private Iterator<Map.Entry<String, ACSerializable>> it = vals
							.entrySet().iterator();
					private String key = null;
					private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;

					@Override
					public boolean hasNext() {
						// More records remain while the current value still has unsent chunks or
						// the map has further entries.
						return (itBlocks != null && itBlocks.hasNext())
								|| it.hasNext();
					}

					// Consumes the next map entry, serializes its value into chunk buffers sized
					// by maxChunkSize, and pairs each chunk's bytes with a serialized BlockID
					// carrying key, block count and index.
					private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
						Map.Entry<String, ACSerializable> entry = it.next();
						key = entry.getKey();
						ACSerializable val = entry.getValue();
						BlockArrayOutputStream outStream = new BlockArrayOutputStream(
								maxChunkSize);
						DataOutput dataOutput = new DataOutputStream(outStream);
						try {
							val.writeObject(dataOutput);
						} catch (IOException e) {
							throw new ACException(ACMessages.SERIALIZATION_ERROR);
						}
						// Setting the value to null through the entry drops the map's reference
						// once the bytes are held in outStream.
						if (freeOriginalObject) {
							// Immediately release the reference to original
							// object
							entry.setValue(null);
						}
						int blockCount = outStream.blockCount();
						List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(
								blockCount);
						bid.setKey(key);
						bid.setBlockCount(blockCount);
						for (int i = 0; i < blockCount; ++i) {
							bid.setIndex(i);
							// The BlockID is written to bytes inside the loop, so each chunk gets
							// its own snapshot of the index even though bid itself is reused.
							ByteBuffer bufferBlock = ByteBuffer.wrap(bid
									.write2ByteArray());
							ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i));
							result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(
									buffer), new OpaqueVal(bufferBlock)));
						}
						return result;
					}

					@Override
					public KeyedRecord next() {
						// A new entry is serialized only when the previous one's chunks are used
						// up; for example, a value split into 3 blocks yields three next() calls
						// before the following entry is touched.
						if (itBlocks == null || !itBlocks.hasNext()) {
							itBlocks = buildValue().iterator();
						}
						Record inRec = new Record() {
							// The tuple is taken when the record is built, so each record keeps
							// its own chunk after the iterator moves on.
							Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();

							@Override
							public DataVal getField(int pos) {
								// Position 0 holds the chunk bytes and any other position the
								// BlockID bytes, which is the layout handleRecord expects when it
								// decodes field 1.
								return (pos == 0) ? v.first : v.second;
							}

							@Override
							public int getNumFields() {
								return 2;
							}
						};
						return new KeyedRecord(key, inRec) {
						};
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
	 * Generate CustomRecord for porting a single ACSerializable object with
	 * multiple chunks
	 */
	public static List<KeyedRecord> generateCustomRecordMultiChunks(
			String key, ACSerializable val) {
		// Defaults to 32 MiB chunks and a fresh UID.
		return generateCustomRecordMultiChunks(key, val, new UID().toString(), 32);
	}

	/**
	 * Generate CustomRecord for porting a single ACSerializable object with
	 * multiple chunks
	 */
	public static List<KeyedRecord> generateCustomRecordMultiChunks(
			String key, ACSerializable val, String uid, int maxChunkSizeM) {
		// The check runs before the MiB-to-byte multiplication, so 2048 passes here, wraps
		// negative and is then rejected by the channel method.
		if (maxChunkSizeM <= 0) {
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		List<KeyedRecord> ret = new ArrayList<KeyedRecord>();
		// The channel name only labels the temporary channel; its iterator is drained completely
		// into the returned list.
		CustomRecordChannel channel = RecordChannelHelper
				.generateCustomRecordChannelMultiChunks("testChannel",
						ACMapReduceUtils.createResults(key, val), uid,
						maxChunkSizeM * 1024 * 1024, false);
		KeyedRecordIterator iter = (KeyedRecordIterator) channel
				.getRecordIterator();
		while (iter.hasNext()) {
			ret.add(iter.next());
		}
		return ret;
	}

	/**
	 * Reassemble multi-chunk records of a CustomRecordIterator; records with a
	 * single field are passed through unchanged
	 */
	public static RecordIterator filterOutCustomRecordIteratorMultiChunks(
			final RecordIterator iterator) {
		// Pending chunks are held per key, then per UID, in arrays indexed by block position; the
		// map lives as long as the returned iterator.
		final HashMap<String, HashMap<String, DataVal[]>> allResults = new HashMap<String, HashMap<String, DataVal[]>>();
		return new RecordIterator() {
			// The iterator keeps one record of lookahead: this* fields hold what next() returns,
			// next* fields hold what the last scan found.
			private boolean hasMore = false;
			private Record thisRecord = null;
			private Record nextRecord = null;
			private DataVal[] thisResultsHit = null;
			private DataVal[] nextResultHit = null;

			{
				// Prefetching at construction makes hasNext correct before the first next() call.
				nextRecord();
			}

			// Promotes the pending pass-through record, or the completed chunk array, to the
			// current record, then pulls source records until handleRecord reports one ready;
			// hasMore stays false when the source runs out first.
			private boolean nextRecord() {
				if (nextRecord != null) {
					thisRecord = nextRecord;
				} else if (nextResultHit != null) {
					thisResultsHit = nextResultHit;
					// A reassembled record has one field per chunk, in index order, and it reads
					// thisResultsHit when called, so it should be consumed before the next call to
					// next().
					thisRecord = new Record() {
						@Override
						public DataVal getField(int pos) {
							return thisResultsHit[pos];
						}

						@Override
						public int getNumFields() {
							return thisResultsHit.length;
						}
					};
				}
				hasMore = false;
				while (iterator.hasNext()) {
					if (handleRecord(iterator.next())) {
						hasMore = true;
						break;
					}
				}
				return hasMore;
			}

			// Records with more than one field are treated as chunks and stored in their slot. The
			// method returns true only when this record completes its value, or when it is a
			// single-field record to pass through.
			private boolean handleRecord(Record record) {
				if (record.getNumFields() > 1) {
					BlockID bid = ACSerializationUtils.readObject(BlockID.class,
							record.getField(1));
					HashMap<String, DataVal[]> innerResults = allResults.get(bid
							.getKey());
					if (innerResults == null) {
						innerResults = new HashMap<String, DataVal[]>();
						allResults.put(bid.getKey(), innerResults);
					}
					DataVal[] blockResults = innerResults.get(bid.getUID());
					if (blockResults == null) {
						blockResults = new DataVal[bid.getBlockCount()];
						innerResults.put(bid.getUID(), blockResults);
					}
					// For example, a BlockID with block count 3 and index 1 creates a three-slot
					// array on first sight and fills slot 1; the value is ready once slots 0 and 2
					// also arrive, in any order.
					blockResults[bid.getIndex()] = record.getField(0);
					boolean isReady = true;
					for (int i = blockResults.length - 1; i >= 0; --i) {
						if (blockResults[i] == null) {
							isReady = false;
							break;
						}
					}
					if (isReady) {
						hasMore = true;
						nextRecord = null;
						nextResultHit = blockResults;
						// Dropping the completed array lets a later value with the same key and
						// UID start a fresh group.
						innerResults.remove(bid.getUID());
					}
				} else {
					nextRecord = record;
					hasMore = true;
				}
				return hasMore;
			}

			@Override
			public boolean hasNext() {
				return hasMore;
			}

			@Override
			public Record next() {
				// Advances the lookahead and returns the record found by the previous scan.
				nextRecord();
				return thisRecord;
			}

			@Override
			public float getProgress() {
				return iterator.getProgress();
			}
		};
	}
}
