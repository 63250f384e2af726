/*
 * Turns the importance values of a PMML general regression model into JSON for a Brunel predictor
 * importance chart. extract keeps the mining fields with non-zero importance in two parallel lists
 * and builds predictorInformation from them: per-predictor importance, translations, dictionary
 * entries, optional univariate statistics and an order array of names. It then wraps
 * predictorInformation in the chart JSON. generate reads the notification and chart JSON that
 * extract stored. It returns either a leaf with one localized error message or a leaf with the
 * serialized chart JSON.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.output.common.ResourceLoader;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.pmml.common.ModelStats;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputcommon.data.ContainerType;
import com.qualara.ac.outputcommon.data.ModelStatsJSON;
import com.qualara.ac.outputcommon.data.PredictorInfo;
import com.qualara.ac.outputcommon.data.PredictorTranslations;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PredictorImportanceJS implements
		GeneratorBase {
	/**
	 * Filled by extract in mining-field order, then replaced by the same names reordered by the
	 * importance sort index.
	 */
	protected List<String> predictorNames = new ArrayList<String>();
	/**
	 * extract reorders only predictorNames, so this list stays in mining-field order.
	 */
	protected List<Double> predictorImportances = new ArrayList<Double>();
	/**
	 * Stored by extract and read by generate to choose the message key.
	 */
	protected Notification notification;
	/**
	 * Empty when generate finds no problem; otherwise the single key it reports.
	 */
	protected String warningMsgKey;
	/**
	 * Holds the predictors, i18n, dictionary, optional UnivariateStatistics and order entries,
	 * nested under predictorInformation in the chart JSON.
	 */
	protected JSONObject mPredictorInformation;
	protected JSONObject mPredictorImportanceJSON;

	/**
	 * The notification is stored before the PMML check, so it is set even when this returns false.
	 * When no PMML container is present, the return is false and no JSON is built.
	 */
	@Override
	public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
			throws OutputMessageException {
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(outputSettings.getClientLocale());
		notification = (Notification) inputContainer
				.getContainerWhithoutException(ContainerType.NOTIFICATION);
		PMML pmml = (PMML) inputContainer
				.getContainerWhithoutException(ContainerType.PMML);
		if (pmml == null) {
			return false;
		}
		mPredictorInformation = new JSONObject();
		final String PREDICTORS = "predictors";
		JSONObject jsonPredictors = new JSONObject();
		try {
			List<MiningField> miningFields = pmml.getGeneralRegressionModel()
					.getMiningSchema().getMiningFieldList();
			ModelStats modelStats = pmml.getGeneralRegressionModel().getModelStats();
			if (miningFields.size() > 0) {
				for (MiningField miningField : miningFields) {
					// A field whose importance is exactly 0.0 is left out of both lists, the JSON
					// and the order. A repeated name keeps both list entries, but its JSON entry
					// is overwritten by the later field.
					if (miningField.getImportance() != 0.0) {
						String predictorName = miningField.getName();
						predictorNames.add(predictorName);
						predictorImportances.add(miningField.getImportance());

						// Move into the JSON Data structure
						JSONObject predictorJSON = new JSONObject();
						predictorJSON.put("importance", miningField.getImportance());
						jsonPredictors.put(predictorName, predictorJSON);
					}
				}
			}
			mPredictorInformation.put(PREDICTORS, jsonPredictors);
			
			PredictorTranslations pt = new PredictorTranslations(localizationProcessor);
			mPredictorInformation.put("i18n", pt.getTranslationsObject());
			
			
			DataDictionary dictionary = pmml.getDataDictionary();
			// Dictionary details are looked up only for the kept predictors, still in mining-field
			// order.
			PredictorInfo pi = new PredictorInfo(predictorNames);
			pi.setDictionary(dictionary);
			JSONObject predictorDictionary = pi.getPredictorsAsJSON();
			final String DICTIONARY = "dictionary";
			mPredictorInformation.put(DICTIONARY, predictorDictionary);
			
			ModelStatsJSON ms = new ModelStatsJSON(modelStats);
			JSONObject univariateStats = ms.getUnivariateStatistics();
			// UnivariateStatistics is added only when the model stats yield a non-null object.
			if(univariateStats != null) {
				final String univariateStatisticsKey = "UnivariateStatistics"; 
				mPredictorInformation.put(univariateStatisticsKey, univariateStats);
			}
			
			// The index list is computed from the importances and applied to the names, so the
			// order array lists names by importance rank, not mining-field order.
			List<Integer> sortIndexTemp = Sort.getsortindex(predictorImportances);
			predictorNames = Sort.sortByIndex (predictorNames, sortIndexTemp);
			
			JSONArray order = new JSONArray();
			for ( String name : predictorNames) {
				order.add(name);
			}
			mPredictorInformation.put("order", order);
		}
		catch (NullPointerException e) {
			// Any null met while walking the model, such as a missing general regression model,
			// mining schema or data dictionary, is rethrown as a Bad_XML_File message.
			throw new OutputMessageException (OutputMessages.Bad_XML_File, e.getLocalizedMessage(), "[COMMON]");
		}
		
		// Make JSON structures for the output
		mPredictorImportanceJSON = new JSONObject();
		// Labels below are localized with the client locale from the output settings.
		mPredictorImportanceJSON.put("itemId","predImp");
		mPredictorImportanceJSON.put("itemJSImplType", "Brunel");
		mPredictorImportanceJSON.put("className", "com.qualara.ac.outputcommon.output.PredImpJSGenerator");
				
		mPredictorImportanceJSON.put("title", localizationProcessor.process("Predictor_Importance"));
		mPredictorImportanceJSON.put("predictorFieldLabel",localizationProcessor.process("Predictor"));
		mPredictorImportanceJSON.put("importanceFieldLabel", localizationProcessor.process("Importance"));
		mPredictorImportanceJSON.put("predictorInformation",mPredictorInformation);
		mPredictorImportanceJSON.put("yAxisMax", "1"); // Data axis is always scaled to 1
	
		return true;
	}

	public Boolean validate() {
		return true;
	}

	/**
	 * Relies on extract having run, since it reads notification and mPredictorImportanceJSON.
	 */
	public NodeBase generate(OutputSettingBase outputSettings) {
		LocalizationProcessorBase localizationProcessor = new CommonOutputLocalizationProcessor(outputSettings.getClientLocale());
		OutputJsonGenerator generator = new OutputJsonGenerator(localizationProcessor, new ResourceLoader());
		String json;
		warningMsgKey = "";
		
		// The checks run in order and the first match wins: AEQLE0020W gives OC_PI_0001E;
		// AEQTE0001E, an empty list, or identical importances give OC_PI_0002E.
		if (notification.getValueByKey("AEQLE0020W").size() > 0) {		
			warningMsgKey += "OC_PI_0001E";
		}
		else if (notification.getValueByKey("AEQTE0001E").size() > 0) {	
			warningMsgKey = "OC_PI_0002E";
		}
		else if (predictorImportances.isEmpty() || predictorNames.isEmpty()) {
			warningMsgKey = "OC_PI_0002E";
		}
		// Identical importances for all predictors are reported as an error too
		else if (predictorImportances.size() > 1) {
			// A single predictor skips this check. Example: [0.4, 0.4, 0.4] sets OC_PI_0002E,
			// while [0.4, 0.6] stops at index 1 and leaves the key empty.
			Boolean allSame = true;
			Double first = predictorImportances.get(0);
			
			for (int idx = 1; idx < predictorImportances.size(); idx++) {
				if (!Objects.equals(first, predictorImportances.get(idx))) {
					allSame = false;
					break;
				}
			}
			if (allSame) warningMsgKey = "OC_PI_0002E";
		}
		// The message leaf carries no chart JSON, only the key mapped to its localized text.
		if (!warningMsgKey.isEmpty()) {		
			Map<String, String> msgMap = new HashMap<String, String>();				
			msgMap.put(warningMsgKey, generator.getProcessor().process(warningMsgKey));
			return new LeafJson("PredictorImportanceJS", LeafJson.JSON_TYPE.visualizationJS,"PredictorImportanceJS", null, null, msgMap);
		}

	
		try {
			json = mPredictorImportanceJSON.serialize();
		} catch (IOException e) {
			// A serialization failure yields null instead of a leaf.
			e.printStackTrace();
			return null;
		}
		return new LeafJson("PredictorImportanceJS", LeafJson.JSON_TYPE.visualizationJS,"PredictorImportanceJS", json, null);
	}


	public List<String> getPredictorNames() {
		return predictorNames;
	}

	public void setPredictorNames(List<String> predictorNames) {
		this.predictorNames = predictorNames;
	}

	public List<Double> getPredictorImportances() {
		return predictorImportances;
	}

	public void setPredictorImportances(List<Double> predictorImportances) {
		this.predictorImportances = predictorImportances;
	}

	/**
	 * Serializes the object built by extract; returns the empty string if serialization fails.
	 */
	public String getPredictorInformation() {
		String retval="";
		try {
			retval = mPredictorInformation.serialize();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return retval;
	}
}
