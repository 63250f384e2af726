/*
 * Turns association-rule rankings from a statistical XML model into JSON strings for bar, wordle,
 * table and map views. Extract runs first: it resolves location source names from the global
 * fields, builds one ranking per measure plus a map layer from the model diagnostics, merges the
 * rankings into a cross-all ranking ordered by unusualness, and stores the notification.
 * setRuleOutput must also be called before generating, because the antecedents, consequents,
 * measures and item labels are read from that object by finding each rule id's position in its id
 * list. Generator then fills maps per dimension or per rule and renders them through template
 * paths built from the given path and the json type. The EventIdList methods collect event ids
 * from the map layer for one rule, one dimension, or all six dimensions.
 */
package com.qualara.ac.output.gsar.output;

import com.qualara.ac.output.gsar.data.ConditionPrediction;
import com.qualara.ac.output.gsar.data.TopRule;
import com.qualara.ac.output.gsar.data.field.GSARGlobalFields;
import com.qualara.ac.output.gsar.data.maplayer.MapLayerTopRule;
import com.qualara.ac.output.gsar.data.maplayer.MayLayerRule;
import com.qualara.ac.output.log.Logger;
import com.qualara.ac.output.log.LoggerFactory;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.OutputXmlParameter;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.Value;
import com.qualara.ac.output.xmldata.statxml.common.MultivariateData;
import com.qualara.ac.outputdeprecated.common.Extractor;
import com.qualara.ac.outputdeprecated.common.MapProjectionType;
import com.qualara.ac.outputdeprecated.common.Notification;
import com.qualara.ac.outputdeprecated.common.ParameterTuple;
import com.qualara.ac.outputdeprecated.common.ParameterTuple.ParameterKey;
import com.qualara.ac.outputdeprecated.common.ParameterTuple.ParameterValue;
import com.qualara.ac.outputdeprecated.common.ParametersType;
import com.qualara.ac.outputdeprecated.common.Sort;
import com.qualara.ac.output.common.OutputJsonGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class MostInterestingRules implements Extractor {

	private final static Logger log = LoggerFactory
			.getLogger(MostInterestingRules.class);

	/**
	 * One ranking per measure, each built from the MultivariateData whose description equals the
	 * field name; a field stays null when no such description exists, and getTopRule then returns
	 * null for that dimension.
	 */
	private TopRule                 TopRules4Confidence;
	private TopRule                 TopRules4Lift;
	private TopRule                 TopRules4AntSupport;
	private TopRule                 TopRules4Deployability;
	private TopRule                 TopRules4Support;
	/**
	 * Built by ComputeCrossAll: each rule id from the five rankings appears once with its highest
	 * unusualness, in descending order of unusualness.
	 */
	private TopRule                 TopRules4CrossAll;
	private MapLayerTopRule         topRule;
	/**
	 * Measures, antecedents, consequents and item labels are found by the position of a rule id in
	 * ruleOutput.getRuleId(); set only through setRuleOutput, and a null value makes the
	 * generators hit a NullPointerException and return null.
	 */
	private RuleOutput              ruleOutput;
	private String                  EventLocId;
	/**
	 * Source name of EventLocId from the global fields, or EventLocId itself when the field or its
	 * source name is missing.
	 */
	private String                  EventLocSource;
	/**
	 * Maps each non-empty GeoContextLocIds value to its source name, falling back to the id
	 * itself.
	 */
	private Map<String, String>     GeoContextLocSources;
	private GSARGlobalFields        globalFields;
	/**
	 * Upper bound on rules per dimension for map and bar output; stays 10 unless ExtractStatXML
	 * reads MaxNRules4Map.
	 */
	private Integer                 mMaxNumber4Map                      = 10;

	/**
	 * Set by ComputeCrossAll when the merged ranking is empty or its top value is 0.0; bar and
	 * wordle then show antecedent support instead of cross-all, and the table reports the flag.
	 */
	private Boolean                 NoRuleHasUnusualHighMeasurementValues = false;

	/**
	 * Set only in the map branch of Generator and read by GeneratorMap.
	 */
	private String                  mapProjectionName;

	/**
	 * Stays null when the NOTIFICATE parameter is absent or Extract fails before reading it.
	 */
	private Notification            notification;

	/**
	 * Keys handed to notification.getKeyList when building the notification entry.
	 */
	static final String[]           MessageKeyList                      = { "AEQAR0058W" };

	/**
	 * Extract the top rules data used to generate json, for 5 dimensions:
	 * Confidence, Lift, Antecedent Support, Deployability and Support.
	 * 
	 * @param statxml
	 */
	private void ExtractStatXML(StatXML statxml) {
		EventLocId = statxml.getParameterValue("EventLocId");
		// A field unknown to globalFields, or one without a source name, keeps its raw id as the
		// source.
		EventLocSource = globalFields.getField(EventLocId) == null
				|| globalFields.getField(EventLocId).getSourceName() == null ? EventLocId
				: globalFields.getField(EventLocId).getSourceName();
		GeoContextLocSources = new HashMap<String, String>();

		// The cast is needed to reach the value list; any exception here ends ExtractStatXML and
		// is caught in Extract, leaving the rankings unset.
		for (Value value : ((OutputXmlParameter) statxml.getParameter().get(
				"GeoContextLocIds")).getValueList()) {
			// Empty values are skipped so no empty key enters the source map.
			if (value.getValue().length() < 1) {
				continue;
			}
			GeoContextLocSources.put(value.getValue(), globalFields.getField(value.getValue()) == null
					|| globalFields.getField(value.getValue()).getSourceName() == null ? value.getValue()
					: globalFields.getField(value.getValue()).getSourceName());
			
		}
		PMMLModel gsarpmmlmodel = statxml.getPMMLModelByID("0");
		ModelDiagnostics disgnostics = gsarpmmlmodel.getModelDiagnostics();

		// Descriptions are matched exactly; unmatched ones are ignored, and a repeated description
		// replaces the earlier ranking of the same name.
		for (MultivariateData multivariateData : disgnostics
				.getMultivariateData()) {
			if (multivariateData.getDescription().equals("TopRules4Confidence")) {
				TopRules4Confidence = new TopRule();
				TopRules4Confidence.setTopRule(multivariateData);
			}
			else if (multivariateData.getDescription().equals("TopRules4Lift")) {
				TopRules4Lift = new TopRule();
				TopRules4Lift.setTopRule(multivariateData);
			}
			else if (multivariateData.getDescription().equals(
					"TopRules4AntSupport")) {
				TopRules4AntSupport = new TopRule();
				TopRules4AntSupport.setTopRule(multivariateData);
			}
			else if (multivariateData.getDescription().equals(
					"TopRules4Deployability")) {
				TopRules4Deployability = new TopRule();
				TopRules4Deployability.setTopRule(multivariateData);
			}
			else if (multivariateData.getDescription().equals("TopRules4Support")) {
				TopRules4Support = new TopRule();
				TopRules4Support.setTopRule(multivariateData);
			}
		}
		// The map layer receives the data groups, every parameter and the geo-context source
		// names, and is later queried per rule id.
		topRule = new MapLayerTopRule();
		topRule.addTopRules(disgnostics.getDataGroupList(),
				statxml.getParameter(), GeoContextLocSources);
		// Integer.valueOf throws on a missing or non-numeric value; Extract catches it, but
		// ComputeCrossAll and the notification lookup are then skipped, so cross-all and
		// notification stay null.
		mMaxNumber4Map = Integer.valueOf(statxml.getParameterValue("MaxNRules4Map"));
	}

	/**
	 * Merge a TopRule's result into crossall, keeping the highest unusualness
	 * per Rule Id. Don't have duplicate Rule Id.
	 * 
	 * @param crossall
	 * @param toprule
	 */
	private void MapAppend(Map<Integer, Double> crossall, TopRule toprule) {
		// A dimension missing from the diagnostics is skipped.
		if (toprule == null) {
			return;
		}
		// getRuleId and getUnusualness are parallel lists read at the same index i.
		for (int i = 0; i < toprule.getRuleId().size(); i++) {
			Integer ruleid = toprule.getRuleId().get(i);
			Double unsualness = toprule.getUnusualness().get(i);
			// A rule with null unusualness is left out here, so it enters the merge only if
			// another ranking gives it a value.
			if (unsualness == null) {
				continue;
			}
			// First occurrence is inserted; later ones replace it only when strictly larger.
			// Example: rule 7 with 0.4 from Confidence and 0.9 from Lift ends at 0.9; a tie keeps
			// the earlier value.
			if (!crossall.containsKey(ruleid)) {
				crossall.put(ruleid, unsualness);
			} else if (crossall.containsKey(ruleid) && crossall.get(ruleid) != null
					&& unsualness > crossall.get(ruleid)) {
				crossall.put(ruleid, unsualness);
			}
		}
	}

	/**
	 * Compute Cross All Rules.
	 */
	private void ComputeCrossAll() {
		TopRules4CrossAll = new TopRule();
		// The TreeMap yields entries in ascending rule id, and Collections.sort is stable, so
		// rules with equal unusualness stay in ascending id order after sorting.
		Map<Integer, Double> crossall = new TreeMap<Integer, Double>();
		MapAppend(crossall, TopRules4Confidence);
		MapAppend(crossall, TopRules4Lift);
		MapAppend(crossall, TopRules4AntSupport);
		MapAppend(crossall, TopRules4Deployability);
		MapAppend(crossall, TopRules4Support);
		List<Integer> ruleid = new ArrayList<Integer>();
		List<Double> unusualness = new ArrayList<Double>();
		List<Map.Entry<Integer, Double>> crossallList = new ArrayList<Map.Entry<Integer, Double>>(
				crossall.entrySet());

		// sort by unusualness, descending
		Collections
				.sort(crossallList, new Comparator<Map.Entry<Integer, Double>>() {
					@Override
					public int compare(Entry<Integer, Double> object1,
							Entry<Integer, Double> object2) {
						// Negating the natural Double order gives descending unusualness; values
						// are never null because MapAppend stores none.
						return -(object1.getValue().compareTo(object2.getValue()));
					}
				});

		for (Entry<Integer, Double> iter : crossallList) {
			ruleid.add(iter.getKey());
			unusualness.add(iter.getValue());
		}
		TopRules4CrossAll.setRuleId(ruleid);
		TopRules4CrossAll.setUnusualness(unusualness);
		
		// With the list sorted descending, a top value of 0.0 means no rule scores above zero.
		// Example: {3: 0.0, 5: 0.0} sets the flag, {3: 0.2, 5: 0.0} does not.
		if (unusualness.size() == 0 || unusualness.get(0).equals(0.0)) {
			NoRuleHasUnusualHighMeasurementValues = true;
		}
	}

	@Override
	public void Extract(PMML pmml, StatXML statxml,
			Map<ParametersType, Object> parameters) {
		try {
			// globalFields must be set before ExtractStatXML, which resolves source names through
			// it.
			globalFields = (GSARGlobalFields) parameters.get(ParametersType.FIELDS);
			ExtractStatXML(statxml);
			ComputeCrossAll();
			notification = (Notification) parameters.get(ParametersType.NOTIFICATE);
		} catch (Exception e) {
			// Any exception is logged at debug level and swallowed, so the instance keeps whatever
			// state was built before the failure.
			log.debug("Extract Most Interesting Rules", e);
		}
	}

	/**
	 * Returns the rendered JSON for the requested json_type: per-rule map entries combined by the
	 * allmap template, or per-dimension entries combined by the all template.
	 */
	public String Generator(OutputJsonGenerator tablegenerator, String path,
			List<ParameterTuple> parameters) {

		if (!this.Validate()) {
			return null;
		}

		Map<ParameterKey, Object> para = null;

		para = ParameterTuple.parse(parameters);

		// ParameterValue.valueOf throws for an unknown json_type and is not caught here.
		ParameterValue parajsonvalue = ParameterValue
				.valueOf((String) para.get(ParameterKey.json_type));

		// rule_dimension and rule_dimension_number are read as parallel arrays; a non-null number
		// array must be at least as long as the dimension array.
		String[] ruleDimension = (String[]) para.get(ParameterKey.rule_dimension);

		Integer[] ruleDimensionNumber = (Integer[]) para
				.get(ParameterKey.rule_dimension_number);
		if (parajsonvalue.equals(ParameterValue.map)) {

			// A missing or unrecognised projection falls back to "simple".
			if ((String) para.get(ParameterKey.map_projection) == null) {
				mapProjectionName = "simple";
			}
			else {
				mapProjectionName = (String) para.get(ParameterKey.map_projection);
				if (MapProjectionType.tryValue(mapProjectionName) == null) {
					mapProjectionName = "simple";
				}
			}

			Map<String, Object> allMap = new HashMap<String, Object>();
			// Based on dimension, not ruleid
			Set<Integer> ruleIdList = new TreeSet<Integer>();

			if (ruleDimension != null) {
				for (int i = 0; i < ruleDimension.length; i++) {
					// A null dimension entry falls back to TopRules4Support.
					String dimension = ruleDimension != null
							&& ruleDimension[i] != null ? ruleDimension[i]
							: "TopRules4Support";
					// The count is capped by mMaxNumber4Map. Example with a cap of 10: a request
					// of 25 gives 10, 4 gives 4, null gives 10.
					Integer number = ruleDimensionNumber != null
							&& ruleDimensionNumber[i] != null
							&& mMaxNumber4Map >= ruleDimensionNumber[i]? ruleDimensionNumber[i]
							: mMaxNumber4Map;
					// getTopRule throws for a name that is not a ParameterValue constant; a
					// dimension without a ranking is skipped.
					if (getTopRule(dimension) != null) {
						ruleIdList.addAll(getTopRule(dimension).getTop10Rules(
								number).getRuleId());
					}
				}
			}
			else {
				// With no dimensions requested, all six are used with getTop10Rules' own default
				// count.
				for (String dimension : Dimension_List) {
					if (getTopRule(dimension) != null) {
						ruleIdList.addAll(getTopRule(dimension).getTop10Rules()
								.getRuleId());
					}
				}
			}

			// Each rule gets its own map JSON keyed by its id string; GeneratorMap may store null
			// for a rule.
			for (Integer ruleId : ruleIdList) {
				log.log(path + "." + parajsonvalue + ".vm");
				allMap.put(ruleId.toString(), GeneratorMap(tablegenerator, path
						+ "." + parajsonvalue + ".vm", ruleId));
			}
			return GeneratorALL(tablegenerator, path + ".allmap.vm", allMap);
		}
		Map<String, Object> allDimension = new HashMap<String, Object>();

		if (ruleDimension != null) {
			for (int i = 0; i < ruleDimension.length; i++) {
				String dimension = ruleDimension != null
						&& ruleDimension[i] != null ? ruleDimension[i]
						: "TopRules4Support";
				// Outside the map branch the count defaults to 10 and only bar output is capped
				// below.
				Integer number = ruleDimensionNumber != null
						&& ruleDimensionNumber[i] != null ? ruleDimensionNumber[i]
						: 10;
				// Only bar applies the mMaxNumber4Map cap. Example with a cap of 5 and a request
				// of 8: bar uses 5, wordle and table use 8. Other json types add no dimension
				// entry.
				if (parajsonvalue.equals(ParameterValue.bar)) {
					if (number > mMaxNumber4Map) {
						number = mMaxNumber4Map;
					}
					allDimension.put(dimension, GeneratorBar(tablegenerator, path
							+ "." + parajsonvalue + ".vm", dimension, number));
				}
				else if (parajsonvalue.equals(ParameterValue.wordle)) {
					allDimension.put(dimension, GeneratorWordle(tablegenerator,
							path + "." + parajsonvalue + ".vm", dimension, number));
				}
				else if (parajsonvalue.equals(ParameterValue.table)) {
					allDimension.put(dimension, GeneratorTable(tablegenerator,
							path + "." + parajsonvalue + ".vm", dimension, number));
				}
			}
		}
		else {
			// The single count is capped on the first bar pass and stays capped for the remaining
			// dimensions.
			Integer number = 10;
			for (String dimension : Dimension_List) {
				if (parajsonvalue.equals(ParameterValue.bar)) {
					if (number > mMaxNumber4Map) {
						number = mMaxNumber4Map;
					}
					allDimension.put(dimension, GeneratorBar(tablegenerator, path
							+ "." + parajsonvalue + ".vm", dimension, number));
				}
				else if (parajsonvalue.equals(ParameterValue.wordle)) {
					allDimension.put(dimension, GeneratorWordle(tablegenerator,
							path + "." + parajsonvalue + ".vm", dimension, number));
				}
				else if (parajsonvalue.equals(ParameterValue.table)) {
					allDimension.put(dimension, GeneratorTable(tablegenerator,
							path + "." + parajsonvalue + ".vm", dimension, number));
				}
			}
		}
		// These keys share the map with the dimension names and are added last, so they replace
		// any dimension entry of the same name.
		allDimension.put("type", (String) para.get(ParameterKey.json_type));
		allDimension.put("notification", Notification());
		return GeneratorALL(tablegenerator, path + ".all.vm", allDimension);
	}

	/**
	 * Returns null when no notification was supplied.
	 */
	private List<String> Notification() {
		if (notification == null) {
			return null;
		}
		return notification.getKeyList(MessageKeyList);
	}

	/**
	 * Always true, so Generator never returns early on validation.
	 */
	@Override
	public boolean Validate() {
		return true;
	}

	private String GeneratorALL(OutputJsonGenerator tablegenerator, String path,
			Map<String, Object> allDimension) {
		return tablegenerator.Generator(path, allDimension);
	}

	/**
	 * @param TopRuleName
	 * @param rules
	 * @return measurement data for Rules which belong dimension
	 */
	private List<Double> getValueFromRuleOutput(String TopRuleName, TopRule rules) {
		// The cross-all ranking already carries the merged unusualness, so no lookup is needed.
		if (TopRuleName.equals("TopRules4CrossAll")) {
			return rules.getUnusualness();
		}
		List<Double> result = new ArrayList<Double>();
		List<Double> requestDimension = null;
		// valueOf throws unless TopRuleName names a ParameterValue constant.
		ParameterValue value = ParameterValue.valueOf(TopRuleName);
		if (value.equals(ParameterValue.TopRules4Confidence)) {
			requestDimension = ruleOutput.getConfidence();
		}
		else if (value.equals(ParameterValue.TopRules4Lift)) {
			requestDimension = ruleOutput.getLift();
		}
		else if (value.equals(ParameterValue.TopRules4AntSupport)) {
			requestDimension = ruleOutput.getAntSupport();
		}
		else if (value.equals(ParameterValue.TopRules4Deployability)) {
			requestDimension = ruleOutput.getDeployability();
		}
		else if (value.equals(ParameterValue.TopRules4Support)) {
			requestDimension = ruleOutput.getSupport();
		}
		else {
			// Any other constant falls back to the ranking's own unusualness.
			return rules.getUnusualness();
		}
		// Values follow the order of rules; each id is located in ruleOutput's id list to read the
		// measure at the same position.
		for (Integer id : rules.getRuleId()) {
			Integer index = ruleOutput.getRuleId().indexOf(id);
			result.add(requestDimension.get(index));
		}
		return result;
	}

	/**
	 * @param tablegenerator
	 * @param path
	 * @param TopRuleName
	 * @param number
	 * @return bar chart data field
	 */
	private String GeneratorBar(OutputJsonGenerator tablegenerator, String path,
			String TopRuleName, Integer number) {
		Map<String, Object> output = new HashMap<String, Object>();
		try {

			// When cross-all has no rule above zero, antecedent support is shown instead, and the
			// reported TopRuleName changes with it.
			if (TopRuleName.equals("TopRules4CrossAll")
					&& NoRuleHasUnusualHighMeasurementValues) {
				TopRuleName = "TopRules4AntSupport";
			}
			TopRule rules = getTopRule(TopRuleName).getTop10Rules(number);
			output.put("TopRuleName", TopRuleName);
			output.put("ruleid", rules.getRuleId());
			// Under the "unusualness" key the template gets the dimension's own measure, and true
			// unusualness only for cross-all.
			output.put("unusualness", getValueFromRuleOutput(TopRuleName, rules));

			// Reads the full ranking again through getTopRule, not the trimmed rules, for
			// antecedents, consequents and labels.
			ExternalRuleInformationForBar(output, TopRuleName);
		} catch (NullPointerException e) {
			log.trace("Generator Bar failed for dimension" + TopRuleName);
			return null;
		}
		return tablegenerator.Generator(path, output);
	}

	/**
	 * @param tablegenerator
	 * @param path
	 * @param TopRuleName
	 * @param number
	 * @return wordle data field
	 */
	private String GeneratorWordle(OutputJsonGenerator tablegenerator, String path,
			String TopRuleName, Integer number) {
		// Builds the same data as GeneratorBar; the output differs only through the template at
		// path.
		Map<String, Object> output = new HashMap<String, Object>();
		try {

			if (TopRuleName.equals("TopRules4CrossAll")
					&& NoRuleHasUnusualHighMeasurementValues) {
				TopRuleName = "TopRules4AntSupport";
			}
			TopRule rules = getTopRule(TopRuleName).getTop10Rules(number);
			output.put("TopRuleName", TopRuleName);
			output.put("ruleid", rules.getRuleId());
			output.put("unusualness", getValueFromRuleOutput(TopRuleName, rules));

			ExternalRuleInformationForBar(output, TopRuleName);
		} catch (NullPointerException e) {
			log.trace("Generator Wordle failed for dimension" + TopRuleName);
			return null;
		}
		return tablegenerator.Generator(path, output);
	}

	/**
	 * @param tablegenerator
	 * @param path
	 * @param ruleid
	 * @return map
	 */
	private String GeneratorMap(OutputJsonGenerator tablegenerator, String path,
			Integer ruleid) {

		Map<String, Object> output = new HashMap<String, Object>();
		try {
			// A rule without map-layer detail yields null, which Generator stores as that rule's
			// entry.
			MayLayerRule ruleMapDetail = getTopRule().getTopRules(ruleid);
			if (ruleMapDetail == null) {
				return null;
			}

			output.put("scatterplots", ruleMapDetail.getScatterPlots());

			// keylist names the three object groups for the template to iterate.
			List<String> keylist = new ArrayList<String>();
			keylist.add("ruleObjects");
			keylist.add("antObjects");
			keylist.add("consObjects");

			output.put("keylist", keylist);
			output.put("ruleObjects", ruleMapDetail.getRuleObjects());
			output.put("antObjects", ruleMapDetail.getAntObjects());
			output.put("consObjects", ruleMapDetail.getConsObjects());
			// The point count adds the rule and consequent objects; antecedent objects are not
			// counted.
			output.put("countPoint", ruleMapDetail.getRuleObjects().countPoint()
					+ ruleMapDetail.getConsObjects().countPoint());

			output.put("ruleid", ruleid);
			output.put("EventLocId", EventLocId);
			output.put("EventLocSource", EventLocSource==null?"":EventLocSource);
			// Distinct geo-context ids that share a source name appear once, sorted
			// alphabetically.
			Set<String> mergedSource = new TreeSet<String>(GeoContextLocSources.values());
			output.put("GeoContextLocSources", mergedSource);

			// The rule's position in ruleOutput selects its antecedent and consequent, turned into
			// label strings with ruleOutput's items.
			Integer index = ruleOutput.getRuleId().indexOf(ruleid);
			List<String> itemAntecedent = ruleOutput.getAntecedent().get(index)
					.getStringItems(ruleOutput.getItems());
			List<String> itemConsequent = ruleOutput.getConsequent().get(index)
					.getStringItems(ruleOutput.getItems());

			output.put("itemAntecedent", itemAntecedent);
			output.put("itemConsequent", itemConsequent);
			output.put("mapProjectionName", mapProjectionName);
		} catch (NullPointerException e) {
			log.trace("Generator Map failed for ID" + ruleid);
			return null;
		}
		return tablegenerator.Generator(path, output);
	}

	/**
	 * @param tablegenerator
	 * @param path
	 * @param TopRuleName
	 * @param number
	 * @return table
	 */
	private String GeneratorTable(OutputJsonGenerator tablegenerator, String path,
			String TopRuleName, Integer number) {
		Map<String, Object> output = new HashMap<String, Object>();

		try {
			// Any NullPointerException while gathering rule data makes the table entry null.
			ExternalRuleInformationForTable(output, TopRuleName, number);
		} catch (NullPointerException e) {
			log.trace("Generator Table failed for dimension" + TopRuleName);
			return null;
		}

		return tablegenerator.Generator(path, output);
	}

	/**
	 * @param dimensionvalue
	 * @return the TopRule of the dimension, or null
	 * @throws NullPointerException
	 */
	private TopRule getTopRule(String dimensionvalue) throws NullPointerException {

		// Enum.valueOf throws NullPointerException for a null name and IllegalArgumentException
		// for an unknown one; the ifs are independent, and at most one matches since value is a
		// single constant.
		ParameterValue value = ParameterValue.valueOf(dimensionvalue);
		TopRule result=null;
		if (value.equals(ParameterValue.TopRules4Confidence)) {
			result = TopRules4Confidence;
		}
		if (value.equals(ParameterValue.TopRules4Lift)) {
			result = TopRules4Lift;
		}
		if (value.equals(ParameterValue.TopRules4AntSupport)) {
			result = TopRules4AntSupport;
		}
		if (value.equals(ParameterValue.TopRules4Deployability)) {
			result = TopRules4Deployability;
		}
		if (value.equals(ParameterValue.TopRules4Support)) {
			result = TopRules4Support;
		}
		if (value.equals(ParameterValue.TopRules4CrossAll)) {
			result = TopRules4CrossAll;
		}
		return result;
	}

	/**
	 * @param toprules
	 * @return Map of Rule's component to rule's description
	 */
	private Map<Integer, String> getExternalRuleInformationOfItems(
			TopRule... toprules) {
		// Keyed by item id in a TreeMap, so labels come out in ascending id order.
		Map<Integer, String> ruleItem = new TreeMap<Integer, String>();
		List<Integer> ruleids = new ArrayList<Integer>();
		for (TopRule toprule : toprules) {
			// removeAll before addAll keeps each rule id once across the given rankings.
			ruleids.removeAll(toprule.getRuleId());
			ruleids.addAll(toprule.getRuleId());
		}
		List<Integer> itemIds = new ArrayList<Integer>();
		List<Integer> tmpitem = null;
		for (Integer ruleid : ruleids) {
			Integer index = ruleOutput.getRuleId().indexOf(ruleid);
			// Both the antecedent and consequent items of each rule are collected, again without
			// duplicates.
			tmpitem = ruleOutput.getAntecedent().get(index).getItems();
			itemIds.removeAll(tmpitem);
			itemIds.addAll(tmpitem);
			tmpitem = ruleOutput.getConsequent().get(index).getItems();
			itemIds.removeAll(tmpitem);
			itemIds.addAll(tmpitem);
		}
		for (Integer itemId : itemIds) {
			// Each item id is used as the key into ruleOutput.getItems() to fetch its label.
			ruleItem.put(itemId, ruleOutput.getItems().get(itemId));
		}
		return ruleItem;
	}

	/**
	 * get needed information from ruleout to mean rule (for Bar)
	 * 
	 * @param outcontainer
	 * @param TopRuleName
	 */
	private void ExternalRuleInformationForBar(Map<String, Object> outcontainer,
			String TopRuleName) {
		// Uses the whole ranking of the dimension, not a count-limited one.
		TopRule inputrules = getTopRule(TopRuleName);
		List<ConditionPrediction> antecedent = new ArrayList<ConditionPrediction>();
		List<ConditionPrediction> consequent = new ArrayList<ConditionPrediction>();
		for (Integer ruleid : inputrules.getRuleId()) {
			Integer index = ruleOutput.getRuleId().indexOf(ruleid);
			antecedent.add(ruleOutput.getAntecedent().get(index));
			consequent.add(ruleOutput.getConsequent().get(index));
		}
		outcontainer.put("antecedent", antecedent);
		outcontainer.put("consequent", consequent);
		outcontainer.put("labels", getExternalRuleInformationOfItems(inputrules));
	}

	/**
	 * get needed information from ruleout to mean rule (for Table)
	 * 
	 * @param outcontainer
	 * @param TopRuleName
	 * @param number
	 */
	private void ExternalRuleInformationForTable(Map<String, Object> outcontainer,
			String TopRuleName, Integer number) {
		// Only the rules returned by getTop10Rules(number) are listed, each with every measure
		// read at its ruleOutput position.
		TopRule inputrules = getTopRule(TopRuleName).getTop10Rules(number);
		List<ConditionPrediction> antecedent = new ArrayList<ConditionPrediction>();
		List<ConditionPrediction> consequent = new ArrayList<ConditionPrediction>();
		List<Double> allmeasure = new ArrayList<Double>();
		List<Double> antsupport = new ArrayList<Double>();
		List<Double> confidence = new ArrayList<Double>();
		List<Double> rulsupport = new ArrayList<Double>();
		List<Double> lift = new ArrayList<Double>();
		List<Double> deployabil = new ArrayList<Double>();
		for (Integer ruleid : inputrules.getRuleId()) {
			Integer index = ruleOutput.getRuleId().indexOf(ruleid);
			antecedent.add(ruleOutput.getAntecedent().get(index));
			consequent.add(ruleOutput.getConsequent().get(index));
			antsupport.add(ruleOutput.getAntSupport().get(index));
			confidence.add(ruleOutput.getConfidence().get(index));
			rulsupport.add(ruleOutput.getSupport().get(index));
			lift.add(ruleOutput.getLift().get(index));
			deployabil.add(ruleOutput.getDeployability().get(index));
			// allmeasure holds the value Sort.getBiggest picks from the rule's five measures.
			allmeasure.add(Sort.getBiggest(ruleOutput.getAntSupport().get(index),
					ruleOutput.getConfidence().get(index), ruleOutput.getSupport()
							.get(index), ruleOutput.getLift().get(index),
					ruleOutput.getDeployability().get(index)));

		}
		outcontainer.put("dimension", TopRuleName);
		outcontainer.put("RuleId", inputrules.getRuleId());
		if (TopRuleName.equals("TopRules4CrossAll")) {
			outcontainer.put("RuleValue", inputrules.getUnusualness());
		} else {
			outcontainer.put("RuleValue",
					getValueFromRuleOutput(TopRuleName, inputrules));
		}

		outcontainer.put("antecedent", antecedent);
		outcontainer.put("consequent", consequent);

		// The column of the chosen dimension is omitted because RuleValue already holds it;
		// allmeasure is omitted for cross-all.
		if (!TopRuleName.equals("TopRules4AntSupport")) {
			outcontainer.put("antsupport", antsupport);
		}
		if (!TopRuleName.equals("TopRules4Confidence")) {
			outcontainer.put("confidence", confidence);
		}
		if (!TopRuleName.equals("TopRules4Support")) {
			outcontainer.put("rulsupport", rulsupport);
		}
		if (!TopRuleName.equals("TopRules4Lift")) {
			outcontainer.put("lift", lift);
		}
		if (!TopRuleName.equals("TopRules4Deployability")) {
			outcontainer.put("deployabil", deployabil);
		}
		if (!TopRuleName.equals("TopRules4CrossAll")) {
			outcontainer.put("allmeasure", allmeasure);
		}
		
		
		// True only for the cross-all table; unlike bar and wordle, the table keeps cross-all and
		// reports the flag instead of switching dimension.
		outcontainer.put("NoRuleHasUnusualHighMeasurementValues", TopRuleName.equals("TopRules4CrossAll") && NoRuleHasUnusualHighMeasurementValues);
		
		outcontainer.put("labels",
				getExternalRuleInformationOfItems(inputrules));

	}

	public TopRule getTopRules4Confidence() {
		return TopRules4Confidence;
	}

	public void setTopRules4Confidence(TopRule topRules4Confidence) {
		TopRules4Confidence = topRules4Confidence;
	}

	public TopRule getTopRules4Lift() {
		return TopRules4Lift;
	}

	public void setTopRules4Lift(TopRule topRules4Lift) {
		TopRules4Lift = topRules4Lift;
	}

	public TopRule getTopRules4AntSupport() {
		return TopRules4AntSupport;
	}

	public void setTopRules4AntSupport(TopRule topRules4AntSupport) {
		TopRules4AntSupport = topRules4AntSupport;
	}

	public TopRule getTopRules4Deployability() {
		return TopRules4Deployability;
	}

	public void setTopRules4Deployability(TopRule topRules4Deployability) {
		TopRules4Deployability = topRules4Deployability;
	}

	public MapLayerTopRule getTopRule() {
		return topRule;
	}

	public void setTopRule(MapLayerTopRule topRule) {
		this.topRule = topRule;
	}

	/**
	 * Must be called before Generator, since every measure, antecedent, consequent and label
	 * lookup reads this object.
	 */
	public void setRuleOutput(RuleOutput ruleOutput) {
		this.ruleOutput = ruleOutput;
	}

	/**
	 * Returns the map layer's own event id list for the rule only when detail exists,
	 * getScatterPlots is false and the list is non-empty; otherwise a new empty list.
	 */
	public List<Long> EventIdList(Integer ruleId) {
		List<Long> result = new ArrayList<Long>();
		if (topRule.getTopRules(ruleId) != null) {

			if (!topRule.getTopRules(ruleId).getScatterPlots()) {
				if (topRule.getTopRules(ruleId).getRuleObjects().getEventId().size() != 0) {
					return topRule.getTopRules(ruleId).getRuleObjects().getEventId();
				}
			}
		}

		return result;
	}

	/**
	 * Union of the event ids of every rule in the dimension, sorted ascending; an unknown name
	 * throws, a dimension without a ranking gives an empty list.
	 */
	public List<Long> EventIdList(String dimension) {
		Set<Long> result = new TreeSet<Long>();
		TopRule inputrules = getTopRule(dimension);
		if (inputrules != null) {
			for (Integer id : inputrules.getRuleId()) {
				result.addAll(EventIdList(id));
			}
		}
		return new ArrayList<Long>(result);
	}

	/**
	 * Cross-all repeats ids from the other five rankings; the TreeSet keeps each event id once,
	 * and before Extract every dimension is null so the result is empty.
	 */
	public List<Long> EventIdList() {
		Set<Long> result = new TreeSet<Long>();

		result.addAll(EventIdList("TopRules4Confidence"));
		result.addAll(EventIdList("TopRules4Lift"));
		result.addAll(EventIdList("TopRules4AntSupport"));
		result.addAll(EventIdList("TopRules4Deployability"));
		result.addAll(EventIdList("TopRules4Support"));
		result.addAll(EventIdList("TopRules4CrossAll"));

		return new ArrayList<Long>(result);
	}

	/**
	 * Processing order of the dimensions when no rule_dimension is given; later equal map keys
	 * would replace earlier ones.
	 */
	private final static String[] Dimension_List = { "TopRules4Confidence",
			"TopRules4Lift", "TopRules4AntSupport", "TopRules4Deployability",
			"TopRules4Support", "TopRules4CrossAll" };

}
