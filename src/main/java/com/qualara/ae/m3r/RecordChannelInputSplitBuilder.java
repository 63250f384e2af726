/*
 * Splits one record channel into several input splits by running a small stream whose only
 * component, demux, reads the location's channel and spreads it over mmr.threads output channels.
 * Each channel the stream yields becomes a RecordChannelInputSplit with the location's branch, an
 * input id and a split id counted from 0. The stream executor is terminated after the outputs are
 * enumerated, whether or not that succeeds.
 */
package com.qualara.ae.m3r;

import com.qualara.ae.m3r.input.RecordChannelInputSplit;
import com.qualara.ae.m3r.mapreduce.M3RJob;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.ComponentOutput;
import com.qualara.analyticframework.api.ExecutionContext;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.StreamExecutor;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.mapreduce.input.InputSplit;
import com.qualara.mapreduce.input.InputSplitBuilder;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RecordChannelInputSplitBuilder implements InputSplitBuilder<M3RJob> {

	/**
	 * When true, the demux is given the strategy freshIterators; the no-argument constructor
	 * leaves it false.
	 */
	private boolean useFreshInterators = false;
	
	public RecordChannelInputSplitBuilder() {
	}
	
	public RecordChannelInputSplitBuilder(boolean useFreshInterators) {
		this.useFreshInterators = useFreshInterators;
	}
	
    @Override
    public Collection<InputSplit> getInputSplits(LocInfo loc, final M3RJob job)
            throws IOException, InterruptedException {
        RecordChannelLocInfo locInfo = (RecordChannelLocInfo) loc;
        
        RecordChannel rch = locInfo.getRecordChannel();
        
        // Defaults to 2 when unset, while M3RJobRunner defaults the same key to 4.
        int nThreads = Config.getInt("mmr.threads", 2);
        
        List<Parameter> params = new ArrayList<Parameter>();
        params.add(Parameter.makeIntParam("outputChannels", nThreads));
        
        if(useFreshInterators) {
        	params.add(Parameter.makeStringParam("strategy", "freshIterators"));
        }
        
        // Wires component 0's output to the application output and feeds the location's single
        // channel in as application input 0. Both use id 0, which getItem reads below.
        ExecutionStream stream = new ExecutionStream.Builder()
                .setComponents(new Components(new StreamComponent[]{
                    new StreamComponent.Builder()
                            .setComponentId("demux")
                            .setModuleId("demux")
                            .setId("0")
                            .setParameters(new Parameters(params))
                            .build()
                }))
                .setDataConnections(new DataConnections()
                        .connect("0", "application")
                )
                .setApplicationInputData(new IdMapping("0", AFUtils.toTraversableBuilder(new RecordChannel[]{rch})))
                .build();

        StreamExecutor af = StreamExecutor.newExecutor(stream, new ExecutionContext() {
            
        	@Override
            public String getExecutionId() {
                // Each call builds a new id from the job's execution.id and a fresh GUID, so
                // repeated calls return different ids.
                return job.getJobProperties().get("execution.id")+"_"+StringUtils.generateGUID();
            }

            @Override
            public String resolvePath(String path) {
                // Paths pass through unchanged, and the seed is fixed at 0.
                return path;
            }

            @Override
            public int getContextSeed() {                
                return 0;
            }            
        }, new LocalExecutionConfig());
   
        List<InputSplit> splits = new ArrayList<InputSplit>();
        try {
            Traversable<RecordChannel> it = ((ComponentOutput)af.getOutputs().getItem("0")).getRecordChannels();
            int splitId = 0;
            while (it.hasNext()) {
                RecordChannel ch = (RecordChannel) it.next();
                // A named channel gets the hash of its name as input id, and an unnamed one the
                // channel object's hash. splitId just counts, so three channels get ids 0, 1 and
                // 2.
                int inputId = ch.getName() != null ? ch.getName().hashCode() : ch.hashCode();
                splits.add(
                        new RecordChannelInputSplit(locInfo.getBranch(), inputId, splitId, ch));
                splitId++;
            }
        } finally {
            // Terminating in finally releases the executor even when reading the outputs throws.
            af.terminate();
        }
        return splits;
    }
}
