/*
 * Serves join output pairs for a split by delegating to a JoinCombinator chosen in init from the
 * "@joinType" job property. The value "nonEquiJoin" selects NonEquiCombinator, and any other value
 * selects GroupByEquiCombinator. init must run before hasNext, next or close, because all three
 * use the combinator or its iterator.
 */
package com.qualara.ae.mapreduce.common.join.mapside;

import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.Pair;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.RecordReader;
import com.qualara.mapreduce.task.TaskContext;

import java.io.IOException;
import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MapSideRecordReader implements RecordReader<Binary, Binary> {

  private static final Logger log = LogManager.getLogger(MapSideRecordReader.class);

  private JoinCombinator combinator;
  private Iterator<Pair<Binary, Binary>> recordsIterator;

  @Override
  public void close() throws IOException {
    combinator.close();
  }

  @Override
  public void init(InputSplit inputSplit, TaskContext ctx) {
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Map join split: " + inputSplit);
    }
    String type = ctx.getJobProperties().get("@joinType");
    // A missing "@joinType" property leaves type null, and this call then throws a
    // NullPointerException.
    if (type.equals("nonEquiJoin")) {
      combinator = new NonEquiCombinator(inputSplit, ctx);
    } else {
      combinator = new GroupByEquiCombinator(inputSplit, ctx);
    }
    recordsIterator = combinator.getRecordsIterator();
  }

  @Override
  public float getProgress() {
    // Reports 0 until init has created a combinator.
    return combinator != null ? combinator.getProgress() : 0f;
  }

  @Override
  public boolean hasNext() {
    return recordsIterator.hasNext();
  }

  @Override
  public Pair<Binary, Binary> next() {
    return recordsIterator.next();
  }
}
