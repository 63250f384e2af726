/*
 * Writes a trained random-trees ensemble as a PMML document: a MiningModel whose Segmentation
 * holds one TreeModel per tree. The constructor first installs encoders rebuilt from the stored
 * data statistics and then decodes the target categories, so every later lookup of a category or
 * cutpoint uses those encoders. export drives the writing top-down through buildMiningModel,
 * writeSegmentation, writeSegment and the recursive writeNodes. All of these share the xmlWriter
 * field set at the start of export. Trees added with addTrees join the OutputStat's list and are
 * written on the next export.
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

import org.apache.log4j.Logger;

public class SRFPMMLExporter implements XMLExporter {
	/**
	 * This field is set at the start of export and shared by every private writing method, so none
	 * of those methods may run before export.
	 */
	private XMLStreamWriter xmlWriter = null;
	private VarList varList = null;
	private ApplicationInfo appInfo = null;
	private Variable targetVariable = null;
	/**
	 * Decoded target categories, indexed by encoded category number. The array is null for a
	 * continuous target and is read only on categorical paths.
	 */
	private DataVal[] categoriesOfTarget = null;
	private final static Logger log = Logger.getLogger(SRFPMMLExporter.class);
	private  OutputStat outStats = null;
	private SRFSettings srfSettings = null;

	public SRFPMMLExporter(OutputStat outputStat, ApplicationInfo appInfo, VarList varList, SRFSettings settings) {
		this.outStats = outputStat;
		this.appInfo = appInfo;
		this.varList = varList;
		this.srfSettings = settings;
		
		
		 // This must run before the target encoder is read below, because it may replace that
		 // encoder, and the decoded categories have to come from the rebuilt one.
		 reEncoderVariables();

		 targetVariable = this.varList.getTarget();
		if (targetVariable.isCategorical()) {
			int count = targetVariable.getEncoder().getNumOfCategories();
			categoriesOfTarget = new DataVal[count];
			// Encoded index i maps to the i-th category: with three categories, indexes 0, 1 and 2
			// decode to the three target labels in encoder order.
			for (int i = 0; i < count; i++) {
				categoriesOfTarget[i] = targetVariable.getEncoder().decode(i);
			}
		}
	}
	
	private void reEncoderVariables(){
		// Encoders are rebuilt from the stored data statistics and installed on varList, replacing
		// the variables' current encoders. Every later decode of a split index or cutpoint goes
		// through them.
		DataInformation di = this.outStats.getSrfInfo().getDEStatsInfo();
		SRFEncoding encoder = new SRFEncoding(di, varList, srfSettings);
		Map<Integer,Encoder> encoders = encoder.getInputsEncoder();
		for(Integer index: srfSettings.getInputFieldsIndexes())
		{
			if(encoders.containsKey(index))
				varList.getVar(index).setEncoder(encoders.get(index));
			else
				log.debug("miss the vairable encoder when SRFEncoding for "+varList.getVar(index).getName());
		}
		//target var encoder
		if(encoders.get(srfSettings.getTargetFieldIndex())!=null)
			varList.getVar(srfSettings.getTargetFieldIndex()).setEncoder(encoders.get(srfSettings.getTargetFieldIndex()));
	}

	@Override
	public void export(XMLStreamWriter xmlWriter) {
		try {
			this.xmlWriter = xmlWriter;
			// Writes in document order: the PMML root and its attributes, Header, DataDictionary
			// and then the MiningModel, and finally closes the caller's writer.
			this.xmlWriter.writeStartDocument();
			this.xmlWriter.writeStartElement("PMML");

			PMMLHelper.writePMMLElementAttributre(this.xmlWriter);
			PMMLHelper.writeHeaderElement(this.xmlWriter, appInfo, SRFOutputConstants.RandomForest);
			PMMLHelper.writeDataDictionaryElement(this.xmlWriter, varList);

			buildMiningModel();
			this.xmlWriter.writeEndElement();
			this.xmlWriter.writeEndDocument();
			this.xmlWriter.close();
		} catch (XMLStreamException e) {
			throw new ACException(e, ACMessages.PMML_EXPORT_ERROR);
		}
		catch(NullPointerException ne)
		{
			throw new ACException(ne, ACMessages.PMML_EXPORT_ERROR);
		}

	}

	public void addTrees(List<RFTree> trees) {
		// Appends to the list held by the OutputStat, so these trees are included in the next
		// export. A null list is ignored.
		if (trees != null)
			this.outStats.getSrfModels().addAll(trees);
	}

	private void buildMiningModel() throws XMLStreamException {
		// Child elements follow the sequence PMML prescribes for MiningModel: Extension,
		// MiningSchema, ModelStats, then Segmentation. The top-level schema lists every configured
		// input field.
		xmlWriter.writeStartElement("MiningModel");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", targetVariable.isCategorical() ? "classification" : "regression");
		writeModelExtension();
		exportMiningSchema(xmlWriter, targetVariable,varList,srfSettings.getInputFieldsIndexes());
		buildModelStats();
		writeSegmentation();
		xmlWriter.writeEndElement();
	}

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
		if(this.outStats.getSrfModels() == null){
			log.debug("Can't get models, export tress failed");
			return;
		}
		xmlWriter.writeStartElement("Segmentation");

		// Regression trees are combined by averaging their scores, and classification trees by
		// majority vote.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "multipleModelMethod", targetVariable.isContinuous() ? "average" : "majorityVote");
		List<RFTree> trees = new ArrayList<RFTree>();
		trees.addAll(this.outStats.getSrfModels());
		Collections.sort(trees, new Comparator<RFTree>() {
			public int compare(RFTree tree1, RFTree tree2) {
				// Sorting a copy leaves the OutputStat list in its original order. Ids are
				// compared rather than subtracted, which avoids overflow, and segments come out in
				// ascending tree id.
				if (tree1.id() > tree2.id())
					return 1;
				if (tree1.id() < tree2.id())
					return -1;
				return 0;
			}
		});
		// Null trees are logged and skipped, so the segment count can be lower than the list size.
		for(RFTree model : trees)
			if(model != null)
				writeSegment(model.getRoot(), model.id());
			else{
				log.warn("Empty model, export failed");
			}
		xmlWriter.writeEndElement();
	}

	private void writeSegment(RFTreeNode rootNode, int treeId) throws XMLStreamException {
		
		if(rootNode == null){
			log.debug("the tree is null");
			return;
		}
			
		xmlWriter.writeStartElement("Segment");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", treeId);
		// The True predicate makes every segment apply to every record.
		writeTrueElement();
		
		xmlWriter.writeStartElement("TreeModel");
		writeTreeModelAttributes();
		
		// Each tree's own schema lists only the fields it splits on, in ascending index order. A
		// tree splitting on 7, 2 and 7 gets fields 2 and 7, and a single-leaf tree gets only the
		// target.
		List<Integer> inputFieldsIndexes = new ArrayList<Integer>();
		getInputFieldsIndexes(rootNode, inputFieldsIndexes);	
		Collections.sort(inputFieldsIndexes);			
		exportMiningSchema(xmlWriter, targetVariable, varList, inputFieldsIndexes);
		

		// null is passed only for the root, whose missing parent means the flag is never unboxed.
		writeNodes(rootNode, null);
		xmlWriter.writeEndElement();
		xmlWriter.writeEndElement();
	}	
	
	private void getInputFieldsIndexes(RFTreeNode node, List<Integer> inputFieldsIndexes){
		// A node with no left child is treated as a leaf, and internal nodes are expected to have
		// both children.
		if(node.getLeftChild() == null)
			return;
	
		if(!inputFieldsIndexes.contains(node.getSplitRule().getVariableIndex()))
			inputFieldsIndexes.add(node.getSplitRule().getVariableIndex());
		
		getInputFieldsIndexes(node.getLeftChild(), inputFieldsIndexes);
		getInputFieldsIndexes(node.getRightChild(), inputFieldsIndexes);			
	}

	private void writeNodes(RFTreeNode node, Boolean isIgnorePredict) throws XMLStreamException {
		if(node == null)
			return;
		
		xmlWriter.writeStartElement("Node");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "id", node.getNodeID());
		
		// Leaf scores are encoded category numbers for a categorical target, so a score of 2.0
		// writes the third decoded category. Internal nodes get a score only when the target is
		// continuous and prediction contribution is enabled.
		if(node.getLeftChild() == null && node.getRightChild() == null)
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"score", targetVariable.isCategorical() ? categoriesOfTarget[(int) node.getScore()] :  node.getScore());
		else if(srfSettings.isPredictionContribution() && targetVariable.isContinuous())
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"score",node.getScore());

		// The root always matches, and every other node's predicate comes from its parent's split.
		if(node.getParent() == null)
			writeTrueElement();
		else
			writePredictRule(node, isIgnorePredict);

		if(srfSettings.isPredictionContribution() && targetVariable.isCategorical())
			writeScoreDistribution(node);

		// Left children (flag false) carry the parent's split condition, and right children (flag
		// true) get True. Because PMML tries child nodes in order, the right child catches every
		// record the left one rejects.
		writeNodes(node.getLeftChild(), false);
		writeNodes(node.getRightChild(), true);
		xmlWriter.writeEndElement();
	}

	private void writeScoreDistribution(RFTreeNode node) throws XMLStreamException {
		if(!targetVariable.isCategorical())
			return;
		
		// Writes one ScoreDistribution per target category counted at the node, keyed by the
		// encoded category number stored as a Double.
		for(Map.Entry<Double, Long> entry : node.getTargetCatCounts().entrySet())
		{
			xmlWriter.writeStartElement("ScoreDistribution");
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "recordCount", entry.getValue());
			XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value", categoriesOfTarget[entry.getKey().intValue()]);
			xmlWriter.writeEndElement();			
		}
	}
	
	
	private void writePredictRule(RFTreeNode node, Boolean isIgnorePredict) throws XMLStreamException {
		
		if(isIgnorePredict)
		{
			writeTrueElement();
		}
		else{
			Variable var = varList.getVar(node.getParent().getSplitRule().getVariableIndex());

			// Nominal categorical splits list the left-hand categories. Ordinal and
			// non-categorical splits become a single less-or-equal comparison.
			if(!var.isOrdinal() && var.isCategorical())
				writeSimpleSetPredicate(node.getParent());
			else
				writeSimplePredicate(node.getParent());
		}

		
	}

	private void writeSimpleSetPredicate(RFTreeNode node) throws XMLStreamException {
		if(node == null){
			log.debug("Error node, export predicate rule failed");
			return;
		}
		
		xmlWriter.writeStartElement("SimpleSetPredicate");
		
		SplitRule rule = node.getSplitRule();
		Variable splitVar = varList.getVar(rule.getVariableIndex());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", splitVar.getName());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"booleanOperator", "isIn");
		// Only the left branch's categories are written; the right child of the split is reached
		// through its True predicate.
		writeCategoricalRule(splitVar,rule.getLeft().getCategoricals());


		xmlWriter.writeEndElement();

	}
	
	private void writeCategoricalRule(Variable splitVar, List<Integer> catIndexes){
		
		// Categories are decoded to strings and then parsed again by storage type, so an Integer
		// or Real variable must decode to numeric text or the parsing throws.
		String[] cats = decoderCats(splitVar.getEncoder(), catIndexes);
		int index = 0;
		switch (splitVar.getStorage()) {
		case Integer:
			int[] intCats = new int[cats.length];
			for (String cat : cats){
				intCats[index++] = Integer.parseInt(cat);
			}	
			// For an ordinal split, only the last index in the list is written as the value. This
			// relies on the indexes being in ascending order, as writeSimplePredicate sorts them,
			// and an empty list fails on the index lookup.
			if (splitVar.isOrdinal())
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"value",intCats[intCats.length - 1]);
			else
				XMLHelper.writeArrayElement(xmlWriter, intCats);
			break;
		case Real:
			double[] realCats = new double[cats.length];
			for (String cat : cats){
				realCats[index++] = Double.parseDouble(cat);
			}	
			if (splitVar.isOrdinal())
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"value",realCats[realCats.length - 1]);
			else
				XMLHelper.writeArrayElement(xmlWriter, realCats);
			break;
		default:
			if (splitVar.isOrdinal())
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"value",cats[cats.length - 1]);
			else
				XMLHelper.writeArrayElement(xmlWriter, cats);
			break;	
		}	
	}
	
	private String[] decoderCats(Encoder encoder, List<Integer> catIndexes){
		String[] cats = new String[catIndexes.size()];
		int strIndex = 0;
		for(Integer index: catIndexes)
			cats[strIndex++]= encoder.decode(index).toString();
		return cats;
	}

	private void writeSimplePredicate(RFTreeNode node) throws XMLStreamException {
		if(node == null){
			log.debug("Error node, export predicate rule failed");
			return;
		}
			
		xmlWriter.writeStartElement("SimplePredicate");

		SplitRule rule = node.getSplitRule();
		Variable splitVar = varList.getVar(rule.getVariableIndex());
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "field", splitVar.getName());

		XMLHelper.writeAttributeIfNotEmpty(xmlWriter,"operator", "lessOrEqual");		

		// The sort happens in place on the rule's own list. The threshold is the cutpoint of the
		// highest left bin: left bins 3, 1 and 2 become 1, 2 and 3, and cutpoints[3] is used.
		List<Integer> binIndexes = rule.getLeft().getCategoricals();
		Collections.sort(binIndexes);
		
		Encoder encoder = splitVar.getEncoder();		
		if(encoder instanceof BinningEncoder)
		{
			
			VariableStorage storage = splitVar.getStorage();
			double value = ((BinningEncoder)encoder).getBinningCutpoints()[binIndexes.get(binIndexes.size() - 1)];
			
			// Integer fields get the floored cutpoint, so 4.7 becomes 4. For any other storage
			// type, no value attribute is written.
			if(VariableStorage.Real == storage)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",value);
			else if(VariableStorage.Integer == storage)
				XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "value",(int)Math.floor(value));
		}
		else
		{
			// Without a binning encoder, the split is written from the decoded categories, which
			// for an ordinal variable means its highest left category.
			writeCategoricalRule(splitVar,binIndexes);
		}
		xmlWriter.writeEndElement();
	}

	private void writeTrueElement() throws XMLStreamException {
		xmlWriter.writeStartElement("True");
		xmlWriter.writeEndElement();
	}

	private void writeTreeModelAttributes() {
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "functionName", targetVariable.isContinuous() ? "regression" : "classification");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "splitCharacteristic", "binarySplit");
	}
	
	public  void exportMiningSchema(
			XMLStreamWriter xmlWriter,
			Variable targetVar,
			VarList varList,
			List<Integer> inputVarIndexes
		) throws XMLStreamException
	{
		// Nothing is written without a writer or a variable list, or when there are neither inputs
		// nor a target.
		if((xmlWriter == null) || (varList == null) || ((inputVarIndexes == null || inputVarIndexes.isEmpty()) && (targetVar == null)))
		{
			return;
		}
		xmlWriter.writeStartElement("MiningSchema");
		//input feature names
		for(Integer varIndex: inputVarIndexes)
		{
		      exportMiningField(xmlWriter, varList.getVar(varIndex).getName(), "active");
		}
		//target name
		if (targetVar != null)
			exportMiningField(xmlWriter, targetVar.getName(),
					"predicted");
		// end element
		xmlWriter.writeEndElement();
	}	
	public  void exportMiningField(XMLStreamWriter xmlWriter, String name,
			String usageType) throws XMLStreamException {

		if (xmlWriter == null) {
			return;
		}
		xmlWriter.writeStartElement("MiningField");
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "name", name);
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "usageType", usageType);

		// Missing values are replaced by the statistic stored for the field, and invalid values
		// are handled the same way as missing ones.
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "missingValueReplacement", getMissingValue(name));
		XMLHelper.writeAttributeIfNotEmpty(xmlWriter, "invalidValueTreatment", "asMissing");

		// end element
		xmlWriter.writeEndElement();
	}
	
	private String getMissingValue(String varName) throws XMLStreamException{
		
		String missingValue = null;
		if(varList.getVar(varName).isCategorical())
		{
			Tuple2<DataVal,List<DataVal>> catStats = outStats.getSrfInfo().getDEStatsInfo().getCatInfos().get(varName);
			if(catStats != null)
				missingValue =  outStats.getSrfInfo().getDEStatsInfo().getCatInfos().get(varName)._1().toString();
		}
		else
		{
			Tuple2<Double,double[]> contStats = outStats.getSrfInfo().getDEStatsInfo().getBinInfos().get(varName);
			if(contStats != null)
			{
				Double missVal = outStats.getSrfInfo().getDEStatsInfo().getBinInfos().get(varName)._1();
				missingValue =   missVal.toString();
				Variable var = varList.getVar(varName);
				// Integer fields drop the fraction, so a stored 3.8 becomes 3.
				if(VariableStorage.Integer == var.getStorage())
					missingValue =   missVal == null ? null: String.valueOf(missVal.intValue());
		
			}
		}
		
		return missingValue;
	}
	
	private void buildModelStats() throws XMLStreamException {
		xmlWriter.writeStartElement("ModelStats");
		boolean weighted = false;
		// Weighted statistics are used only when a frequency weight field is set; -1 means there
		// is none.
		if (srfSettings.getFrequencyWeightFieldIndex() != -1)
			weighted = true;
		PMMLModelStatsHelper.exportStatsForField(xmlWriter, weighted,
				outStats.getWeightedValidRecords(),
				outStats.getUnweightedValidRecords(),
				outStats.getContUniStats(), 
				outStats.getCatUniStats());
		xmlWriter.writeEndElement();

	}
}
