/*
 * Holder for a Gaussian process model's training instances: the inline table with training rows
 * and targets, plus a transformed flag, field and record counts and a field map that are only
 * stored and returned here. GaussianProcess reads the inline table from it during setup and on the
 * first score.
 */
package com.qualara.ac.acpmml.model.gaussianprocess;

import java.util.Map;

public class GPTrainingInstances {
	private boolean isTransFormed = false;
	private int fieldCount = 0;
	private int recordCount = 0;
	private Map<String, String> instFields = null;
	/**
	 * Must be set before finishSetup, which passes its rows and targets to initScore.
	 */
	private GPInlineTable trainData = null;

	public GPTrainingInstances() {
		super();
	}

	public void setTransFormed(boolean isTransFormed) {
		this.isTransFormed = isTransFormed;
	};

	public boolean getTransFormed() {
		return this.isTransFormed;
	};

	public void setFieldCount(int fieldCount) {
		this.fieldCount = fieldCount;
	};

	public int getFieldCount() {
		return this.fieldCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	};

	public int getRecordCount() {
		return this.recordCount;
	}

	public void setInstanceFields(Map<String, String> instFields) {
		this.instFields = instFields;
	};

	public Map<String, String> getInstanceFields() {
		return this.instFields;
	}

	public void setInlineTable(GPInlineTable trainData) {
		this.trainData = trainData;
	};

	public GPInlineTable getInlineTable() {
		return this.trainData;
	}
}
