/*
 * Turns association rules from a PMML model, plus per-rule diagnostics from StatXML, into maps
 * that OutputJsonGenerator renders either as a ranked rule table or as a bubble chart of chosen
 * rules. Extract must run first. It reads the "RuleExplorationInfo" diagnostics into per-rule
 * lists, builds antecedent and consequent item lists and support, confidence and lift from PMML,
 * and renders each item value as display text through getFieldName. Position i in every per-rule
 * list is taken to describe the same rule. Failures set the shared ProcessStatus, and Generator
 * returns null unless that status is success.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.ConditionPrediction;
import com.qualara.ac.output.gsar.data.MultivariateDataProcess;
import com.qualara.ac.output.gsar.data.field.GSARField;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.settings.GSAROutputSettings;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.association.AssociationRule;
import com.qualara.ac.output.xmldata.pmml.association.Item;
import com.qualara.ac.output.xmldata.pmml.association.ItemRef;
import com.qualara.ac.output.xmldata.pmml.association.Itemset;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.outputcommon.data.CommonOutputLocalizationProcessor;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.LocalizationProcessorBase;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.ProcessStatus;
import com.qualara.ac.outputdeprecated.common.Sort;
import com.qualara.ac.output.common.OutputJsonGenerator;
import com.qualara.ac.outputdeprecated.common.data.field.gsar.GSARTransformation;
import com.qualara.ac.outputdeprecated.common.data.vm.CompositeText;
import com.qualara.ac.outputdeprecated.common.data.vm.StringText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMText;
import com.qualara.ac.outputdeprecated.common.data.vm.VMTextHelper;
import com.qualara.ac.outputdeprecated.common.data.vm.VariableText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

public class RuleOutput implements Extractor {
	private static Logger log = Logger.getLogger(RuleOutput.class);

	/**
	 * Per-rule diagnostics, filled only from a MultivariateData block described as
	 * "RuleExplorationInfo"; RuleId maps a list position to the rule's id, and the other lists are
	 * read by that same position.
	 */
	private List<Integer> RuleId;
	private List<Double> AntSupport;
	private List<Double> Deployability;
	private List<Double> ConfidenceDifference;
	private List<Double> ConfidenceRatio;
	private List<Double> InformationDifference;
	private List<Double> NormChiSquare;

	/**
	 * Filled by ExtractPMML with one entry per PMML association rule, in PMML rule order, so these
	 * five lists always have equal length after a successful extract.
	 */
	private List<ConditionPrediction> antecedent;
	private List<ConditionPrediction> consequent;
	private List<Double> support;
	private List<Double> confidence;
	private List<Double> lift;

	/**
	 * Item id to rendered label; a TreeMap, so iteration is in ascending id order.
	 */
	private Map<Integer, String> items;

	/**
	 * Set in Extract before ExtractPMML runs, because getFieldName reads globalfields and
	 * localeProcess while rendering item labels.
	 */
	private GSARGlobalFields globalfields;
	private LocalizationProcessorBase localeProcess;
	private Notification notification;

	/**
	 * Key of the notification whose presence GeneratorTable reports as hasEmptyAntecedent.
	 */
	static final String[] MessageKeyList = {"AEQAR0057W"};

	/**
	 * Renders an item value as text: a value without "=" is shown as a plain variable;
	 * "name=value" is shown as "name = value"; a name that is not a registered field but whose
	 * part before "_Binned" is one is read as an interval index into that field's cut points.
	 */
	private String getFieldName(String gttField) {
		CompositeText result = new CompositeText();
		try {
			if (gttField.indexOf("=") == -1) {
				result.addchildrens(new VariableText(gttField));
			} else {
				Field.Field_Storage storage = Field.Field_Storage.unknown;

				String variableNameAfterGSAR = gttField.substring(0, gttField.indexOf("="));
				String value = gttField.substring(gttField.indexOf("=") + 1);

				// Storage stays unknown when the name is not a registered field; it only affects
				// how the value text is built.
				if (globalfields.getField(variableNameAfterGSAR) != null) {
					storage = globalfields.getField(variableNameAfterGSAR).getField().getStorage();
				}

				if (globalfields.getField(variableNameAfterGSAR) == null
						&& variableNameAfterGSAR.contains("_Binned")
						&& globalfields.getField(variableNameAfterGSAR.substring(0,
								variableNameAfterGSAR.indexOf("_Binned"))) != null) { 
					// binned field: the value is the index of a cut point interval

					String variableAfterGTT = variableNameAfterGSAR.substring(
							0,
							variableNameAfterGSAR.indexOf("_Binned"));
					GSARField field= globalfields.getField(variableAfterGTT);

					if (globalfields.getField(variableAfterGTT) != null) {
						storage = globalfields.getField(variableAfterGTT).getField().getStorage();
					}

					// The original name, not the transformed one, keys the transformation map
					// below.
					String variableOriginal = globalfields.getField(variableAfterGTT).getOriginalName();
					VMText textOfVariableName;
					String textOfValueVariableName;
					// When the original and transformed names differ, the label is the localized
					// lower-cased predicate followed by the original name, while the value text
					// still uses the transformed name.
					if (variableOriginal.equals(variableAfterGTT)) {
						textOfVariableName = new VariableText(variableOriginal);
						textOfValueVariableName = variableOriginal;
					} else {
						textOfValueVariableName = variableAfterGTT;
						textOfVariableName = new StringText(
								localeProcess.process(field.getPredicate().toLowerCase())+ " " + variableOriginal);
					}
					// Example with cut points [10.0, 20.0]: index 0 gives "x ≤ 10.0", index 2 (the
					// list size) gives "x > 20.0", index 1 gives "10.0 ≤ x < 20.0". A non-numeric
					// value throws and ends up in the catch below.
					int cutPointNumber = Integer.valueOf(value);

					if (cutPointNumber == 0) {
						Double cutPoint = (Double) ((GSARTransformation) globalfields
											.getFieldTransformationMap().get(variableOriginal))
											.getTransformationParameter().get(cutPointNumber);
						
						result.addchildrens(textOfVariableName);
						result.addchildrens(new StringText(" \u2264 "));
						result.addchildrens(VMTextHelper.newDataText(storage,textOfValueVariableName, cutPoint.toString()));
					} else if (cutPointNumber == ((GSARTransformation) globalfields
							.getFieldTransformationMap().get(variableOriginal))
							.getTransformationParameter().size()) {

						Double cutPoint = (Double) ((GSARTransformation) globalfields
									.getFieldTransformationMap().get(variableOriginal))
									.getTransformationParameter().get(cutPointNumber - 1);
						
						result.addchildrens(textOfVariableName);
						result.addchildrens(new StringText(" > "));
						result.addchildrens(VMTextHelper.newDataText(storage,textOfValueVariableName,
								cutPoint.toString()));
						
					} else {
						// Middle interval: the lower bound is the cut point before the index and
						// the upper bound the one at it, so the text reads "start ≤ name < end".
						Double cutPointStart = (Double) ((GSARTransformation) globalfields
								.getFieldTransformationMap().get(
										variableOriginal))
								.getTransformationParameter().get(
										cutPointNumber - 1);
						Double cutPointEnd = (Double) ((GSARTransformation) globalfields
								.getFieldTransformationMap().get(
										variableOriginal))
								.getTransformationParameter().get(
										cutPointNumber);
						// composite text
						result.addchildrens(VMTextHelper.newDataText(storage,textOfValueVariableName,cutPointStart.toString()));
						result.addchildrens(new StringText(" \u2264 "));
						result.addchildrens(textOfVariableName);
						result.addchildrens(new StringText(" < "));
						result.addchildrens(VMTextHelper.newDataText(storage,textOfValueVariableName,cutPointEnd.toString()));
					}
				} else {
					//composite text
					GSARField field= globalfields.getField(variableNameAfterGSAR);
					String variableName = field.getOriginalName();
					VMText textOfVariableName;
					String textOfValueVariableName;
					if (variableName.equals(variableNameAfterGSAR)) {
						textOfVariableName = new VariableText(variableName);
						textOfValueVariableName = variableName;
					} else {
						textOfValueVariableName = variableNameAfterGSAR;
						textOfVariableName = new StringText(
								localeProcess.process(field.getPredicate().toLowerCase())+ " " + variableName);
					}
					result.addchildrens(textOfVariableName);
					result.addchildrens(new StringText(" = "));
					result.addchildrens(VMTextHelper.newDataText(storage,textOfValueVariableName,value));
				}
			}
		} catch (Exception e) {
			// Any failure discards partly built text and falls back to showing the whole raw item
			// string as one variable.
			log.debug("Process gtt field Name Failed" + gttField);
			result = new CompositeText();
			result.addchildrens(new VariableText(gttField));
		}

		return result.toString();
	}

	/**
	 * Itemsets are indexed by id first, skipping those with zero items, so a rule whose antecedent
	 * or consequent id is missing or skipped gets an empty item list rather than failing.
	 */
	private void ExtractPMML(PMML pmml) {
		Map<String, List<String>> itemset = new HashMap<String, List<String>>();
		for (Itemset pmmlitemset : pmml.getAssociationModel().getItemsetList()) {
			if(pmmlitemset.getNumberOfItems().intValue()==0) continue;
			
			List<String> itemRefkey = new ArrayList<String>();
			for (ItemRef ref : pmmlitemset.getItemRef()) {
				itemRefkey.add(ref.getItemRef());
			}

			itemset.put(pmmlitemset.getId(), itemRefkey);
		}

		antecedent = new ArrayList<ConditionPrediction>();
		consequent = new ArrayList<ConditionPrediction>();
		support = new ArrayList<Double>();
		confidence = new ArrayList<Double>();
		lift = new ArrayList<Double>();

		for (AssociationRule pmmlRule : pmml.getAssociationModel()
				.getAssociationRuleList()) {
			// Metrics and items are appended together for each rule to keep all five lists aligned
			// by position.
			support.add(pmmlRule.getSupport());
			confidence.add(pmmlRule.getConfidence());
			lift.add(pmmlRule.getLift());

			ConditionPrediction cpofantecedent = new ConditionPrediction();
			List<Integer> antecedentlist = new ArrayList<Integer>();
			if (itemset.containsKey(pmmlRule.getAntecedent())) {
				for (String antitemkey : itemset.get(pmmlRule.getAntecedent())) {
					// Item refs are parsed as integers; a non-numeric ref throws, and Extract
					// records extract_failed.
					antecedentlist.add(Integer.valueOf(antitemkey));
				}
			}

			ConditionPrediction cpofconsequent = new ConditionPrediction();
			List<Integer> consequentlist = new ArrayList<Integer>();
			if (itemset.containsKey(pmmlRule.getConsequent())) {
				for (String conitemkey : itemset.get(pmmlRule.getConsequent())) {
					consequentlist.add(Integer.valueOf(conitemkey));
				}
			}

			cpofantecedent.setItems(antecedentlist);
			cpofconsequent.setItems(consequentlist);

			antecedent.add(cpofantecedent);
			consequent.add(cpofconsequent);

		}

		// Labels are built after the rules, keyed by the parsed item id so they match the integers
		// stored in ConditionPrediction.
		items = new TreeMap<Integer, String>();
		for (Item pmmlitem : pmml.getAssociationModel().getItemList()) {
			items.put(Integer.valueOf(pmmlitem.getId()), getFieldName(pmmlitem.getValue()));
		}
	}

	@Override
	public void Extract(PMML pmml, StatXML statxml,
			Map<ParametersType, Object> parameters) {
		try {

			// Both casts assume the caller put these types under FIELDS and SETTINGS; a missing
			// entry throws and is caught below.
			globalfields = (GSARGlobalFields) parameters
					.get(ParametersType.FIELDS);
			String locale = ((GSAROutputSettings) parameters
					.get(ParametersType.SETTINGS)).getClientLocale();
			localeProcess = new CommonOutputLocalizationProcessor(locale);
			
			// Diagnostics come from the PMML model with id "0"; if several blocks match, the last
			// one wins, and if none does the metric lists stay as they were.
			PMMLModel gsarpmmlmodel = statxml.getPMMLModelByID("0");
			ModelDiagnostics disgnostics = gsarpmmlmodel.getModelDiagnostics();
			for (MultivariateData multivariateData : disgnostics
					.getMultivariateData()) {
				if (multivariateData.getDescription().equals(
						"RuleExplorationInfo")) {
					RuleId = MultivariateDataProcess.getListValue(
							multivariateData, "RuleId");
					AntSupport = MultivariateDataProcess.getListValue(
							multivariateData, "AntSupport");
					Deployability = MultivariateDataProcess.getListValue(
							multivariateData, "Deployability");
					ConfidenceDifference = MultivariateDataProcess
							.getListValue(multivariateData,
									"ConfidenceDifference");
					ConfidenceRatio = MultivariateDataProcess.getListValue(
							multivariateData, "ConfidenceRatio");
					InformationDifference = MultivariateDataProcess
							.getListValue(multivariateData,
									"InformationDifference");
					NormChiSquare = MultivariateDataProcess.getListValue(
							multivariateData, "NormChiSquare");
				}
			}

			ExtractPMML(pmml);
			// Read only after ExtractPMML succeeds, so an earlier exception leaves the
			// notification unset.
			this.notification = (Notification)parameters.get(ParametersType.NOTIFICATE);

		} catch (NullPointerException e){
			log.trace("Extract Rule Output Failed for NullPointerException");
			StatusReset(ProcessStatus.process_status.extract_failed, e);
		} catch (Exception e) {
			StatusReset(ProcessStatus.process_status.extract_failed, e);
			log.trace("Extract error"+e.toString());
		}

	}

	public String Generator(OutputJsonGenerator tablegenerator,
			String path, List<ParameterTuple> parameters) {
		// Nothing is generated after a failed extract or validate.
		if (Status() != ProcessStatus.process_status.success) {
			return null;
		}

		// With no parameters, the default is a table of at most 100 rules.
		if (parameters == null) {
			return GeneratorTable(tablegenerator,path,100);
		}

		Map<ParameterTuple.ParameterKey, Object> para = null;

		para = ParameterTuple.parse(parameters);

		// json_type must name a ParameterValue constant; bubble appends "." plus the type and
		// ".vm" to the path, table keeps the path, and any other type returns null.
		ParameterTuple.ParameterValue parajsonvalue = ParameterTuple.ParameterValue.valueOf((String) para
				.get(ParameterTuple.ParameterKey.json_type));
		if (parajsonvalue.equals(ParameterTuple.ParameterValue.bubble)) {
			String[] valueofdimension = (String[]) ((String[]) para.get(ParameterTuple.ParameterKey.rule_measurement_dimension));
			Integer[] valueofruleid = (Integer[]) ((Integer[]) para.get(ParameterTuple.ParameterKey.rule_id));
			return GeneratorBubble(tablegenerator,path + "." + parajsonvalue + ".vm",
					valueofdimension, valueofruleid);
		} else if (parajsonvalue.equals(ParameterTuple.ParameterValue.table)) {
			String number = ((String) para.get(ParameterTuple.ParameterKey.max_number));
			// max_number arrives as a string; when absent the limit is 100, and "20" limits the
			// table to the first 20 rules.
			Integer maxNumber = number != null ? Integer
					.valueOf(number) : 100;
			return GeneratorTable(tablegenerator,path,maxNumber != null ? maxNumber
					.intValue() : 100);
		}

		return null;
	}

	private String GeneratorTable(OutputJsonGenerator tablegenerator,String path,
			Integer maxNumber) {
		Map<String, Object> output = new HashMap<String, Object>();
		// The row count is min(maxNumber, rule count), e.g. 100 with 35 rules gives 35; every list
		// is cut to that length, so each must hold at least that many entries.
		Integer number = ((maxNumber.intValue() > RuleId.size()) ? RuleId
				.size() : maxNumber.intValue());
		// Rank
		List<Integer> rankofsort = Sort.getsortindex(AntSupport.subList(0,
				number));
		boolean hasTiedValue = Sort.hasTiedValue(AntSupport.subList(0, number));

		output.put("Rank", rankofsort);
		output.put("RuleId", RuleId.subList(0, number));
		output.put("RuleAnt", antecedent.subList(0, number));
		output.put("RuleCon", consequent.subList(0, number));
		output.put("AntSupport", AntSupport.subList(0, number));
		output.put("support", support.subList(0, number));
		output.put("confidence", confidence.subList(0, number));
		output.put("lift", lift.subList(0, number));
		output.put("Deployability", Deployability.subList(0, number));
		output.put("ConfidenceDifference",
				ConfidenceDifference.subList(0, number));
		output.put("ConfidenceRatio", ConfidenceRatio.subList(0, number));
		output.put("InformationDifference",
				InformationDifference.subList(0, number));
		output.put("NormChiSquare", NormChiSquare.subList(0, number));

		// Labels hold every item, not only those used by the shown rules.
		output.put("labels", items);

		output.put("hasTiedValue", hasTiedValue);

		
		// hasEmptyAntecedent is put only when a notification object was supplied.
		if(notification != null)
		{
			output.put("hasEmptyAntecedent", notification.hasNotificationByKey(MessageKeyList[0]));
		}
		
		return tablegenerator.Generator(path, output);

	}

	private String GeneratorBubble(OutputJsonGenerator tablegenerator,String path,
			String[] dimension, Integer[] ruleid) {
		Map<String, Object> output = new HashMap<String, Object>();

		// ruleid validation
		List<Integer> ruleidlist = new ArrayList<Integer>();
		// Requested ids not present in RuleId are dropped; the order of the request is kept.
		for (int id : ruleid) {
			if (getRuleId().contains(id)) {
				ruleidlist.add(Integer.valueOf(id));
			}
		}

		output.put("ruleid", ruleidlist);
		// With no valid rule id, no chart is produced.
		if (ruleidlist.size() == 0) {
			return null;
		}

		// Dimension data
		Map<String, List<Double>> dimensiondata = FileterByRule(
				Arrays.asList(dimension), ruleidlist);

		List<String> dimensionKeyList = Arrays.asList(dimension);
		List<List<Double>> dimensionValueList = new ArrayList<List<Double>>();
		List<Double> dimensionValueMax = new ArrayList<Double>();
		List<Double> dimensionValueMin = new ArrayList<Double>();
		for (String key : dimensionKeyList) {
			dimensionValueList.add(dimensiondata.get(key));
			dimensionValueMax.add(Sort.max(dimensiondata.get(key)));
			dimensionValueMin.add(Sort.min(dimensiondata.get(key)));
		}

		// If any dimension yields a null maximum or minimum, no chart is produced.
		if (dimensionValueMax.contains(null)
				|| dimensionValueMin.contains(null)) {
			return null;
		}

		output.put("dimensionKeyList", dimensionKeyList);
		output.put("dimensionValueList", dimensionValueList);
		output.put("dimensionValueMax", dimensionValueMax);
		output.put("dimensionValueMin", dimensionValueMin);

		// rule
		List<ConditionPrediction> antecedent = new ArrayList<ConditionPrediction>();
		List<ConditionPrediction> consequent = new ArrayList<ConditionPrediction>();

		// Rules are added in ruleidlist order, the same order FetchIndex uses for the dimension
		// values, so both line up by position.
		for (Integer id : ruleidlist) {
			Integer index = getRuleId().indexOf(id);
			antecedent.add(getAntecedent().get(index));
			consequent.add(getConsequent().get(index));
		}

		output.put("antecedent", antecedent);
		output.put("consequent", consequent);

		// label
		Map<Integer, String> ruleItem = new HashMap<Integer, String>();
		List<Integer> tmpitem = null;
		List<Integer> itemIds = new ArrayList<Integer>();

		// removeAll then addAll keeps each item id once, e.g. rule items [1,2] then [2,3] give
		// [1,2,3], so labels cover only items of the chosen rules.
		for (Integer id : ruleidlist) {
			Integer index = getRuleId().indexOf(id);
			tmpitem = getAntecedent().get(index).getItems();
			itemIds.removeAll(tmpitem);
			itemIds.addAll(tmpitem);

			tmpitem = getConsequent().get(index).getItems();
			itemIds.removeAll(tmpitem);
			itemIds.addAll(tmpitem);
		}

		for (Integer itemId : itemIds) {
			ruleItem.put(itemId, getItems().get(itemId));
		}

		output.put("labels", ruleItem);

		return tablegenerator.Generator(path, output);
	}

	/**
	 * Keys are the dimension strings exactly as passed, so GeneratorBubble's lookups with the same
	 * strings succeed even though matching here ignores case.
	 */
	private Map<String, List<Double>> FileterByRule(List<String> dimensionlist,
			List<Integer> rulelist) {
		Map<String, List<Double>> result = new HashMap<String, List<Double>>();
		List<Integer> indexlist = FetchIndex(rulelist);
		for (String dimension : dimensionlist) {
			List<Double> value = null;
			if (dimension.equalsIgnoreCase("AntSupport")) {
				value = FilterIndex(indexlist, getAntSupport());
			} else if (dimension.equalsIgnoreCase("Deployability")) {
				value = FilterIndex(indexlist, getDeployability());
			} else if (dimension.equalsIgnoreCase("ConfidenceDifference")) {
				value = FilterIndex(indexlist, getConfidenceDifference());
			} else if (dimension.equalsIgnoreCase("ConfidenceRatio")) {
				value = FilterIndex(indexlist, getConfidenceRatio());
			} else if (dimension.equalsIgnoreCase("InformationDifference")) {
				value = FilterIndex(indexlist, getInformationDifference());
			} else if (dimension.equalsIgnoreCase("NormChiSquare")) {
				value = FilterIndex(indexlist, getNormChiSquare());
			} else if (dimension.equalsIgnoreCase("support")) {
				value = FilterIndex(indexlist, getSupport());
			} else if (dimension.equalsIgnoreCase("confidence")) {
				value = FilterIndex(indexlist, getConfidence());
			} else if (dimension.equalsIgnoreCase("lift")) {
				value = FilterIndex(indexlist, getLift());
			}
			result.put(dimension, value);
		}

		return result;
	}

	/**
	 * Each rule id maps to its first position in RuleId; unknown ids are skipped, and a repeated
	 * id yields a repeated position.
	 */
	private List<Integer> FetchIndex(List<Integer> rulelist) {
		List<Integer> result = new ArrayList<Integer>();
		List<Integer> ruleidlist = getRuleId();

		for (Integer ruleid : rulelist) {
			if (ruleidlist.indexOf(ruleid) != -1)
				result.add(Integer.valueOf((ruleidlist.indexOf(ruleid))));
		}

		return result;
	}

	/**
	 * Copies values at the given positions in the given order; each position must be within
	 * sourcelist.
	 */
	private <T> List<T> FilterIndex(List<Integer> indexlist,
			List<T> sourcelist) {
		List<T> result = new ArrayList<T>();
		for (Integer index : indexlist) {
			result.add(sourcelist.get(index.intValue()));
		}
		return result;
	}

	/**
	 * Only a NullPointerException from validatenull4class marks validate_failed and returns false;
	 * otherwise the result is true.
	 */
	@Override
	public boolean Validate() {
		boolean result = true;
		try {
			ProcessStatus.validatenull4class(this);
		} catch (NullPointerException e) {
			StatusReset(ProcessStatus.process_status.validate_failed, e);
			result = false;
		}

		return result;
	}

	/**
	 * Shared state: Extract and Validate change it through StatusReset, and Generator reads it to
	 * decide whether to output anything.
	 */
	private ProcessStatus status = new ProcessStatus();

	public ProcessStatus.process_status Status() {
		return status.getstatus();
	}

	public void StatusReset(ProcessStatus.process_status status, Exception e) {
		this.status.setstatus(status, e);
	}

	/**
	 * Getters and setters hand over the list objects themselves; anything set here must keep the
	 * per-rule lists aligned by position for the generators.
	 */
	public List<Integer> getRuleId() {
		return RuleId;
	}

	public void setRuleId(List<Integer> ruleId) {
		RuleId = ruleId;
	}

	public List<Double> getAntSupport() {
		return AntSupport;
	}

	public void setAntSupport(List<Double> antSupport) {
		AntSupport = antSupport;
	}

	public List<Double> getDeployability() {
		return Deployability;
	}

	public void setDeployability(List<Double> deployability) {
		Deployability = deployability;
	}

	public List<Double> getConfidenceDifference() {
		return ConfidenceDifference;
	}

	public void setConfidenceDifference(List<Double> confidenceDifference) {
		ConfidenceDifference = confidenceDifference;
	}

	public List<Double> getConfidenceRatio() {
		return ConfidenceRatio;
	}

	public void setConfidenceRatio(List<Double> confidenceRatio) {
		ConfidenceRatio = confidenceRatio;
	}

	public List<Double> getInformationDifference() {
		return InformationDifference;
	}

	public void setInformationDifference(List<Double> informationDifference) {
		InformationDifference = informationDifference;
	}

	public List<Double> getNormChiSquare() {
		return NormChiSquare;
	}

	public void setNormChiSquare(List<Double> normChiSquare) {
		NormChiSquare = normChiSquare;
	}

	public List<ConditionPrediction> getAntecedent() {
		return antecedent;
	}

	public void setAntecedent(List<ConditionPrediction> antecedent) {
		this.antecedent = antecedent;
	}

	public List<ConditionPrediction> getConsequent() {
		return consequent;
	}

	public void setConsequent(List<ConditionPrediction> consequent) {
		this.consequent = consequent;
	}

	public List<Double> getSupport() {
		return support;
	}

	public void setSupport(List<Double> support) {
		this.support = support;
	}

	public List<Double> getConfidence() {
		return confidence;
	}

	public void setConfidence(List<Double> confidence) {
		this.confidence = confidence;
	}

	public List<Double> getLift() {
		return lift;
	}

	public void setLift(List<Double> lift) {
		this.lift = lift;
	}

	public Map<Integer, String> getItems() {
		return items;
	}

	public void setItems(Map<Integer, String> items) {
		this.items = items;
	}
}
