/*
 * Unit tests of several time-series modelling pieces, each building its own inputs with no shared
 * state: expert model selection under the ASE criterion with no season, repeated Holt forecasting
 * from one estimated model, first-order differencing written at an output offset, force-predictor
 * flags in a series array, prediction variance of damped seasonal models whose phi sits at 1, and
 * mapping a Croston failure code back to its message.
 */
package com.qualara.ac.tsc.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.tsc.forecast.ESForecastState;
import com.qualara.ac.tsc.i18n.Messages;
import com.qualara.ac.tsc.model.es.ESModel;
import com.qualara.ac.tsc.model.es.WIESSmState;
import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.spec.ESModelSpec;
import com.qualara.ac.tsc.spec.TSModelSpec;

public class ExpertModelingTest {

	@Test
	public void aseWithoutSeasonLengthFitsOnTheWholeSeries() {
		// a line with a small repeating wiggle, no season length (0) and the ASE criterion: no
		// testing part can be split off, so the models are chosen on the whole series
		int n = 30;
		// The series is 3 + 2i plus a wiggle of period 3: i = 0, 1, 2 give 2.5, 5 and 7.5, and the
		// wiggle repeats from there.
		double[] y = new double[n];
		for (int i = 0; i < n; i++) {
			y[i] = 3 + 2 * i + ((i % 3) - 1) * 0.5;
		}
		ExpertSettings settings = new ExpertSettings();
		settings.setModelSelectCriterion(ModelSelectCriterion.ASE);
		TSModel[] models = new TSModel[1];
		CompStatus status = new CompStatus();
		// The span covers all 30 points, and the one-element arrays are output slots: the chosen
		// spec goes into the spec array and the fitted model into the models array.
		ExpertModeling.EMUniOAFitModel(new TSDataSeries(y), new TSSpan(0, n), 0, 1, BFSharedConst.TSFunctionType.kNone,
				false, new TSModelSpec[1], models, new int[1], status, null, null, settings);
		// A missing season length must neither set the error status nor leave the model slot
		// empty.
		assertFalse(status.IsError());
		assertNotNull(models[0]);
	}

	@Test
	public void forecastingTwiceGivesTheSameForecasts() {
		int n = 30;
		double[] y = new double[n];
		for (int i = 0; i < n; i++) {
			// Same pattern with a wiggle of size 1: i = 0, 1, 2 give 9, 12 and 15.
			y[i] = 10 + 2 * i + ((i % 3) - 1);
		}
		ESModelSpec spec = ESModelSpec.MakeESModelSpec(BFSharedConst.ESModelType.kESHolt, 1);
		spec.SetYTransformSpec(new TSTransformSpec(BFSharedConst.TSFunctionType.kNone));
		// The spec is turned into a model object and cast to ESModel, which Estimate and Forecast
		// need.
		ESModel model = (ESModel) MessageIsolation.ModelSpecToModel(spec);
		CompStatus status = new CompStatus();
		// Estimation runs once on all 30 points and both forecasts below reuse the resulting
		// state.
		model.Estimate(new TSDataSeries(y), new TSDataSeriesArray(), new TSSpan(0, n), true, new int[1], status);
		double[][] forecasts = new double[2][];
		// Each pass writes into a fresh TSDataSeries, so the two arrays compared below come from
		// separate calls.
		for (int k = 0; k < 2; k++) {
			TSDataSeries f = new TSDataSeries();
			// The third span argument asks for 2 forecast periods past the 30 points of history.
			model.Forecast(new TSDataSeries(y), new TSDataSeriesArray(), new TSSpan(0, n, 2), f, new TSDataSeries(), status);
			forecasts[k] = f.get();
		}
		assertFalse(status.IsError());
		// Matching forecasts mean a Forecast call leaves nothing behind in the model that changes
		// the next call.
		assertArrayEquals(forecasts[0], forecasts[1], 1e-9);
	}

