package com.qualara.output.spec.generated;

/**
 * The row and column categories shown (by meta) and their headers' looks.
 */
public class DataFilter extends AbstractSpec {

	/**
	 * Meta values are read as text; a lone value becomes an array of one.
	 */
	public String[] rowMeta;
	public String[] columnMeta;
	public HeaderInfo[] rowHeaderInfo;
	public HeaderInfo[] columnHeaderInfo;
}
