/*
 * Runs a list of jobs in order, feeding each job's output list into the next job and returning the
 * last job's output. run first reads any saved resume state under one key. Jobs that state counts
 * as done are skipped in both the initialize pass and the execute pass. After every executed job,
 * notifyResume writes the new done-count and the output. Each job's progress is scaled by its
 * split ratio, summed across jobs and forwarded to the parent tracker. cancel stops the loop
 * before the next job and cancels the one that is running.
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

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JobsSequencer
{
	/**
	 * Key used both to read the saved state in run and to write it in notifyResume, so the two
	 * stay paired.
	 */
	private static final String RESUME_NAME = "segment";
	private static final Logger log = Logger.getLogger(JobsSequencer.class);

	private List<JobDef> jobs = new ArrayList<JobDef>();
	/**
	 * Holds the latest scaled progress of each job; a job's new update replaces its earlier value
	 * instead of adding to it.
	 */
	private Map<JobDef, Float> percents = new HashMap<JobDef, Float>();
	private JobDef currentJob;
	/**
	 * Volatile so that a cancel() made on another thread is seen by the run loop.
	 */
	private volatile boolean stop = false;

	public JobsSequencer addJob(JobDef job)
	{
		jobs.add(job);
		return this;
	}

	public List<TaskOutput> run(ShellContext settings, final ExecutionTracker tracker)
	{
		List<TaskOutput> out = null;
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		try
		{
			// The context class loader is set to this class's loader while the jobs run; the
			// finally block restores the caller's loader even when a job throws.
			Thread.currentThread().setContextClassLoader(JobsSequencer.class.getClassLoader());
			long hadoopStart = System.currentTimeMillis();

			ShellTrackerBase wrappedTracker = new ShellTrackerBase(tracker)
			{
				@Override
				public void notifyProgress(ExecutionProgress progress)
				{
					float percent = progress.getPercent();
					if (log.isEnabledFor(Level.DEBUG))
					{
						log.debug("currentJob " + currentJob + " : " + percent + " : "
								+ currentJob.getSplitProgressRatio());
					}

					// Example: a job at 50% with ratio 0.4 stores 0.2; if an earlier job stored
					// 0.6, the parent tracker receives 0.8.
					percents.put(currentJob, percent * currentJob.getSplitProgressRatio());

					float part = 0f;
					for (Float v : percents.values())
						part += v;

					if (log.isEnabledFor(Level.DEBUG))
						log.debug("Computed percent " + part);
					final float fpart = part;

					// notify parent tracker
					tracker.notifyProgress(new ExecutionProgress()
					{
						@Override
						public float getPercent()
						{
							return fpart;
						}
					});

				}
			};

			ExecutionCode execution = settings.getExecution();
			ExecutionCode.ResumeFunc resumeStateFunction = execution.getResumeStateFunction();
			final int[] resumeCount = new int[] { 0 };
			final List<TaskOutput> resumeOut = new ArrayList<>();
			// Restore from resume state if any
			if (resumeStateFunction != null)
				resumeStateFunction.apply(RESUME_NAME, new ResumeReadable()
				{
					@Override
					public FormatReader<DataInput> getResumeReader()
					{

						return new FormatReader<DataInput>()
						{
							@Override
							public void read(DataInput in)
							{
								try
								{
									List<TaskOutput> ro = new ArrayList<>();
									// Must read in the order notifyResume writes: done-count, list
									// size, then each TaskOutput. The shared holders are set only
									// after the whole list has been read.
									int resCnt = in.readInt();
									int size = in.readInt();
									for (int i = 0; i < size; i++)
									{
										TaskOutput o = new TaskOutput();
										o.readFields(in);
										ro.add(o);
									}
									resumeCount[0] = resCnt;
									resumeOut.addAll(ro);
									if (log.isEnabledFor(Level.DEBUG))
										log.debug("Read job resume state: " + resumeOut);
								}
								catch (Exception e)
								{
									throw new RuntimeIOException(e);
								}
							}
						};
					}
				});
			int count = 0;
			for (JobDef job : jobs)
			{
				// Example: with three jobs and a saved count of 2, only the third job is
				// initialized and executed, and it starts from the restored outputs.
				if (count >= resumeCount[0])
					job.initialize(settings, wrappedTracker);
				count++;
			}

			if (log.isEnabledFor(Level.INFO))
				log.info("Execute " + jobs.size() + " jobs");
			count = 0;
			for (JobDef job : jobs)
			{
				if (count >= resumeCount[0])
				{
					if (out == null) // start from the restored outputs, if any
						out = resumeOut;
					if (stop)
						break;
					currentJob = job;
					long before = System.currentTimeMillis();
					out = job.execute(out);
					// count + 1 is the number of jobs finished so far, so a resumed run starts
					// with the job after this one.
					notifyResume(tracker, out, count + 1);
					if (log.isEnabledFor(Level.INFO))
						log.info("Job " + job.getName() + " executed "
								+ TimeUtils.toHumanTime(System.currentTimeMillis() - before));
				}
				count++;
			}
			// When the resume state says every job already finished, return the restored outputs.
			if (out == null && resumeCount[0] > 0)
				out = resumeOut;
			if (log.isEnabledFor(Level.INFO))
			{
				log.info("Job executed " + jobs.size() + " jobs in "
						+ TimeUtils.toHumanTime(System.currentTimeMillis() - hadoopStart) + " ("
						+ (System.currentTimeMillis() - hadoopStart) + " ms)");
			}

		}
		finally
		{
			Thread.currentThread().setContextClassLoader(cl);
		}
		// Null only if the list is empty and nothing was restored.
		return out;
	}

	private void notifyResume(ExecutionTracker tracker, final List<TaskOutput> fout, final int fcount)
	{

		tracker.notifyResumeState(RESUME_NAME, new ResumeWritable()
		{
			@Override
			public FormatWriter<DataOutput> getResumeWriter()
			{
				return new FormatWriter<DataOutput>()
				{
					@Override
					public void write(DataOutput output)
					{
						try
						{
							output.writeInt(fcount);
							output.writeInt(fout.size());
							for (TaskOutput to : fout)
								to.writeFields(output);

							if (log.isEnabledFor(Level.DEBUG))
								log.debug("Written job resume state: " + fout);

						}
						catch (IOException e)
						{
							throw new RuntimeIOException(e);
						}
					}
				};
			}
		});
	}

	public void cancel()
	{
		stop = true;
		if (currentJob != null)
			currentJob.cancel();
	}
}
