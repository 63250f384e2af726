/*
 * Plain holder for the parsed settings of an SVM model, read by SVMModel when it chooses a kernel,
 * a scoring path and a voter. Setters store values without any checks.
 */
package com.qualara.ac.acpmml.model.svm;

import java.util.List;

public class SVMModelInfo {

    private double threshold;
    private SVMRepresentation svmRepresentation;
    private SVMClassificationMethod svmClsMethod;
    /**
     * Stays null unless set.
     */
    private String alternateBinaryTargetCategory = null;
    private boolean isScorable;
    private SVMKernelTypes kernelTypes;
    /**
     * Gamma, coef0 and degree each default to 1.0, so a kernel built before these are set receives
     * 1.0.
     */
    private double ktGamma = 1.0;
    private double ktCoef0 = 1.0;
    private double ktDegree = 1.0;
    /**
     * When this is null, SVMModel can score only the linear coefficient form.
     */
    private VectorDictionary vectorDictionary;
    /**
     * Order matters: SVMModel reads entry 0 for regression and for extension detection, and the
     * pairwise probability table assigns machines to category pairs in list order.
     */
    private List<VectorMachine> supportVectorMachines;
    /**
     * Read and written only through its accessors here.
     */
    private boolean maxWins;
    public double getThreshold() {
        return threshold;
    }
    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
    public SVMRepresentation getSvmRepresentation() {
        return svmRepresentation;
    }
    public void setSvmRepresentation(SVMRepresentation svmRepresentation) {
        this.svmRepresentation = svmRepresentation;
    }
    public SVMClassificationMethod getSvmClsMethod() {
        return svmClsMethod;
    }
    public void setSvmClsMethod(SVMClassificationMethod svmClsMethod) {
        this.svmClsMethod = svmClsMethod;
    }
    public boolean isScorable() {
        return isScorable;
    }
    public void setScorable(boolean isScorable) {
        this.isScorable = isScorable;
    }
    public SVMKernelTypes getKernelTypes() {
        return kernelTypes;
    }
    public void setKernelTypes(SVMKernelTypes kernelTypes) {
        this.kernelTypes = kernelTypes;
    }
    public double getKtGamma() {
        return ktGamma;
    }
    public void setKtGamma(double ktGamma) {
        this.ktGamma = ktGamma;
    }
    public double getKtCoef0() {
        return ktCoef0;
    }
    public void setKtCoef0(double ktCoef0) {
        this.ktCoef0 = ktCoef0;
    }
    public double getKtDegree() {
        return ktDegree;
    }
    public void setKtDegree(double ktDegree) {
        this.ktDegree = ktDegree;
    }
    public VectorDictionary getVectorDictionary() {
        return vectorDictionary;
    }
    public void setVectorDictionary(VectorDictionary vectorDictionary) {
        this.vectorDictionary = vectorDictionary;
    }
    public List<VectorMachine> getSupportVectorMachines() {
        return supportVectorMachines;
    }
    public void setSupportVectorMachines(List<VectorMachine> supportVectorMachines) {
        this.supportVectorMachines = supportVectorMachines;
    }

    public String getAlternateBinaryTargetCategory() {
		return alternateBinaryTargetCategory;
	}
    public void setAlternateBinaryTargetCategory(
			String alternateBinaryTargetCategory) {
		this.alternateBinaryTargetCategory = alternateBinaryTargetCategory;
	}
	public boolean isMaxWins() {
		return maxWins;
	}
	public void setMaxWins(boolean maxWins) {
		this.maxWins = maxWins;
	}
	
	
}
