/*
 * Holds the options for detecting two-way interactions and derives parameter budgets from the
 * model's effect counts. The constructor fixes the factor and covariate counts and the parameter
 * counts of main and squared-covariate effects. parseParameters then resets the tunable fields,
 * reads overrides, checks that interactions are possible, computes the parameters left for
 * interaction effects and converts the memory limit to bytes. turnOffInteraction and
 * setSelectedMainEffects change state afterwards, and isTurnOnInteraction and
 * isTwoWayTestSearchStrategy combine these flags for callers.
 */
package com.qualara.ac.linear.settings;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.linear.base.LinearMessageService;
import com.qualara.ac.linear.i18n.Messages;
import com.qualara.analyticframework.api.parameters.Parameters;

import java.util.List;

public class DetectInteractionSettings {
	// Two-way test by default
	private int factors = 0;
	private int covariates = 0;
	private boolean isDetectTwoWayInteraction = true;
	private boolean isTurnOffInteraction = false;
	private double detectInteractionTolerance = 1.0E-6;
	private int detectInteractionMaxIter = 10;
	private double detectInteractionSig = 0.05;
	// 300 MB in bytes
	private final double MAX_MEM_INMAPPER = 3.145728E08;
	// Initial with max value
	private double maxMemInOneMapper = MAX_MEM_INMAPPER;
	// This value will set to be 5000 by default.
	private int maxParamsAllEffects = 5000;
	// M = 1. Define the maximum number of distinct parameters in the full
	// interaction model.
	// This value will set to be 100 by default.
	private int m1InteractionEffects = 100;
	// M = 2. Define the maximum number of distinct parameters in reduced
	// interaction model. Or M = 3, refine the total number of significant main
	// effects
	private int m2SelectedMainEffects = 50;
	// The number of main effects
	private int mainEffects = 0;
	private int paramsMainEffects = 0;
	private int paramsSquaredCovariateEffects = 0;
	// Compute by maxParamsAllEffects - (paramsMainEffects +
	// paramsSquaredCovariateEffects)
	private int paramsInteractionEffects = 0;
	private boolean isSelectedEffects = false;
	private List<ModelEffect> selectedMainEffects = null;

	/**
	 * Each covariate counts as one parameter and each factor as many parameters as it has
	 * categories. The category list is used only when it is non-null and has exactly one entry per
	 * factor; otherwise only covariates are counted. Example: factors 2 with categories [3, 4] and
	 * covariates 5 give mainEffects 7, paramsMainEffects 12 and paramsSquaredCovariateEffects 5.
	 */
	public DetectInteractionSettings(int factors,
			List<Integer> factorsCategories, int covariates) {
		this.factors = factors;
		this.covariates = covariates;

		this.mainEffects = this.factors + this.covariates;

		// Calculate the parameters after the effects are expanded.
		this.paramsMainEffects = this.covariates;
		if (this.factors > 0 && factorsCategories != null
				&& factorsCategories.size() == this.factors) {
			for (int i = 0; i < this.factors; i++) {
				this.paramsMainEffects += factorsCategories.get(i);
			}
		}
		this.paramsSquaredCovariateEffects = this.covariates;
	}

	public void parseParameters(Parameters parameters, VarList varList) {
		// The reset must come first so that a repeated parse starts from defaults. It leaves the
		// constructor's counts and isTurnOffInteraction as they were.
		resetAllSettings();

		ParamParser parser = ParamParser.getParser(parameters);
		try {
			parseAndValidateInteraction(parser);

			if (parser.hasParam("detectInteractionTolerance")) {
				this.detectInteractionTolerance = parser
						.getDouble("detectInteractionTolerance");
			}

			if (parser.hasParam("detectInteractionMaxIter")) {
				this.detectInteractionMaxIter = parser
						.getInt("detectInteractionMaxIter");
			}

			if (parser.hasParam("detectInteractionSig")) {
				this.detectInteractionSig = parser
						.getDouble("detectInteractionSig");
			}

			parseAndValidateMaxParams(parser);

			// Receives the raw Parameters because the consumed memory option is removed from them.
			calcMaxMemoryInOneMapper(parameters, parser);
		} catch (ACException e) {
			throw e;
		}
	}

	public boolean isDetectTwoWayInteraction() {
		return isDetectTwoWayInteraction;
	}

	public double getDetectInteractionTolerance() {
		return detectInteractionTolerance;
	}

	public int getDetectInteractionMaxIter() {
		return detectInteractionMaxIter;
	}

	public double getDetectInteractionSig() {
		return detectInteractionSig;
	}

	public double getMaxMemInOneMapper() {
		return maxMemInOneMapper;
	}

	public int getMaxParamsAllEffects() {
		return maxParamsAllEffects;
	}

	public int getM1InteractionEffects() {
		return m1InteractionEffects;
	}

	public int getM2SelectedMainEffects() {
		return m2SelectedMainEffects;
	}

	public int getMainEffects() {
		return mainEffects;
	}

	public int getParamsMainEffects() {
		return paramsMainEffects;
	}

	public int getParamsSquaredCovariateEffects() {
		return paramsSquaredCovariateEffects;
	}

	public int getParamsInteractionEffects() {
		return paramsInteractionEffects;
	}

	/**
	 * True only when detection is on and there are more main effects than m2SelectedMainEffects.
	 * With the default 50, 60 main effects give true and 50 give false.
	 */
	public boolean isTwoWayTestSearchStrategy() {
		if (isDetectTwoWayInteraction) {
			return mainEffects > m2SelectedMainEffects;
		} else {
			return false;
		}
	}

	public boolean isSelectedEffects() {
		return isSelectedEffects;
	}

	public List<ModelEffect> getSelectedMainEffects() {
		return selectedMainEffects;
	}

