package com.qualara.ac.srf.utils;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.BinningEncoder;
import com.qualara.ac.acxml.XMLExporter;
import com.qualara.ac.acxml.XMLHelper;
import com.qualara.ac.srf.base.DataInformation;
import com.qualara.ac.srf.base.TargetCategoricalDistribute;
import com.qualara.ac.srf.i18n.Messages;
import com.qualara.ac.srf.sampling.MCRNGUCongruential;
import com.qualara.ac.srf.settings.SRFSettings;
import com.qualara.ac.srf.tree.RFTree;
import com.qualara.ac.srf.tree.node.RFTreeNode;
import com.qualara.ac.srf.tree.split.ClsSplitStatistics;
import com.qualara.ac.srf.tree.split.RegSplitStatistics;
import com.qualara.ac.srf.tree.split.SplitRule;
import com.qualara.ac.srf.tree.split.SplitVarSelectResult;
import com.qualara.analyticframework.api.ApplicationInfo;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.OpaqueVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.datarecord.StringVal;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.utilities.functional.Tuple2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.stream.XMLStreamWriter;

/**
 * It provides utility functions used by SRF.
 *
 */
public class SRFUtility {

	/**
	 * Built once at class load: element i holds the category splits for a predictor with i+2
	 * categories, so categorical predictors of 2 to 10 categories can look up their splits here
	 * instead of generating them.
	 */
	public static List<List<Tuple2<List<Integer>, List<Integer>>>> combinLists = getCombinLists(10);

	/**
	 * Generates all combinations of categorical predictors with count not more than x.
	 * @param x
	 * @return
	 */
	public static List<List<Tuple2<List<Integer>, List<Integer>>>> getCombinLists(int x) {
		List<List<Tuple2<List<Integer>, List<Integer>>>> result = new ArrayList<List<Tuple2<List<Integer>, List<Integer>>>>();
		for (int i = 2; i <= x; i++) {
			result.add(getCatCombination(i));
		}
		return result;
	}

	/**
	 * Generates shared data by serializing the given object into an input stream
	 * paired with the given name.
	 * @param name the name of the shared data
	 * @param data the object to serialize
	 * @return
	 */
	public static Tuple2<String, InputStream> generateSharedData(String name, ACSerializable data) {
		//write serializable list to byte stream
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		DataOutput dataOutput = new DataOutputStream(outStream);
		try {
			data.writeObject(dataOutput);
		} catch (IOException e) {
			throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
		}

		//construct input stream
		ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
		return new Tuple2<String, InputStream>(name, inStream);
	}

	@SuppressWarnings("nls")
	public static List<Integer> selectPredictors(boolean weightedSampling, List<Integer> inputVars, int n,
			List<Double> probabilities, double seed) {

		// Asking for more predictors than there are inputs is rejected, because the draw loops
		// below could never finish.
		if (n > inputVars.size()) {
			throw new ACException(Messages.SRF_INVALID_PREDICTORS);
		}

		if (n == inputVars.size()) {
			List<Integer> selectedPredictors = new ArrayList<Integer>();
			selectedPredictors.addAll(inputVars);
			return inputVars;
		}

		List<Integer> selectedPredictors = new ArrayList<Integer>();
		HashSet<Integer> selectedPredictorSet = new HashSet<Integer>();

		MCRNGUCongruential random = new MCRNGUCongruential(seed);
		
		int size = inputVars.size();

		if (false == weightedSampling) // Use simple sampling
		{
			// Draws with replacement until n distinct predictors are collected. Repeated draws of
			// the same predictor are absorbed by the set.
			while (n > selectedPredictorSet.size()) {
				int index = (int) (random.nextDouble() * inputVars.size());
				selectedPredictorSet.add(inputVars.get(index));
			}
		} else // Use weighted sampling
		{
			// bin is the cumulative sum of probabilities, so predictor i is picked when r falls in
			// [bin[i], bin[i+1]). For example, probabilities 0.2, 0.5, 0.3 give bin 0, 0.2, 0.7,
			// 1.0, and r = 0.65 picks the second predictor.
			double[] bin = new double[size+1];

			int positive = 0;
			bin[0] = 0;
			for (int i = 0; i < size; i++) {
				double p = probabilities.get(i);
				bin[i + 1] = bin[i] + p;
				if (p > 0)
					positive++;
			}

			// Fewer predictors with a positive probability than n could never be collected, so
			// the draw then gives every predictor the same share.
			if (positive < n) {
				for (int i = 0; i < size; i++)
					bin[i + 1] = (i + 1.0) / size;
			}

			while (n > selectedPredictorSet.size()) {
				double r = random.nextDouble();
				for (int j = 1; j < size+1; j++) {
					
					// If the probabilities sum to less than 1, an r at or above the last bin picks
					// nothing and that draw is simply repeated.
					if (r < bin[j]) {
						selectedPredictorSet.add(inputVars.get(j - 1));												
						break;					
					}
				}
			}
		}

		// The order of the result follows HashSet iteration, not the order of the draws.
		for (int index : selectedPredictorSet) {
			selectedPredictors.add(index);
		}

		return selectedPredictors;
	}

