/*
 * Tracks a fraction of completed work in the range 0 to 1. updateProgress adds steps and divides
 * by the total given at construction, while setProgress overwrites the fraction directly without
 * touching the step count, so the next updateProgress recomputes the fraction from steps alone.
 */
package com.qualara.ac.tree.chaid.base;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;

public class ProgressReport {
	private float maxSteps = 1.0f;
	private float currentStep = 0.0f;
	private float progress = 0.0f;
	
	public ProgressReport(float steps) {
		// Zero or negative totals are rejected because they would divide by zero or give negative
		// progress.
		if (steps <= 0) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		maxSteps = steps;
	}
	
	public void setProgress(float p) {
		if (p < 0.0f) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		// Values above 1 are capped; the accumulated steps are left as they were.
		progress = Math.min((float)1.0, p);	
	}
	
	/**
	 * 
	 * @param step
	 * @return  process percentage of cmpleted jobs base on current total steps
	 */
	public float updateProgress(float step) {
		if (step < 0.0f) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		// With 4 total steps, three calls give 0.75 and a fifth gives 1.25, capped to 1.0.
		currentStep += step;
		progress = Math.min((float)1.0, currentStep / maxSteps);
		return progress;
	}
	
	public float updateProgress() {
		return updateProgress((float)1.0);
	}
	
	public float report() {
		return progress;
	}
}