	/**
	 * A null or empty list is ignored, leaving any earlier selection and its flag unchanged.
	 */
	public void setSelectedMainEffects(List<ModelEffect> selectedMainEffects) {
		if (selectedMainEffects != null && !selectedMainEffects.isEmpty()) {
			this.isSelectedEffects = true;
			this.selectedMainEffects = selectedMainEffects;
		}
	}

	public void turnOffInteraction() {
		this.isDetectTwoWayInteraction = false;
		this.isTurnOffInteraction = true;
	}

	/**
	 * A turn-off survives later parses, because resetAllSettings sets isDetectTwoWayInteraction
	 * back to true but never clears isTurnOffInteraction.
	 */
	public boolean isTurnOnInteraction() {
		if (isTurnOffInteraction || !isDetectTwoWayInteraction) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The tolerance default after a reset is 1.0E-12, so a parsed object without
	 * detectInteractionTolerance uses that value.
	 */
	private void resetAllSettings() {
		this.isDetectTwoWayInteraction = true;
		this.detectInteractionTolerance = 1.0E-12;
		this.detectInteractionMaxIter = 10;
		this.detectInteractionSig = 0.05;
		this.maxMemInOneMapper = MAX_MEM_INMAPPER;
		this.maxParamsAllEffects = 5000;
		this.m1InteractionEffects = 100;
		this.m2SelectedMainEffects = 50;
		this.paramsInteractionEffects = 0;
		this.isSelectedEffects = false;
		this.selectedMainEffects = null;
	}

	private void parseAndValidateInteraction(ParamParser parser) {
		if (parser
				.hasParam("detectTwoWayInteraction")) {
			this.isDetectTwoWayInteraction = parser
					.getBool("detectTwoWayInteraction");
		}

		// With no covariates and a single factor there is no pair of effects to cross. Detection
		// is therefore switched off and a warning is sent, even if the parameter asked for it.
		if (this.isDetectTwoWayInteraction && this.covariates == 0
				&& this.factors == 1) {
			// If disable t2way
			this.isDetectTwoWayInteraction = false;
			// Show warning information
			LinearMessageService
					.getIntance()
					.sendWarningMessage(
							Messages.LE_CanNotDetectTwoWayInteraction);
		}
	}

	private void parseAndValidateMaxParams(ParamParser parser) {
		if (parser
				.hasParam("maxParamsAllEffects")) {
			this.maxParamsAllEffects = parser
					.getInt("maxParamsAllEffects");
		}
		if (parser.hasParam("m1InteractionEffects")) {
			this.m1InteractionEffects = parser
					.getInt("m1InteractionEffects");
		}
		if (parser.hasParam("m2SelectedMainEffects")) {
			this.m2SelectedMainEffects = parser
					.getInt("m2SelectedMainEffects");
		}

		// Example: maxParamsAllEffects 5000 with 12 main and 5 squared-covariate parameters leaves
		// 4983 for interactions.
		this.paramsInteractionEffects = this.maxParamsAllEffects
				- (this.paramsMainEffects + this.paramsSquaredCovariateEffects);
		// A negative budget only triggers a warning carrying the main plus squared parameter
		// count. The negative value is kept and returned by getParamsInteractionEffects.
		if (this.paramsInteractionEffects < 0) {
			LinearMessageService
					.getIntance()
					.sendWarningMessage(
							ACMessages.ALG_REACH_PARAMETERS_THRESHOLD,
							this.paramsMainEffects
									+ this.paramsSquaredCovariateEffects);
		}
	}

	// From MB to B
	private void calcMaxMemoryInOneMapper(Parameters parameters,
			ParamParser parser) {
		if (parser.hasParam("maxReportsMemInMapper")) {
			this.maxMemInOneMapper = 0;
			this.maxMemInOneMapper = parser
					.getDouble("maxReportsMemInMapper");
			// Converts megabytes to bytes: 300 becomes 300 * 1024 * 1024 = 314572800, the same as
			// MAX_MEM_INMAPPER.
			this.maxMemInOneMapper = this.maxMemInOneMapper * 1024 * 1024;

			// Remove the consumed parameter from parameters
			MutableParameters mutableParameters = (MutableParameters) parameters;
			if (mutableParameters != null) {
				mutableParameters
						.removeParameter(parameters
								.getParameter("maxReportsMemInMapper"));
			}
		}
	}

	/**
	 * Reports all fields, including the constant, for logging.
	 */
	@Override
	public String toString() {
		return "DetectInteractionSettings [MAX_MEM_INMAPPER="
				+ this.MAX_MEM_INMAPPER + ", covariates=" + this.covariates
				+ ", detectInteractionMaxIter="
				+ this.detectInteractionMaxIter + ", detectInteractionSig="
				+ this.detectInteractionSig + ", detectInteractionTolerance="
				+ this.detectInteractionTolerance + ", factors=" + this.factors
				+ ", isDetectTwoWayInteraction="
				+ this.isDetectTwoWayInteraction + ", isSelectedEffects="
				+ this.isSelectedEffects + ", isTurnOffInteraction="
				+ this.isTurnOffInteraction + ", m1InteractionEffects="
				+ this.m1InteractionEffects + ", m2SelectedMainEffects="
				+ this.m2SelectedMainEffects + ", mainEffects="
				+ this.mainEffects + ", maxMemInOneMapper="
				+ this.maxMemInOneMapper + ", maxParamsAllEffects="
				+ this.maxParamsAllEffects + ", paramsInteractionEffects="
				+ this.paramsInteractionEffects + ", paramsMainEffects="
				+ this.paramsMainEffects + ", paramsSquaredCovariateEffects="
				+ this.paramsSquaredCovariateEffects + ", selectedMainEffects="
				+ this.selectedMainEffects + "]";
	}

}
