/*
 * Holds the sampling and stepwise variable-selection options as a mutable bean. Each field has a
 * default and a plain getter and setter, and no method checks a value or reads any other field.
 */
package com.qualara.ac.generalizedlinear.settings;

public class VarSelectionSettings {

	/**
	 * The defaults are 20000 for this threshold, 10000 for the simple sample and 20000 for the
	 * stratified sample. Nothing here enforces any relation between the three.
	 */
	private int sampleThres             = 20000;
	private int simpleSampleSize        = 10000;
	private int stratifiedSampleSize    = 20000;

	/**
	 * Defaults to false. The criteria and limits below keep their own defaults whatever this flag
	 * holds, because no setter touches another field.
	 */
	private boolean useVariableSelection 				= false;
	private VarSelectionCrit varSelectCritIn			= VarSelectionCrit.SCORE;
	private VarSelectionCrit varSelectCritOut 			= VarSelectionCrit.WALD;
	private double effectEntryTol 		= 0.0001; 
	private double FStatCritIn 		= 0.05;
	private double FStatCritOut 	= 0.1;
	/**
	 * Neither limit has an initializer, so both start at the int default of 0 until set.
	 */
	private int varSelectMaxEffect;
	private int varSelectMaxStep;
	private VarSelectionRule varSelectRule = VarSelectionRule.NONE;

	public int getSampleThres() {
		return sampleThres;
	}
	public void setSampleThres(int sampleThres) {
		this.sampleThres = sampleThres;
	}
	public int getSimpleSampleSize() {
		return simpleSampleSize;
	}
	public void setSimpleSampleSize(int simpleSampleSize) {
		this.simpleSampleSize = simpleSampleSize;
	}
	public int getStratifiedSampleSize() {
		return stratifiedSampleSize;
	}
	public void setStratifiedSampleSize(int stratifiedSampleSize) {
		this.stratifiedSampleSize = stratifiedSampleSize;
	}
	public boolean isUseVariableSelection() {
		return useVariableSelection;
	}
	public void setUseVariableSelection(boolean useVariableSelection) {
		this.useVariableSelection = useVariableSelection;
	}
	public VarSelectionCrit getVarSelectCritIn() {
		return varSelectCritIn;
	}
	public void setVarSelectCritIn(VarSelectionCrit varSelectCritIn) {
		this.varSelectCritIn = varSelectCritIn;
	}
	public VarSelectionCrit getVarSelectCritOut() {
		return varSelectCritOut;
	}
	public void setVarSelectCritOut(VarSelectionCrit varSelectCritOut) {
		this.varSelectCritOut = varSelectCritOut;
	}
	public double getEffectEntryTol() {
		return effectEntryTol;
	}
	public void setEffectEntryTol(double effectEntryTol) {
		this.effectEntryTol = effectEntryTol;
	}
	public double getFStatCritIn() {
		return FStatCritIn;
	}
	/**
	 * The parameter differs from the field only in letter case; Java is case sensitive, so the
	 * assignment writes the field.
	 */
	public void setFStatCritIn(double fStatCritIn) {
		FStatCritIn = fStatCritIn;
	}
	public double getFStatCritOut() {
		return FStatCritOut;
	}
	public void setFStatCritOut(double fStatCritOut) {
		FStatCritOut = fStatCritOut;
	}
	public int getVarSelectMaxEffect() {
		return varSelectMaxEffect;
	}
	public void setVarSelectMaxEffect(int varSelectMaxEffect) {
		this.varSelectMaxEffect = varSelectMaxEffect;
	}
	public int getVarSelectMaxStep() {
		return varSelectMaxStep;
	}
	public void setVarSelectMaxStep(int varSelectMaxStep) {
		this.varSelectMaxStep = varSelectMaxStep;
	}
	public VarSelectionRule getVarSelectRule() {
		return varSelectRule;
	}
	public void setVarSelectRule(VarSelectionRule varSelectRule) {
		this.varSelectRule = varSelectRule;
	}
	
}
