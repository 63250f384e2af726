/*
 * Writes the results of an association-rule model as a StatXML document to an output stream, using
 * the StAX stream writer. The constructor takes the data model, variable list, build parameters,
 * output statistics, warnings and excluded fields. exportStatXML must then be called with the item
 * dictionary, because the items table looks up item positions in it. exportStatXML writes the
 * header, the adjusted build settings and the data model, then calls exportPMMLModel. That method
 * writes the warning messages and hands off to writeModelDiagnosticsElement, whose helpers append
 * statistics and tables in a fixed order. XML stream failures are rethrown as ACException.
 */
package com.qualara.ac.association.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.tuple.IIPair;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmath.output.ScatterPlotData;
import com.qualara.ac.acmath.util.TopNKeeper;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.acxml.variatedata.VariateData;
import com.qualara.ac.association.dictionary.AssociationRule;
import com.qualara.ac.association.dictionary.ExtractUniqItems;
import com.qualara.ac.association.mapreduce.MapReduceJob;
import com.qualara.ac.association.mapreduce.RuleGeoInfo;
import com.qualara.ac.association.settings.AssociationAlgorithm;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocMsgId;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class provides StatXML export.
 */
public class ARStatXMLExporter {

	private static final Logger log = LogManager.getLogger(ARStatXMLExporter.class);

	private DataModel dataModel = null;
	private VarList varList = null;
	private Parameters parameters = null;

	/**
	 * Taken from the output statistics in the constructor, so the rule list and rule summaries
	 * reflect the state of OutputStats at construction time.
	 */
	private List<AssociationRule> rules = null;
	private RuleStats ruleStats = null;
	private OutputStats outputStats = null;
	/**
	 * Set only by exportStatXML, not by the constructor; writeInfo4Items dereferences it, so the
	 * diagnostics helpers must not run before exportStatXML has stored it.
	 */
	private ExtractUniqItems extractUniqItems = null;

	/**
	 * May be null; exportPMMLModel then writes no Message elements.
	 */
	private HashSet<LocMsgId> warningMessages = null;
	/**
	 * The initial empty list is replaced by the constructor argument, which may be null;
	 * writeExcludedInputs checks for null before use.
	 */
	ArrayList<String> excludedFields = new ArrayList<String>();
	ArrayList<LocMsgId> excludedReasons = new ArrayList<LocMsgId>();

	/**
	 * Constructs an instance.
	 *
	 * @param datModel
	 *            data model
	 * @param varList
	 *            VarList
	 * @param parameters
	 *            parameters
	 * @param outStats
	 *            OutputStats
	 */
	public ARStatXMLExporter(DataModel datModel, VarList varList, Parameters parameters, OutputStats outStats,
							 HashSet<LocMsgId> warningMessages, ArrayList<String> excludedFields, ArrayList<LocMsgId> excludedReasons) {

		dataModel = datModel;
		this.varList = varList;
		this.parameters = parameters;
		// outStats must be non-null, since its rules and rule stats are read immediately.
		rules = outStats.getRules();
		ruleStats = outStats.getRuleStats();
		this.outputStats = outStats;
		this.warningMessages = warningMessages;
		this.excludedFields = excludedFields;
		this.excludedReasons = excludedReasons;
	}


