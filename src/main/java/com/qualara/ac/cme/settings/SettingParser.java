/*
 * Builds a Settings object from the job parameters, the variable list and the clustering models.
 * parse turns evaluation and group/profile field names into variable-list indices. On a full parse
 * it also adds one OneModelFieldIndex per clustering model, built from that model's predictors,
 * and has Settings merge each with the evaluation fields. Numeric parameters are read last and
 * then checked by verifyParameters. An unknown field name raises ACException; a repeated name is
 * dropped, and on a full parse it is reported once in a warning; sendWarning is only ever set to
 * true, so after one full parse a later parameter-only parse on the same instance reports repeats
 * too.
 */
package com.qualara.ac.cme.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.ACMessageService;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acpmml.model.cluster.ClusteringModel;
import com.qualara.ac.cme.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * SettingParser initializes Settings, which contains all parameters to be used for segmentation model evaluation.
 * It includes.
 * <ol>
 *    <li> Parameters: all values are parsed to Settings object </li>
 *    <li> Evaluation fields: parsed to Settings object based on varList </li>
 *    <li> modeling fields (predictors used in the clustering model): parsed to Settings object based on varList </li>
 * </ol>
 */
public class SettingParser {
	
	private static Logger log = Logger.getLogger(SettingParser.class);
	
	private VarList varList;
	private Parameters parameters;
	private ParamParser parser;
	private List<ClusteringModel> clusterModel;
	private boolean sendWarning = false;
	private ACMessageService msg = null;

	public SettingParser(VarList varList, Parameters parameters, List<ClusteringModel> clusterModel, ACMessageService msg) {
		this.varList = varList;
		this.parameters = parameters;		
		this.parser = ParamParser.getParser(parameters);
		this.clusterModel = clusterModel;
		this.msg = msg;
	}
	
	/**
	 * API for parser 
	 * @return settings
	 */
	public Settings parse() {
		return parse(false);
	}
	
	/**
	 * API for parser 
	 * 
	 * @param onlyParameter
	 * @return settings
	 */
	public Settings parse(boolean onlyParameter) {
		// A parameter-only parse skips the model predictors and createAllFields, so
		// getModelSetting stays empty in the returned Settings.
		if (!onlyParameter)      // full parse, allow duplicated-field warning messages
			this.sendWarning = true;
		
		Settings settings = new Settings(msg);
		
		// Evaluation indices must be stored before createAllFields, because createCntIndex merges
		// them into each model's index arrays.
		parseEvaluationFields(settings);	
		parseGroupProfileFields(settings);		
		if (!onlyParameter) {		
			parseModelingFields(settings);
			settings.createAllFields(this.varList);			
		}
		
		// parse number of bins
		int numBin = parser.getInt(ParamTags.NUM_BINS_OF_DISTRIBUTION);
		settings.setNumBinsOfDistribution(numBin);
		numBin = parser.getInt(ParamTags.NUM_BINS_OF_EXTERNALEVALUATION);
		settings.setNumBinsOfExternalEvaluation(numBin);

		// parse significance level
		double sigLevel = parser.getDouble(ParamTags.SIGNIFICANCE);
		settings.setSigLevel(sigLevel);
		
		// parse top N
		int topN = parser.getInt(ParamTags.TOP_N_FIELDS);
		settings.setTopNfields(topN);
		
		// parse F-measure beta
		double beta = parser.getDouble(ParamTags.FMEASURE_BETA);
		settings.setFmeasure_beta(beta);
				
		// Runs after all fields are set, since it checks each group/profile index against the
		// first model's predictors and the evaluation fields.
		settings.verifyParameters();

		// This optional value replaces the Settings default of 100 only when the parameter is
		// present.
		if (parser.hasParam("NumberOfConts4BINCOMPUTE"))
			settings.setSuppNumOfConts(parser.getInt("NumberOfConts4BINCOMPUTE"));
	
		return settings;
	}

	private void parseEvaluationFields(Settings settings) {
		int index;
		List<String> strEvaluation = parser.getStringList(ParamTags.EVALUATION_FIELD_LIST);
		if (strEvaluation != null && strEvaluation.size() > 0) {
			List<Integer> contVarInd = new ArrayList<Integer>();
			List<Integer> catVarInd = new ArrayList<Integer>();
			List<String> duplicatedVars = new ArrayList<String>();

			Iterator<String> it = strEvaluation.iterator();
			while (it.hasNext()) {
				String fieldName = it.next();
				if (fieldName == null || fieldName.length() == 0)
					continue;
				// A single unknown name throws here and ends the whole parse.
				index = FindAndCheckFieldname(varList, fieldName);
				boolean isCont = (this.varList.getVar(index).isContinuous());
				// double check duplicated field
				boolean isDuplicated = checkDuplicatedField(contVarInd, catVarInd, index, isCont);
				if (isDuplicated) {
					if (sendWarning && !duplicatedVars.contains(fieldName)) { 
						duplicatedVars.add(fieldName);  
					}
					continue;
				}
				if (isCont) {
					contVarInd.add(index);
				} else {
					catVarInd.add(index);
				}
			} // while

			// The limit counts distinct fields after repeats are dropped: eleven distinct names
			// throw, while ten names plus repeats pass.
			if ((contVarInd.size() + catVarInd.size()) > 10) {
				throw new ACException(Messages.EE_TOO_MANY_EVALUATIONFIELDS);
			}
			// Repeated names are joined with "/", e.g. "age/region", into a single warning.
			if (duplicatedVars.size() > 0) {
				String tempFieldNames = duplicatedVars.get(0);
				for (int i=1; i<duplicatedVars.size(); i++) {
					tempFieldNames +=  "/";
					tempFieldNames +=  duplicatedVars.get(i);
				}
				settings.sendWarningMessage(Messages.EE_DUPLICATED_EVA_FIELD, tempFieldNames);
			}
			
			int[] contInd;
			// An empty list leaves the Settings array unset (null); createCntIndex skips null
			// evaluation arrays.
			if (contVarInd.size() > 0) {
				contInd = new int[contVarInd.size()];
				for (int i = 0; i < contVarInd.size(); i++)
					contInd[i] = contVarInd.get(i);
				settings.setEvaluationContIndex(contInd);
			}
			int[] catInd;
			if (catVarInd.size() > 0) {
				catInd = new int[catVarInd.size()];
				for (int i = 0; i < catVarInd.size(); i++)
					catInd[i] = catVarInd.get(i);
				settings.setEvaluationCatIndex(catInd);
			}
		}
	}

