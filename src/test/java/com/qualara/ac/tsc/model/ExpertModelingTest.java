package com.qualara.ac.tsc.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.qualara.ac.tsc.settings.ExpertSettings;
import com.qualara.ac.tsc.settings.ModelSelectCriterion;
import com.qualara.ac.tsc.spec.TSModelSpec;

public class ExpertModelingTest {

	@Test
	public void aseWithoutSeasonLengthFitsOnTheWholeSeries() {
		// a line with a small repeating wiggle, no season length (0) and the ASE criterion: no
		// testing part can be split off, so the models are chosen on the whole series
		int n = 30;
		double[] y = new double[n];
		for (int i = 0; i < n; i++) {
			y[i] = 3 + 2 * i + ((i % 3) - 1) * 0.5;
		}
		ExpertSettings settings = new ExpertSettings();
		settings.setModelSelectCriterion(ModelSelectCriterion.ASE);
		TSModel[] models = new TSModel[1];
		CompStatus status = new CompStatus();
		ExpertModeling.EMUniOAFitModel(new TSDataSeries(y), new TSSpan(0, n), 0, 1, BFSharedConst.TSFunctionType.kNone,
				false, new TSModelSpec[1], models, new int[1], status, null, null, settings);
		assertFalse(status.IsError());
		assertNotNull(models[0]);
	}
}
