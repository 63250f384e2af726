/*
 * Turns each input record of one named join branch into a join key/value pair for the reduce
 * phase. init sets up the engine and file system provider and parses the join type; setBranchName
 * then uses that provider to load the branch's input data model and, if a mapper execution XML is
 * stored for the branch, its execution stream, so init has to run first. map keeps the first
 * emitter it receives. It then either drains the raw input itself through drainChannel or, when a
 * non-empty stream exists, hands the work to the base mapper, which reads that stream through
 * getStream.
 */
package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinUtils;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Mapper for the join job, emitting each input record keyed by its join fields.
 */
public class JoinMapper extends PollMapperBase<RecordKeyWritable, BinRecord> implements BranchAwareTask
{

    private static final Logger log = Logger.getLogger(JoinMapper.class);
    /**
     * Mapper-side execution stream for this branch; stays null when no execution XML is stored
     * under the branch name.
     */
    private ExecutionStream exec;
    
    protected List<String> streamNames;

    /**
     * Branch name set by setBranchName; it selects the branch's data model, execution XML and join
     * field positions.
     */
    protected String thisStreamName;
    private boolean isStreamExecution = false;
    private JoinExecutionPlan.JoinType joinType = null;

	@SuppressWarnings("unchecked")
	@Override
	public void init(TaskContext context) {
		try {
	        super.init(context);
	        if(log.isEnabledFor(Level.DEBUG))
	        	log.debug("Setup join mapper...");
	
			MapReduceHelpers.initEngine(context);

			this.fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class);
			// Cleared so that map captures the emitter it is given first.
			this.outputEmitter = null;
			
            String type  = jobProperties.get("@joinType");
            joinType  = JoinExecutionPlan.JoinType.valueOf(type);
		} catch (Exception e) {
            onError(e);
            throw new IllegalStateException(e);
		}
	}
	
    @Override
    public void map(Iterator<Tuple2<RecordKeyWritable, BinRecord>> input, Emitter<Binary, Binary> output)
    {
    	// Only the first emitter is kept; later calls to map reuse it even if handed a different
    	// one.
    	if(outputEmitter == null)           
           outputEmitter = output;
        
		// Without an execution stream the input is drained directly; otherwise the base mapper runs the stream.
		if(!isStreamExecution)
		{

			// Errors while reading or emitting are reported through onError and rethrown
			// unchecked.
			try
			{
				drainChannel(makeDataChannel(input, inputDM, "in", isMultiPass(exec))); 
			}
			catch (Exception e)
			{
                onError(e);
                throw new IllegalStateException(e);
            }
		}
		else
		{
			super.map(input, output);
		}
	}

    /**
     * Emits exactly one key/value pair per record in the channel. The key comes from the branch's
     * matching fields and the value from its output fields, both located in the channel's data
     * model, so their positions are computed once before the loop.
     */
    protected void drainChannel(RecordChannel channel)
    {
		final DataModel outputDM = channel.getDataModel();
		RecordIterator it = channel.getRecordIterator();	

		// Pick out the fields on which we perform matching in reduce phase
		// i.e. these fields are our join (and sort) keys.
		int[] outputFieldPositions = JoinUtils.getOutputFieldPositions(outputDM, jobProperties, thisStreamName);
		int[] matchingFieldsPos = JoinUtils.getMatchingFieldsPos(jobProperties, thisStreamName, outputDM);

		while (it.hasNext())
		{
			Record rec = (Record) it.next();
			// Form the join key/value tuple for this record
			Tuple2<Binary, Binary> tpl = JoinUtils.getJoinMapRecordTuple(rec, 
						matchingFieldsPos, thisStreamName, outputFieldPositions, joinType);
			outputEmitter.emit(tpl._1(), tpl._2());
		}
	}
	
	/**
	 * Gives the base mapper the stream built in setBranchName; null when the branch has no
	 * execution XML.
	 */
	@Override
	protected ExecutionStream getStream() {
		return this.exec;
	}

	/**
	 * Each property lookup uses the branch name as a suffix, e.g. branch left reads
	 * "input.mapper.branch.dm.left" and "MAPPER_EXECUTION_XML_left".
	 */
	@Override
	public void setBranchName(String branchName) {
	
		// Set stream name and its DM
	       
        this.thisStreamName = branchName;
        inputDM  = PropertyUtils.readFileDataModel(jobProperties, "input.mapper.branch.dm." + this.thisStreamName, 
        					this.fs);
	
        if(log.isEnabledFor(Level.DEBUG))
        	log.debug("IN data model for " + this.thisStreamName + " : " + this.inputDM.toXmlString());
	
        executionId =  jobProperties.get("execution.id");
        String execXml = jobProperties.get("MAPPER_EXECUTION_XML_" + thisStreamName);
	
        isStreamExecution  = (execXml != null); 
        
        // When execXml is null, exec stays null, and the emptiness check below is skipped by
        // short-circuit evaluation, leaving stream execution off; a stream that loads but holds no
        // components also turns it off.
        if(isStreamExecution)
        {
        	exec = (ExecutionStream) PropertyUtils.readFileExecutionStream(jobProperties, "MAPPER_EXECUTION_XML_" + thisStreamName, this.fs);
	    	// Wraps the loaded stream in an anonymous subclass whose initializer names its input
	    	// containers "Map" plus the branch name, e.g. "Mapleft" for branch left.
	    	exec = new ExecutionStream(exec) {
    			{
    				applicationInputContainers = makeApplicationInputContainers("Map" + thisStreamName);
    			}
    		};
        }
        
        // Fix execution if nothing inside
        isStreamExecution = isStreamExecution && exec.getComponents().getSize() > 0;
        
        if(log.isEnabledFor(Level.DEBUG))
        	log.debug("Execution isStreamExec "  + isStreamExecution + "  str: "
        				+ ((exec != null) ? exec.toXmlString() : "null")
        				);
	}
	
}
