/*
 * Mutable holder for the tree's run settings: each field starts at a default and
 * ParametersParser.parse overwrites it from the metadata and parameters. Variable indices use -1
 * for none, and the list and matrix fields start null until set. Besides plain getters and
 * setters, three methods derive a boolean by comparing an enum field with one constant, and the
 * costs accessors copy the outer array in both directions.
 */
package com.qualara.ac.tree.chaid.parameter;

import com.qualara.ac.tree.chaid.parameter.type.ChiSquareType;
import com.qualara.ac.tree.chaid.parameter.type.MergingMethod;
import com.qualara.ac.tree.chaid.parameter.type.NodeSizeRequirement;

import java.util.List;

/**
 * parameters for calculation
 *
 */
public class Settings {

    /**
     * target var index
     */
    private int targetIndex = -1;

    /**
     * Indices of the input variables; null until setInputIndexList is called, and the setter keeps
     * the caller's list itself.
     */
    private List<Integer> inputIndexList = null;

    /**
     * weight default value for optional varList option is '-1'.
     */
    private int frequencyWeightIndex = -1;
    /**
     * Stays -1 unless the parser finds exactly one analysis weight variable.
     */
    private int caseWeightIndex = -1;

    private double alphaMerge = 0.05d;
    private double alphaSplit = 0.05d;
    private double alphaSplitMerge = 0.025d;
    /**
     * One value shared by the F test and the chi-square test; the parser fills it from whichever
     * parameter matches the target type.
     */
    private double effectSizeThreshold = 0.05d;
    private boolean bonferroniAdjustment = true;
    private ChiSquareType chiSquareType = ChiSquareType.pearson;
    /**
     * Square matrix with one row and column per target category; null until setCosts, so getCosts
     * must not be called before it, since it clones this field.
     */
    private double[][] costs = null;
    private double epsilon = 0.001d;
    private int maxIterations = 100;
    private int maxTreeDepth = 5;
    private int maxNodeNumber = 1000;
    private long minChildCasesABS = 50L;
    private int minChildCasesPct = 1;
    private long minParentCasesABS = 100L;
    private int minParentCasesPct = 2;
    private NodeSizeRequirement nodeSizeRequirement = NodeSizeRequirement.absolute;
    /**
     * null means no scores; the parser also maps an empty list to null, and the setter keeps the
     * caller's list without copying.
     */
    private List<Double> Scores = null;
    private boolean splitMergedCategories = false;
    private MergingMethod mergingMethod = MergingMethod.chaid;
    private double significanceLevel = 0.05d;
    /**
     * Encoded index of the chosen target class; -1 when none is chosen or the target is
     * continuous.
     */
    private int targetClassIndex = -1;
    /**
     * true selects p-value growing and false effect size growing; the parser sets it by comparing
     * the target's valid case count with the growth threshold.
     */
    private boolean isTreeGrowingMethodPValue = true;

