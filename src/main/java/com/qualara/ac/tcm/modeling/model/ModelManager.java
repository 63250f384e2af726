package com.qualara.ac.tcm.modeling.model;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.Utility;
import com.qualara.ac.tcm.i18n.Messages;
import com.qualara.ac.tcm.modeling.mr.ArgMinParameter;
import com.qualara.ac.tcm.modeling.mr.ArgMinResult;
import com.qualara.ac.tcm.modeling.mr.Top23Keeper;
import com.qualara.ac.tcm.modeling.parameter.ComplexField;
import com.qualara.ac.tcm.modeling.parameter.ParameterParser;
import com.qualara.ac.tcm.modeling.parameter.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Use this class to do:
 * 1 create all model
 * 2 add regressor into every model build request
 * 3 do model updating.
 * And now all the model updating logic is here.
 * 
 */
public class ModelManager {
	private static final Logger log = Logger.getLogger(ModelManager.class);
	private Settings setting = null;
	/**all data which model use, include target and regressor variable*/
	private Map<FieldID, TimeSeriesData> allData = new HashMap<FieldID, TimeSeriesData>();
	private Map<FieldID, TCMModel> incompleteModelInfo = null;
	private Map<FieldID, TCMModel> completedModelInfo = new HashMap<FieldID, TCMModel>();
	private Map<FieldID, ARModel> predictorARModel = new HashMap<FieldID, ARModel>();
	private Top23Keeper top23Keeper = new Top23Keeper();

	/**
	 * Instantiates a new model manager.
	 * 
	 * @param setting the setting
	 * @param varList the variable list
	 * @param data the data
	 */
	public ModelManager(Settings setting, VarList varList,
			Map<FieldID, TimeSeriesData> data) {
		this.setting = setting;
		// The map passed in is kept by reference, so later addData calls also change the caller's
		// map.
		this.allData = data;
		// init all models
		List<ComplexField> cfs = setting.getFieldList();
		incompleteModelInfo = new HashMap<FieldID, TCMModel>(cfs.size());
		for (ComplexField cf : cfs) {
			FieldID target = cf.getTarget();
			if (allData.containsKey(target)) {
				TimeSeriesData d = allData.get(target);
				// A target whose SD has a zero, or that is constant over maxLag + 1 points, is
				// skipped with a warning and gets no model, so it never enters
				// incompleteModelInfo. For example, with maxLag 3 the check looks at 4 points.
				if (Utility.hasZero(d.getSD())
					|| Utility.isConstant(d.toArray(), setting.getMaxLag() + 1)) {
					ParameterParser.sendWarningMessage(
							setting.getMessageService(),
							Messages.TARGET_CONSTANT_LAG,
							Utility.getDimMetricFieldValue(varList, target, setting.getDimensionMetricFieldIndex()));
					continue;
				}
				ArgMinParameter r = new ArgMinParameter(cf);
				TCMModel m = new TCMModel(setting, varList, r, allData);
				incompleteModelInfo.put(target, m);
			} else {
				// Targets that are missing from the data are dropped. A warning is sent only when
				// the target was named explicitly, not when it came from a wildcard.
				if (!target.isFromWildcard()) {
					ParameterParser.sendWarningMessage(
							setting.getMessageService(),
							Messages.FIELD_NOT_FIND_IN_DATA,
							Utility.getDimMetricFieldValue(varList, target, setting.getDimensionMetricFieldIndex()));
				}
			}
		}
	}
	
	/**
	 * Add Data(target or predictor) into all data list.
	 * 
	 * @param data the data
	 */
	public void addData(TimeSeriesData data) {
		allData.put(data.getFieldID(), data);
	}
	
	/**
	 * Add predictor into target's model
	 * 
	 * @param target
	 * @param predictor
	 */
	public void addPredictor(FieldID target, FieldID predictor) {
		// The target must still be incomplete; a completed, skipped or unknown target gives a null
		// lookup here.
		incompleteModelInfo.get(target).addPredictor(predictor);
	}
	
	/**
	 * Update top2top3.
	 * 
	 * @param r the argmin result
	 */
	public void updateTop2Top3(ArgMinResult r) {
		top23Keeper.update(r);
	}
	
	/**
	 * Set a custom top23 keeper.
	 * 
	 * @param top23Keeper the top23Keeper
	 */
	public void setTop2Top3(Top23Keeper top23Keeper){
		this.top23Keeper = top23Keeper;
	}

