/*
 * Carries the state that is serialized as shared data for the parallel FP-growth steps: the
 * frequency table, variable list, transaction count, exclude pairs, frequency tree, encode map and
 * condition trees. writeObject and readObject move these fields through one fixed order, and
 * readObject fills this instance in place with freshly read objects before returning itself. The
 * reducer reads only the transaction count and variable list from it. The getters and setters hand
 * over the stored references directly, so changes a caller makes to a returned map or list show up
 * in this object.
 */
package com.qualara.ac.association.pfp;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.association.fpgrowth.FPTree;
import com.qualara.ac.association.fpgrowth.FrequencyTable;
import com.qualara.ac.association.rule.FrequencyTree;
import com.qualara.ac.association.util.Utils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FPShareData implements ACSerializable 
{
	private static final Logger log = LogManager.getLogger(FPGrowthReducer.class);
	
	private FrequencyTable frequencyTable = new FrequencyTable();
	private VarList varList = new VarList();
	/**
	 * Number of transactions; the reducer multiplies it by the minimum support fraction to get a
	 * count threshold.
	 */
	private long transactions = 0;
	private List<boolean[]> excludePairs = null;
	private FrequencyTree fTree = new FrequencyTree();
	private Map<Integer, FPTree> conditionTrees = new HashMap <Integer, FPTree>();


	
	/**
	 * Integer-to-integer map that is written between the frequency tree and the condition trees.
	 */
	Map <Integer, Integer> encodeMap = new HashMap<Integer, Integer>();

	/**
	 * The write order must match readObject field for field, because the stream has no tags and
	 * any mismatch would misread every later field.
	 */
	public void writeObject(DataOutput dataOutput) throws IOException {
		if (log.isInfoEnabled())
			log.info("[star FPShareData] writeObject enter");
		frequencyTable.writeObject(dataOutput);
		varList.writeObject(dataOutput);
		dataOutput.writeLong(this.transactions);
		Utils.writeBooleanArrayList(this.excludePairs, dataOutput);
		this.fTree.writeObject(dataOutput);
		Utils.writeIIMap(encodeMap, dataOutput);
		Utils.writeITreeMap(conditionTrees, dataOutput);
		if (log.isInfoEnabled())
			log.info("[star FPShareData] writeObject exist");
	}

	public Object readObject(DataInput dataInput) throws IOException {
		if (log.isInfoEnabled())
			log.info("[star FPShareData] readObject enter");
		// Each component is replaced by a new instance before reading, so nothing from the
		// previous contents of this object survives the call.
		frequencyTable = new FrequencyTable();
		frequencyTable.readObject(dataInput);
		varList = new VarList();
		varList.readObject(dataInput);
		transactions = dataInput.readLong();
		this.excludePairs = Utils.readBooleanArrayList(dataInput);
		this.fTree = new FrequencyTree();
		fTree.readObject(dataInput);
		encodeMap = Utils.readIIMap(dataInput);
		// The map read here replaces the default HashMap, so its type is whatever the Utils reader
		// builds.
		conditionTrees = Utils.readITreeMap(dataInput);
		
		if (log.isInfoEnabled())
			log.info("[star FPShareData] readObject exist");
		// Returns this instance, so a caller can read into it and use the same reference.
		return this;
	}

	/**
	 * @return the flist
	 */
	public FrequencyTable getFList() {
		return frequencyTable;
	}

	/**
	 * @param flist
	 *            the flist to set
	 */
	public void setFList(FrequencyTable flist) {
		this.frequencyTable = flist;
	}

	/**
	 * @return the varList
	 */
	public VarList getVarList() {
		return varList;
	}

	/**
	 * @param varList
	 *            the varList to set
	 */
	public void setVarList(VarList varList) {
		this.varList = varList;
	}

	/**
	 * @return the transactions
	 */
	public long getTransactions() {
		return transactions;
	}

	/**
	 * @param transactions
	 *            the transactions to set
	 */
	public void setTransactions(long transactions) {
		this.transactions = transactions;
	}

	/**
	 * @return the excludePairs
	 */
	public List<boolean[]> getExcludePairs() {
		return excludePairs;
	}

	/**
	 * @param excludePairs
	 *            the excludePairs to set
	 */
	public void setExcludePairs(List<boolean[]> excludePairs) {
		this.excludePairs = excludePairs;
	}

	/**
	 * @return the fTree
	 */
	public FrequencyTree getFTree() {
		return fTree;
	}

	/**
	 * @param fTree
	 *            the fTree to set
	 */
	public void setFTree(FrequencyTree fTree) {
		this.fTree = fTree;
	}

	/**
	 * @return the encodeMap
	 */
	public Map<Integer, Integer> getEncodeMap() {
		// Returns the live map rather than a copy, so a caller's edits change what writeObject
		// serializes.
		return encodeMap;
	}

	/**
	 * @param encodeMap the encodeMap to set
	 */
	public void setEncodeMap(Map<Integer, Integer> encodeMap) {
		this.encodeMap = encodeMap;
	}

	/**
	 * @param conditionTrees the conditionTrees to set
	 */
	public void setConditionTrees(Map<Integer, FPTree> conditionTrees) {
		this.conditionTrees = conditionTrees;
	}

	/**
	 * @return the conditionTrees
	 */
	public Map<Integer, FPTree> getConditionTrees() {
		// The stored map itself, so changes a caller makes here are serialized by writeObject.
		return this.conditionTrees;
	}

}
