package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tree.chaid.base.Utility;
import com.qualara.ac.tree.chaid.parameter.Settings;
import com.qualara.ac.tree.chaid.statistics.NodeStatistics;
import com.qualara.ac.tree.chaid.statistics.NodeStatisticsFactory;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Node class to hold information of tree node.
 */
public class Node implements ACSerializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 8146069268158105281L;

	private int id = -1;

	private Node parent = null;

	private VarList varList = null;

	private Settings setting = null;

	private Predictor[] predictors = null;

	private int splitVarIndex = -1;

	private Predictor splitVar = null;

	private NodeStatistics statistics = null;

	boolean isLeaf = true;

	boolean isNonTerminalLeaf = true;

	private List<Node> directChildren = new ArrayList<Node>();

	private Map<Integer, Node> childNodeMap = new HashMap<Integer, Node>();

	private long minChildCaseRequirement = -1L;

	private long minParentCaseRequirement = -1L;

	/**
	 * Default constructor.
	 */
	public Node() {

	}

	/**
	 * Constructor
	 * 
	 * @param varList All predictors in var-list.
	 * @param setting The model settings.
	 * @param countOfValidCases Count of valid cases.
	 * @param id Node identifier.
	 */
	public Node(VarList varList, Settings setting, long countOfValidCases, int id) {
		this.id = id;
		this.varList = varList;
		this.setting = setting;

		// Compute minimum case requirement for children.
		this.minChildCaseRequirement = calculateMinChildCaseRequirement(countOfValidCases);

		// Set category information data.
		List<Integer> predictorIndex = setting.getInputIndexList();
		int numberOfPredictors = predictorIndex.size();
		predictors = new Predictor[numberOfPredictors];
		Variable target = varList.getTarget();

		for (int i = 0; i < numberOfPredictors; i++) {
			int indexInVarList = predictorIndex.get(i);
			Key key = new Key(id, indexInVarList);
			// With n categories, the values are 0..n-1 plus n for missing; for example 3
			// categories give [0,1,2,3].
			int numberOfCats = varList.getVar(indexInVarList).getEncoder().getNumOfCategories();
			// Range value [0,n] cause n(0,n-1) is normal categories (all categories) and one category for missing
			// value.
			List<Integer> encodedValues = Utility.createList(0, numberOfCats + 1);
			predictors[i] = new Predictor(key, encodedValues, true, varList.getVar(indexInVarList), target,
					minChildCaseRequirement);
		}
	}

	/**
	 * Constructor
	 * 
	 * @param parent Parent node object.
	 * @param mmergedCategoriesInfo Merged Category information.
	 * @param statistics Node statistics
	 * @param id Node identifier.
	 */
	private Node(Node parent, MergedCategoryInfo mmergedCategoriesInfo, NodeStatistics statistics, int id) {
		this.parent = parent;
		this.id = id;
		this.varList = parent.varList;
		this.setting = parent.setting;
		this.minChildCaseRequirement = parent.minChildCaseRequirement;
		this.minParentCaseRequirement = parent.minParentCaseRequirement;
		this.statistics = statistics;

		if (!this.statistics.canGrowFurther(this.minParentCaseRequirement)) {
			this.setAsTerminal();
		}

		// Lines below - sets encoded value info array.
		int splitVarIndex = parent.getPredictor()[parent.getSplitVarIndex()].getIndexInVarList();

		List<Integer> predictorIndex = setting.getInputIndexList();
		int numberOfPredictors = predictorIndex.size();
		this.predictors = new Predictor[numberOfPredictors];
		Variable target = varList.getTarget();

		for (int i = 0; i < numberOfPredictors; i++) {
			Predictor parentPredictor = parent.predictors[i];

			int indexInVarList = predictorIndex.get(i);
			Key key = new Key(this.id, indexInVarList);
			List<Integer> encodedValues = null;
			boolean hasMissingValueCategory = false;

			if (indexInVarList != splitVarIndex) {
				encodedValues = parentPredictor.getEncodedValues();
				hasMissingValueCategory = parentPredictor.hasMissingValueCategory();
			} else {
				// Build encoded value info for split variable (details - need merged Category Info).
				List<Integer> encodedValueIndex = mmergedCategoriesInfo.getMergedCategoryIndex();
				List<Integer> originalEncodedValues = parentPredictor.getEncodedValues();
				encodedValues = Utility.createList(originalEncodedValues, encodedValueIndex);
				if (parentPredictor.hasMissingValueCategory()) {
					// The missing-value category is always the last parent encoded value, so index
					// size()-1; the child keeps it only if this merged group includes that index.
					// With parent values [0,1,2,3], where 3 is missing, group [1,3] keeps it and
					// group [0,2] drops it.
					hasMissingValueCategory = encodedValueIndex.contains(originalEncodedValues.size() - 1);
				}
			}

			// Sorting keeps encoded values in ascending order, which the last-index missing-value
			// rule and index lookups depend on. The sort works in place, so on non-split
			// predictors it also sorts the parent's list, which is shared by reference.
			Collections.sort(encodedValues);
			predictors[i] = new Predictor(key, encodedValues, hasMissingValueCategory,
					varList.getVar(indexInVarList), target, this.minChildCaseRequirement);
		}

	}

	/**
	 * Gets node identifier.
	 * 
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * Gets reference to parent node object.
	 * 
	 * @return Parent node.
	 */
	public Node getParent() {
		return parent;
	}

	/**
	 * Gets child nodes.
	 * 
	 * @return List of child nodes.
	 */
	public List<Node> getDirectChild() {
		return directChildren;
	}

	/**
	 * Gets child node for specified split-variable value.
	 * 
	 * @param value Split-variable's value.
	 * @return Child node.
	 */
	public Node getChildNodeBySplitVarValue(int value) {
		return childNodeMap.get(value);
	}

	/**
	 * Gets reference to predictor object where key is node identifier itself.
	 * 
	 * @return Predictor object list.
	 */
	public Predictor[] getPredictor() {
		// Returns a shallow copy of the array: entries can be replaced safely, but the Predictor
		// objects themselves are shared.
		return predictors.clone();
	}

	/**
	 * Gets current node's split-variable.
	 * 
	 * @return Index of split-variable in predictor-list.
	 */
	public int getSplitVarIndex() {
		return splitVarIndex;
	}

	/**
	 * Gets split variable.
	 * 
	 * @return Split variable.
	 */
	public Predictor getSplitVariable() {
		return splitVar;
	}

	/**
	 * Gets node statistics.
	 * 
	 * @return Node statistics.
	 */
	public NodeStatistics getStatistics() {
		return statistics;
	}

	/**
	 * Returns a value indicating whether this node is a leaf.
	 * 
	 * @return True if node is a leaf, False otherwise.
	 */
	public boolean isLeaf() {
		return this.isLeaf;
	}

	/**
	 * Sets a value indicating whether node is a leaf.
	 * 
	 * @param isLeaf Value to set.
	 * 
	 */
	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
		// Turning a node into a non-leaf also clears the growable flag. Setting it back to a leaf
		// does not restore that flag.
		if (!isLeaf) {
			isNonTerminalLeaf = isLeaf;
		}
	}

	/**
	 * Returns a value indicating whether this node is a non-terminal leaf.
	 * 
	 * @return True if node is a non-terminal leaf, False otherwise.
	 */
	public boolean isNonTerminalLeaf() {
		return isNonTerminalLeaf;
	}

	/**
	 * Sets this node as terminal.
	 */
	public void setAsTerminal() {
		this.isNonTerminalLeaf = false;
	}

	/**
	 * Updates predictor missing value info for predictor present in node with that of predictor present in parent node.
	 * If predictor present in parent node doesn't have missing value then predictor will be updated i.e. update its
	 * condition.
	 * 
	 * @param parentPredictor Predictor present in parent node.
	 */
	public void updatePredictorMissingValueInfo(Predictor parentPredictor) {
		Key key = parentPredictor.getKey();
		for (Predictor predictor : predictors) {
			if (predictor.getKey().equals(key)) {
				predictor.updateMissingValueInfo(parentPredictor);
				break;
			}
		}
	}

	/**
	 * Build tree at current node.
	 * 
	 * @param splitVariable Split variable object.
	 * @param nodeIDGenerator Node identifier generator object.
	 * @return Collection of child nodes.
	 */
	// Split Node - sets split var detail + create child node.
	public List<Node> split(Predictor splitVariable, NodeIDGenerator nodeIDGenerator) {
		if (splitVariable != null) {
			int n = predictors.length;
			for (int i = 0; i < n; i++) {
				if (predictors[i].getIndexInVarList() == splitVariable.getIndexInVarList()) {
					splitVarIndex = i;
					splitVar = predictors[splitVarIndex];
					break;
				}
			}

			SplitRule splitRule = splitVariable.getSplitRule();
			splitVar.setSummaryStatistics(splitVariable.getSummaryStatistics());
			splitVar.setSplitRule(splitRule);

			// The root was built before any data pass, so its case thresholds are recomputed here
			// from the counted valid cases (NF). Children copy them in their constructor, so this
			// must run before any child is created.
			if (this.isRoot()) {
				this.statistics = NodeStatisticsFactory.create(splitRule.getSummaryStatistics(), setting);

				long countOfValidCases = (long) this.statistics.getNF();
				minChildCaseRequirement = calculateMinChildCaseRequirement(countOfValidCases);
				minParentCaseRequirement = calculateMinParentCaseRequirement(countOfValidCases);
			}
			List<MergedCategoryInfo> mergedCategoryInfo = splitRule.getMergedCategoryInfo();
			int n1 = mergedCategoryInfo.size();

			for (int i = 0; i < n1; i++) {
				NodeStatistics nodeStatistics = NodeStatisticsFactory.create(splitRule.getSummaryStatistics(), i,
						setting);

				MergedCategoryInfo mci = mergedCategoryInfo.get(i);

				Node child = new Node(this, mci, nodeStatistics, nodeIDGenerator.next());
				directChildren.add(child);
				// Terminal children stay in directChildren but map to null, so a value lookup on
				// them through getChildNodeBySplitVarValue returns null.
				if (!child.isNonTerminalLeaf) {
					child = null;
				}

				for (Integer c : mci.getMergedCategoryIndex()) {
					// The merged index c is a position in the splitting predictor's encoded
					// values, so the map key is the actual encoded value, not the position.
					childNodeMap.put(splitVariable.getEncodedValues(c), child);
				}
			}

			if (directChildren.size() > 0) {
				this.setLeaf(false);
			}
			// The process of building tree is in top-down order. while looping for each prediction variable, the best
			// split variable will be found. after that, the SummaryStatistics of split variable will be set to its
			// parent node got before. within that parent node SummaryStatistics contains the split statistics for each
			// merged categories.
		} else {
			this.setAsTerminal();
		}

		// After splitting, a non-root node keeps only its own split predictor and the parent's
		// one; the others are set to null to free memory. Code that walks predictors later must
		// therefore tolerate null entries.
		if (!isRoot()) {
			// All predictors other then split var of parent and current node splitVar will be removed in current node.
			int p = parent.getSplitVarIndex();
			int n = predictors.length;
			for (int i = 0; i < n; i++) {
				if (i != splitVarIndex && i != p) {
					predictors[i] = null;
				}
			}
		}
		return directChildren;
	}

	/**
	 * Removes all child nodes.
	 */
	public void removeAllChildren() {
		directChildren.clear();
		childNodeMap.clear();
		this.setLeaf(true);
	}

	/**
	 * Determines whether current node is root.
	 * 
	 * @return true if node is root, false otherwise.
	 */
	public boolean isRoot() {
		// A node counts as root only with id 0 and no parent. A deserialized node has no parent,
		// so id 0 is what decides it there.
		return id == 0 && parent == null;
	}

	/**
	 * Calculates value for minimum case requirement for children.
	 * 
	 * @param countOfValidCases Count of valid cases.
	 * @return Minimum case requirement.
	 */
	private long calculateMinChildCaseRequirement(long countOfValidCases) {
		long minChildCaseRequirement = 0;
		if (this.setting.isNodeSizeRequirementAbsolute()) {
			minChildCaseRequirement = this.setting.getMinChildCasesABS();
		} else {
			// A percentage threshold rounds up, for example 5 percent of 1010 cases is 50.5,
			// giving 51.
			double n = ((double) this.setting.getMinChildCasesPct() * countOfValidCases) / 100.0;
			minChildCaseRequirement = (long) Math.ceil(n);
		}
		return minChildCaseRequirement;
	}

	/**
	 * Calculates value for minimum case requirement for parent. This value represents minimum number of cases that a
	 * node must have in order to further split it.
	 * 
	 * @param countOfValidCases Count of valid cases.
	 * @return Minimum case requirement.
	 */
	private long calculateMinParentCaseRequirement(long countOfValidCases) {
		long minParentCaseRequirement = 0;
		if (this.setting.isNodeSizeRequirementAbsolute()) {
			minParentCaseRequirement = this.setting.getMinParentCasesABS();
		} else {
			double n = ((double) this.setting.getMinParentCasesPct() * countOfValidCases) / 100.0;
			minParentCaseRequirement = (long) Math.ceil(n);
		}
		return minParentCaseRequirement;
	}

	/**
	 * Compute risk estimations.
	 */
	public void computeRiskEstimation() {
		this.statistics.computeRiskEstimation();
	}

	/**
	 * Writes current object to <code>DataOutput</code>.
	 * 
	 * @param dataOutput Serialization output to which to write current object.
	 * @throws IOException Process of writing serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		dataOutput.writeInt(id);

		// Summary statistics are never serialized for a node's predictors, which keeps the tree
		// output small.
		if (predictors != null) {
			for (Predictor p : predictors) {
				if (p != null)
					p.setSerializeOption(false);
			}
		}
		if (splitVar != null)
			splitVar.setSerializeOption(false);
		dataOutput.writeInt(splitVarIndex);

		dataOutput.writeBoolean(this.isLeaf);
		dataOutput.writeBoolean(this.isNonTerminalLeaf);

		// Predictors are written only for internal nodes or growable leaves. A split node writes
		// just its split predictor, because the rest may be null.
		if (!isLeaf() || isNonTerminalLeaf()) {
			if (splitVarIndex == -1)
				ACSerializationUtils.writeObjectArray(Predictor.class, predictors, dataOutput);
			else
				ACSerializationUtils.writeObject(Predictor.class, splitVar, dataOutput);
		}

		ACSerializationUtils.writeObjectList(Node.class, directChildren, dataOutput);
	}

	/**
	 * Read an object from provided <code>DataInput</code> stream and store it in current object.
	 * 
	 * @param dataInput Serialization input from which to read object.
	 * @return Reference to current object for which current function is called.
	 * @throws IOException Process of reading fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		id = dataInput.readInt();

		splitVarIndex = dataInput.readInt();
		this.isLeaf = dataInput.readBoolean();
		this.isNonTerminalLeaf = dataInput.readBoolean();

		if (!isLeaf() || isNonTerminalLeaf()) {
			if (splitVarIndex == -1)
				predictors = ACSerializationUtils.readObjectArray(Predictor.class, dataInput);
			else {
				splitVar = ACSerializationUtils.readObject(Predictor.class, dataInput);
			}
		}

		// After reading, the children of a split node are matched by position to merged
		// categories, so the write order of directChildren must match the order of the split
		// rule's merged-category list.
		directChildren = ACSerializationUtils.readObjectArrayList(Node.class, dataInput);

		if (splitVarIndex != -1) {
			List<MergedCategoryInfo> mergedCategoryInfo = splitVar.getSplitRule().getMergedCategoryInfo();
			for (int i = 0; i < mergedCategoryInfo.size(); i++) {
				MergedCategoryInfo mci = mergedCategoryInfo.get(i);
				Node child = directChildren.get(i);
				// Mirrors split: terminal leaves map to null, so lookups behave the same after
				// reloading.
				if (child.isLeaf() && !child.isNonTerminalLeaf())
					child = null;
				for (Integer c : mci.getMergedCategoryIndex()) {
					childNodeMap.put(splitVar.getEncodedValues(c), child);
				}
			}

			if (directChildren.size() > 0)
				this.setLeaf(false);
		}

		return this;
	}

	@Override
	public String toString() {
		String str = "Node [id=" + id + ", isLeaf=" + isLeaf + ", isNonTerminalLeaf=" + isNonTerminalLeaf + "]\n";
		if (parent != null) {
			str += "  parent=" + parent.getId();
			str += ", splitVarValues=" + predictors[parent.getSplitVarIndex()].getEncodedValues();
			str += "]\n";
		}
		str += "  " + statistics;
		if (splitVarIndex != -1) {
			str += "\n  splitVar=" + varList.getVar(this.getSplitVariable().getIndexInVarList()).getName();
			StringBuilder childNodeID = new StringBuilder("childNodeID [");
			for (Node child : directChildren) {
				childNodeID.append(child.getId() + ",");
			}
			str += ",  " + childNodeID.toString() + "]\n";
			str += "  " + getSplitVariable().getSplitRule().getPValue();
		}
		return str;
	}
}
