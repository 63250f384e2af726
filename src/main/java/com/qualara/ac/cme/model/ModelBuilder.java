/*
 * Builds and runs a two-job map-reduce evaluation over one or more clustering models read from
 * PMML containers, then hands the collected statistics to an XML exporter. The constructor loads
 * the models and parses the settings. The caller then calls prepareMRJobs and consumeMRResults for
 * each job in turn. The first job (INTEREVALDSCOMPUTING) must be consumed before the second job
 * (EXTEREVALDSIICOMPUTING) is prepared, because consuming the first result fills the binning
 * encoders that the second job's reducer data carries. getStatXMLExporter reads the settings, the
 * variable list, the collected stats and the cluster label map that these calls build up.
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

import org.apache.log4j.Logger;

public class ModelBuilder {
	
	private final static Logger log = Logger.getLogger(ModelBuilder.class);
	
	private Settings settings;                 //the initial and computed global settings
	
	private VarList varList;
	private List<ClusteringModel> clusterModel = new ArrayList<ClusteringModel>();;
	
	//the binning encoders for the cont vars, which will be used when mapping, reducing
	private BinningEncoder[] contBinningEncoders = null;
	/**
	 * Like contBinningEncoders, this is assigned only when consumeMRResults handles the first
	 * job's result, and stays null until then.
	 */
	private BinningEncoder[] externalContBinningEncoders = null;
	/**
	 * Built by CMEUtils from the first job's per-model reducer results, and null until that result
	 * is consumed.
	 */
	private Map<Integer, Map<Integer,BinningEncoder[]>> clusterContBinningEncoders = null;
	
	//all the output  statistics, just a wrapper for current job1 and job2 results, used to collect and organized for output
	private AllOutputStats outputStats= null;     
	
	//create the map of cluster 
	private Map<Integer,String> clusterId2Name = new HashMap<Integer,String>();
	
	/**
	 * A null iterator loads no models, so the size check below then throws. SettingParser gets the
	 * loaded models, so loading must finish before parsing.
	 */
	public ModelBuilder(Parameters parameters,VarList varList,ContainerIterator iter,ACMessageService msg ){		
		/**1 create Varlist and clustering model */
		this.varList = varList;
		if(null!=iter){
			LoadModelFromPMMLContainer(iter);
		}
		// When an iterator is given, an empty load already throws PMML_PARSE_ERROR inside the
		// loader, so this check fires only when iter is null.
		if(clusterModel.size()==0){
			throw new ACException(Messages.EE_INVALID_CLUSTERING_MODEL);
		}
		
		//create settings, verify the settings
		SettingParser parser = new SettingParser( this.varList, parameters, clusterModel, msg );
		settings = parser.parse();	
	}	
	
	/**
	 * create the mapper and reducer shared data for the job, at the same time some data object is created of one job. 
	 * @param jobType
	 * @param parameters
	 * @return
	 */
	public Tuple2<ACSerializable, ACSerializable> prepareMRJobs(
			MapReduceJob jobType, MutableParameters parameters) {
		
		if(log.isDebugEnabled()){
			log.debug("prepareMRJobs ");
			log.debug(jobType.toString());
		}
		ACSerializable mapState = null, redState = null;			
			
		// The mapper data holds only the model list, so it is built the same way for every job
		// type.
		mapState = new CMEMapperSharedData(this.clusterModel);
	    //For both jobs, the reducer data must be created
	    //add the clusterIndex column in varlist
		int size = this.clusterModel.size();
		// The extra cluster columns are added to varLTemp, which goes only to the reducer data;
		// this.varList keeps its original size for the value indexes below.
		VarList varLTemp = this.varList.clone();
		Variable newModel;
	    for(int i=0;i<size;i++){
	    	newModel = new Variable("$T_Cluster"+i,"$T_Cluster"+i,MeasureLevel.Continuous);//TODO:hard code as continuous?
	    	newModel.setStorage(VariableStorage.Integer);
	    	// The new columns sit right after the existing variables. With 10 variables and 2
	    	// models, $T_Cluster0 gets index 10 and $T_Cluster1 gets index 11.
	    	newModel.setValueIndex(varList.size()+i);
	    	newModel.setRole(VariableRole.Input);
	    	newModel.setEncoder(new ContinuousEncoder());
		    varLTemp.addVar(newModel);
		}
		//add every clusters label
	    addClusterIdNameMap( this.clusterModel);
	    

	    // Any other job type leaves redState null in the returned tuple.
	    switch (jobType) {
		    	case INTEREVALDSCOMPUTING:		 
		    		redState = new CMEReducerSharedData(varLTemp, this.clusterModel, settings, null, null, null);		    	
		    		break;
		    	case EXTEREVALDSIICOMPUTING:		  
		    		// These encoders are null unless the first job's result has already gone
		    		// through consumeMRResults.
		    		redState = new CMEReducerSharedData(varLTemp, this.clusterModel, settings, contBinningEncoders, externalContBinningEncoders, clusterContBinningEncoders);		    		   		 
		    		break;			 
		    	default:
		    		break;
	    }
	    // CMEParamFilter rejects the parameter named jobName, so this value steers the job but is
	    // left out of parameter output.
	    parameters.setParameter(Parameter.makeStringParam("jobName", jobType.toString()));
	    return new Tuple2<ACSerializable,ACSerializable>(mapState,redState); 
	}
	
	/**
	 * collect the result of each job, at the same time consume some parts of one job result
	 * @param jobType
	 * @param result
	 */
	public void consumeMRResults(MapReduceJob jobType, ACSerializable result) {
		if(log.isDebugEnabled()){
			log.debug("consumeMRResults ");
		}
	    // Created lazily on the first result, so getStatXMLExporter passes null stats if no result
	    // has been consumed yet.
	    if( outputStats==null ) {
	    	outputStats= new AllOutputStats( this.varList,  this.settings);
	    }
	    
		switch (jobType) {
		    case INTEREVALDSCOMPUTING:
		    	InterEvalDSReducerResult allResult = (InterEvalDSReducerResult) result;
		    	// Continuous and external continuous bins, plus the per-model bins, become
		    	// encoders that prepareMRJobs later passes to the second job's reducer.
		    	contBinningEncoders = CMEUtils.createContBinningEncoders(allResult.getContBins());
		    	externalContBinningEncoders = CMEUtils.createContBinningEncoders(allResult.getExtContBins());
		    	clusterContBinningEncoders = CMEUtils.createClusterContBinningEncoders(allResult.getRedResult());
		        outputStats.collectOutputJob1(allResult);		        		  		    	
		    	break;
		    case EXTEREVALDSIICOMPUTING:
		        ExterEvalDSIIReducerResult exterResult = (ExterEvalDSIIReducerResult) result;   		      
		        outputStats.collectOutputJob2(exterResult);
		    	break; 		    
		    default:
		    	break;
		}			
	}  
	
	public XMLExporter getStatXMLExporter(Parameters params, DataModel dataModel) {  
		XMLExporter exporter = new StatXMLExporter(params, settings, dataModel, varList, outputStats,clusterId2Name);			
		return exporter;
	}		  
	
	/**
	 * Each container is opened and only read when it holds exactly one entry. That entry is parsed
	 * into a score model and appended to clusterModel.
	 */
	private void LoadModelFromPMMLContainer(ContainerIterator iter) {
		while (iter.hasNext()) {
			ReadableContainer rc = (ReadableContainer) iter.next();
			rc.open();
			Set<String> keys = rc.getEntriesSet();
			if (keys.size() == 1) {
				String key = keys.iterator().next();
				ContainerReadEntry entry = rc.getEntry(key);
				InputStream inputStream = entry.getData();

				ScoreModel model = null;
				try {
					model = ModelFactory.createModel(inputStream, new ScoreSettings());
				} catch (Exception e) {
					// A parse failure skips this container and moves on to the next one.
					continue;
				}
				if (null != model) {
					// The ClusteringModel test comes first, so any other model type fails here
					// before the anomaly-detection test. Anomaly detection models pass the first
					// test and are then rejected.
					if (!(model instanceof ClusteringModel)) {
						throw new ACException(Messages.EE_UNSOPPORT_NONCLUSTERING_MODEL);
					}
					if (model instanceof AnomalyDetectionModel) {
						throw new ACException(Messages.EE_UNSUPPORT_AD_MODEL);
					}
					clusterModel.add((ClusteringModel)model);
				}
			}
			// Containers with zero or several entries are closed here without being read.
			IOUtils.close(rc);
		}

		if (clusterModel.isEmpty()) {
			throw new ACException(ACMessages.PMML_PARSE_ERROR);
		}
	}

	public Settings getSettings() {
		return settings;
	}

	/**
	 * This replaces the list used by later prepareMRJobs calls. The settings parsed in the
	 * constructor are not rebuilt.
	 */
	public void setClusterModel(List<ClusteringModel> clusterModel) {
		this.clusterModel = clusterModel;
	}

	private void addClusterIdNameMap( List<ClusteringModel> clusterModel) {
		for( int i = 0; i<clusterModel.size(); i++ ) {
			ClusteringModel model = clusterModel.get(i);
			if( null == model ) {
				continue;
			}
			String[] clusterLabels = model.getClusterLabels();
			if( null == clusterLabels ) {
				continue;
			}
			for( int j = 0; j<clusterLabels.length; j++ ) {
				// Keys are label positions within one model. A later model's label at the same
				// position overwrites an earlier one: if model 0 has labels A,B and model 1 has C,
				// the map ends as 0→C, 1→B.
				this.clusterId2Name.put(j, clusterLabels[j]);//TODO:not add 1 to index
			}
		}
	}
}
