/*
 * Runs the inherited inner-join reduce over one Spark partition and turns its output back into a
 * Spark iterator. call() reads the first element to get the task id and initialise the reducer
 * once. Inside a user scope built from the Hadoop configuration, it then starts a thread that
 * reduces the whole partition and pushes each emitted pair into a queue. The returned iterator
 * drains the queue until the (null, null) end marker and rethrows any error the thread recorded.
 * Subclasses override scalaToAS to change how partition elements become joined records.
 */
package com.qualara.ae.spark.jobs.join.joiners.inner;

import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.join.JoinBinRecord;
import com.qualara.ae.mapreduce.join.job.InnerJoinReducer;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.spark.BlockingEmitter;
import com.qualara.ae.spark.functions.ReduceFunc;
import com.qualara.ae.spark.jobs.join.joiners.ListBinary;
import com.qualara.ae.spark.utils.SparkTaskContext;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.thread.ThreadScope;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.hadoop.conf.Configuration;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.api.java.function.PairFlatMapFunction;
import org.apache.spark.broadcast.Broadcast;
import org.apache.spark.util.AccumulatorV2;

import scala.Tuple2;

/**
 * A pair stream reducer which iterates over it calling the map-reduce engine reduce method and passing an iterator from
 * the stream to produce a joined stream.
 * 
 */
public class ReducerInnerJoin extends InnerJoinReducer implements PairFlatMapFunction<Iterator<Tuple2<Tuple2<Integer,Binary>, Binary>>, Binary, Binary>
{
  private final static Logger log = LogManager.getLogger(ReducerInnerJoin.class);
  private static final long serialVersionUID = 1365464792919380315l;
  private Broadcast<JobProperties> props;
  /**
   * Passed into each task context so that records and bytes are summed.
   */
  private AccumulatorV2 accumulator;
  /**
   * Per instance: init runs only for the first non-empty partition this instance sees.
   */
  private boolean initted = false;
  /**
   * init sets this before call() builds the user from it, which is why checkInitted runs first.
   */
  protected Configuration hadoopConfig;

  /**
   * @param props
   *          Broadcasted Job Properties
   * @param accumulator
   *          Accumulator to aggregate records and bytes
   */
  public ReducerInnerJoin(Broadcast<JobProperties> props, AccumulatorV2 accumulator)
  {
    this.props = props;
    this.accumulator = accumulator;
  }

  @Override
  public java.util.Iterator<scala.Tuple2<Binary, Binary>> call(
      final java.util.Iterator<scala.Tuple2<scala.Tuple2<Integer, Binary>, Binary>> it) throws Exception
  {
    if (log.isEnabled(Level.DEBUG)) log.debug("Compute join results records: ");
    // An empty partition has no task id to read, so nothing is initialised and no thread is
    // started.
    if (!it.hasNext())
    {
      return SparkUtils.makeEmptyIterator();
    }
    // This first element is taken here for its task id, so scalaToAS must pass it to reduce ahead
    // of the rest of it.
    final scala.Tuple2<scala.Tuple2<Integer, Binary>, Binary> next = it.next();
    checkInitted(next);

    return UserScope.get().doWith(SparkUtils.makeUser(hadoopConfig), new ThreadScope.Scope<Iterator<Tuple2<Binary, Binary>>>() {
      @Override
      public java.util.Iterator<scala.Tuple2<Binary, Binary>> apply() {
        if (log.isEnabled(Level.DEBUG)) log.debug("Compute join results records: ");
        return new Iterator<scala.Tuple2<Binary, Binary>>()
        {

          // Holds the one record fetched by hasNext() until next() takes it.
          Tuple2<Binary, Binary> record = null;
          boolean finished = false;
          // The queue has no capacity bound, so output can build up in memory while the consumer
          // lags.
          BlockingQueue<Tuple2<Binary, Binary>> queue = new LinkedBlockingQueue<Tuple2<Binary, Binary>>();
          BlockingEmitter emitter = new BlockingEmitter(queue);
          // Shared slot where the reduce thread stores a failure; a failure while emitting the end
          // marker overwrites one from reduce.
          final Throwable[] error = new Throwable[] {null};

          {
            // Runs the reduce in a separate thread, feeding results into the queue; a (null, null) pair marks the end
            new Thread(){

              @Override
              public void run() {
                try {
                  ReducerInnerJoin.super.reduce(scalaToAS(next, it), emitter);
                } catch(Throwable t) {
                  error[0] = t;
                }finally {
                  try {
                    // Sent in finally so the consumer gets an end marker even when reduce throws;
                    // if this emit fails, the stored error ends the consumer's wait at its next
                    // poll timeout.
                    emitter.emit(null, null);
                  } catch (Throwable t) {
                    error[0] = t;
                  }
                }
              }              
            }.start();
          }

          @Override
          public boolean hasNext()
          {
            if (finished) return false;
            if (record != null) return true;
            try
            {
              while(true)
              {
                // Waits in one-minute slices and checks for a stored error after each empty poll;
                // a slow but healthy reduce just keeps the loop waiting.
                record = queue.poll(1, TimeUnit.MINUTES);
                if (record != null) break;
                if (error[0] != null) 
                {
                  if (log.isEnabled(Level.WARN)) log.warn("Computing thread crashed with exception.", error[0]);
                  throw new RuntimeException(error[0].getMessage(), error[0]);
                }
                // Normal just wait ...
              }
              // This is the end marker. An error stored before the marker is raised here, so a
              // failed reduce never ends as if it had completed.
              if (record._1() == null && record._2() == null)
              {
                record = null;
                if (error[0] != null)
                {
                  if (log.isEnabled(Level.WARN)) log.warn("Computing thread crashed with exception.", error[0]);
                  throw new RuntimeException(error[0].getMessage(), error[0]);
                }
                finished = true;
                return false;
              }                    
              return true;
            }
            catch (InterruptedException e)
            {
              throw new RuntimeException("Task interrupted.", e);
            }
          }

          @Override
          public Tuple2<Binary, Binary> next()
          {
            // A stored error is raised even when a record is pending.
            if (error[0] != null)
            {
              throw new RuntimeException(error[0].getMessage(), error[0]);
            }
            // Hands over only what hasNext() fetched; called without hasNext(), it returns null.
            Tuple2<Binary,Binary> r = record;
            record = null;
            return r;
          }

          @Override
          public void remove()
          {

          }
        };        
      }
    });    
  }


