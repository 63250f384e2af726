/*
 * Runs the reduce-side step for the current job and returns its result channels. One data pass is
 * chosen from the job kind, given the channel, shared job data and setting, then run to completion
 * before its result is read.
 */
package com.qualara.ac.ebtspe.mr;

import com.qualara.ac.ebtspe.base.JobShareData;
import com.qualara.ac.ebtspe.base.MapReduceJob;
import com.qualara.ac.ebtspe.mr.reducer.DataProcessor;
import com.qualara.ac.ebtspe.mr.reducer.dataoutput.DataOutputDataPass;
import com.qualara.ac.ebtspe.mr.reducer.patternmining.PatternMiningDataPass;
import com.qualara.ac.ebtspe.mr.reducer.timeintervaldiscret.TimeIntervalDiscretDataPass;
import com.qualara.ac.ebtspe.mr.reducer.valuediscret.EventValueDiscretDataPass;
import com.qualara.ac.ebtspe.setting.Setting;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class ReduceOutputBuilder {
	public static Traversable<? extends RecordChannel> buildOutput(
			Setting setting, RecordChannel recordChannel, JobShareData jobShareData) {
		DataProcessor processor = null;
		MapReduceJob job = setting.getCurrentJob();
		// The checks are tried in a fixed order (time discretisation, value discretisation,
		// pattern mining, data output), so the first matching job kind decides the pass.
		if(job.isTimeDiscretJob()) {
			processor = new TimeIntervalDiscretDataPass();
		}
		else if(job.isValueDiscretJob()) {
			processor = new EventValueDiscretDataPass();
		}
		else if(job.isPatternMiningJob()) {
			processor = new PatternMiningDataPass();
		}
		else if(job.isDataOutputJob()) {
			processor = new DataOutputDataPass();
		}
		// init must come before run, and getResult is read only after run has finished processing
		// the channel.
		processor.init(recordChannel, jobShareData, setting);
		processor.run();
		return processor.getResult();
	}
}
