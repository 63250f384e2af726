/*
 * Tracks a Spark job's progress and per-task timings and reports progress to an ExecutionTracker.
 * Its methods are named after SparkListener callbacks but it does not implement that interface, so
 * a caller must forward the events. Progress is 0 at job start, the share of distinct successful
 * task ids out of mTasks plus rTasks after each task end, and 1 at job end. Tasks in even-numbered
 * stages are counted as map tasks and others as reduce tasks. onTaskStart records a start time,
 * and onTaskEnd replaces that record with one that also holds an end time.
 */
package com.qualara.ae.spark.utils;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.scheduler.SparkListenerJobStart;
import org.apache.spark.scheduler.SparkListenerTaskEnd;
import org.apache.spark.scheduler.SparkListenerTaskStart;

/**
 * A fake implementation of SparkListener in order to track with how many tasks it is done
 * 
 * 
 */
public class SparkJobMonitor
  {

    private static final Logger log = LogManager.getLogger(SparkJobMonitor.class);

    protected final ExecutionTracker tracker;

    /**
     * Expected map and reduce task counts; their sum is the denominator of the progress fraction.
     */
    private final int mTasks;

    private final int rTasks;

    /**
     * Distinct ids of successful tasks, so a repeated end event for the same id is not counted
     * twice; cleared at job end.
     */
    private Set<String> tasksDone = new HashSet<String>();

    /**
     * Timing records keyed by task id; unlike tasksDone, these maps are not cleared at job end.
     */
    private Map<String, MapReduceTaskStats> mapTasksStats = new HashMap<String, MapReduceTaskStats>();

    private Map<String, MapReduceTaskStats> reduceTasksStats = new HashMap<String, MapReduceTaskStats>();

    public SparkJobMonitor(final ExecutionTracker tracker, final int mTasks, final int rTasks)
      {
        this.tracker = tracker;
        this.mTasks = mTasks;
        this.rTasks = rTasks;
      }

    public void onJobStart(final SparkListenerJobStart jobStart)
      {
        tracker.notifyProgress(new ExecutionProgress()
          {
            @Override
            public float getPercent()
              {
                return 0;
              }
          });
      }

    public void onTaskEnd(final SparkListenerTaskEnd taskEnd)
      {
        // Failed tasks do not advance progress, but the timing update below still runs for them.
        if (taskEnd.taskInfo().successful())
          {
            tasksDone.add(taskEnd.taskInfo().id());
            int countTasksDone = tasksDone.size();

            // Skipping when both counts are zero avoids division by zero; no progress is reported
            // then.
            if (mTasks + rTasks > 0)
              {
                // For example, 3 tasks done with M=4 and R=2 gives 3/6 = 0.5.
                final float currentProgress = countTasksDone / (float)(mTasks + rTasks);

                if (log.isEnabled(Level.DEBUG))
                  {
                    log.debug("Spark job progress: " + currentProgress + ";  " + countTasksDone + " tasks done out of M:" + mTasks + " + R:"
                            + rTasks);
                  }

                tracker.notifyProgress(new ExecutionProgress()
                  {
                    @Override
                    public float getPercent()
                      {
                        return currentProgress;
                      }
                  });
              }
          }

        // update map/reduce tasks
        String taskId = taskEnd.taskInfo().id();
        // Stage parity picks the map: stage 4 updates map stats and stage 5 updates reduce stats.
        if (taskEnd.stageId() % 2 == 0)
          {
            // An end with no recorded start is ignored; otherwise the record is replaced, keeping
            // the start time and adding the current time as its end.
            if (mapTasksStats.containsKey(taskId))
              {
                final MapReduceTaskStats mTask = mapTasksStats.get(taskId);
                final long now = System.currentTimeMillis();

                mapTasksStats.put(taskId, new MapReduceTaskStats()
                  {

                    @Override
                    public long getStartTime()
                      {
                        return mTask.getStartTime();
                      }

                    @Override
                    public long getEndTime()
                      {
                        return now;
                      }

                    @Override
                    public String getTaskId()
                      {
                        return taskId;
                      }
                  });
              }
          }
        else
          {
            if (reduceTasksStats.containsKey(taskId))
              {
                final MapReduceTaskStats rTask = reduceTasksStats.get(taskId);
                final long now = System.currentTimeMillis();

                reduceTasksStats.put(taskId, new MapReduceTaskStats()
                  {

                    @Override
                    public long getStartTime()
                      {
                        return rTask.getStartTime();
                      }

                    @Override
                    public long getEndTime()
                      {
                        return now;
                      }

                    @Override
                    public String getTaskId()
                      {
                        return taskId;
                      }
                  });
              }
          }
      }

    public void onTaskStart(final SparkListenerTaskStart taskStart)
      {
        // create map/reduce tasks stats
        final String taskId = taskStart.taskInfo().id();
        // Only the first start for an id is recorded; an end time of 0 marks a task that has not
        // finished.
        if (taskStart.stageId() % 2 == 0)
          {
            if (!mapTasksStats.containsKey(taskId))
              {
                final long now = System.currentTimeMillis();
                mapTasksStats.put(taskId, new MapReduceTaskStats()
                  {

                    @Override
                    public long getStartTime()
                      {
                        return now;
                      }

                    @Override
                    public long getEndTime()
                      {
                        return 0;
                      }

                    @Override
                    public String getTaskId()
                      {
                        return taskId;
                      }
                  });
              }
          }
        else
          {
            if (!reduceTasksStats.containsKey(taskId))
              {
                final long now = System.currentTimeMillis();
                reduceTasksStats.put(taskId, new MapReduceTaskStats()
                  {

                    @Override
                    public long getStartTime()
                      {
                        return now;
                      }

                    @Override
                    public long getEndTime()
                      {
                        return 0;
                      }

                    @Override
                    public String getTaskId()
                      {
                        return taskId;
                      }
                  });
              }
          }
      }

    /**
     * Reports completion and clears the done set, so the next job's progress counts from zero.
     */
    public void onJobEnd()
      {
        tracker.notifyProgress(new ExecutionProgress()
          {
            @Override
            public float getPercent()
              {
                return 1;
              }
          });

        tasksDone.clear();
      }
    
    /**
     * Behaves the same as onJobEnd(); the job id is not used.
     */
    public void onJobEnd(int jobId)
    {
      tracker.notifyProgress(new ExecutionProgress()
        {
          @Override
          public float getPercent()
            {
              return 1;
            }
        });

      tasksDone.clear();
    }

    /**
     * Returns a new list, so changes to it do not touch the map; its order follows HashMap
     * iteration and is unspecified.
     */
    public ArrayList<MapReduceTaskStats> getMapStats()
      {
        return new ArrayList<MapReduceTaskStats>(mapTasksStats.values());
      }

    public ArrayList<MapReduceTaskStats> getReduceStats()
      {
        return new ArrayList<MapReduceTaskStats>(reduceTasksStats.values());
      }
  }
