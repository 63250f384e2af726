package com.qualara.ac.tree.chaid.tree;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tree.chaid.statistics.CatTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.ContTargetSummaryStatistics;
import com.qualara.ac.tree.chaid.statistics.SummaryStatistics;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents the predictor objects. (Represents predictor with respect to node to which it is associated).
 */
public class Predictor implements ACSerializable {

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = 1422821466072297129L;

	private Key key = null;

	private SummaryStatistics summaryStatistics = null;

	/**
	 * Holds unique, collated encoded values of predictor.
	 */
	private List<Integer> encodedValues = new ArrayList<Integer>();

	/**
	 * Indicates whether predictor includes missing value category.
	 */
	private boolean hasMissingValueCategory = false;

	private boolean isOrdinal = false;

	/**
	 * Split Rule object holding split-rule statistics. i.e. p-value, p-adj etc.
	 */
	private SplitRule splitRule = null;

	private long minChildCaseRequirement = -1L;

	/**
	 * Indicates whether predictor is judged to be the best split-predictor at parent node.
	 */
	private boolean isLocalBestSplitVariable = false;

	private Map<Integer, Integer> valueIndexMap = null;

	private boolean isCategoricalTarget = false;

	private int targetNumberOfCats = -1;

	private boolean serializeSumStats = true;

	/**
	 * Instantiates new object of <code>Predictor</code> class.
	 */
	public Predictor() {

	}

	/**
	 * Constructor
	 * 
	 * @param key Key object is composed from current predictor's node id and index in predictor list.
	 * @param encodedValues Unique value representation of preidctor.
	 * @param hasMissingValueCategory Indicates whether predictor has missing-value category.
	 * @param predictor Predictor variable object.
	 * @param target Target variable object.
	 * @param minChildCaseRequirement Minimum case requirement of child node.
	 */
	public Predictor(Key key, List<Integer> encodedValues, boolean hasMissingValueCategory, Variable predictor,
			Variable target, long minChildCaseRequirement) {
		this.key = key;
		this.encodedValues = encodedValues;
		this.hasMissingValueCategory = hasMissingValueCategory;

		// Any target that is not Continuous counts as categorical.
		this.isCategoricalTarget = target.getMeasureLevel() != MeasureLevel.Continuous;
		if (this.isCategoricalTarget) {
			this.targetNumberOfCats = target.getEncoder().getNumOfCategories();
		}
		this.isOrdinal = predictor.isOrdinal();
		this.minChildCaseRequirement = minChildCaseRequirement;
	}

	/**
	 * Gets predictor's key object.
	 * 
	 * @return Predictor's key object.
	 */
	public Key getKey() {
		return key;
	}

	/**
	 * Determines whether predictor belongs to root node
	 * 
	 * @return True if predictor belongs to root node.
	 */
	public boolean isRootNodePredictor() {
		return 0 == key.getNodeID();
	}

	/**
	 * Gets predictors index in var-list.
	 * 
	 * @return Predictor index.
	 */
	public int getIndexInVarList() {
		return key.getPredictorIndex();
	}

	/**
	 * Gets predictor's summary statistics object.
	 * 
	 * @return Predictor's summary statistics object.
	 */
	public SummaryStatistics getSummaryStatistics() {
		return summaryStatistics;
	}

	/**
	 * Sets predictor's collated summary statistics object.
	 * 
	 * @param summaryStatistics Collated summary statistics of predictor.
	 */
	public void setSummaryStatistics(SummaryStatistics summaryStatistics) {
		this.summaryStatistics = summaryStatistics;
	}

	/**
	 * Gets unique value at specified index.
	 * 
	 * @param valueIndex Index of unique, collated value.
	 * @return Unique, collated value at specified index.
	 */
	public int getEncodedValues(int valueIndex) {
		return encodedValues.get(valueIndex);
	}

	/**
	 * Gets all unique values.
	 * 
	 * @return List of Unique, collated value
	 */
	public List<Integer> getEncodedValues() {
		return encodedValues;
	}

	/**
	 * Gets list of non-empty category indices.
	 * 
	 * @return List of non-empty categories.
	 */
	public List<Integer> getNonemptyCategoryIndex() {
		return summaryStatistics.getNonemptyCategoryIndex();
	}

	/**
	 * Gets number of non-empty categories.
	 * 
	 * @return Total count of non-empty categories.
	 */
	public int getNumberOfNonemptyCategories() {
		return getNonemptyCategoryIndex().size();
	}

	/**
	 * Gets split-rule statics object.
	 * 
	 * @return Split-rule statics object.
	 */
	public SplitRule getSplitRule() {
		return splitRule;
	}

