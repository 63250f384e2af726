/*
 * A metadata variable that also records which result feature it reports. The constructor passes
 * the name as both arguments to the superclass, falls back to Continuous when no measure level is
 * given, and sets the role to Input.
 */
package com.qualara.ac.acpmml.common;

import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;

public class ResultField extends Variable {
	private static final long serialVersionUID = 5479545044668870469L;

	protected ResultFeature resultFeature = ResultFeature.consequent;

	public ResultField(String name, MeasureLevel mLevel,
			VariableStorage storage, ResultFeature feature) {
		super(name, name, (mLevel != null) ? mLevel : MeasureLevel.Continuous);

		setStorage(storage);
		setResultFeature(feature);
		setRole(VariableRole.Input);
	}

	/**
	 * The display name is kept in the inherited label field, so setting it changes the label as
	 * well.
	 */
	String getDisplayName() {
		return this.label;
	}

	void setDisplayName(String displayName) {
		this.label = displayName;
	}

	public ResultFeature getResultFeature() {
		return resultFeature;
	}

	public void setResultFeature(ResultFeature resultFeature) {
		this.resultFeature = resultFeature;
	}
}
