/*
 * Estimates forecast-error variance for exponential-smoothing models by Monte Carlo simulation.
 * For each of M paths, computeVar draws normal errors and turns each step's forecast into a
 * simulated observation. It records that observation in the step's FeaturesMeanVariance
 * accumulator, then passes it to the update method for the model type, which advances a cloned
 * smoothing state and writes the next step's forecast into forecastVals. After all paths, each
 * step's sample variance goes into predVar. forecastVals is shared across paths, and each path
 * overwrites entry j + 1 before reading it.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.BFSharedConst.ESModelType;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.math.MissingValue;
import com.qualara.math.random.RandomValues;

import java.util.Arrays;

import org.apache.log4j.Logger;

public class ESVarianceState {
	private static final Logger log = Logger.getLogger(ESVarianceState.class);

	/**
	 * parmVector is read by position: alpha, gamma and delta at 0 to 2, omega at 3 only for the
	 * two double-season types, and the error parameter in the last slot. horizon must be at least
	 * 1, because forecastVals[0] is always written.
	 */
	public static void computeVar(double[] parmVector, int horizon, double oneStepForecastVal, BFSharedConst.ESModelType modelType,
															  WIESSmState smState, TSDataSeries predVar) {
		// This must stay at or above the accumulator threshold of 1000 non-missing values, or
		// every variance read at the end comes back NaN.
		int M = 5000;
		double alpha = parmVector[0];
		double gamma = parmVector[1];
		double delta = parmVector[2];
		double omega = modelType == BFSharedConst.ESModelType.kESATrendDoubleMSeason || modelType == BFSharedConst.ESModelType.kESATrendDoubleASeason ? parmVector[3] : Double.NaN;
		double errorV = parmVector[parmVector.length - 1];

		RandomValues randomValues = new RandomValues();
		// The distribution has mean 0 and is parameterised by the last entry of parmVector; one
		// generator serves all paths and steps.
		randomValues.setParamNormal(0, errorV);
		double[] epsilons = new double[horizon];
		FeaturesMeanVariance[] meanVariances = new FeaturesMeanVariance[horizon];
		for (int i = 0; i < meanVariances.length; i++) {
			meanVariances[i] = new FeaturesMeanVariance();
		}
		double[] mean = new double[horizon];
		Arrays.fill(mean, 0);
		double[] forecastVals = new double[horizon];
		forecastVals[0] = oneStepForecastVal;
		for (int i = 0; i < M; i++) {
			double simulatedVal;
			WIESSmState statSmState = smState.clone();
			for (int m = 0; m < horizon; m++) {
				epsilons[m] = randomValues.getRandom();
			}
			for (int j = 0; j < horizon; j++) {
				// Only kESATrendDoubleASeason adds the error; every other type scales the forecast
				// by (1 + error). A forecast of 100 with error 0.5 therefore becomes 100.5 in the
				// first case and 150 otherwise.
				simulatedVal = modelType == ESModelType.kESATrendDoubleASeason ? forecastVals[j] + epsilons[j] : forecastVals[j] * (1 + epsilons[j]);
				// The value is recorded before the state update, so step j's variance is taken
				// across all paths at that step.
				meanVariances[j].update(simulatedVal);
				if (modelType == BFSharedConst.ESModelType.kESMTrend) {
					updateMTrend(alpha, gamma, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESMTrendASeason) {
					updateMTrendASeason(alpha, gamma, delta, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESMTrendMSeason) {
					updateMTendMSeason(alpha, gamma, delta, simulatedVal, horizon, j, statSmState, forecastVals);
				} else if (modelType == ESModelType.kESATrendDoubleMSeason) {
					updateATendDoubleMSeason(alpha,
							gamma,
							delta,
							omega,
							simulatedVal,
							horizon,
							j,
							statSmState,
							forecastVals);
				} else if (modelType == ESModelType.kESATrendDoubleASeason) {
					updateATrendDoubleASeason(alpha,
							gamma,
							delta,
							omega,
							simulatedVal,
							horizon,
							j,
							statSmState,
							forecastVals);
				}
			}
		}
		// Once one step's variance is missing or infinite, that step and every later step are
		// written as NaN.
		boolean isHaveMissing = false;
		for (int i = 0; i < meanVariances.length; i++) {
			if (isHaveMissing) {
				predVar.set(i, Double.NaN);
			} else {
				double variance = meanVariances[i].getfVariance();
				// update skips missing simulated values, so a step with fewer than 1000 usable
				// values already yields NaN here.
				if (MissingValue.isMissing(variance) || variance == Double.POSITIVE_INFINITY || variance == Double.NEGATIVE_INFINITY) {
					predVar.set(i, Double.NaN);
					isHaveMissing = true;
				} else {
					predVar.set(i, variance);
				}
			}
		}
	}

	/**
	 * Multiplicative-trend update: the prior one-step forecast is Level * Trend, and the trend is
	 * the smoothed ratio of new to old level. With alpha = gamma = 0.5, level 10, trend 1.1 and a
	 * simulated 12, the new level is 0.5*12 + 0.5*11 = 11.5. The new trend is 0.5*1.15 + 0.5*1.1 =
	 * 1.125, and the next forecast is 11.5 * 1.125 = 12.9375.
	 */
	private static void updateMTrend(double alpha, double gamma, double simulatedVal, int horizon, int j, WIESSmState statSmState, double[] forecastVals) {
		double newLevel;
		double newTrend;
		newLevel = alpha * simulatedVal + (1 - alpha) * (statSmState.Level() * statSmState.Trend());
		newTrend = gamma * (newLevel / statSmState.Level()) + (1 - gamma) * statSmState.Trend();
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);

		// This is skipped on the last step so that j + 1 stays inside forecastVals.
		if (j + 1 != horizon) {
			forecastVals[j + 1] = newLevel * newTrend;
		}
	}

	/**
	 * Multiplicative trend with an additive season: the season is subtracted before smoothing the
	 * level and added back into the next forecast.
	 */
	private static void updateMTrendASeason(double alpha, double gamma, double delta, double simulatedVal, int horizon, int j,
																					WIESSmState statSmState, double[] forecastVals) {
		double newLevel = alpha * (simulatedVal - statSmState.GetSeason()) +
				(1 - alpha)
						* (statSmState.Level() * statSmState.Trend());
		double newTrend =
				gamma * (newLevel / statSmState.Level())
						+ (1 - gamma) * statSmState.Trend();
		double newSeason =
				delta * (simulatedVal - newLevel)
						+ (1 - delta) * statSmState.GetSeason();
		// The forecast is computed before the state is written and shifted, so it reads the season
		// at Phase() + 1 as held before this step.
		if (j + 1 != horizon) {
			int nextPhase = statSmState.Phase() + 1;
			forecastVals[j + 1] = newLevel * newTrend + statSmState.Season(nextPhase);
		}
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);
		statSmState.SetSeason(newSeason);
		statSmState.ShiftPhase();
	}

	/**
	 * 更新乘法模型
	 *
	 * @param alpha
	 * @param gamma
	 * @param delta
	 * @param simulatedVal
	 * @param horizon
	 * @param j
	 * @param statSmState
	 * @param forecastVals
	 */
	private static void updateMTendMSeason(double alpha, double gamma, double delta, double simulatedVal, int horizon, int j,
																				 WIESSmState statSmState, double[] forecastVals) {
		// Multiplicative season: the level is smoothed on the observation divided by the current
		// season, and the season on the observation divided by the new level.
		double newLevel = alpha * (simulatedVal / statSmState.GetSeason()) +
				(1 - alpha)
						* (statSmState.Level() * statSmState.Trend());
		double newTrend =
				gamma * ((newLevel) / (statSmState.Level()))
						+ (1 - gamma) * (statSmState.Trend());
		double newSeason =
				delta * (simulatedVal / newLevel)
						+ (1 - delta) * (statSmState.GetSeason());
		if (j + 1 != horizon) {
			int nextPhase = statSmState.Phase() + 1;
			forecastVals[j + 1] = newLevel * newTrend * statSmState.Season(nextPhase);
		}
		statSmState.SetLevel(newLevel);
		statSmState.SetTrend(newTrend);
		statSmState.SetSeason(newSeason);
		statSmState.ShiftPhase();
	}


	/**
	 * Additive trend with two additive seasons: each smoothed component removes the other
	 * components from the observation, using the old value of the other season. The next forecast
	 * sums level, trend and both next-phase seasons.
	 */
	private static void updateATrendDoubleASeason(double alpha,
																								double gamma,
																								double delta,
																								double omega,
																								double simulatedVal,
																								int horizon,
																								int j,
																								WIESSmState smState,
																								double[] forecastVals) {
		double newLevel = alpha
				* (simulatedVal - smState.GetSeason() - smState.GetSecondSeason())
				+ (1 - alpha)
				* (smState.Level() + smState.Trend());
		double newTrend =
				gamma * (newLevel - smState.Level())
						+ (1 - gamma) * smState.Trend();
		double newSeason =
				delta
						* (simulatedVal - newLevel - smState.GetSecondSeason())
						+ (1 - delta) * smState.GetSeason();
		double newSecondSeason =
				omega * (simulatedVal - newLevel - smState.GetSeason())
						+ (1 - omega) * smState.GetSecondSeason();
		if (j + 1 != horizon) {
			int nextPhase = smState.Phase() + 1;
			int nextSecondPhase = smState.SecondPhase() + 1;
			forecastVals[j + 1] =
					newLevel + newTrend + smState.Season(nextPhase)
							+ smState.SecondSeason(nextSecondPhase);
		}

		smState.SetLevel(newLevel);
		smState.SetTrend(newTrend);
		smState.SetSeason(newSeason);
		smState.SetSecondSeason(newSecondSeason);

		smState.ShiftPhase();
		smState.ShiftSecondPhase();
	}

	/**
	 * Two multiplicative seasons on an additive trend: the level divides the observation by both
	 * old seasons. Each season divides it by the new level times the other season's old value.
	 */
	private static void updateATendDoubleMSeason(double alpha,
																							 double gamma,
																							 double delta,
																							 double omega,
																							 double simulatedVal,
																							 int horizon,
																							 int j,
																							 WIESSmState smState,
																							 double[] forecastVals) {
		double newLevel = alpha
				* (simulatedVal
				/ (smState.GetSeason() * smState.GetSecondSeason()))
				+ (1 - alpha)
				* (smState.Level() + smState.Trend());
		double newTrend =
				gamma * (newLevel - smState.Level())
						+ (1 - gamma) * smState.Trend();
		double newSeason =
				delta
						* (simulatedVal
						/ (newLevel * smState.GetSecondSeason()))
						+ (1 - delta) * smState.GetSeason();
		double newSecondSeason =
				omega * (simulatedVal
						/ (newLevel * smState.GetSeason()))
						+ (1 - omega) * smState.GetSecondSeason();
		if (j + 1 != horizon) {
			int nextPhase = smState.Phase() + 1;
			int nextSecondPhase = smState.SecondPhase() + 1;
			forecastVals[j + 1] =
					(newLevel + newTrend)
							* smState.Season(nextPhase)
							* smState.SecondSeason(nextSecondPhase);
		}
		smState.SetLevel(newLevel);
		smState.SetTrend(newTrend);
		smState.SetSeason(newSeason);
		smState.SetSecondSeason(newSecondSeason);
		smState.ShiftPhase();
		smState.ShiftSecondPhase();
	}
}
