package com.qualara.ac.outputdeprecated.common.data.field.gsar;

import java.util.ArrayList;
import java.util.List;

/**
 * How the association rules' data preparation transformed one original field: its source, the
 * fields derived from it with their predicates, and the binning with its cut points, which stay
 * unset (null) until the PMML transformation dictionary gives them.
 */
public class GSARTransformation {

	/**
	 * The binning that made the derived fields.
	 */
	public enum GSARTransformationBinningType {
		None, EqualWidthBinning, UserSpecifiedBinning
	}

	private String sourceName;
	private String originalName;
	private List<String> predicateNameList = new ArrayList<String>();
	private List<String> derivedFieldNames = new ArrayList<String>();
	/**
	 * Starts at None, so an object whose binning is never set reports None.
	 */
	private GSARTransformationBinningType transformationType = GSARTransformationBinningType.None;
	/**
	 * Stays null until setTransformationParameter, even after the binning type is set, so check it
	 * before reading cut points.
	 */
	private List<Double> transformationParameter;

	public GSARTransformation(String sourceName, String originalName, String predicate, String derivedFieldName) {
		this.sourceName = sourceName;
		this.originalName = originalName;
		updatePredicateName(predicate);
		updateDerivedFieldName(derivedFieldName);
	}

	/**
	 * Adds the predicate of one more derived field; a field with no predicate adds none.
	 */
	public void updatePredicateName(String predicate) {
		// Because a null predicate is skipped, this list can be shorter than derivedFieldNames,
		// and the indexes of the two lists need not match.
		if (predicate != null) {
			predicateNameList.add(predicate);
		}
	}

	public void updateDerivedFieldName(String derivedFieldName) {
		// Unlike predicates, a null name is added.
		derivedFieldNames.add(derivedFieldName);
	}

	public List<String> getPredicateNameList() {
		// Both getters return the live lists, so a caller's changes are seen here.
		return predicateNameList;
	}

	public List<String> getDerivedFieldNames() {
		return derivedFieldNames;
	}

	public GSARTransformationBinningType getTransformationType() {
		return transformationType;
	}

	public void setTransformationType(GSARTransformationBinningType transformationType) {
		this.transformationType = transformationType;
	}

	public List<Double> getTransformationParameter() {
		return transformationParameter;
	}

	public void setTransformationParameter(List<Double> transformationParameter) {
		this.transformationParameter = transformationParameter;
	}
}
