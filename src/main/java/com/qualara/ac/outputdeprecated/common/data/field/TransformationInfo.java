package com.qualara.ac.outputdeprecated.common.data.field;

/**
 * One step of a field's transformation history: the field it was derived from, the field it made
 * and the kind of transformation.
 */
public class TransformationInfo {

	private String originalName;
	private String name;
	private TransformationInfoType transformationType;

	/**
	 * originalName is the input of this step and name is its output; neither is checked.
	 */
	public TransformationInfo(String originalName, String name, TransformationInfoType transformationType) {
		this.originalName = originalName;
		this.name = name;
		this.transformationType = transformationType;
	}

	/**
	 * Only the kind is readable here; the two names have no getters.
	 */
	public TransformationInfoType getTransformationType() {
		return transformationType;
	}
}
