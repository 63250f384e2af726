/*
 * Builds the map/reduce plan for representative series selection. The map stream chains tse_mapper
 * (id 0) into a scoring component (id 1), then into tse_mapper_rep (id 2), then to the
 * application. The scoring component gets the model container, and each tse mapper gets one shared
 * data object. The reduce stream is a single tse_reducer_rep fed the reduce shared data. The
 * reducer hint is the smaller of the configured reduce capacity and the cluster count.
 */
package com.qualara.ac.tse.mr;

import com.qualara.ac.acbase.ComponentUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.PropertiesParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.tse.settings.TSESettings;
import com.qualara.analyticframework.api.IdMapping;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.commons.AFUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class RepSeriesSelectMRPlan extends TSEPlan {

	private Parameters scoreParams;
	private ACSerializable mapSharedData1;
	private ACSerializable mapSharedData2;
	private ACSerializable redSharedData;
	private ContainerChannel pmmlChannel;
	private Properties properties;
	
	public RepSeriesSelectMRPlan(final MutableParameters parameters, final TSESettings settings, final ACSerializable mapSharedData1, final ACSerializable mapSharedData2, final ACSerializable redSharedData, final ContainerChannel pmmlChannel) {
		super(parameters, settings);
		this.mapSharedData1 = mapSharedData1;
		this.mapSharedData2 = mapSharedData2;
		this.redSharedData = redSharedData;
		this.pmmlChannel = pmmlChannel;
		
		
		// The scoring component gets its own parameters, holding only isOutputInputData set to
		// true, instead of the plan's params given to the tse components.
		this.scoreParams = new MutableParameters(
                Parameter.makeBoolParam("isOutputInputData", true));
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.tse.mr.TSEPlan#getMapStream()
	 */
	@Override
	public ExecutionStream getMapStream() {

		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		
		builder.setComponents(createMapComponents());
		builder.setDataConnections(createMapDataConnections());
		
		// Container id "1" matches the scoring component created in createMapComponents.
		IdMapping<ContainerChannel> contMap = new IdMapping<ContainerChannel>() { {
            mapId("1", RepSeriesSelectMRPlan.this.pmmlChannel);
        } };
		
		IdMapping<TraversableBuilder<RecordChannel>> sharedData 
		 = new IdMapping<TraversableBuilder<RecordChannel>>() { {
            // Shared data ids must match component ids: mapSharedData1 goes to tse_mapper_rep
            // ("2") and mapSharedData2 to tse_mapper ("0").
            mapId("2", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel", RepSeriesSelectMRPlan.this.mapSharedData1)}));
            mapId("0", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel", RepSeriesSelectMRPlan.this.mapSharedData2)}));
        } };
		
		builder.setApplicationInputData(sharedData);
        builder.setApplicationInputContainers(contMap);
		
		return builder.build();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.tse.mr.TSEPlan#getReduceStream()
	 */
	@Override
	public ExecutionStream getReduceStream() {
		ExecutionStream.Builder builder = new ExecutionStream.Builder();
		
		builder.setComponents(createReduceComponents());
		builder.setDataConnections(createReduceDataConnections());
		
		IdMapping<TraversableBuilder<RecordChannel>> sharedData 
		 = new IdMapping<TraversableBuilder<RecordChannel>>() { {
            // Id "0" is the single reduce component, tse_reducer_rep.
            mapId("0", AFUtils.toTraversableBuilder(new RecordChannel[]{ComponentUtils.asRecordChannel("sharedDataChannel", RepSeriesSelectMRPlan.this.redSharedData)}));
        } };
		
		builder.setApplicationInputData(sharedData);
		
		return builder.build();
	}
	
	private Components createMapComponents() {
		// The ids "0", "1" and "2" are the strings that createMapDataConnections and getMapStream
		// refer to.
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(2);
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "tse_mapper", "tse", params));
        final String score_module = "scoring";
        final String score_id = "scoring";
        streamComponentList.add(ComponentUtils.createStreamComponent("1", score_id, score_module, scoreParams, true));
        streamComponentList.add(ComponentUtils.createStreamComponent("2", "tse_mapper_rep", "tse", params));
        
        return new Components(streamComponentList);
	}
	
	private DataConnections createMapDataConnections() {
		
		DataConnections connections = new DataConnections();
		
        // Each connect result is reassigned so that all three links are kept, giving the flow 0 to
        // 1 to 2 to application.
        connections = connections.connect("0", "1");
        connections = connections.connect("1", "2");
        connections = connections.connect("2", "application");
        
		return connections;
	}
	
	private Components createReduceComponents() {
		List<StreamComponent> streamComponentList = new ArrayList<StreamComponent>(1);
        streamComponentList.add(ComponentUtils.createStreamComponent("0", "tse_reducer_rep", "tse", params));
        
        return new Components(streamComponentList);
	}
	
	private DataConnections createReduceDataConnections() {
		
		DataConnections connections = new DataConnections();
		
        connections = connections.connect("0", "application");
        
		return connections;
	}
	
	@Override
	public Integer getNumMappersHint() {
		// Returns null, so no mapper count is suggested.
		return null;
	}
	
	@Override
	public Integer getNumReducersHint() {
		// properties comes from setProperties, which this class overrides to keep its own copy.
		PropertiesParser propParser = new PropertiesParser(properties);
	    Integer reduceCapacity = propParser.getInt("max.reduce.parallel.tasks", null);
	    int numOfClusters = -1;
	    // The cluster count is known only when mapSharedData1 is a RepresentSelectSharedData;
	    // otherwise it stays -1 and no hint is returned.
	    if (mapSharedData1 instanceof RepresentSelectSharedData)
	    {
	      RepresentSelectSharedData data = (RepresentSelectSharedData) mapSharedData1;
	      numOfClusters = (int) data.getClusterResult().getClusterNum();
	    }
	    // For example, a capacity of 20 with 5 clusters gives 5 reducers, and a capacity of 8 with
	    // 30 clusters gives 8. A missing capacity or a non-positive cluster count yields null.
	    if (reduceCapacity != null && numOfClusters > 0) return Math.min(reduceCapacity, numOfClusters);
		return null;
	}
	
	@Override
	public void setProperties(Properties props)
	{
	  this.properties = props;
	}
}
