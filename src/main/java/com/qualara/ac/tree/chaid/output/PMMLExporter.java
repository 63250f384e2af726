/*
 * Streams a trained CHAID tree as a PMML document to an output stream: the header, the data
 * dictionary and one TreeModel element. exportPMML opens the writer and calls writeTreeModel,
 * which writes the mining schema, output fields, a confusion matrix for categorical targets, the
 * targets element and then the node tree. writeNode walks the tree depth first, and each child's
 * predicate is rebuilt from its parent's split rule by writePredicate. The target variable and its
 * decoded categories are cached at construction and read by every write method, so the categories
 * must keep the encoder's order.
 */
package com.qualara.ac.tree.chaid.output;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.NodeStatisticsCatTarget;
import com.qualara.ac.tree.chaid.tree.ChaidTree;
import com.qualara.ac.tree.chaid.tree.Key;
import com.qualara.ac.tree.chaid.tree.MergedCategoryInfo;
import com.qualara.ac.tree.chaid.tree.Node;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.ac.tree.chaid.tree.SplitRule;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PMMLExporter {
	
	private ChaidTree tree;
	private VarList varList;
	private Settings settings;
	private ApplicationInfo appInfo = null;
	private Variable target;
	/**
	 * Decoded target categories in encoder order, so slot i matches encoded category i; filled
	 * only for categorical targets and left null otherwise.
	 */
	private DataVal[] categoriesOfTarget;

	public PMMLExporter(ChaidTree chaidTree, VarList varList, Settings chaidSettings, ApplicationInfo appInfo) {
		this.tree = chaidTree;
		this.varList = varList;
		this.settings = chaidSettings;
		this.appInfo = appInfo;		
		this.target = varList.getTarget();
		// Only categorical targets have categories to decode; the code that reads this array runs
		// only when the target is categorical.
		if (target.isCategorical()) {
			int count = target.getEncoder().getNumOfCategories();
			categoriesOfTarget = new DataVal[count];
			for (int i = 0; i < count; i++) {
				categoriesOfTarget[i] = target.getEncoder().decode(i);
			}
		}
	}
	
	/**
	 * The PMML, Header, DataDictionary and TreeModel elements are written in that order. Either
	 * stream or encoding failure is rethrown as an unchecked ACException with the same export
	 * message.
	 */
	public void exportPMML(OutputStream outputStream) {
		try {
			XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(outputStream);
			xmlWriter.writeStartDocument();
			xmlWriter.writeStartElement("PMML");
			PMMLHelper.writePMMLElementAttributre(xmlWriter);
			// The pattern uses k for the hour (1 to 24) and has no zero padding, and the English
			// locale keeps day and month names the same on every host.
			final String timestamp = new SimpleDateFormat("EEE MMM d k:m:s y", Locale.ENGLISH)
					.format(Long.valueOf(new Date().getTime()));
			PMMLHelper.writeHeaderElement(xmlWriter, appInfo, "Tree Engine", timestamp);
			PMMLHelper.writeDataDictionaryElement(xmlWriter, varList);
			writeTreeModel(xmlWriter);
			
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		} catch (UnsupportedEncodingException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
	}

	/**
	 * The child elements follow the order the PMML TreeModel schema expects: MiningSchema, Output,
	 * ModelExplanation, Targets and then the root Node.
	 */
	private void writeTreeModel(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("TreeModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "algorithmName", "CHAID");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", target.isCategorical() ? "classification" : "regression");
		// Under lastPrediction, a consumer that cannot evaluate a node's predicate because a value
		// is missing returns the score of the last node it reached.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "missingValueStrategy", "lastPrediction");
		PMMLHelper.writeExtensionElement(xmlWriter, "qualara.com", "modelID", "0");
		writeMiningSchema(xmlWriter);
		writeOutput(xmlWriter);
		if (target.isCategorical()) {
			writeModelExplanation(xmlWriter);
		}
		PMMLHelper.writeTargetsElement(xmlWriter, target);
		writeNode(xmlWriter, tree.getRootNode(), 0);
		xmlWriter.writeEndElement();
	}

	private void writeMiningSchema(XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("MiningSchema");
		
		settings.getInputIndexList();
		// Only the variable indexes the tree reports as mining fields become active fields, so
		// predictors that never appear in a split are left out of the schema.
		Set<Integer> inputIndexes = tree.getMiningField();
		for (Integer index : inputIndexes) {
			Variable var = varList.getVar(index);
			writeMiningField(xmlWriter, var.getName(), false);
		}
		if (target != null) {
			writeMiningField(xmlWriter, target.getName(), true);
		}
		xmlWriter.writeEndElement();
	}

	/**
	 * For every target this writes a predicted-value field named $R-<target> and an entity id
	 * field named $RI-<target>. A categorical target also gets an overall probability field and
	 * one probability field per category, with the decoded category as both name suffix and value.
	 */
	private void writeOutput(XMLStreamWriter xmlWriter) throws XMLStreamException {
		if (target != null) {
			xmlWriter.writeStartElement("Output");
			xmlWriter.writeStartElement("OutputField");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$R-" + target.getName());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "predictedValue");
			String dataType = PMMLHelper.toFieldDataType(target);
			// An integer target's prediction is declared as double.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", dataType.equals("integer")? "double" : dataType);
			xmlWriter.writeEndElement();
			if (target.isCategorical()) {
				xmlWriter.writeStartElement("OutputField");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$RP-" + target.getName());
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "probability");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double");
				xmlWriter.writeEndElement();
				Encoder encoder = target.getEncoder();
				int icount = encoder.getNumOfCategories();
				for (int i = 0; i < icount; i++) {
					xmlWriter.writeStartElement("OutputField");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$RP-" + encoder.decode(i));
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "probability");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "double");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", encoder.decode(i));
					xmlWriter.writeEndElement();
				}
			}
			xmlWriter.writeStartElement("OutputField");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", "$RI-" + target.getName());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "feature", "entityId");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataType", "integer");
			xmlWriter.writeEndElement();
			xmlWriter.writeEndElement();
		}
	}

	private void writeMiningField(XMLStreamWriter xmlWriter, String name, boolean isTarget) throws XMLStreamException {
		xmlWriter.writeStartElement("MiningField");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", isTarget? "predicted" : "active");
		xmlWriter.writeEndElement();
	}

	/**
	 * Writes the training confusion matrix: the class labels, then one array row for each target
	 * category.
	 */
	private void writeModelExplanation(XMLStreamWriter xmlWriter) throws XMLStreamException {
		if (!target.isCategorical()) {
			return;
		}
		xmlWriter.writeStartElement("ModelExplanation");
		xmlWriter.writeStartElement("PredictiveModelQuality");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "targetField", target.getName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "dataUsage", "training");
		xmlWriter.writeStartElement("ConfusionMatrix");
		int count = categoriesOfTarget.length;
		xmlWriter.writeStartElement("ClassLabels");
		// The cast in each branch must match how the encoder stores its decoded values. Date-time
		// targets are read as RealVal along with real targets, and every other storage is read as
		// StringVal.
		if (target.getStorage() == VariableStorage.Integer) {
			long[] categories = new long[count];
			for (int i = 0; i < count; i++) {
				categories[i] = ((IntVal)categoriesOfTarget[i]).getVal();
			}
			XMLHelper.writeArrayElement(xmlWriter, categories);
		} else if (target.getStorage() == VariableStorage.Real || target.isDateTime()) {
			double[] categories = new double[count];
			for (int i = 0; i < count; i++) {
				categories[i] = ((RealVal)categoriesOfTarget[i]).getVal();
			}
			XMLHelper.writeArrayElement(xmlWriter, categories);			
		} else {
			String[] categories = new String[count];
			for (int i = 0; i < count; i++) {
				categories[i] = ((StringVal)categoriesOfTarget[i]).getVal();
			}
			XMLHelper.writeArrayElement(xmlWriter, categories);
		}
		xmlWriter.writeEndElement();
		xmlWriter.writeStartElement("Matrix");
		// Only the first count rows are written, so the table needs at least one row for each
		// target category, in encoder order.
		long[][] classificationTable = tree.getClassificationTable();
		for (int i = 0; i < count; i++) {
			XMLHelper.writeArrayElement(xmlWriter, classificationTable[i]);
		}
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}

	/**
	 * index is this node's position in its parent's child list. writePredicate uses it to choose
	 * the matching merged category group, so child order must follow the order of the split rule's
	 * groups.
	 */
	private void writeNode(XMLStreamWriter xmlWriter, Node node, int index) throws XMLStreamException {
		xmlWriter.writeStartElement("Node");
		if (target.isCategorical()) {
			// For a categorical target the assignment is a category code. The cast to int turns it
			// into an encoder index, and the decoded category is written as the score.
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "score", target.getEncoder().decode((int)node.getStatistics().getAssignment()));
			
		} else {
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "score", node.getStatistics().getAssignment());
		}
		// The record count is truncated to a whole number.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordCount", (long)node.getStatistics().getNF());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", node.getId());
		// The root has no parent split, so it always matches through a True predicate.
		if (node.isRoot()) {
			xmlWriter.writeStartElement("True");
			xmlWriter.writeEndElement();
		} else {
			writePredicate(xmlWriter, node.getParent(), index);
		}
		writeScoreDistribution(xmlWriter, node);
		List<Node> children = node.getDirectChild();
		for (int i = 0; i < children.size(); i++) {
			// The recursion goes one call deeper for each tree level.
			writeNode(xmlWriter, children.get(i), i);
		}
		xmlWriter.writeEndElement();
	}
	
	/**
	 * A categorical node gets one ScoreDistribution per frequency cell, and cell i is labelled
	 * with categoriesOfTarget[i]. The frequency is truncated to a whole record count, while
	 * probability and confidence come from the node statistics. Nothing is written for a
	 * continuous target.
	 */
	private void writeScoreDistribution(XMLStreamWriter xmlWriter, Node node) throws XMLStreamException {
		if (target.isCategorical()) {
			NodeStatisticsCatTarget nodeStatisticsCatTarget = (NodeStatisticsCatTarget)node.getStatistics();
			double[] cellFrequency = nodeStatisticsCatTarget.getCellFrequency();
			for (int i = 0; i < cellFrequency.length; i++) {
				xmlWriter.writeStartElement("ScoreDistribution");
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordCount", (long)cellFrequency[i]);
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", this.categoriesOfTarget[i]);
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "probability", nodeStatisticsCatTarget.getProbability(i));
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "confidence", nodeStatisticsCatTarget.getConfidence(i));
				xmlWriter.writeEndElement();
			}
		}
	}

	/**
	 * Builds the predicate for the child at position index from the parent's split variable and
	 * the matching merged group of category positions. Each position is turned into a category
	 * code through getEncodedValues and then decoded into a value for the variable.
	 */
	private void writePredicate(XMLStreamWriter xmlWriter, Node nodeParent, int index) throws XMLStreamException {
		Predictor predictor = nodeParent.getSplitVariable();
		Key key = predictor.getKey();
		Variable splitVar = varList.getVar(key.getPredictorIndex());
		Encoder encoder = splitVar.getEncoder();
		
		SplitRule splitRule = predictor.getSplitRule();
		List<MergedCategoryInfo> categoryInfoList = splitRule.getMergedCategoryInfo();
		MergedCategoryInfo categoryInfo = categoryInfoList.get(index);
		
		// When the split has a missing-value category it takes the last position. For example,
		// five encoded values give a missingValueIndex of 4. Otherwise -1 is used, and since a
		// group holds only valid positions, no group matches it.
		int missingValueIndex = predictor.hasMissingValueCategory()? predictor.getEncodedValues().size() - 1 : -1;
		int nValidValues = encoder.getNumOfCategories();
		List<Integer> indexes = categoryInfo.getMergedCategoryIndex();
		int size = indexes.size();
		if (predictor.isOrdinal()) {
			if (size == 1) {
				if (missingValueIndex == indexes.get(0)) {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isMissing", null);
				} else if (nValidValues == size) {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isNotMissing", null);
				} else {
					int encodedValue = predictor.getEncodedValues(indexes.get(0));
					// An edge category becomes an open range. The lowest code uses lessOrEqual and
					// the highest uses greaterOrEqual, so values beyond the lowest or highest
					// category still fall into that branch, while an inner category uses equal.
					if (encodedValue == 0) {
						writeSimplePredicate(xmlWriter, splitVar.getName(), "lessOrEqual", encoder.decode(encodedValue));
					} else if (encodedValue == encoder.getNumOfCategories() - 1) {
						writeSimplePredicate(xmlWriter, splitVar.getName(), "greaterOrEqual", encoder.decode(encodedValue));
					} else {
						writeSimplePredicate(xmlWriter, splitVar.getName(), "equal", encoder.decode(encodedValue));
					}
				}
			} else if (size > 1) {
				// For an ordinal group only the last position is checked for the missing category,
				// so the group's positions are expected in ascending order with any missing
				// position last.
				if (missingValueIndex == indexes.get(size - 1)) {
					if (size == 2) {
						xmlWriter.writeStartElement("CompoundPredicate");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator", "or");
						writeSimplePredicate(xmlWriter, splitVar.getName(), "isMissing", null);
						int encodedValue = predictor.getEncodedValues(indexes.get(0));
						if (encodedValue == 0) {
							writeSimplePredicate(xmlWriter, splitVar.getName(), "lessOrEqual", encoder.decode(encodedValue));
						} else if (encodedValue == encoder.getNumOfCategories() - 1) {
							writeSimplePredicate(xmlWriter, splitVar.getName(), "greaterOrEqual", encoder.decode(encodedValue));
						} else {
							writeSimplePredicate(xmlWriter, splitVar.getName(), "equal", encoder.decode(encodedValue));
						}
						xmlWriter.writeEndElement();
					} else {
						xmlWriter.writeStartElement("CompoundPredicate");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator", "or");
						writeSimplePredicate(xmlWriter, splitVar.getName(), "isMissing", null);
						xmlWriter.writeStartElement("CompoundPredicate");
						XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator", "and");
						writeSimplePredicate(xmlWriter, splitVar.getName(), "greaterOrEqual", encoder.decode(predictor.getEncodedValues(indexes.get(0))));
						writeSimplePredicate(xmlWriter, splitVar.getName(), "lessOrEqual", encoder.decode(predictor.getEncodedValues(indexes.get(size - 2))));
						xmlWriter.writeEndElement();
						xmlWriter.writeEndElement();
					}
				} else if (nValidValues == size) {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isNotMissing", null);
				} else {
					// Any other ordinal group is treated as a contiguous range from its first to
					// its last category.
					xmlWriter.writeStartElement("CompoundPredicate");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator", "and");
					writeSimplePredicate(xmlWriter, splitVar.getName(), "greaterOrEqual", encoder.decode(predictor.getEncodedValues(indexes.get(0))));
					writeSimplePredicate(xmlWriter, splitVar.getName(), "lessOrEqual", encoder.decode(predictor.getEncodedValues(indexes.get(size - 1))));
					xmlWriter.writeEndElement();
				}
			}
		} else {
			if (size == 1) {
				if (missingValueIndex == indexes.get(0)) {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isMissing", null);
				} else if (nValidValues == size) {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isNotMissing", null);
				} else {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "equal", encoder.decode(predictor.getEncodedValues(indexes.get(0))));					
				}
			} else if (size > 1) {
				// The OR list is used when the group holds the missing category or does not cover
				// every valid category. With three categories and no missing category in the
				// split, [0, 2] gives equal 0 OR equal 2, while [0, 1, 2] falls through to
				// isNotMissing.
				if (indexes.contains(Integer.valueOf(missingValueIndex)) || nValidValues != size) {
					xmlWriter.writeStartElement("CompoundPredicate");
					XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "booleanOperator", "or");
					for (int i = 0; i < size; i++) {
						if (missingValueIndex == indexes.get(i)) {
							writeSimplePredicate(xmlWriter, splitVar.getName(), "isMissing", null);
						} else {
							writeSimplePredicate(xmlWriter, splitVar.getName(), "equal", encoder.decode(predictor.getEncodedValues(indexes.get(i))));
						}
					}
					xmlWriter.writeEndElement();
				} else {
					writeSimplePredicate(xmlWriter, splitVar.getName(), "isNotMissing", null);
				}
			}
		}
	}

	/**
	 * isMissing and isNotMissing predicates pass a null value because those operators take no
	 * comparison value.
	 */
	private void writeSimplePredicate(XMLStreamWriter xmlWriter, String field, String operator, Object value) throws XMLStreamException {
		xmlWriter.writeStartElement("SimplePredicate");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", field);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "operator", operator);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", value);
		xmlWriter.writeEndElement();
	}

}
