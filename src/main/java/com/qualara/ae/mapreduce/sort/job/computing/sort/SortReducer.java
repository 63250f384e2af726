/*
 * Final reduce step of the sort: either drains the shuffled records through a data channel named
 * out, built with the reducer input data model, or, when execution.xml.reducer is set, runs the
 * inherited reduce with an execution stream read from that file. init decides the mode and loads
 * the data model and stream, which the getters return. Any init failure is logged, reported to the
 * job context and wrapped in IllegalStateException.
 */
package com.qualara.ae.mapreduce.sort.job.computing.sort;

import com.qualara.ae.mapreduce.common.MapReduceHelpers;
import com.qualara.ae.mapreduce.common.PollReducerBase;
import com.qualara.ae.mapreduce.common.io.PropertyUtils;
import com.qualara.ae.mapreduce.common.sort.DualSortableBinRecord;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.datamodel.DataModel;
import com.qualara.mapreduce.Binary;
import com.qualara.mapreduce.binaries.BinRecord;
import com.qualara.mapreduce.task.Emitter;
import com.qualara.mapreduce.task.TaskContext;
import com.qualara.utilities.functional.Tuple2;

import java.util.Iterator;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SortReducer extends PollReducerBase<DualSortableBinRecord, BinRecord> {

    private static final Logger log = LogManager.getLogger(SortReducer.class);

    private boolean isStreamExecution = false;
    private ExecutionStream stream;
    private DataModel inputDM;

    @Override
    public void init(TaskContext context) {
        try {
            super.init(context);
            // -- reducer stream
            long jobStartedTimestamp = Long.valueOf(jobProperties.get("jobstarter.timestamp", "0"));
            // The timestamp defaults to 0, which skips the timing log; a non-numeric value throws
            // and ends up wrapped by the catch.
            if (jobStartedTimestamp > 0 && log.isEnabled(Level.DEBUG))
                log.debug("Reducer init after " + (System.currentTimeMillis() - jobStartedTimestamp) +
                    " ms job started - (assuming clocks synchronized)");
            final String strStreamPath = jobProperties.get("execution.xml.reducer");
            inputDM = PropertyUtils.readFileDataModel(jobProperties, "input.data.model.reducer", fs);
            // Stream mode depends only on whether the property exists, not on its content.
            isStreamExecution = (strStreamPath != null);
            if (log.isEnabled(Level.DEBUG))
                log.debug("Sort Reducer Execution stream path: " + strStreamPath);
            if (isStreamExecution) {
                stream = PropertyUtils.readFileExecutionStream(jobProperties, "execution.xml.reducer", fs);
                // The anonymous subclass's initializer sets applicationInputContainers on the copy
                // to this reducer's "Reduce" containers after the copy constructor runs.
                stream = new ExecutionStream(stream) {
                    {
                        applicationInputContainers = SortReducer.this.makeApplicationInputContainers("Reduce");
                    }
                };
            }
            MapReduceHelpers.initEngine(context);
        } catch (Exception ex) {
            if (log.isEnabled(Level.ERROR))
                log.error("ERROR", ex);
            if (jobContext != null)
                jobContext.notifyMessage("Sort reduce init ", ex);
            throw new IllegalStateException(ex);
        }
    }

    protected ExecutionStream getStream() {
        return stream;
    }

    @Override
    public void reduce(Iterator<Tuple2<DualSortableBinRecord, BinRecord>> input, Emitter<Binary, Binary> output) {
        if (outputEmitter == null)
            outputEmitter = output;
        if (!isStreamExecution) {
            // In this branch stream was never assigned, so isMultiPass receives null.
            drainChannel(makeDataChannel(input, inputDM, "out", isMultiPass(stream)));
        } else
            super.reduce(input, output);
    }

    protected DataModel getInputDataModel() {
        return inputDM;
    }
}
