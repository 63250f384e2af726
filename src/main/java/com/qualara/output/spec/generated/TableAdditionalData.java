package com.qualara.output.spec.generated;

/**
 * Settings of a table's display: locale, labels or names, filter, highlighted row, title and caption overrides, infinity texts.
 */
public class TableAdditionalData extends AbstractSpec {

	public String locale;
	/**
	 * Text other than "true", in any case, reads as false; a JSON boolean is kept.
	 */
	public Boolean showVariableByLabel;
	public DataFilter dataFilter;
	public DefaultHighLight defaultHighLight;
	public TableTitle title;
	public TableCaption caption;
	public String positiveInfinityDisplayString;
	public String negativeInfinityDisplayString;
}