	/**
	 * Signal model complete the update logic. There are two fields changed:
	 * 1. complete or not
	 * 2. if complete, can get non-selected predictor list
	 * Update model means check model complete or not according to
	 * non-selected predictor list.
	 * If one model complete, save the model, then remove it from the incomplete models.
	 */
	public void updateModel() {
		// Completed targets are collected first and removed afterwards, because removing from
		// incompleteModelInfo while iterating its values would fail.
		List<FieldID> newCompletedModel = new ArrayList<FieldID>();
		for (TCMModel m : incompleteModelInfo.values()) {
			// Every incomplete model is updated on each call; a model moves to completedModelInfo
			// in the same pass in which it reports complete.
			m.updateModel();
			if (m.isModelComplete()) {
				FieldID t = m.getTarget();
				completedModelInfo.put(t, m);
				newCompletedModel.add(t);
			}
		}
		for (FieldID i : newCompletedModel) {
			incompleteModelInfo.remove(i);
		}
	}
	
	/**
	 * Is the model of variable is incomplete.
	 * 
	 * @param target the variable to check
	 * @return true, if the model is not complete
	 */
	public boolean isIncompleteModel(FieldID target) {
		return incompleteModelInfo.containsKey(target);
	}
	
	/**
	 * Checks whether all the models are complete.
	 * 
	 * @return true: 	all models have already complete
	 * 		 false: 	some models are not complete
	 */
	public boolean isAllModelComplete() {
		// This is also true when no model was ever created, for example when every target was
		// skipped.
		return incompleteModelInfo.size() == 0;
	}
	
	/**
	 * Get all model's parameter in current state,
	 * This method can only be called when model not complete.
	 * 
	 * @return the parameters of all incomplete models
	 */
	public List<ArgMinParameter> getModelParameters() {
		// The order follows HashMap iteration, so it is not tied to the field list order.
		List<ArgMinParameter> args = new ArrayList<ArgMinParameter>(incompleteModelInfo.size());
		for (TCMModel m : incompleteModelInfo.values()) {
			args.add(m.getModelParameter());
		}
		return args;
	}
	
	/**
	 * Get a model's parameter with a given variable.
	 * 
	 * @param target
	 * @return ArgMinParamter 
	 */
	public ArgMinParameter getModelParameter(FieldID target) {
		// Only valid while the target is incomplete; once updateModel moves it, the lookup is
		// null.
		return incompleteModelInfo.get(target).getModelParameter();
	}
	
	/**
	 * Build autoregression model for all the predictors.
	 */
	public void buildARModel() {
		// An AR model is built only for predictors that are neither global targets nor completed
		// targets, and only once per field even when several models select it. Call this after all
		// models are complete, since only completedModelInfo is scanned.
		Set<FieldID> globalTarget = setting.getGlobalTargetList();
		Set<FieldID> allTarget = completedModelInfo.keySet();
		for (TCMModel m : completedModelInfo.values()) {
			for (FieldID field : m.getSelectedPredictorList()) {
				// if not target, not processed then create
				if (!globalTarget.contains(field)
						&& !allTarget.contains(field)
						&& !predictorARModel.containsKey(field)) {
					ARModel ar = new ARModel(setting, allData.get(field));
					predictorARModel.put(field, ar);
				}
			}
		}
		log.debug("TCMModels: " + completedModelInfo.size());
		log.debug("ARModels: " + predictorARModel.size());
	}
	
	/**
	 * Gets all complete model's TCMModels.
	 * 
	 * @return the TCM model
	 */
	public Map<FieldID, TCMModel> getTCMModel() {
		// These getters return the live maps, so callers' changes affect this manager.
		return completedModelInfo;
	}
	
	
	/**
	 * Gets all the AR models of the predictors.
	 * 
	 * @return the AR model
	 */
	public Map<FieldID, ARModel> getARModel() {
		return predictorARModel;
	}
	
	/**
	 * Gets all used data.
	 * 
	 * @return the all used data
	 */
	public Map<FieldID, TimeSeriesData> getAllUsedData() {
		return allData;
	}

	/**
	 * Return the field name and condition of best 2nd and best 3rd Top23Keeper.
	 * @return the top23 keeper
	 */
	public Top23Keeper getTop23Keeper() {
		return top23Keeper;
	}
}
