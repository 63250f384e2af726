/*
 * Writes a random-forest model as a PMML document through a StAX writer. The constructor
 * re-encodes the input and target variables with an SRFEncoding built from the stored data
 * statistics. It also decodes the target categories into an array that later maps encoded leaf
 * scores back to category values. export writes the header and data dictionary, then a MiningModel
 * holding an aggregate mining schema, output fields, model statistics and one Segment per tree in
 * ascending tree id. Each tree is written recursively: the root carries True, a left child carries
 * a predicate built from its parent's split rule, and a right child carries True. Trees come from
 * the shared OutputStat, so trees passed to addTrees appear only if added before export.
 */
package com.qualara.ac.srf.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.PMMLModelStatsHelper;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.encoding.SRFEncoding;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One instance serves one export: export sets xmlWriter, and every private writer method uses that
 * field, so they work only while export is running.
 */
public class SRFPMMLExporter implements XMLExporter {
	private XMLStreamWriter xmlWriter = null;
	private VarList varList = null;
	private ApplicationInfo appInfo = null;
	private Variable targetVariable = null;
	/**
	 * Indexed by encoded category code. It stays null when the target is not categorical, so every
	 * read of it is guarded by isCategorical.
	 */
	private DataVal[] categoriesOfTarget = null;

	private static final Logger log = LogManager
			.getLogger(SRFPMMLExporter.class);

	private OutputStat outStats = null;

	private SRFSettings srfSettings = null;

	public SRFPMMLExporter(OutputStat outputStat, ApplicationInfo appInfo,
			VarList varList, SRFSettings settings) {
		this.outStats = outputStat;
		this.appInfo = appInfo;
		this.varList = varList;
		this.srfSettings = settings;

		// Must run before the target is read, so that the target encoder and the categories
		// decoded below come from the new SRFEncoding rather than from whatever encoder the
		// variable had before.
		reEncoderVariables();
		targetVariable = this.varList.getTarget();

		if (targetVariable.isCategorical()) {
			int count = targetVariable.getEncoder().getNumOfCategories();
			categoriesOfTarget = new DataVal[count];
			// For a target encoder with three categories, codes 0, 1 and 2 are decoded into slots
			// 0 to 2. A leaf score of 2.0 then maps to categoriesOfTarget[2].
			for (int i = 0; i < count; i++) {
				categoriesOfTarget[i] = targetVariable.getEncoder().decode(i);
			}
		}
	}

	/**
	 * Replaces encoders in place on the VarList handed to the constructor, so the caller sees the
	 * changes. An input index with no encoder in the map keeps its old encoder and is only logged.
	 * The target is replaced only when the map holds a non-null encoder for it.
	 */
	private void reEncoderVariables() {
		DataInformation dataInfo = this.outStats.getSrfInfo()
				.getDEStatsInfo();

		SRFEncoding encoder = new SRFEncoding(dataInfo, varList,
				srfSettings);

		Map<Integer, Encoder> encoders = encoder.getInputsEncoder();

		for (Integer index : srfSettings.getInputFieldsIndexes()) {
			if (encoders.containsKey(index)) {
				this.varList.getVar(index).setEncoder(encoders.get(index));
			} else {
				log.debug("miss the vairable encoder when SRFEncoding for "
						+ this.varList.getVar(index).getName());
			}
		}

		if (encoders.get(srfSettings.getTargetFieldIndex()) != null) {
			this.varList.getVar(srfSettings.getTargetFieldIndex()).setEncoder(
					encoders.get(srfSettings.getTargetFieldIndex()));
		}
	}

	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			this.xmlWriter = xmlWriter;

			// The document, the PMML root, its attributes, the header and the data dictionary must
			// be written in this order before the model, because the writer streams forward only.
			this.xmlWriter.writeStartDocument();
			this.xmlWriter.writeStartElement("PMML");

			PMMLHelper.writePMMLElementAttributre(this.xmlWriter);
			PMMLHelper.writeHeaderElement(this.xmlWriter, appInfo,
					"randomTrees");
			PMMLHelper.writeDataDictionaryElement(this.xmlWriter, varList);

			buildMiningModel();

			this.xmlWriter.writeEndElement();

			this.xmlWriter.writeEndDocument();

