/*
 * Runs inside MonitorThread under the job's user and loops until the waiting thread sets
 * JobState.completed. Each pass saves the job id and forwards progress to the MapReduceJob only
 * when either fraction has changed. It stops after a read-error cancel or after killing the job
 * over a quota violation.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.mapreduce.hadoop.HadoopmapreduceMessages;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.logging.CustomerLog;
import com.qualara.utilities.thread.ThreadScope;

import java.io.IOException;

import org.apache.logging.log4j.Level;

// Polls the running job every 3 seconds, reporting progress and checking read errors and quotas.
class ProgressLoop implements ThreadScope.Scope<Void> {
    final MonitorThread monitor;

    ProgressLoop(MonitorThread monitor) {
        this.monitor = monitor;
    }

    @Override
    public Void apply() {
        // -1 never equals a real progress fraction, so the first successful read is always
        // reported.
        float mapperProgress = -1, reducerProgress = -1;
        while (!monitor.state.completed) {
          try {
              Thread.sleep(3 * 1000);
              monitor.trySaveJob(monitor.hadoopJob);

              float mapProgress = monitor.hadoopJob.mapProgress();
              float reduceProgress = monitor.hadoopJob.reduceProgress();
              if (mapperProgress != mapProgress || reducerProgress != reduceProgress){
                  mapperProgress = mapProgress;
                  reducerProgress = reduceProgress;
                  monitor.job.onProgress(mapProgress, reduceProgress);
              }
              // Quotas are checked only while read errors are within threshold; false means
              // validateReadErrors already cancelled the job, so the loop just exits.
              if(monitor.runner.validateReadErrors(monitor.hadoopJob, monitor.job, monitor.state)){
                  LocException validator = monitor.runner.validateQuotas(monitor.hadoopJob.getCounters());
                  if(validator != null){
                      if(HadoopJobRunner.log.isEnabled(Level.WARN))
                          HadoopJobRunner.log.warn("The current job exeeds quotas and will be terminated");
                      monitor.hadoopJob.killJob();
                      break;
                  }
              } else {
                  break;
              }
          } catch (IllegalStateException e){
              CustomerLog.warn(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS);
              CustomerLog.debug(HadoopmapreduceMessages.WARN_MONITORING_JOB_PROGRESS, e);
          } catch (InterruptedException e) {
              if (HadoopJobRunner.log.isEnabled(Level.DEBUG))
                  HadoopJobRunner.log.debug("HadooopJobRunner.startMonitoringProgress: unexpected error", e);
          } catch (IOException e) {
              if (HadoopJobRunner.log.isEnabled(Level.DEBUG))
                  HadoopJobRunner.log.debug("HadooopJobRunner.startMonitoringProgress: unexpected error", e);
          }
        }    
        return null;
    }
}
