/*
 * Runs a list of jobs in order, passing each job's TaskOutput list to the next, reporting combined
 * progress and saving a resume point after each job. Jobs are added with addJob before run; run
 * restores a saved pair of completed-job count and outputs through the execution's resume
 * function, then initializes and executes only the jobs from that count on. After every job it
 * writes a new resume point under the name "segment". cancel, which may come from another thread,
 * sets a volatile flag checked before each job and cancels the running one.
 */
package com.qualara.ae.mapreduce.common;

import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.ShellTrackerBase;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.format.FormatReader;
import com.qualara.utilities.format.FormatWriter;
import com.qualara.utilities.io.RuntimeIOException;
import com.qualara.utilities.time.TimeUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JobsSequencer {
    private static final String RESUME_NAME = "segment";
	private static final Logger log = LogManager.getLogger(JobsSequencer.class);
    private List<JobDef> jobs = new ArrayList<>();
    /**
     * Weighted percent per job; the sum over all entries is the overall progress reported to the
     * tracker.
     */
    private Map<JobDef, Float> percents = new HashMap<>();  
    /**
     * Set by run before each job and read by the progress callback and by cancel.
     */
    private JobDef currentJob;
    private volatile boolean stop = false;

    
    public JobsSequencer addJob(JobDef job) {
    	jobs.add(job);
    	return this;
    }
    
    public List<TaskOutput> run(ShellContext settings, final ExecutionTracker tracker) {
    	List<TaskOutput> out = null;
    	
    	// The context class loader is swapped to this class's loader for the run and restored in
    	// the finally block even when a job throws.
    	ClassLoader cl = Thread.currentThread().getContextClassLoader();
    	try {
	    	Thread.currentThread().setContextClassLoader(JobsSequencer.class.getClassLoader());
	    	long hadoopStart = System.currentTimeMillis();
            ShellTrackerBase progressTracker = new ShellTrackerBase(tracker) {
				public void notifyProgress(ExecutionProgress progress) {
					float percent = progress.getPercent();
	            	if (log.isEnabled(Level.DEBUG)) {
	            		log.debug("currentJob " + currentJob + " : " + percent + " : " + currentJob.getSplitProgressRatio());
	            	}
					// The job's percent is scaled by its split ratio; for example a finished job
					// with ratio 0.7 gives 70 and a current one at 50 with ratio 0.3 gives 15, for
					// a total of 85.
					percents.put(currentJob, percent * currentJob.getSplitProgressRatio());
					float part = 0;
	            	for (Float v: percents.values()) {
	            		part += v;
	            	}
	            	
	            	if (log.isEnabled(Level.DEBUG)) {
	            		log.debug("Computed percent " + part);
	            	}
	            	final float fpart = part;
	            	tracker.notifyProgress(new ExecutionProgress() {
						public float getPercent() {
							return fpart;
						}
					});
				}
            };
            
            ExecutionCode execution = settings.getExecution();
            ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
            // One-element array and final list let the anonymous reader hand back the restored
            // count and outputs.
            final int[] resumeCount = {0};
            final List<TaskOutput> resumeOut = new ArrayList<>();
            if (resumeStateFunction != null) {
	            resumeStateFunction.apply(RESUME_NAME, new ResumeReadable() {
					public FormatReader<DataInput> getResumeReader() {
						return new FormatReader<DataInput>() {
							public void read(DataInput in) {
								try {
									List<TaskOutput> readOutputs = new ArrayList<TaskOutput>();
									TaskOutput taskOutput;
									// The layout is the completed-job count, the output count,
									// then each TaskOutput, matching what notifyResume writes.
									int resCnt = in.readInt();
									int size = in.readInt();
									for (int i = 0; i < size; i++) {
										taskOutput = new TaskOutput();
										taskOutput.readFields(in);
										readOutputs.add(taskOutput);
									}
									// State is published only after every output is read, so a
									// failed read leaves the count at 0 and the list empty before
									// the exception is rethrown.
									resumeCount[0] = resCnt;
									resumeOut.addAll(readOutputs);
			            			if (log.isEnabled(Level.DEBUG)) {
			            				log.debug("Read job resume state: " + resumeOut);
			            			}
				            	} catch (Exception e) {
				            		throw new RuntimeIOException(e);
				            	}
							}
						};
					}
	            });
            }
            
	    	int count = 0;
	        for (JobDef job: jobs) {
	        	// Jobs already completed in a resumed run are not initialized.
	        	if (count >= resumeCount[0]) {
	        		job.initialize(settings, progressTracker);
	        	}
                count++;
	        }
	        if (log.isEnabled(Level.INFO)) {
	            log.info("Execute " + jobs.size() + " jobs");
	        }
	        count = 0;
	        for (JobDef job: jobs) {
	        	if (count >= resumeCount[0]) {
	        		// The first job to run receives the restored outputs, an empty list when there
	        		// was no resume state, instead of null.
	        		if (out == null) {
	        			out = resumeOut;
	        		}
	
	        		// The stop flag is checked only between jobs, so a cancel returns the outputs
	        		// of the last finished job.
	        		if (stop) {
	        			break;
	        		}
	        		currentJob = job;
	            	long before = System.currentTimeMillis();
	        		out = job.execute(out);
	        		// count + 1 is the number of jobs finished so far, which a later resume skips.
	        		notifyResume(tracker, out, count + 1);
		            if (log.isEnabled(Level.INFO)) {
		            	log.info("Job " + job.getName() + " executed " + TimeUtils.toHumanTime(System.currentTimeMillis() - before));
		            }
	        	}
                count++;
	        }
	        // When the resume state says every job already finished, return the restored outputs.
	        if (out == null && resumeCount[0] > 0) {
	        	out = resumeOut;
	        }
            if (log.isEnabled(Level.INFO)) {
	            log.info("Job executed " + jobs.size() + " jobs in " + TimeUtils.toHumanTime(System.currentTimeMillis() - hadoopStart) + " ("
	                    + (System.currentTimeMillis() - hadoopStart) + " ms)");
            }
	        
	        return out;
    	} finally {
    		Thread.currentThread().setContextClassLoader(cl);
    	}
	}

	/**
	 * Writes the completed-job count, the output count and each output in the order the reader in
	 * run expects; IO errors are rethrown unchecked.
	 */
	private void notifyResume(ExecutionTracker tracker, final List<TaskOutput> fout, final int fcount) {
		tracker.notifyResumeState(RESUME_NAME, new ResumeWritable() {
			public FormatWriter<DataOutput> getResumeWriter() {
				return new FormatWriter<DataOutput>() {
					public void write(DataOutput output) {
		            	try {
		        			output.writeInt(fcount);
		            		output.writeInt(fout.size());
		            		for (TaskOutput taskOutput: fout) {
		            			taskOutput.writeFields(output);
		            		}
		        			if (log.isEnabled(Level.DEBUG)) {
		        				log.debug("Written job resume state: " + fout);
		        			}
		            	} catch (IOException e) {
		            		throw new RuntimeIOException(e);
		            	}
					}
				};
			}
		});
	}
	
	public void cancel() {
		stop = true;
		// The running job is cancelled directly as well, since the stop flag only takes effect
		// before the next job.
		if (currentJob != null) {
			currentJob.cancel();
		}
	}
}
