/*
 * Holds one joined row as a map from branch name to that branch's record, kept in insertion order,
 * and serializes it as an entry count followed by name/record pairs. readFields adds to the
 * current map rather than replacing it, and keys() joins each record's key with "|" separators.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.analyticframework.api.pull.KeyedRecord;
import com.qualara.mapreduce.Binary;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class JoinRecordsValue implements Binary {

  /**
   * A LinkedHashMap keeps the order in which branches were added, so writeFields and keys() emit
   * entries in that order.
   */
  private Map<String, JoinBinRecord> recordValues = new LinkedHashMap<>();

  public JoinRecordsValue() {
  }

  public JoinRecordsValue(JoinRecordsValue recValue) {
    // Copies only the map entries; the JoinBinRecord objects are shared with the source instance.
    recordValues.putAll(recValue.getValues());
  }

  @Override
  public int compareTo(Binary o) {
    // Always returns 0, so every instance compares equal to any other.
    return 0;
  }

  public Map<String, JoinBinRecord> getValues() {
    return recordValues;
  }

  public JoinRecordsValue addRecordValue(String branch, JoinBinRecord value) {
    recordValues.put(branch, value);
    return this;
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    // Entries are put into the existing map without clearing it, so reading into a non-empty
    // instance merges, and a repeated branch name replaces the earlier record.
    int itemsCount = in.readInt();
    for (int i = 0; i < itemsCount; i++) {
      JoinBinRecord item = new JoinBinRecord();
      String key = in.readUTF();
      item.readFields(in);
      recordValues.put(key, item);
    }

  }

  @Override
  public void writeFields(DataOutput out) throws IOException {
    out.writeInt(recordValues.size());
    for (Map.Entry<String, JoinBinRecord> item : recordValues.entrySet()) {
      out.writeUTF(item.getKey());
      item.getValue().writeFields(out);
    }
  }

  @Override
  public String toString() {
    return "JoinRecordsValue [recordValues=" + recordValues + "]";
  }

  public String keys() {

    StringBuilder sb = new StringBuilder();
    for (Map.Entry<String, JoinBinRecord> item : recordValues.entrySet()) {
      // Each record must be a KeyedRecord or the cast throws; for example, keys "a:1" and "b:2"
      // produce "a:1|b:2|".
      sb.append(((KeyedRecord) item.getValue().getRecord()).getKey() + "|");
    }
    return sb.toString();
  }
}
