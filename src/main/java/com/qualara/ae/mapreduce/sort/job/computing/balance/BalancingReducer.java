/*
 * Reducer pass of the balancing step, which merges the per-range record counts emitted by the
 * mappers and hands them to PartitionBuilder. init reads and checks the sampling file location,
 * the partition output location, the sort directions and the "total.partitions.no" count, and any
 * failure there becomes a LocException. reduce seeds a PartitionsWeightsAccumulator with the first
 * weights value, adds every later one, and then builds and invokes a PartitionBuilder with those
 * settings. Nothing is written to the output emitter; the result is whatever PartitionBuilder
 * produces at the partition location.
 */
package com.qualara.ae.mapreduce.sort.job.computing.balance;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeightsAccumulator;
import com.qualara.ae.mapreduce.sort.partition.PartitionBuilder;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.mapreduce.job.JobProperties;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollReduce;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class BalancingReducer implements PollReduce<NullWritable, PartitionsWeights, NullWritable, NullWritable> {

    private static final Logger log               = Logger.getLogger ( BalancingReducer.class );
    protected String                executionId;
    protected Path                  projectPath;
    protected JobProperties         jobProperties;
    protected int                   contextSeed;
    protected TaskContext           jobContext;
    private String                  samplingLocation;
    private String                  partitionLocation;
    private int                     partitionsNo;
    private SortSpec.Direction[]    directions                 = null;

    @Override
    public void init (TaskContext context) {
        try {
            this.jobContext = context;
            this.jobProperties = context.getJobProperties ();
            this.projectPath = new Path ( this.jobProperties.get ( "context.path" ) );
            executionId = jobProperties.get("execution.id");

            this.samplingLocation = jobProperties.get ( "sampling.location" );
            // Only a missing property is rejected; an empty string passes this check.
            if (this.samplingLocation == null) {
                if ( log.isEnabledFor ( Level.WARN ) ) {
                    log.warn ( "Invalid sampling location: " + samplingLocation );
                }
                throw new IllegalStateException ( "Invalid sampling location: " + samplingLocation );
            }

            this.partitionLocation = jobProperties.get ( "partition.location" );
            if (this.partitionLocation == null) {
                if ( log.isEnabledFor ( Level.WARN ) ) {
                    log.warn ( "Invalid partition location: " + partitionLocation );
                }
                throw new IllegalStateException ( "Invalid partition location: " + partitionLocation );
            }

            directions = SortCommon.buildDirectionList ( jobProperties.get ( "sort.fields.direction",
                                                                             "" ) );
            if (directions.length == 0) {
                throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
            }
            // A missing or non-numeric value makes Integer.valueOf throw NumberFormatException,
            // which the catch below wraps in LocException.
            this.partitionsNo = Integer.valueOf ( this.jobProperties.get ( "total.partitions.no" ) );
            
            MapReduceHelpers.initEngine ( context );
        } catch (Exception ex) {
            if ( log.isEnabledFor ( Level.ERROR ) ) {
                log.error ( "ERROR", ex );
            }
            if ( jobContext != null ) {
                jobContext.notifyMessage ( "Sort reduce ", ex );
            }
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE,
                                     ex );
        }

    }

    @Override
    public void reduce (Iterator<Tuple2<NullWritable, PartitionsWeights>> input,
                        Emitter<NullWritable, NullWritable> output) {

        try {

            // Stays null when no input arrives and is then passed to PartitionBuilder as null.
            PartitionsWeightsAccumulator accumulator = null;

            while ( input.hasNext () ) {
                Tuple2<NullWritable, PartitionsWeights> tpl = input.next ();
                // The first value seeds the accumulator and is not added a second time, which is
                // why the loop continues right after it.
                if (accumulator == null) {
                    accumulator = new PartitionsWeightsAccumulator ( tpl._2 () );
                    continue;
                }
                accumulator.add ( tpl._2 () );
            }

            PartitionBuilder partBuilder = new PartitionBuilder ( new Path ( this.samplingLocation ),
                                                                  this.partitionsNo,
                                                                  new Path ( this.partitionLocation ),
                                                                  this.directions,
                                                                  accumulator );
            // Runs only after every mapper's weights are merged, so the builder sees the complete
            // per-range counts.
            partBuilder.invoke ();

        } catch (Exception ex) {
            if ( log.isEnabledFor ( Level.ERROR ) ) {
                log.error ( "ERROR", ex );
            }
            if ( jobContext != null ) {
                jobContext.notifyMessage ( "Sort reduce ", ex );
            }
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE,
                                     ex );
        }
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void release () {}

}
