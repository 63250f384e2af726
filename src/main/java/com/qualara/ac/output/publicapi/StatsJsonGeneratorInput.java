/*
 * Gathers the inputs for building stats JSON in one object: a model type, two readable containers,
 * an input container, pattern XML, a tsdp string, an output setting and target info. Each has a
 * get/set pair, and every field starts null until it is set. The fields are package-private, so
 * classes in this package can also read and write them directly without the accessors.
 */
package com.qualara.ac.output.publicapi;

import com.qualara.ac.outputdeprecated.base.InputContainer;
import com.qualara.ac.output.common.ModelType;
import com.qualara.analyticframework.api.container.ReadableContainer;

/**
 * A simple POJO to hold all necessary information used to
 * generate the statsJSON, gathered in one place.
 */
public class StatsJsonGeneratorInput {

	ModelType modelType;
	
	ReadableContainer statXmlZipContainer;
	ReadableContainer pmmlZipContainer;
	InputContainer inputContainer;
	String patternXml;
	String tsdp;
	
	// for output
	String outputSetting;
	
	// target info
	String[] targetInfo;
	
	public ModelType getModelType() {
		return modelType;
	}
	public void setModelType(ModelType modelType) {
		this.modelType = modelType;
	}
	public String getPatternXml() {
		return patternXml;
	}
	public void setPatternXml(String patternXml) {
		this.patternXml = patternXml;
	}
	
	public ReadableContainer getPMMLZipContainer() {
		return pmmlZipContainer;
	}
	public void setPMMLZipContainer(ReadableContainer pmmlZipContainer) {
		this.pmmlZipContainer = pmmlZipContainer;
	}
	
	public ReadableContainer getStatXmlZipContainer() {
		return statXmlZipContainer;
	}
	public void setStatXmlZipContainer(ReadableContainer statXmlZipContainer) {
		this.statXmlZipContainer = statXmlZipContainer;
	}
	
	public String getTSDP() {
		return tsdp;
	}
	public void setTSDP(String tsdp) {
		this.tsdp = tsdp;
	}
	public String getOutputSetting() {
		return outputSetting;
	}
	public void setOutputSetting(String outputSetting) {
		this.outputSetting = outputSetting;
	}
	public InputContainer getInputContainer() {
		return inputContainer;
	}
	public void setInputContainer(InputContainer inputContainer) {
		this.inputContainer = inputContainer;
	}

	/**
	 * Stores the caller's array reference, so later changes to its elements show through
	 * getTargetInfo.
	 */
	public void  setTargetInfo(String[] target) {
		this.targetInfo = target;
	}
	
	public String[] getTargetInfo() {
		return targetInfo;
	}
	
}
