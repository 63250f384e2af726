/*
 * ARIMA model settings on top of the shared Settings. Estimation defaults to kML and the constant
 * term is included unless turned off. The constructor tags the instance with TSModelType.Arima.
 */
package com.qualara.ac.tsc.settings;

import java.util.ArrayList;
import java.util.List;

public class ArimaSettings extends Settings
{
	private EstimationMethodType estimationType = EstimationMethodType.kML;	
	private boolean isIncludedConstant = true;
	
	public ArimaSettings()
	{
		modelType = TSModelType.Arima;
	}

	public boolean isIncludedConstant() {
		return isIncludedConstant;
	}

	public void setIncludedConstant(boolean isIncludedConstant) {
		this.isIncludedConstant = isIncludedConstant;
	}

	public EstimationMethodType getEstimationType() 
	{
		return estimationType;
	}

	public void setEstimationType(EstimationMethodType estimationType) 
	{
		this.estimationType = estimationType;
	}
	
	/**
	 * Returns a new list of the inherited complexFieldList entries that have at least one included
	 * predictor. An entry whose getPredictorIncludeList returns null is skipped; this happens in
	 * "all predictors" mode when allFields was never set.
	 */
	public List<ComplexField> getFieldListHavePredictors()
	{
		List<ComplexField> res = new ArrayList<ComplexField>();
		for (ComplexField one : complexFieldList)
		{
			if (one.getPredictorIncludeList() != null && one.getPredictorIncludeList().size() > 0)
			{
				res.add(one);
			}
		}
		return res;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ArimaSettings [estimationType=" + estimationType
				+ ", isIncludedConstant=" + isIncludedConstant
				+ ", toString()=" + super.toString() + "]";
	}

	
	
}
