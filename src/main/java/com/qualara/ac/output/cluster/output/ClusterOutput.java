/*
 * Drives the cluster report. Extract takes the settings and data model out of the shared parameter
 * map and lets CreateOutputContainer2 fill outputContainer2 from the settings. It then hands the
 * same map to every extractor held there. The section fields change only through their setters,
 * while the template path and resource loader returned here tell the base class where this
 * report's templates and resources live.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.helper.ClusterResourceLoader;
import com.qualara.ac.output.cluster.settings.ClusterOutputSettings;
import com.qualara.ac.outputdeprecated.aobase.OutputDataObject;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.DataModel;
import com.qualara.ac.outputdeprecated.common.Extractor2;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ResourceLoaderBase;

import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ClusterOutput extends OutputDataObject {
	
	protected static final Logger log = Logger.getLogger(ClusterOutput.class);
	
	/**
	 * Static, so it is shared by every instance; Template_Path() returns it.
	 */
	private static String Template_Path = "com/qualara/ac/output/cluster/vm/";
	
	private DataModel dataModel;
	
	private ModelSpecifications modelSpecifications;
	private RecordsSummary recordsSummary;
	private FieldTransformations fieldTransformations;
	private ExcludedInputs excludedInputs;
	private ModelQuality modelQuality;
	private FeatureImportance featureImportance;
	private OutlierClusters outlierClusters;
	private ClusterProfilesUsingAcrossClusterFeatureImportance clusterProfilesUsingAcrossClusterFeatureImportance;
	private ClusterProfilesUsingWithinClusterFeatureImportance clusterProfilesUsingWithinClusterFeatureImportance;
	private ClusterDistances clusterDistances;
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.outputdeprecated.common.Extractor2#Extract(java.util.Map)
	 */
	public void Extract(Map<ParametersType, Object> parameters) {
		
		ClusterOutputSettings settings = (ClusterOutputSettings)parameters.get(ParametersType.SETTINGS);
		
		dataModel = (DataModel)parameters.get(ParametersType.DATAMODEL);
		
		// Must run before the loop, which iterates over the extractors this call leaves in
		// outputContainer2.
		CreateOutputContainer2(settings);
		
		// Every extractor receives the identical map, so all of them read the same settings and
		// data model. An exception thrown by one of them propagates out of this loop and skips the
		// remaining extractors.
		for (Extractor2 extract : outputContainer2.values()) {
			if(log.isDebugEnabled())
			{
				log.debug("extract: " + extract.getClass().getSimpleName());
			}
			extract.Extract(parameters);
		}
	}
	
	protected String Template_Path() {
		
		return Template_Path;
	}
	
	/**
	 * Creates a new loader on every call.
	 */
	protected ResourceLoaderBase getResourceLoader() {
		
		return new ClusterResourceLoader();
	}
	
	/**
	 * Needs Extract to have stored the data model first; before that it throws
	 * NullPointerException.
	 */
	public String getDataModel() {
		
		return dataModel.generateDataModel();
	}

	public String getSummaryInsightId() {
		
		// Always returns null, so this report supplies no summary insight id.
		return null;
		
	}
	/**
	 * Each setter stores the section object as given and replaces any earlier one.
	 */
	public void setModelSpecifications(ModelSpecifications modelSpecifications) {
		this.modelSpecifications = modelSpecifications;
	}

	public void setRecordsSummary(RecordsSummary recordsSummary) {
		this.recordsSummary = recordsSummary;
	}

	public void setFieldTransformations(FieldTransformations fieldTransformations) {
		this.fieldTransformations = fieldTransformations;
	}

	public void setExcludedInputs(ExcludedInputs excludedInputs) {
		this.excludedInputs = excludedInputs;
	}

	public void setModelQuality(ModelQuality modelQuality) {
		this.modelQuality = modelQuality;
	}

	public void setFeatureImportance(FeatureImportance featureImportance) {
		this.featureImportance = featureImportance;
	}

	public void setOutlierClusters(OutlierClusters outlierClusters) {
		this.outlierClusters = outlierClusters;
	}

	public void setClusterProfilesUsingAcrossClusterFeatureImportance(ClusterProfilesUsingAcrossClusterFeatureImportance clusterProfilesUsingAcrossClusterFeatureImportance) {
		this.clusterProfilesUsingAcrossClusterFeatureImportance = clusterProfilesUsingAcrossClusterFeatureImportance;
	}

	public void setClusterProfilesUsingWithinClusterFeatureImportance(ClusterProfilesUsingWithinClusterFeatureImportance clusterProfilesUsingWithinClusterFeatureImportance) {
		this.clusterProfilesUsingWithinClusterFeatureImportance = clusterProfilesUsingWithinClusterFeatureImportance;
	}

	public void setClusterDistances(ClusterDistances clusterDistances) {
		this.clusterDistances = clusterDistances;
	}
}
