/*
 * One target series and the rules for which other fields feed it. Fields can be forced predictors,
 * candidate predictors or excluded, and the target carries ARIMA orders and outlier time points.
 * The predictorIsAll and candidateIsAll flags redirect both lookups and getters to allFields.
 * isUseful merges the target, include and candidate tests into one answer.
 */
package com.qualara.ac.tsc.settings;

import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.ArrayList;
import java.util.List;

public class ComplexField 
{
	protected FieldID target = null;
	protected ArimaVarParameter targetParameter = new ArimaVarParameter();
	protected List<OutlierTimePoints> targetOutlierTimePointList = new ArrayList<OutlierTimePoints>();			
	/**
	 * Stays -1 until setTargetIndex is called.
	 */
	protected int targetIndex = -1;
	protected boolean predictorIsAll = false;
	protected boolean candidateIsAll = false; 
	/**
	 * Read only by isPredictorIsAll; isIncludePredictor and getPredictorIncludeList ignore it.
	 */
	protected boolean hasWildcard = false;  
	/**
	 * Null until setAllFields; the "all" modes of the getters and getPredictorIncludeParameterList
	 * read it.
	 */
	protected List<FieldID> allFields = null;
	protected List<FieldID> predictorCandidateList = new ArrayList<FieldID>();
	protected List<FieldID> predictorIncludeList = new ArrayList<FieldID>();
	/**
	 * Filled lazily by getPredictorIncludeParameterList with one default per included predictor
	 * when still empty.
	 */
	protected List<ArimaVarParameter> predictorIncludeListParameters = new ArrayList<ArimaVarParameter>();
	protected List<FieldID> predictorExcludeList = new ArrayList<FieldID>();
	
	
	public ComplexField() {
	}
	
	/**
	 * Lists are kept by reference, so removing the target alters the caller's list, and an
	 * unmodifiable list would throw there. A null argument keeps the empty default.
	 */
	public ComplexField(
			FieldID target, 
			ArimaVarParameter targetParameter, 
			List<FieldID> predictorIncludeList, 
			List<ArimaVarParameter> predictorIncludeParameterList, 
			List<FieldID> predictorCandidateList, 
			List<ArimaVarParameter> predictorCandidateParameterList,
			List<FieldID> predictorExcludeList)
	{
		this.target = target;
		if (targetParameter != null) 
		{
			this.targetParameter = targetParameter;
		}
		if (predictorIncludeList != null) 
		{
			this.predictorIncludeList = predictorIncludeList;
			// remove(Object) drops only the first occurrence of the target, so a duplicated target
			// would stay in the list.
			this.predictorIncludeList.remove(target);
		}
		if (predictorIncludeParameterList != null) {
			this.predictorIncludeListParameters = predictorIncludeParameterList;
		}
		if (predictorCandidateList != null) 
		{
			this.predictorCandidateList = predictorCandidateList;
			this.predictorCandidateList.remove(target);
		}
		if (predictorExcludeList != null) 
		{
			this.predictorExcludeList = predictorExcludeList;
		}
	}
	
	/**
	 * The target is rebuilt through FieldID's copy constructor, while the three lists are shared
	 * with other. targetParameter, outliers, flags and allFields return to their defaults.
	 */
	public ComplexField(ComplexField other) 
	{
		this.target = new FieldID(other.target);
		this.predictorCandidateList = other.predictorCandidateList;
		this.predictorIncludeList = other.predictorIncludeList;
		this.predictorExcludeList = other.predictorExcludeList;
	}

	public ComplexField(
			FieldID target, 
			List<FieldID> predictorIncludeList, 
			List<FieldID> predictorCandidateList, 
			List<FieldID>predictorExcludeList) 
	{
		this.target = target;
		if (predictorIncludeList != null)
		{
			this.predictorIncludeList = predictorIncludeList;
			this.predictorIncludeList.remove(target);
		}
		if (predictorCandidateList != null) 
		{
			this.predictorCandidateList = predictorCandidateList;
			this.predictorCandidateList.remove(target);
		}
		
		if (predictorExcludeList != null) 
		{
			this.predictorExcludeList = predictorExcludeList;
		}		
	}

	public FieldID getTarget() {
		return target;
	}
	
	/**
	 * With predictorIsAll set, any variable counts, even null or one on the exclude list.
	 * Otherwise it must be included and not excluded, so exclusion wins over inclusion.
	 */
	public boolean isIncludePredictor(FieldID var)
	{
		boolean r = false;
		if (predictorIsAll) {
			r = true;
		} else if (var != null && predictorIncludeList.contains(var)
				&& !predictorExcludeList.contains(var)) {
			r = true;
		}

		return r;
	}
	
	public boolean isCandidatePredictor(FieldID var)
	{
		boolean r = false;
		if (candidateIsAll) 
		{
			r = true;
		}
		else
		{
			// Same rule as for included predictors, with candidateIsAll bypassing both list
			// checks.
			if (var != null && predictorCandidateList.contains(var)
					&& !predictorExcludeList.contains(var)) 
			{
				r = true;
			}	
		}
		
		return r;
	}
	
	public boolean isTarget(FieldID var)
	{
		boolean r = false;
		if (var != null && target != null && target.equals(var)) {
			r = true;
		}
		return r;
	}

