/*
 * Times each job in two phases, map-reduce then controller, and logs the results as
 * comma-separated debug rows. The shared startTime marks where the current phase began, so one job
 * is timed at a time. The calls must come in the order startMRJob, endOfMRComputation,
 * endOfContoller for each job.
 */
package com.qualara.ac.acbase.mr;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ACMRJobsLog
{
	private static final Logger log = LogManager.getLogger(ACMRJobsLog.class);
	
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
        timesOfMR.add(endTime - startTime);
        // Restarts the clock here so the controller phase is measured from the end of the
        // map-reduce phase.
        startTime = System.currentTimeMillis();
    }

    public void endOfContoller() {
        long endTime = System.currentTimeMillis();
        long ctlTime = endTime - startTime;
        timesOfController.add(ctlTime);
        // Pairs with the latest MR time, so endOfMRComputation must have run first; on an empty
        // list get(-1) throws. Example: MR 300 ms and controller 100 ms give a total of 400, so
        // the controller is 25.0% and MR is 75.0%. If both times are 0, the percentages are NaN.
        long totalTime = timesOfMR.get(timesOfMR.size() -1) + ctlTime;
        timesOfJob.add(totalTime);
        double ctlPercent = ctlTime * 100.0 / totalTime;
        percentOfMR.add(100 - ctlPercent);
        percentOfController.add(ctlPercent);
        startTime = 0;
    }
    
    public void dumpLogInfo() {
        // Logs nothing unless every started job has both phases recorded. The last column is each
        // job's share of the summed total times of all jobs.
        if (!jobNames.isEmpty() && jobNames.size() == timesOfMR.size() && timesOfMR.size() == timesOfController.size()) {
            String caption = "JobName, MR_Times, %, Controller_Times, %, Total_Times, %";
            log.debug(caption);
            long allJobsTimes = 0;
            for (Long jobTime : timesOfJob) {
                allJobsTimes += jobTime;
            }
            final String comma = ", ";
            for (int idx = 0, count = jobNames.size(); idx < count; ++idx) {
            	StringBuilder group = new StringBuilder();
            	group.append(jobNames.get(idx));
            	group.append(comma);
            	group.append(timesOfMR.get(idx));
            	group.append(comma);
            	group.append(percentOfMR.get(idx));
            	group.append(comma);
            	group.append(timesOfController.get(idx));
            	group.append(comma);
            	group.append(percentOfController.get(idx));
            	group.append(comma);
            	group.append(timesOfJob.get(idx));
            	group.append(comma);
            	group.append(timesOfJob.get(idx) * 100.0 / allJobsTimes);
                log.debug(group.toString());
            }
        }
    }
}
