/*
 * Holds one RecordKeyWritable per branch in insertion order and serializes the keys as a count
 * followed by each key's own fields.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.mapreduce.Binary;

/**
 * Record key that holds keys for all input branches by implementing
 * {@link com.qualara.mapreduce.Binary} interface.
 */
public class JoinRecordsKey implements com.qualara.mapreduce.Binary {

  /**
   * Keyed by branch. Adding a key for a branch already present replaces it but keeps its original
   * position.
   */
  private java.util.Map<String, RecordKeyWritable> recordKeys = new java.util.LinkedHashMap<>();

  public JoinRecordsKey() {

  }

  /**
   * Copies the entries of another key, sharing the same RecordKeyWritable objects; null gives an
   * empty key.
   */
  public JoinRecordsKey(JoinRecordsKey recKey) {
    if (recKey != null) {
      this.recordKeys.putAll(recKey.getKeys());
    }
  }

  @Override
  public int compareTo(Binary o) {
    // Every key compares equal to any other Binary.
    return 0;
  }

  public java.util.Map<String, RecordKeyWritable> getKeys() {
    return this.recordKeys;
  }

  public void addRecordKey(RecordKeyWritable key) {
    this.recordKeys.put(key.getBranch(), key);
  }

  @Override
  public void readFields(java.io.DataInput in) throws java.io.IOException {
    // Entries are added to those already present; the map is not cleared first. Each is read into
    // a fresh RecordKeyWritable and stored under its branch.
    int keysCount = in.readInt();
    for (int i = 0; i < keysCount; i++) {
      RecordKeyWritable key = new RecordKeyWritable(0, null);
      key.readFields(in);
      this.recordKeys.put(key.getBranch(), key);
    }
  }

  @Override
  public void writeFields(java.io.DataOutput out) throws java.io.IOException {
    out.writeInt(this.recordKeys.size());
    for (Binary key : this.recordKeys.values()) {
      key.writeFields(out);
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for (java.util.Map.Entry<String, RecordKeyWritable> entry : recordKeys.entrySet()) {
      // Each entry prints as branch = { branch , position , location}, followed by a comma and a
      // space, including after the last entry.
      sb.append(entry.getKey()).append(" = { ")
              .append(entry.getValue().getBranch()).append(" , ")
              .append(entry.getValue().getPosition()).append(" , ")
              .append(entry.getValue().getLocation()).append("}, ");
    }
    return sb.toString();
  }

}