	/**
	 * Convert a String value to a DataVal. 
	 * @param value
	 * @param type
	 * @param makeMissing
	 * @return
	 */
	public static DataVal toDataVal(String value, VariableStorage type, boolean makeMissing) {
		DataVal ret = null;
		switch (type) {
		case Integer:
			// For numeric and date/time types, blank text becomes a missing value. For string
			// storage, only makeMissing makes a missing value, so blank text stays an empty
			// string.
			if (makeMissing || value.trim().isEmpty())
				ret = IntVal.makeNull();
			else
				ret = new IntVal(Long.parseLong(value));
			break;
		case Real:
			if (makeMissing || value.trim().isEmpty())
				ret = RealVal.makeNull();
			else
				ret = new RealVal(Double.parseDouble(value));
			break;
		case Time:
		case Date:
		case Timestamp:
			if (makeMissing || value.trim().isEmpty())
				ret = RealVal.makeNull();
			else
				ret = new RealVal(Double.parseDouble(value));
			break;
		case String:
			if (makeMissing)
				ret = StringVal.makeNull();
			else
				ret = new StringVal(value);
			break;
		default:
			if (makeMissing)
				ret = StringVal.makeNull();
			else
				ret = new StringVal(value);
			break;
		}
		return ret;
	}

	public static ApplicationInfo createApplicationInfo(final String version, final String name) {
		return new ApplicationInfo() {

			@Override
			public String getVersion() {
				return version;
			}

			public String getVendor() {
				return ""; //$NON-NLS-1$
			}

			@Override
			public String getName() {
				return name;
			}

			@Override
			public String getCopyrightNotice() {
				return "Copyright IBM"; //$NON-NLS-1$
			}
		};
	}

	/**
	 * Util function to write content of XMLExporter to the file at the given path.
	 * The file is deleted again once the export is done.
	 * 
	 * @param exporter
	 * @param outPath
	 * @throws Exception
	 */
	public static void writeXmlExpotter(XMLExporter exporter, String outPath) throws Exception {
		File file = new File(outPath);
		if (!file.exists())
			file.createNewFile();
		OutputStream out = new FileOutputStream(file);
		XMLStreamWriter xmlWriter = XMLHelper.newXMLStreamWriter(out);
		exporter.export(xmlWriter);
		xmlWriter.close();
		out.close();
		// The exported file is removed after writing, so only the side effects of the export
		// remain.
		if (file.exists())
			file.delete();
	}
	
