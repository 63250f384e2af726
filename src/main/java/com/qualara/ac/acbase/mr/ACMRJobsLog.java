/*
 * Records per-job timing in parallel lists and writes a debug table of them. For each job the
 * calls must come in order startMRJob, endOfMRComputation, endOfContoller. The first starts the
 * clock, the second stores the MapReduce span and restarts the clock, and the third stores the
 * controller span and derives totals and percentages. dumpLogInfo prints only when every started
 * job has both spans recorded.
 */
package com.qualara.ac.acbase.mr;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ACMRJobsLog {

	private static final Logger log = Logger.getLogger(ACMRJobsLog.class); 

	private long startTime = 0;
	
	private List<String> jobNames = new ArrayList<String>();
	private List<Long> timesOfMR = new ArrayList<Long>();
	private List<Long> timesOfController = new ArrayList<Long>();
	private List<Long> timesOfJob = new ArrayList<Long>();
	private List<Double> percentOfMR = new ArrayList<Double>();
	private List<Double> percentOfController = new ArrayList<Double>();
	
	public void startMRJob(String jobName) {
		startTime = System.currentTimeMillis();
		jobNames.add(jobName);
	}
	
	public void endOfMRComputation() {
		long endTime = System.currentTimeMillis();
		timesOfMR.add(endTime-startTime);
		// Restarting here makes the next span measure only the controller phase.
		startTime = System.currentTimeMillis();
	}
	
	public void endOfContoller() {
		long endTime = System.currentTimeMillis();
		long ctlTime = endTime - startTime;
		timesOfController.add(ctlTime);
		// Reads the latest MapReduce span, so calling this before endOfMRComputation on an empty
		// log throws IndexOutOfBoundsException. E.g. 300 ms MR plus 100 ms controller gives total
		// 400, controller 25%, MR 75%; a 0 ms total yields NaN percentages.
		long totalTime = timesOfMR.get(timesOfMR.size()-1) + ctlTime;
		timesOfJob.add(totalTime);
		double ctlPercent = ctlTime * 100.0 / (double)totalTime;
		percentOfMR.add(100 - ctlPercent);
		percentOfController.add(ctlPercent);
		startTime = 0;
	}
	
	public void dumpLogInfo() {
		if ( !jobNames.isEmpty() && jobNames.size() == timesOfMR.size() && 
				timesOfMR.size() == timesOfController.size() ) {
			String caption = "JobName, MR_Times, %, Controller_Times, %, Total_Times, %";
			log.debug(caption);
			long allJobsTimes = 0;
			for ( Long jobTime : timesOfJob ) {
				allJobsTimes += jobTime.longValue();
			}
			String comma = ", ";
			int jobCount = jobNames.size();
			for ( int i=0; i<jobCount; ++i ) {
				StringBuilder group = new StringBuilder();
				group.append(jobNames.get(i));
				group.append(comma);
				group.append(timesOfMR.get(i));
				group.append(comma);
				group.append(percentOfMR.get(i));
				group.append(comma);
				group.append(timesOfController.get(i));
				group.append(comma);
				group.append(percentOfController.get(i));
				group.append(comma);
				group.append(timesOfJob.get(i));
				group.append(comma);
				// Each job's share of the summed job times across all rows.
				group.append(timesOfJob.get(i)*100.0/(double)allJobsTimes);
				log.debug(group.toString());
			}
		}
	}
}
