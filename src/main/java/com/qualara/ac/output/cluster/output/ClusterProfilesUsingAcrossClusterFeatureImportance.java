/*
 * Turns per-cluster profiles into across-cluster views for templates. Extract builds a
 * ClusterModelHelper over the PMML, the statistics XML, optional transformation data and the
 * cluster fields, then keeps the across-cluster profile the helper generates. The accessors
 * flatten per-cluster categorical counts, shares, continuous centers and standard deviations into
 * single lists ordered by that profile's cluster names. Matching index lists let a template tell
 * which cluster and category each entry belongs to. Overall continuous statistics come from the
 * helper's field information, and a missing element there marks the extraction as failed instead
 * of throwing.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.AcrossClusterForVM;
import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.WithinClusterValue;
import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.xmldata.pmml.dictionary.Value;
import com.qualara.ac.output.xmldata.statxml.common.Coordinates;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.data.field.OutputField;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.data.vm.StringDataText;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ClusterProfilesUsingAcrossClusterFeatureImportance extends ClusterExtractorBase {
	
	protected static final Logger log = Logger.getLogger(ClusterProfilesUsingAcrossClusterFeatureImportance.class);
	
	private AcrossClusterForVM clusterProfile;
	private ClusterFields clusterFields;
	private Map<String, WithinClusterValue> withinClusterProfiles;
	private ClusterModelHelper clusterModelHelper;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		
		super.Extract(parameters);
		
		try {
			clusterFields = (ClusterFields)parameters.get(ParametersType.CLUSTERFIELDS);
			TransformationDictionaryInfo trans = null;
			// Transformation data is optional. When the map has none, trans stays null and the
			// helper is built with null.
			if(parameters.get(ParametersType.TRANSFORMATION)!= null){
				trans = (TransformationDictionaryInfo)parameters.get(ParametersType.TRANSFORMATION); 
			
			}			
			// A missing profile entry throws here, and the catch below reports it as a bad XML
			// file.
			withinClusterProfiles = ((WithinClusterProfile)parameters.get(ParametersType.CLUSTERPROFILES)).getClusterValueMap();
			
			
			clusterModelHelper = new ClusterModelHelper(pmml, statXML, trans, clusterFields);
			
			clusterProfile = clusterModelHelper.generateAcrossClusterProfile(withinClusterProfiles);
			
		} catch (NullPointerException nullError) {
		
			StatusReset_Extract_Failed(nullError.getLocalizedMessage(), OutputMessages.Bad_XML_File);
		}
		
	}
	
	public AcrossClusterForVM getClusterProfiles() {
		
		return clusterProfile;
	}

	/**
	 * @return the clusterFields
	 */
	public ClusterFields getClusterFields() {
		return clusterFields;
	}
	
	/**
	 * Produces one entry per listed value of the field, each tagged with the field's name.
	 */
	public List<StringDataText> toStringDataText(OutputField field) {
		
		List<StringDataText> ret = new ArrayList<StringDataText>();
		
		List<Value> values = field.getValueList();
		
		for(Value value : values){
			
			ret.add(new StringDataText(value.getValue(), field.getName()));
		}
		
		return ret;
	}
	
	/**
	 * Gives the cluster index for each cell of a cluster-by-value grid that is flattened cluster
	 * by cluster. With 2 clusters and 3 values it returns 0,0,0,1,1,1, while
	 * getCategoricalIndexList returns 0,1,2,0,1,2 for the same field.
	 */
	public List<Integer> getClusterIndexList(OutputField field){
		
		List<Integer> ret = new ArrayList<Integer>();
		
		for(int i =0; i < clusterProfile.getClusterNames().size(); i++){
			
			for(int j=0; j < field.getValueList().size(); j++){
				
				ret.add(i);
			}
		}
		
		return ret;
	}
	
	/**
	 * Gives the value index for each cell of the same flattened grid, restarting at 0 for every
	 * cluster.
	 */
	public List<Integer> getCategoricalIndexList(OutputField field){
		
		List<Integer> ret = new ArrayList<Integer>();
		
		for(int i =0; i < clusterProfile.getClusterNames().size(); i++){
			
			for(int j=0; j < field.getValueList().size(); j++){
				
				ret.add(j);
			}
		}
		
		return ret;
	}
	
	/**
	 * Concatenates each cluster's count list for the field in cluster-name order, the same outer
	 * order the index lists use. A name absent from the profile map makes the lookup null and the
	 * call throws.
	 */
	public List<Double> getCountList(int fieldIndex) {
		List<Double> ret = new ArrayList<Double>();
		
		for(String key :clusterProfile.getClusterNames()){
			
			ret.addAll((Collection)withinClusterProfiles.get(key).getCategoricalCenterCounts().get(fieldIndex));
		}
		
		return ret;
	}
	
	public List<Double> getCountPercentList(int fieldIndex){
		
		List<Double> ret = new ArrayList<Double>();
		
		for(String key :clusterProfile.getClusterNames()){
			
			// Shares are computed within each cluster, so each cluster's block sums to 1; counts 2
			// and 6 give 0.25 and 0.75. A block whose counts total zero produces NaN entries.
			List<Double> temp = (List<Double>)withinClusterProfiles.get(key).getCategoricalCenterCounts().get(fieldIndex);
			
			Double totalCount = 0d;
			
			for(Double value : temp){
				
				totalCount += value;
			}

			for(Double value : temp){
				
				ret.add(value / totalCount);
			}
		}
		
		return ret;
	}
	
	public List<Double> getContinuousCenters(int fieldIndex) {
		
		List<Double> ret = new ArrayList<Double>();
		
		for(String key :clusterProfile.getClusterNames()){
			
			ret.add(withinClusterProfiles.get(key).getContinuousCenters().get(fieldIndex));
		}
		
		return ret;
	}
	
	public List<Double> getContinuousStd(int fieldIndex){
		
		List<Double> ret = new ArrayList<Double>();
		
		for(String key :clusterProfile.getClusterNames()){
			
			// The standard deviation is the square root of the field's variance entry; a negative
			// entry gives NaN.
			ret.add(Math.sqrt((Double)withinClusterProfiles.get(key).getContinousCovariances().get(fieldIndex)));
		}
		
		return ret;
	}
	
	public Double getContinuousOverAllCenters(int fieldIndex){
		
		return getContinuousOverValue(fieldIndex, StatisticName.mean);
	}
	
	/**
	 * A null from the lookup is passed on rather than square-rooted, because unboxing a null
	 * Double would throw.
	 */
	public Double getContinuousOverAllStd(int fieldIndex){
		
		Double variance = getContinuousOverValue(fieldIndex, StatisticName.variance);
		
		if(variance == null){
			
			return null;
		}
		
		return Math.sqrt(variance);
	}

	private Double getContinuousOverValue(Integer fieldIndex, StatisticName name) {
		
		try{

			// The lookup goes to "fieldinformation", then to the "continuesfield" group, then to
			// the coordinate list whose statistic matches name. fieldIndex picks the field's
			// position in that array.
			MultivariateData data = this.clusterModelHelper.getMultivariateDataByDiscription("fieldinformation");
			Coordinates dataValue = data.getGroupedCoordinateByDescription("continuesfield").getCoordinatesListByStatistic(name.name());
			
			return (Double)dataValue.getArray().asDoubleListArray().get(fieldIndex);
		
		} catch (NullPointerException erro){
		
			// Any missing link along that path ends up here. The message joins the statistic name
			// and the field index, and the caller gets null.
			StatusReset_Extract_Failed(name.toString() + fieldIndex, OutputMessages.Bad_XML_File);
		
			return null;
		}
	}
}
