/*
 * Lists the transformations recorded in each clustering input's history as one flat list of names
 * for display. It also builds a map that says how many of those entries each field contributed.
 * Continuous inputs come first, then categorical ones. A field with no transformation data, no
 * history or no recognised step contributes the single entry "None". Only the three types in
 * reasonList are reported.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.field.ClusterFields;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.Range;
import com.qualara.ac.outputdeprecated.common.data.field.OutputField;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationDictionaryInfo;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationInfo;
import com.qualara.ac.outputdeprecated.common.data.field.TransformationInfoType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class FieldTransformations extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(FieldTransformations.class);
	
	private List<String> transformationsInfos;
	private Map<String, Integer[]> childCounts;
	private ClusterFields clusterFields;
	
	/**
	 * Acts both as the filter and as the order in which matching types are listed within one
	 * history step; steps of any other type are dropped.
	 */
	private TransformationInfoType[] reasonList = {TransformationInfoType.trimTrailingBlanks, TransformationInfoType.dateTimeHandling, TransformationInfoType.normContinuous};
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.outputdeprecated.common.Extractor2#Extract(java.util.Map)
	 */
	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		super.Extract(parameters);
		setClusterFields((ClusterFields)parameters.get(ParametersType.CLUSTERFIELDS));
		TransformationDictionaryInfo trans = (TransformationDictionaryInfo)parameters.get(ParametersType.TRANSFORMATION);
		
		// Recreated on every Extract, so a rerun keeps no counts from an earlier set of fields.
		childCounts = new HashMap<String, Integer[]>();
		
		transformationsInfos = genTransFormationinfos(this.clusterFields, trans, childCounts);
	}
	
	private List<String> genTransFormationinfos(ClusterFields clusterFields, TransformationDictionaryInfo trans, Map<String, Integer[]> childCount){
		
		List<String> ret = new ArrayList<String>();
		
		List<String> temp = getTrans(clusterFields.getCountinuousInputs(), trans, childCount);
		
		if(temp != null){
			ret.addAll(temp);
		}
		
		temp = getTrans(clusterFields.getCategoricalInputs(), trans, childCount);
		
		if(temp != null){
			
			ret.addAll(temp);
		}
		
		return ret;
	}

	/**
	 * Returns null for a null list so the caller can skip that group.
	 */
	private List<String> getTrans(List<OutputField> fieldList,
			TransformationDictionaryInfo trans, Map<String, Integer[]> childCount) {
		
		if(fieldList == null){
			
			return null;
		}
		
		List<String> ret = new ArrayList<String>();

		for(OutputField field : fieldList){
			
			// Without transformation data every field gets "None" with a count of one. That keeps
			// each childCount span equal to the number of entries the field adds to ret.
			if(trans == null){
				
				ret.add("None");				
				childCount.put(field.getOriginalName(), Range.range(0, 1));
				
				continue;
			}
			
			// History is looked up by the field's name, but the count is stored under its original
			// name, so two fields sharing an original name keep only the later count.
			List<TransformationInfo> infors = trans.getHistorycalTransformationInfos(field.getName());
			
			if(infors != null){
				
				List<String> reasons = getReasonList(infors);
				
				if(reasons.size() > 0){
					
					ret.addAll(reasons);
					// Range.range(0, n) is built from n, the number of entries this field appended
					// to the flat list.
					childCount.put(field.getOriginalName(), Range.range(0, reasons.size()));
				}else{
					
					ret.add("None");
					childCount.put(field.getOriginalName(), Range.range(0, 1));
				}
				
			}else{
				
				ret.add("None");
				childCount.put(field.getOriginalName(), Range.range(0, 1));
			}
		}
		
		return ret;
	}
	
	private List<String> getReasonList(List<TransformationInfo> infors) {
		
		List<String> ret = new ArrayList<String>();

		if (infors == null || infors.size() == 0) {

			return ret;
		}

		// Walks the history from the last step to the first, so the most recent transformation is
		// listed first. For example, a history of normContinuous followed by trimTrailingBlanks
		// yields trimTrailingBlanks, then normContinuous.
		for (int i = infors.size() - 1; i >= 0; --i) {
			
			for(TransformationInfoType reason : this.reasonList){
				
				if (infors.get(i).getTransformationType().equals(reason)) {

					ret.add(reason.name());
				}
			}
		}

		return ret;
	}

	/**
	 * @return the clusterFields
	 */
	public ClusterFields getClusterFields() {
		return clusterFields;
	}


	/**
	 * @param clusterFields the clusterFields to set
	 */
	public void setClusterFields(ClusterFields clusterFields) {
		this.clusterFields = clusterFields;
	}


	/**
	 * @return the transformationsInfos
	 */
	public List<String> getTransformationsInfos() {
		return transformationsInfos;
	}


	/**
	 * @return the childCounts
	 */
	public Map<String, Integer[]> getChildCounts() {
		return childCounts;
	}

}