  /**
   * Adapts the keyed iterator to a RecordIterator by dropping the Text key; progress is always
   * reported as 0.
   */
  protected RecordIterator makeRecordIterator(final java.util.Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>> input)
  {
    return new RecordIterator()
    {
      public boolean hasNext()
      {
        return input.hasNext();
      }

      @Override
      public Record next()
      {
        Record rec = input.next()._2();
        return rec;
      }

      public float getProgress()
      {
        return 0;
      }
    };
  }

  private void checkInitted(final scala.Tuple2<scala.Tuple2<Integer, Binary>, Binary> sparkJoinItem)
  {
    if (!initted)
    {
      // The integer in the first element's key serves as the task id.
      init(sparkJoinItem._1()._1());
      initted = true;
      if (log.isEnabled(Level.DEBUG)) log.debug("Done spark ensemble init ....");
    }
  }

  protected java.util.Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>> scalaToAS(
      final scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary> next ,
      final java.util.Iterator<scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary>>    it)
  {
    return new Iterator<com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord>>()
    {
      // Becomes true once the first element has been returned; after that, next() reads from it.
      boolean wasFirst = false;
      // Counts calls to hasNext, including the one that returns false, and is logged when the
      // input runs out.
      long    recIterated = 0;
      
      @Override
      public boolean hasNext()
      {
        // Example: with first element F and two more left in it, hasNext is true and next returns
        // F, then the next two calls read from it, and the fourth hasNext is false.
        boolean bRet =  (!wasFirst && next != null) || it.hasNext();
        if (!bRet){
          if (log.isEnabled(Level.WARN)) log.warn("recs iterated now "+recIterated);
        }
        recIterated++;
      return bRet;
      }

      @Override
      public com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> next()
      {
        scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary> nextItem = wasFirst ? it.next() : next;
        com.qualara.utilities.functional.Tuple2<Text, JoinBinRecord> ret = new com.qualara.utilities.functional.Tuple2(null,
                composeRecord(nextItem));
        wasFirst = true;
        return ret;
      }

      private JoinBinRecord composeRecord(final scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary> nextRecordsPair)
      {
        return new JoinBinRecord(composeJoinedRecord(nextRecordsPair));
      }

      @Override
      public void remove()
      {
          // Do nothing

      }
    };
  }

  /**
   * Files the element's records by data set, then builds one joined record from them with the
   * inherited join().
   */
  protected Record composeJoinedRecord(final scala.Tuple2<scala.Tuple2<Integer,Binary>, Binary> nextRecordsPair)
  {
    Map<String, JoinBinRecord> combination = discoverRecords(nextRecordsPair);
    return join(combination);
  }

  protected Map<String, JoinBinRecord> discoverRecords(scala.Tuple2<scala.Tuple2<Integer, Binary>, Binary> item)
  {
    Map<String, JoinBinRecord> records = new HashMap<String, JoinBinRecord>();
    // The value must be a ListBinary of JoinBinRecords; each is filed under its data set name, so
    // a later record with the same name replaces an earlier one.
    List<Binary> inRec = ((ListBinary) item._2()).getBinaries();
    if (log.isEnabled(Level.DEBUG)) log.debug("Binaries now "+inRec.size());
    for (Binary rec:inRec)
    {
      JoinBinRecord joinRec = (JoinBinRecord) rec;
      records.put(joinRec.getRecordDataSet(), joinRec);
    }
    return records;
  }

  private void init(int taskId)
  {
    // Reads the broadcast properties and keeps the file-system configuration in hadoopConfig, then
    // initialises the reducer with a SparkTaskContext that carries the accumulator, task id and
    // properties.
    JobProperties config = props.getValue();
    hadoopConfig = ReduceFunc.setupFileSystem(config);
    super.init(buildTaskContext(config, taskId));
  }

  private TaskContext buildTaskContext(JobProperties config, int taskId )
  {
    return new SparkTaskContext(accumulator, taskId, config);
  }
}
