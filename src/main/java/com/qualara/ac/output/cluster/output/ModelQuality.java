/*
 * Collects per-cluster record counts, goodness and importance into three parallel lists, in the
 * order of the profile's cluster names. It also reads the overall model goodness from the
 * statistics XML whenever asked. Extract must store the profiles before the lists are built,
 * because genModelQualityInformation reads them.
 */
package com.qualara.ac.output.cluster.output;

import com.qualara.ac.output.cluster.data.WithinClusterProfile;
import com.qualara.ac.output.cluster.data.WithinClusterValue;
import com.qualara.ac.output.cluster.helper.ClusterModelHelper;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;
import com.qualara.ac.outputdeprecated.common.Copyright;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

@Copyright
public class ModelQuality extends ClusterExtractorBase {

	protected static final Logger log = Logger.getLogger(ModelQuality.class);
	
	private WithinClusterProfile withinClusterProfiles;
	private List<Integer> recordsCounts;
	private List<Double> goodNess;
	private List<Double> importances;

	@Override
	public void Extract(Map<ParametersType, Object> parameters) {
		
		super.Extract(parameters);
		setWithinClusterProfiles((WithinClusterProfile)parameters.get(ParametersType.CLUSTERPROFILES));
		genModelQualityInformation();
	}
	
	private void genModelQualityInformation(){
		
		recordsCounts = new ArrayList<Integer>();
		goodNess = new ArrayList<Double>();
		importances = new ArrayList<Double>();
		
		List<String> clusterNames = this.withinClusterProfiles.getClusterNames();
		
		// Every listed name needs an entry in the value map. A missing entry leaves data null, the
		// next call throws, and Extract does not catch it.
		for(String key : clusterNames){
			
			WithinClusterValue data = (WithinClusterValue)this.withinClusterProfiles.getClusterValueMap().get(key);
			
			goodNess.add(data.getGoodness());
			importances.add(data.getClusterImportance());
			recordsCounts.add(data.getCount());
		}
	}

	/**
	 * @return the withinClusterProfiles
	 */
	public WithinClusterProfile getWithinClusterProfiles() {
		return withinClusterProfiles;
	}

	/**
	 * @param withinClusterProfiles the withinClusterProfiles to set
	 */
	public void setWithinClusterProfiles(WithinClusterProfile withinClusterProfiles) {
		this.withinClusterProfiles = withinClusterProfiles;
	}

	public List<Integer> getReCordscounts() {
		return recordsCounts;
	}

	public List<Double> getGoodNess() {
		return goodNess;
	}

	public List<Double> getImportances() {
		return importances;
	}
	
	/**
	 * Builds a new array on every call.
	 */
	public String[] getGoodnessParameters(){
		
		return new String[]{"-1", "0.2", "0.2", "0.5", "0.5", "1"};
	}
	
	public String[] getImportanceParameters(){
		
		return new String[]{"0", "0.2", "0.2", "0.6", "0.6", "1"};
	}

	public Double getModelGoodness(){
		
		try{
		 
			// A missing model, diagnostics element or statistic throws NullPointerException. The
			// catch below reports it as a bad XML file and returns null.
			Double ret = ClusterModelHelper.getClusterPMMLModel(statXML).getModelDiagnostics().getStatistic(StatisticName.modelgoodness).doubleValue();
		
			if(ret == null){
				
				StatusReset_Extract_Failed("StatisticName.modelgoodness", OutputMessages.Bad_XML_File);
			}
			
			return ret;
		} catch(NullPointerException erro){
			
			StatusReset_Extract_Failed("StatisticName.modelgoodness", OutputMessages.Bad_XML_File);
			
			return null;
		}
	}
}