	/**
	 * Computes the score of a classification tree node.
	 * @param stats {@link ClsSplitStatistics}
	 * @param dist {@link TargetCategoricalDistribute}
	 * @param prior the prior ratios for each category
	 * @param cost {@link DenseRectMatrix} the cost matrix
	 * @param targetCatFreq the distributions for target. Used to break tie, when the scores are the same
	 * small category will be preferred.  
	 * @return
	 */
	public static double computeClsScore(ClsSplitStatistics stats,
			TargetCategoricalDistribute dist, final double[] prior,
			DenseRectMatrix cost, long[] targetCatFreq) {
		double score = Double.NaN;
		double[] catsW = null;
		// pjt has one entry per target category, taken from the number of rows in the cross-weight
		// matrix.
		double[] pjt = new double[stats.getCrossWeights().getNRows()];
		
		if (stats.isContinuous()) {
			catsW = stats.getCatWeights();
			
			double totalW = 0.0;
			
			//Compute the probability for each target category j in node t
			for (int n = 0; n < catsW.length; n++) {
				//Aviod divide by zero errors
				if (dist.getCatDist()[n] == 0.0) {
					pjt[n] = 0;
				} else {
					// The node weight of a category is scaled by its prior and divided by its
					// overall weight, giving a prior-adjusted probability. A category with no
					// overall weight contributes 0.
					pjt[n] = prior[n] * catsW[n] / dist.getCatDist()[n];
				}
				totalW += pjt[n];
			}

			//Normalize
			for (int n = 0; n < catsW.length; n++) {
				// If every pjt is 0, totalW is 0 and the division leaves NaN values.
				pjt[n] /= totalW;
			}
		} else {
			DenseRectMatrix corssWei = stats.getCrossWeights();

			catsW = new double[corssWei.getNRows()];
		
			//Get the sum of weights for each target class j as the sum of weights 
			//for rows of the cross weights matrix
			for (int t = 0; t < catsW.length; t++) {
				for (int n = 0; n < corssWei.getNCols(); n++) {
					catsW[t] += corssWei.getElem(t, n);
				}
			}

			double totalW = 0.0;

			for (int n = 0; n < catsW.length; n++) {
				//Aviod divide by zero errors
				if (dist.getCatDist()[n] == 0.0) {
					pjt[n] = 0.0;
				} else {
					pjt[n] = prior[n] * catsW[n] / dist.getCatDist()[n];
					totalW += pjt[n];
				}
			}

			//Normalize
			for (int n = 0; n < catsW.length; n++) {
				pjt[n] /= totalW;
			}
		}

		//Get the category with the smallest JT value 
		double minjtStats = 0.0;
		int minN = 0;
		for (int n = 0; n < pjt.length; n++) {
			double jtStats = 0.0;
			for (int t = 0; t < pjt.length; t++) {
				jtStats += cost.getElem(n,  t) * pjt[t];
			}

			if (0 == n) {
				minjtStats = jtStats;
				score = n;
				minN = n;
			} else if (jtStats < minjtStats) {
				minjtStats = jtStats;
				score = n;
				minN = n;
			} else if (jtStats == minjtStats){
				// On a tie the category with fewer records wins, but only if it has any records at
				// all. The first category found keeps the tie when the counts are equal.
				if (targetCatFreq[n] > 0 && targetCatFreq[n] < targetCatFreq[minN]) {
					minjtStats = jtStats;
					score = n;
					minN = n;
				}
			}
		}

		return score;
	}
	
	/**
	 * Pass the record by the tree to the corresponding leaf node.
	 * @param tree RFTree
	 * @param nodes the map that maintains the splitting statistics for all the current growing nodes
	 * @param record the record
	 * @param isValidation isValidation is true if this is a validation record, otherwise false
	 */
	public static void passTree(RFTree tree,
			Map<Integer, SplitVarSelectResult> nodes, double[] record, double freqVal, boolean isValidation) {
		passNode(tree.getRoot(), nodes, record, freqVal, isValidation);
	}
	
	/**
	 * Pass the record by the tree to the corresponding leaf node when building in memory.
	 * @param tree RFTree
	 * @param nodes the map that maintains the splitting statistics for all the current growing nodes
	 * @param inputs the input values of the record
	 * @param isValidation isValidation is true if this is a validation record, otherwise false
	 */
	public static void passTreeInMem(RFTree tree,
			Map<Integer, SplitVarSelectResult> nodes, short[] inputs, double freqVal, double targetVal, double regVal, boolean isValidation) {
		passNodeInMem(tree.getRoot(), nodes, inputs, freqVal, targetVal, regVal, isValidation);
	}
	
