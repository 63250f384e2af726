package com.qualara.ac.output.gsar.data.field;

import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Storage;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field.Field_Type;
import com.qualara.ac.outputdeprecated.common.data.field.OutputDataModelField;

/**
 * A field of the association rules output: the statistics document's field together with where
 * the rules' data preparation took it from (its source, its original field and the predicate that
 * made it), as the preparation history tells.
 */
public class GSARField {

	/**
	 * The statistics document's field. Name, storage and measure level read through to it, so it
	 * must not be null.
	 */
	private OutputDataModelField field;
	/**
	 * This and the next two stay null until the preparation history sets them.
	 */
	private String sourceName;
	private String originalName;
	private String predicate;

	public GSARField(OutputDataModelField field) {
		this.field = field;
	}

	public OutputDataModelField getField() {
		return field;
	}

	public String getName() {
		return field.getName();
	}

	public Field_Storage getStorage() {
		return field.getStorage();
	}

	/**
	 * The measure level is the field's measure.
	 */
	public Field_Type getMeasureLevel() {
		return field.getMeasure();
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getOriginalName() {
		return originalName;
	}

	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}
}
