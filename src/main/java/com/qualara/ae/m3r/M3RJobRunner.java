/*
 * Runs a MapReduceJob on X10Engine: run wraps it in an M3RJob, submits it, blocks until completion
 * and turns the engine's counters and per-task timings into a MapReduceJobStats. While the job
 * runs, a poller on a static thread pool reads progress every few seconds and passes it to the
 * job's onProgress. The poller stops when run sets the volatile done flag and wakes it through
 * signal. A private JobTimer samples the engine state to split elapsed time into wait and run
 * time, which feed the submit and end notifications. m3rJob, runningJob and done hold the state of
 * the job that run is handling.
 */
package com.qualara.ae.m3r;

import com.ibm.m3r.java.Counters;
import com.ibm.m3r.java.MultipleExceptions;
import com.ibm.m3r.java.PairIterator;
import com.ibm.m3r.java.RunningJob;
import com.ibm.m3r.java.TaskInfo;
import com.ibm.m3r.java.impl.X10Engine;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.m3r.event.M3REventType;
import com.qualara.ae.m3r.event.M3RJobEndEvent;
import com.qualara.ae.m3r.event.M3RJobSubmitEvent;
import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.mapreduce.common.MrJobStats;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.notification.event.EventType;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceJobStats;
import com.qualara.ae.sharedobjectmodel.stats.MapReduceTaskStats;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.exceptions.JobException;
import com.qualara.mapreduce.job.JobRunner;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.functional.Function0;
import com.qualara.utilities.functional.Function0Unit;
import com.qualara.utilities.futures.Futures;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * M3R job runner.
 */
public class M3RJobRunner implements JobRunner {
	
	private static final Logger log = Logger.getLogger(M3RJobRunner.class);
	private volatile M3RJob m3rJob;
	/**
	 * Completion flag read by the poller: 0 while the job runs, 1 after success, -1 after any
	 * failure. It is volatile so the poller thread sees run's write without taking the lock.
	 */
	private volatile byte done = 0;
	/**
	 * Set by run once the engine accepts the job and null before that, which is why the poller and
	 * cancel check it before use.
	 */
	private RunningJob runningJob;
	/**
	 * Used only so the poller can sleep on lockCond with a timeout and run can wake it early; it
	 * guards no other state.
	 */
	private Lock lock = new ReentrantLock();
    private Condition lockCond = lock.newCondition();
    
    /**
     * Read once at class load from mmr.threads, default 4, and reported for every capacity in
     * sysInfo. M3RModule and RecordChannelInputSplitBuilder read the same key with default 2, so
     * the values differ when the key is unset.
     */
    private static int threads = Config.getInt("mmr.threads", 4);
	/**
	 * Static, so all runner instances share these threads for their progress pollers; nothing here
	 * shuts the pool down.
	 */
	private static ExecutorService ctx = Executors.newFixedThreadPool(threads);
	private static Futures futures = Futures.make(ctx);
    
    /**
     * Reports the static thread count as map, reduce and total task capacity alike; M3RJob
     * receives it when run constructs the job.
     */
    private MapReduceSystemInfo sysInfo = new MapReduceSystemInfo(){
		
		@Override
		public int getMapCapacity() {			
			return threads;
		}
		@Override
		public int getReduceCapacity() {			
			return threads;
		}
		@Override
		public int getTasksCapacity() {			
			return threads;
		}
			
		@Override
		public String getName() {			
			return "m3r"; 
		}
		@Override
		public String getVersion() {			
			return "2.8.0.0";
		}	
	};   
    
    
    @Override
    public boolean canRun(MapReduceJob job) {
    	return true;
    }    
    
    @Override
    public boolean canProduceFinalResults(MapReduceJob job) {
    	return false;
    }
    
