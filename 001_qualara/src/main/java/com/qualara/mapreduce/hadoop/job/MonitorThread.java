/*
 * Background thread started by HadoopJobRunner for a newly submitted Job. It runs ProgressLoop
 * under the job's user and, through trySaveJob, copies the Hadoop job id into the runner. It
 * publishes that id as resume state and sends the job start message once.
 */
package com.qualara.mapreduce.hadoop.job;

import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
import com.qualara.mapreduce.hadoop.HadoopmapreduceMessages;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.i18n.JobLocMsg;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.logging.CustomerLog;

import org.apache.hadoop.mapreduce.Job;
import org.apache.logging.log4j.Level;

class MonitorThread extends Thread {
    /**
     * Ensures the start message is sent only once per thread; read and written only on this
     * thread.
     */
    private boolean jobIdAcquired = false;
    final User user;
    final HadoopJobRunner.JobState state;
    final Job hadoopJob;
    final MapReduceJob job;
    final HadoopJobRunner runner;

    MonitorThread(HadoopJobRunner runner,
                  String threadName,
                  User user,
                  HadoopJobRunner.JobState state,
                  Job hadoopJob,
                  MapReduceJob job) {
        super(threadName);
        this.runner = runner;
        this.user = user;
        this.state = state;
        this.hadoopJob = hadoopJob;
        this.job = job;
    }

    @Override
    public void run() {
      try{
          // ProgressLoop runs under the user captured when the thread was created, which
          // validateQuotas then reads from UserScope.
          UserScope.get().doWith(user, new ProgressLoop(this));
      } catch(Exception ex){
          CustomerLog.error(new LocMsg(HadoopmapreduceMessages.ERROR_MONITORING_JOB_PROGRESS, 
              new Object[]{hadoopJob.getJobName()}),ex);
      }
    }

    // Records the Hadoop job id once it is available and publishes it as resume state.
    final void trySaveJob(Job hadoopJob){
        // Only the first successful read sets jobId, e.g. jtIdentifier 1700 and id 42 give
        // job_1700_42; before submission reading the id fails, the exception is only logged, and
        // the next poll retries.
        if (runner.jobId == null) {
            try {
                runner.jobId = "job_" + hadoopJob.getJobID().getJtIdentifier() + 
                    "_" + hadoopJob.getJobID().getId();
                if (runner.jobId != null)
                    runner.tracker.notifyResumeState("job", new JobResumeWritable(this));
            } catch (Exception e) {
                if (HadoopJobRunner.log.isEnabled(Level.DEBUG))
                    HadoopJobRunner.log.debug("Cannot get the JobID yet", e);
            }
        }
        // Called on every poll, but the message is sent only once, after jobId is known.
        tryNotifyJobStart();
    }

    private void tryNotifyJobStart(){
        if (!jobIdAcquired && runner.jobId != null) {
            long startTime = System.currentTimeMillis();
            JobLocMsg startMsg = new JobLocMsg(HadoopmapreduceMessages.MAPREDUCE_JOB_START, new Object[]{hadoopJob.getJobName()});
            startMsg.setStart(startTime);
            startMsg.setJobId(runner.jobId);
            if (HadoopJobRunner.log.isEnabled(Level.INFO)) {
                HadoopJobRunner.log.info("to notify the client about job start." + "startTime=" + startTime + " ,jobId="
                                        + runner.jobId);
            }
            runner.tracker.notifyMessage(startMsg);
            jobIdAcquired = true;
        }
    }
}
