/*
 * Loads clustering models from PMML containers, parses the run settings against them, and then
 * drives two map-reduce jobs before building the statistics exporter. The constructor must finish
 * loading before settings are parsed, because the parser receives the model list. For each job,
 * prepareMRJobs builds the mapper and reducer shared state and consumeMRResults folds that job's
 * reducer output into shared fields. The INTEREVALDSCOMPUTING results create the binning encoders
 * that the EXTEREVALDSIICOMPUTING reducer state carries, so that job must be prepared after the
 * first job's results are consumed. getStatXMLExporter reads the accumulated outputStats and the
 * cluster id-to-name map.
 */
package com.qualara.ac.cme.model;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.ContinuousEncoder;
import com.qualara.ac.acpmml.model.ScoreModel;
import com.qualara.ac.acpmml.model.cluster.AnomalyDetectionModel;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.acpmml.settings.ScoreSettings;
import com.qualara.ac.acpmml.util.ModelFactory;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.cme.base.CMEUtils;
import com.qualara.ac.cme.base.MapReduceJob;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.ac.cme.mapreduce.CMEMapperSharedData;
import com.qualara.ac.cme.mapreduce.CMEReducerSharedData;
import com.qualara.ac.cme.mapreduce.ExterEvalDSIIReducerResult;
import com.qualara.ac.cme.mapreduce.InterEvalDSReducerResult;
import com.qualara.ac.cme.output.AllOutputStats;
import com.qualara.ac.cme.output.StatXMLExporter;
import com.qualara.ac.cme.settings.SettingParser;
import com.qualara.ac.cme.settings.Settings;
import com.qualara.analyticframework.api.container.ContainerReadEntry;
import com.qualara.analyticframework.api.container.ReadableContainer;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.io.IOUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class  ModelBuilder {
	private static final Logger log = LogManager.getLogger(ModelBuilder.class);

    private Settings settings;
    private VarList varList;
    private List<ClusteringModel> clusterModel = new ArrayList<>();
    /**
     * These three encoder fields stay null until consumeMRResults handles INTEREVALDSCOMPUTING;
     * preparing the second job earlier passes nulls to its reducer state.
     */
    private BinningEncoder[] contBinningEncoders = null;
    private BinningEncoder[] externalContBinningEncoders = null;
    private Map<Integer, Map<Integer, BinningEncoder[]>> clusterContBinningEncoders = null;
    private AllOutputStats outputStats = null;		// stats results

    /**
     * Filled by addClusterIdNameMap during prepareMRJobs and handed to the exporter.
     */
    private Map<Integer, String> clusterId2Name = new HashMap<>();	// clusterId-> cluster name
    /**
     * Constructor for model builder
     * @param parameters argument parameters
     * @param varList var list
     * @param iter container iterator
     * @param msg message service
     */
    public ModelBuilder(Parameters parameters, VarList varList, ContainerIterator iter, ACMessageService msg) {
        // parse arguments and check
        this.varList = varList;
        // With a null iterator no models are loaded, so the size check below throws.
        if (null != iter) {
            LoadModelFromPMMLContainer(iter);
        }
        // The loader already throws on an empty list, so this check only matters for a null
        // iterator.
        if (clusterModel.size() == 0)
            throw new ACException(Messages.EE_INVALID_CLUSTERING_MODEL);

        // Parsing needs the loaded models, so it must follow loading.
        SettingParser parser = new SettingParser(this.varList, parameters, clusterModel, msg);
        this.settings = parser.parse();
    }
    /**
     * This method is used to prepare map-reduce jobs
     * @param jobType current job type
     * @param parameters Parameters
     * @return	Map-reduce job shared information
     */
    public Tuple2<ACSerializable, ACSerializable> prepareMRJobs(MapReduceJob jobType, MutableParameters parameters) {
    	if (log.isDebugEnabled()) {
    		log.debug("prepareMRJobs ");
    		log.debug(jobType.toString());
    	} 	
    	ACSerializable mapState = null;
        ACSerializable redState = null; 
        
        
        // The mapper state is built the same way for every job type.
        mapState = new CMEMapperSharedData(clusterModel);    		
    	int size = clusterModel.size();
		// The extra cluster variables are added to this working list, and the varList field is
		// left unchanged.
		VarList varLTemp = varList.clone();
	      for (int i = 0; i < size; i++) {
	      	// One integer-stored continuous input variable per model, placed after the existing
	      	// variables: with 5 variables and 2 models, $T_Cluster0 gets value index 5 and
	      	// $T_Cluster1 gets 6.
	      	Variable newModel = new Variable("$T_Cluster" + i, "$T_Cluster" + i, MeasureLevel.Continuous);
	          newModel.setStorage(VariableStorage.Integer);
	          newModel.setValueIndex(varList.size()+i);
	          newModel.setRole(VariableRole.Input);
	          newModel.setEncoder(new ContinuousEncoder());
	          
	          varLTemp.addVar(newModel);
	      } 
	      // Rebuilt on every call; put overwrites existing keys, so repeated calls leave the same
	      // map.
	      addClusterIdNameMap(clusterModel);
		switch(jobType) {
		case INTEREVALDSCOMPUTING:
			// The first job runs before any bins exist, so the encoder arguments are null.
			redState = new CMEReducerSharedData(varLTemp, clusterModel, settings, null, null, null);
			break;
		case EXTEREVALDSIICOMPUTING:
			// Passes the encoders produced when consumeMRResults handled the first job.
			redState = new CMEReducerSharedData(varLTemp, clusterModel, settings, contBinningEncoders, externalContBinningEncoders, clusterContBinningEncoders);
			break;
		// Any other job type gets a null reducer state.
		default:				
			break;  
		}
		// Records the job name in the caller's mutable parameters.
		parameters.setParameter(Parameter.makeStringParam("jobName", jobType.toString()));
	      
        return new Tuple2<>(mapState, redState);
    }
    /**
     * This method is used to consume the reduce outputs
     * @param jobType current job type
     * @param redOut reducer output results
     */
    public void consumeMRResults(MapReduceJob jobType, ACSerializable redOut) {
    	if (log.isDebugEnabled()){
    		log.debug("consumeMRResults ");
    	}   
    	// Created once and reused, so both jobs' results accumulate in the same object.
    	if(outputStats == null) {
			outputStats = new AllOutputStats(varList, settings);
		}        		
		
		switch (jobType) {
		case INTEREVALDSCOMPUTING:
			// The cast assumes redOut matches the job type; a mismatched result throws
			// ClassCastException.
			InterEvalDSReducerResult allResult =  (InterEvalDSReducerResult)redOut;
			// create binning encoders
			contBinningEncoders = CMEUtils.createContBinningEncoders(allResult.getContBins());
			// Continuous bins, external continuous bins and per-cluster bins each become encoders
			// for the second job.
			externalContBinningEncoders = CMEUtils.createContBinningEncoders(allResult.getExtContBins());
			clusterContBinningEncoders = CMEUtils.createClusterContBinningEncoders(allResult.getRedResult());	
			// collect data summary information
			outputStats.collectOutputJob1(allResult);
			break;
		case EXTEREVALDSIICOMPUTING:
			ExterEvalDSIIReducerResult allResult2 =  (ExterEvalDSIIReducerResult)redOut;
			outputStats.collectOutputJob2(allResult2);			
			break;
		default:				
			break;
		} 
    }
    
    /**
     * outputStats is still null if no reducer results were consumed.
     */
    public XMLExporter getStatXMLExporter(Parameters parameters, DataModel dataModel) {      	
    	return new StatXMLExporter(parameters, settings, dataModel, varList, outputStats, clusterId2Name);
    }

    /**
     * load models from pmml container
     * @param iter container iterator
     */
    private void LoadModelFromPMMLContainer(ContainerIterator iter){
        // Every container is opened and then closed, whether or not it yields a model.
        while (iter.hasNext()) {
            ReadableContainer container = (ReadableContainer) iter.next();
            container.open();
            Set<String> keys = container.getEntriesSet();
            // single pmml document (no segments)
            if (keys.size() == 1) {
                String key = keys.iterator().next();
                ContainerReadEntry entry = container.getEntry(key);
                InputStream inputStream = entry.getData();
                ScoreModel model = null;
                
                try {
                	// Any parse failure marks the entry as non-PMML; the container is closed and
                	// the loop moves on.
                	model = ModelFactory.createModel(inputStream, new ScoreSettings());                    
                } catch (Exception e) {
                //exception parsing pmml, this content isn't PMML
                	IOUtils.close(container);
                	continue;
                }
                if (null != model) {
                    if (model instanceof ClusteringModel) {
                    	// Anomaly-detection models are also ClusteringModel instances, so they are
                    	// checked here and rejected with their own message before being added.
                    	if (model instanceof AnomalyDetectionModel) {throw new ACException(Messages.EE_UNSUPPORT_AD_MODEL);} //throw a specific exception for anomaly detection models
                        // clustering model with one segment
                    	clusterModel.add((ClusteringModel)model);
                    } else {
                        // Any non-clustering model aborts the whole load rather than being
                        // skipped.
                        throw new ACException(Messages.EE_UNSOPPORT_NONCLUSTERING_MODEL);
                    }
                }
            }
            IOUtils.close(container);
        }
        // Reached when no container held a parsable clustering model, including when every entry
        // failed to parse.
        if(clusterModel.isEmpty()) {
    	   throw new ACException(ACMessages.PMML_PARSE_ERROR);
        }       
    }

	public Settings getSettings() {
		return settings;
	}
	/**
	 * Replaces the list used by later prepareMRJobs calls and by the id-to-name map.
	 */
	public void setClusterModel(List<ClusteringModel> clusterModel) {
		this.clusterModel = clusterModel;
	}
	
	/**
	 * add the reference cluster ID->name map
	 * @param clusterModelList list of clustering models
	 */
	private void addClusterIdNameMap(List<ClusteringModel> clusterModelList) {
		for (int i = 0; i < clusterModelList.size(); i++) {
			ClusteringModel clusModel = clusterModelList.get(i);
			// Null models and models without labels add nothing to the map.
			if (null == clusModel) continue;
			String[] clusterLabels = clusModel.getClusterLabels();
			if (null == clusterLabels) continue;
			// Keys are label positions only, so labels ["A","B"] give 0→A and 1→B, and a later
			// model's labels overwrite earlier ones at the same position.
			for (int j = 0; j < clusterLabels.length; j++) {
				clusterId2Name.put(j, clusterLabels[j]);
			}
		}
	}
}
