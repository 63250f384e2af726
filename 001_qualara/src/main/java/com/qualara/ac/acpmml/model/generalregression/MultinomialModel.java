package com.qualara.ac.acpmml.model.generalregression;

import com.qualara.ac.acpmml.model.ScoreModel;

/**
 * MultinomialModel is an abstract class which extends
 * GeneralRegressionModel and contains particular methods for multinomial
 * general regression models. Take care of such methods' usability
 * when using them
 * <p>
 * All particular fields need to be reset for different models
 *
 */
public abstract class MultinomialModel extends GeneralRegressionModel {
	/**
	 * -1 means no reference category, so no cutoff is applied when scoring.
	 */
	protected int targetReferenceCategory = -1;
	protected int offsetVariableIndex = -1;
	protected boolean useOffsetVarialbe = false; // whether use the offset
	protected double offsetValue = 0; // the indirect offsetValue
	protected boolean useOffsetValue = false; // use the value as the model
												// parameter

	public MultinomialModel(ScoreModel GRModel) {
		super(GRModel);
	}

	@Override
	public void setTargetReferenceCategory(int category) {
		targetReferenceCategory = category;
	}

	@Override
	public int getTargetReferenceCategory() {
		return targetReferenceCategory;
	}

	/**
	 * Setting an index also turns the offset variable on; nothing shown ever turns it off again.
	 */
	@Override
	public void setOffsetVariableIndex(int index) {
		offsetVariableIndex = index;
		useOffsetVarialbe = true;
	}

	public int getOffSetVariableIndex() {
		return offsetVariableIndex;
	}

	/**
	 * Setting a value also turns the fixed offset on. When both kinds of offset are on, the
	 * ordinal model lets this value replace the variable's value.
	 */
	@Override
	public void setOffsetValue(double offsetValue) {
		this.offsetValue = offsetValue;
		this.useOffsetValue = true;
	}

	@Override
	public double getOffsetValue() {
		return offsetValue;
	}

	public abstract int getTargetCategoryCount();

}
