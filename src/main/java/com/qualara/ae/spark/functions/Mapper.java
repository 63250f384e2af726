/*
 * Spark partition function that runs a configured Task over one partition of ((tag, key), value)
 * records and returns its output pairs. It reads the first record, initialises the task from the
 * broadcast properties using that record's tag as task id, and then, under the user built from the
 * Hadoop configuration, picks poll mode or push mode. In poll mode the task runs on a separate
 * thread feeding a queue; in push mode there is one map call per pulled record. The returned
 * iterator runs each hasNext and next as that user and releases the task once output is exhausted.
 */
package com.qualara.ae.spark.functions;

import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.security.UserScope;
import com.qualara.ae.spark.BlockingEmitter;
import com.qualara.ae.spark.ListEmitter;
import com.qualara.ae.spark.SingleRecordEmitter;
import com.qualara.ae.spark.utils.SparkTaskContext;
import com.qualara.ae.spark.utils.SparkUtils;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.hadoop.job.JobBuilder;
import com.qualara.mapreduce.input.BranchAwareKey;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.Task;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.collections.PushBackIterator;
import com.qualara.utilities.thread.ThreadScope;

import java.util.Iterator;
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

public class Mapper
  implements PairFlatMapFunction<Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>>, Binary, Binary>
{
  private static final long serialVersionUID = 145345345657885L;
  private static Logger log = LogManager.getLogger(Mapper.class);
  protected boolean initted;
  protected Broadcast<JobProperties> props;
  /**
   * Null until init builds it from "ae.map.class". It stays null when that property is empty, and
   * call then returns an empty iterator.
   */
  protected Task aeMapper = null;
  protected AccumulatorV2 accumulator;
  protected Class<? extends ListEmitter> emitterClass;
  /**
   * Built in init by ReduceFunc.setupFileSystem. Every user scope in this class is made from it.
   */
  protected Configuration hadoopConfig;
  
  public Mapper(Broadcast<JobProperties> props, AccumulatorV2 accumulator)
  {
    this.props = props;
    this.accumulator = accumulator;
  }
  
  /**
   * Sets the branch only when both the task and the key are branch-aware; otherwise the task is
   * left untouched.
   */
  protected void checkBranchAware(Binary bkey)
  {
    Task aeMapper = this.aeMapper;
    if (((aeMapper instanceof BranchAwareTask)) && ((bkey instanceof BranchAwareKey)))
    {
      String branch = ((BranchAwareKey)bkey).getBranch();
      if (log.isEnabled(Level.DEBUG)) {
        log.debug("Set branch for this mapper " + branch);
      }
      ((BranchAwareTask)aeMapper).setBranchName(branch);
    }
  }
  
  /**
   * Runs the scope as the configured user. Checked exceptions are wrapped in RuntimeException so
   * the iterator methods, which cannot throw checked exceptions, can call this. Runtime exceptions
   * pass through unchanged.
   */
  private Object runAsUser(ThreadScope.Scope<?> scope)
  {
    try
    {
      return UserScope.get().doWith(SparkUtils.makeUser(this.hadoopConfig), scope);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e.getMessage(), e);
    }
  }
  
  public Iterator<Tuple2<Binary, Binary>> call(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
    throws Exception
  {
    // An empty partition returns at once, without init and without building a task.
    if (!it.hasNext()) {
      return SparkUtils.makeEmptyIterator();
    }
    // The first record is taken up front to get the task id, the key for the branch check, and the
    // put-back decision.
    final Tuple2<Tuple2<Integer, Binary>, Binary> ignore = (Tuple2)it.next();
    final Binary bkey = (Binary)ignore._1()._2();
    
    boolean putBack = true;
    // Example: a RecordKeyWritable at position -1 is not replayed and so never reaches the task.
    // Position 0, or any other key type, is pushed back in front of the input.
    if ((bkey instanceof RecordKeyWritable)) {
      putBack = ((RecordKeyWritable)bkey).getPosition() >= 0;
    }
    final boolean postPutBack = putBack;
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Put back the first record : " + putBack + " : " + ignore._2());
    }
    if (!this.initted) {
      // The task id comes from the integer tag of the first record.
      init(((Integer)ignore._1()._1()).intValue());
    }
    // The iterators are built under the user scope, which in poll mode includes starting the
    // worker thread.
    return (Iterator)UserScope.get().doWith(SparkUtils.makeUser(this.hadoopConfig), new ThreadScope.Scope<Iterator<Tuple2<Binary, Binary>>>()
    {
      public Iterator<Tuple2<Binary, Binary>> apply()
      {
        boolean isPoll = Mapper.this.aeMapper instanceof PollMap;
        
        // The branch is set before any record reaches the task.
        Mapper.this.checkBranchAware(bkey);
        
        Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> pending = !postPutBack ? it : new PushBackIterator(it, ignore);
        
        Iterator<Tuple2<Binary, Binary>> mapped = null;
        // PollMap is tested first, so a task implementing both PollMap and Map runs in poll mode.
        if (isPoll) {
          mapped = Mapper.this.makePollIterator(pending);
        } else if ((Mapper.this.aeMapper instanceof Map)) {
          mapped = Mapper.this.makePushIterator(pending);
        } else if (Mapper.log.isEnabled(Level.DEBUG)) {
          Mapper.log.debug("No mapper to be executed");
        }
        final Iterator<Tuple2<Binary, Binary>> iterator = mapped;
        
        // Releases the mapper once the output is exhausted
        return iterator != null ? new Iterator<Tuple2<Binary, Binary>>()
        {
          // Release runs on every hasNext that returns false, not only the first. A release
          // failure is logged at WARN and swallowed, so the partition still ends normally.
          public boolean hasNext()
          {
            return ((Boolean)Mapper.this.runAsUser(new ThreadScope.Scope<Boolean>()
            {
              public Boolean apply()
              {
                boolean next = iterator.hasNext();
                if (!next) {
                  try
                  {
                    if (Mapper.this.aeMapper != null)
                    {
                      Mapper.this.aeMapper.release();
                    }
                  }
                  catch (Exception ex)
                  {
                    if (Mapper.log.isEnabled(Level.WARN)) {
                      Mapper.log.warn("Exception on release " + Mapper.this.aeMapper, ex);
                    }
                  }
                }
                return Boolean.valueOf(next);
              }
            })).booleanValue();
          }
          
          // next never releases the task; release depends on the consumer calling hasNext until it
          // returns false.
          public Tuple2<Binary, Binary> next()
          {
            return (Tuple2)Mapper.this.runAsUser(new ThreadScope.Scope<Tuple2<Binary, Binary>>()
            {
              public Tuple2<Binary, Binary> apply()
              {
                return (Tuple2)iterator.next();
              }
            });
          }
          
          public void remove() {}
        } : SparkUtils.makeEmptyIterator();
      }
    });
  }
  
  protected Iterator<Tuple2<Binary, Binary>> makePollIterator(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
  {
    final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> iterator = it;
    
    // The poll mapper runs on its own thread; a (null, null) record marks the end of its output.
    return new Iterator()
    {
      Tuple2<Binary, Binary> record = null;
      boolean finished = false;
      BlockingQueue<Tuple2<Binary, Binary>> queue = new LinkedBlockingQueue();
      BlockingEmitter emitter = new BlockingEmitter(this.queue);
      // A one-element array gives the worker thread and the iterator a shared, mutable error slot.
      final Throwable[] error = { null };
      
      public boolean hasNext()
      {
        if (this.finished) {
          return false;
        }
        if (this.record != null) {
          return true;
        }
        try
        {
          do
          {
            // Waits in five-minute slices, looping on timeouts until a record arrives or the
            // worker has recorded an error.
            this.record = ((Tuple2)this.queue.poll(5L, TimeUnit.MINUTES));
            if ((this.record == null) && 
              (this.error[0] != null))
            {
              if (Mapper.log.isEnabled(Level.WARN)) {
                Mapper.log.warn("Computing thread crashed with exception.", this.error[0]);
              }
              throw new RuntimeException(this.error[0].getMessage(), this.error[0]);
            }
          } while (this.record == null);
          // The (null, null) end marker sets finished, then rethrows any error the worker
          // recorded.
          if ((this.record._1 == null) && (this.record._2 == null))
          {
            this.record = null;
            this.finished = true;
            if (this.error[0] != null) {
              throw new RuntimeException(this.error[0].getMessage(), this.error[0]);
            }
            return false;
          }
          return true;
        }
        catch (InterruptedException e)
        {
          throw new RuntimeException("Task interrupted.", e);
        }
      }
      
      public Tuple2<Binary, Binary> next()
      {
        // Returns the record buffered by hasNext, or null if hasNext was not called first.
        if (this.error[0] != null) {
          throw new RuntimeException(this.error[0].getMessage(), this.error[0]);
        }
        Tuple2<Binary, Binary> r = this.record;
        this.record = null;
        return r;
      }
      
      public void remove() {}
      
      {
        // The thread starts when the iterator is constructed.
        Thread t = new Thread()
        {
          public void run()
          {
            try
            {
              PollMap<Binary, Binary, Binary, Binary> mapper = (PollMap)Mapper.this.aeMapper;
              // The base scalaToAS converts records without pre-reading or a branch check.
              mapper.map(Mapper.this.scalaToAS(iterator), emitter);
            }
            catch (Throwable t)
            {
              error[0] = t;
            }
            finally
            {
              try
              {
                // The end marker is sent even when map throws, so hasNext does not wait forever.
                emitter.emit(null, null);
              }
              catch (Throwable tt)
              {
                error[0] = tt;
              }
            }
          }
        };
        t.start();
      }
    };
  }
  
  /**
   * Yields one output pair per input pair, built from whatever the emitter holds after each map
   * call.
   */
  protected Iterator<Tuple2<Binary, Binary>> makePushIterator(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
  {
    final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> iterator = it;
    
    return new Iterator()
    {
      Map<Binary, Binary, Binary, Binary> mapper = (Map)Mapper.this.aeMapper;
      SingleRecordEmitter emitter = new SingleRecordEmitter();
      
      public boolean hasNext()
      {
        return iterator.hasNext();
      }
      
      public Tuple2<Binary, Binary> next()
      {
        Tuple2<Tuple2<Integer, Binary>, Binary> kv = (Tuple2)iterator.next();
        Binary key = (Binary)kv._1()._2();
        Binary value = (Binary)kv._2();
        this.mapper.map(key, value, this.emitter);
        return new Tuple2(this.emitter.getKey(), this.emitter.getValue());
      }
      
      public void remove() {}
    };
  }
  
  /**
   * Drives every remaining record through the task into the given emitter in one pass, rather than
   * lazily like makePushIterator.
   */
  protected void runPushMapper(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it, ListEmitter emitter)
  {
    Map<Binary, Binary, Binary, Binary> mapper = (Map)this.aeMapper;
    while (it.hasNext())
    {
      Tuple2<Tuple2<Integer, Binary>, Binary> kv = (Tuple2)it.next();
      Binary key = (Binary)kv._1()._2();
      Binary value = (Binary)kv._2();
      mapper.map(key, value, emitter);
    }
  }
  
  /**
   * Runs the poll task on the calling thread and returns whether input was left unread when map
   * returned.
   */
  protected boolean runPollMap(Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it, ListEmitter emitter)
  {
    PollMap<Binary, Binary, Binary, Binary> mapper = (PollMap)this.aeMapper;
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Running the real mapper: " + mapper);
    }
    mapper.map(scalaToAS(it), emitter);
    return it.hasNext();
  }
  
  /**
   * Lazily converts each record to the utility Tuple2, dropping the integer tag.
   */
  protected Iterator<com.qualara.utilities.functional.Tuple2<Binary, Binary>> scalaToAS(final Iterator<Tuple2<Tuple2<Integer, Binary>, Binary>> it)
  {
    return new Iterator()
    {
      public boolean hasNext()
      {
        return it.hasNext();
      }
      
      public com.qualara.utilities.functional.Tuple2<Binary, Binary> next()
      {
        Tuple2<Tuple2<Integer, Binary>, Binary> next = (Tuple2)it.next();
        Binary k = (Binary)next._1()._2();
        Binary v = (Binary)next._2();
        return new com.qualara.utilities.functional.Tuple2(k, v);
      }
      
      public void remove() {}
    };
  }
  
  /**
   * hadoopConfig is set before the class name is checked, so the user scope can still be built
   * when no task is configured.
   */
  protected void init(int taskId)
  {
    JobProperties config = (JobProperties)this.props.getValue();
    String mapperClassName = config.get("ae.map.class");
    if (log.isEnabled(Level.DEBUG)) {
      log.debug("Using the real mapper: " + mapperClassName);
    }
    this.hadoopConfig = ReduceFunc.setupFileSystem(config);
    if ((mapperClassName == null) || (mapperClassName.isEmpty())) {
      if (log.isEnabled(Level.INFO)) {
        log.info("Empty ae.map.class");
      }
    } else {
      // The task is created from its class name and initialised once, with a context carrying the
      // accumulator, task id and job properties.
      this.aeMapper = ((Task)JobBuilder.makeInstance(mapperClassName, Task.class));
      this.aeMapper.init(buildTaskContext(taskId));
    }
  }
  
  private TaskContext buildTaskContext(int taskId)
  {
    TaskContext taskContext = new SparkTaskContext(this.accumulator, taskId, (JobProperties)this.props.getValue());
    
    return taskContext;
  }
}
