package com.qualara.ac.outputdeprecated.common.data.field;

/**
 * The kind of transformation that derived a field: the names of DerivedField.TransType, plus
 * unKnow for a derived field that tells none.
 */
public enum TransformationInfoType {
	/**
	 * The first three are spelled like the DerivedField.TransType names, so valueOf on those names
	 * finds them.
	 */
	trimTrailingBlanks, dateTimeHandling, normContinuous, unKnow
}
