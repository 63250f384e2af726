package com.qualara.ac.acpmml.model.svm;

import java.io.Serializable;
import java.util.List;

/**
 * internal object stores model's information
 */
public class SVMModelInfo implements Serializable {
    
    /**
     * @return the threshold
     */
    public double getThreshold() {
        return threshold;
    }
    
    /**
     * @param threshold the threshold to set
     */
    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }
    
    /**
     * @return the svmRepresentation
     */
    public SVMRepresentation getSvmRepresentation() {
        return svmRepresentation;
    }
    
    /**
     * @param svmRepresentation the svmRepresentation to set
     */
    public void setSvmRepresentation(SVMRepresentation svmRepresentation) {
        this.svmRepresentation = svmRepresentation;
    }
    
    /**
     * @return the svmClsMethod
     */
    public SVMClassificationMethod getSvmClsMethod() {
        return svmClsMethod;
    }
    
    /**
     * @param svmClsMethod the svmClsMethod to set
     */
    public void setSvmClsMethod(SVMClassificationMethod svmClsMethod) {
        this.svmClsMethod = svmClsMethod;
    }
    
    public boolean isScorable(){
        return this.isScorable;
    }
    
    public void setScorable(boolean isScorable){
        this.isScorable = isScorable;
    }
    
    /**
     * @return the kernelTypes
     */
    public SVMKernelTypes getKernelTypes() {
        return kernelTypes;
    }
    
    /**
     * @param kernelTypes the kernelTypes to set
     */
    public void setKernelTypes(SVMKernelTypes kernelTypes) {
        this.kernelTypes = kernelTypes;
    }
    
    /**
     * @return the ktGamma
     */
    public double getKtGamma() {
        return ktGamma;
    }
    
    /**
     * @param ktGamma the ktGamma to set
     */
    public void setKtGamma(double ktGamma) {
        this.ktGamma = ktGamma;
    }
    
    /**
     * @return the ktCoef0
     */
    public double getKtCoef0() {
        return ktCoef0;
    }
    
    /**
     * @param ktCoef0 the ktCoef0 to set
     */
    public void setKtCoef0(double ktCoef0) {
        this.ktCoef0 = ktCoef0;
    }
    
    /**
     * @return the ktDegree
     */
    public double getKtDegree() {
        return ktDegree;
    }
    
    /**
     * @param ktDegree the ktDegree to set
     */
    public void setKtDegree(double ktDegree) {
        this.ktDegree = ktDegree;
    }
    
    /**
     * @return the vectorDictionary
     */
    public VectorDictionary getVectorDictionary() {
        return vectorDictionary;
    }
    
    /**
     * @param vectorDictionary the vectorDictionary to set
     */
    public void setVectorDictionary(VectorDictionary vectorDictionary) {
        this.vectorDictionary = vectorDictionary;
    }
    
    /**
     * @return the supportVectorMachines
     */
    public List<VectorMachine> getSupportVectorMachines() {
        return supportVectorMachines;
    }
    
    /**
     * @param supportVectorMachines the supportVectorMachines to set
     */
    public void setSupportVectorMachines(List<VectorMachine> supportVectorMachines) {
        this.supportVectorMachines = supportVectorMachines;
    }
    
    /**
     * @return the alternateBinaryTargetCategory
     */
    public String getAlternateBinaryTargetCategory() {
        return alternateBinaryTargetCategory;
    }
    
    /**
     * @param alternateBinaryTargetCategory the alternateBinaryTargetCategory to set
     */
    public void setAlternateBinaryTargetCategory(String alternateBinaryTargetCategory) {
        this.alternateBinaryTargetCategory = alternateBinaryTargetCategory;
    }
    
    /**
     * @return maxWins
     */
    public boolean isMaxWins() {
        return maxWins;
    }

    /**
     * @param maxWins the maxWins to set
     */
    public void setMaxWins(boolean maxWins) {
        this.maxWins = maxWins;
    }

    private double                      threshold                   = 0.0D;
    private SVMRepresentation           svmRepresentation;
    private SVMClassificationMethod     svmClsMethod;
    //optional attribute
    private String                      alternateBinaryTargetCategory = null;
    
    private boolean                     isScorable;
    
    private SVMKernelTypes              kernelTypes;
    /**
     * Kernel parameters default to 1 when the model does not set them.
     */
    private double                      ktGamma = 1.0D;
    private double                      ktCoef0 = 1.0D;
    private double                      ktDegree = 1.0D;
    
    private VectorDictionary            vectorDictionary;
    private List<VectorMachine>         supportVectorMachines;
    
    private boolean maxWins;
}
