/*
 * Holds the options for the penalized variable selection mode and fills them from a Parameters
 * object. parseADMMSettings first restores every field to its default through resetAllSettings,
 * then overrides only the fields whose parameter is present. Values from an earlier parse or from
 * setters therefore never carry over into a parse. The remaining getters return fixed values that
 * no setter or parameter can change.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.analyticframework.api.parameters.Parameters;

/**
 * The settings for the new variable selection mode.
 */
public class ADMMSettings {
	
	/**
	 * The threshold for the large p.
	 */
	private int largePThreshold = 5000;
	
	/**
	 * The variable selection method.
	 */
	private ModelSettings.SelectionMethod varSelect = ModelSettings.SelectionMethod.LASSO;
	
	/**
	 * If the penalty parameters are provided by user.
	 */
	private boolean userSpecPenaltyParams = true;
	
	/**
	 * The penalty parameters under LASSO method.
	 */
	private double lambda = 1.0;

	/**
	 * The penalty parameters under elastic net method.
	 */
	private double lambda1 = 1.0;
	
	/**
	 * The penalty parameters under elastic net method.
	 */
	private double lambda2 = 1.0;
	
	/**
	 * If export iteration history.
	 */
	private boolean exportIterHistory = false;
	
	/**
	 * If any lambda needs to search.
	 */
	private boolean lambdaWarmSelection = false;
	
	/**
	 * The number of lambda search points, default is 5.
	 */
	private int numOfLambdaSearchPoints = 5;
	
	
	public int getLargePThreshold() {
		return largePThreshold;
	}

	public void setLargePThreshold(int largePThreshold) {
		this.largePThreshold = largePThreshold;
	}

	public ModelSettings.SelectionMethod getVariableSelectionMethod() {
		return varSelect;
	}

	public void setVariableSelectionMethod(ModelSettings.SelectionMethod varSelect) {
		this.varSelect = varSelect;
	}

	public boolean getUserSpecPenaltyParams() {
		return userSpecPenaltyParams;
	}

	public void setUserSpecPenaltyParams(boolean userSpecPenaltyParams) {
		this.userSpecPenaltyParams = userSpecPenaltyParams;
	}

	public double getPenaltyParamLambda() {
		return lambda;
	}

	public void setPenaltyParamLambda(double lambda) {
		this.lambda = lambda;
	}

	public double getPenaltyParamLambda1() {
		return lambda1;
	}

	public void setPenaltyParamLambda1(double lambda1) {
		this.lambda1 = lambda1;
	}

	public double getPenaltyParamLambda2() {
		return lambda2;
	}

	public void setPenaltyParamLambda2(double lambda2) {
		this.lambda2 = lambda2;
	}

	public boolean getExportIterationHistory() {
		return exportIterHistory;
	}

	public void setExportIterationHistory(boolean exportIterHistory) {
		this.exportIterHistory = exportIterHistory;
	}

	public boolean getLambdaWarmSelection() {
		return lambdaWarmSelection;
	}

	public void setLambdaWarmSelection(boolean warm) {
		this.lambdaWarmSelection = warm;
	}


	/**
	 * Fixed starting value of 1.0e-6 with no backing field, so parsing and reset never touch it.
	 */
	public double getInitValues() {
		return 1.0e-6;
	}
	
	public int getNumOfLambdaSearchPoints() {
		return numOfLambdaSearchPoints;
	}

	public void setNumOfLambdaSearchPoints(int num) {
		this.numOfLambdaSearchPoints = num;
	}
	
	/**
	 * Always Fisher scoring, paired with the fixed iteration count returned by getNFisherIter.
	 */
	public HessianCompMethod getHessianMethod() {
		return HessianCompMethod.FISHER_SCORING;
	}
	
	/**
	 * Returns a boxed Long of 10 on every call, with no matching field or parameter.
	 */
	public Long getNFisherIter() {
		return 10L;
	}
	
	/**
	 * Restores each field to its declared initial value. exportIterHistory is reset to false here
	 * but is not read by the parser, so a true value must be set with its setter after parsing.
	 */
	private void resetAllSettings() {
		largePThreshold = 5000;
		varSelect = ModelSettings.SelectionMethod.LASSO;
		userSpecPenaltyParams = true;
		lambda = 1.0;
		lambda1 = 1.0;
		lambda2 = 1.0;
		exportIterHistory = false;
		lambdaWarmSelection = false;
		numOfLambdaSearchPoints = 5;
	}
	
	/**
	 * Parse ADMM Settings
	 * @param parameters
	 * @param varList
	 */
	public void parseADMMSettings(Parameters parameters, VarList varList) {
		resetAllSettings();
		ParamParser parser = ParamParser.getParser(parameters);
		// Values are taken as given; neither the threshold here nor the search point count below
		// is range checked.
		if (parser.hasParam("largePThreshold")) {
			largePThreshold = parser.getInt("largePThreshold");
		}
		
		// With the empty default, an absent parameter leaves the LASSO method that the reset
		// installed.
		String criteria = "";
		if (parser.hasParam("varSelectionMethod")) {
			criteria = parser.getString("varSelectionMethod");
		}
		
		// Only exact, case-sensitive matches count: "ridge" gives RIDGE, "elasticNet" gives
		// ELASTIC_NET, and any other string, such as "Ridge", keeps LASSO.
		if (criteria.compareTo("ridge") == 0) {
			varSelect = ModelSettings.SelectionMethod.RIDGE;
		} else if (criteria.compareTo("elasticNet") == 0) {
			varSelect = ModelSettings.SelectionMethod.ELASTIC_NET;
		}
			
		if (parser.hasParam("userSpecPenaltyParams")) {
			userSpecPenaltyParams = parser.getBool("userSpecPenaltyParams");
		}
		
		if (parser.hasParam("lambda")) {
			lambda = parser.getDouble("lambda");
		}
		
		if (parser.hasParam("lambda1")) {
			lambda1 = parser.getDouble("lambda1");
		}
		
		if (parser.hasParam("lambda2")) {
			lambda2 = parser.getDouble("lambda2");
		}
		
		if (parser.hasParam("lambdaWarmSelection")) {
			lambdaWarmSelection = parser.getBool("lambdaWarmSelection");
		}
		
		if (parser.hasParam("numOfLambdaSearchPoints")) {
			numOfLambdaSearchPoints = parser.getInt("numOfLambdaSearchPoints");
		}
	}
}
