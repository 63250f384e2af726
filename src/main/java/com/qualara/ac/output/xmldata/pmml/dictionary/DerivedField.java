package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.copyright.Copyright;
import com.qualara.ac.output.xmlhelper.annotation.Path;

import java.util.List;

/**
 * A PMML DerivedField: a field made from others by a field reference, a normalization, an
 * apply or a discretization.
 */
@Copyright
public class DerivedField {

	/**
	 * The transformation that made the field, as the building component names it.
	 */
	public enum TransType {
		/**
		 * Declaration order fixes ordinal(), so new constants go at the end.
		 */
		trimTrailingBlanks, dateTimeHandling, normContinuous
	}

	/**
	 * A PMML NormContinuous of a field.
	 */
	public static class NormContinuous {
		private String field;

		public String getField() {
			return field;
		}

		public void setField(String field) {
			this.field = field;
		}
	}

	private String name;
	/**
	 * Any of fieldRef, normContinuous, apply and discretizeList may be null; the ones that are set
	 * tell how the field was made.
	 */
	private String fieldRef;
	private NormContinuous normContinuous;
	private Apply apply;
	/**
	 * A list, so one derived field can hold several Discretize elements.
	 */
	private List<Discretize> discretizeList;
	private TransType transType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The field of the FieldRef that the field copies, or null.
	 */
	public String getFieldRef() {
		return fieldRef;
	}

	/**
	 * Reads the field attribute of the FieldRef child straight into a string, so no FieldRef
	 * object is built.
	 */
	@Path(xpath = "FieldRef/@field")
	public void setFieldRef(String fieldRef) {
		this.fieldRef = fieldRef;
	}

	public NormContinuous getNormContinuous() {
		return normContinuous;
	}

	public void setNormContinuous(NormContinuous normContinuous) {
		this.normContinuous = normContinuous;
	}

	public Apply getApply() {
		return apply;
	}

	public void setApply(Apply apply) {
		this.apply = apply;
	}

	public List<Discretize> getDiscretizeList() {
		return discretizeList;
	}

	public void setDiscretizeList(List<Discretize> discretizeList) {
		this.discretizeList = discretizeList;
	}

	public TransType getTransType() {
		return transType;
	}

	public void setTransType(TransType transType) {
		this.transType = transType;
	}
}
