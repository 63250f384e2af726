package com.qualara.ae.pyspark.submit;

import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.spark.utils.SparkJobMonitor;

import java.util.Random;

import org.apache.spark.scheduler.SparkListenerJobStart;

/**
 * 
 * The implementation assume the progress is randomly distributed It is a
 * not-exact algorithm since the sum of progress cannot be predicted. Use the
 * cube function makes the increase faster in the beginning The algorithm
 * ensures the end progression will be less than 1 Thus it will be reset on job
 * start
 */
public class PySparkJobMonitor extends SparkJobMonitor implements
		ExecutionProgress {
	private int splitNum;
	private float progress = 0.0f;
	private Random random = new Random();
	
	public PySparkJobMonitor(ExecutionTracker tracker, int splitNum) {
		// A split number of zero or less falls back to a divisor of 4; otherwise each step is
		// divided by four times the split number, e.g. 3 splits give 12.
		super(tracker, splitNum, 0);
		/*
		 * the progression step is divided by 4 times the split number
		 */
		this.splitNum = (splitNum <= 0) ? 4 : splitNum * 4;
	}

	public void onJobStart(SparkListenerJobStart jobStart) {
		// Progress starts again from zero on each job start.
		progress = 0;
	}

	public void onJobEnd() {
		end();
	}

	public void onJobEnd(int jobId) {
		end();
	}

	public float getPercent() {
		return progress;
	}

	/**
	 * Each step adds r cubed over the divisor, at most 1/12 for 3 splits; a step reaching 1 or
	 * more is dropped and not reported, so progress stays below 1.
	 */
	private void end() {
		/*
		 * Assume the progress is randomly distributed, use the cube of a random
		 * number as the increment
		 */
		float tmp = progress;
		float r = random.nextFloat();
		tmp += Math.pow(r, 3) / splitNum;
		if (tmp < 1) {
			progress = tmp;
			tracker.notifyProgress(this);
		}
	}

}
