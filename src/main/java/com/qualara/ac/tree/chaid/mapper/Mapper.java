/*
 * Map-side CHAID work for one task, in a fixed order: setInput, then processData, then getResult.
 * setInput deserializes the current ChaidTree from the first shared-data record. processData
 * prepares every predictor of each non-terminal leaf, routes each usable record down the tree by
 * its encoded predictor values, feeds the values and weights to the predictors of the reached
 * node, and then finalizes those predictors. getResult wraps each such predictor in a MapperResult
 * keyed by its short key. If processData saw no records, getResult returns an empty map.
 */
package com.qualara.ac.tree.chaid.mapper;

import com.qualara.ac.acbase.CancelInfo;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.tree.ChaidTree;
import com.qualara.ac.tree.chaid.tree.Node;
import com.qualara.ac.tree.chaid.tree.Predictor;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Mapper {
	private static final Logger log = LogManager.getLogger(Mapper.class);
	
	private Settings setting = null;
	private VarList varList = null;
	private CancelInfo cancelInfo = null;
	/**
	 * Indexed by variable position in varList and filled in processData, so getRecordValue can
	 * only be used after processData has started.
	 */
	private Encoder[] encoders = null;
	private ChaidTree tree = null;
	/**
	 * Set by processData. It lets getResult return an empty map for a task that received no
	 * records.
	 */
	private boolean hasRecordInIterator = false;

	public Mapper(final Settings setting, final VarList varList, final CancelInfo cancelInfo) {
		this.setting = setting;
		this.varList = varList;
		this.cancelInfo = cancelInfo;
	}
	
	public void setInput(final RecordIterator mapperSharedData) {
		log.debug("setInput()");
		Utility.checkCancel(cancelInfo);
		// Reads only the first shared-data record, so processData relies on this call having set
		// tree first.
		tree = (ChaidTree)Utility.readObject(ChaidTree.class, (Record)mapperSharedData.next(), log);
		log.debug("setInput() end");
	}
	
	public void processData(final RecordIterator recordIterator) {
		log.debug("processData()");
		// An empty iterator returns before any predictor is prepared or finalized.
		if (!recordIterator.hasNext()) {
			hasRecordInIterator = false;
			log.debug("RECORD_NO_RECORD");
			return;
		}
		hasRecordInIterator = true;
		
		// Every predictor of each non-terminal leaf is prepared before any record is processed.
		List<Node> nonTerminalLeafNode = tree.getNonTerminalLeafNode();
		log.debug(nonTerminalLeafNode.size() + " non-terminal leaf nodes");
		for (final Node node : nonTerminalLeafNode) {
			final Predictor[] predictors = node.getPredictor();
			for (Predictor predictor : predictors) {
				predictor.prepareProcessData();
			}
		}
		
		int numberOfVars = varList.size();
		encoders = new Encoder[numberOfVars];
		for (int i=0;i<numberOfVars;i++) {
			encoders[i] = varList.getVar(i).getEncoder();
		}
		int targetIndex = setting.getTargetIndex();
		int[] predictorIndexes = Utility.listToIntArray(setting.getInputIndexList());
		int frequencyWeightIndex = setting.getFrequencyWeightIndex();
		int caseWeightIndex = setting.getCaseWeightIndex();
		double targetValue = 0;
		double frequencyWeight = 1;
		double caseWeight = 1;
				
		final int numberofPredictor = predictorIndexes.length;
		// get encoded value of missing tokens for each of the predictors
		int[] predictorMissingCatIndex = new int[numberofPredictor];
		for (int i=0;i<numberofPredictor;i++) {
			// A missing predictor value is encoded as the category count. For example, a predictor
			// with three categories sends missing values to index 3.
			predictorMissingCatIndex[i] = varList.getVar(predictorIndexes[i]).getEncoder().getNumOfCategories();
		}

		long recordCount = 0;
		long validRecordCount = 0;
		// Reused for every record and overwritten in full each time. assignRecordToNode reads it
		// by predictor position.
		int[] predictorValue = new int[numberofPredictor];
		while (recordIterator.hasNext()) {
			Utility.checkCancel(cancelInfo);

			recordCount++;
			Record record = (Record)recordIterator.next();
			
			// Target
			targetValue = getRecordValue(record, targetIndex);
			// Records with a missing target are counted in recordCount but never in
			// validRecordCount.
			if (MissingValue.isMissing(targetValue)) {
				continue;
			}

			// Frequency weight
			frequencyWeight = (long)(getWeightFieldValue(record, frequencyWeightIndex) + 0.5);
			// The weight is never negative, so the long cast rounds half up: 2.4 becomes 2, 2.5
			// becomes 3, and 0.4 becomes 0, which skips the record.
			if (frequencyWeight == 0) { 
				continue;
			}
			
			// Case weight
			caseWeight = getWeightFieldValue(record, caseWeightIndex);
			// The case weight is not rounded, so 0.3 stays 0.3. Only a missing or non-positive
			// value, forced to 0, skips the record.
			if (caseWeight == 0) {
				continue;
			}			

			// Transform predictor values
			for (int i=0;i<numberofPredictor;i++) {
				double v = getRecordValue(record, predictorIndexes[i]);
				if (MissingValue.isMissing(v)) {
					v = predictorMissingCatIndex[i];
				}
				// The cast truncates any fractional encoded value toward zero.
				predictorValue[i] = (int)v;
			}
			
			// A null result means the record ended in a terminal leaf or matched no child. Such a
			// record still counts as valid.
			Node node = assignRecordToNode(tree.getRootNode(), predictorValue);
			if (null != node) {
				final Predictor[] predictors = node.getPredictor();
				final int numberOfPredictor = predictors.length;
				// Pairs the node's i-th predictor with the i-th entry of predictorValue, so both
				// must follow the order of setting.getInputIndexList().
				for (int i=0;i<numberOfPredictor;i++) {
					predictors[i].processData(predictorValue[i], targetValue, frequencyWeight, caseWeight);
				}
			}
			validRecordCount++;
		}
		log.debug("record_count: " + recordCount + ", valid_record_count: " + validRecordCount);
		
		// Finalization runs once, after the last record has been processed.
		for (final Node node : tree.getNonTerminalLeafNode()) {
			final Predictor[] predictors = node.getPredictor();
			for (Predictor predictor : predictors) {
				predictor.finalizeDataProcess();
			}
		}		
		log.debug("processData() end");
	}

	public Map<String, ACSerializable> getResult() {
		log.debug("getResult()");
		Map<String, ACSerializable> result = new HashMap<String, ACSerializable>();
		
		if (hasRecordInIterator) {
			List<Node> nodes = tree.getNonTerminalLeafNode();
			for (final Node node : nodes) {
				for (Predictor predictor : node.getPredictor()) {
					final String key = predictor.getKey().toShortString();
					MapperResult mapperResult = new MapperResult(predictor);
					// Predictors that share a short key overwrite each other, so only the last one
					// is kept.
					result.put(key, mapperResult);
				}
			}
		}
		log.debug("getResult() end");
		return result;
	}		
	
	private double getRecordValue(final Record record, int index) {
		// The index is a variable position in the record, not a predictor position.
		return (encoders[index].encodeConst(record.getField(index)));
	}
	
	/**
	 * Retrieves value of weight variable.
	 *
	 * @param varIndex Index of weight variable.
	 * @return Weight value. In case of missing or non-positive weight the value is forced to be zero.
	 */
	private double getWeightFieldValue(final Record record, int varIndex) {
		// An index of -1 means there is no weight field, and every record then gets weight 1.0.
		double value = 1.0;
		if (varIndex != -1) {
			value = getRecordValue(record, varIndex);
			if (MissingValue.isMissing(value) || value <= 0.0) {
				value = 0.0;
			}
		}

		return value;
	}

	/*
	 * Assigns the case to the node it reaches based on the split variables values of its nodes.
	 */
	private Node assignRecordToNode(final Node treeNode, int[] predictorValue) {
		// Descends one level per call until it reaches a leaf. A null child returned for an
		// unmatched value ends the descent with null.
		Node ret = null;
		if (treeNode != null) {
			// A leaf node is returned as the assigned node only if it is non-terminal.
			if (treeNode.isLeaf()) {
				if(treeNode.isNonTerminalLeaf()) {
					ret = treeNode;	
				}
			} else {
				// The split variable index is a position in predictorValue, not a variable
				// position in the record.
				final Node child = treeNode.getChildNodeBySplitVarValue(predictorValue[treeNode.getSplitVarIndex()]);
				ret = assignRecordToNode(child, predictorValue);
			}
		}
		return ret;
	}
}