			// Closes the writer passed in, so the caller cannot append to it after export returns.
			this.xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		} catch (NullPointerException ne) {
			throw new ACException(ne, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * A null list is ignored. Trees are appended to the shared model list, so adding the same tree
	 * twice writes it twice.
	 */
	public void addTrees(List<RFTree> trees) {
		if (trees != null) {
			this.outStats.getSrfModels().addAll(trees);
		}
	}

	private void buildMiningModel() throws XMLStreamException {
		xmlWriter.writeStartElement("MiningModel");
		// The aggregate function follows the target: a categorical target gives classification,
		// anything else gives regression. The children that follow are written in the order the
		// PMML schema expects inside MiningModel.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName",
				targetVariable.isCategorical() ? "classification"
						: "regression");
		// write model extension
		writeModelExtension();

		// exportMiningSchema for aggregate model
		exportMiningSchema(xmlWriter, targetVariable, varList, srfSettings.getInputFieldsIndexes());

		// write Output element
		writeOutput(xmlWriter);

		// build model stats
		buildModelStats();

		writeSegmentation();

		xmlWriter.writeEndElement();
	}

	/**
	 * Writes a fixed Extension element that tags the model with a constant model id.
	 */
	private void writeModelExtension() {
		List<String> atts = new ArrayList<String>();
		List<String> vals = new ArrayList<String>();

		atts.add("extender");
		vals.add("qualara.com");
		atts.add("name");
		vals.add("modelID");
		atts.add("value");
		vals.add("scalableRandomTrees_Model");

		SRFOutputUtils.writeElement(xmlWriter, "Extension", atts, vals);
	}

	private void writeSegmentation() throws XMLStreamException {
		// A null model list writes no Segmentation at all, while an empty list writes an empty
		// Segmentation.
		if (outStats.getSrfModels() == null) {
			log.debug("Can't get models, export tress failed");
			return;
		}

		// write Segmentation element
		xmlWriter.writeStartElement("Segmentation");

		// A continuous target averages the tree outputs, and any other target takes a majority
		// vote.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "multipleModelMethod",
				targetVariable.isContinuous() ? "average" : "majorityVote");

		// Sorting a copy leaves the order of the shared list in OutputStat untouched.
		List<RFTree> trees = new ArrayList<RFTree>();
		trees.addAll(outStats.getSrfModels());

		// Orders trees by ascending id, so the segments come out in the same order whatever order
		// addTrees supplied.
		Collections.sort(trees, new Comparator<RFTree>() {
			@Override
			public int compare(RFTree tree1, RFTree tree2) {
				if (tree1.id() > tree2.id()) {
					return 1;
				} else if (tree1.id() < tree2.id()) {
					return -1;
				} else {
					return 0;
				}
			}
		});

		for (RFTree model : trees) {
			if (model != null) {
				writeSegment(model.getRoot(), model.id());
			} else {
				log.warn("Empty model, export failed");
			}
		}

		xmlWriter.writeEndElement();
	}

	/**
	 * Each Segment always matches (True) and wraps one TreeModel. That TreeModel's own mining
	 * schema lists only the fields its splits use, plus the target.
	 */
	private void writeSegment(RFTreeNode rootNode, int treeId)
			throws XMLStreamException {
		if (rootNode == null) {
			log.debug("the tree is null");
			return;
		}

		// write Segment element
		xmlWriter.writeStartElement("Segment");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", treeId);

		// true element
		writeTrueElement();

		// write TreeModeL element
		xmlWriter.writeStartElement("TreeModel");

		// write TreeModel element's attributes
		writeTreeModelAttributes();

		// Collects the distinct split variable indexes in the tree. Sorting fixes the schema
		// order: splits on variable 5 and then on variable 2 give [2, 5].
		List<Integer> inputFieldsIndexes = new ArrayList<Integer>();
		getInputFieldsIndexes(rootNode, inputFieldsIndexes);
		Collections.sort(inputFieldsIndexes);

		exportMiningSchema(xmlWriter, targetVariable, varList, inputFieldsIndexes);

		// The root is passed a null flag. Its parent is null, so it takes the True branch and
		// never reads the flag.
		writeNodes(rootNode, null);

		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	private void getInputFieldsIndexes(RFTreeNode node,
			List<Integer> inputFieldsIndexes) {
		// A node without a left child counts as a leaf and adds nothing. An internal node adds its
		// split variable once, then both subtrees are searched.
		if (node.getLeftChild() == null) {
			return;
		}

		if (!inputFieldsIndexes.contains(node.getSplitRule().getVariableIndex())) {
			inputFieldsIndexes.add(node.getSplitRule().getVariableIndex());
		}

		getInputFieldsIndexes(node.getLeftChild(), inputFieldsIndexes);
		getInputFieldsIndexes(node.getRightChild(), inputFieldsIndexes);

	}

	/**
	 * isIgnorePredict is true for right children, which get a True predicate; false for left
	 * children, which get their parent's split predicate; and null for the root.
	 */
	private void writeNodes(RFTreeNode node, Boolean isIgnorePredict)
			throws XMLStreamException {
		if (node == null) {
			return;
		}
		xmlWriter.writeStartElement("Node");

		// write Node element's attributes
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", node.getNodeID());
		// At a leaf of a categorical target, the score is an encoded class code that is cast to
		// int and decoded. For example, score 1.0 is written as categoriesOfTarget[1]. A
		// continuous target writes the raw score.
		if (node.getLeftChild() == null && node.getRightChild() == null) {

			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "score",
					targetVariable.isCategorical() ? categoriesOfTarget[(int) node.getScore()]
							: node.getScore());

		} else if (srfSettings.isPredictionContribution()
				&& targetVariable.isContinuous()) {
			// Internal nodes carry a score only for a continuous target when prediction
			// contribution is on.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "score",
					node.getScore());
		}
		if (node.getParent() == null) {
			writeTrueElement();
		} else {
			writePredictRule(node, isIgnorePredict);
		}

		// With prediction contribution on and a categorical target, every node, leaves included,
		// gets per-class record counts.
		if (srfSettings.isPredictionContribution()
				&& targetVariable.isCategorical()) {
			writeScoreDistribution(node);
		}

		// Left is written before right. PMML picks the first child whose predicate holds, so the
		// right child's True catches every record that fails the left split.
		writeNodes(node.getLeftChild(), false);
		writeNodes(node.getRightChild(), true);

		xmlWriter.writeEndElement();
	}

	private void writeScoreDistribution(RFTreeNode node)
			throws XMLStreamException {
		if (targetVariable.isCategorical()) {
			// Each entry's key is a class code stored as a double and converted to an array index.
			// Its value is the record count for that class at this node.
			for (Map.Entry<Double, Long> entry : node.getTargetCatCounts()
					.entrySet()) {
				xmlWriter.writeStartElement("ScoreDistribution");

				// write ScoreDistribution element's attributes
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordCount",
						entry.getValue());
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						categoriesOfTarget[entry.getKey().intValue()]);

				xmlWriter.writeEndElement();
			}
		}
	}

	/**
	 * The split rule lives on the parent, so the parent is what gets passed on. A nominal
	 * categorical split variable gives a set membership test. An ordinal or non-categorical split
	 * variable gives a lessOrEqual test.
	 */
	private void writePredictRule(RFTreeNode node, Boolean isIgnorePredict)
			throws XMLStreamException {
		// write predict rule
		if (isIgnorePredict) {
			writeTrueElement();
		} else {
			Variable variable = varList.getVar(node.getParent().getSplitRule()
					.getVariableIndex());
			if ((!variable.isOrdinal()) && variable.isCategorical()) {
				writeSimpleSetPredicate(node.getParent());
			} else {
				writeSimplePredicate(node.getParent());
			}
		}
	}

	private void writeSimpleSetPredicate(RFTreeNode node)
			throws XMLStreamException {
		if (node == null) {
			log.debug("Error node, export predicate rule failed");
			return;
		}

		// write SimpleSetPredicate element
		xmlWriter.writeStartElement("SimpleSetPredicate");

		SplitRule rule = node.getSplitRule();

		Variable splitVar = varList.getVar(rule.getVariableIndex());
		// field attributre
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
				splitVar.getName());
		// booleanOperator attributre
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator",
				"isIn");

		// Only the left side's categories are listed, since the right sibling is handled by True.
		writeCategoricalRule(splitVar, rule.getLeft().getCategoricals());
		xmlWriter.writeEndElement();
	}

	/**
	 * Decodes the codes to strings, then converts them by storage type. Only reached for
	 * non-ordinal set predicates gets an Array element; the ordinal case writes the last category
	 * as a single value, which after the sort in writeSimplePredicate is the highest code.
	 */
	private void writeCategoricalRule(Variable splitVar, List<Integer> catIndexes) {
		String[] cats = decoderCats(splitVar.getEncoder(), catIndexes);

		int index = 0;

		switch (splitVar.getStorage()) {
		case Integer:
			int[] intCats = new int[cats.length];
			for (String cat : cats) {
				// For example, Integer storage with decoded categories "3" and "7" gives {3, 7}. A
				// non-number string would make parseInt throw.
				intCats[index++] = Integer.parseInt(cat);
			}
			// value or array
			if (splitVar.isOrdinal()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						intCats[intCats.length - 1]);
			} else {
				XMLHelper.writeArrayElement(xmlWriter, intCats);
			}
			break;
		case Real:
			double[] realCats = new double[cats.length];
			for (String cat : cats) {
				realCats[index++] = Double.parseDouble(cat);
			}
			// value or array
			if (splitVar.isOrdinal()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						realCats[realCats.length - 1]);
			} else {
				XMLHelper.writeArrayElement(xmlWriter, realCats);
			}
			break;
		default:
			// value or array
			if (splitVar.isOrdinal()) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						cats[cats.length - 1]);
			} else {
				XMLHelper.writeArrayElement(xmlWriter, cats);
			}
			break;
		}

	}

	/**
	 * Decodes each index with the variable's encoder, keeping the list order.
	 */
	private String[] decoderCats(Encoder encoder, List<Integer> catIndexes) {
		String[] cats = new String[catIndexes.size()];

		int strIndex = 0;
		for (Integer index : catIndexes) {
			cats[strIndex++] = encoder.decode(index).toString();
		}

		return cats;
	}

	private void writeSimplePredicate(RFTreeNode node)
			throws XMLStreamException {
		if (node == null) {
			log.debug("Error node, export predicate rule failed");
			return;
		}

		// write SimplePredicate element
		xmlWriter.writeStartElement("SimplePredicate");
		SplitRule rule = node.getSplitRule();

		Variable splitVar = varList.getVar(rule.getVariableIndex());

		// write SimplePredicate's attributes
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field",
				splitVar.getName());
		// operator attributre
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "operator",
				"lessOrEqual");
		// value attributre
		List<Integer> binIndexes = rule.getLeft().getCategoricals();
		// After sorting, the last element is the largest left bin, whose cutpoint is the upper
		// bound of the left branch.
		Collections.sort(binIndexes);

		Encoder encoder = splitVar.getEncoder();
		// Variables not encoded by binning fall back to category values, written as a value
		// attribute or an Array.
		if (encoder instanceof BinningEncoder) {

			VariableStorage storage = splitVar.getStorage();
			// For example, left bins {0,1,3} give cutpoints[3], and the predicate tests field <=
			// cutpoints[3]. For Integer storage the cutpoint is rounded down.
			double value = ((BinningEncoder) encoder).getBinningCutpoints()[binIndexes
					.get(binIndexes.size() - 1)];
			// Storage other than Real or Integer writes no value attribute in the binned case.
			if (VariableStorage.Real == storage) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
			} else if (VariableStorage.Integer == storage) {
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						(int) Math.floor(value));
			}

		} else {
			writeCategoricalRule(splitVar, binIndexes);
		}

		xmlWriter.writeEndElement();
	}

	private void writeTrueElement() throws XMLStreamException {
		xmlWriter.writeStartElement("True");
		xmlWriter.writeEndElement();
	}

	/**
	 * The TreeModel function follows the same target test as the Segmentation method: continuous
	 * gives regression, otherwise classification.
	 */
	private void writeTreeModelAttributes() {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName",
				targetVariable.isContinuous() ? "regression"
						: "classification");

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "splitCharacteristic",
				"binarySplit");
	}

	public void exportMiningSchema(XMLStreamWriter xmlWriter,
			Variable targetVar, VarList varList, List<Integer> inputVarIndexes)
			throws XMLStreamException {
		// && binds tighter than ||, so this returns when the writer or the list is null, or when
		// there are no inputs and also no target.
		if (xmlWriter == null
				|| varList == null
				|| (inputVarIndexes == null || inputVarIndexes.isEmpty())
				&& (targetVar == null)) {
			return;
		}

		xmlWriter.writeStartElement("MiningSchema");

		if (inputVarIndexes != null) {
			// Input fields are written first as active, then the target as predicted.
			for (Integer varIndex : inputVarIndexes) {
				exportMiningField(xmlWriter, varList.getVar(varIndex).getName(),
						"active");
			}
		}

		if (targetVar != null) {
			final String targetVarName = targetVar.getName();
			exportMiningField(xmlWriter, targetVarName, "predicted");
		}
		xmlWriter.writeEndElement();
	}

	public void exportMiningField(XMLStreamWriter xmlWriter, String name,
			String usageType) throws XMLStreamException {
		if (xmlWriter == null) {
			return;
		}
		xmlWriter.writeStartElement("MiningField");

		// name
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);

		// usageType
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", usageType);

		// missingValueReplacement
		String missingValue = getMissingValue(name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,
				"missingValueReplacement", missingValue);

		// invalidValueTreatment
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "invalidValueTreatment",
				"asMissing");

		xmlWriter.writeEndElement();
	}

	/**
	 * A categorical variable takes the first element of its category statistics. Other variables
	 * take the first element of their bin statistics, truncated for Integer storage, so 3.7
	 * becomes "3". The result is null when no statistics exist for the name.
	 */
	private String getMissingValue(String varName) throws XMLStreamException {
		String missingValue = null;
		if (varList.getVar(varName).isCategorical()) {
			Tuple2<DataVal, List<DataVal>> catStats = this.outStats.getSrfInfo()
					.getDEStatsInfo().getCatInfos()
					.get(varName);
			if (catStats != null) {
				missingValue = this.outStats.getSrfInfo()
						.getDEStatsInfo().getCatInfos().get(varName)._1()
						.toString();
			}
		} else {
			Tuple2<Double, double[]> contStats = this.outStats.getSrfInfo()
					.getDEStatsInfo().getBinInfos().get(varName);
			if (contStats != null) {
				Double missVal = this.outStats.getSrfInfo()
						.getDEStatsInfo().getBinInfos().get(varName)._1();
				missingValue = missVal.toString();

				Variable var = varList.getVar(varName);
				if (VariableStorage.Integer == var.getStorage()) {
					missingValue = (missVal == null) ? null : String
							.valueOf(missVal.intValue());
				}
			}
		}
		return missingValue;
	}

	/**
	 * Writes the predicted value field "$R-<target>". A categorical target also gets
	 * "$RP-<target>" for the winning class probability and one probability field per category. For
	 * example, categories A and B give $RP-A and $RP-B with values A and B.
	 */
	private void writeOutput(XMLStreamWriter xmlWriter)
			throws XMLStreamException {
		if (targetVariable == null) {
			return;
		}

		xmlWriter.writeStartElement("Output");
		xmlWriter.writeStartElement("OutputField");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name",
				"$R-" + targetVariable.getName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature",
				"predictedValue");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType",
				PMMLHelper.toFieldDataType(targetVariable));
		xmlWriter.writeEndElement();

		if (targetVariable.isCategorical()) {

			xmlWriter.writeStartElement("OutputField");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$RP-"
					+ targetVariable.getName());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature",
					"probability");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double");
			xmlWriter.writeEndElement();

			Encoder encoder = targetVariable.getEncoder();
			int icount = encoder.getNumOfCategories();
			for (int i = 0; i < icount; i++) {
				xmlWriter.writeStartElement("OutputField");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$RP-"
						+ encoder.decode(i));
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature",
						"probability");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType",
						"double");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",
						encoder.decode(i));
				xmlWriter.writeEndElement();
			}

		}
		xmlWriter.writeEndElement();
	}

	private void buildModelStats() throws XMLStreamException {
		xmlWriter.writeStartElement("ModelStats");

		boolean weighted = false;
		// A frequency weight field index other than -1 means a weight field is configured, so the
		// statistics are exported as weighted.
		if (srfSettings.getFrequencyWeightFieldIndex() != -1) {
			weighted = true;
		}

		PMMLModelStatsHelper.exportStatsForField(xmlWriter, weighted,
				outStats.getWeightedValidRecords(),
				outStats.getUnweightedValidRecords(),
				outStats.getContUniStats(),
				outStats.getCatUniStats());

		xmlWriter.writeEndElement();
	}

}
