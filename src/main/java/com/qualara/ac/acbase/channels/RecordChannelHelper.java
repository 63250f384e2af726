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
 * Help to build up a data/pull channel
 */
public class RecordChannelHelper {

	/**
	 * This method generates a custom channel from a custom serializable object.
	 * 
	 * @param channelName
	 *            name of the channel.
	 * @param keyName
	 *            key of the channel
	 * @param value
	 *            serializable object
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannel(
			final String channelName, final String keyName,
			final ACSerializable value) {

		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						// One field named BinaryBlock carries the serialized value as opaque
						// bytes.
						fields = new Fields(new Field[] { new Field("BinaryBlock", Measure.TYPELESS, Storage.UNKNOWN, Role.INPUT) });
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
								
								// The value is serialized again on every getField call, whatever
								// pos is asked for.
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
						return 0;
					}
				};
			}
		};
	}

	/**
	 * Generate an traversable data channel from an map, with key/value pair is
	 * generated from the map.
	 * 
	 * @param channelName
	 *            data channel name.
	 * @param data
	 *            input data
	 * @return
	 */
	public static Traversable<? extends CustomRecordChannel> generateTraversableCustomRecordChannel(
			final String channelName, final Map<String, ACSerializable> data) {
		return new Traversable<CustomRecordChannel>() {

			boolean hasNext = true;

			@Override
			public boolean hasNext() {
				return hasNext;
			}

			@Override
			public CustomRecordChannel next() {
				hasNext = false;
				// Delegates to the map overload, so every map entry becomes its own keyed record
				// inside the single channel returned.
				return RecordChannelHelper.generateCustomRecordChannel(
						channelName, data);
			}
		};
	}