	/**
	 * Sets split-rule statics object.
	 * 
	 * @param splitRule Split-rule statics object.
	 */
	public void setSplitRule(SplitRule splitRule) {
		this.splitRule = splitRule;

	}

	/**
	 * Called before data-pass.
	 */
	public void prepareProcessData() {
		if (isCategoricalTarget) {
			// A fresh statistics object replaces any earlier one, so each data pass starts from
			// zero counts.
			summaryStatistics = new CatTargetSummaryStatistics(encodedValues.size(), targetNumberOfCats);
		} else {
			summaryStatistics = new ContTargetSummaryStatistics(encodedValues.size());
		}
		summaryStatistics.prepareProcessData();

		// Create Map variable to hold value vs. index mapping for faster subsequent lookups in processData method.
		valueIndexMap = new HashMap<Integer, Integer>();

		int n = encodedValues.size();
		for (int i = 0; i < n; i++) {
			valueIndexMap.put(encodedValues.get(i), i);
		}
	}

	/**
	 * Processes current data-point for required statistics calculation.
	 * 
	 * @param predictorValue Predictor's value.
	 * @param targetValue Target's value.
	 * @param frequencyWeight Frequency weight.
	 * @param caseWeight Case weight.
	 */
	public void processData(int predictorValue, double targetValue, double frequencyWeight, double caseWeight) {
		// Every value passed in must be one of this node's encoded values: an unknown value makes
		// the map return null, and unboxing that into an int throws NullPointerException. The map
		// exists only between prepareProcessData and finalizeDataProcess, so a call outside that
		// window fails too.
		int predictorValueIndex = valueIndexMap.get(predictorValue);
		summaryStatistics.processData(predictorValueIndex, targetValue, frequencyWeight, caseWeight);
	}

	/**
	 * Called after completion of data-pass.
	 */
	public void finalizeDataProcess() {
		summaryStatistics.finalizeDataProcess();
		// The map is released after the pass; calling processData again requires another
		// prepareProcessData.
		valueIndexMap = null;
	}

	/**
	 * Determines whether predictors has missing-value category.
	 * 
	 * @return True if predictor has missing-value category.
	 */
	public boolean hasMissingValueCategory() {
		return hasMissingValueCategory;
	}

	/**
	 * Determines whether predictor is ordinal.
	 * 
	 * @return True if predictor is ordinal.
	 */
	public boolean isOrdinal() {
		return isOrdinal;
	}

	/**
	 * Gets minimum case count requirement for child node.
	 * 
	 * @return Minimum case count requirement for child node.
	 */
	public long getMinChildCaseRequirement() {
		return this.minChildCaseRequirement;
	}

	/**
	 * Determines whether preidctor is judged to be the best split-predictor at parent node.
	 * 
	 * @return True, if predictor is judged to be the best split-predictor at parent node, False otherwise.
	 */
	public boolean isLocalBestSplitVariable() {
		return isLocalBestSplitVariable;
	}

	/**
	 * Sets a value that indicates whether predictor is judged to be the best split-predictor at parent node.
	 * 
	 * @param isLocalBestSplitVariable Value to set.
	 */
	public void setLocalBestSplitVariable(boolean isLocalBestSplitVariable) {
		this.isLocalBestSplitVariable = isLocalBestSplitVariable;
	}

	/**
	 * Sets a value that indicates whether to serialize summary stats.
	 * 
	 * @param serializeSumStats If true - summary stats will be serialized else not.
	 */
	public void setSerializeOption(boolean serializeSumStats) {
		this.serializeSumStats = serializeSumStats;
	}

	/**
	 * Writes the object state to <code>DataOutput</code>.
	 * 
	 * @param dataOutput Serialization output to which to write current object.
	 * @throws IOException Process of writing serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
	 */
	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(Key.class, key, dataOutput);

		dataOutput.writeBoolean(isCategoricalTarget);
		dataOutput.writeInt(targetNumberOfCats);
		Class<? extends ACSerializable> clazz = ContTargetSummaryStatistics.class;
		if (isCategoricalTarget)
			clazz = CatTargetSummaryStatistics.class;

		// A null is written in place of the statistics when the option is off, and readObject
		// reads it back as null.
		ACSerializationUtils.writeObject(clazz, serializeSumStats ? summaryStatistics : null, dataOutput);

