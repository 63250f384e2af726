package com.qualara.ac.sdp.analysis;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.UniqueNameGenerator;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.sdp.analysis.ra.RAResults;
import com.qualara.ac.sdp.analysis.ra.RelevantFieldsSelection;
import com.qualara.ac.sdp.analysis.ra.RemoveLowQualityFields;
import com.qualara.ac.sdp.analysis.rra.DetectInsights;
import com.qualara.ac.sdp.analysis.rra.DetectObviousRedundantFields;
import com.qualara.ac.sdp.analysis.rra.ExplorationFieldSelection;
import com.qualara.ac.sdp.analysis.rra.FieldPairsSelection;
import com.qualara.ac.sdp.analysis.rra.Insights;
import com.qualara.ac.sdp.analysis.rra.PredictiveModelingFieldsSelection;
import com.qualara.ac.sdp.analysis.rra.RRAResults;
import com.qualara.ac.sdp.analysis.rra.RedundantInsights;
import com.qualara.ac.sdp.analysis.rra.SplitFieldPairs;
import com.qualara.ac.sdp.base.SDPUtils;
import com.qualara.ac.sdp.computation.BivariateComputationRedResult;
import com.qualara.ac.sdp.datadescriptive.DataDescriptiveRedResult;
import com.qualara.ac.sdp.datadetection.DataDetectionResult;
import com.qualara.ac.sdp.i18n.Messages;
import com.qualara.ac.sdp.output.SDPResults;
import com.qualara.ac.sdp.settings.DataSummarySettings;
import com.qualara.ac.sdp.settings.SDPSettings;
import com.qualara.ac.sdp.stat.SDPBivStat;
import com.qualara.ac.sdp.stat.corr.CatCatBivStat;
import com.qualara.ac.sdp.stat.corr.CatConBivStat;
import com.qualara.ac.sdp.stat.corr.ConCatBivStat;
import com.qualara.ac.sdp.stat.corr.ConConBivStat;
import com.qualara.ac.sdp.stat.corr.CorrStat;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Analysis {
	
	private static final Logger log = LogManager.getLogger(Analysis.class);
	
	private SDPSettings sdpSettings;
	private DataSummarySettings dsSettings;
	private VarList varList;
	
	private DataDetectionResult dtResult = null;
	private DataDescriptiveRedResult ddResult = null;
	private BivariateComputationRedResult bcResult = null;
	
	private SDPResults sdpResults = new SDPResults();
	
	private UniqueNameGenerator uniqueNameGenerator;
	
	//target-related variables
	//continuous targets
    private List<Integer> scaTargetIndexList = null;//the index in varList for continuous targets list
    private int numOfScaTarget = 0;
    //categorical targets
    private List<Integer> catTargetIndexList = null;//the index in varList for categorical targets list
    private int numOfCatTarget = 0;
    
    
    public Analysis(SDPSettings sdpSettings, DataSummarySettings dsSettings, VarList varList) {
    	// The fields are stored and the targets are split by type now. The stage results (dt, dd,
    	// bc) must be set through the setters before either run method is called.
    	this.sdpSettings = sdpSettings;
    	this.dsSettings = dsSettings;
    	this.varList = varList;
    	
    	// This must run before any list or map lookup, because those read scaTargetIndexList and
    	// catTargetIndexList.
    	initTargetList();
    }
    
	/**
	 * Runs the relevance analysis. For each target it splits the inputs into regular, list and map
	 * fields, drops inputs whose correlation is missing and low-quality inputs, and then picks the
	 * relevant fields across all targets. setDtResult and setBcResult must be called first.
	 */
	public void runRA() {
		Map<String, List<String>> subFieldsPerListField = dtResult.getSubFieldsPerListField();
		
		List<String> targetNameList = sdpSettings.getTargetFieldList();
		//The remained fields left for each target field is represented by a List.
		//The remained fields left for all target fields is represented by a List<List<String>>.
		List<List<String>> remainedFieldsForEachTarget = new ArrayList<List<String>>();
		//The correlation values are represented by a List.
    	//The correlation values between input fields and the target field for all
    	//target fields are represented by a List<List<SDPBivStat>>.
		List<List<SDPBivStat>> bivStatsListAll = new ArrayList<List<SDPBivStat>>();
		//Field name -> index in varList of the field (or of its parent list/map field)
		Map<String,Integer> fieldRPMap = new HashMap<String,Integer>(); 
		
		for (int i=0; i<targetNameList.size(); i++) {
			uniqueNameGenerator = new UniqueNameGenerator(varList);
			String target = targetNameList.get(i);
			List<String> inputFieldsList = sdpSettings.getInputFieldListForTarget().get(target);
			int targetIndex = sdpSettings.getTargetIndexList().get(i);
			
			//The regular input fields (not list and map) for the current target
			List<String> regInputFieldsList = new ArrayList<String>(0);
			//The corresponding index of regInputFieldsList in the full variable list
			List<Integer> regInputIndexList = new ArrayList<Integer>(0);
			//The list input fields for the current target
			List<String> listInputFieldsList = new ArrayList<String>(0);
			//The corresponding index of listInputFieldsList in the full variable list
			List<Integer> listInputIndexList = new ArrayList<Integer>(0);
			//The map input fields for the current target
			List<String> mapFieldsList = new ArrayList<String>(0);
			//The corresponding index of mapFieldsList in the full variable list
			List<Integer> mapIndexList = new ArrayList<Integer>(0);
			
			for (String str : inputFieldsList) {
				int index = SDPUtils.getFieldIndex(str, varList);
				Variable var = varList.getVar(index);
				
				if (var.isList()) {
					if (sdpSettings.getMapIndexList().contains(index)) {
						mapFieldsList.add(str);
						mapIndexList.add(index);
					} else {
						listInputFieldsList.add(str);
						listInputIndexList.add(index);
					}
					
				} else {
					regInputFieldsList.add(str);
					regInputIndexList.add(index);
				}
			}
			
			//get bivariate statistical result between the current target and the regular input fields
			List<SDPBivStat> bivStatList = getBivStatInputAndTargetForRA(sdpSettings, dsSettings, varList, targetIndex, regInputIndexList, bcResult);
			log.debug("The current target is: " + target);
			//remove the input fields with correlation value equal to NaN, 
			//as well as the matched records in the list named <regInputFieldsList> and <regInputIndexList>
			for (int j=0; j<bivStatList.size(); j++) {
				double corr = bivStatList.get(j).getCorrStat().getCorrelation();
				log.debug("The correlation and p-Value with the input field <" + regInputFieldsList.get(j) + "> is " 
						+ corr + ", " + bivStatList.get(j).getCorrStat().getpValue());
				if (MissingValue.isMissing(corr)) {
					// Removing at j and stepping j back keeps the names, indexes and statistics
					// aligned position by position. RemoveLowQualityFields and the indexOf lookups
					// below rely on that alignment.
					regInputFieldsList.remove(j);
					regInputIndexList.remove(j);
					bivStatList.remove(j);
					j--;
				}
			}
			
			//Remove the low-quality input fields based on the bivariate statistical result 
			//by comparing the bivariate statistical result.
			RemoveLowQualityFields removeLQField = new RemoveLowQualityFields(regInputFieldsList, regInputIndexList, 
					target, bivStatList, sdpSettings, varList);
			//Get the remained input fields names for the current target variable by index.
			List<String> remainFields = removeLQField.getRemainedFields();
			List<SDPBivStat> remainBivStatList = new ArrayList<SDPBivStat>();
			
			for (String rf : remainFields) {
				// This relies on field names being unique in regInputFieldsList. With duplicates,
				// indexOf returns the first match and the wrong statistic would be attached.
				int index = regInputFieldsList.indexOf(rf);
				SDPBivStat stat = bivStatList.get(index);
				remainBivStatList.add(stat);
				
				
				// The first target to keep a field fixes its varList index. For regular fields
				// that is the field's own index, but for sub-fields it is the index of the parent
				// list or map.
				if (!fieldRPMap.containsKey(rf)) {
					fieldRPMap.put(rf, varList.indexOf(rf));
				}
			}
			
			
			for (int m=0; m<listInputIndexList.size(); m++) {
				String mField = listInputFieldsList.get(m);
				int mIndex = listInputIndexList.get(m);
				Variable inputVar = varList.getVar(mIndex);
				
				//get the corresponding correlation value
				List<SDPBivStat> bivStat_list = null;
				// List inputs take their statistics by element type, either continuous or
				// categorical, against the target.
				if (inputVar.isContinuous()) {
					bivStat_list = getBivStatScaListInputAndTarget(targetIndex, mIndex);
					
				} else {
					bivStat_list = getBivStatCatListInputAndTarget(targetIndex, mIndex);
				}
				
				//matched field list and index List for the list field <mField>
				List<String> subFieldList = new ArrayList<String>();
				List<Integer> subIndexList = new ArrayList<Integer>();
				
				for (int n=0; n<bivStat_list.size(); n++) {
					//the sub-fields take the user defined names if given,
					//otherwise names are created with the <Field Name_Sub-Field index> scheme
					String mName = null;
					
					if (subFieldsPerListField != null 
							&& subFieldsPerListField.containsKey(mField)) {
						List<String> subFieldNames = subFieldsPerListField.get(mField);
						
						// User-given sub-field names must pair one to one with the computed
						// statistics. A count mismatch is reported as an invalid settings file
						// naming the list field.
						if (subFieldNames.size() != bivStat_list.size()) {
							throw new ACException(Messages.INVALID_JSON_FILE, mField);
						}
						
						mName = subFieldNames.get(n);
					}
					
					//will use the default naming mechanism to create the names
					if (mName == null) {
						// The generator is recreated for each target, so the same list field gets
						// the same default names across targets. Within one target the names are
						// unique against varList and against names already issued.
						mName = uniqueNameGenerator.getUniqueName("#" + mField + "_" + n);
					}
					
					subFieldList.add(mName);
					subIndexList.add(mIndex);
				}
				
				//log the correlations and remove the sub-fields with NaN correlation
				log.debug("The current target is: " + target);
				for (int j=0; j<bivStat_list.size(); j++) {
					double corr = bivStat_list.get(j).getCorrStat().getCorrelation();
					log.debug("The correlation and p-Value with the list input field <" + subFieldList.get(j) + "> is " 
							+ corr + ", " + bivStat_list.get(j).getCorrStat().getpValue());
					if (MissingValue.isMissing(corr)) {
						subFieldList.remove(j);
						subIndexList.remove(j);
						bivStat_list.remove(j);
						j--;
					}
				}
				
				RemoveLowQualityFields removeLQField_list = new RemoveLowQualityFields(subFieldList, subIndexList, 
						target, bivStat_list, sdpSettings, varList);
				//Get the remained input fields names for the current target variable by index.
				List<String> remainFields_list = removeLQField_list.getRemainedFields();
				
				for (String str : remainFields_list) {
					// Sub-field names are appended to the regular survivors, so remainFields and
					// remainBivStatList stay parallel.
					remainFields.add(str);
					
					int rIndex = subFieldList.indexOf(str);
					remainBivStatList.add(bivStat_list.get(rIndex));
					
					if (!fieldRPMap.containsKey(str)) {
						// varList.indexOf(mField) is used here, while the map branch stores mIndex
						// directly. For a list field the two should name the same variable.
						fieldRPMap.put(str, varList.indexOf(mField));
					}
				}
			}
			
			
			for (int m=0; m<mapIndexList.size(); m++) {
				int mIndex = mapIndexList.get(m);
				
				//get the corresponding correlation value
				List<SDPBivStat> bivStat_list = getBivStatCatMapInputAndTarget(targetIndex, mIndex);
				// The sub-field names are taken by the map field's position in dtResult's map
				// index list, which its sub-field lists follow.
				List<String> subFieldOfMap = dtResult.getSubFieldsPerMapField().get(dtResult.getMapIndexList().indexOf(mIndex));
				
				//matched field list and index List for the current map field
				List<String> subFieldList = new ArrayList<String>();
				List<Integer> subIndexList = new ArrayList<Integer>();
				
				for (int n=0; n<subFieldOfMap.size(); n++) {
					//new names are created for the matched fields by the unique way, which has nothing to do with list variables
					String mName = uniqueNameGenerator.getUniqueName(subFieldOfMap.get(n));
					
					subFieldList.add(mName);
					subIndexList.add(mIndex);
				}
				
				// Names here come from the detected map keys, not from the statistics. The two
				// counts must agree before the NaN pruning below removes entries by position.
				if (subFieldList.size() != bivStat_list.size()) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				log.debug("The current target is: " + target);
				//log the correlations and remove the sub-fields with NaN correlation
				for (int j=0; j<bivStat_list.size(); j++) {
					double corr = bivStat_list.get(j).getCorrStat().getCorrelation();
					log.debug("The correlation and p-Value with the map input field <" + subFieldList.get(j) + "> is " 
							+ corr + ", " + bivStat_list.get(j).getCorrStat().getpValue());
					if (MissingValue.isMissing(corr)) {
						subFieldList.remove(j);
						subIndexList.remove(j);
						bivStat_list.remove(j);
						j--;
					}
				}
				RemoveLowQualityFields removeLQField_list = new RemoveLowQualityFields(subFieldList, subIndexList, 
						target, bivStat_list, sdpSettings, varList);
				//Get the remained input fields names for the current target variable by index.
				List<String> remainFields_list = removeLQField_list.getRemainedFields();
				
				for (String str : remainFields_list) {
					remainFields.add(str);
					
					int rIndex = subFieldList.indexOf(str);
					remainBivStatList.add(bivStat_list.get(rIndex));
					
					if (!fieldRPMap.containsKey(str)) {
						fieldRPMap.put(str, mIndex);
					}
				}
			}
			
			// The entries in these two lists line up by position with targetNameList, and
			// RelevantFieldsSelection depends on that.
			bivStatsListAll.add(remainBivStatList);
			remainedFieldsForEachTarget.add(remainFields);
		}
		
		RelevantFieldsSelection rfSelection = new RelevantFieldsSelection(sdpSettings, varList, 
				fieldRPMap, targetNameList, remainedFieldsForEachTarget, bivStatsListAll);
		//Get the relevant fields for all the target fields.
		List<List<String>> relevantFieldsForEachTarget = rfSelection.selectRelevantFields();
		
		//set the got results into the property <raResults>
		RAResults raResults = new RAResults();
		raResults.setTargetNameList(targetNameList);
		raResults.setRelevanceFields(relevantFieldsForEachTarget);
    	//set global results into the sdpResults
		sdpResults.setRaResults(raResults);
	}
	
	/**
	 * Runs the redundancy and relevance analysis. It prunes inputs per target, detects obvious
	 * redundancy, selects modelling and exploration fields, detects insights and splits the field
	 * pairs. It needs ddResult to be set, and every per-target list it builds is indexed in the
	 * order of getTargetFieldList().
	 */
	public void runRRA() {
		RRAResults rraResults = new RRAResults();
		
		List<String> targetNameList = sdpSettings.getTargetFieldList();
		//The remained fields left for each target field is represented by a List.
		//The remained fields left for all target fields is represented by a List<List<String>>.
		List<List<String>> remainedFieldsForEachTarget = new ArrayList<List<String>>();
		//The correlation values are represented by a List.
    	//The correlation values between input fields and the target field for all
    	//target fields are represented by a List<List<CorrStat>>.
		List<List<CorrStat>> bivStatsListAll = new ArrayList<List<CorrStat>>();
		//The correlation values between target fields are represented by a List.
    	//The correlation values between target fields for all the target fields 
		//are represented by a List<List<CorrStat>>.
		List<List<CorrStat>> corrBetTargetsList = new ArrayList<List<CorrStat>>();
		//The obvious redundant pairs of input fields.
		List<List<String>> redInputFieldsList = new ArrayList<List<String>>();
		//The obvious redundant target fields.
		List<List<String>> redTargetFieldsList = new ArrayList<List<String>>();
		
		for (int i=0; i<targetNameList.size(); i++) {
			String target = targetNameList.get(i);
			//store the corresponding input fields for the current target field
			List<String> inputFieldsSet = sdpSettings.getInputFieldListForTarget().get(target);
			// This copies the input list so that the NaN pruning below does not change the list
			// held by the settings.
			List<String> inputFieldsList = new ArrayList<String>(inputFieldsSet.size());
			//convert the fields names to ordered List
			for (Iterator<String> it = inputFieldsSet.iterator(); it.hasNext();) {
				String field = it.next();
				inputFieldsList.add(field);
			}
			
			int targetIndex = sdpSettings.getTargetIndexList().get(i);
			
			//store the corresponding index of inputFieldsList
			List<Integer> inputIndexList = new ArrayList<Integer>(inputFieldsList.size());
			for (String str : inputFieldsList) {
				int index = SDPUtils.getFieldIndex(str, varList);
				inputIndexList.add(index);
			}
			
			//get bivariate statistical result between the current target and the input fields
			List<SDPBivStat> bivStatList = getBivStatInputAndTargetForRRA(targetIndex, inputIndexList);
			log.debug("----------------------------------------------------------");
			log.debug("The current target is: " + target);
			//remove the input fields with correlation value equal to NaN, 
			//as well as the matched records in the list named <inputFieldsList> and <inputIndexList>
			for (int j=0; j<bivStatList.size(); j++) {
				double corr = bivStatList.get(j).getCorrStat().getCorrelation();
				log.debug("The correlation and p-Value with the input field <" + inputFieldsList.get(j) + "> is " 
						+ corr + ", " + bivStatList.get(j).getCorrStat().getpValue());
				if (MissingValue.isMissing(corr)) {
					inputFieldsList.remove(j);
					inputIndexList.remove(j);
					bivStatList.remove(j);
					j--;
				}
			}

			//get bivariate statistical result between the current target and 
			//other target fields
			List<CorrStat> corrBetTargets = getBivStatTargetAndTarget(targetIndex);
			corrBetTargetsList.add(corrBetTargets);
			
			//output correlation results between the current target field and
			//other target fields
			int curIndex = 0;
			// corrBetTargets skips the current target, so curIndex only advances on other targets
			// to stay aligned with it.
			for (int j=0; j<sdpSettings.getTargetIndexList().size(); j++) {
				int tIndex = sdpSettings.getTargetIndexList().get(j);
				if (tIndex != targetIndex) {
					String tName = targetNameList.get(j);
					log.debug("The correlation and p-Value with the target field <" + tName + "> is " 
							+ corrBetTargets.get(curIndex).getCorrelation() + ", " 
							+ corrBetTargets.get(curIndex).getpValue());
					curIndex++;
				}
			}
			
			log.debug("----------------------------------------------------------");
			
			//remove the low-quality fields based on the bivStatList
			RemoveLowQualityFields removeLQField = new RemoveLowQualityFields(inputFieldsList, 
					inputIndexList, target, bivStatList, sdpSettings, varList);
			List<String> remainFields = removeLQField.getRemainedFields();
			
			//target fields for each target, excluding the current target
			List<String> targetList = new ArrayList<String>();
			for (String strTarget : targetNameList) {
				if (!strTarget.equals(target)) {
					targetList.add(strTarget);
				}
			}
			
			//redundant fields detection
			List<CorrStat> corrBetInputTargets = new ArrayList<CorrStat>(remainFields.size());
			for (int k=0; k<remainFields.size(); k++) {
				String field = remainFields.get(k);
				// This looks up the statistics through the pruned list, which is still aligned
				// with bivStatList after the NaN removal.
				int index = inputFieldsList.indexOf(field);
				corrBetInputTargets.add(bivStatList.get(index).getCorrStat());
			}
			
			//Detects the obvious redundant fields (both input and target) of an input field.
			DetectObviousRedundantFields detectObviousRF = new DetectObviousRedundantFields(sdpSettings, 
					targetList, remainFields, corrBetInputTargets, corrBetTargets);
			detectObviousRF.detect();
			
			//The result depicts the obvious redundant pairs of input fields.
			List<String> obvRedInputFields = detectObviousRF.getRedInputFields();
			//The result depicts the obvious redundant pairs of (input field, target field)
			List<String> obvRedTargetFields = detectObviousRF.getRedTargets();
			
			//The obvious redundant pairs of input fields for all the target fields
			redInputFieldsList.add(obvRedInputFields);
			//The obvious redundant target fields for all the target fields
			redTargetFieldsList.add(obvRedTargetFields);
			
			//remove the redundant pairs/fields if exists
			//(input field, input field)
			for (String str : obvRedInputFields) {
				// List.remove(Object) removes only the first occurrence. A field listed more than
				// once would stay in remainFields after this.
				if (remainFields.contains(str)) {
					remainFields.remove(str);
				}
			}
			//(input field, target field)
			for (String str : obvRedTargetFields) {
				if (remainFields.contains(str)) {
					remainFields.remove(str);
				}
			}
			
			//set the final remaining fields for the current target field
			remainedFieldsForEachTarget.add(remainFields);
		}
		
		// Statistics are fetched again for the final survivors so that each list matches
		// remainedFieldsForEachTarget position by position. The position of each name in
		// getInputFieldList() gives its varList index.
		for (int i=0; i<sdpSettings.getTargetIndexList().size(); i++) {
			int targetIndex = sdpSettings.getTargetIndexList().get(i);
			List<String> remainedInputFields = remainedFieldsForEachTarget.get(i);
			
			List<Integer> remainedInputFieldIndexList = new ArrayList<Integer>();
			for (int j=0; j<remainedInputFields.size(); j++) {
				String inputName = remainedInputFields.get(j);
				
				// A surviving name missing from getInputFieldList() yields -1 here and an
				// out-of-range get on the next line.
				int inputIndex = sdpSettings.getInputFieldList().indexOf(inputName);
				remainedInputFieldIndexList.add(sdpSettings.getInputIndexList().get(inputIndex));
			}
			
			List<SDPBivStat> corrFT = getBivStatInputAndTargetForRRA(targetIndex, remainedInputFieldIndexList);
			List<CorrStat> newCorrFT = new ArrayList<CorrStat>();
			for (SDPBivStat stat : corrFT) {
				newCorrFT.add(stat.getCorrStat());
			}
			
			bivStatsListAll.add(newCorrFT);
		}
		
		//perform the Predictive Modeling Fields Selection
		PredictiveModelingFieldsSelection pmfSelection = new PredictiveModelingFieldsSelection(sdpSettings, dsSettings, varList, 
				remainedFieldsForEachTarget, bivStatsListAll, ddResult);
		
		//set pmfSelection results
		List<List<String>> modelingFieldsList = pmfSelection.selection();
		
		//do preparation for Exploration field selection
		List<List<String>> redundantFieldsList = new ArrayList<List<String>>();
		for (int i=0; i<sdpSettings.getTargetFieldList().size(); i++) {
			List<String> redFields = new ArrayList<String>();
			
			List<String> redInputFields = redInputFieldsList.get(i);
			List<String> redTargetFields = redTargetFieldsList.get(i);
			
			for (String str : redInputFields) {
				redFields.add(str);
			}
			
			for (String str : redTargetFields) {
				redFields.add(str);
			}
			
			redundantFieldsList.add(redFields);
		}
		ExplorationFieldSelection expSelection = new ExplorationFieldSelection(sdpSettings, varList, 
				remainedFieldsForEachTarget, sdpSettings.getTargetFieldList(), bivStatsListAll, 
				modelingFieldsList, redundantFieldsList);
		
		//Get the exploration fields list for all the targets. They will be used for insight detection.
		List<List<String>> expFieldsList = expSelection.select();
		
		//do preparation for insight detection
		List<List<String>> relRankList = new ArrayList<List<String>>();
		List<List<String>> diffRankList = new ArrayList<List<String>>();
		
		//redundant insights between each modelling field and other fields
		List<List<RedundantInsights>> redInsightsAllList = new ArrayList<List<RedundantInsights>>();
		
		for (int i=0; i<sdpSettings.getTargetFieldList().size(); i++) {
			String target = sdpSettings.getTargetFieldList().get(i);
			List<String> modelingFields = modelingFieldsList.get(i);
			
			DetectInsights detectInsights = new DetectInsights(sdpSettings, dsSettings, 
					varList, target, modelingFields, expFieldsList.get(i), ddResult);
			//detects insights such as relationship ranking and difference ranking
			detectInsights.detect();
			
			List<String> relRank = detectInsights.getRelRank();
			List<String> diffRank = detectInsights.getDiffRank();
	    	
	    	relRankList.add(relRank);
	    	diffRankList.add(diffRank);
	    	
	    	//redundant insights such as strongly related fields and highly correlated fields
	    	List<List<String>> strongRelFieldsList = detectInsights.getStrongRelFieldsList();
	    	List<List<String>> highCorrFieldsList = detectInsights.getHighCorrFieldsList();
	    	
	    	List<RedundantInsights> redInsightsList = new ArrayList<RedundantInsights>();
	    	// The strong and high-correlation lists are read by the modelling field's position, so
	    	// they must be at least as long as modelingFields.
	    	for (int j=0; j<modelingFields.size(); j++) {
	    		RedundantInsights redInsights = new RedundantInsights(modelingFields.get(j), 
	    				strongRelFieldsList.get(j), highCorrFieldsList.get(j));
	    		redInsightsList.add(redInsights);
	    	}
	    	redInsightsAllList.add(redInsightsList);
		}
		
		//field pairs preparation: the total exploration fields
		List<String> allExpFieldsList = new ArrayList<String>();
		
		//add all the target fields
		for (String str : sdpSettings.getTargetFieldList()) {
			allExpFieldsList.add(str);
		}
		
		//add all the redundant input fields
		for (int i=0; i<redInputFieldsList.size(); i++) {
			for (String str : redInputFieldsList.get(i)) {
				if (!allExpFieldsList.contains(str)) {
					allExpFieldsList.add(str);
				}
			}
		}
		
		//add all the exploration fields
		for (int i=0; i<expFieldsList.size(); i++) {
			for (String str : expFieldsList.get(i)) {
				if (!allExpFieldsList.contains(str)) {
					allExpFieldsList.add(str);
				}
			}
		}
		
		FieldPairsSelection fpSelection = new FieldPairsSelection(sdpSettings, dsSettings, sdpSettings.getTargetFieldList(),
				allExpFieldsList, ddResult, modelingFieldsList, sdpSettings.getCustomerFieldPairList());
		//the selected field pairs
		List<Tuple2<String,String>> selectedPairs = fpSelection.selection();
		
		//set each individual insight results into the property <insightsForEachTarget>
		List<Insights> insightsForEachTarget = new ArrayList<Insights>();
		for (int i=0; i<sdpSettings.getTargetFieldList().size(); i++) {
			Insights insights = new Insights(sdpSettings.getTargetFieldList().get(i), redInputFieldsList.get(i), 
					redTargetFieldsList.get(i), modelingFieldsList.get(i), expFieldsList.get(i),
					relRankList.get(i), diffRankList.get(i), redInsightsAllList.get(i));
			insightsForEachTarget.add(insights);
		}
		//set global insight results into the property <rraResults>
		rraResults.setInsightsForEachTarget(insightsForEachTarget);
		rraResults.setTotalExpFields(allExpFieldsList);
    	rraResults.setSelectedPairs(selectedPairs);
    	SplitFieldPairs splitFP = new SplitFieldPairs(sdpSettings.getTargetFieldList(), 
    			redInputFieldsList, redTargetFieldsList, redInsightsAllList, selectedPairs);
    	splitFP.splitPairs();
    	//set the results into the property <rraResults>
    	rraResults.setRedundantPairs(splitFP.getRedundantPairs());
    	rraResults.setRegularPairs(splitFP.getRegularPairs());
    	
    	//set global results into the sdpResults
    	sdpResults.setRraResults(rraResults);
	}
	
	/**
	 * Gets the bivariate statistical result between the regular input fields (both categorical and continuous) 
	 * and a target field (can be categorical or continuous).
	 * 
	 * @param sdpSettings The SDP settings.
	 * @param dsSettings The data summary settings.
	 * @param varList The variable list.
	 * @param targetIndex The index in varList for the target field.
	 * @param inputFieldsIndexList The index list in varList for all the input fields.
	 * @param bcResult The bivariate statistical information for all fields in RA.
	 */
	public static List<SDPBivStat> getBivStatInputAndTargetForRA (SDPSettings sdpSettings, DataSummarySettings dsSettings, 
			VarList varList, int targetIndex, List<Integer> inputFieldsIndexList, BivariateComputationRedResult bcResult) {
		List<SDPBivStat> bivStatList = new ArrayList<SDPBivStat>();
		
		Variable var = varList.getVar(targetIndex);
		
		// bcResult is required because the matrices below come only from it. It is passed in
		// explicitly since this method is static.
		if (bcResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (var.isContinuous()) {
			// Continuous fields index rows and columns of the sca matrices through their position
			// in getScaIndexList. A field absent from that list yields -1.
			int indexA = dsSettings.getScaIndexList().indexOf(targetIndex);
			
			for (int j=0; j<inputFieldsIndexList.size(); j++) {
				int inputIndex = inputFieldsIndexList.get(j);
				
				Variable varInput = varList.getVar(inputIndex);
				
				SDPBivStat bivStat = null;
				
				int indexB = -1;
				if (varInput.isContinuous()) {
					indexB = dsSettings.getScaIndexList().indexOf(inputIndex);
					
					bivStat = bcResult.getScaBivStatMatrix().get(indexA, indexB);
				} else if (varInput.isCategorical()) {
					indexB = dsSettings.getCatIndexList().indexOf(inputIndex);
					
					// The mixed matrix always has the continuous field as its row and the
					// categorical field as its column. That holds whichever side is the target,
					// which is why the arguments are swapped in the categorical branch.
					bivStat = bcResult.getScaByCatBivStatMatrix().get(indexA, indexB);
				}
				
				// This rejects an input that is neither continuous nor categorical, as well as a
				// pair whose statistic was never computed.
				if (bivStat == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				bivStatList.add(bivStat);
			}
		} else if (var.isCategorical()) {
			int indexA = dsSettings.getCatIndexList().indexOf(targetIndex);
			
			for (int j=0; j<inputFieldsIndexList.size(); j++) {
				int inputIndex = inputFieldsIndexList.get(j);
				
				Variable varInput = varList.getVar(inputIndex);
				
				SDPBivStat bivStat = null;
				
				int indexB = -1;
				if (varInput.isContinuous()) {
					indexB = dsSettings.getScaIndexList().indexOf(inputIndex);
					
					bivStat = bcResult.getScaByCatBivStatMatrix().get(indexB, indexA);
				} else if (varInput.isCategorical()) {
					indexB = dsSettings.getCatIndexList().indexOf(inputIndex);
					
					bivStat = bcResult.getCatBivStatMatrix().get(indexA, indexB);
				}
				
				if (bivStat == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				bivStatList.add(bivStat);
			}
		}
		
		// The result is empty for a target that is neither continuous nor categorical. It is
		// otherwise parallel to inputFieldsIndexList.
		return bivStatList;
	}
	
	/**
	 * Gets the bivariate statistical result between the input fields (both categorical and continuous) 
	 * and a target field (can be categorical or continuous).
	 * 
	 * @param targetIndex The index in varList for the target field.
	 * @param inputFieldsIndexList The index list in varList for all the input fields.
	 */
	public List<SDPBivStat> getBivStatInputAndTargetForRRA (int targetIndex, List<Integer> inputFieldsIndexList) {
		List<SDPBivStat> bivStatList = new ArrayList<SDPBivStat>();
		
		Variable var = varList.getVar(targetIndex);
		
		if (ddResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (var.isContinuous()) {
			// RRA uses the "new" index lists and ddResult instead of bcResult. Every input is
			// looked up in the new categorical list, so inputs must be categorical there.
			int indexA = dsSettings.getNewScaIndexList().indexOf(targetIndex);
			
			for (int j=0; j<inputFieldsIndexList.size(); j++) {
				int inputIndex = inputFieldsIndexList.get(j);
				
				int indexB = dsSettings.getNewCatIndexList().indexOf(inputIndex);
				
				// A continuous target pairs with categorical inputs through the sca-by-cat matrix
				// only, with the target as the row.
				SDPBivStat bivStat = ddResult.getScaByCatBivStatMatrix().get(indexA, indexB);
				
				if (bivStat == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				bivStatList.add(bivStat);
			}
		} else if (var.isCategorical()) {
			int indexA = dsSettings.getNewCatIndexList().indexOf(targetIndex);
			
			for (int j=0; j<inputFieldsIndexList.size(); j++) {
				int inputIndex = inputFieldsIndexList.get(j);
				
				int indexB = dsSettings.getNewCatIndexList().indexOf(inputIndex);
				
				SDPBivStat bivStat = ddResult.getCatBivStatMatrix().get(indexA, indexB);
				
				if (bivStat == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				bivStatList.add(bivStat);
			}
		}
		
		return bivStatList;
	}
	
	
	public List<SDPBivStat> getBivStatScaListInputAndTarget (int targetIndex, int inputIndex) {
		Variable targetVar = varList.getVar(targetIndex);
		
		Variable inputVar = varList.getVar(inputIndex);
		
		// This is the guard that precedes the per-list-field lookup.
		if ( !(inputVar.isList() || inputVar.isContinuous()) ) {
			// Only the combination "neither a list nor continuous" is rejected, so a non-list
			// continuous field passes this check.
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		List<SDPBivStat> bivStatList = null;
		
		//the index of the list variable in the list of list indexes
		int indexB = dsSettings.getScaListIndexList().indexOf(inputIndex);
		//the number of list variable in the scalist variable list
		int numScaListVar = dsSettings.getScaListIndexList().size();
		
		if (bcResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (targetVar.isContinuous()) {
			//for continuous target
			
			//indexA is the index of the target field in the continuous target_index_list.
			int indexA = scaTargetIndexList.indexOf(targetIndex);
			
			// The list-by-target results are one flat list of blocks, one block for each (target,
			// list field) pair with the list field varying fastest. For example, with 3 continuous
			// list fields, target position 1 and list position 2 give block 1*3+2 = 5.
			List<ConConBivStat> bivStat = bcResult.getScaListByScaBivStatList().get(indexA * numScaListVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (ConConBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		} else if (targetVar.isCategorical()) {
			//for categorical target
			
			//indexA is the index of the target field in the categorical target_index_list.
			int indexA = catTargetIndexList.indexOf(targetIndex);
			
			// This uses the same flat layout as the continuous case, indexed by the position among
			// categorical targets. A null block leaves the returned list null.
			List<ConCatBivStat> bivStat = bcResult.getScaListByCatBivStatList().get(indexA * numScaListVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (ConCatBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		}
		
		// This returns null when the target is neither continuous nor categorical, or when no
		// block was computed. runRA then fails on the size() call, so the two inputs must have a
		// computed block.
		return bivStatList;
	}
	
	public List<SDPBivStat> getBivStatCatListInputAndTarget (int targetIndex, int inputIndex) {
		Variable targetVar = varList.getVar(targetIndex);
		
		Variable inputVar = varList.getVar(inputIndex);
		
		if ( !(inputVar.isList() || inputVar.isCategorical()) ) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		List<SDPBivStat> bivStatList = null;
		
		//the index of the list variable in the list of list indexes
		int indexB = dsSettings.getCatListIndexList().indexOf(inputIndex);
		//the number of the catlist variable in the catlist variable list
		int numCatListVar = dsSettings.getCatListIndexList().size();
		
		if (bcResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (targetVar.isContinuous()) {
			//for continuous target
			
			//indexA is the index of the target field in the continuous target_index_list.
			int indexA = scaTargetIndexList.indexOf(targetIndex);
			
			// The block is picked as indexA * numCatListVar + indexB, with indexA the position
			// among continuous targets. Both positions are -1 when the field is absent, so a
			// target or list field missing from its index list gives a wrong or negative block.
			List<CatConBivStat> bivStat = bcResult.getCatListByScaBivStatList().get(indexA * numCatListVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (CatConBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		} else if (targetVar.isCategorical()) {
			//for categorical target
			
			//indexA is the index of the target field in the categorical target_index_list.
			int indexA = catTargetIndexList.indexOf(targetIndex);
			
			List<CatCatBivStat> bivStat = bcResult.getCatListByCatBivStatList().get(indexA * numCatListVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (CatCatBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		}
		
		return bivStatList;
	}
	
	public List<SDPBivStat> getBivStatCatMapInputAndTarget (int targetIndex, int inputIndex) {
		Variable targetVar = varList.getVar(targetIndex);
		
		List<SDPBivStat> bivStatList = null;
		
		//the index of the map variable in the list of map indexes
		int indexB = dsSettings.getMapIndexList().indexOf(inputIndex);
		//the number of map variables
		int numMapVar =dsSettings.getMapIndexList().size();
		
		if (bcResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		if (targetVar.isContinuous()) {
			//for continuous target
			
			//indexA is the index of the target field in the continuous target_index_list.
			int indexA = scaTargetIndexList.indexOf(targetIndex);
			
			// Map blocks are laid out per target, then per map field, in the order of
			// dsSettings.getMapIndexList().
			List<CatConBivStat> bivStat = bcResult.getMapCatByScaBivStatList().get(indexA * numMapVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (CatConBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		} else if (targetVar.isCategorical()) {
			//for categorical target
			
			//indexA is the index of the target field in the categorical target_index_list.
			int indexA = catTargetIndexList.indexOf(targetIndex);
			
			List<CatCatBivStat> bivStat = bcResult.getMapCatByCatBivStatList().get(indexA * numMapVar + indexB);
			
			if (bivStat != null) {
				bivStatList = new ArrayList<SDPBivStat>();
				
				for (CatCatBivStat stat : bivStat) {
					bivStatList.add(stat);
				}
			}
		}
		
		return bivStatList;
	}

	/**
	 * Computes the correlation values between a target field and each other target field.
	 * 
	 * @param targetIndex The index in varList for the target field.
	 */
	public List<CorrStat> getBivStatTargetAndTarget (int targetIndex) {
		// The result has one entry per other target, in getTargetIndexList order, with the given
		// target left out.
		List<CorrStat> bivStatList = new ArrayList<CorrStat>();
		
		Variable var = varList.getVar(targetIndex);
		
		if (ddResult == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		List<Integer> targetIndexList = sdpSettings.getTargetIndexList();
		for (int i=0; i<targetIndexList.size(); i++) {
			int tIndex = targetIndexList.get(i);
			
			CorrStat corrStat = null;
			SDPBivStat bivStat = null;
			
			//the given target field itself is skipped
			if (tIndex != targetIndex) {
				//get the type of the current target variable
				Variable varB = varList.getVar(tIndex);
				
				//target field A and target field B
				if (var.isContinuous()) {
					//target field A is continuous
					if (varB.isContinuous()) {
						//target field A and target field B are both continuous
						bivStat = ddResult.getScaBivStatMatrix().get(dsSettings.getNewScaIndexList().indexOf(targetIndex),
								dsSettings.getNewScaIndexList().indexOf(tIndex));
					} else if (varB.isCategorical()) {
						// In the mixed matrix the continuous field is always the row, whether it
						// is this target or the other one.
						bivStat = ddResult.getScaByCatBivStatMatrix().get(dsSettings.getNewScaIndexList().indexOf(targetIndex), 
								dsSettings.getNewCatIndexList().indexOf(tIndex));
					}
				} else if (var.isCategorical()) {
					//target field A is categorical
					if (varB.isContinuous()) {
						//target field A is categorical and target field B is continuous
						bivStat = ddResult.getScaByCatBivStatMatrix().get(dsSettings.getNewScaIndexList().indexOf(tIndex),
								dsSettings.getNewCatIndexList().indexOf(targetIndex));
					} else if (varB.isCategorical()) {
						//target field A and target field B are both categorical
						bivStat = ddResult.getCatBivStatMatrix().get(dsSettings.getNewCatIndexList().indexOf(targetIndex), 
								dsSettings.getNewCatIndexList().indexOf(tIndex));
					}
				}
				
				// A pair of targets whose types fall outside continuous and categorical, or whose
				// statistic is missing, is treated as an internal error.
				if (bivStat == null) {
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
				
				corrStat = bivStat.getCorrStat();
				
				bivStatList.add(corrStat);
			}
		}
		
		return bivStatList;
	}
	
	public void setSdpResults(SDPResults sdpResults) {
		this.sdpResults = sdpResults;
	}

	public void setDtResult(DataDetectionResult dtResult) {
		this.dtResult = dtResult;
	}

	public void setDdResult(DataDescriptiveRedResult ddResult) {
		this.ddResult = ddResult;
	}

	public void setBcResult(BivariateComputationRedResult bcResult) {
		this.bcResult = bcResult;
	}
	
	public SDPResults getSdpResults() {
		return sdpResults;
	}
	
	
	private void initTargetList() {
		List<Integer> targetIndexList = dsSettings.getTargetIndexList();
		// Sorts the list returned by the settings in place, so the caller's target index list is
		// reordered too. Both per-type lists below therefore come out in ascending varList order,
		// and the flattened per-target blocks of bcResult are looked up by position in them.
		Collections.sort(targetIndexList);

		for (Integer tIndex : targetIndexList) {
			Variable tVar = varList.getVar(tIndex);

			// Any target that is not continuous is counted as categorical here. A type list stays
			// null when no target has that type.
			if (tVar.isContinuous()) {
				if (scaTargetIndexList == null) {
					scaTargetIndexList = new ArrayList<Integer>();
				}

				scaTargetIndexList.add(tIndex);
			} else {
				if (catTargetIndexList == null) {
					catTargetIndexList = new ArrayList<Integer>();
				}

				catTargetIndexList.add(tIndex);
			}
		}

		if (scaTargetIndexList != null) {
			numOfScaTarget = scaTargetIndexList.size();
		}
		if (catTargetIndexList != null) {
			numOfCatTarget = catTargetIndexList.size();
		}
	}	

}