	/**
	 * Pass the record by the tree to the corresponding leaf node when building in memory.
	 * @param node RFTreeNode
	 * @param nodes the map that maintains the splitting statistics for all the current growing nodes
	 * @param inputs the input values of the record
	 * @param isValidation isValidation is true if this is a validation record, otherwise false
	 */
	public static void passNodeInMem(RFTreeNode node,
			Map<Integer, SplitVarSelectResult> nodes, short[] inputs, double freqVal, double targetVal, double regVal, boolean isValidation) {
		int nodeID = node.getNodeID();
		SplitVarSelectResult result = nodes.get(nodeID);
		
		// A node in the growing map collects the record's statistics. Any other node routes the
		// record down through its split rule until it reaches a growing node or a terminal one.
		if (null != result) {
			result.updateRecordInMem(inputs, freqVal, targetVal, regVal, isValidation);
		} else {
			SplitRule rule = node.getSplitRule();
			
			//If the node is a terminal node already, stop passing
			if (rule == null) {
				return;
			}
			
			boolean isLeft = rule.isLeft(inputs);
			if (isLeft) {
				passNodeInMem(node.getLeftChild(), nodes, inputs, freqVal, targetVal, regVal, isValidation);
			} else {
				passNodeInMem(node.getRightChild(), nodes, inputs, freqVal, targetVal, regVal, isValidation);
			}
		}
	}
	
	/**
	 * Pass the record into the subNode in the tree. 
	 * @param node RFTreeNode
	 * @param nodes The map that maintains the splitting statistics for all the current growing nodes
	 * @param record the record
	 * @param isValidation isValidation is true if this is a validation record, otherwise false
	 */
	public static void passNode(RFTreeNode node,
			Map<Integer, SplitVarSelectResult> nodes, double[] record, double freqVal, boolean isValidation) {
		
		int nodeID = node.getNodeID();
		SplitVarSelectResult result = nodes.get(nodeID);
		
		if (null != result) {
			result.updateRecord(record, freqVal, isValidation);
		} else {			
			SplitRule rule = node.getSplitRule();
			
			//If the node is a terminal node already, stop passing
			if (rule == null) {
				return;
			}
			
			boolean isLeft = rule.isLeft(record);
			
			if (isLeft) {
				passNode(node.getLeftChild(), nodes, record, freqVal, isValidation);
			} else {
				passNode(node.getRightChild(), nodes, record, freqVal, isValidation);
			}

		}
	}
	
	/**
	 * Convert a record of DataVal to ACSearializable obj
	 * @param clazz 
	 * @param record 
	 * @return
	 * @throws IOException 
	 * @throws IllegalAccessException 
	 * @throws InstantiationException 
	 */
	public static <T extends ACSerializable> T genObjectFromRecord(Class<T> clazz, Record record) throws IOException, IllegalAccessException, InstantiationException {
		T obj = null;
		DataVal val = record.getField(0);
		if (DataVal.DataType.OPAQUE == val.getDataType()) {
			ByteBuffer byteBuff = ((OpaqueVal)val).getVal();
			// array() returns the whole backing array, so this assumes the buffer's content begins
			// at offset 0 and fills the array.
			ByteArrayInputStream inStream = new ByteArrayInputStream(byteBuff.array());
			DataInput input = new DataInputStream(inStream);
			// The class must have an accessible no-argument constructor. The result is null when
			// field 0 is not opaque.
			obj = clazz.newInstance();
			obj.readObject(input);
		}
		return obj;
	}
	
	

	/**
	 * Utility to get sampling probability for oob records.
	 * @param sampleSize
	 * @param validPercent
	 * @param count
	 * @param rate
	 * @return
	 */
	public static double getOOBSamplingRate(double sampleSize, double validPercent, double count, double rate) {
		// The count factors cancel, so the result is min(validPercent, sampleSize * rate). For
		// example, sampleSize 0.8 and rate 0.5 give min(validPercent, 0.4). A count of 0 gives
		// NaN.
		return Math.min(validPercent,  (count * sampleSize * rate)/(count*1.0));
	}
	
	
	/**
	 * Get the selection probabilities by the order of the input variables.
	 * @param interestingIndexes the input interesting indexes
	 * @return the selection probabilities by the order of the input variables
	 */
	public static List<Double> getSelectionProbabilitiesByInterestingnessIndex(List<Double> interestingIndexes) {
		int size = interestingIndexes.size();
		List<Double> probabilities = new ArrayList<Double>();
		
		double sum = 0;
		for (int i = 0; i < size; i++) {
			sum += interestingIndexes.get(i);
		}
		
		for (int i = 0; i < size; i++) {
			// Each index is divided by the total, so the probabilities sum to 1. A total of 0
			// yields NaN or infinite values.
			probabilities.add(interestingIndexes.get(i)/sum);
		}
		
		return probabilities;
	}
	