    /**
     * Starts the progress poller on the shared pool. Each pass waits up to 3 seconds or until
     * signal. Then, while done is 0 and the engine reports state 3, it updates the timer, reads
     * map progress from M3RJob and reads reduce progress from the counters. onProgress fires only
     * when either figure grew: readings (0.2,0), (0.2,0), (0.5,0.1) give two calls, not three.
     */
    private void monitorThread(final JobTimer jobTimer) {

    	final MapReduceJob job = m3rJob.getMapReduceJob();
    	futures.future(new Function0<Boolean>() {
			@Override
			public Boolean apply() {
				try {
					float nmp, nrp, mp = 0, rp = 0;
					Counters c; 
					while (done == 0) {
						// Waiting first means the first reading comes only after the wait. A
						// signal sent before the wait starts is lost, but the 3-second timeout
						// still ends the wait.
						pause();
						// state 3: job is running
						if (done == 0 && runningJob != null && runningJob.getState() == 3) {
							c = runningJob.getCounters();
							jobTimer.update();							
							nmp = m3rJob.getMapProgress();
							nrp = c.estimateReduceProgress();							
							if (nmp > mp || nrp > rp) {
								mp = nmp;
								rp = nrp;								
								if (log.isEnabledFor(Level.DEBUG)) {
									log.debug("M3R progress for job: " + job + " : " + mp + " | " + rp);
								}
								
								job.onProgress(mp, rp);
							}
						}
					}
					
					// A failed run leaves done at -1, so no 100% report is sent for it.
					if(done == 1) // if all done, assume 100% execution.
						job.onProgress(1.0f, 1.0f);
					
					if (log.isEnabledFor(Level.DEBUG)) {
						log.debug("Terminating M3R job progress thread");
					}
					
				} catch (InterruptedException e) {
					// An interrupted wait ends the poller without any final progress report.
					if (log.isEnabledFor(Level.ERROR)) {
						log.error("Cannot watch progress: ", e);
					}
				}
				return true;
			}
		});
    }
    
