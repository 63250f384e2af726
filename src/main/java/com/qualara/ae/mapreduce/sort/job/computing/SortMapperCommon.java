/*
 * Base mapper for the sort jobs, with two modes chosen in init by whether the
 * "execution.xml.mapper" property is present. In stream mode it loads and wraps an ExecutionStream
 * and map defers to PollMapperBase. drainChannel, which subclasses may override, resolves sort
 * fields against a channel's data model and feeds each record to yieldRecord. In plain mode map
 * resolves the fields against inputDM and feeds each input record to yieldRecord. init must run
 * before map or drainChannel, since they rely on the sort field lists and directions it stores,
 * while field positions are resolved only once a data model is known.
 */
package com.qualara.ae.mapreduce.sort.job.computing;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.sort.SortCommon;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocException;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class SortMapperCommon extends PollMapperBase<Binary, BinRecord> {

    private static final Logger  log                              = Logger.getLogger ( SortMapperCommon.class );

    /**
     * Set only in stream mode; stays null otherwise, and getStream returns it as is.
     */
    protected ExecutionStream                exec                             = null;

    protected SortSpec.Direction[]           directions                       = null;
    protected int[]                          fieldsIndexes                    = null;
    protected SortSpec.Direction[]           secondaryDirections              = null;
    protected int[]                          secondaryFieldsIndexes           = null;
    /**
     * Raw property strings; they are turned into position arrays in drainChannel or map, not in
     * init.
     */
    protected String                         sortingFields                    = null;
    protected String                         secondarySortingFields           = null;
    protected boolean                        isStreamExecution                = false;

    @Override
    public void init (TaskContext context) {
        try {
            // Runs before the property reads below, which use the inherited jobProperties, fs and
            // inputDM.
            super.init ( context );

            MapReduceHelpers.initEngine ( context );

            String execXml = jobProperties.get ( "execution.xml.mapper" );
            // The property's mere presence selects stream mode; its value is only logged here,
            // while the stream itself is read through PropertyUtils.
            isStreamExecution = execXml != null;

            if(isStreamExecution){
	            exec = PropertyUtils.readFileExecutionStream ( jobProperties,
	                                                           "execution.xml.mapper",
	                                                           fs);
	
	            // Wraps the loaded stream in an anonymous subclass whose instance initializer runs
	            // after the ExecutionStream(exec) constructor and sets applicationInputContainers
	            // with the "Map" label.
	            exec = new ExecutionStream(exec){
	                {
	                    applicationInputContainers = makeApplicationInputContainers("Map");
	                }
	            };
            }

			if (log.isEnabledFor ( Level.DEBUG )) {
				log.debug ( "Sort Mapper Execution:" + execXml );
			}

            if ( log.isEnabledFor ( Level.DEBUG ) ) {
                log.debug ( "Sort Mapper DataModel:" + inputDM.toXmlString () );
            }

            directions = SortCommon.buildDirectionList ( jobProperties.get ( "sort.fields.direction",
                                                                             "" ) );

            // Primary directions are required, while the secondary lists may be empty.
            if (directions.length == 0) {
                throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
            }

            sortingFields = jobProperties.get ( "sort.fields.list", "" );
            secondarySortingFields = jobProperties.get ( "secondary.sort.fields.list", "" );
            secondaryDirections = SortCommon.buildDirectionList ( jobProperties.get ( "secondary.sort.fields.direction",
                                                                             "" ) );
        } catch (Exception e) {
            if ( log.isEnabledFor ( Level.ERROR ) ) {
                log.error ( "ERROR", e );
            }
            if ( context != null ) {
                context.notifyMessage ( "Sort map ", e );
            }
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE,
                                     e );
        }
    }

    protected abstract void yieldRecord (Record rec);

    protected ExecutionStream getStream() {
    	
    	return exec;
    }
    
    /**
     * Only the primary field list must resolve to at least one position; an empty secondary list
     * is accepted.
     */
    protected void drainChannel (RecordChannel channel) {

        fieldsIndexes = SortCommon.buildFieldsPositionList ( sortingFields,
                                                             channel.getDataModel () );
        secondaryFieldsIndexes = SortCommon.buildFieldsPositionList ( secondarySortingFields,
                channel.getDataModel () );

        if (fieldsIndexes.length == 0) {
            throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
        }

        RecordIterator it = channel.getRecordIterator ();
        while ( it.hasNext () ) {
            Record r = (Record) it.next ();
            yieldRecord ( r );
        }
    }

    /**
     * The emitter from the first call is kept and reused on later calls.
     */
    @Override
    public void map (Iterator<Tuple2<Binary, BinRecord>> input,
                     Emitter<Binary, Binary> output) {
        if (outputEmitter == null) {
            outputEmitter = output;
        }
        // In plain mode any failure, including an empty field list, surfaces as
        // IllegalStateException rather than LocException.
        if(!isStreamExecution)
        {
            try {
                fieldsIndexes = SortCommon.buildFieldsPositionList ( sortingFields,
                                                                     inputDM );

                secondaryFieldsIndexes = SortCommon.buildFieldsPositionList ( secondarySortingFields,
                                                                              inputDM );
    
                if (fieldsIndexes.length == 0) {
                    throw new LocException ( ApplicationCode.ANALYTIC_SORT_OPERATION_FAILURE );
                }
    
                while ( input.hasNext () ) {
                    Tuple2<Binary, BinRecord> pair = input.next ();
                    Record rec = pair._2 ();
                    yieldRecord ( rec );
                }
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