	/**
	 * Fill the encoder information of a VarList in the command output from the DataInformation
	 * @param varList the command output in which the input selected variables' encoder information need to be filled
	 * @param dataInfo DataInformation that is calculated
	 * @param setting SRFSettings that provides the input field indexes
	 */
	public static void fillVarListEncoder(VarList varList, DataInformation dataInfo,
			SRFSettings setting) {
		
		List<Integer> inputs = setting.getInputFieldsIndexes();
		Map<String, Tuple2<Double, double[]>> binInfo = dataInfo.getBinInfos();
		
		Iterator<Integer> it = inputs.iterator();
		while (it.hasNext()) {
			int i = it.next();
			
			Variable var = varList.getVar(i);
			if (var.isContinuous()) {
				Tuple2<Double, double[]> bin = binInfo.get(var.getName());
				if (bin != null) {
					BinningEncoder encoder = new BinningEncoder(bin._2());
					var.setEncoder(encoder);
				}
			}
		}
	}
	
	/**
	 * Get all the leaf nodes of a tree that are not stopped.
	 * @param root the root node of a tree
	 * @return the leaf nodes of a tree that are not stopped
	 */
	public static List<RFTreeNode> getLastGrowLevel(RFTreeNode root) {
		List<RFTreeNode> nodes = getChild(root);
		List<RFTreeNode> ret = new ArrayList<RFTreeNode>();
		// A root with no children counts as growable on its own unless it is stopped.
		if (nodes == null || nodes.size() == 0) {
			if (!root.isStop())
				ret.add(root);
		}	
		
		List<RFTreeNode> tempNodes = new ArrayList<RFTreeNode>();
		while (nodes != null && nodes.size() > 0) {
			int size = nodes.size();
			for (int i = 0; i < size; i++) {
				
				// The first size entries are taken from the front, so each pass handles exactly
				// one level. Children collected in tempNodes are added only after that level is
				// finished.
				RFTreeNode node = nodes.remove(0);
				if (!node.isStop()) {
					List<RFTreeNode> childs = getChild(node);
					if (childs == null) {
						ret.add(node);				
					} else {
						tempNodes.addAll(childs);
					}
				}
			}
			
			nodes.addAll(tempNodes);
			tempNodes.clear();
		}
		
		return ret;
	}
	
	/**
	 * Get child nodes of a node.
	 * @param node the node whose child nodes are retrieved
	 * @return the child nodes of a node
	 */
	public static List<RFTreeNode> getChild(RFTreeNode node) {
		
		List<RFTreeNode> ret = null;
		// When only one child is present, the list still has two slots and one of them is null.
		if (node.getLeftChild() != null || node.getRightChild() != null) {
			ret = new ArrayList<RFTreeNode>();
			ret.add(node.getLeftChild());
			ret.add(node.getRightChild());
		}		
		return ret;
	}
	
	/**
	 * Get child nodes of all nodes in a level.
	 * @param nodes all nodes in a level
	 * @return the child nodes of all nodes
	 */
	public static List<RFTreeNode> getLevelChilds(List<RFTreeNode> nodes) {
		List<RFTreeNode> ret = new ArrayList<RFTreeNode>();
		boolean end = true;
		for (int i = 0; i < nodes.size(); i++) {
			if (nodes.get(i).getLeftChild() != null
					|| nodes.get(i).getRightChild() != null) {
				end = false;
				ret.add(nodes.get(i).getLeftChild());
				ret.add(nodes.get(i).getRightChild());
			}
		}
		// Returns null rather than an empty list when no node in the level has children.
		if (end)
			return null;
		return ret;
	}
	
