/*
 * Estimates the forecast variance of an exponential-smoothing model at each step of a forecast
 * horizon by Monte Carlo simulation. computeVar runs 5000 simulated paths. Each path starts from a
 * fresh clone of the fitted smoothing state and from the known one-step forecast. At every step it
 * perturbs the current forecast with a normal draw, records the result in that step's
 * mean/variance accumulator, and calls the update method for the model type, which advances the
 * cloned state and writes the next step's forecast into the shared forecastVals array. The
 * per-step variances are then written into predVar.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.math.MissingValue;
import com.qualara.math.random.RandomValues;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ESVarianceState {
	
	private static final Logger log = LogManager.getLogger(ESVarianceState.class);
	
	/**
     * compute ES model variance
     */
    public static void computeVar(double[] parmVector, int horizon,
			double oneStepForecastVal, ESModelType modelType,
			WIESSmState smState, TSDataSeries predVar) {
    	// init some default data
    	int pathCount = 5000;
    	// parmVector is read as alpha, gamma, delta at indices 0 to 2, with omega at index 3 only
    	// for the two double-season types; every other type leaves omega as NaN and never passes
    	// it on.
    	double alpha = parmVector[0], gamma = parmVector[1], delta = parmVector[2], omega = Double.NaN;
    	if (modelType == ESModelType.kESATrendDoubleMSeason
				|| modelType == ESModelType.kESATrendDoubleASeason) {
			omega = parmVector[3];
		}
    	// The error parameter is always the last element, whatever the vector length, so it does
    	// not depend on whether omega is present.
    	double errorV = parmVector[parmVector.length - 1];
    	
    	// init random normal generator
    	RandomValues randomGen = new RandomValues();
    	// Every epsilon is drawn from a normal with mean 0 and errorV as its spread parameter.
    	randomGen.setParamNormal(0, errorV);
    	
    	// init model variables
    	// epsilons
    	double[] epsilons = new double[horizon];
    	// mean and variance accumulator for each horizon step
    	FeaturesMeanVariance[] meanVariances = new FeaturesMeanVariance[horizon];
    	// There is one accumulator per horizon step; each one receives exactly pathCount simulated
    	// values, one from each path.
    	for (int i = 0; i < meanVariances.length; i++) {
			meanVariances[i] = new FeaturesMeanVariance();
		}
    	
    	double[] mean = new double[horizon];
    	Arrays.fill(mean, 0.0);
    	
    	// forecast vector
    	double[] forecastVals = new double[horizon];
    	// get first val from forecast, this value is already known (calculating by model in advance)
    	forecastVals[0] = oneStepForecastVal;
    	
    	// calculate
    	for (int i = 0; i < pathCount; i++) {
			// Each path takes its own clone of smState, and the update methods mutate the state
			// they are given, which here is the clone. forecastVals is shared: index 0 stays
			// fixed, and indices 1 and up are rewritten along each path before they are read.
			WIESSmState statSmState = smState.clone();
			for (int m = 0; m < horizon; m++) {
				// The whole epsilon vector for the path is drawn before the step loop, so draws do
				// not depend on model type.
				epsilons[m] = randomGen.getRandom();
			}
			for (int j = 0; j < horizon; j++) {
				// calculate simulatedVal
				double simulatedVal;
				// Only kESATrendDoubleASeason adds the error; every other type scales by it. For a
				// forecast of 100 and an epsilon of 0.02, the additive form gives 100.02, while
				// the multiplicative form gives 100 * 1.02 = 102.
				if (modelType == ESModelType.kESATrendDoubleASeason) {
					simulatedVal = forecastVals[j] + epsilons[j];
				} else {
					simulatedVal = forecastVals[j] * (1 + epsilons[j]);
				}
				// save simulatedVal to meanVariances
				meanVariances[j].update(simulatedVal);
				// update the smoothing state and the next forecast value
				if (modelType == ESModelType.kESMTrend) {
					// A model type that matches none of these branches never writes forecastVals[j
					// + 1], so later steps keep whatever value is already there.
					updateMTrend(alpha, gamma, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESMTrendASeason) {
					updateMTrendASeason(alpha, gamma, delta, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESMTrendMSeason) {
					updateMTendMSeason(alpha, gamma, delta, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESATrendDoubleMSeason) {
					updateATendDoubleMSeason(alpha, gamma, delta, omega, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESATrendDoubleASeason) {
					updateATrendDoubleASeason(alpha, gamma, delta, omega, simulatedVal, horizon, j, statSmState, forecastVals);
				}
			}
		}
    	
    	// get variance
    	boolean isHaveMissing = false;
    	// Once one step yields a NaN-like or infinite variance, that step and every later step get
    	// NaN, even if their own variance is finite.
    	for (int i = 0; i < meanVariances.length; i++) {
			if (isHaveMissing) {
				predVar.set(i, Double.NaN);
				continue;
			}
			double variance = meanVariances[i].getfVariance();
			// Missing values as defined by MissingValue and both infinities are all reported as
			// NaN.
			if (MissingValue.isMissing(variance) || variance == Double.POSITIVE_INFINITY || variance == Double.NEGATIVE_INFINITY) {
				predVar.set(i, Double.NaN);
				isHaveMissing = true;
			} else {
				predVar.set(i, variance);
			}
		}
	}

	/**
	 * Advances the state for an additive trend with two additive seasonal components, using
	 * simulatedVal as the observation for step j. All four new components are computed from the
	 * old state (plus newLevel) before any setter runs; newTrend compares newLevel with the old
	 * Level, and each seasonal update removes the other, still old, seasonal value. When a later
	 * step exists, its forecast is level plus trend plus both seasonals read at the phase after
	 * the current one. Both phases are then shifted so the next call reads the following position.
	 */
	private static void updateATrendDoubleASeason(double alpha, double gamma, double delta,
			double omega, double simulatedVal, int horizon, int j, WIESSmState smState,
			double[] forecastVals) {
		double newLevel = alpha * (simulatedVal - smState.GetSeason() - smState.GetSecondSeason()) + (1 - alpha) * (smState.Level() + smState.Trend());
		double newTrend = gamma * (newLevel - smState.Level()) + (1 - gamma) * smState.Trend();
		double newSeason = delta * (simulatedVal - newLevel - smState.GetSecondSeason()) + (1 - delta) * smState.GetSeason();
		double newSecondSeason = omega * (simulatedVal - newLevel - smState.GetSeason()) + (1 - omega) * smState.GetSecondSeason();
		// for last data, just update the models and no need to calculate forecast value
		if (j + 1 != horizon) {
			int nextPhase = smState.Phase() + 1;
			int nextSecondPhase = smState.SecondPhase() + 1;
			forecastVals[j + 1] = newLevel + newTrend
					+ smState.Season(nextPhase)
					+ smState.SecondSeason(nextSecondPhase);
		}
		// update model
		smState.SetLevel(newLevel);
		smState.SetTrend(newTrend);
		smState.SetSeason(newSeason);
		smState.SetSecondSeason(newSecondSeason);
		smState.ShiftPhase();
		smState.ShiftSecondPhase();
	}
	
	/**
	 * Multiplicative-season version of the double-season update: the seasonal factors divide the
	 * observation instead of being subtracted, and the next forecast is (newLevel + newTrend)
	 * times both factors at the next phases. With Season 1.2, SecondSeason 1.0 and simulatedVal
	 * 120, the level input for alpha is 120 / 1.2 = 100. The update order and the phase shifts
	 * match the additive version.
	 */
	private static void updateATendDoubleMSeason(double alpha, double gamma, double delta,
			double omega, double simulatedVal, int horizon, int j, WIESSmState smState, 
			double[] forecastVals) {
		double newLevel = alpha * (simulatedVal / (smState.GetSeason() * smState.GetSecondSeason())) + (1 - alpha) * (smState.Level() + smState.Trend());
		double newTrend = gamma * (newLevel - smState.Level()) + (1 - gamma) * smState.Trend();
		double newSeason = delta * (simulatedVal / (newLevel * smState.GetSecondSeason())) + (1 - delta) * smState.GetSeason();
		double newSecondSeason = omega * (simulatedVal / (newLevel * smState.GetSeason())) + (1 - omega) * smState.GetSecondSeason();
		// for last data, just update the models and no need to calculate forecast value
		if (j + 1 != horizon) {
			int nextPhase = smState.Phase() + 1;
			int nextSecondPhase = smState.SecondPhase() + 1;
			forecastVals[j + 1] = (newLevel + newTrend)
					* smState.Season(nextPhase)
					* smState.SecondSeason(nextSecondPhase);
		}
		// update model
		smState.SetLevel(newLevel);
		smState.SetTrend(newTrend);
		smState.SetSeason(newSeason);
		smState.SetSecondSeason(newSecondSeason);
		smState.ShiftPhase();
		smState.ShiftSecondPhase();
	}
    
    /**
     * Multiplicative trend without seasonality, where the forecast is level times trend. For alpha
     * 0.5, gamma 0.5, Level 100, Trend 1.1 and simulatedVal 120, newLevel is 0.5*120 + 0.5*110 =
     * 115. newTrend is 0.5*(115/100) + 0.5*1.1 = 1.125, and the next forecast is 115 * 1.125 =
     * 129.375. No phase is involved, so the state needs no shift.
     */
    private static void updateMTrend(double alpha, double gamma, double simulatedVal, int horizon, int j, WIESSmState statSmState, double[] forecastVals) {
		double newLevel = alpha * simulatedVal + (1 - alpha) * (statSmState.Level() * statSmState.Trend()); 
		double newTrend = gamma * (newLevel / statSmState.Level()) + (1 - gamma) * statSmState.Trend(); 
		// for last data, just update the models and no need to calculate forecast value
		if (j + 1 != horizon) {
			forecastVals[j + 1] = newLevel * newTrend; 
		}
		// update model
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);
	}

	/**
	 * Multiplicative trend with an additive season: the season is subtracted from the observation
	 * before smoothing the level, and it is added back to level times trend at the next phase to
	 * form the next forecast. The phase is shifted after the setters.
	 */
	private static void updateMTrendASeason(double alpha, double gamma, double delta, double simulatedVal, int horizon, int j, WIESSmState statSmState, double[] forecastVals) {
		double newLevel = alpha * (simulatedVal - statSmState.GetSeason()) + (1 - alpha) * (statSmState.Level() * statSmState.Trend()); 
		double newTrend = gamma * (newLevel / statSmState.Level()) + (1 - gamma) * statSmState.Trend();
		double newSeason = delta * (simulatedVal - newLevel) + (1 - delta) * statSmState.GetSeason();
		// for last data, just update the models and no need to calculate forecast value
		if (j + 1 != horizon) {
			int nextPhase = statSmState.Phase() + 1;
			forecastVals[j + 1] = newLevel * newTrend + statSmState.Season(nextPhase);
		}
		// update model
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);
		statSmState.SetSeason(newSeason);
		statSmState.ShiftPhase();
	}
	
	/**
	 * Multiplicative trend with a multiplicative season: the observation is divided by the current
	 * seasonal factor for the level update and by newLevel for the seasonal update. The next
	 * forecast is level times trend times the factor at the next phase.
	 */
	private static void updateMTendMSeason(double alpha, double gamma, double delta, double simulatedVal, int horizon, int j, WIESSmState statSmState, double[] forecastVals) {
		double newLevel = alpha * (simulatedVal / statSmState.GetSeason()) + (1 - alpha) * (statSmState.Level() * statSmState.Trend());
		double newTrend = gamma * (newLevel / statSmState.Level()) + (1 - gamma) * statSmState.Trend(); 
		double newSeason = delta * (simulatedVal / newLevel) + (1 - delta) * statSmState.GetSeason();
		// for last data, just update the models and no need to calculate forecast value
		if (j + 1 != horizon) {
			int nextPhase = statSmState.Phase() + 1;
			forecastVals[j + 1] = newLevel * newTrend * statSmState.Season(nextPhase);
		}
		// update model
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);
		statSmState.SetSeason(newSeason);
		statSmState.ShiftPhase();
	}


}
