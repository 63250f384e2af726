/*
 * Wraps several child input splits into one composite split for a map-side join and names
 * MapSideRecordReader as its reader. getLocations gathers host locations from the children,
 * ordered by child size. Serialization writes the stored size, the child count, then each child's
 * class name followed by that child's own fields. On reading, each child is rebuilt from its class
 * name, and any child that is not Binary is logged and left out.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.utilities.classloading.ClassLoadingUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapSideJoinSplit implements InputSplit, Binary {

  public final static Logger log = LogManager.getLogger(MapSideJoinSplit.class);

  /**
   * Only readFields assigns this, so a split built with the no-arg constructor and addSplits
   * reports 0.
   */
  private long splitSize;
  private List<InputSplit> splits = new ArrayList<>();

  public MapSideJoinSplit() {
  }

  @Override
  public long getSplitSize() {
    return splitSize;
  }
  
  /**
   * Appends in the collection's iteration order and keeps duplicates.
   */
  public void addSplits(Collection<InputSplit> splitList) {
    for (InputSplit sp: splitList) {
      this.splits.add(sp);
    }
  }
  
  public List<InputSplit> getSplits() {
    return this.splits;
  }

  @Override
  public String[] getLocations() {
    List<String> locations = new ArrayList<>();
    // sortedSplits reorders the stored list itself, so calling getLocations also changes the order
    // later seen through getSplits. Hosts from larger children come first, and repeated hosts are
    // not merged.
    for (InputSplit splitBlock : sortedSplits(splits)) {
      locations.addAll(Arrays.asList(splitBlock.getLocations()));
    }
    return locations.toArray(new String[0]);
  }

  private List<InputSplit> sortedSplits(List<InputSplit> splits) {
    // Orders by descending split size. For example, sizes 10, 30 and 20 become 30, 20, 10, and
    // equal sizes keep their relative order because Collections.sort is stable.
    Collections.sort(splits, new Comparator<InputSplit>() {
      @Override
      public int compare(InputSplit o1, InputSplit o2) {
        long o1Size = o1.getSplitSize();
        long o2Size = o2.getSplitSize();
        if (o1Size == o2Size) {
          return 0;
        } else {
          return o1Size > o2Size ? -1 : 1;
        }
      }
    });
    return splits;
  }

  public String getRecordReaderClass() {
    return MapSideRecordReader.class.getName();
  }

  @Override
  public int compareTo(Binary o) {
    // Always returns 0, so every instance compares equal to any other.
    return 0;
  }

  @Override
  public void readFields(DataInput in) throws IOException {
    splitSize = in.readLong();
    int splitsNo = in.readInt();
    for (int i = 0; i < splitsNo; i++) {
      String splitClass = in.readUTF();
      // The class name written by writeFields picks the concrete split type, which must exist
      // before its own fields can be read.
      InputSplit inputSplit = ClassLoadingUtils.makeInstance(InputSplit.class, splitClass);
      if (inputSplit instanceof Binary) {
        Binary binarySplit = (Binary) inputSplit;
        binarySplit.readFields(in);
        splits.add(inputSplit);
      } else {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Unsupported input split2 " + inputSplit);
        }
      }
    }
  }

  @Override
  public void writeFields(DataOutput out) throws IOException {
    out.writeLong(splitSize);
    out.writeInt(splits.size());
    for (InputSplit splitBlock : splits) {
      // The class name is written even for a child that is not Binary; such a child then writes no
      // fields, and readFields logs it and drops it, so the stream stays aligned but fewer
      // children come back.
      out.writeUTF(splitBlock.getClass().getName());
      if (splitBlock instanceof Binary) {
        Binary binarySplit = (Binary) splitBlock;
        binarySplit.writeFields(out);
      } else {
        if (log.isEnabled(Level.ERROR)) {
          log.error("Unsupported input split " + splitBlock);
        }
      }
    }
  }

}
