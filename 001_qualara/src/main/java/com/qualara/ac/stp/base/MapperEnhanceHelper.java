/*
 * Wraps in-memory data as pull-style record channels. The two multi-chunk methods turn a list of
 * key/value tuples into a keyed channel. Each value is serialized lazily, on demand. When a value
 * spans several blocks, each block becomes its own keyed record, paired with a serialized block
 * identifier that carries the key, the block count and the block index. The other method adapts an
 * iterator of MultiSortRecord into a plain channel. Its records read their fields from the wrapped
 * record and take their field count from the supplied data model.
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

/**
 * Provide methods to generate KeyRecordChannel from list and
 * MultiSortRecord
 * 
 *
 */
public class MapperEnhanceHelper {

  /**
   * Generate a CustomRecordChannel from a list
   * 
   * @param channelName
   * @param vals list of tuples, 1st is the key, 2nd is the value.
   * @return CustomRecordChannel
   */
  public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName,
      final List<Tuple2<String, ACSerializable>> vals) {
    // Defaults to a fresh UID string for the block identifier and 32 MB chunks, which is
    // 33,554,432 bytes per block.
    return generateCustomRecordChannelMultiChunks(channelName, vals,
        new UID().toString(), 32);
  }

  /**
   * Generate a CustomRecordChannel from a list
   * 
   * @param channelName
   * @param vals list of tuples, 1st is the key, 2nd is the value.
   * @param uid
   * @param maxChunkSize the max size (in MB) for each chunk of BlockArrayOutputStream
   * @return CustomRecordChannel
   */
  public static CustomRecordChannel generateCustomRecordChannelMultiChunks(final String channelName,
      final List<Tuple2<String, ACSerializable>> vals, final String uid, final int maxChunkSize) {
    // The chunk size is multiplied by 1024 * 1024 to get bytes, so zero or a negative value is
    // refused before the channel is built.
    if (maxChunkSize <= 0) {
      throw new IllegalArgumentException("Max chunk size <= 0");
    }
    // One BlockID is shared by every record of the channel. buildValue sets its key, count and
    // index and then calls write2ByteArray at once, so the setters must run before each write.
    final BlockID bid = new BlockID(uid);

    return new CustomRecordChannel() {

      public DataModel getDataModel() {
        // The model has an empty Fields set, because the records carry opaque bytes rather than
        // typed fields.
        return new DataModel() {
          {
            fields = new Fields();
          }
        };
      }

      public String getName() {
        return channelName;
      }

      public KeyedRecordIterator getRecordIterator() {
        return new KeyedRecordIterator() {

          // Every call to getRecordIterator starts a new walk over the same list. key is the key
          // of the entry currently being emitted, and itBlocks holds that entry's block pairs that
          // are still pending.
          private Iterator<Tuple2<String, ACSerializable>> it = vals.iterator();
          private String key = null;
          private Iterator<Tuple2<OpaqueVal, OpaqueVal>> itBlocks = null;

          public boolean hasNext() {
            // More records remain while blocks of the current value are pending or further list
            // entries exist.
            return (itBlocks != null && itBlocks.hasNext()) || it.hasNext();
          }

          // Consumes the next list entry, updates key, and serializes the value into blocks of
          // maxChunkSize MB. Each block becomes a pair of data bytes and identifier bytes.
          private List<Tuple2<OpaqueVal, OpaqueVal>> buildValue() {
            Tuple2<String, ACSerializable> entry = it.next();
            key = entry.first;
            ACSerializable val = entry.second;
            BlockArrayOutputStream outStream =
                new BlockArrayOutputStream(maxChunkSize * 1024 * 1024);
            DataOutput dataOutput = new DataOutputStream(outStream);
            try {
              val.writeObject(dataOutput);
            } catch (IOException e) {
              throw new ACException(ACMessages.SERIALIZATION_ERROR);
            }

            int blockCount = outStream.blockCount();
            List<Tuple2<OpaqueVal, OpaqueVal>> result =
                new ArrayList<Tuple2<OpaqueVal, OpaqueVal>>(blockCount);

            // For example, a value needing 3 blocks yields pairs with index 0, 1 and 2, each
            // marked with block count 3 and the same key. A single-block value gets null as its
            // second element.
            if (blockCount > 1) {
              bid.setKey(key);
              bid.setBlockCount(blockCount);
              for (int i = 0; i < blockCount; i++) {
                bid.setIndex(i);

                ByteBuffer bufferBlock = ByteBuffer.wrap(bid.write2ByteArray());

                ByteBuffer buffer = ByteBuffer.wrap(outStream.block(i));
                result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer), new OpaqueVal(
                    bufferBlock)));
              }
            } else {
              ByteBuffer buffer = ByteBuffer.wrap(outStream.block(0));
              result.add(new Tuple2<OpaqueVal, OpaqueVal>(new OpaqueVal(buffer), null));
            }

            return result;

          }

          public KeyedRecord next() {
            // A new entry is serialized only after the blocks of the current one are used up, so
            // all blocks of one key come out consecutively.
            if (itBlocks == null || !itBlocks.hasNext()) {
              itBlocks = buildValue().iterator();
            }

            Record inRec = new Record() {

              // The field initializer takes the pair once, when the record is created, so each
              // record keeps its own block even after itBlocks moves on.
              Tuple2<OpaqueVal, OpaqueVal> v = itBlocks.next();

              @Override
              public DataVal getField(int pos) {
                // Position 0 is the data block. Any other position returns the block identifier,
                // which is null for single-block values.
                return pos == 0 ? v.first : v.second;
              }

              @Override
              public int getNumFields() {
                // Matches the two layouts built by buildValue: data only, or data plus identifier.
                return v.second == null ? 1 : 2;
              }

            };
            KeyedRecord rec = new KeyedRecord(key, inRec) {};

            return rec;
          }

          public float getProgress() {
            return 0;
          }
        };
      }
    };

  }

  /**
   * Generate a RecordChannel from an iterator of MultiSortRecord
   * 
   * @param channelName
   * @param dataModel
   * @param value
   * @return RecordChannel
   */
  public static RecordChannel generateRecordChannel(final String channelName,
      final DataModel dataModel, final Iterator<MultiSortRecord> value) {
    // Every iterator from this channel reads the same passed-in iterator, so each MultiSortRecord
    // is delivered only once across all of them.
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
            // The source record is fetched eagerly here. Its fields are read lazily through the
            // wrapper.
            final MultiSortRecord rec = value.next();
            Record inRec = new Record() {

              @Override
              public DataVal getField(int pos) {
                return rec.getField(pos);
              }

              @Override
              public int getNumFields() {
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