	private void parseGroupProfileFields(Settings settings) {
		int index;
		List<String> strGroupAndProfFileds = parser.getStringList(ParamTags.GROUP_PROFILE_CLUSTER_FIELD_LIST);
		List<String> groupAndProfileFieldArray = null;  // temp
		if (strGroupAndProfFileds != null && strGroupAndProfFileds.size() > 0) {
			List<Integer> varInds = new ArrayList<Integer>();
			groupAndProfileFieldArray = new ArrayList<String>();
			List<String> duplicatedVars = new ArrayList<String>();
			Iterator<String> it = strGroupAndProfFileds.iterator();
			while (it.hasNext()) {
				String fieldName = it.next();
				if (fieldName == null || fieldName.length() == 0)
					continue;
				index = FindAndCheckFieldname(varList, fieldName);
				// double check duplicated field
				boolean isDuplicated = varInds.contains(index);
				if (isDuplicated) {
					if (sendWarning && !duplicatedVars.contains(fieldName)) { 
						duplicatedVars.add(fieldName);  
					}
					continue;
				}
				varInds.add(index);
				groupAndProfileFieldArray.add(fieldName);
			}// while

			// As with evaluation fields, only distinct fields count toward the limit of ten.
			if (groupAndProfileFieldArray.size() > 10) {
				throw new ACException(Messages.EE_TOO_MANY_GRP_PRO_FIELDS);
			}
			
			if (duplicatedVars.size() > 0) { // It should be named by GroupAndProfile Field no matter group or profile
				String tempFieldNames = duplicatedVars.get(0);
				for (int i=1; i<duplicatedVars.size(); i++) {
					tempFieldNames +=  "/";
					tempFieldNames +=  duplicatedVars.get(i);
				}
				settings.sendWarningMessage(Messages.EE_DUPLICATED_GROUPANDPROFILE_FIELD, tempFieldNames);
			}
			
			settings.setGroupAndProfileFieldArray(groupAndProfileFieldArray);
			int[] intVarInds = new int[varInds.size()];
			for (int i = 0; i < intVarInds.length; i++)
				intVarInds[i] = varInds.get(i);
			settings.setGroupAndProfileFields(intVarInds);
		}
	}

	private void parseModelingFields(Settings settings) {
		// Model settings are added in the order of the model list; verifyParameters checks only
		// the first one.
		for (ClusteringModel oneClusterModel : this.clusterModel) {
			List<Variable> predictors = oneClusterModel.getPredictors();
			List<Integer> contVarInd = new ArrayList<Integer>();
			List<Integer> catVarInd = new ArrayList<Integer>();
			if (null != predictors) {
				for (int i = 0; i < predictors.size(); i++) {
					// The name is checked before the type, so a predictor missing from varList
					// throws even if it is neither continuous nor categorical and would be
					// skipped.
					int index = FindAndCheckFieldname(this.varList, predictors.get(i).getName());
					if (predictors.get(i).isContinuous()) {
						contVarInd.add(index);
					} else if (predictors.get(i).isCategorical()) {
						catVarInd.add(index);
					}
				}
			}
			
			OneModelFieldIndex oneIndex = new OneModelFieldIndex();
			int[] contInd;
			int[] catInd;
			// An empty array is stored instead of null, so later code can loop over the model
			// indices without a null check.
			if (contVarInd.size() > 0) {
				contInd = new int[contVarInd.size()];
				for (int i = 0; i < contVarInd.size(); i++)
					contInd[i] = contVarInd.get(i);
				oneIndex.setModelContIndex(contInd);
			} else 
				oneIndex.setModelContIndex(new int[0]);
			if (catVarInd.size() > 0) {
				catInd = new int[catVarInd.size()];
				for (int i = 0; i < catVarInd.size(); i++)
					catInd[i] = catVarInd.get(i);
				oneIndex.setModelCatIndex(catInd);
			} else
				oneIndex.setModelCatIndex(new int[0]);
			settings.getModelSetting().add(oneIndex);
		}
	}

	/**
	 * Only the list matching the field's type is searched.
	 */
	private boolean checkDuplicatedField(List<Integer> contVarInd, List<Integer> catVarInd, int index, boolean isCont) {
		boolean res = false;
		if (isCont) {
			if (contVarInd.contains(index))
				res = true;
		} else {
			if (catVarInd.contains(index))
				res = true;
		}
		return res;
	}
	
	/**
	 * Returns the position of the name in varList; -1 from indexOf becomes an ACException that
	 * carries the field name.
	 */
	private int FindAndCheckFieldname(VarList varList, String fieldName) {
		int index = varList.indexOf(fieldName);
		if (index == -1){                              //fieldName not found in varlist
			throw new ACException(Messages.EE_FIELD_NOT_FOUND,fieldName);
		}
		return index;	
	}
}
