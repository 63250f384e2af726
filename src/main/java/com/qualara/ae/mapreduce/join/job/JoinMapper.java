/*
 * Runs the map side of the join for one input branch. init must run first: it resolves the engine,
 * the user's file system and the join type. setBranchName then uses that file system to load the
 * branch's data model and optional execution stream. Without a non-empty stream, map reads the
 * input as a record channel. drainChannel turns each record into a key/value tuple through
 * JoinUtils, using the branch's matching and output field positions. With a stream, map hands the
 * input to the base class.
 */
package com.qualara.ae.mapreduce.join.job;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.join.JoinUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.security.UserScope;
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

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("unchecked")
public class JoinMapper extends PollMapperBase<RecordKeyWritable, BinRecord> implements BranchAwareTask {
    private static final Logger log = LogManager.getLogger(JoinMapper.class);
    private ExecutionStream exec;
    protected List<String> streamNames;
    protected String thisStreamName;
    private boolean isStreamExecution = false;
    private JoinExecutionPlan.JoinType joinType = null;

    @Override
    public void init(TaskContext context) {
        try {super.init(context);
            if (log.isEnabled(Level.DEBUG)) log.debug("Setup join mapper...");
            MapReduceHelpers.initEngine(context);
            // The file system is chosen for the user in the current UserScope; setBranchName reads
            // the data model and execution stream through it.
            fs = ((FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class)).getInstance((User) UserScope.get().getValue());
            // Cleared so that the first map call captures the emitter.
            outputEmitter = null;
            String type = jobProperties.get("@joinType");
            // The join type is passed to JoinUtils for every emitted tuple.
            joinType = JoinExecutionPlan.JoinType.valueOf(type);
            
        } catch(Exception e){
            // The error is reported first, then rethrown wrapped so the task fails.
            onError(e);
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void map(Iterator<Tuple2<RecordKeyWritable, BinRecord>> input, Emitter<Binary, Binary> output) {
        // Only the first emitter is kept, and later map calls write through it.
        if(outputEmitter == null) outputEmitter = output;
        if(!isStreamExecution) {
            try {
                // Direct path: the raw input becomes an "in" channel with the branch data model
                // and is fully drained.
                drainChannel(makeDataChannel(input, inputDM, "in", isMultiPass(exec)));
            } catch (Exception e) {onError(e); throw new IllegalStateException(e);}
        } else {
            super.map(input, output);
        }
    }

    protected void drainChannel(RecordChannel channel) {
        DataModel outputDM = channel.getDataModel();
        RecordIterator it = channel.getRecordIterator();
        
        // Both position arrays are computed once per channel, not per record.
        int[] outputFieldPositions = JoinUtils.getOutputFieldPositions(outputDM, jobProperties, thisStreamName);
        int[] matchingFieldsPos = JoinUtils.getMatchingFieldsPos(jobProperties, thisStreamName, outputDM);
        
        while(it.hasNext()) {
            Record rec = (Record)it.next();
            Tuple2<Binary, Binary> tpl = JoinUtils.getJoinMapRecordTuple(rec, matchingFieldsPos, thisStreamName, outputFieldPositions, joinType);  
            outputEmitter.emit(tpl._1(), tpl._2());
        }
    }

    protected ExecutionStream getStream() {return exec;}
    
    /**
     * Sets up the per-branch state, so it must run after init has set fs and before map.
     */
    public void setBranchName(String branchName) {
        thisStreamName = branchName;
        inputDM = PropertyUtils.readFileDataModel(jobProperties, "input.mapper.branch.dm." + thisStreamName, fs);
        if (log.isEnabled(Level.DEBUG)) log.debug("IN data model for "+thisStreamName+" : "+inputDM.toXmlString());
        executionId = jobProperties.get("execution.id");
        String execXml = jobProperties.get("MAPPER_EXECUTION_XML_"+thisStreamName);
        // A branch counts as a stream execution only when its property "MAPPER_EXECUTION_XML_"
        // plus the branch name is present.
        isStreamExecution = execXml != null;
        if(isStreamExecution) {
            exec = PropertyUtils.readFileExecutionStream(jobProperties, "MAPPER_EXECUTION_XML_"+thisStreamName, fs);
            // The instance initializer in this anonymous subclass names the input containers "Map"
            // plus the branch name.
            exec = new ExecutionStream(exec) {{ applicationInputContainers = makeApplicationInputContainers("Map"+thisStreamName); }};
        }
        // The && is evaluated left first, so exec is inspected only after being read here; a
        // stream with zero components falls back to direct draining.
        isStreamExecution = isStreamExecution && exec.getComponents().getSize()>0;
        if (log.isEnabled(Level.DEBUG)) log.debug("Execution isStreamExec "+isStreamExecution+"  str: "+(exec != null ? exec.toXmlString() : "null"));
    }
}
