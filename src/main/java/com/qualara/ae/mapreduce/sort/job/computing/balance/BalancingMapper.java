/*
 * Mapper pass of the balancing step, which counts how many input records fall into each key range
 * defined by the sampled split points. init builds a PartitionerHandler from the
 * "sampling.location" file using the primary sort directions and sizes a counter array with one
 * slot per range. yieldRecord turns each record into a sortable key, finds its range and
 * increments that slot. Once all records of a channel or a plain-mode map call are consumed, the
 * whole counter array is emitted as one PartitionsWeights value under a NullWritable key. Only
 * primary sort fields are used here.
 */
package com.qualara.ae.mapreduce.sort.job.computing.balance;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.input.NullWritable;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.ae.mapreduce.common.sort.SortableBinRecord;
import com.qualara.ae.mapreduce.sort.job.computing.PartitionerHandler;
import com.qualara.ae.mapreduce.sort.job.computing.SortMapperCommon;
import com.qualara.ae.mapreduce.sort.job.record.PartitionsWeights;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class BalancingMapper extends SortMapperCommon {

    private static final Logger log               = Logger.getLogger ( BalancingMapper.class );
    private PartitionerHandler  partitioner;
    /**
     * Indexed by range number; with 3 split points it has 4 slots, 0 through 3, matching the
     * values findPartition can return.
     */
    private long []             partitionsWeight;

    @Override
    public void init (TaskContext context) {
    	// Runs first so that jobProperties and directions are set before the partitioner is built.
    	super.init(context);

        String samplingLoc = jobProperties.get ( "sampling.location" );

        if ( log.isEnabledFor ( Level.DEBUG ) ) {
            log.debug ( "sampling location: " + samplingLoc );
        }

        partitioner = new PartitionerHandler ( directions,
                                               samplingLoc );

        partitionsWeight = new long[partitioner.getSplitPoints () + 1];

        Arrays.fill ( partitionsWeight,
                      0 );
    }

    @Override
    protected void drainChannel (RecordChannel channel) {

        // Unlike the base version, only the primary field list is resolved, because counting needs
        // nothing else.
        fieldsIndexes = SortCommon.buildFieldsPositionList ( sortingFields, channel.getDataModel () );

        if (fieldsIndexes.length == 0) {
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
        }

        RecordIterator it = channel.getRecordIterator ();
        while ( it.hasNext () ) {
            Record r = (Record) it.next ();
            yieldRecord ( r );
        }

        // The counters are never reset, so each emit carries the totals of every record counted by
        // this mapper so far.
        outputEmitter.emit(new NullWritable (), new PartitionsWeights (partitionsWeight));
    }

    @Override
    protected void yieldRecord (Record rec) {
        // Uses the same directions as the split points, so both sides are compared under one
        // ordering.
        SortableBinRecord sbr = new SortableBinRecord ( fieldsIndexes,
                                                        directions,
                                                        rec );

        int partition = partitioner.findPartition ( sbr );
        // findPartition returns a value between 0 and the split point count, which always lies
        // within the array.
        partitionsWeight[partition]++;
    }

    @Override
    public void map (Iterator<Tuple2<Binary, BinRecord>> input,
                     Emitter<Binary, Binary> output) {
        if (outputEmitter == null) {
            outputEmitter = output;
        }
        if(!isStreamExecution)
        {
	        try {
            
	            fieldsIndexes = SortCommon.buildFieldsPositionList ( sortingFields, inputDM );
            
	            if (fieldsIndexes.length == 0) {
	                throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
	            }
            
	            while ( input.hasNext () ) {
	                Tuple2<Binary, BinRecord> pair = input.next ();
	                Record rec = pair._2 ();
	                yieldRecord ( rec );
	            }
	            
	            // Emitted after the loop, so a map call with no input still sends the current
	            // counts, all zero on a first call.
	            outputEmitter.emit(new NullWritable (), new PartitionsWeights (partitionsWeight));
	        } catch (Exception e) {
	            if ( log.isEnabledFor ( Level.ERROR ) ) {
	                log.error ( "Failure : ", e );
	            }
	            throw new IllegalStateException ( e );
	        }
        }
        else
        {
        	super.map ( input, output );
        }
    }
}