		ACSerializationUtils.writeIntList(encodedValues, dataOutput);
		dataOutput.writeBoolean(hasMissingValueCategory);
		dataOutput.writeBoolean(isOrdinal);
		ACSerializationUtils.writeObject(SplitRule.class, splitRule, dataOutput);
		dataOutput.writeLong(minChildCaseRequirement);
		dataOutput.writeBoolean(isLocalBestSplitVariable);
	}

	/**
	 * Reads the object's state from <code>DataInput</code> stream and store it in current object.
	 * 
	 * @param dataInput Serialization input from which to read object.
	 * @return Reference to current object itself.
	 * @throws IOException Process of reading serialized object fails.
	 * 
	 * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
	 */
	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		key = ACSerializationUtils.readObject(Key.class, dataInput);

		isCategoricalTarget = dataInput.readBoolean();
		targetNumberOfCats = dataInput.readInt();

		if (isCategoricalTarget)
			this.summaryStatistics = ACSerializationUtils.readObject(CatTargetSummaryStatistics.class, dataInput);
		else {
			this.summaryStatistics = ACSerializationUtils.readObject(ContTargetSummaryStatistics.class, dataInput);
		}

		encodedValues = ACSerializationUtils.readIntArrayList(dataInput);
		hasMissingValueCategory = dataInput.readBoolean();
		isOrdinal = dataInput.readBoolean();
		splitRule = ACSerializationUtils.readObject(SplitRule.class, dataInput);
		minChildCaseRequirement = dataInput.readLong();
		isLocalBestSplitVariable = dataInput.readBoolean();
		return this;
	}

	/**
	 * Determines whether current predictor is better split predictor than provided predictor. Ties are broken by
	 * predictor index in var-list.
	 * 
	 * @param predictor Predictor object to be compared with.
	 * @param isTreeGrowingMethodPValue Indicates whether p-values are compared before effect size.
	 * @return True if current predictor is better than provided predictor, False otherwise.
	 */
	public boolean isPValueLessThan(Predictor predictor, boolean isTreeGrowingMethodPValue) {
		if (this == predictor) {
			return false;
		} else {
			PValue p1 = getSplitRule().getPValue();
			PValue p2 = predictor.getSplitRule().getPValue();
			int compareResult = PValue.compare(p1, p2, isTreeGrowingMethodPValue);
			if (compareResult == 0) {
				// Ties fall back to the lower var-list index, which keeps the choice
				// deterministic. Comparing an object with itself returns false, so this is a
				// strict order.
				compareResult = key.getPredictorIndex() - predictor.getKey().getPredictorIndex();
			}
			return compareResult < 0;
		}
	}

	/**
	 * Updates predictor's missing-value category information for predictor present in current node. If summary statics
	 * data do not contains any cases in missing-value category, value of property 'hasMissingValueCategory' is set to
	 * false, which means there is no any cases in missing-value category for predictor available in current node.
	 */
	public void updateMissingValueCategoryInfo() {
		if (hasMissingValueCategory) {
			// The missing category is always the last entry, matching the [0,n] layout built at
			// the root.
			int missingValueCategoryIndex = encodedValues.size() - 1;
			if (summaryStatistics.getCaseCount(missingValueCategoryIndex) == 0L) {
				this.hasMissingValueCategory = false;
				// The encoded values and the statistics must drop the same index together to stay
				// aligned by position.
				this.encodedValues.remove(missingValueCategoryIndex);
				this.summaryStatistics.removeCategoryInfo(missingValueCategoryIndex);
			}
		}
	}

	/**
	 * Updates predictor missing value info for predictor present in node with that of an associated predictor present
	 * in parent node.
	 * 
	 * @param parentPredictor Associated predictor present in parent node.
	 */
	public void updateMissingValueInfo(Predictor parentPredictor) {
		if (hasMissingValueCategory() && !parentPredictor.hasMissingValueCategory()) {
			this.hasMissingValueCategory = false;
			// A copy is made so that this predictor does not share, and later modify, the parent's
			// list.
			this.encodedValues = new ArrayList<Integer>(parentPredictor.getEncodedValues());
		}
	}

	@Override
	public String toString() {
		return "Predictor [key=" + key + ", summaryStatistics=" + summaryStatistics + ", encodedValues="
				+ encodedValues + ", hasMissingValueCategory=" + hasMissingValueCategory + ", isOrdinal=" + isOrdinal
				+ ", splitRule=" + splitRule + ", minChildCaseRequirement=" + minChildCaseRequirement
				+ ", isLocalBestSplitVariable=" + isLocalBestSplitVariable + ", valueIndexMap=" + valueIndexMap
				+ ", isCategoricalTarget=" + isCategoricalTarget + ", targetNumberOfCats=" + targetNumberOfCats
				+ ", serializeSumStats=" + serializeSumStats + "]";
	}

}