	/**
	 * Export model as stat xml.
	 *
	 *
	 * @param os OutputStream
	 * @param extr ExtractUniqItems
	 */
	public void exportStatXML(OutputStream os, ExtractUniqItems extr) {

		log.debug("[star StatXMLexporter] exportStatXML() Enter");

		// Stored in a field so that writeInfo4Items, reached several calls deeper, can map item
		// keys to dictionary positions.
		extractUniqItems = extr;

		try {
			XMLOutputFactory outFactory = XMLOutputFactory.newInstance();
			XMLStreamWriter xmlWriter = outFactory.createXMLStreamWriter(os, "UTF-8");

			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");

			StatXMLHelper.writeStatXMLElementAttributes(xmlWriter);
			// The cast requires the parameters passed to the constructor to be MutableParameters,
			// otherwise a ClassCastException escapes. The removals and replacements below change
			// that same object, not a copy.
			MutableParameters ps = (MutableParameters) parameters;
			// The raw Algorithm value is compared with the upper-cased name of the Apriori enum
			// constant, so the match is case-sensitive against that upper-case form.
			if (parameters.getParameter("Algorithm").getValue().getRawValue().equals(AssociationAlgorithm.Apriori.toString().toUpperCase())) {
				/**
				 * for the case if the Algorithm is Apriori
				 * we need to rewrite some parameters
				 */
				ps.removeParameter("MaxItemSets");
				// JobType is replaced with a readable label: GeoInfoCollection when the raw value
				// equals the COLLECT_GEO_INFO job name, otherwise ModelBuilding.
				if (parameters.getParameter("JobType").getValue().getRawValue().
						equals(MapReduceJob.COLLECT_GEO_INFO.toString())) {
					ps.setParameter(Parameter.makeStringParam("JobType", "GeoInfoCollection"));
				} else {
					ps.setParameter(Parameter.makeStringParam("JobType", "ModelBuilding"));
				}
			}

			// Algorithm is removed for every algorithm, after it has been read above, so it never
			// appears in the written build settings.
			ps.removeParameter("Algorithm");
			StatXMLHelper.writeBuildSettingsElement(xmlWriter, ps);
			StatXMLHelper.writeDataModelElement(xmlWriter, dataModel);

			exportPMMLModel(xmlWriter);

			// Closes the StatXML root element; PMMLModel and its contents must already be closed
			// by exportPMMLModel.
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			// Closing a StAX writer does not close the underlying OutputStream, so the caller
			// still owns and must close os.
			xmlWriter.close();

		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.XML_EXPORT_ERROR);
		}

