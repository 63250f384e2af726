/*
 * Reports the properties of a GARCH model through the TSFModelProp interface, answering each query
 * with a fixed value: the model type is kGarch, counts and parameter values are zero, flags are
 * false, and the dependent transformation is null.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSTransformation;

public class GARCHModelProp implements TSFModelProp {

	  public GARCHModelProp(TSFModel pModelImp) {
		  
	  }

	@Override
	public boolean IsEmpty() {
		return false;
	}

	@Override
	public boolean IsBound() {
		return false;
	}

	@Override
	public BFSharedConst.TSFModelType GetModelType() {
		return BFSharedConst.TSFModelType.kGarch;
	}

	@Override
	public int GetParameterCount() {
		return 0;
	}

	/**
	 * Both overloads report a season length of zero, whatever asSet is.
	 */
	@Override
	public int GetSeasonLength(boolean asSet) {
		return 0;
	}

	@Override
	public int GetSeasonLength() {
		return 0;
	}

	@Override
	public TSTransformation GetDependentTransformation() {
		return null;
	}

	@Override
	public double GetParameterValue(int parmIndex) {
		return 0;
	}

	@Override
	public double GetParameterStdErr(int parmIndex) {
		return 0;
	}

	@Override
	public void SetDependentTransformation(TSTransformation depTrans) {
		
	}

	/**
	 * Returns false for any index and value.
	 */
	@Override
	public boolean SetParameterValue(int parmIndex, double parmValue) {
		return false;
	}

}