	/**
	 * Generate data channel from a map and key name should be its key in this
	 * map
	 * 
	 * @param channelName
	 *            name of the channel.
	 * @param vals
	 *            a map stores key/value pairs
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannel(
			final String channelName, final Map<String, ACSerializable> vals) {

		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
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

					private Iterator<Map.Entry<String, ACSerializable>> it = vals
							.entrySet().iterator();
					private String key = null;

					@Override
					public boolean hasNext() {
						return it.hasNext();
					}

					// Advances the map iterator and records the entry key, so it must run before
					// the KeyedRecord is built in next.
					final OpaqueVal buildValue() {
						Map.Entry<String, ACSerializable> entry = it.next();
						key = entry.getKey();
						ACSerializable val = entry.getValue();
						ByteArrayOutputStream outStream = new ByteArrayOutputStream();
						DataOutput dataOutput = new DataOutputStream(outStream);
						try {
							val.writeObject(dataOutput);
						} catch (IOException e) {
							throw new ACException(ACMessages.SERIALIZATION_ERROR);
						}
						ByteBuffer buffer = ByteBuffer.wrap(outStream
								.toByteArray());
						return new OpaqueVal(buffer);
					}

					@Override
					public KeyedRecord next() {

						Record inRec = new Record() {
							// The field initializer runs when the anonymous Record is constructed,
							// before key is read for the KeyedRecord below.
							OpaqueVal v = buildValue();

							@Override
							public DataVal getField(int pos) {
	
								return v;
							}

							@Override
							public int getNumFields() {
								return 1;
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
	 * Generate data channel from a single object stored under an empty key.
	 * This function is used for generate a very large channel, hence break
	 * each value into multiple chunks. Default 32M
	 * 
	 * @param channelName
	 *            name of the channel
	 * @param value
	 *            Object need to be serialized
	 * @return a channel stores chunks of object
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			String channelName, ACSerializable value) {

		// 33554432 is 32 * 1024 * 1024 bytes, the 32M chunk size named above; the value is stored
		// under the empty key.
		return generateCustomRecordChannelMultiChunks(channelName,
				ACMapReduceUtils.createResults("", value), new UID().toString(),
				33554432, false);
	}

	/**
	 * Generate data channel from a single object stored under the given key.
	 * This function is used for generate a very large channel, hence break
	 * each value into multiple chunks. Default 32M
	 * 
	 * @param channelName
	 *            name of the channel
	 * @param keyName
	 *            key of the channel
	 * @param value
	 *            object need to be serialized.
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			String channelName, String keyName, ACSerializable value) {

		return generateCustomRecordChannelMultiChunks(channelName,
				ACMapReduceUtils.createResults(keyName, value), new UID().toString(),
				33554432, false);
	}

	/**
	 * Generate data channel from a map. Each map's key is used as key for that
	 * key/value pair. This function is used for generate a very large channel,
	 * hence break each value into multiple chunks. Default 32M
	 * 
	 * @param channelName
	 *            channel name
	 * @param vals
	 *            map stores input key/value pairs.
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName, final Map<String, ACSerializable> vals) {

		return generateCustomRecordChannelMultiChunks(channelName, vals, new UID().toString(),
				33554432, false);
	}

	/**
	 * Generate data channel from a map. Each map's key is used as key for that
	 * key/value pair. This function is used for generate a very large channel,
	 * hence break each value into multiple chunks. Default 32M
	 * 
	 * @param channelName
	 *            channel name
	 * @param vals
	 *            map stores input key/value pairs.
	 * @param freeOriginalObject
	 *            whether to drop each map value once it has been serialized
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final Map<String, ACSerializable> vals, boolean freeOriginalObject) {

		return generateCustomRecordChannelMultiChunks(channelName, vals, new UID().toString(),
				33554432, freeOriginalObject);

	}

	/**
	 * Channel name specified by user. This function is used for generate a very
	 * large channel, hence break each value into multiple chunks.
	 * 
	 * @param channelName
	 *            channel name
	 * @param vals
	 *            map stores input key/value pairs.
	 * @param maxChunkSizeM
	 *            max buffer of a chunk.
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final Map<String, ACSerializable> vals, final int maxChunkSizeM) {

		// Sizes are given in megabytes, e.g. 4 becomes 4194304 bytes; values of 2048 or more
		// overflow int and then fail the positive check.
		return generateCustomRecordChannelMultiChunks(channelName, vals,
				new UID().toString(), maxChunkSizeM * 1024 * 1024, false);
	}

	/**
	 * 
	 * This function is used for generate a very large channel, hence break
	 * each value into multiple chunks.
	 * 
	 * @param channelName
	 *            channel name
	 * @param vals
	 *            input key/value pairs
	 * @param uid
	 *            user specified string
	 * @param maxChunkSize
	 *            max buffer of a chunk
	 * @param freeOriginalObject
	 *            whether to drop each map value once it has been serialized
	 * @return
	 */
	public static CustomRecordChannel generateCustomRecordChannelMultiChunks(
			final String channelName,
			final Map<String, ACSerializable> vals, String uid,
			int maxChunkSize, final boolean freeOriginalObject) {
		if (maxChunkSize <= 0) {
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		// A single BlockID is reused and rewritten for every chunk; each chunk gets its own byte
		// copy through write2ByteArray.
		final BlockID bid = new BlockID(uid);
		return new CustomRecordChannel() {

			@Override
			public DataModel getDataModel() {
				return new DataModel() {
					{
						fields = new Fields(new Field[] {
								new Field("BID", Measure.TYPELESS,
										Storage.UNKNOWN, Role.INPUT),
								new Field("BinaryBlock", Measure.TYPELESS,
										Storage.UNKNOWN, Role.INPUT) });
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
						// Records remain while chunks of the current value are left or while more
						// map entries exist.
						return (itBlocks != null && itBlocks.hasNext())
								|| it.hasNext();
					}

					// report each chunk and its corresponding block id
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
							throw new ACException(
									ACMessages.SERIALIZATION_ERROR);
						}
						if (freeOriginalObject) {
							// Drops the map's reference once serialized; the channel then cannot
							// be iterated a second time for that entry.
							entry.setValue(null);
						}

						// split chunk, and add block ids to chunks
						int blockCount = outStream.blockCount();
						List<Tuple2<OpaqueVal, OpaqueVal>> result = new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(
								blockCount);
						bid.setKey(key);
						bid.setBlockCount(blockCount);
						// convert to opaqueVal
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
						return result;
					}

					@Override
					public KeyedRecord next() {
						// A new entry is serialized only after every chunk of the previous one has
						// been handed out.
						if (itBlocks == null || !itBlocks.hasNext()) {
							itBlocks = buildValue().iterator();
						}
						Record inRec = new Record() {
							Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();

							@Override
							public DataVal getField(int pos) {
								// Field 0 is the data chunk and field 1 the block ID, the reverse
								// of the field order in the data model.
								return pos == 0 ? v.first : v.second;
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

	public static List<KeyedRecord> generateCustomRecordMultiChunks(String key,
			ACSerializable val) {
		// 32 here is in megabytes, turned into bytes by the overload.
		return generateCustomRecordMultiChunks(key, val, new UID().toString(), 32);
	}

	public static List<KeyedRecord> generateCustomRecordMultiChunks(String key,
			ACSerializable val, String uid, int maxChunkSizeM) {
		if (maxChunkSizeM <= 0) {
			throw new IllegalArgumentException("Max chunk size <= 0");
		}
		List<KeyedRecord> ret = new ArrayList<KeyedRecord>();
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
	
	public static RecordIterator filterOutCustomRecordIteratorMultiChunks(
			final RecordIterator iterator) {
	
		// Partial values are grouped first by key and then by UID; one map is shared by the whole
		// iterator.
		final HashMap<String, HashMap<String, DataVal[]>> allResults = new HashMap<String, HashMap<String, DataVal[]>>();

		return new RecordIterator() {
			private boolean hasMore = false;
			private Record thisRecord = null;
			private Record nextRecord = null;
			private DataVal[] thisResultsHit = null;
			private DataVal[] nextResultHit = null;
			{
				// Reads ahead so hasNext is correct before the first next call.
				nextRecord();
			}

			// Moves the record found earlier into thisRecord, then scans ahead for the following
			// complete record; hasMore tells whether one was found.
			private boolean nextRecord() {
				if (nextRecord != null) {
					thisRecord = nextRecord;
				} else if (nextResultHit != null) {
					thisResultsHit = nextResultHit;
					final DataVal[] hit = thisResultsHit;
					thisRecord = new Record() {

						@Override
						public DataVal getField(int pos) {
							return hit[pos];
						}

						@Override
						public int getNumFields() {
							return hit.length;
						}
					};
				}
				hasMore = false;
				// Chunked records are absorbed until some value has all its blocks, so several
				// input records may yield one output record.
				while (iterator.hasNext()) {
					if (handleRecord(iterator.next())) {
						// done
						hasMore = true;
						break;
					}
				}
				return hasMore;
			}

			// collect chunked records until all blocks of a value are present;
			// single-field records are passed through as they are.
			private boolean handleRecord(Record record) {
				// Records with more than one field are taken as chunks with a block ID in field 1;
				// any other record passes through unchanged.
				if (record.getNumFields() > 1) {
					BlockID bid = ACSerializationUtils.readObject(BlockID.class,
							record.getField(1));

					// First read from the cache of previous reduce results.
					HashMap<String, DataVal[]> innerResults = allResults.get(bid
							.getKey());
					if (innerResults == null) {
						innerResults = new HashMap<String, DataVal[]>();
						allResults.put(bid.getKey(), innerResults);
					}
					// blocks collected so far for this value
					DataVal[] blockResults = innerResults.get(bid.getUID());
					// first block of this value
					if (blockResults == null) {
						// The array is sized from the first block seen for this UID, so blocks may
						// arrive in any order.
						blockResults = new DataVal[bid.getBlockCount()];
						innerResults.put(bid.getUID(), blockResults);
					}
					// A repeated index overwrites the earlier chunk instead of being counted
					// twice.
					blockResults[bid.getIndex()] = record.getField(0);
					boolean isReady = true;
					for (int i = blockResults.length - 1; i >= 0; i--) {
						if (blockResults[i] == null) {
							isReady = false;
							break;
						}
					}
					if (isReady) {
						// A complete value is ready
						hasMore = true;
						// Cleared so that nextRecord takes the assembled blocks rather than an
						// earlier pass-through record.
						nextRecord = null;
						nextResultHit = blockResults;

						// Removing the finished UID keeps the cache holding only values still
						// incomplete.
						innerResults.remove(bid.getUID());
					}
				} else {
					// Has no field of list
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
				// The current record is returned only after reading ahead to the next one, so the
				// source is always one record ahead of the caller.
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
