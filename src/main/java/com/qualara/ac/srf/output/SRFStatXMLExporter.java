/*
 * Writes a StatXML report for a trained tree ensemble, covering its build settings, data model,
 * record counts, evaluation statistics, predictor importance, interesting decision rules,
 * cumulative measures, a classification table and warning messages. The constructor first rebuilds
 * the input and target encoders from the stored data statistics. It then caches the decoded target
 * categories, which later sections use as labels and as category codes. export drives all output
 * through one XMLStreamWriter, nesting PredictiveSummary and ModelDiagnostics inside a PMMLModel
 * element within the StatXML root. Most sections read only the last evaluation result as the
 * latest one, while the cumulative section reads every result in order.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.StatXMLHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.SRFMessageService;
import com.qualara.ac.srf.encoding.SRFEncoding;
import com.qualara.ac.srf.modelevaluation.EvaluationStatistic;
import com.qualara.ac.srf.modelevaluation.InterestingDecisionRule;
import com.qualara.ac.srf.modelevaluation.MEResult;
import com.qualara.ac.srf.settings.ReportInterestingRulesBy;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Holds the model outputs and settings for one export, and builds each XML section from them on
 * demand. The constructor must complete before export, because encoders and target categories are
 * prepared there.
 */
public class SRFStatXMLExporter implements XMLExporter {

	private DataModel dataModel = null;
	private OutputStat outputStat;
	private MutableParameters parameters = null;

	private VarList varList;
	private SRFSettings setting;
	private Variable target;
	/**
	 * Stays null for a non-categorical target. Otherwise entry i is the decoded value of category
	 * code i, and the rule, imbalance, prior and classification-table sections use it as their
	 * list of labels.
	 */
	private DataVal[] categoriesOfTarget = null;

	/**
	 * Results in evaluation order, with the last entry treated as the latest. The list may be null
	 * or empty, and writeModelDiagnostics checks for both before any section indexes into it.
	 */
	List<MEResult> evaluationResults ;
	/**
	 * Interesting decision rules are written only when this is true.
	 */
	private boolean finished = false;
	/**
	 * Names of build parameters that are hidden from the written build settings and restored
	 * afterwards.
	 */
	private List<String> filterParams = new ArrayList<String>();
	private static final Logger log = LogManager.getLogger(SRFPMMLExporter.class);

	public SRFStatXMLExporter(VarList varList, SRFSettings setting,
			MutableParameters parameters, DataModel dataModel,
			OutputStat outputStat, boolean finished) {
		this.varList = varList;
		this.setting = setting;
		this.dataModel = dataModel;
		this.outputStat = outputStat;
		this.parameters = parameters;
		this.finished = finished;
		// This must run after outputStat is assigned, because it reads the stored statistics. It
		// must also run before the target's encoder is read below, because it may replace that
		// encoder.
		reEncoderVariables();
		this.target = this.varList.getTarget();
		// Decodes every category code from 0 to count-1. For example, three categories give codes
		// 0, 1 and 2, each mapped to its DataVal.
		if (target.isCategorical()) {
			int count = target.getEncoder().getNumOfCategories();
			categoriesOfTarget = new DataVal[count];
			for (int i = 0; i < count; i++) {
				categoriesOfTarget[i] = target.getEncoder().decode(i);
			}
		}
		this.filterParams.add("numberOfNodesToExpand");
		this.filterParams.add("memorySizeForUseMB");
		this.filterParams.add("memoryForInMemoryBuildMB");
		this.filterParams.add("sizeOfDataForInMemoryBuilding");
		this.filterParams.add("jobType");
		this.filterParams.add("optimalPartitionThreshold");
		this.filterParams.add("optimalPartitionMaxIteration");
		this.evaluationResults = this.outputStat.getSrfInfo().getMEResult();

	}

