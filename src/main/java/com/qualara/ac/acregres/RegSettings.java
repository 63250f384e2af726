package com.qualara.ac.acregres;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings that a regression model shares whatever its kind: the dependent field, the factors
 * (with their numbers of categories) and covariates, the model effects built from them, the weight
 * fields, the intercept and the inference settings (test, confidence level, degrees of freedom,
 * p-value adjustment, singularity tolerance). Field indices use -1 to mean no field assigned.
 */
public class RegSettings implements ACSerializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Defaults: general linear model, normal distribution, F test, LSD adjustment, intercept on,
	 * 95% confidence and tolerance 1e-12.
	 */
	private RegModelType modelType = RegModelType.GENERAL_LINEAR;
	private DistributionType distributionType = DistributionType.NORMAL;
	private TestType testType = TestType.F_TEST;
	private PAdjustType pAdjustment = PAdjustType.LSD;
	private int dependent = -1;
	private int frequencyWeightVar = -1;
	private int regrWeightVar = -1;
	/**
	 * factors and factorSizes are parallel: entry i of factorSizes is the number of categories of
	 * factor i. Only addFactor adds to both.
	 */
	private ArrayList<Integer> factors = new ArrayList<Integer>();
	private ArrayList<Integer> factorSizes = new ArrayList<Integer>();
	private ArrayList<Integer> covariates = new ArrayList<Integer>();
	private ArrayList<ModelEffect> modelEffects = new ArrayList<ModelEffect>();
	private boolean intercept = true;
	private boolean transformEffects = true;
	private double confidenceLevel = 0.95;
	private double tolerance = 1.0e-12;
	/**
	 * Stays 0 until setDF is called.
	 */
	private double df = 0.0;
	/**
	 * Stays 0 until setFactorsCombination is called.
	 */
	private long factorsCombination = 0;

	public RegSettings() {
	}

	public RegModelType getModelType() {
		return modelType;
	}

	public void setModelType(RegModelType modelType) {
		this.modelType = modelType;
	}

	public DistributionType getDistributionType() {
		return distributionType;
	}

	public void setDistributionType(DistributionType distributionType) {
		this.distributionType = distributionType;
	}

	public TestType getTestType() {
		return testType;
	}

	public void setTestType(TestType testType) {
		this.testType = testType;
	}

	public PAdjustType getPAdjustment() {
		return pAdjustment;
	}

	public void setPAdjustment(PAdjustType pAdjustment) {
		this.pAdjustment = pAdjustment;
	}

	/**
	 * @return the index of the dependent field in the record
	 */
	public int getDependent() {
		return dependent;
	}

	public void setDependent(int dependent) {
		this.dependent = dependent;
	}

	public int getFrequencyWeightVar() {
		return frequencyWeightVar;
	}

	public void setFrequencyWeightVar(int frequencyWeightVar) {
		this.frequencyWeightVar = frequencyWeightVar;
	}

	public int getRegrWeightVar() {
		return regrWeightVar;
	}

	public void setRegrWeightVar(int regrWeightVar) {
		this.regrWeightVar = regrWeightVar;
	}

	/**
	 * Adds a factor: its field index and its number of categories.
	 */
	public void addFactor(int index, int nCategories) {
		factors.add(index);
		factorSizes.add(nCategories);
	}

	public void addCovariate(int index) {
		covariates.add(index);
	}

	/**
	 * @return the field indices of the factors
	 */
	public ArrayList<Integer> getFactors() {
		// The live list is returned. A caller's changes alter these settings and can break the
		// pairing with factorSizes.
		return factors;
	}

	/**
	 * @return the numbers of categories of the factors, in the order of getFactors
	 */
	public ArrayList<Integer> getFactorSizes() {
		return factorSizes;
	}

	/**
	 * @return the field indices of the covariates
	 */
	public ArrayList<Integer> getCovariates() {
		return covariates;
	}

	public void addModelEffect(ModelEffect effect) {
		modelEffects.add(effect);
	}

	public ArrayList<ModelEffect> getModelEffects() {
		return modelEffects;
	}

	public void setModelEffects(List<ModelEffect> modelEffects) {
		// The given list is copied, so later changes to it do not reach these settings. Null
		// leaves the effects null.
		this.modelEffects = modelEffects == null ? null : new ArrayList<ModelEffect>(modelEffects);
	}

	public boolean isIntercept() {
		return intercept;
	}

	public void setInterceptUse(boolean intercept) {
		this.intercept = intercept;
	}

	public boolean isTransformEffects() {
		return transformEffects;
	}

	public void setTransformEffects(boolean transformEffects) {
		this.transformEffects = transformEffects;
	}

	public double getConfidenceLevel() {
		return confidenceLevel;
	}

	public void setConfidenceLevel(double confidenceLevel) {
		this.confidenceLevel = confidenceLevel;
	}

	/**
	 * @return the singularity tolerance of sweeps and inversions
	 */
	public double getTolerance() {
		return tolerance;
	}

	public void setTolerance(double tolerance) {
		this.tolerance = tolerance;
	}

	/**
	 * @return the residual degrees of freedom of the tests
	 */
	public double getDF() {
		return df;
	}

	public void setDF(double df) {
		this.df = df;
	}

	/**
	 * @return the most factor combinations for which estimated marginal means are computed
	 */
	public long getFactorsCombination() {
		return factorsCombination;
	}

	public void setFactorsCombination(long factorsCombination) {
		this.factorsCombination = factorsCombination;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Enums are written as ordinals. Reordering the constants of any of these enums changes
		// how saved settings read back.
		dataOutput.writeInt(modelType.ordinal());
		dataOutput.writeInt(distributionType.ordinal());
		dataOutput.writeInt(testType.ordinal());
		dataOutput.writeInt(pAdjustment.ordinal());
		dataOutput.writeInt(dependent);
		dataOutput.writeInt(frequencyWeightVar);
		dataOutput.writeInt(regrWeightVar);
		// This write order is the stored layout; readObject reads the fields in exactly this
		// order.
		ACSerializationUtils.writeIntList(factors, dataOutput);
		ACSerializationUtils.writeIntList(factorSizes, dataOutput);
		ACSerializationUtils.writeIntList(covariates, dataOutput);
		ACSerializationUtils.writeObjectList(ModelEffect.class, modelEffects, dataOutput);
		dataOutput.writeBoolean(intercept);
		dataOutput.writeBoolean(transformEffects);
		dataOutput.writeDouble(confidenceLevel);
		dataOutput.writeDouble(tolerance);
		dataOutput.writeDouble(df);
		dataOutput.writeLong(factorsCombination);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// An ordinal past the last constant throws ArrayIndexOutOfBoundsException.
		modelType = RegModelType.values()[dataInput.readInt()];
		distributionType = DistributionType.values()[dataInput.readInt()];
		testType = TestType.values()[dataInput.readInt()];
		pAdjustment = PAdjustType.values()[dataInput.readInt()];
		dependent = dataInput.readInt();
		frequencyWeightVar = dataInput.readInt();
		regrWeightVar = dataInput.readInt();
		// The lists read replace the current ones rather than adding to them.
		factors = ACSerializationUtils.readIntArrayList(dataInput);
		factorSizes = ACSerializationUtils.readIntArrayList(dataInput);
		covariates = ACSerializationUtils.readIntArrayList(dataInput);
		modelEffects = ACSerializationUtils.readObjectArrayList(ModelEffect.class, dataInput);
		intercept = dataInput.readBoolean();
		transformEffects = dataInput.readBoolean();
		confidenceLevel = dataInput.readDouble();
		tolerance = dataInput.readDouble();
		df = dataInput.readDouble();
		factorsCombination = dataInput.readLong();
		return this;
	}
}
