/*
 * Holds a fixed function type and its non-seasonal, seasonal and second seasonal difference
 * counts. It offers no setters, so the values are set only in the constructors.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.tsc.model.BFSharedConst.TSFunctionType;

@FromCppClass(value="TSTransformation")
public class TSTransformation {
	private TSFunctionType fFunctionType;		/*!< Type of function */
	private int fNonSeasonalDiff;				/*!< Number of (first) differences. */
	private int fSeasonalDiff; 					/*!< Number of seasonal (e.g., January to January) differences.*/
	private int fSecondSeasonalDiff; 			/*!< Number of second seasonal (Date) differences. */

	/**
	 * Defaults to no function and zero differences of every kind.
	 */
	public TSTransformation() {
		this(TSFunctionType.kNone);
	}

	public TSTransformation(TSFunctionType functionType) {
		this(functionType, 0, 0);
	}

	public TSTransformation(TSFunctionType functionType,
			int nonSeasonalDiff, int seasonalDiff) {
		this(functionType, nonSeasonalDiff, seasonalDiff, 0);
	}

	public TSTransformation(TSFunctionType functionType,
			int nonSeasonalDiff, int seasonalDiff, int secondSeasonalDiff) {
		fFunctionType = functionType;
		fNonSeasonalDiff = nonSeasonalDiff;
		fSeasonalDiff = seasonalDiff;
		fSecondSeasonalDiff = secondSeasonalDiff;
	}

	public TSFunctionType GetFunctionType()	{
		return fFunctionType;
	}

	public int GetNonSeasonalDiff(){
		return fNonSeasonalDiff;
	}

	public int GetSeasonalDiff(){
		return fSeasonalDiff;
	}
	
	public int GetSecondSeasonalDiff() {
		return fSecondSeasonalDiff;
	}
}