	/**
	 * True if the variable is the target, an included predictor or a candidate, tested in that
	 * order until one holds.
	 */
	public boolean isUseful(FieldID var)
	{
		boolean ret = false;
		ret = isTarget(var);
		if (!ret)
		{
			ret = isIncludePredictor(var);
		}
		
		if (!ret)
		{
			ret = isCandidatePredictor(var);
		}
		
		return ret;
	}
	
	/**
	 * @return the predictorCandidateList
	 */
	public List<FieldID> getPredictorCandidateList() 
	{
		// In "all" mode returns allFields itself, which may be null and still contains the target.
		if (candidateIsAll) {
			return allFields;
		} else {
			return predictorCandidateList;
		}
	}
	
	/**
	 * @return the predictorIncludeList
	 */
	public List<FieldID> getPredictorIncludeList() 
	{
		if (predictorIsAll) 
		{
			return allFields;
		} 
		else 
		{
			return predictorIncludeList;
		}
	}
	
	/**
	 * Fills the list only while it is empty, then returns the same list object on later calls. In
	 * "all" mode it adds one default per field other than the target; for allFields [A, B, C] with
	 * target B it adds two. If predictors are added after the first call, the list is not
	 * refilled.
	 */
	public List<ArimaVarParameter> getPredictorIncludeParameterList()
	{
		if (predictorIncludeListParameters.size() == 0)
		{
			if (predictorIsAll)
			{
				for (int i = 0; i < allFields.size(); i++) {
					if (!allFields.get(i).equals(target)) {
						predictorIncludeListParameters.add(new ArimaVarParameter());
					}
				}
			} else
			{
				for (int i = 0; i < predictorIncludeList.size(); i++)
				{
					predictorIncludeListParameters.add(new ArimaVarParameter());
				}
			}
		}
		
		return predictorIncludeListParameters;
	}
	
	/**
	 * @return the targetParameter
	 */
	public ArimaVarParameter getTargetParameter() {
		return targetParameter;
	}

	/**
	 * @param targetParameter the targetParameter to set
	 */
	public void setTargetParameter(ArimaVarParameter targetParameter) {
		this.targetParameter = targetParameter;
	}

	/**
	 * @param predictorIncludeListParameters the predictorIncludeListParameters to set
	 */
	public void setPredictorIncludeParameters(List<ArimaVarParameter> predictorIncludeListParameters) {
		this.predictorIncludeListParameters = predictorIncludeListParameters;
	}

	public int getTargetIndex() {
		return targetIndex;
	}

	public void setTargetIndex(int targetIndex) {
		this.targetIndex = targetIndex;
	}

	/**
	 * @return the predictorIsAll
	 */
	public boolean isPredictorIsAll() {
		// Also reports true when only a wildcard was set, even though predictor lookups then still
		// use the include list.
		return predictorIsAll || hasWildcard;
	}

	/**
	 * @param predictorIsAll the predictorIsAll to set
	 */
	public void setPredictorIsAll(boolean predictorIsAll) {
		this.predictorIsAll = predictorIsAll;
	}

	/**
	 * @return the candidateIsAll
	 */
	public boolean isCandidateIsAll() {
		return candidateIsAll;
	}

	/**
	 * @param candidateIsAll the candidateIsAll to set
	 */
	public void setCandidateIsAll(boolean candidateIsAll) {
		this.candidateIsAll = candidateIsAll;
	}

	/**
	 * @return the allFields
	 */
	public List<FieldID> getAllFields() {
		return allFields;
	}

	/**
	 * @param allFields the allFields to set
	 */
	public void setAllFields(List<FieldID> allFields) {
		this.allFields = allFields;
	}

	/**
	 * @return the targetOutlierTimePointList
	 */
	public List<OutlierTimePoints> getTargetOutlierTimePointList() {
		return targetOutlierTimePointList;
	}

	/**
	 * @param targetOutlierTimePointList the targetOutlierTimePointList to set
	 */
	public void setTargetOutlierTimePointList(
			List<OutlierTimePoints> targetOutlierTimePointList) {
		this.targetOutlierTimePointList = targetOutlierTimePointList;
	}

	/**
	 * Appends, so adding the same time points twice leaves two entries.
	 */
	public void addOutlierTimePoint(List<Long> timePoint, BFSharedConst.OutlierType OutlierType) {
		targetOutlierTimePointList.add(new OutlierTimePoints(timePoint, OutlierType));
	}

	/**
	 * A target counts as double seasonal exactly when its second season orders are non-null.
	 */
	public boolean isDoubleSeasonal() {
		return targetParameter.getSecondSeasonOrders() != null;
	}

	public boolean hasWildcard() {
		return hasWildcard;
	}

	public void setHasWildcard(boolean hasWildcard) {
		this.hasWildcard = hasWildcard;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ComplexField [target=" + target + ", targetParameter="
				+ targetParameter + ", targetOutlierTimePointList="
				+ targetOutlierTimePointList + ", targetIndex=" + targetIndex
				+ ", predictorIsAll=" + predictorIsAll + ", candidateIsAll="
				+ candidateIsAll + ", allFields=" + allFields
				+ ", predictorCandidateList=" + predictorCandidateList
				+ ", predictorIncludeList=" + predictorIncludeList
				+ ", predictorIncludeListParameters="
				+ predictorIncludeListParameters + ", predictorExcludeList="
				+ predictorExcludeList + "]";
	}
	
	
	
}
