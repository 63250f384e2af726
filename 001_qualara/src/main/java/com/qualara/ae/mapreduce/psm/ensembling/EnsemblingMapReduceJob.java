/*
 * Configures one MapReduce job for PSM ensembling: ScoreMapper handles each input and emits Text
 * keys with TaskOutput values, and ScoreReducer's output is declared as NullWritable keys with
 * TaskOutput values, written by TaskOutputFormatter. The shell context given at construction
 * supplies the user, the execution id and the base of the output directory. Model locations must
 * be added with addInputFiles before the job reads its inputs. Map and reduce progress is folded
 * into one weighted figure and pushed to the execution tracker.
 */
package com.qualara.ae.mapreduce.psm.ensembling;

import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.executionshelldef.ExecutionProgress;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.mapreduce.common.AnalyticExecutionHelpers;
import com.qualara.ae.mapreduce.common.DualKey;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.TaskOutput;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.output.TaskOutputFormatter;
import com.qualara.ae.orchestrator.mapreduce.SizeableMapReduceJob;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.ModelLocInfo;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.MapReduceSystemInfo;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.job.JobResources;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.mapreduce.job.Partitioner;
import com.qualara.mapreduce.output.OutputFormat;
import com.qualara.mapreduce.task.Map;
import com.qualara.mapreduce.task.Reduce;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * MapReduce Job class for PSM Ensembling algorithm.
 * 
 *
 */
public class EnsemblingMapReduceJob extends SizeableMapReduceJob {
	private static final Logger log = LogManager.getLogger( EnsemblingMapReduceJob.class );
	
	private ShellContext setting;
	private ExecutionTracker tracker;
	
	private Path contextPath;
	private PsmExecution psmExecution;

	private JobProperties config;
	/**
	 * Grows through addInputFiles and is handed out as is by getInputLocations; duplicates are
	 * kept and order follows the calls.
	 */
	private List<ModelLocInfo> models = new ArrayList<ModelLocInfo>();
	private ExecutionPlan plan;

	
	/**
	 * @param setting shell context of the execution.
	 * @param tracker progress tracker.
	 */
	public EnsemblingMapReduceJob( ShellContext setting, ExecutionTracker tracker ) {
		super(false);

		// Starts empty and is returned by reference from getProperties, so callers fill this same
		// instance in place.
		this.config = new JobProperties();
		this.setting = setting;
		this.contextPath = setting.getExecutionInfo().getContextPath();
		// The cast throws ClassCastException when the context holds any execution other than a
		// PsmExecution.
		this.psmExecution = (PsmExecution) setting.getExecution();
		this.tracker = tracker;
	}
	
	public ExecutionPlan getAFExecutionPlan() {
		return this.plan;
	}
	
	/**
	 * Returns this job so the call can be chained; the plan is only stored, for getAFExecutionPlan
	 * to return.
	 */
	public MapReduceJob setExecutionPlan(ExecutionPlan plan) {
		this.plan = plan;
		return this;
	}
	
	public String getName() {
		User user = setting.getExecutionInfo().getUser();
		return MapReduceHelpers.jobName( user.getConsumer().getName(), user.getName(), "Ensembling" );
	}

	@Override
	public String getOutputPath() {
		// Nests the output under the context path, then the PSM temp path, then a folder named by
		// the execution id, ending in out/ensembling, so distinct execution ids get distinct
		// directories.
		return contextPath
				.appendPart( this.psmExecution.getTempPath() )
				.appendPart( "/" + setting.getExecutionInfo().getExecutionId() )
				.appendPart( "/out/ensembling" )
				.asString();
	}

	public int getNumberOfReducers(MapReduceSystemInfo sysInfo) {
		// The system info is not consulted; the count comes from the mapred.reducers setting, 1
		// when unset.
		return Config.getInt( "mapred.reducers", 1 );
	}

	@Override
	public JobProperties getProperties() {
		return this.config;
	}
	
	public JobResources getResources() {
		return AnalyticExecutionHelpers.loadResources( this.config, null );
	}
	
	public void onProgress(final float mapperProgress, final float reducerProgress) {

		if( log.isEnabled( Level.DEBUG ) ) log.debug( "Notify ensembling progress M: " + mapperProgress + "%; R: " + reducerProgress + "%" );
		tracker.notifyProgress( new ExecutionProgress(){
			public float getPercent() {
				// Map progress weighs 80% and reduce 20% on a 0 to 100 scale, then the sum is
				// scaled by 0.05: mapper 0.5 and reducer 0.0 give (40 + 0) * 0.05 = 2, and both at
				// 1.0 give 5.
				return ( ( mapperProgress * 100.0F * 0.80F ) + ( reducerProgress * 100.0F * 0.2F ) ) * 0.05F;
			}
		});
	}

	public Class<? extends OutputFormat<? extends Binary, ? extends Binary>> getOutputFormat() {
		return TaskOutputFormatter.class;
	}

	public Class<? extends Map<?, ?, ?, ?>> getMapperClass() {
		return ScoreMapper.class;
	}
	
	public Class<? extends Reduce<?, ?, ?, ?>> getReducerClass() {
		return ScoreReducer.class;
	}
	
	public Class<? extends Binary> getMapOutputKeyClass() {
		return Text.class;
	}

	public Class<? extends Binary> getMapOutputValueClass() {
		return TaskOutput.class;
	}

	public Class<? extends Binary> getReducerOutputKeyClass() {
		return NullWritable.class;
	}

	public Class<? extends Binary> getReducerOutputValueClass() {
		return TaskOutput.class;
	}

	/**
	 * No custom sort comparator, grouping comparator or partitioner is supplied by this job.
	 */
	public Class<? extends Comparator<DualKey>> getSortComparator() {
		return null;
	}

	public Class<? extends Comparator<DualKey>> getKeyGroupingComparator() {
		return null;
	}

	public Class<? extends Partitioner<? extends Binary, ? extends Binary>> getPartitioner() {
		return null;
	}
	
	public void addInputFiles( ModelLocInfo ... inputFiles ) {
		// Appends in argument order; a call with no arguments leaves the list unchanged.
		this.models.addAll( Arrays.asList( inputFiles ) );
	}

	public User getUser() {
		return this.setting.getExecutionInfo().getUser();
	}
	
	public Collection<? extends LocInfo> getInputLocations() {
		return this.models;
	}
}
