/*
 * Runs a map-side join inside a task. init starts the analytic engine. map then picks an inner,
 * outer or cartesian Joiner from the "@joinType" job property and passes its joined data model to
 * an optional post-join execution stream read from "execution.xml.reducer". When that stream has
 * components it is executed and its outputs drained; otherwise the joined records go straight to a
 * data channel. Failures end in onError, which logs and publishes a message instead of rethrowing,
 * and release frees the joiner's state.
 */
package com.qualara.ae.mapreduce.join.job.mapside;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.JobHelpers;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.MapReduceTask;
import com.qualara.ae.mapreduce.common.RandomSeeder;
import com.qualara.ae.mapreduce.common.input.Text;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsKey;
import com.qualara.ae.mapreduce.common.join.mapside.JoinRecordsValue;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.CartesianJoiner;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.InnerJoiner;
import com.qualara.ae.mapreduce.join.job.mapside.joiners.OuterJoiner;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.listeners.ErrorListener;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.PollMap;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.exception.ExceptionUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.IOException;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class JoinMapper extends MapReduceTask<JoinRecordsKey, Record> implements PollMap<JoinRecordsKey, JoinRecordsValue, Text, BinRecord>, ErrorListener{
    private static final Logger log = Logger.getLogger(JoinMapper.class);//NOSONAR
    /**
     * Post-join stream read from the job properties; it stays null when no stream path is
     * configured and is still passed to isMultiPass in that case.
     */
    private ExecutionStream stream;
    /**
     * Specialized Joiner that handles the specific inner, outer and cartesian joins
     */
    private Joiner joiner;
    
    public JoinMapper() {
    	super(true);
    }
    
    public void init(TaskContext taskContext) {
    	if(log.isEnabledFor(Level.DEBUG))
    		log.debug("Init map side join mapper");
    	super.init(taskContext);
    	// An IOException from engine start-up is wrapped in IllegalStateException, so the task
    	// fails during init rather than later inside map.
    	try {
			// Use the job context information to initialize the analytic engine to be used to execute the pre and post stream 
			MapReduceHelpers.initEngine(taskContext);
		} catch (IOException ioEx) {
			throw new IllegalStateException(ioEx);
		}
    }

    @SuppressWarnings("unchecked")
	public void map(Iterator<Tuple2<JoinRecordsKey, JoinRecordsValue>> input, Emitter<Text, BinRecord> output) {
        if(log.isEnabledFor(Level.DEBUG))
        	log.debug("Do the map side join mapper"); 
        try {
            String type = jobProperties.get("@joinType");
            // valueOf throws for a missing property or a name that is not an enum constant; that
            // exception is caught below and reported through onError, and no join is run.
            JoinExecutionPlan.JoinType joinType= JoinExecutionPlan.JoinType.valueOf(type);
            if(joinType.equals(JoinExecutionPlan.JoinType.Inner)) {
            	joiner = new InnerJoiner(jobContext, input);
            }
            else if(joinType.equals(JoinExecutionPlan.JoinType.Outer)) {
            		joiner = new OuterJoiner(jobContext, input);
            }
            else if(joinType.equals(JoinExecutionPlan.JoinType.Cartesian)) {
            	joiner = new CartesianJoiner(jobContext, input);
            	
            }
            else 
            	onError(new Exception("Unsupported join type " + type));
            // executePostStream reads joinedDataModel from the joiner, so it must run only after
            // one of the branches above has built the joiner.
            executePostStream(joiner);	
        }		
        catch(Exception ex) {
            onError(ex);
        }
    }
    
    /**
     * Execute the post stream and generate the output, logs for each phase are introduced to trace the progress of records
     * 
     * @param joiner Joiner that perform the actual joins
     */
    private void executePostStream(Joiner joiner) {
        try {
        	FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
            DataModel inputDM = joiner.joinedDataModel;
            
            if(log.isEnabledFor(Level.DEBUG))
            	log.debug("IN data model for post mapside join: " + inputDM.toXmlString());
            
            String thisExecutionId = jobProperties.get("execution.id");
            
            if(log.isEnabledFor(Level.DEBUG))
            	log.debug("Execution id : " + thisExecutionId);
            
            // Seeds are derived in two stages: "random.seed" (default 0) gives a task seed, and a
            // second seeder built from it is drawn taskId + 1 times. For task id 2 the loop runs
            // for i = 0, 1 and 2, and the third draw becomes contextSeed, so each task id gets a
            // repeatable seed of its own.
            RandomSeeder r = new RandomSeeder(jobProperties.getInt("random.seed", 0));
            
            int taskSeed = r.nextIntSeed();

            r = new RandomSeeder(taskSeed);            
            
            for(int i = 0; i <= jobContext.getTaskId(); i++)
            {
                contextSeed = r.nextIntSeed();            
            }            
            
            String strStream = jobProperties.get("execution.xml.reducer");
            
            if(log.isEnabledFor(Level.DEBUG))
            	log.debug("Execution stream path : " + strStream);

            // Stays false when no stream path is set, which sends the joined records directly to
            // the data channel below.
            boolean isStreamExecution = false;
            
            if(strStream != null)
            {       
            // Read the execution stream from file
	            stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);                
	            
	            // Wraps the stream that was read in an anonymous subclass whose instance
	            // initializer sets applicationInputContainers from the "Reduce" containers.
	            stream = new ExecutionStream(stream) {{
	                applicationInputContainers = makeApplicationInputContainers("Reduce");
	            }};     
	            
	            if(log.isEnabledFor(Level.DEBUG))
	            	log.debug("Execution isStreamExec str: " + (stream!=null ? stream.toXmlString() : "null"));
	            
	            // A stream with no components is read but not executed, and the joined records
	            // are written out directly.
	            isStreamExecution = stream.getComponents().getSize() > 0;	            
	            
		        if(isStreamExecution) {
		            StreamExecutor af = null ;
		            try {
		                // Runs the stream with the joined data model as its input, names the
		                // output "out", and consumes every output it produces.
		                af = getOutput(stream, null, inputDM, "out");
		                drain(af.getOutputs());
		            } catch (Exception e) {
		                if(log.isEnabledFor(Level.ERROR))
		                	log.error("Failure : ", e);
		                jobContext.notifyMessage("Execution error ", e);
		                throw new IllegalStateException(e);
		             } finally {
		                // af is still null if getOutput threw, so the session is terminated only
		                // when it was actually created, whether or not draining succeeded.
		                if(af != null)  // Terminate Analytic Session
		                    af.terminate();
		            }
		        }
	        }
	        if(!isStreamExecution) {
	            drainChannel(makeDataChannel(null, inputDM, "out", isMultiPass(stream)));
	        }
        } catch (Exception e) {
            onError(e);
        }
     }
    
 
     /**
      *  Iterate over the records produced by the joiner
      */
    protected RecordIterator makeRecordIterator(Iterator<Tuple2<JoinRecordsKey, Record>> input) {
	        // The input argument is not read; records come from the joiner field, which map must
	        // have set first. Progress reads 0 while records remain and becomes 1 once hasNext
	        // returns false.
	        return new RecordIterator() {
	        	private float progress = 0f;
	            @Override 
	            public boolean hasNext() {
	            	boolean bHasNext = joiner.hasNext();
	            	progress = (bHasNext)?0.0f:1.0f;
	            	return bHasNext;
	            }
	            
	            @Override 
	            public  Record next() {
	                return joiner.next();
	            }                       
	            
	            public float getProgress() {
	                return progress;
	            }
        };
    }
        
    public void release() {
    	// joiner is null when map never ran or failed before building it.
    	if(joiner != null)
    		joiner.release();
    }
 
    public void onError(Throwable t) {
        // Only the root cause's message is published, while the full exception is logged. The
        // error is not rethrown, so the caller carries on.
        final String msg = "MapSide join - " + ExceptionUtils.getRootCause(t).getLocalizedMessage();
        if(log.isEnabledFor(Level.ERROR))
        	log.error("Join mapping failed ", t);
        
        JobHelpers.publishMessage(jobProperties, msg);
    }
    
}
