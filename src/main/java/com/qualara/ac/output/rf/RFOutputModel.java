/*
 * Serves the Random Trees item catalog as three parallel views over the same five items: localized
 * catalog JSON, a plain id list, and specification names, plus a lookup from catalog id to
 * specification name. The mIsJSChart flag passed to the constructor picks the predictor importance
 * variant in every view, predImpJS with chart.PredictorImportanceJS or predImp with
 * chart.PredictorImportance, which keeps the views aligned. The lookup table is built lazily the
 * first time getSpecNameForCatalogId runs.
 */
package com.qualara.ac.output.rf;

import com.qualara.ac.output.common.ModelType;
import com.qualara.ac.output.publicapi.StatsJsonGenerator;
import com.qualara.ac.output.rf.output.data.ResUtil;
import com.qualara.ac.outputcommon.model.OutputModelBase;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Implementation of OutputModelBase for Random Trees.
 * 
 */
public class RFOutputModel extends OutputModelBase {
	
	public RFOutputModel(StatsJsonGenerator jsonGen, Locale locale, boolean isJSchart){
		
		super(jsonGen, locale, isJSchart);
		
	}

	/**
	 * See OutputModelBase
	 */
	@Override
	public String getModelTypeString() {
		return ModelType.RANDOM_TREES.toString();
	}
	
	/**
	 * See OutputModelBase
	 */
	@Override
	public ModelType getModelType() {
		return ModelType.RANDOM_TREES;
	}
	
	/**
	 * See OutputModelBase
	 */
	@Override
	public String getModelId() {
		return OutputModel_RF.SPSS_RANDOM_TREES;
	}
	
	/**
	 * Builds mCataIDandSpec on the first call and reuses it afterwards; an unknown id, including
	 * the predictor variant not chosen by mIsJSChart, returns null, and a null id makes Hashtable
	 * throw NullPointerException.
	 */
	@Override
	public String getSpecNameForCatalogId(String id) {
		if(this.mCataIDandSpec == null)
			this.fillTheTable();
		return (String) this.mCataIDandSpec.get(id);
	}
	
	/**
	 * See OutputModelBase
	 */
	@Override
	public String getCatalogOfItems(){
		JSONCatalog jc = new JSONCatalog(this);
		// The locale is set on ResUtil before the getString calls below so every label is looked
		// up in this model's locale.
		ResUtil.setLocale(mLocale);
		String s;
		s = ResUtil.getString("Model_Informations");
		jc.addItem("modelInf", s, "table");
		s = ResUtil.getString("Records_Summary");
		jc.addItem("recSum", s, "table");
		s = ResUtil.getString("Predictor_Importance");
		if( this.mIsJSChart )
			jc.addItem("predImpJS", s, "chart");
		else
			jc.addItem("predImp", s, "chart");
		s = ResUtil.getString("Top_Decision_Rules");
		jc.addItem("decRules", s, "table");
		s = ResUtil.getString("ConfusionMatrix");
		// The confusion matrix is added with the "chart" kind here, while getSpecifications and
		// fillTheTable name it table.ConfusionMatrix.
		jc.addItem("confMatr", s, "chart");
		return jc.toString();
	}
	
	/**
	 * See OutputModelBase
	 */
	@Override
	public ArrayList<String> getCatalogOfItemIds(){
		ArrayList<String> idList = new ArrayList<String>();
		idList.add("modelInf");
		idList.add("recSum");
		if( this.mIsJSChart )
			idList.add("predImpJS");
		else
			idList.add("predImp");
		idList.add("decRules");
		idList.add("confMatr");
		return idList;
	}
	
	/**
	 * See OutputModelBase
	 */
	@Override
	public String getSpecifications(){
		// Names are added in the same order as the ids in getCatalogOfItemIds, so position n in
		// one list matches position n in the other.
		JSONArtifacts arts = new JSONArtifacts(this);
		arts.addObject("name", "table.ModelInformation");
		arts.addObject("name", "table.RecordsSummary");
		if( this.mIsJSChart )
			arts.addObject("name", "chart.PredictorImportanceJS");
		else
			arts.addObject("name", "chart.PredictorImportance");
		arts.addObject("name", "table.TopDecisionRules");
		arts.addObject("name", "table.ConfusionMatrix");
		arts.setLocale(this.mLocale);
		return arts.toString();
	}
	
	/**
	 * Keys must equal the ids from getCatalogOfItemIds and values the names from
	 * getSpecifications, or lookups and catalogs disagree.
	 */
	private void fillTheTable(){
		this.mCataIDandSpec = new Hashtable<String, String>();
		this.mCataIDandSpec.put("modelInf", "table.ModelInformation");
		this.mCataIDandSpec.put("recSum", "table.RecordsSummary");
		if( this.mIsJSChart )
			this.mCataIDandSpec.put("predImpJS", "chart.PredictorImportanceJS");
		else
			this.mCataIDandSpec.put("predImp", "chart.PredictorImportance");
		this.mCataIDandSpec.put("decRules", "table.TopDecisionRules");
		this.mCataIDandSpec.put("confMatr", "table.ConfusionMatrix");
	}	
}