	/**
	 * Getting maximum bytes of memory for one node when split
	 * @param settings SRFSettings
	 * @return  the maximum bytes of memory for one node
	 */
	public static long oneNodeSplitMemByte(SRFSettings settings, VarList varList) {	
		long ret = 0;
		
		List<Integer> inputs = settings.getInputFieldsIndexes();
		int maxBins = settings.getNumberOfBins();
		int vars = settings.getNumberOfVariables();
		// Validation statistics are counted only when bias correction is on and imbalance handling
		// is off.
		boolean isValid = settings.isHandleImbalanceDataTag() ? false : settings.isCorrectTheBiasTag();
		
		if (vars > inputs.size()){
			vars = inputs.size();
		}
		
		List<Long> varSize = new ArrayList<Long>();

		Variable target = varList.getVar(settings.getTargetFieldIndex());
		boolean isClass = !target.isContinuous();
		
		int catNum = 1;
		
		if (isClass) { //Classification split
			catNum = target.getEncoder().getNumOfCategories();
		}
		
		for (int i = 0; i < inputs.size(); i++) {
			Variable input = varList.getVar(inputs.get(i));
			
			int predCat = 0;
			
			if (input.isContinuous()) {
				predCat = maxBins;
			} else {
				predCat = input.getEncoder().getNumOfCategories();
			}
			
			if (isClass) {
				varSize.add(ClsSplitStatistics.memBytes(isValid, catNum, predCat));
			} else {
				varSize.add(RegSplitStatistics.memBytes(isValid, predCat));
			}
		}
		
		// The sizes are sorted in descending order and the first vars are summed, so this adds the
		// largest per-predictor sizes.
		Collections.sort(varSize, Collections.reverseOrder());
		
		for (int i = 0; i < vars; i++) {
			ret += varSize.get(i);
		}

		return ret;
	}
	
	/**
	 * Getting maximum bytes of memory for no-in-memory data when split
	 * @param settings SRFSettings
	 * @return  the maximum bytes of memory for no-in-memory data
	 */
	public static long oneNodeInmemoryMemByte(SRFSettings settings, VarList varList, long caseCount, double rate) {	
		long ret = 0;

		List<Integer> inputs = settings.getInputFieldsIndexes();
		int fieldCount = inputs.size();
		
		// Two extra columns beyond the inputs. A third is added when a regression weight field is
		// set.
		fieldCount++;
		
		fieldCount++;
		
		if (settings.getRegressionWeightFieldsIndex() >= 0) //Has weight field
			fieldCount++;
		
		long dataSize = settings.getSizeOfDataForInMemoryBuilding();
		boolean isValid = settings.isHandleImbalanceDataTag() ? false : settings.isCorrectTheBiasTag();
		
		if (isValid) {
			// The out-of-bag share of caseCount is scaled by 5000/caseCount, so this adds about
			// 5000 times the sampling rate in rows.
			dataSize += (long)(caseCount * getOOBSamplingRate(settings.getSizeOfSample(), 
					settings.getPercentageOfValidationData(), caseCount, rate) * (5000.0/caseCount));
		}
		
		// 8 bytes per value for each field and each row.
		ret = fieldCount * dataSize * 8;

		return ret;
	}

	/**
	 * Copy from in to out.
	 * @param in
	 * @param out
	 */
	public static void copyEntry(InputStream in, OutputStream out) {
		byte[] b = new byte[5 * 1024 * 1024];
		int size = 0;
		while (size >= 0) {
			try {
				size = in.read(b);
				if (size > 0)
					out.write(b, 0, size);
				// The copy ends only when the stream reports its end (-1). An IOException stops
				// the copy and is passed on to the caller.
			} catch (IOException e) {
				throw new ACException(e, ACMessages.SERIALIZATION_ERROR);
			}

		}
	}
	