    /**
     * Runs the job synchronously and returns its stats. The temp output property is set before
     * init, the timer exists before the poller can use it, and the submit event goes out before
     * the engine submit. Counters are gathered before throwUncheckedIfFailed, so they are logged
     * even for a failed job. Every exit passes through finally, which wakes the poller, closes the
     * timer and sends the end event.
     */
    @Override
    public MapReduceJobStats run(final MapReduceJob job, ExecutionTracker tracker,	Function0Unit doneFunction) throws JobException {    	    	
    	
    	m3rJob = new M3RJob(job, sysInfo);
    	// The tasks publish their messages under this folder, where the shells read them after the
    	// job, as the other runners set it.
    	if (job.getProperties().get("project.temp.output.dir") == null) {
    		// Only set when absent, so a value the caller already put there is kept.
    		job.getProperties().put("project.temp.output.dir", job.getOutputPath());
    	}
    	
    	final JobTimer jobTimer = new JobTimer();
    	
    	m3rJob.init(new Function0Unit() {			
			@Override
			public void apply() {
				monitorThread(jobTimer);
			}
		});
    	
    	if (log.isEnabledFor(Level.INFO)) {
    		log.info("M3R job + " + job.getName() + " is starting");
    	}
    	
    	notifyJobSubmitted();
		
		try {
			// The file system is created for the job's user, so the existence check and folder
			// creation below run under that user.
			FileSystemProvider fs = ServiceRegistrar.get()
					.getService(FileSystemProvider.class)
					.createWithUser(job.getUser());
			
			Path outPath = new Path(job.getOutputPath());
			if (fs.exists(outPath)) {
				fs.createFolder(outPath, true);
			}
			
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("Start: M3RJobRunner.this: " + this);
			}
			long start = System.currentTimeMillis();
			// runningJob is stored before waitForCompletion so the poller and cancel can reach the
			// engine job while run blocks.
			runningJob = X10Engine.getEngine().submit(m3rJob);			
			
			// Records the submit time and takes a first state sample at once.
			jobTimer.submit(runningJob);
						
			runningJob.waitForCompletion();
			long end = System.currentTimeMillis();
	
			if (log.isEnabledFor(Level.DEBUG)) {
				log.debug("End: M3RJobRunner.this: " + this);
			}
			
			Counters c = runningJob.getCounters();
			PairIterator<String,Long> it = c.pairIterator();
			// Copies the counters into a plain map; a repeated name keeps its last value.
			Map<String, Long> outCounters = new HashMap<String, Long>();
			while( it.advance() ) { 
				String name = it.getKey(); 
	 			Long value = it.getValue();
				
	 			if (log.isEnabledFor(Level.INFO)) {
	 				log.info("M3R Counter: " + name + " , " + value);
	 			}
	 			
	 			outCounters.put(name, value);
			}
			
			//this will throw exception if the job was not ok.
			runningJob.throwUncheckedIfFailed();
						
			// Set before doneFunction runs, so the poller may post the final 100% progress while
			// doneFunction is still running.
			done = 1;
			
			if(doneFunction != null) { 
				doneFunction.apply();
			}
			
			// task type 1: map tasks, 2: reduce tasks
			List<TaskInfo> mapInfos = runningJob.getTaskInfos(1);
			List<TaskInfo> reduceInfos = runningJob.getTaskInfos(2);
			
			// Task stats follow the order of the engine's TaskInfo lists; an empty list gives
			// empty stats.
			MapReduceJobStats jobStats = new MrJobStats(job.getName(), "m3r", 
					start, end, 
					taskInfosToStats(mapInfos), 
					taskInfosToStats(reduceInfos),
					outCounters);
			
			return jobStats;
		}
		catch (MultipleExceptions e) {

			// Each wrapped cause is logged on its own before the whole set is wrapped in one
			// JobException.
			done = -1;
			Iterator<Throwable> eit = e.iterator();
			while (eit.hasNext())	{
				Throwable next = eit.next();
				if (log.isEnabledFor(Level.ERROR)) {
					log.error("M3R errors : ", next);
				}
			}
			throw new JobException(e);
		} 
		catch (RuntimeException e) {
			done = -1;
			throw new JobException(e);
		} 
		catch (Error e) {
			// Errors are rethrown unwrapped, but done is still set so the poller leaves its loop.
			done = -1;
			throw e;
		}    
		finally {
			// Wakes the poller now instead of letting it sit out the 3-second wait; it then sees
			// done and exits.
			signal();
			
			// stop fills in any end and start times that polling missed, so the total time logged
			// below is computed from both.
			jobTimer.stop();
			
			notifyJobEnded(jobTimer);
			
			if (log.isEnabledFor(Level.INFO)) {
				log.info("M3R job is completed in: " + jobTimer.getTotalTime() + " ms");
			}
			
		}
	}

	/**
	 * Signals while holding the lock, as Condition requires; the waiter is the poller started by
	 * monitorThread.
	 */
	private void signal() {
		lock.lock();
		try {
			lockCond.signal();
		} finally {
			lock.unlock();
		}
	}
	/**
	 * Returns after a signal, after the 3-second timeout or on a spurious wakeup; the caller's
	 * loop rechecks done in each case.
	 */
	private void pause()
			throws InterruptedException {
		lock.lock();
		try {
			lockCond.await(3, TimeUnit.SECONDS);
		} finally {
			lock.unlock();
		}
	}    
    
	/**
	 * Sends the end event only when a NotificationProducer is registered. Timings are read from
	 * jobTimer when the consumer asks for them, getTimestamp returns the time of each call rather
	 * than of creation, and the user is null.
	 */
	private void notifyJobEnded(final JobTimer jobTimer) {
		
		NotificationProducer service = ServiceRegistrar.get().
				getServiceOrNull(NotificationProducer.class);
		if (service != null) {					
			service.notify(new M3RJobEndEvent() {

				@Override
				public M3REventType getM3REventType() {				
					return M3REventType.JOB_END;
				}

				@Override
				public long getTimestamp() {
					return System.currentTimeMillis();
				}

				@Override
				public User getUser() {					
					return null;
				}

				@Override
				public EventType getEventType() {					
					return EventType.EXECUTION_M3R;
				}			
				
				@Override
				public long getWaitTime() {					
					return jobTimer.getWaitTime();
				}			
				@Override
				public long getRunTime() {					
					return jobTimer.getRunTime();
				}
				@Override
				public long getTotalTime() {					
					return jobTimer.getTotalTime();
				}				
			});			
		}						
	}

	/**
	 * Like the end event but without timings, and likewise skipped when no NotificationProducer is
	 * registered.
	 */
	private void notifyJobSubmitted() {
		NotificationProducer service = ServiceRegistrar.get().
				getServiceOrNull(NotificationProducer.class);
		if (service != null) {					
			service.notify(new M3RJobSubmitEvent() {

				@Override
				public M3REventType getM3REventType() {					
					return M3REventType.JOB_SUBMIT;
				}

				@Override
				public long getTimestamp() {
					return System.currentTimeMillis();
				}

				@Override
				public User getUser() {					
					return null;
				}

				@Override
				public EventType getEventType() {					
					return EventType.EXECUTION_M3R;
				}
			});			
		}		
	}
    
	
	/**
	 * Does nothing before run has created m3rJob. Otherwise it cancels M3RJob and kills the engine
	 * job if it has been submitted; the log line prints null when it has not.
	 */
	@Override
	public void cancel(MapReduceJob job) throws JobException {
		if (m3rJob != null) {
			m3rJob.cancel();
			if (runningJob != null) {
				runningJob.kill();
			}
			if (log.isEnabledFor(Level.INFO)) {
				log.info("M3R job " + runningJob + " killed.");
			}
		}
	}
	
	@Override
	public MapReduceSystemInfo getSystemInfo() throws JobException {
		return sysInfo;
	}

	@Override
	public void read(DataInput in)  {
		//no op
	}

	@Override
	public void write(DataOutput out) {
		//no op
	}

	/**
	 * Builds one stats entry per TaskInfo, in list order.
	 */
	private static List<MapReduceTaskStats> taskInfosToStats(List<TaskInfo> infos)	{
		List<MapReduceTaskStats> metrics = new ArrayList<MapReduceTaskStats>();
		for (TaskInfo task : infos) {
			metrics.add(taskInfoToStats(task));
		}
		return metrics;
	}

	/**
	 * Copies start, end and rank at call time, so the stats object keeps no reference to the
	 * TaskInfo. The task id is the rank as a decimal string, so rank 7 gives "7".
	 */
	private static MapReduceTaskStats taskInfoToStats(final TaskInfo task)
	{
		final long start = task.startTime();
		final long end = task.endTime();
		final String taskId = "" + task.rank();
		return new MapReduceTaskStats()	{
			public long getStartTime() {
				return start;
			}

			public long getEndTime() {
				return end;
			}

			public String getTaskId()
			{
				return taskId;
			}
		};
	}
	
	/**
	 * A time of -1 means not yet seen. submit stores the submit time, and update, called at submit
	 * and on each poll, records start for state 2, or for state 3 if none is set, and end for
	 * states 4 to 7. stop then closes whatever polling missed.
	 */
	private static final class JobTimer {
		private long submitted = -1;
		private long started = -1;
		private long ended = -1;
		private RunningJob runningJob = null;
		void update() {
			if (runningJob != null) {
				switch (runningJob.getState()) {				
					case 2: {
						start();
						break;
					}
					case 3: {
						if (started == -1) {
							start(); // handle some missed statuses
						}						
						break;
					}
					// terminal states
					case 4:
					case 5:
					case 6:
					case 7: {
						end();
						inferStart(); //handle some missed statuses
						break;
					}
				}
			}
		}		
		private void stop() {
			// Keeps an end time already recorded by update; otherwise it uses now.
			if (ended == -1) {
				end();
			}
			inferStart();
		}
		/**
		 * When no start was observed, it is taken as the midpoint: submitted 1000 and ended 5000
		 * give started 3000, so wait and run time are 2000 each and the total is 4000.
		 */
		private void inferStart() {
			if (started == -1) {
				started = (ended + submitted) / 2;
			}
		}
		private void submit(RunningJob runningJob) {
			this.runningJob = runningJob;
			submitted = System.currentTimeMillis();
			update();
		}
		private void start() {
			started = System.currentTimeMillis();
		}
		
		private void end() {
			ended = System.currentTimeMillis();
		}
		/**
		 * Milliseconds from currentTimeMillis differences; meaningful once stop has filled ended
		 * and started.
		 */
		long getWaitTime() {			
			return started - submitted;
		}
		
		long getRunTime() {			
			return ended - started;
		}
		
		long getTotalTime() {			
			return ended - submitted;
		}
	}
	
}
