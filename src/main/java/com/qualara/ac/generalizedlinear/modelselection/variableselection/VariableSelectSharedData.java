/*
 * Carries the inputs for one variable-selection statistic and moves them through a binary stream.
 * A caller first fills the object with one of the share-data setters. The Wald, score and ASE
 * setters each fix statsType and direction. The model-only and intercept-only setters raise a flag
 * instead. Each setter fills only the fields its case needs, and the rest keep their defaults.
 * writeObject and readObject then transfer the state in one fixed field order, with flags guarding
 * the parts that may be absent. The receiving side reads it back through the getters, and
 * getAllEffectsInd gives the effect indices to build over.
 */
package com.qualara.ac.generalizedlinear.modelselection.variableselection;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkFuncComb;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.VarSelectionCrit;
import com.qualara.math.matrix.DenseSymMatrix;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared data handed to a variable-selection computation: model effects, estimates,
 * statistics type, direction and the design matrices involved.
 */
public class VariableSelectSharedData implements ACSerializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Indices of the effects already in the model; SetWaldShareData and
	 * setNoInterceptPrepShareData treat index 0 as the intercept.
	 */
	private int[] modelEffects = null;
	private double[] beta = null;
	private double[] gradient = null;
	private DenseSymMatrix hessian = null;
	/**
	 * Indices of the candidate effects the statistic is computed for; may stay null for a score
	 * test or for ASE entry.
	 */
	private int[] computeEffects = null;
	/**
	 * Together with the direction below, these defaults describe a score test for entering effects
	 * until a setter overrides them.
	 */
	private VarSelectionCrit statsType = VarSelectionCrit.SCORE;
	private VariableSelectionDirection direct = VariableSelectionDirection.ENTER;
	private double[] depCatsFreqCounts = null;
	private DesignMatrix designMatrix = null;
	private DesignMatrix modeledDesignMatrix = null;
	/**
	 * Set only by readObject, recording whether a design matrix came in the stream.
	 */
	private boolean designMatrixSet = false;
	private HessianCompMethod hessianMethod = HessianCompMethod.HYBRID;
	private double phiK = 0;
	private double totalFreqCount = 0;

	/**
	 * Either of these two flags being true also makes distLinkComb part of the serialized stream.
	 */
	private boolean bModelOnly = false;
	private boolean noInterceptPrepare = false;

	private DistLinkFuncComb distLinkComb = null;
	private List<ModelEffect> allEffects = null;


	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		// Writes true when the list is null, the inverse sense of the design-matrix flag below;
		// readObject reads both flags with the same meanings.
		dataOutput.writeBoolean(allEffects == null);
		if (allEffects != null) {
			dataOutput.writeInt(allEffects.size());
			for (int i = 0; i < allEffects.size(); i++) {
				allEffects.get(i).writeObject(dataOutput);
			}
		}

		dataOutput.writeBoolean(designMatrix != null);
		if (designMatrix != null) {
			designMatrix.writeObject(dataOutput);
		}

		// Nothing in the stream labels these values, so readObject must read exactly these fields
		// in exactly this order.
		ACSerializationUtils.writeIntArray(modelEffects, dataOutput);
		ACSerializationUtils.writeDoubleArray(beta, dataOutput);
		ACSerializationUtils.writeDoubleArray(gradient, dataOutput);
		ACSerializationUtils.writeDenseSymMatrix(hessian, dataOutput);
		ACSerializationUtils.writeIntArray(computeEffects, dataOutput);
		ACSerializationUtils.writeString(statsType.toString(), dataOutput);
		// The direction goes out as its constant name, which VariableSelectionDirection.fromString
		// maps back.
		ACSerializationUtils.writeString(direct.toString(), dataOutput);
		ACSerializationUtils.writeDoubleArray(depCatsFreqCounts, dataOutput);
		ACSerializationUtils.writeString(hessianMethod.toString(), dataOutput);
		dataOutput.writeDouble(totalFreqCount);

		dataOutput.writeBoolean(bModelOnly);
		dataOutput.writeBoolean(noInterceptPrepare);
		// Both flags are written first so the reader knows whether the combination follows;
		// distLinkComb must be non-null whenever either flag is true.
		if (bModelOnly || noInterceptPrepare) {
			distLinkComb.writeObject(dataOutput);
		}

		dataOutput.writeDouble(phiK);


	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Fills this instance in place and returns it; the effect list and design matrix keep
		// their current values when their flags say they are absent.
		boolean effectISNull = dataInput.readBoolean();
		if (!effectISNull) {
			int size = dataInput.readInt();
			allEffects = new ArrayList<ModelEffect>();
			for (int i = 0; i < size; i++) {
				ModelEffect effect = new ModelEffect();
				effect.readObject(dataInput);
				allEffects.add(effect);
			}
		}

		designMatrixSet = dataInput.readBoolean();
		if (designMatrixSet) {
			designMatrix = new DesignMatrix();
			designMatrix.readObject(dataInput);
		}

		modelEffects = ACSerializationUtils.readIntArray(dataInput);
		beta = ACSerializationUtils.readDoubleArray(dataInput);
		gradient = ACSerializationUtils.readDoubleArray(dataInput);
		hessian = ACSerializationUtils.readDenseSymMatrix(dataInput);
		computeEffects = ACSerializationUtils.readIntArray(dataInput);
		// Enum values are rebuilt by their fromString methods from the strings written above.
		statsType = VarSelectionCrit.fromString(ACSerializationUtils.readString(dataInput));
		direct = VariableSelectionDirection.fromString(ACSerializationUtils.readString(dataInput));
		depCatsFreqCounts = ACSerializationUtils.readDoubleArray(dataInput);
		hessianMethod = HessianCompMethod.fromString(ACSerializationUtils.readString(dataInput));

		totalFreqCount = dataInput.readDouble();

		bModelOnly = dataInput.readBoolean();
		noInterceptPrepare = dataInput.readBoolean();
		if (bModelOnly || noInterceptPrepare) {
			distLinkComb = new DistLinkFuncComb();
			distLinkComb.readObject(dataInput);
		}

		phiK  = dataInput.readDouble();
		return this;
	}

	public int[] getModelEffects() {
		return modelEffects;
	}
	public int[] getComputeEffects() {
		return computeEffects;
	}
	public double[] getModelGradient() {
		return gradient;
	}
	public double[] getModelBeta() {
		return beta;
	}
	public DenseSymMatrix getModelHessian() {
		return hessian;
	}

	public VarSelectionCrit getStatsType() {
		return statsType;
	}
	public VariableSelectionDirection getDirection() {
		return direct;
	}
	public double[] getTgtCatFreqCounts() {
		return depCatsFreqCounts;
	}

	/**
	 * Prepares a Wald test for removing effects. The effect list is rebuilt from clone() of each
	 * element, so allEffects must be non-null; the other arrays and matrices are kept by
	 * reference.
	 */
	public void SetWaldShareData(GLESettings settings, DesignMatrix fullEffectDesignMatrix, DesignMatrix modeledDesignMatrix, 
			int[] modelEffects, double[] modelBeta, DenseSymMatrix modelHessian, int[] computeEffects, List<ModelEffect> allEffects) {
		this.allEffects = new ArrayList<ModelEffect>();
		for (int i = 0; i < allEffects.size(); i++) {
			this.allEffects.add(allEffects.get(i).clone());
		}

		this.designMatrix = fullEffectDesignMatrix; 
		this.modeledDesignMatrix = modeledDesignMatrix;
		statsType =  VarSelectionCrit.WALD;
		direct =  VariableSelectionDirection.REMOVE;
		this.modelEffects = modelEffects;
		this.beta = modelBeta;
		this.hessian = modelHessian;
		this.computeEffects = computeEffects;
		// With no candidates given, every model effect becomes a candidate, held in a separate
		// array.
		if (this.computeEffects == null) {
			this.computeEffects = new int[modelEffects.length];
			System.arraycopy(modelEffects, 0, this.computeEffects, 0, this.computeEffects.length);
		}

		if (settings.isIntercept()) {
			// the intercept (effect index 0) is never tested for removal
			boolean hasIntInCompEff = false;
			for (int i = 0; i < this.computeEffects.length; i++) {
				if (this.computeEffects[i] == 0) {
					hasIntInCompEff = true;
					break;
				}
			}

			// Example: computeEffects {0, 2, 5} becomes {2, 5}; a new array is built, so the
			// caller's array is left unchanged.
			if (hasIntInCompEff) {
				int[] tempComp = this.computeEffects;
				this.computeEffects = new int[tempComp.length - 1];

				int pos = 0;
				for (int i = 0; i < tempComp.length; i++) {
					if (tempComp[i] != 0) {
						this.computeEffects[pos] = tempComp[i];
						pos++;
					}
				}
			}

			return;
		}
	}

	/**
	 * Prepares a score test for entering effects; every input is stored as given, and
	 * computeEffects may be null, which getAllEffectsInd allows for.
	 */
	public void SetScoreShareData(GLESettings settings, DesignMatrix fullEffectDesignMatrix,
			int[] modelEffects, double[] modelBeta, double[] modelGradient, DenseSymMatrix modelHessian,
			int[] computeEffects, HessianCompMethod hessianMethod, double estPhiK, List<ModelEffect> allEffects, double totalFreq,
			double[] tgtCatFreqCount) {
		this.allEffects = new ArrayList<ModelEffect>();
		for (int i = 0; i < allEffects.size(); i++) {
			this.allEffects.add(allEffects.get(i).clone());
		}

		this.designMatrix = fullEffectDesignMatrix;
		statsType =  VarSelectionCrit.SCORE;
		direct =  VariableSelectionDirection.ENTER;
		this.modelEffects = modelEffects;
		this.beta = modelBeta;
		this.hessian = modelHessian;
		this.computeEffects = computeEffects;
		this.hessianMethod = hessianMethod;
		this.phiK = estPhiK;
		this.gradient = modelGradient;
		this.totalFreqCount = totalFreq;
		this.depCatsFreqCounts = tgtCatFreqCount;

	}

	/**
	 * Prepares an ASE comparison in either direction; hessian, gradient and the Hessian method are
	 * left as they were.
	 */
	public void SetASEShareData(GLESettings settings, DesignMatrix fullEffectDesignMatrix,
			int[] modelEffects, double[] modelBeta, int[] computeEffects, double[] tgtCatFreqCount, boolean isEnterEffects, double estPhiK, List<ModelEffect> allEffects) {
		this.allEffects = new ArrayList<ModelEffect>();
		for (int i = 0; i < allEffects.size(); i++) {
			this.allEffects.add(allEffects.get(i).clone());
		}

		statsType =  VarSelectionCrit.ASE;
		designMatrix = fullEffectDesignMatrix;
		this.beta = modelBeta;
		this.modelEffects = modelEffects;

		this.depCatsFreqCounts = tgtCatFreqCount;

		this.computeEffects = computeEffects;
		direct = isEnterEffects ? VariableSelectionDirection.ENTER : VariableSelectionDirection.REMOVE;

		// Only removal defaults the candidates to all model effects; for entry a null
		// computeEffects stays null.
		if (computeEffects == null && !isEnterEffects) {
			this.computeEffects = new int[modelEffects.length];
			System.arraycopy(modelEffects, 0, this.computeEffects, 0, this.computeEffects.length);
		}
		this.phiK = estPhiK;
	}

	/**
	 * Marks a model-only run; statsType and direction keep whatever they held, and distLinkComb
	 * will be serialized.
	 */
	public void setModelOnlyShareData(GLESettings settings, int[] modelEffects, double totalFreq, double[] tgtCatFreqCount, DistLinkFuncComb distLinkComb, List<ModelEffect> allEffects) {
		this.allEffects = new ArrayList<ModelEffect>();
		for (int i = 0; i < allEffects.size(); i++) {
			this.allEffects.add(allEffects.get(i).clone());
		}

		this.bModelOnly = true;

		this.modelEffects = modelEffects;
		this.totalFreqCount = totalFreq;
		this.depCatsFreqCounts = tgtCatFreqCount;
		this.distLinkComb = distLinkComb;
	}

	/**
	 * Sets up an intercept-only model, modelEffects {0}, with the given design matrix; the flag it
	 * raises makes distLinkComb part of the stream.
	 */
	public void setNoInterceptPrepShareData(GLESettings settings, DesignMatrix dMatrixWithIcpt, double totalFreq, 
			double[] tgtCatFreqCount, DistLinkFuncComb distLinkComb, List<ModelEffect> allEffects) {
		this.allEffects = new ArrayList<ModelEffect>();
		for (int i = 0; i < allEffects.size(); i++) {
			this.allEffects.add(allEffects.get(i).clone());
		}

		this.modelEffects = new int[1];
		this.modelEffects[0] = 0; //intercept effect only

		this.designMatrix = dMatrixWithIcpt;
		this.noInterceptPrepare = true;
		this.totalFreqCount = totalFreq;
		this.depCatsFreqCounts = tgtCatFreqCount;
		this.distLinkComb = distLinkComb;
	}

	public void setTotalFreqCount(double totalFreqCount) {
		this.totalFreqCount = totalFreqCount;
	}

	public double getTotalFreqCount() {
		return totalFreqCount;
	}

	public DesignMatrix getDesignMatrix() {
		return designMatrix;
	}

	public void setHessianMethod(HessianCompMethod hessianMethod) {
		this.hessianMethod = hessianMethod;
	}

	public HessianCompMethod getHessianMethod() {
		return hessianMethod;
	}

	public void setPhiK(double phiK) {
		this.phiK = phiK;
	}

	public double getPhiK() {
		return phiK;
	}

	public int[] getAllEffectsInd() {
		// for score statistics the candidate effects are appended to the model effects
		if (statsType == VarSelectionCrit.SCORE) {
			// Example: modelEffects {0, 1} and computeEffects {3, 4} give a new array {0, 1, 3,
			// 4}; a null computeEffects gives a copy of modelEffects.
			int length = modelEffects.length;
			if (computeEffects != null) {
				length += computeEffects.length;
			}
			int[] allEffects = new int[length];
			System.arraycopy(modelEffects, 0, allEffects, 0, modelEffects.length);
			if (computeEffects != null) {
				System.arraycopy(computeEffects, 0, allEffects, modelEffects.length, computeEffects.length);
			}

			return allEffects;
		}

		// Not a copy: changes to the returned array change this object's model effects.
		return modelEffects;
	}

	public boolean isModelOnly() {
		return bModelOnly;
	}

	public boolean isNoInterceptPrepare() {
		return noInterceptPrepare;
	}

	public void setNoInterceptPrepare(boolean noInterceptPrepare) {
		this.noInterceptPrepare = noInterceptPrepare;
	}

	public void setDistLinkComb(DistLinkFuncComb distLinkComb) {
		this.distLinkComb = distLinkComb;
	}

	public DistLinkFuncComb getDistLinkComb() {
		return distLinkComb;
	}

	public List<ModelEffect> getAllEffects() {
		return allEffects;
	}

	public DesignMatrix getModeledDesignMatrix() {
		return modeledDesignMatrix;
	}

	public void setModeledDesignMatrix(DesignMatrix modeledDesignMatrix) {
		this.modeledDesignMatrix = modeledDesignMatrix;
	}

}
