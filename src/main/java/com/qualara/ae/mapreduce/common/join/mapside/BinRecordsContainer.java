/*
 * Carries one branch's buffered records as a binary key that also iterates: it is built from a
 * readable cache or read back from a stream, and it hands records out one at a time through next.
 * writeFields/readFields and Java externalization share one layout: a presence flag plus a UTF
 * string for branch, the same for location, then each record not yet iterated, written by
 * RecordBinary. Writing consumes the iterator, so rewind is needed before a cache-backed container
 * can be walked again.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.ae.mapreduce.common.cache.ReadableCache;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.RecordBinary;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.BranchAwareKey;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Iterator;
import java.util.LinkedList;

public class BinRecordsContainer implements Binary, Iterator<Record>, BranchAwareKey, Externalizable {
  private static final long serialVersionUID = 2043244006915L;
  
  private String branch;
  private String location;
  
  /**
   * Shared cursor for hasNext, next and writeFields. Only the cache constructor (when buf is
   * non-null), readFields or rewind sets it, so a container made with the no-argument constructor
   * has none until readFields runs.
   */
  private Iterator<Record> iterator;
  private ReadableCache<Record> buf;
  
  public BinRecordsContainer() {
  }

  public BinRecordsContainer(String branch, String location, ReadableCache<Record> buf) {
    super();
    this.branch = branch;
    this.location = location;
    this.buf = buf;
    if(buf != null) {
      this.iterator = buf.iterator();
    }
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }
  
  @Override
  public Record next() {
    return iterator.next();
  }
  
  @Override
  public void remove() { // unsupported
  }
  
  /**
   * Every container compares equal to every other container and below any other Binary, so
   * ordering never depends on branch, location or contents.
   */
  @Override
  public int compareTo(Binary o) {
    if(o instanceof BinRecordsContainer) {
      return 0;
    }
    return -1;
  }
  
  @Override
  public void readFields(DataInput in) throws IOException {   
    if(in.readBoolean()) {
      branch = in.readUTF();
    }
    if(in.readBoolean()){
      location = in.readUTF();
      
    }
    LinkedList<Record> records = new LinkedList<>();
    Record rec = null;
    // read records until the input is exhausted
    do {
      // Any exception from RecordBinary.read, including reaching the end of input, ends the loop.
      // Records read before it are kept, so a failure part-way through is handled the same way as
      // the end.
      try {
        rec = RecordBinary.read(in);
        records.add(rec);
      } catch(Exception ex) {
        rec = null;
      }
    } while(rec != null);
    
    // These records exist only in this list; rewind restarts from buf, so it cannot replay records
    // that were obtained here.
    this.iterator = records.iterator();
  }

  @Override
  public void writeFields(DataOutput out) throws IOException {
    out.writeBoolean(branch != null);
    if(branch != null) {
      out.writeUTF(branch);
    }
    out.writeBoolean(location != null);
    if(location != null) {
      out.writeUTF(location);
    }
    // Only records that next has not yet returned are written, and the iterator is left exhausted
    // afterwards.
    while(iterator.hasNext()) {
      RecordBinary.write(iterator.next(), out);
    }
  }

  @Override
  public String getBranch() {
    return branch;
  }
  
  /**
   * Gets a fresh iterator from the start of buf; does nothing when no cache was given.
   */
  public void rewind() {
    if(buf != null) {
      iterator = buf.iterator();    
    }
  }

  /**
   * ObjectOutput extends DataOutput, so externalized bytes match writeFields exactly.
   */
  @Override
  public void writeExternal(ObjectOutput out) throws IOException {
    writeFields(out); 
  }

  @Override
  public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
    readFields(in);    
  }
}
