/*
 * Describes one output column of a scoring step: which result feature it reports, which target it
 * refers to, whether it is a final result, and the algorithm, rank basis, rank, order, value and
 * rule feature used to pick the reported item. Constructors set the name, measure level, storage,
 * feature and target, and everything else changes only through setters.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.score.ScoreResultType;
import com.qualara.ac.acpmml.model.associationmodel.RuleFeature;
import com.qualara.ac.acpmml.transformations.TransformVar;

public class OutputField extends TransformVar {
	
	private static final long serialVersionUID = 5479545044668870469L;

	// result feature
    protected ScoreResultType resultFeature = ScoreResultType.PredictedValue;
    // target referenced by this result
    protected String targetField = null;
    // whether this result is final rather than intermediate
    protected boolean isFinalResult = true;
    
    /**
     * Defaults are exclusive recommendation, ranked by confidence, rank 1, descending order.
     */
    protected Algorithm algorithm = Algorithm.exclusiveRecommendation;
    protected RankBasis rankBasis = RankBasis.confidence;
    protected int rank = 1;
    protected RankOrder order = RankOrder.descending;
    
    protected String value = null;
    
    // reference to association rule
    protected RuleFeature ruleFeature = null;

    public OutputField(String vName, String displayName, MeasureLevel vMLevel) {
    	super(vName, displayName, vMLevel);
    }

    /**
     * The name is also used as the display name, and targetField is left null.
     */
    public OutputField(String name, MeasureLevel mLevel, VariableStorage storage, ScoreResultType feature) {
        this(name, mLevel, storage, feature, null);
    }

    /**
     * The display name is set to name, and storage, feature and target are applied through the
     * setters.
     */
    public OutputField(String name, MeasureLevel mLevel, VariableStorage storage, ScoreResultType feature, String targetField) {
    	super(name, name, mLevel);
    	setStorage(storage);
    	setResultFeature(feature);
    	setTargetField(targetField);
    }

    /**
     * Chains to the five-argument constructor and then stores value.
     */
    public OutputField(String name, MeasureLevel mLevel, VariableStorage storage, ScoreResultType feature, String targetField, String value) {
    	this(name, mLevel, storage, feature, targetField);
    	setValue(value);
	}

	/**
	 * Package-private accessors over the inherited label field.
	 */
	String getDisplayName() {
        return label;
    }

    void setDisplayName(String displayName) {
        label = displayName;
    }

	public ScoreResultType getResultFeature() {
		return resultFeature;
	}

	/**
	 * Output files a field under this value when the field is added, so set it before adding;
	 * changing it afterwards leaves the field filed under its old feature.
	 */
	public void setResultFeature(ScoreResultType resultFeature) {
		this.resultFeature = resultFeature;
	}

	public String getTargetField() {
		return targetField;
	}

	public void setTargetField(String targetField) {
		this.targetField = targetField;
	}

	public boolean isFinalResult() {
		return isFinalResult;
	}

	public void setFinalResult(boolean isFinalResult) {
		this.isFinalResult = isFinalResult;
	}

	public Algorithm getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(Algorithm algorithm) {
		this.algorithm = algorithm;
	}

	public RankBasis getRankBasis() {
		return rankBasis;
	}

	public void setRankBasis(RankBasis rankBasis) {
		this.rankBasis = rankBasis;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public RankOrder getOrder() {
		return order;
	}

	public void setOrder(RankOrder order) {
		this.order = order;
	}

	public RuleFeature getRuleFeature() {
		return ruleFeature;
	}

	public void setRuleFeature(RuleFeature ruleFeature) {
		this.ruleFeature = ruleFeature;
	}

    
}