		log.debug("[star StatXMLexporter] exportStatXML() Exit");
	}


	/**
	 * Writes the weighted record counts, and the unweighted counts only when a frequency weight
	 * field is configured.
	 */
	private void writeDataSummary(XMLStreamWriter xmlWriter) {

		StatXMLHelper.writeStatisticElement(xmlWriter, "NWExcludedRecords",
				outputStats.getExcludedWCases());
		StatXMLHelper.writeStatisticElement(xmlWriter, "NWIncludedRecords",
				outputStats.getNTransactions());

		// Total weighted records is included plus excluded; for example 80 included and 20
		// excluded give 100.
		double totalNRecs = outputStats.getNTransactions() + outputStats.getExcludedWCases();
		StatXMLHelper.writeStatisticElement(xmlWriter, "TotalNWRecords",
				totalNRecs);

		// With 80 of 100 included, pctIncl is 80.0 and the excluded percentage is 20.0. Because
		// the total is a double, zero records on both sides give 0/0.0, which is NaN, not an
		// exception.
		double pctIncl = outputStats.getNTransactions() / totalNRecs * 100;
		StatXMLHelper.writeStatisticElement(xmlWriter, "PctExcludedRecords",
				100 - pctIncl);
		StatXMLHelper.writeStatisticElement(xmlWriter, "PctIncludedRecords",
				pctIncl);

		// A frequency weight index of 0 or more means a weight field is set, so the unweighted
		// case counts differ from the weighted ones and are written too.
		if (outputStats.getSettings().getMetadataSettings().getFreqWeightIndex() >= 0) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "NExcludedRecords",
					outputStats.getExcludedCasesCount());
			StatXMLHelper.writeStatisticElement(xmlWriter, "NIncludedRecords",
					outputStats.getNValidCases());
			StatXMLHelper.writeStatisticElement(xmlWriter, "TotalNRecords",
					outputStats.getTotalCases());
		}
	}


	/**
	 * Writes the PMMLModel element with a fixed modelID of 0 and one warning Message per code,
	 * then the diagnostics inside it.
	 */
	private void exportPMMLModel(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("PMMLModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelID", "0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "modelType", "AssociationModel");
		// The warnings are a HashSet, so the order of the Message elements is not defined.
		if (warningMessages != null) {
			for (LocMsgId message : warningMessages) {
				xmlWriter.writeStartElement("Message");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "type", "warning");
				xmlWriter.writeCharacters(message.getCode());
				xmlWriter.writeEndElement();
			}
		}

		writeModelDiagnosticsElement(xmlWriter);

		xmlWriter.writeEndElement();
	}


	/**
	 * Write the ModelDiagnostics XML element.
	 *
	 * @param xmlWriter
	 *            XMLStreamWriter
	 */
	private void writeModelDiagnosticsElement(XMLStreamWriter xmlWriter) {

		// The helpers below write in this order, and each appends to the open ModelDiagnostics
		// element; any XMLStreamException from them is wrapped here with the PMML export message.
		try {
			xmlWriter.writeStartElement("ModelDiagnostics");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
			writeDataSummary(xmlWriter);
			writeRuleStats(xmlWriter);
			writeExcludedInputs(xmlWriter);
			writeInfo4Items(xmlWriter);
			writeInfo4Vars(xmlWriter);
			writeInterestingRules(xmlWriter);

			// Map data is written only when geo information was collected for the rules.
			if (outputStats.getRuleGeoInfo() != null)
				//'outputStats.getRuleGeoInfo()' contains info only about top rules
				//if we will add geolocation info for all rules
				//we will need to reuse this structure differently.
				writeMapInfo(xmlWriter);
			writeRuleMeasures(xmlWriter);

			xmlWriter.writeEndElement();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}


	private void writeInfo4Items(XMLStreamWriter xmlWriter) throws XMLStreamException {

		HashMap<Integer, IIPair> itemCountsOrig = ruleStats.getItemCountsInRules();
		// Until filtering, itemCounts is the same map that ruleStats holds. filterItems returns a
		// new map when there are more than 30 items, so the puts below never touch the map in
		// ruleStats.
		HashMap<Integer, IIPair> itemCounts = itemCountsOrig;

		//remove extra items (keep the top 30 by antecedent and by consequent counts)

		if (itemCounts.size() > 30) {
			// Keeps up to 30 items ranked by antecedent count and up to 30 by consequent count; an
			// item in both rankings appears once.
			itemCounts = filterItems(itemCounts, 30);

			//then add the 40 items with highest overall support
			Comparator<Tuple2<Integer, Double>> compar1 = new Comparator<Tuple2<Integer, Double>>() {
				// Ranks higher overall support first and treats equal support as equal.
				@Override
				public int compare(Tuple2<Integer, Double> obj1, Tuple2<Integer, Double> obj2) {
					int result = 0;
					if (obj1.second < obj2.second)
						result = 1;
					else if (obj1.second > obj2.second)
						result = -1;
					return result;
				}
			};

			// Ranks every original item, including those already chosen above, by its overall
			// support from outputStats, keeping 40.
			TopNKeeper<Tuple2<Integer, Double>> selector = new TopNKeeper<Tuple2<Integer, Double>>(40, compar1);

			for (Integer item : itemCountsOrig.keySet()) {
				Double itemSup = outputStats.getItemSupport().get(item);
				selector.update(new Tuple2<Integer, Double>(item, itemSup));
			}

			for (Tuple2<Integer, Double> pair : selector.getAll()) {
				// Only items not already selected are added, so the final table has at most 30 +
				// 30 + 40 = 100 items, with their counts taken from the unfiltered map.
				if (!itemCounts.containsKey(pair.first)) {
					IIPair value = itemCountsOrig.get(pair.first);
					itemCounts.put(pair.first, value);
				}
			}
		}

		int numOfRules = ruleStats.getNRules();

		// With no items, the InformationForItems table is omitted entirely.
		if (itemCounts == null || itemCounts.size() <= 0)
			return;

		Integer[] itemIDs = new Integer[itemCounts.size()];
		Double[] itemSupport = new Double[itemCounts.size()];
		Double[] pctOfAnt = new Double[itemCounts.size()];
		Double[] pctOfCons = new Double[itemCounts.size()];

		//create the data for the table
		Iterator<Map.Entry<Integer, IIPair>> it = itemCounts.entrySet().iterator();
		int i = 0;
		while(it.hasNext()) {
			Map.Entry<Integer, IIPair> entry = it.next();
			Integer item = entry.getKey();
			IIPair perPair = entry.getValue();

			// Writes the item's 1-based position in the unique-item dictionary, not the internal
			// map key.
			itemIDs[i] = new Integer(extractUniqItems.indexOfUniqItem(item) + 1);
			// Counts become a percentage of all rules; an item in the antecedent of 5 of 200 rules
			// gives 2.5.
			pctOfAnt[i] = new Double(perPair.first * 100.0 / numOfRules);
			pctOfCons[i] = new Double(perPair.second * 100.0 / numOfRules);

			// Support is stored as a fraction and written as a percentage, so 0.125 becomes 12.5.
			// An item with no support entry leaves a null in that slot.
			Double itemSup = outputStats.getItemSupport().get(item);
			if (itemSup != null)
				itemSupport[i] = itemSup * 100.0;

			i++;
		}

		// The four arrays are parallel: index i describes the same item in every column, in the
		// map's iteration order.
		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "InformationForItems");

		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "ItemId",
				itemIDs, 0);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "PctOfTransactions",
				itemSupport, 1);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "PctOfAntecedents",
				pctOfAnt, 1);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "PctOfConsequents",
				pctOfCons, 1);
		xmlWriter.writeEndElement();
	}

	/**
	 * select items that occur most often in antecedents and in consequents
	 * @param itemCounts HashMap<Integer, IIPair>
	 * @param topN - number of items to select
	 * @return HashMap<Integer, IIPair>
	 */
	static HashMap<Integer, IIPair> filterItems(HashMap<Integer, IIPair> itemCounts, int topN) {
		// The same map object is returned unchanged when it already has topN entries or fewer;
		// otherwise the result is a new map.
		if (itemCounts.size() <= topN)
			return itemCounts;
		else {
			// Ranks by antecedent count, larger first.
			Comparator<Tuple2<Integer, IIPair>> compar1 = new Comparator<Tuple2<Integer, IIPair>>() {
				@Override
				public int compare(Tuple2<Integer, IIPair> obj1, Tuple2<Integer, IIPair> obj2) {
					int result = 0;
					if (obj1.second.first < obj2.second.first)
						result = 1;
					else if (obj1.second.first > obj2.second.first)
						result = -1;
					return result;
				}
			};

			// Ranks by consequent count, larger first.
			Comparator<Tuple2<Integer, IIPair>> compar2 = new Comparator<Tuple2<Integer, IIPair>>() {
				@Override
				public int compare(Tuple2<Integer, IIPair> obj1, Tuple2<Integer, IIPair> obj2) {
					int result = 0;
					if (obj1.second.second < obj2.second.second)
						result = 1;
					else if (obj1.second.second > obj2.second.second)
						result = -1;
					return result;
				}
			};

			TopNKeeper<Tuple2<Integer, IIPair>> selectorA = new TopNKeeper<Tuple2<Integer, IIPair>>(topN, compar1);
			TopNKeeper<Tuple2<Integer, IIPair>> selectorC = new TopNKeeper<Tuple2<Integer, IIPair>>(topN, compar2);

			for (Integer key : itemCounts.keySet()) {
				IIPair value = itemCounts.get(key);
				// An item enters a ranking only if its count on that side is above zero, so items
				// never seen in consequents cannot take a consequent slot.
				if (value.first > 0)
					selectorA.update(new Tuple2<Integer, IIPair>(key, value));
				if (value.second > 0)
					selectorC.update(new Tuple2<Integer, IIPair>(key, value));
			}

			// The result is the union of both rankings; a key chosen by both is stored once, so
			// its size lies between topN and 2 * topN.
			HashMap<Integer, IIPair> result = new HashMap<Integer, IIPair>();
			for (Tuple2<Integer, IIPair> pair : selectorA.getAll())
				result.put(pair.first, pair.second);

			for (Tuple2<Integer, IIPair> pair : selectorC.getAll())
				result.put(pair.first, pair.second);

			return result;
		}
	}

	/**
	 * Writes the FrequentlyUsedFields table: each field's share of rules that use it in the
	 * antecedent and in the consequent.
	 */
	private void writeInfo4Vars(XMLStreamWriter xmlWriter) throws XMLStreamException {

		HashMap<Integer, IIPair> varCounts = ruleStats.getVarCountsInRules();
		//for text fields, items may correspond to unique values of the field
		//as if the field is not a text field
		//here we need to filter the number of fields that have associated items so
		//that for text fields we won't have 'duplicate' names of the fields in the output
		varCounts = filterItems(varCounts, 50);
		int numOfRules = ruleStats.getNRules();

		if (varCounts == null || varCounts.size() <= 0)
			return;

		String[] fields = new String[varCounts.size()];
		Double[] pctOfAnt = new Double[varCounts.size()];
		Double[] pctOfCons = new Double[varCounts.size()];

		//create the data for the table
		Iterator<Map.Entry<Integer, IIPair>> it = varCounts.entrySet().iterator();
		int i = 0;
		while(it.hasNext()) {
			Map.Entry<Integer, IIPair> entry = it.next();
			Integer varID = entry.getKey();
			IIPair perPair = entry.getValue();

			// Each key must be a valid variable index in varList, since its name is looked up
			// directly.
			String varName = varList.getVar(varID).getName();
			fields[i] = varName;

			// The same percentage as for items: 10 of 40 rules in the antecedent gives 25.0.
			pctOfAnt[i] = new Double(perPair.first * 100.0 / numOfRules);
			pctOfCons[i] = new Double(perPair.second * 100.0 / numOfRules);
			i++;
		}

		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "FrequentlyUsedFields");

		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "FieldName",
				fields, 2);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "PctOfAntecedents",
				pctOfAnt, 1);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "PctOfConsequents",
				pctOfCons, 1);
		xmlWriter.writeEndElement();
	}

	private void writeRuleStats(XMLStreamWriter xmlWriter) {

		// The rule count is always written; the min, max, mean and standard deviation summaries
		// follow only when there is at least one rule.
		StatXMLHelper.writeStatisticElement(xmlWriter, "numberOfRules", ruleStats.getNRules());

		if (ruleStats.getNRules() > 0) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "minAntecedentSupport", ruleStats.getMinAntSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxAntecedentSupport", ruleStats.getMaxAntSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanAntecedentSupport", ruleStats.getMeanAntSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevAntecedentSupport", ruleStats.getStdDevAntSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minRuleSupport", ruleStats.getMinRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxRuleSupport", ruleStats.getMaxRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanRuleSupport", ruleStats.getMeanRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevRuleSupport", ruleStats.getStdDevRuleSupport());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minConfidence", ruleStats.getMinConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxConfidence", ruleStats.getMaxConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanConfidence", ruleStats.getMeanConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevConfidence", ruleStats.getStdDevConfidence());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minLift", ruleStats.getMinLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxLift", ruleStats.getMaxLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanLift", ruleStats.getMeanLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevLift", ruleStats.getStdDevLift());
			StatXMLHelper.writeStatisticElement(xmlWriter, "minDeployability", ruleStats.getMinDeployability());
			StatXMLHelper.writeStatisticElement(xmlWriter, "maxDeployability", ruleStats.getMaxDeployability());
			StatXMLHelper.writeStatisticElement(xmlWriter, "meanDeployability", ruleStats.getMeanDepl());
			StatXMLHelper.writeStatisticElement(xmlWriter, "stdDevDeployability", ruleStats.getStdDevDepl());
		}
	}


	/**
	 * Writes up to five top-rule tables, one each for confidence, support, antecedent support,
	 * lift and deployability. A table is skipped when its rule list is null or empty.
	 */
	private void writeInterestingRules(XMLStreamWriter xmlWriter) throws XMLStreamException {

		//Confidence
		List<AssociationRule> rulesConf = outputStats.getRulesConf();

		if (rulesConf != null && rulesConf.size() > 0) {
			List<Double> interestConf = outputStats.getInterestConf();
			// Rule ids are copied in list order so that position i matches the i-th value of the
			// matching interest list.
			Integer[] ruleIds = new Integer[rulesConf.size()];

			int i = 0;
			for (AssociationRule rule : rulesConf) {
				ruleIds[i++] = rule.getId();
			}

			writeInterest(xmlWriter, interestConf, ruleIds, "TopRules4Confidence");
		}

		//Support
		List<AssociationRule> rulesSup = outputStats.getRulesSup();
		if (rulesSup != null && rulesSup.size() > 0) {
			List<Double> interest = outputStats.getInterestSup();
			Integer[] ruleIds = new Integer[rulesSup.size()];

			int i = 0;
			for (AssociationRule rule : rulesSup) {
				ruleIds[i++] = rule.getId();
			}

			writeInterest(xmlWriter, interest, ruleIds, "TopRules4Support");
		}


		//Antecedent support
		List<AssociationRule> rulesAntSup = outputStats.getRulesAntSup();
		if (rulesAntSup != null && rulesAntSup.size() > 0) {
			List<Double> interest = outputStats.getInterestAntSup();
			Integer[] ruleIds = new Integer[rulesAntSup.size()];

			int i = 0;
			for (AssociationRule rule : rulesAntSup) {
				ruleIds[i++] = rule.getId();
			}

			writeInterest(xmlWriter, interest, ruleIds, "TopRules4AntSupport");
		}


		//Lift
		List<AssociationRule> rulesLift = outputStats.getRulesLift();
		if (rulesLift != null && rulesLift.size() > 0) {
			List<Double> interest = outputStats.getInterestLift();
			Integer[] ruleIds = new Integer[rulesLift.size()];

			int i = 0;
			for (AssociationRule rule : rulesLift) {
				ruleIds[i++] = rule.getId();
			}

			writeInterest(xmlWriter, interest, ruleIds, "TopRules4Lift");
		}

		//Deployability
		List<AssociationRule> rulesDep = outputStats.getRulesDepl();
		if (rulesDep != null && rulesDep.size() > 0) {
			List<Double> interest = outputStats.getInterestDepl();
			Integer[] ruleIds = new Integer[rulesDep.size()];

			int i = 0;
			for (AssociationRule rule : rulesDep) {
				ruleIds[i++] = rule.getId();
			}

			writeInterest(xmlWriter, interest, ruleIds, "TopRules4Deployability");
		}

	}

	/**
	 * Writes one two-column table of rule ids and their interest values. The interest list is
	 * expected to line up position by position with ruleIds.
	 */
	private void writeInterest(XMLStreamWriter xmlWriter, List<Double> interest,
							   Integer[] ruleIds, String description) throws XMLStreamException {
		Double[] rulesInterests = interest.toArray(new Double[0]);

		xmlWriter.writeStartElement("MultivariateData");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "RuleId",
				ruleIds, 0);
		// The value column is labelled unusualness for every category, whichever measure the rules
		// were ranked by.
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "unusualness",
				rulesInterests, 1);
		xmlWriter.writeEndElement();
	}


	private void writeMapInfo(XMLStreamWriter xmlWriter) throws XMLStreamException {
		List<RuleGeoInfo> rulesGeoInfo = outputStats.getRuleGeoInfo();

		// An empty list writes nothing, not even the column labels.
		if (rulesGeoInfo.isEmpty())
			return;

		// The default column labels are used when no location variables are configured.
		String description = "TopRule";
		String varXName = "Lat";
		String varYName = "Long";
		String eventIdVar = "EventIdVar";
		int idVar = outputStats.getSettings().getMetadataSettings().getEventLocationIdVar();
		IIPair coordIndices = outputStats.getSettings().getMetadataSettings().getEventCoordinates();
		// A value of -1 means no event location id variable. When one is set, its name labels the
		// event ids and the coordinate variable names are not looked up; when it is not, each
		// coordinate index of 0 or more replaces the default Lat or Long label.
		if (idVar != -1)
			eventIdVar = varList.getVar(idVar).getName();
		else if (coordIndices != null) {
			if (coordIndices.first >= 0)
				varXName = varList.getVar(coordIndices.first).getName();
			if (coordIndices.second >= 0)
				varYName = varList.getVar(coordIndices.second).getName();
		}

		// i walks the antecedent, consequent and difference geo lists in step with the rule list,
		// so each of those lists needs at least as many entries as the rule list.
		int i = 0;

		for (RuleGeoInfo oneRuleInfo : rulesGeoInfo) {
			// Whether the rule part has a scatter plot decides the layout for all four parts of
			// that rule. When it does, the antecedent, consequent and difference entries are
			// assumed to carry scatter plots as well.
			boolean hasScatterplots = oneRuleInfo.getEventScatter() != null;
			RuleGeoInfo oneAntInfo = outputStats.getAntGeoInfo().get(i);
			RuleGeoInfo oneConsInfo = outputStats.getConsGeoInfo().get(i);
			RuleGeoInfo oneDiffInfo = outputStats.getDiffGeoInfo().get(i);
			// One DataGroup is written per top rule, identified by its rule id.
			xmlWriter.writeStartElement("DataGroup");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", description);
			StatXMLHelper.writeStatisticElement(xmlWriter, "ruleId", oneRuleInfo.getRuleID());

			if (hasScatterplots) {
				//write rule events bivariate data
				ScatterPlotData scat1 = oneRuleInfo.getEventScatter();
				VariateData varDat1 = scat1.getVariateData(varXName, "observed",
						null, varYName, "observed", null);
				varDat1.setStrDescr("RuleEventsScatter");
				varDat1.writeBivariateDataElem(xmlWriter);

				//write ant events bivariate data
				ScatterPlotData scat2 = oneAntInfo.getEventScatter();
				VariateData varDat2 = scat2.getVariateData(varXName, "observed",
						null, varYName, "observed", null);
				varDat2.setStrDescr("AntEventsScatter");
				varDat2.writeBivariateDataElem(xmlWriter);

				//write cons events bivariate data
				ScatterPlotData scat3 = oneConsInfo.getEventScatter();
				VariateData varDat3 = scat3.getVariateData(varXName,
						"observed", null, varYName, "observed", null);
				varDat3.setStrDescr("ConsEventsScatter");
				varDat3.writeBivariateDataElem(xmlWriter);

				//write cons diff events bivariate data
				ScatterPlotData scat4 = oneDiffInfo.getEventScatter();
				VariateData varDat4 = scat4.getVariateData(varXName,
						"observed", null, varYName, "observed", null);
				varDat4.setStrDescr("ConsDiffRuleEventsScatter");
				varDat4.writeBivariateDataElem(xmlWriter);
			}

			// The four coordinate groups share one MultivariateData element; it is closed first,
			// then the enclosing DataGroup.
			xmlWriter.writeStartElement("MultivariateData");

			writeCoordGroup4RulePart(xmlWriter, eventIdVar, oneRuleInfo,
					hasScatterplots, "RuleObjects");
			writeCoordGroup4RulePart(xmlWriter, eventIdVar, oneAntInfo,
					hasScatterplots, "AntObjects");
			writeCoordGroup4RulePart(xmlWriter, eventIdVar, oneConsInfo,
					hasScatterplots, "ConsObjects");
			writeCoordGroup4RulePart(xmlWriter, eventIdVar, oneDiffInfo,
					hasScatterplots, "ConsDiffRuleObjects");

			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
			i++;
		}
	}

	/**
	 * Writes one CoordinatesGroup for one part of a rule: its event ids when no scatter plot was
	 * written, then its geo-context ids for each variable.
	 */
	private void writeCoordGroup4RulePart(XMLStreamWriter xmlWriter, String eventIdVar,
										  RuleGeoInfo oneRuleInfo, boolean hasScatterplots, String groupDescr)
			throws XMLStreamException {
		xmlWriter.writeStartElement("CoordinatesGroup");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", groupDescr);
		if (!hasScatterplots) {
			// Event ids come from a HashSet and are not sorted, so their written order is not
			// defined, unlike the geo-context ids below.
			HashSet<Long> events = oneRuleInfo.getEventIds();
			Long[] eventsArr = events.toArray(new Long[0]);
			if (eventsArr.length > 0) {
				//Events are written only if bivariate scatter-plot is not present
				StatXMLHelper.writeCoordinatesElement(xmlWriter, "observed", eventIdVar, null,
						eventsArr, 3);
			}
		}

		//geo-context ids
		HashMap<Integer, HashSet<Long>> gcIds = oneRuleInfo.getGeoContextIds();
		//put them into map sorted by variable index
		TreeMap<Integer, HashSet<Long>> treeGcIds = new TreeMap<Integer, HashSet<Long>>();
		// Copying into a TreeMap makes the output order follow ascending variable index instead of
		// the HashMap's order.
		treeGcIds.putAll(gcIds);

		for (Map.Entry<Integer, HashSet<Long>> thePair : treeGcIds.entrySet()) {
			int varInd = thePair.getKey();
			String varName = varList.getVar(varInd).getName();
			// Sorting the ids keeps the output the same from run to run; for example {42, 7, 19}
			// is written as 7, 19, 42.
			TreeSet<Long> sortedIds = new TreeSet<Long>();
			//this is a sorted set: ascending order by default
			sortedIds.addAll(thePair.getValue());
			Long[] theIds = sortedIds.toArray(new Long[0]);

			StatXMLHelper.writeCoordinatesElement(xmlWriter, "observed", varName, null, theIds,
					3);
		}

		xmlWriter.writeEndElement();
	}

	private void writeRuleMeasures(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Uses the full rule list captured at construction, not just the top rules; nothing is
		// written when it is empty.
		int nRules = rules.size();
		if (nRules > 0) {
			Integer[] ruleIds = new Integer[nRules];
			Double[] antSup = new Double[nRules];
			Double[] depl = new Double[nRules];
			Double[] confDiff = new Double[nRules];
			Double[] confRatio = new Double[nRules];
			Double[] infDiff = new Double[nRules];
			Double[] normChiSquare = new Double[nRules];

			// All seven arrays are filled at the same index i per rule, so every row of
			// RuleExplorationInfo describes one rule.
			int i = 0;
			for (AssociationRule rule : rules) {
				ruleIds[i] = new Integer(rule.getId());
				antSup[i] = new Double(rule.getAntSupport());
				depl[i] = new Double(rule.getDeployability());
				confDiff[i] = new Double(rule.getConfDifference());
				confRatio[i] = new Double(rule.getConfRatio());
				infDiff[i] = new Double(rule.getInformDifference());
				normChiSquare[i] = new Double(rule.getNormChiSquare());
				i++;
			}

			xmlWriter.writeStartElement("MultivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "RuleExplorationInfo");
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "RuleId",
					ruleIds, 0);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "AntSupport",
					antSup, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Deployability",
					depl, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "ConfidenceDifference",
					confDiff, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "ConfidenceRatio",
					confRatio, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "InformationDifference",
					infDiff, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "NormChiSquare",
					normChiSquare, 1);
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * write a table with info about 'excluded' predictor fields
	 * */
	private void writeExcludedInputs(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// The table is written only when there is at least one excluded field and the reasons line
		// up one-to-one with the fields. A length mismatch or null reasons silently omits the
		// whole table.
		if (excludedFields != null && excludedFields.size() > 0
             && excludedReasons != null && excludedFields.size() == excludedReasons.size()) {
			xmlWriter.writeStartElement("BivariateData");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description", "ExcludedPredictors");
			// These local arrays shadow the fields of the same names; the fields are reached
			// through this.
			String[] excludedFields = this.excludedFields.toArray(new String[0]);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Field",
					excludedFields, 2);
			String[] excludedReasons = new String[this.excludedReasons.size()];
			for (int i = 0; i<this.excludedReasons.size(); i++) {
				// Each reason is written as its message code, in the same position as its field.
				excludedReasons[i] = this.excludedReasons.get(i).getCode();
			}
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null, "Reason",
					excludedReasons, 2);


			xmlWriter.writeEndElement();
		}
	}


}
