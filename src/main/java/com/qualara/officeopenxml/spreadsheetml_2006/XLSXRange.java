package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * A range of rows and columns; the column part is inherited from <code>XLSXSpan</code>.
 */
public class
XLSXRange
extends XLSXSpan
	{
	/**
	 * -1 marks a row bound as undefined, as in the no-argument constructor.
	 */
	private int fStartRow = -1;
	private int fEndRow = -1;
	
	/**
	 * Builds a range defined by start and end rows and columns.
	 * @param startRow	index of first row
	 * @param endRow	index of end row
	 * @param startCol	index of first column
	 * @param endCol	index of end column
	 */
	public XLSXRange(int startRow, int endRow, int startCol, int endCol)
		{
		// The column bounds go to XLSXSpan; no ordering between start and end is checked, for rows
		// or columns.
		super(startCol, endCol);
		fStartRow = startRow;
		fEndRow = endRow;
		}

	/**
	 * Builds an undefined range.
	 */
	public XLSXRange()
		{
		// no-op
		}
	
	/**
	 * @return the index of the first row in this range
	 */
	public int getStartRow()
		{
		return(fStartRow);
		}

	/**
	 * @param startRow set the index of the first row in this range
	 */
	public void setStartRow(int startRow)
		{
		fStartRow = startRow;
		}

	/**
	 * @return the index of the last row in this range
	 */
	public int getEndRow()
		{
		return(fEndRow);
		}

	/**
	 * @param endRow set the index of the last row in this range
	 */
	public void setEndRow(int endRow)
		{
		fEndRow = endRow;
		}
	
	
	}