	@Test
	public void differencingStartsAtTheOutputOffset() {
		double[] out = new double[7];
		// Input {1, 2, 4, 7, 11} is read from index 0 and written to out starting at index 2 for 5
		// values; out[0] and out[1] stay 0.
		new TSTransformSpec(BFSharedConst.TSFunctionType.kNone, 1, 0).Transform(new double[] { 1, 2, 4, 7, 11 }, 0, out, 2, 5);
		// The first differenced value has no earlier point to subtract, so out[2] is NaN.
		assertTrue(Double.isNaN(out[2]));
		// 2-1, 4-2, 7-4 and 11-7 give 1, 2, 3 and 4 in out[3] through out[6].
		assertArrayEquals(new double[] { 1, 2, 3, 4 }, new double[] { out[3], out[4], out[5], out[6] }, 0.0);
	}

	@Test
	public void forcePredictorFlagStaysWithItsSeries() {
		TSSeriesArray array = new TSSeriesArray();
		// The event series goes in first, so it holds index 0 in the flags, and the numeric series
		// that follows holds index 1.
		array.AddEventSeries(4, new int[] { 1 });
		array.AddSeries(new double[] { 1, 2, 3, 4 }, false, true);
		VABool flags = new VABool();
		// Flags are read in the order the series were added, so a flag that moved to the wrong
		// series would swap the two results.
		array.GetForcePreds(flags);
		assertEquals(false, flags.get(0));
		assertEquals(true, flags.get(1));
	}

	@Test
	public void dampedSeasonForecastWithPhiOneHasFiniteVariance() {
		// a damped seasonal model whose fitted phi sits at its bound 1 (alpha, gamma, delta, phi, error variance)
		for (BFSharedConst.ESModelType type : new BFSharedConst.ESModelType[] {
				BFSharedConst.ESModelType.kESDampedASeason, BFSharedConst.ESModelType.kESDampedMSeason }) {
			// The state has span 0 to 12 and season length 4, with parameters alpha, gamma and
			// delta at 0.5, phi at its bound 1 and error variance 1.
			ESForecastState state = new ESForecastState(new TSSpan(0, 12),
					ESModelSpec.MakeESModelSpec(type, 4, 0, BFSharedConst.ESParmConstraint.kZeroOneStable),
					new double[] { 0.5, 0.5, 0.5, 1.0, 1.0 }, new double[5],
					new WIESSmState(10, 1, 0, new double[] { 1, 1, 1, 1 }), null);
			TSDataSeries forecasts = new TSDataSeries();
			TSDataSeries predVar = new TSDataSeries();
			// Forecasting 3 steps fills predVar at indexes 0, 1 and 2 for horizons 1, 2 and 3.
			state.Forecast(null, 3, forecasts, predVar);
			// the weights reduce to the Holt ones, 0.75 and 1 (a season of ones scales nothing)
			assertEquals(type.toString(), 1.5625, predVar.get(1), 1e-9);
			// With error variance 1, horizon 2 gives 1 + 0.75² = 1.5625, and horizon 3 adds 1² to
			// give 2.5625.
			assertEquals(type.toString(), 2.5625, predVar.get(2), 1e-9);
		}
	}

	@Test
	public void crostonNegativeValueCodeFindsItsOwnMessage() {
		// a Croston model given a negative value fails; the failure's code leads back to that message
		try {
			// CheckCompStatus throws ACException for this status, so fail() only runs if nothing
			// is thrown.
			TSBUtils.CheckCompStatus(new CompStatus(CompStatus.RetCode.kRHasNegativeValueForCroston, false, -1));
			fail();
		} catch (ACException e) {
			// The code carried by the exception's localized message must map back through
			// Messages.fromCode to the Croston message constant.
			assertEquals(Messages.HAS_NEGATIVE_VALUE_FOR_CROSTON, Messages.fromCode(e.getLocMsg().getCode()));
		}
	}
}
