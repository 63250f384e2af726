package com.qualara.output.spec.generated;

/**
 * A pivot table: title, caption, dimensions, cells, cell labels, formats, footnotes, actions and column widths.
 */
public class PivotTable extends AbstractSpec {

	public String tableId;
	public Title title;
	public Caption caption;
	public Dimensions[] dimensions;
	/**
	 * A single cells object becomes an array of one; each element's key picks its kind.
	 */
	public Cells[] cells;
	public CellLabels cellLabels;
	public Formats[] formats;
	public OutputText[] footnotes;
	public Action[] actions;
	public Number minDataColumnWidth;
	public Number maxDataColumnWidth;
	public VariedBackgroundPattern variedBackgroundPattern;
}
