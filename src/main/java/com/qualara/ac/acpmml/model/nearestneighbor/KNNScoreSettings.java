/*
 * Scoring options for the nearest neighbor model. Setters take strings and parse them into typed
 * fields. KNNKdTree reads the distance metric from here when it is given no comparison measure.
 */
package com.qualara.ac.acpmml.model.nearestneighbor;

import java.util.ArrayList;
import java.util.List;

public class KNNScoreSettings {
	protected RescaleMethod rescaleMethod = RescaleMethod.Normalized;
	protected double err =0.001;
	/**
	 * Euclidean is the default, and it is the metric KNNKdTree falls back on when it gets no
	 * measure.
	 */
	protected KNNComparisonMeasureType distanceMetric = KNNComparisonMeasureType.euclidean;
	protected KNNContScoringMethod computePredValFunc = KNNContScoringMethod.mean;
	protected int singleK =3;
	protected List<Double> specifiedFeatureWeight = new ArrayList<Double>();
	protected int minK =3;
	protected int maxK =5;
	protected double vFoldVal = 10.0;
	protected double speciErrRange = 0.01;
	private String caseIDVarName = null;
	private String vFoldVarName = null;
	private String focalVarName = null;
	private String caseLabelVarName = null;
	private boolean isUseCaseLabel = false;
	private boolean isFeatureSelection = false;
	private boolean isFeatureWeight = false;
	private boolean isAutoK = false;

	/**
	 * Only the exact string "true" selects Normalized; any other value selects None, and a null
	 * argument throws because equals is called on it.
	 */
	public void setRescaleMethod(String strMethod) {
		if(strMethod.equals("true")){
			rescaleMethod = RescaleMethod.Normalized;
		}else{
			rescaleMethod = RescaleMethod.None;
		}
	}

	public RescaleMethod getRescaleMethod() {
		return this.rescaleMethod;
	}

	public void setErrValue(double err) {
		 this.err = err;
	}

	public double getErrValue() {
		return this.err;
	}
	
	/**
	 * Parsing goes through KNNComparisonMeasureType.fromString, so the accepted spellings are the
	 * ones that method recognizes.
	 */
	public void setDistMetric(String strDistanceMetric) {
		distanceMetric = KNNComparisonMeasureType.fromString(strDistanceMetric);
	}

	public KNNComparisonMeasureType getDistMetric() {
		return this.distanceMetric;
	}

	public void setComputePredValFunc(String strComputePredValFunc) {
		computePredValFunc = KNNContScoringMethod.fromString(strComputePredValFunc);
	}

	public KNNContScoringMethod getComputePredValFunc() {
		return this.computePredValFunc;
	}

	/**
	 * Integer.parseInt throws NumberFormatException on non-numeric text and leaves the current
	 * value unchanged; the same holds for the min and max K setters.
	 */
	public void setSingleK(String singleK) {
		this.singleK =Integer.parseInt(singleK);
	}

	public int getSingleK() {
		return this.singleK;
	}
	
	public void setMinK(String minK) {
		this.minK =Integer.parseInt(minK);
	}

	public int getMinK() {
		return this.minK;
	}
	
	public void setMaxK(String maxK) {
		this.maxK =Integer.parseInt(maxK);
	}

	public int getMaxK() {
		return this.maxK;
	}
	
	/**
	 * Double.parseDouble accepts decimal text; on unparsable input it throws and the field keeps
	 * its previous value.
	 */
	public void setVFoldVal(String vFoldVal) {
		this.vFoldVal =Double.parseDouble(vFoldVal);
	}

	public double getVFoldVal() {
		return this.vFoldVal;
	}
	
	public void setSpeciErrRange(String speciErrRange) {
		this.speciErrRange =Double.parseDouble(speciErrRange);
	}

	public double getSpeciErrRange() {
		return this.speciErrRange;
	}

	/**
	 * Stores the caller's list object itself, so later changes to that list show through the
	 * getter.
	 */
	public void setSpecifiedFeatureWeight(List<Double> weightList) {
		specifiedFeatureWeight = weightList;
	}

	public List<Double> getSpecifiedFeatureWeight() {
		return this.specifiedFeatureWeight;
	}
	
	public void setCaseIDVar(String caseIDVarName) {
		this.caseIDVarName = caseIDVarName;
	}

	public String getCaseIDVar() {
		return this.caseIDVarName;
	}
	
	public void setCaseLabelVar(String caseLabelVarName) {
		this.caseLabelVarName = caseLabelVarName;
	}

	public String getCaseLabelVar() {
		return this.caseLabelVarName;
	}
	
	public void setVFoldVar(String vFoldVarName) {
		this.vFoldVarName = vFoldVarName;
	}

	public String getVFoldVar() {
		return this.vFoldVarName;
	}

	public void setFocalVar(String focalVarName) {
		this.focalVarName = focalVarName;
	}

	public String getFocalVar() {
		return this.focalVarName;
	}
	

	/**
	 * As with the other flag setters, only the exact string "true" turns the flag on, and a null
	 * argument throws.
	 */
	public void setIsFeaSelection(String isFeatureSelection) {
		if(isFeatureSelection.equals("true")){
			this.isFeatureSelection =true;
		}else{
			this.isFeatureSelection =false;
		}
	}

	public boolean isFeaSelection() {
		return this.isFeatureSelection;
	}
	

	public void setIsFeaWeight(String isFeatureWeight) {
		if(isFeatureWeight.equals("true")){
			this.isFeatureWeight =true;
		}else{
			this.isFeatureWeight =false;
		}
	}

	public boolean isFeaWeight() {
		return this.isFeatureWeight;
	}
	
	
	public void setIsAutoK(String isAutoK) {
		if(isAutoK.equals("true")){
			this.isAutoK =true;
		}else{
			this.isAutoK =false;
		}
	}

	public boolean isIsAutoK() {
		return this.isAutoK;
	}
	
	public void setIsUseCaseLabels(String isUseCaseLabel) {
		if(isUseCaseLabel.equals("true")){
			this.isUseCaseLabel =true;
		}else{
			this.isUseCaseLabel =false;
		}
		
	}

	public boolean isUseCaseLabels() {
		return this.isUseCaseLabel;
	}
}