	public int getTargetIndex() {
		return targetIndex;
	}
	public void setTargetIndex(int targetIndex) {
		this.targetIndex = targetIndex;
	}
	public List<Integer> getInputIndexList() {
		return inputIndexList;
	}
	public void setInputIndexList(List<Integer> inputIndexList) {
		this.inputIndexList = inputIndexList;
	}
	public int getFrequencyWeightIndex() {
		return frequencyWeightIndex;
	}
	public void setFrequencyWeightIndex(int frequencyWeightIndex) {
		this.frequencyWeightIndex = frequencyWeightIndex;
	}
	public int getCaseWeightIndex() {
		return caseWeightIndex;
	}
	public void setCaseWeightIndex(int caseWeightIndex) {
		this.caseWeightIndex = caseWeightIndex;
	}
	public double getAlphaMerge() {
		return alphaMerge;
	}
	public void setAlphaMerge(double alphaMerge) {
		this.alphaMerge = alphaMerge;
	}
	public double getAlphaSplit() {
		return alphaSplit;
	}
	public void setAlphaSplit(double alphaSplit) {
		this.alphaSplit = alphaSplit;
	}
	public double getAlphaSplitMerge() {
		return alphaSplitMerge;
	}
	public void setAlphaSplitMerge(double alphaSplitMerge) {
		this.alphaSplitMerge = alphaSplitMerge;
	}
	public double getEffectSizeThreshold() {
		return effectSizeThreshold;
	}
	public void setEffectSizeThreshold(double effectSizeThreshold) {
		this.effectSizeThreshold = effectSizeThreshold;
	}
	public boolean isBonferroniAdjustment() {
		return bonferroniAdjustment;
	}
	public void setBonferroniAdjustment(boolean bonferroniAdjustment) {
		this.bonferroniAdjustment = bonferroniAdjustment;
	}
	public ChiSquareType getChiSquareType() {
		return chiSquareType;
	}
	public void setChiSquareType(ChiSquareType chiSquareType) {
		this.chiSquareType = chiSquareType;
	}
	/**
	 * True only for pearson; any other type, including null, gives false.
	 */
	public boolean isPearsonChiSquare() {
		return chiSquareType == ChiSquareType.pearson;
	}
	/**
	 * clone copies only the outer array, so callers may swap whole rows without effect here, but
	 * the row arrays are shared and writes to their cells show up in this object too.
	 */
	public double[][] getCosts() {
		return costs.clone();
	}
	/**
	 * Same outer-only copy on the way in; a null argument throws NullPointerException from the
	 * clone call.
	 */
	public void setCosts(double[][] costs) {
		this.costs = costs.clone();
	}
	public double getEpsilon() {
		return epsilon;
	}
	public void setEpsilon(double epsilon) {
		this.epsilon = epsilon;
	}
	public int getMaxIterations() {
		return maxIterations;
	}
	public void setMaxIterations(int maxIterations) {
		this.maxIterations = maxIterations;
	}
	public int getMaxTreeDepth() {
		return maxTreeDepth;
	}
	public void setMaxTreeDepth(int maxTreeDepth) {
		this.maxTreeDepth = maxTreeDepth;
	}
	public int getMaxNodeNumber() {
		return maxNodeNumber;
	}
	public void setMaxNodeNumber(int maxNodeNumber) {
		this.maxNodeNumber = maxNodeNumber;
	}
	public long getMinChildCasesABS() {
		return minChildCasesABS;
	}
	public void setMinChildCasesABS(long minChildCasesABS) {
		this.minChildCasesABS = minChildCasesABS;
	}
	public int getMinChildCasesPct() {
		return minChildCasesPct;
	}
	public void setMinChildCasesPct(int minChildCasesPct) {
		this.minChildCasesPct = minChildCasesPct;
	}
	public long getMinParentCasesABS() {
		return minParentCasesABS;
	}
	public void setMinParentCasesABS(long minParentCasesABS) {
		this.minParentCasesABS = minParentCasesABS;
	}
	public int getMinParentCasesPct() {
		return minParentCasesPct;
	}
	public void setMinParentCasesPct(int minParentCasesPct) {
		this.minParentCasesPct = minParentCasesPct;
	}
	public NodeSizeRequirement getNodeSizeRequirement() {
		return nodeSizeRequirement;
	}
	/**
	 * True only for absolute; percentage or null gives false.
	 */
	public boolean isNodeSizeRequirementAbsolute() {
		return nodeSizeRequirement == NodeSizeRequirement.absolute;
	}
	public void setNodeSizeRequirement(NodeSizeRequirement nodeSizeRequirement) {
		this.nodeSizeRequirement = nodeSizeRequirement;
	}
	public List<Double> getScores() {
		return Scores;
	}
	public void setScores(List<Double> scores) {
		Scores = scores;
	}
	public boolean isSplitMergedCategories() {
		return splitMergedCategories;
	}
	public void setSplitMergedCategories(boolean splitMergedCategories) {
		this.splitMergedCategories = splitMergedCategories;
	}
	public MergingMethod getMergingMethod() {
		return mergingMethod;
	}
	public void setMergingMethod(MergingMethod mergingMethod) {
		this.mergingMethod = mergingMethod;
	}
	/**
	 * True only for exhaustiveChaid; plain chaid or null gives false.
	 */
	public boolean isExhaustiveCHAID() {
		return mergingMethod == MergingMethod.exhaustiveChaid;
	}
	public double getSignificanceLevel() {
		return significanceLevel;
	}
	public void setSignificanceLevel(double significanceLevel) {
		this.significanceLevel = significanceLevel;
	}
	public int getTargetClassIndex() {
		return targetClassIndex;
	}
	public void setTargetClassIndex(int targetClassIndex) {
		this.targetClassIndex = targetClassIndex;
	}
	/**
	 * The argument means p-value growing when true, matching isTreeGrowingMethodPValue.
	 */
	public void setTreeGrowingMethod(boolean isTreeGrowingMethodPValue) {
		this.isTreeGrowingMethodPValue = isTreeGrowingMethodPValue;
	}
	public boolean isTreeGrowingMethodPValue() {
		return isTreeGrowingMethodPValue;
	}
}
