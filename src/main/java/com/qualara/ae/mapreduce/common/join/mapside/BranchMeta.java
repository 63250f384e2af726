/*
 * Turns one branch's records into KeyedRecords for the map-side join. Unless @joinType is
 * nonEquiJoin, the constructor loads the branch data model through the registered
 * FileSystemProvider and resolves the field positions that form the join key; makeKeyRecord then
 * concatenates the encoded values of those fields into a string key. For nonEquiJoin, each record
 * gets a unique key made from input id, split id and a running counter. wrapNoNullKeys filters an
 * iterator down to KeyedRecords whose key is non-null.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinUtils;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordUtils;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;

public class BranchMeta {
  /**
   * Positions of the join-key fields, in key order; stays null for nonEquiJoin, where
   * makeKeyRecord never reads it.
   */
  private int[] matchFields;
  private String joinType;
  /**
   * Sequence for synthetic nonEquiJoin keys; it grows by one per generated key, so keys are unique
   * within one instance.
   */
  private int count = 0;
  /**
   * Stays -1 when the constructor receives null, and then appears as -1 in synthetic keys.
   */
  private int inputId = -1;
  private int splitId = -1;

  public BranchMeta(JobProperties properties, String branchName, Integer inputId, Integer splitId) {
    joinType = properties.get("@joinType");

    if (inputId != null) {
      this.inputId = inputId;
    }
    if (splitId != null) {
      this.splitId = splitId;
    }

    FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);

    DataModel dm = PropertyUtils.readFileDataModel(properties, "input.reducer.branch.dm." + branchName, fs);

    if (!"nonEquiJoin".equals(joinType)) {
      matchFields = JoinUtils.getMatchingFieldsPos(properties, branchName, dm);
    }
  }

  public KeyedRecord makeKeyRecord(Record record) {
    KeyedRecord keyRec = null;

    if (!"nonEquiJoin".equals(joinType)) {
      StringBuilder sbKey = new StringBuilder();

      // Encodings are appended with no separator; for example, matchFields {2, 0} gives the
      // encoding of field 2 followed by that of field 0.
      for (int keyFieldPosition : matchFields) {
        DataVal fieldValue = record.getField(keyFieldPosition);

        // A single null key field makes the whole key null, which wrapNoNullKeys later filters
        // out.
        if (fieldValue.isNull()) {
          sbKey = null;
          break;
        }

        if (fieldValue instanceof ListVal) {
          sbKey.append(RecordUtils.fastEncodeListDataVal((ListVal) fieldValue));
        } else {
          sbKey.append(RecordUtils.fastEncodePrimitiveDataVal(fieldValue));
        }
      }

      // An empty matchFields array also yields a null key rather than an empty string.
      String key = (sbKey != null && sbKey.length() > 0) ? sbKey.toString() : null;

      keyRec = new KeyedRecord(key, record);
    } else {
      if (record instanceof KeyedRecord) {
        keyRec = (KeyedRecord) record;
      } else {
        // For example, inputId 3 and splitId 7 on the third generated key give "3:7:2", since
        // count starts at 0.
        keyRec = new KeyedRecord(String.valueOf(inputId) + ":" + String.valueOf(splitId) + ":" + String.valueOf(count++), record);
      }
    }
    return keyRec;
  }

  /**
   * hasNext scans ahead and holds one match in currentRecord; visited records whether next has
   * taken it, so repeated hasNext calls do not advance the source. next returns the held record
   * without checking, so it must follow a hasNext that returned true.
   */
  public Iterator<Record> wrapNoNullKeys(final Iterator<Record> it) {
    return new Iterator<Record>() {

      Record currentRecord = null;
      // Starts true so that the first hasNext fetches from the source.
      boolean visited = true;

      @Override
      public boolean hasNext() {
        if (!visited) {
          return currentRecord != null;
        }

        while (it.hasNext()) {
          Record r = it.next();
          if (r instanceof KeyedRecord) {
            KeyedRecord kr = (KeyedRecord) r;

            String key = kr.getKey();

            if (key != null) {
              currentRecord = kr;
              visited = false;
              return true;
            }
          }
        }

        return false;
      }

      @Override
      public Record next() {
        visited = true;
        return currentRecord;
      }

      @Override
      public void remove() {

      }
    };

  }
}