	/**
	 * Builds fresh encoders through SRFEncoding from the stored data statistics and installs them
	 * on the input variables and the target variable. An input whose index has no encoder in the
	 * map keeps its current encoder, and only a debug message is logged.
	 */
	private void reEncoderVariables() {
		DataInformation di = this.outputStat.getSrfInfo().getDEStatsInfo();
		SRFEncoding encoder = new SRFEncoding(di, this.varList, this.setting);
		Map<Integer, Encoder> encoders = encoder.getInputsEncoder();
		for (Integer index : this.setting.getInputFieldsIndexes()) {
			if (encoders.containsKey(index)) {
				this.varList.getVar(index).setEncoder(encoders.get(index));
			} else {
				log.debug("miss the vairable encoder when SRFEncoding for "
						+ this.varList.getVar(index).getName());
			}
		}
		// The target's encoder is replaced only when the map holds a non-null encoder for the
		// target field index.
		if(encoders.get(this.setting.getTargetFieldIndex()) != null){
			this.varList.getVar(this.setting.getTargetFieldIndex()).setEncoder(
					encoders.get(this.setting.getTargetFieldIndex()));
		}
	}

	/**
	 * Writes the version, default namespace, XSI namespace and schema location as attributes of
	 * the StatXML root. It must run right after the root start tag and before any child element,
	 * because StAX attributes can only follow a start tag.
	 */
	private void buildStatXMLHeader(XMLStreamWriter xmlWriter) {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "version", "1.0");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns",
				"http://www.ibm.com/software/analytics/spss/xml/extension");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "xmlns:xsi",
				"http://www.w3.org/2001/XMLSchema-instance");
		XMLHelper
				.writeAttributeIfNotEmpty(
						xmlWriter,
						"xsi:schemaLocation",
						"http://www.ibm.com/software/analytics/spss/xml/extension http://www.ibm.com/software/analytics/spss/xml/extension/StatXML_7.0.xsd");
	}

	/**
	 * Uses the latest evaluation result. A continuous target gets RMSE and RSquare. A categorical
	 * target gets Gmean when imbalance handling is on, or modelAccuracy when it is off. Nothing is
	 * written when the latest result or its statistic is null. The caller guarantees the list is
	 * non-empty.
	 */
	private void writeStatistics(XMLStreamWriter xmlWriter) {
		MEResult latestResult = this.evaluationResults
				.get(this.evaluationResults.size() - 1);
		if (null == latestResult) {
			log.debug("Can't evaluation result, export statistic info failed");
			return;
		}
		EvaluationStatistic evaStat = latestResult.getEvaluationMeasure();
		if (evaStat == null) {
			log.debug("Can't evaluation statistic, export statistic info failed");
			return;
		}
		if (this.target.isContinuous()) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "RMSE",
					evaStat.getRMSE());
			StatXMLHelper.writeStatisticElement(xmlWriter, "RSquare",
					evaStat.getRsquare());
		} else {
			if (this.setting.isHandleImbalanceDataTag()) {
				StatXMLHelper.writeStatisticElement(xmlWriter, "Gmean",
						evaStat.getGmean());
			} else {
				StatXMLHelper.writeStatisticElement(xmlWriter, "modelAccuracy",
						evaStat.getAcc());
			}
		}
	}

	/**
	 * Writes the diagnostics that depend on the model, in a fixed order. Predictor importance is
	 * always attempted. Random seeds are written only in debug mode, and interesting rules only
	 * for a finished categorical model without imbalance handling. Cumulative measures are written
	 * only for stepwise builds, and imbalance diagnostics only for a categorical target with
	 * imbalance handling.
	 */
	private void WriteModels(XMLStreamWriter xmlWriter)
			throws XMLStreamException {

		writeLatestPredictorImportance(xmlWriter);
		if (this.setting.isDebug()) {
			writeRandomSeeds(xmlWriter);
		}
		if (this.target.isCategorical()
				&& !this.setting.isHandleImbalanceDataTag() && this.finished) {
			writeInterestingRuleSets(xmlWriter);
		}
		if (this.setting.isStepwise()) {
			writeCumulativeMeasures(xmlWriter);
		}
		if (this.setting.isHandleImbalanceDataTag() && target.isCategorical()) {
			writeImbalanceClassificationDiagnostics(xmlWriter);
		}
	}

	/**
	 * Writes two parallel arrays in which position i holds tree i's ID and its random seed, in the
	 * order of the model list.
	 */
	private void writeRandomSeeds(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		List<RFTree> trees = this.outputStat.getSrfModels();
		if (trees == null) {
			log.debug("Can't get the trees info, export random seeds for each tree failed");
			return;
		}
		xmlWriter.writeStartElement("MultivariateData");
		xmlWriter.writeAttribute("description", "trees diagnostics");

		Integer[] treeId = new Integer[trees.size()];
		Long[] seeds = new Long[trees.size()];
		for (int index = 0; index < trees.size(); index++) {
			treeId[index] = trees.get(index).id();
			seeds[index] = trees.get(index).getSeed();
		}
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"treeIDs", treeId, 0);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"randomSeeds", seeds, 3);
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes per-category true positive rates from the latest result next to the category values
	 * in code order. The caller ensures the target is categorical, so categoriesOfTarget is not
	 * null here.
	 */
	private void writeImbalanceClassificationDiagnostics(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		EvaluationStatistic es = this.evaluationResults.get(
				this.evaluationResults.size() - 1).getEvaluationMeasure();

		if (es == null) {
			log.debug("can't get evaluation statistic, export imblance classification info failed");
			return;
		}

		xmlWriter.writeStartElement("MultivariateData");
		xmlWriter
				.writeAttribute("description", "Imbalance Classification Diagnostics");

		double[] truePositiveRate = es.getTruePositiveRate();
		// Copies the primitive rates into a boxed Double array, matching the boxed arrays passed
		// in the other writeCoordinatesElement calls.
		Double[] recallRate = new Double[truePositiveRate.length];
		for (int index = 0; index < truePositiveRate.length; index++) {
			recallRate[index] = truePositiveRate[index];
		}

		String[] cats = new String[this.categoriesOfTarget.length];
		for (int i = 0; i < this.categoriesOfTarget.length; i++) {
			cats[i] = this.categoriesOfTarget[i].toString();
		}

		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"categoryValues", cats, 2);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"truePositiveRate", recallRate, 1);

		xmlWriter.writeEndElement(); // end MultivariateData
	}

	/**
	 * Writes the model sizes, followed by one value per evaluation result for each measure, so
	 * that position i in each measure array comes from evaluationResults entry i. Nothing is
	 * written when there are no model sizes.
	 */
	private void writeCumulativeMeasures(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		List<Integer> modeSizes = this.outputStat.getSrfInfo().getModeSize();
		if (null == modeSizes || modeSizes.size() == 0) {
			log.debug("the mode size is empty, export cumulative measueres failed");
			return;
		}
		xmlWriter.writeStartElement("MultivariateData");
		xmlWriter.writeAttribute("description", "cumulative strength measures");
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"modelSize", modeSizes.toArray(), 0);

		if (this.target.isContinuous()) {
			Double[] rmse = new Double[this.evaluationResults.size()];
			Double[] rsquare = new Double[this.evaluationResults.size()];
			EvaluationStatistic es;
			for (int index = 0; index < this.evaluationResults.size(); index++) {
				es = this.evaluationResults.get(index).getEvaluationMeasure();
				if (null == es) {
					log.debug("Can't get evaluation statistic, export cumulative measueres failed");
					// A result without a statistic still takes its position, holding -1.0, so the
					// arrays stay aligned with the list of results.
					rmse[index] = -1.0;
					rsquare[index] = -1.0;
					continue;
				}
				rmse[index] = es.getRMSE();
				rsquare[index] = es.getRsquare();
			}
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"RMSE", rmse, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"RSquare", rsquare, 1);
		} else {
			Double[] acc = new Double[evaluationResults.size()];
			EvaluationStatistic es;
			for (int index = 0; index < this.evaluationResults.size(); index++) {
				es = this.evaluationResults.get(index).getEvaluationMeasure();
				if (null == es) {
					log.debug("can't get the evaluation statistic result, export accuracy failed");
					acc[index] = -1.0;
				} else {
					acc[index] = es.getAcc();
				}
			}
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"Accuracy", acc, 1);

			// Gmean is added to the accuracy series only when imbalance handling is on, and it
			// uses the same -1.0 placeholder for a missing statistic.
			if (this.setting.isHandleImbalanceDataTag()) {
				Double[] gMean = new Double[evaluationResults.size()];
				for (int index = 0; index < this.evaluationResults.size(); index++) {
					es = this.evaluationResults.get(index).getEvaluationMeasure();
					if (null == es) {
						log.debug("can't get the evaluation statistic result, export G-mean and F-measure failed");
						gMean[index] = -1.0;
					} else {
						gMean[index] = es.getGmean();
					}
				}
				StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic",
						null, "Gmean", gMean, 1);
			}
		}

		xmlWriter.writeEndElement(); // end MultivariateData
	}

	/**
	 * Writes the interesting rules found in the latest result as parallel arrays, in which index i
	 * describes one rule's tree, node, accuracies, interestingness, rule text and category counts.
	 * Nothing is written unless interesting rules are enabled and the rules list is non-empty.
	 */
	private void writeInterestingRuleSets(XMLStreamWriter xmlWriter)
			throws XMLStreamException {

		if (this.outputStat.getSrfModels() == null) {
			log.debug("Can't get the models, export the interesting decision rule set failed");
			return;
		}

		if (this.setting.isInterestingRule()) {
			List<InterestingDecisionRule> decisionRulesSets = null;
			decisionRulesSets = this.evaluationResults
					.get(this.evaluationResults.size() - 1).getInterestingRules(
							this.setting, this.outputStat.getSrfModels());

			if (decisionRulesSets == null || decisionRulesSets.size() == 0) {
				log.debug("no desion rule is got");
				return;
			}
			xmlWriter.writeStartElement("MultivariateData");
			xmlWriter.writeAttribute("description", "Interesting decision rules");

			List<InterestingDecisionRule> decisionRulesSet = decisionRulesSets;
			int size = decisionRulesSet.size();
			// In Threshold mode the rules are put in the natural order of InterestingDecisionRule
			// before the arrays are filled. Otherwise the order given by the latest result is
			// kept.
			if (ReportInterestingRulesBy.Threshold == this.setting
					.getReportInteresingRulesBy()) {
				Collections.sort(decisionRulesSet);
			}

			Integer[] treeIds = new Integer[size];
			Integer[] nodeIds = new Integer[size];
			Double[] interestingIndexes = new Double[size];
			Double[] modePredictionAccuracy = new Double[size];
			Double[] nodePredictionAccuracy = new Double[size];
			String[] decisionRules = new String[size];
			String[] categoryDistribution = new String[size];

			RFTreeNode node = null;

			for (int nodeIndex = 0; nodeIndex < size; nodeIndex++) {
				treeIds[nodeIndex] = decisionRulesSet.get(nodeIndex).getTreeID();
				nodeIds[nodeIndex] = decisionRulesSet.get(nodeIndex).getNodeID();
				interestingIndexes[nodeIndex] = decisionRulesSet.get(nodeIndex)
						.getInterestingIndex();
				modePredictionAccuracy[nodeIndex] = decisionRulesSet
						.get(nodeIndex).getAccOfModel();
				nodePredictionAccuracy[nodeIndex] = decisionRulesSet
						.get(nodeIndex).getAccOfNode();

				node = getInterestingNode(decisionRulesSet.get(nodeIndex)
						.getTreeID(), decisionRulesSet.get(nodeIndex).getNodeID());
				// When the node cannot be found, the rule text and distribution for that index
				// stay null, while the other arrays still get their values.
				if (node == null) {
					log.debug("Can't find the node details for the node "
							+ decisionRulesSet.get(nodeIndex).getNodeID()
							+ " in tree "
							+ decisionRulesSet.get(nodeIndex).getTreeID());
				} else {
					decisionRules[nodeIndex] = getDecisionRule(node);
					categoryDistribution[nodeIndex] = getCategoryDistribution(node);
				}
			}
			String[] categories = new String[this.categoriesOfTarget.length];
			int index = 0;
			for (DataVal cat : this.categoriesOfTarget) {
				categories[index++] = cat.toString();
			}

			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"treeIDs", treeIds, 0);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"nodeIDs", nodeIds, 0);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"modelPredictionAccuracy",
					modePredictionAccuracy, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"nodePredictionAccuracy",
					nodePredictionAccuracy, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"interestingnessIndex", interestingIndexes, 1);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"decisionRuleSet",
					decisionRules, 2);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"categoryValueOrder", categories, 2);
			StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
					"categoryDistributionInNodes",
					categoryDistribution, 2);

			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Keeps only the first rule for each tree and node pair, using a key such as "3_12". For
	 * example, rules for (1,4), (1,4) and (2,4) reduce to the first and third.
	 */
	private List<InterestingDecisionRule> filterCandidates(
			List<InterestingDecisionRule> decisionRulesSet) {
		List<String> candidates = new ArrayList<String>();
		List<InterestingDecisionRule> ret = new ArrayList<InterestingDecisionRule>();
		for (InterestingDecisionRule rule : decisionRulesSet) {
			if (!candidates.contains(rule.getTreeID() + "_" + rule.getNodeID())) {
				ret.add(rule);
				candidates.add(rule.getTreeID() + "_" + rule.getNodeID());
			}
		}
		return ret;
	}

	/**
	 * Returns space-separated counts in category-code order, with counts keyed by the code as a
	 * double. For example, three categories with counts {0.0=5, 2.0=7} give "5 -1 7", where -1
	 * marks a category that has no count.
	 */
	private String getCategoryDistribution(RFTreeNode node) {
		StringBuilder sb = new StringBuilder();
		Map<Double, Long> dist = node.getTargetCatCounts();
		for (Integer i = 0; i < this.categoriesOfTarget.length; i++) {
			if (dist != null && dist.containsKey((double) i)) {
				sb.append(dist.get((double) i));
				sb.append(" ");
			} else {
				sb.append("-1").append(" ");
			}
		}
		// Removes the trailing space. The length check covers a target with zero categories.
		if (sb.length() > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		return sb.toString();
	}

	/**
	 * Searches only the first tree whose ID matches. It returns null when no tree matches or when
	 * that tree does not contain the node.
	 */
	private RFTreeNode getInterestingNode(int treeId, int nodeId) {
		for (RFTree tree : this.outputStat.getSrfModels()) {
			if (tree.id() != treeId)
				continue;
			return getNode(tree.getRoot(), nodeId);
		}
		return null;
	}

	/**
	 * Depth-first search that checks the left subtree before the right one. The recursion depth
	 * equals the depth of the tree.
	 */
	private RFTreeNode getNode(RFTreeNode node, int nodeId) {
		if (node == null)
			return null;
		if (node.getNodeID() == nodeId) {
			return node;
		}
		RFTreeNode iNode = getNode(node.getLeftChild(), nodeId);
		if (iNode == null) {
			return getNode(node.getRightChild(), nodeId);
		} else {
			return iNode;
		}
	}

	/**
	 * Builds the rule by walking from the node up to the root. Each step adds the parent's split
	 * condition for the branch taken, and that branch counts as the left one when the node's ID
	 * equals the left child's ID. The conditions therefore read from the deepest split to the
	 * root, joined by " and ", with each condition in parentheses.
	 */
	private String getDecisionRule(RFTreeNode leafNode) {
		if (leafNode == null) {
			log.debug("interesting node is not existed");
			return " ";
		}

		StringBuilder sbRules = new StringBuilder();
		RFTreeNode node = leafNode;
		SplitRule sr;
		int idepth = 0;
		while (node.getParent() != null) {
			if (sbRules.length() != 0) {
				sbRules.append(" and ");
				idepth++;
			}

			sbRules.append("(");
			sr = node.getParent().getSplitRule();
			Variable splitVar = this.varList.getVar(sr.getVariableIndex());
			// Only unordered categorical variables get a set-membership condition. Ordinal and
			// continuous variables get a threshold condition.
			if (!splitVar.isOrdinal() && splitVar.isCategorical()) {
				sbRules.append(getCategoricalRules(sr, node.getParent()
						.getLeftChild().getNodeID() == node.getNodeID()));
			} else {
				sbRules.append(getContinueRules(sr, node.getParent()
						.getLeftChild().getNodeID() == node.getNodeID()));
			}
			sbRules.append(")");
			node = node.getParent();
		}
		if (idepth == 0 && sbRules.length() > 2) {
			sbRules.delete(0, 0);
			sbRules.delete(sbRules.length() - 1, sbRules.length() - 1);
		}

		return sbRules.toString();
	}

	/**
	 * Produces text like "color = {red,blue}", decoding the category codes of whichever side of
	 * the split the node lies on.
	 */
	private String getCategoricalRules(SplitRule sr, boolean isLeft) {
		Variable splitVar = this.varList.getVar(sr.getVariableIndex());
		StringBuilder sb = new StringBuilder();
		sb.append(splitVar.getName());
		sb.append(" = {");
		sb.append(isLeft ? decoderCats(splitVar.getEncoder(), sr.getLeft()
				.getCategoricals()) : decoderCats(splitVar.getEncoder(), sr
				.getRight().getCategoricals()));
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Joins the decoded categories with commas and then removes the trailing comma. At least one
	 * index is required, because with an empty list deleteCharAt(-1) throws.
	 */
	private String decoderCats(Encoder encoder, List<Integer> catIndexes) {
		StringBuilder cats = new StringBuilder();
		for (Integer index : catIndexes) {
			cats.append(encoder.decode(index).toString());

			cats.append(",");
		}
		cats.deleteCharAt(cats.length() - 1);
		return cats.toString();
	}

	/**
	 * Produces "name &lt;= v" for the left branch and "name &gt; v" for the right branch. Both use
	 * v, the boundary of the largest bin index on the left side of the split. For example, left
	 * bins [2,0,1] sort to [0,1,2], so v is cutpoint 2 for a BinningEncoder, or the decoded value
	 * of code 2 otherwise.
	 */
	private String getContinueRules(SplitRule sr, boolean isLeft) {
		Variable splitVar = this.varList.getVar(sr.getVariableIndex());
		StringBuilder sb = new StringBuilder();
		sb.append(splitVar.getName());
		sb.append(isLeft ? " &lt;= " : " &gt; ");
		List<Integer> binIndexes = sr.getLeft().getCategoricals();
		Collections.sort(binIndexes);
		Encoder encoder = splitVar.getEncoder();
		if (encoder instanceof BinningEncoder) {
			sb.append(((BinningEncoder) encoder).getBinningCutpoints()[binIndexes
					.get(binIndexes.size() - 1)]);
		} else {
			sb.append(encoder.decode(binIndexes.get(binIndexes.size() - 1))
					.toString());
		}
		return sb.toString();
	}

	/**
	 * Computes Gini importance from the latest result across all trees for the configured input
	 * fields. The map's keys are written as predictorIndex and its values as GiniImportance.
	 * Nothing is written when the result, the tree list or the computed map is empty.
	 */
	private void writeLatestPredictorImportance(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		MEResult latestResult = this.evaluationResults
				.get(this.evaluationResults.size() - 1);
		if (latestResult == null) {
			log.debug("no evaluation resut is got, export predictor importance failed");
			return;
		}
		if (this.outputStat.getSrfModels() == null
				|| this.outputStat.getSrfModels().size() == 0) {
			log.debug("can't get the tree models, export predictor importance failed");
			return;
		}
		Map<Integer, Double> predictorImportances = latestResult
				.getGiniImportance(this.outputStat.getSrfModels(),
						this.setting.getInputFieldsIndexes());
		if (predictorImportances.size() == 0) {
			log.debug("No predictor importance is calculated, export predictor importance failed");
			return;
		}

		xmlWriter.writeStartElement("MultivariateData");
		xmlWriter.writeAttribute("description", "Predictor importance");
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"predictorIndex", predictorImportances.keySet().toArray(), 0);
		StatXMLHelper.writeCoordinatesElement(xmlWriter, "statistic", null,
				"GiniImportance", predictorImportances.values().toArray(), 1);
		xmlWriter.writeEndElement();
	}

	/**
	 * Takes each listed parameter that is present out of the given parameters, so it is left out
	 * of the build settings. The removed parameters are returned so reSetFilterParam can put them
	 * back, and absent names are skipped.
	 */
	private List<Parameter> removeFilterParam(MutableParameters parameters) {
		final List<Parameter> params = new ArrayList<Parameter>();
		for (int i = 0; i < this.filterParams.size(); i++) {
			Parameter param = parameters
					.getParameter(this.filterParams.get(i));
			if (param != null) {
				params.add(param);
				parameters.removeParameter(param);
			}
		}
		return params;
	}

	/**
	 * Puts back the parameters removed by removeFilterParam. It must be called after the build
	 * settings are written.
	 */
	private void reSetFilterParam(MutableParameters parameters,
			List<Parameter> params) {
		for (int i = 0; i < params.size(); i++) {
			Parameter param = params.get(i);
			if (param != null) {
				parameters.setParameter(param);
			}
		}
	}

	/**
	 * The order of these steps matters: header attributes, then temporary removal of filtered
	 * parameters, then any rewrite of the priors, then the build settings, then restoration of the
	 * filtered parameters, then the data model and the PMMLModel sections. Any exception is
	 * wrapped in an ACException with the StatXML export error message.
	 */
	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("StatXML");

			buildStatXMLHeader(xmlWriter);

			List<Parameter> removedParams = this.removeFilterParam(this.parameters);

			// For a categorical target, a priorityProbability list containing any entry with a
			// null category and probability 0.0 is treated as default. The whole parameter is then
			// replaced by one entry per prior from the settings, labeled with the category of the
			// same code. For example, priors {0.3,0.7} with categories A and B become
			// [(A,0.3),(B,0.7)].
			if (this.target.isCategorical()) {
				ListParamValue probabilities = (ListParamValue) this.parameters
						.getParameter("priorityProbability").getValue();
				Iterator<ParamValue> iter = probabilities.iterator();
				boolean isDefault = false;
				while (iter.hasNext()) {
					StructParamValue element = (StructParamValue) iter.next();
					String category = (String) ((StringParamValue) element.get(
							"targetCategory").getValue()).getValue();
					double probability = (Double) ((RealParamValue) element
							.get("probability").getValue()).getValue();
					if (null == category && probability == 0.0) {
						isDefault = true;
						break;
					}
				}
				if (isDefault) {
					this.parameters.removeParameter("priorityProbability");
					double[] prior = this.setting.getPrior();
					StructParamValue[] struct = new StructParamValue[prior.length];
					// Needs at least as many decoded categories as priors, because
					// categoriesOfTarget is indexed by the prior's position.
					for (int i = 0; i < prior.length; i++) {
						Parameter targetCategory = new Parameter(
								"targetCategory",
								new StringParamValue(this.categoriesOfTarget[i]
										.toString()));
						Parameter probability = new Parameter("probability",
								new RealParamValue(prior[i]));
						struct[i] = new StructParamValue(new Parameter[] {
								targetCategory, probability });
					}
					Parameter par = new Parameter("priorityProbability",
							new ListParamValue(struct));
					// Unlike the filtered parameters, this rewritten prior is not undone, so it
					// stays in the parameters after export.
					this.parameters.setParameter(par);
				}
			}
			StatXMLHelper.writeBuildSettingsElement(xmlWriter, this.parameters);
			this.reSetFilterParam(this.parameters, removedParams);

			StatXMLHelper.writeDataModelElement(xmlWriter, this.dataModel);
			xmlWriter.writeStartElement("PMMLModel");
			xmlWriter.writeAttribute("modelID",
					"scalableRandomTrees_Model");
			xmlWriter.writeAttribute("modelType", "MiningModel");

			writePredictiveSummary(xmlWriter);

			writeModelDiagnostics(xmlWriter);

			xmlWriter.writeEndElement(); // end PMMLModel
			xmlWriter.writeEndElement(); // end StatXML
			xmlWriter.writeEndDocument();

		} catch (Exception e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	/**
	 * Writes the record counts, followed by the last recorded model size when any size exists.
	 */
	private void writePredictiveSummary(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		xmlWriter.writeStartElement("PredictiveSummary");
		xmlWriter.writeAttribute("algorithmName", "RandomTrees");
		xmlWriter.writeAttribute("dataUsage", "test");

		writeCounts(xmlWriter);
		List<Integer> modes = this.outputStat.getSrfInfo().getModeSize();
		if (null != modes && modes.size() != 0) {
			StatXMLHelper.writeStatisticElement(xmlWriter, "modelSize",
					modes.get(modes.size() - 1));
		}

		xmlWriter.writeEndElement(); // end PredictiveSummary
	}

	/**
	 * Builds attribute names and values as two lists paired by position, then writes them as a
	 * single Counts element.
	 */
	private void writeCounts(XMLStreamWriter xmlWriter) {
		List<String> atts = new ArrayList<String>();
		List<String> vals = new ArrayList<String>();
		atts.add("totalFreq");
		vals.add(String.valueOf(this.outputStat.getSrfInfo()
				.getTotalFrequencyCount()));
		atts.add("totalCount");
		vals.add(String.valueOf(this.outputStat.getSrfInfo().getTotalCount()));
		atts.add("droppedCount");
		vals.add(String.valueOf(this.outputStat.getSrfInfo().getDroppedCount()));
		atts.add("badWeightCount");
		vals.add(String.valueOf(this.outputStat.getSrfInfo()
				.getBadWeightCount()));
		atts.add("droppedFreq");
		vals.add(String.valueOf(this.outputStat.getSrfInfo().getDroppedFreq()));

		SRFOutputUtils.writeElement(xmlWriter, "Counts", atts, vals);
	}

	/**
	 * Sections that index into evaluationResults run only when the list is non-null and non-empty.
	 * Warning messages are written in every case.
	 */
	private void writeModelDiagnostics(XMLStreamWriter xmlWriter)
			throws XMLStreamException {

		xmlWriter.writeStartElement("ModelDiagnostics");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "test");

		if (this.evaluationResults != null
				&& this.evaluationResults.size() != 0) {
			writeStatistics(xmlWriter);
			WriteModels(xmlWriter);
			writeMatrix(xmlWriter);
		}

		WriteMessage(xmlWriter);

		xmlWriter.writeEndElement(); // end Model Diagnostics
	}

	private void writeMatrix(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		writeClassificationTable(xmlWriter);
	}

	/**
	 * Applies only to a categorical target without imbalance handling. It declares a square matrix
	 * sized by the number of categories and labels rows and columns with the decoded categories in
	 * code order. Exceptions while writing are logged at debug level and not rethrown.
	 */
	private void writeClassificationTable(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		if (!this.target.isCategorical()
				|| this.setting.isHandleImbalanceDataTag()) {
			return;
		}
		MEResult latestResult = this.evaluationResults
				.get(this.evaluationResults.size() - 1);
		EvaluationStatistic es = latestResult.getEvaluationMeasure();
		if(es == null){
			log.debug("Can't get evaluation result, export classification table failed");
			return;
		}
		DenseRectMatrix dm = es.getClassificationTable();
		if (dm == null) {
			log.debug("Can't get classification table info, export classification table failed");
			return;
		}
		try {
			xmlWriter.writeStartElement("Matrix");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "description",
					"classificationTable");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "kind", "any");
			int count = this.categoriesOfTarget.length;
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbRows",
					Integer.valueOf(count));
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "nbCols",
					Integer.valueOf(count));

			XMLHelper.writeArrayElement(xmlWriter,
					getClassificationTable(dm));
			xmlWriter.writeStartElement("MatrixLabels");
			xmlWriter.writeStartElement("RowColLabels");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dimension", "both");
			for (int i = 0; i < count; i++) {
				xmlWriter.writeStartElement("Label");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "label",
						this.categoriesOfTarget[i].toString());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement(); // end RowColLabels
			xmlWriter.writeEndElement(); // end MatrixLabels
			xmlWriter.writeEndElement(); // end Matrix
		} catch (Exception ex) {
			log.debug("error happens when export the classification table info : "
					+ ex.getMessage());
			return;
		}
	}

	/**
	 * Flattens the matrix in row-major order, placing element (row, col) at col + row * nCols. For
	 * example, [[a,b],[c,d]] becomes [a,b,c,d].
	 */
	private double[] getClassificationTable(DenseRectMatrix dm) {
		double[] classificationTable = new double[dm.getNRows()
				* dm.getNCols()];
		int nCol = dm.getNCols();
		for (int row = 0; row < dm.getNRows(); row++) {
			for (int col = 0; col < dm.getNCols(); col++) {
				classificationTable[col + row * nCol] = dm.getElem(row, col);
			}
		}
		return classificationTable;
	}

	/**
	 * Writes one warning-type Message element per warning held by the shared SRFMessageService,
	 * with the message code as its text. XML stream errors are rethrown as ACException.
	 */
	private void WriteMessage(XMLStreamWriter xmlWriter) {
		try {
			Set<LocMsg> msgs = SRFMessageService.getIntance()
					.getWarningMessages();
			if (null == msgs || 0 == msgs.size()) {
				return;
			}
			for (LocMsg msg : msgs) {
				xmlWriter.writeStartElement("Message");
				xmlWriter.writeAttribute("type", "warning");
				xmlWriter.writeCharacters(msg.getCode());
				xmlWriter.writeEndElement(); // end Message

			}
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.STATXML_EXPORT_ERROR);
		}
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	/**
	 * Replaces the data model that export writes through writeDataModelElement.
	 */
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	
}
