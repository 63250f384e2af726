/*
 * Provides a task context for code running inside Spark tasks, built from an accumulator, a task
 * id and job properties. Counter increments and message notifications are reported by adding
 * single-entry maps of name to count to the shared AccumulatorV2. Messages are also published
 * through JobHelpers. Cache files and archives are listed from the process working directory, not
 * from a separate distributed cache. The job id is always 0 and isMapper is always false.
 */
package com.qualara.ae.spark.utils;

import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Counter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.spark.util.AccumulatorV2;

public class SparkTaskContext implements TaskContext
  {

    private final AccumulatorV2 accumulator;

    private final int taskId;

    private final JobProperties jobProps;

    private static final Logger log = LogManager.getLogger(SparkTaskContext.class);

    public SparkTaskContext(final AccumulatorV2 accumulator, final int taskId, final JobProperties jobProps)
      {
        this.accumulator = accumulator;
        this.taskId = taskId;
        this.jobProps = jobProps;
      }

    @Override
    public JobProperties getJobProperties()
      {
        return jobProps;
      }

    @Override
    public int getJobId()
      {
        // Always 0, whatever job the task belongs to.
        return 0;
      }

    @Override
    public void notifyMessage(final String message, final Throwable cause)
      {
        // The root cause's localized message is appended, so "Read failed" with a null cause
        // becomes "Read failed - ".
        String msg = message + " - "
                + (cause == null ? "" : ExceptionUtils.getRootCause(cause).getLocalizedMessage());

        JobHelpers.publishMessage(getJobProperties(), msg);

        // Each notification also adds a count of 1 under the fixed key "Notify Message/Exist".
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("Notify Message/Exist", 1);
        accumulator.add(map);
      }

    @Override
    public Collection<String> getLocalCacheFiles()
      {
        // Lists every entry in the current working directory, including subdirectories, as
        // absolute paths.
        File pwdx = new File(".").getAbsoluteFile();
        String absPath = pwdx.getAbsolutePath();
        if (log.isEnabled(Level.DEBUG))
          {
            log.debug("getLocalCacheFiles taken from " + absPath);
          }
        String[] items = pwdx.list();

        List<String> mapItems = new ArrayList<String>();
        for (String item : items)
          {
            String mapItem = absPath + File.separatorChar + item;
            mapItems.add(mapItem);
          }

        return mapItems;
      }

    @Override
    public Collection<String> getLocalCacheArchives()
      {
        File pwdx = new File(".").getAbsoluteFile();
        String absPath = pwdx.getAbsolutePath();
        if (log.isEnabled(Level.DEBUG))
          {
            log.debug("getLocalCacheArchives taken from " + absPath);
          }
        // Keeps only names ending in ".zip"; the match is case-sensitive, so "data.ZIP" is left
        // out.
        String[] zipFiles = pwdx.list(new FilenameFilter()
          {

            @Override
            public boolean accept(final File dir, final String name)
              {
                return name.endsWith(".zip");
              }
          });

        List<String> mapItems = new ArrayList<String>();
        for (String item : zipFiles)
          {
            String mapItem = absPath + File.separatorChar + item;
            mapItems.add(mapItem);
          }

        return mapItems;
      }

    @Override
    public Counter getCounter(final String counterGroup, final String counterName)
      {
        // The returned counter keeps no state; each increment adds one map, so group "io", name
        // "bytes" and increment(512) add {"io/bytes": 512}.
        return new Counter()
          {

            @Override
            public void increment(final int size)
              {

                Map<String, Integer> map = new HashMap<String, Integer>();
                map.put(counterGroup + "/" + counterName, size);
                accumulator.add(map);

              }
          };
      }

    @Override
    public int getTaskId()
      {
        return taskId;
      }

    @Override
    public boolean isMapper()
      {
        // Returns false for every task, whether or not it runs in a map stage.
        return false;
      }

  }
