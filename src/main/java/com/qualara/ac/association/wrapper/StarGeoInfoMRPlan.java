/*
 * Builds a map-reduce plan that ships a selection of the model's top-ranked rules to the mappers.
 * The constructor asks the model for its top rules, stores them in a GeoInfoMapperState, and
 * getMapperSharedData serializes that state onto the mapSharedDataChannel for the star mapper
 * component. The map and reduce streams each hold one star component that is wired to the
 * application data and given the same parameters, and a single reducer is hinted.
 */
package com.qualara.ac.association.wrapper;

import com.qualara.ac.acbase.mr.ACMapReduceUtils;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.mapreduce.GeoInfoMapperState;
import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.analyticframework.api.ComponentId;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ContainerConnections;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.JobDimension;
import com.qualara.analyticframework.directorapi.plans.mixins.MapperSharedData;
import com.qualara.utilities.functional.Tuple2;

import java.io.InputStream;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StarGeoInfoMRPlan implements DataParallelPlan, MapperSharedData, JobDimension {
	
	private static final Logger log = LogManager.getLogger(StarGeoInfoMRPlan.class);
	
	private Parameters parameters = null;
	
	private GeoInfoMapperState mapState = null;
		
	
	/*
	 * Constructor
	 */
	public StarGeoInfoMRPlan(Parameters parameters, AssociationAlgorithmSettings settings, BaseModel model){
		
		this.parameters = parameters;
		// getTopRules takes up to nTop rules from each of five OutputStats lists (support,
		// antecedent support, confidence, lift and Depl) without removing repeats, so with nTop 10
		// the list holds up to 50 entries and a rule ranked high on two measures appears twice. It
		// calls getRules first if the model has not yet produced rules.
		int nTop = settings.getMaxNRules4Map();
		List<AssociationRule> topRules = model.getTopRules(nTop);
		GeoInfoMapperState mapState = new GeoInfoMapperState();
		mapState.setRules(topRules);
		setMappperState(mapState);
	}
	
	@Override
	public ExecutionStream getMapStream() {
		log.debug("[star stargeomrplan] getMapStream()");
		return new ExecutionStream(){
			{						
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_MAPPER;
						moduleId = StarConstants.MODULEID;
						parameters= StarGeoInfoMRPlan.this.parameters;
					}
				});
				// Connects component 0 to the application data, the same wiring FPGrowthMRPlan
				// uses.
				dataConnections = new DataConnections().connect("0","application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	/**
	 * Unlike FPGrowthMRPlan, this never returns null, so a reduce stream is always supplied.
	 */
	@Override
	public ExecutionStream getReduceStream() {
		log.debug("[star stargeomrplan] getReduceStream()");
		return new ExecutionStream(){
			{						
				components = new Components(new StreamComponent(){
					{
						id = "0";
						componentId = StarConstants.COMPONENTID_REDUCER;
						moduleId = StarConstants.MODULEID;
						parameters= StarGeoInfoMRPlan.this.parameters;
					}
				});
				dataConnections = new DataConnections().connect("0","application");
				containerConnections = new ContainerConnections();
			}
		};
	}
	
	//----------------------------------------------
	//Helper methods
	//----------------------------------------------
	
	/**
	 * return the shared data Tuple2
	 */
	@Override
	public Tuple2<String, InputStream> getMapperSharedData() {
		// mapState is set in the constructor, so the shared data carries the rule list chosen
		// there unless setMappperState replaces it.
		return ACMapReduceUtils.generateSharedData("mapSharedDataChannel", mapState);
	}
	
	
	/**
	 * return ID of the component target for the shared data
	 */
	@Override
	public ComponentId getMapperTargetComponent() {

		// Names the star mapper as the receiver of the shared rules, matching the component id in
		// getMapStream.
		return new ComponentId() {
			@Override
			public String getModuleId() {
				return StarConstants.MODULEID;
			}
			@Override
			public String getComponentId() {
				return StarConstants.COMPONENTID_MAPPER;
			}
		};
		
	}
	
	/**
	 * return value to hint job dimension
	 */
	public Integer getNumMappersHint() {
		return null;
	}
	
	
	/**
	 * return value to hint job dimension
	 */
	public Integer getNumReducersHint() {
		// Asks for exactly one reducer, while the mapper count is left unhinted by returning null.
		return 1;
	}
	
	
	//-------------------------
	//setter and getter
	//-------------------------
	
	public void setMappperState(GeoInfoMapperState mapState) {
		this.mapState = mapState;
	}
	
	
}
