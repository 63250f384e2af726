package com.qualara.ae.mapreduce.union;

import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollMapperBase;
import com.qualara.ae.mapreduce.common.input.rec.RecordKeyWritable;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.security.UserScope;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.BranchAwareTask;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mapper of the union job: runs the stream of its branch (MAPPER_EXECUTION_XML_branch, when the
 * branch has one) over the branch's records and writes what it gives under the union's data
 * model. The branches' models have the same fields by position (the union function checks it), so
 * the records are written as they are.
 */
public class UnionMapper extends PollMapperBase<RecordKeyWritable, BinRecord> implements BranchAwareTask {
    private static final Logger log = LogManager.getLogger(UnionMapper.class);
    private ExecutionStream exec;
    private DataModel unionDM;

    /**
     * If the engine, file system or union data model cannot be set up, onError is called and the
     * task fails with IllegalStateException.
     */
    @Override
    public void init(TaskContext context) {
        try {
            super.init(context);
            MapReduceHelpers.initEngine(context);
            // Opened for the user of the current UserScope. setBranchName reads through fs, so
            // init must run first.
            fs = ServiceRegistrar.get().getService(FileSystemProvider.class).getInstance(UserScope.get().getValue());
            unionDM = PropertyUtils.readFileDataModel(jobProperties, "union.output.dm", fs);
        } catch (Exception e) {
            onError(e);
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void drainChannel(final RecordChannel channel) {
        // The records pass through unchanged; only the channel's model is swapped for the union's,
        // so every branch writes under one model.
        super.drainChannel(new RecordChannel() {
            public String getName() { return channel.getName(); }
            public RecordIterator getRecordIterator() { return channel.getRecordIterator(); }
            public DataModel getDataModel() { return unionDM; }
        });
    }

    protected ExecutionStream getStream() { return exec; }

    /**
     * Must run before map: it sets the input data model and the stream of the branch.
     */
    public void setBranchName(String branchName) {
        inputDM = PropertyUtils.readFileDataModel(jobProperties, "input.mapper.branch.dm." + branchName, fs);
        executionId = jobProperties.get("execution.id");
        if (jobProperties.get("MAPPER_EXECUTION_XML_" + branchName) != null) {
            exec = PropertyUtils.readFileExecutionStream(jobProperties, "MAPPER_EXECUTION_XML_" + branchName, fs);
            final String containers = "Map" + branchName;
            // The input containers are named "Map" plus the branch name, as the shell registered
            // them.
            exec = new ExecutionStream(exec) {{ applicationInputContainers = makeApplicationInputContainers(containers); }};
            // A stream with no components is dropped, so getStream gives null, the same as for a
            // branch without a stream.
            if (exec.getComponents().getSize() == 0) {
                exec = null;
            }
        }
        if (log.isEnabled(Level.DEBUG)) log.debug("Union branch " + branchName + " stream: " + (exec != null ? exec.toXmlString() : "none"));
    }
}
