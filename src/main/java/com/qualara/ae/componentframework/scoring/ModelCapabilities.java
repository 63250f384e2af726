/*
 * Immutable holder for the input data model, output data model and model property strings, stored
 * exactly as given, including null.
 */
package com.qualara.ae.componentframework.scoring;

public class ModelCapabilities {

    private String inputDM;
    private String outputDM;
    private String modelProp;

    public ModelCapabilities(String inputDM, String outputDM, String modelProp) {
        this.inputDM = inputDM;
        this.outputDM = outputDM;
        this.modelProp = modelProp;
    }

    public String getInputDataModel() {
        return inputDM;
    }

    public String getOutputDataModel() {
        return outputDM;
    }

    public String getModelProp() {
        return modelProp;
    }

}