	/**
	 * Get all possible combinations for categorical predictors.
	 * @param catNum the number of categories of the predictor 
	 * @return all possible combinations for categorical predictors
	 */
	public static List<Tuple2<List<Integer>, List<Integer>>> getCatCombination(final int catNum) {		
		List<Integer> catList = new ArrayList<Integer>();
		
		for (int i = 0; i < catNum; i++) {
			catList.add(i);
		}
			
		// Only subsets of up to catNum/2 categories are needed, because every split puts one
		// subset on one side and its complement on the other. For example, catNum 4 gives the 4
		// singletons plus the pairs that contain category 0, so each split appears exactly once.
		return getKCombination(catList, catNum/2);
	}
	
	/**
	 * Get C(1,K), C(2,K), ..., C(K,K) 
	 */
	public static List<Tuple2<List<Integer>, List<Integer>>> getKCombination(final List<Integer> objective, int k) {
		
		List<Tuple2<List<Integer>, List<Integer>>> ret = null;

		int size = objective.size();
		
		// With k <= 0 or k >= size there is no proper split, so the result is null rather than an
		// empty list. getCatCombination with catNum below 2 reaches this branch.
		if (k <= 0 || k >= size) { //Illegal combination
			return ret;
		}
		
		int b = k;
		
		if (k > size/2) {
			b = size/2;
		}
		
		ret = new ArrayList<Tuple2<List<Integer>, List<Integer>>>();		
		List<Tuple2<List<Integer>, List<Integer>>> retp = null;
		
		for (int i = 0; i < b; i++) {
			if (i == 0) {
				for (int j = 0; j < size; j++) {
					// When the subset size is exactly half of size, a subset and its complement
					// have the same size and would each appear, so only the subsets holding the
					// first element are kept. This test compares against the value 0, so it
					// assumes objective starts with 0 as getCatCombination builds it.
					if ((i+1)*2 != size || objective.get(j) == 0) { //Avoid duplication
						List<Integer> cloneObj = new ArrayList<Integer>();
						cloneObj.addAll(objective);

						List<Integer> comb = new ArrayList<Integer>();
						comb.add(objective.get(j));
						
						//combination
						cloneObj.remove(objective.get(j));

						ret.add(new Tuple2<List<Integer>, List<Integer>>(comb, cloneObj));	
					}
				}
				
				retp = ret;
			} else {
				List<Tuple2<List<Integer>, List<Integer>>> rett = new ArrayList<Tuple2<List<Integer>, List<Integer>>>();

				for (int p = 0; p < retp.size(); p++) {
					
					int nsize = retp.get(p)._1().size();
					
					// Same half-size rule for the larger subsets: only extend subsets whose first
					// element is 0 when the target size is exactly size/2.
					if ((i+1)*2 != size || retp.get(p)._1().get(0) == 0) {
						// Elements are only appended in increasing order after the last one
						// chosen, so each subset is produced once. This relies on objective
						// holding 0..size-1, so that a value can serve as an index.
						int inc = retp.get(p)._1().get(nsize - 1) + 1;
					
						for (int n = inc; n < size; n++) {
							List<Integer> cloneObj = new ArrayList<Integer>();
							cloneObj.addAll(retp.get(p)._2());

							List<Integer> comb = new ArrayList<Integer>();
							comb.addAll(retp.get(p)._1());
							comb.add(objective.get(n));
							
							// The value is removed as an object, not by index, so the complement
							// keeps every value other than those in comb.
							cloneObj.remove(objective.get(n));

							rett.add(new Tuple2<List<Integer>, List<Integer>>(comb, cloneObj));	
						}
					}
				}
				
				ret.addAll(rett);
				retp = rett;
			}
		}
		return ret;
	}

	/**
	 * Retrieves the value of the parameter.
	 * @param name the name of parameter 
	 * @param prop properties
	 * @return the value of the parameter
	 */
	public static Long getLongProperty(String name, Properties prop) {
		Long result = null;
		if (prop != null) {
			Object value = prop.get(name);
			if (value != null) {
				if (value instanceof Number) {
					result = ((Number) value).longValue();
				} else if (value instanceof String) {
					// A String value that is not numeric throws NumberFormatException. Values of
					// any other type give null.
					result = Long.parseLong((String) value);
				}
			}
		}
		return result;
	}
}
