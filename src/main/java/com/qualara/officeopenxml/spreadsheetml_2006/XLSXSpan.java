package com.qualara.officeopenxml.spreadsheetml_2006;

/**
 * A pair of column indexes; -1 on either end means that bound is undefined.
 */
public class
XLSXSpan
	{
	/** Defines start column of span */
	protected int fStartCol = -1;
	/** Defines end column of span */
	protected int fEndCol = -1;
	
	/**
	 * Builds a span defined by start and end column.
	 * @param startCol	start of span
	 * @param endCol	end of span
	 */
	public XLSXSpan(int startCol, int endCol)
		{
		// Stored as given: no range check, and start may be greater than end.
		fStartCol = startCol;
		fEndCol = endCol;
		}

	/**
	 * Builds an undefined span.
	 */
	public XLSXSpan()
		{
		// no-op
		}
	
	/**
	 * @return the index of the first column in this span
	 */
	public int getStartCol()
		{
		return(fStartCol);
		}

	/**
	 * @param startCol set the index of the first column in this span
	 */
	public void setStartCol(int startCol)
		{
		fStartCol = startCol;
		}

	/**
	 * @return the index of the last column in this span
	 */
	public int getEndCol()
		{
		return(fEndCol);
		}

	/**
	 * @param endCol set the index of the last column in this span
	 */
	public void setEndCol(int endCol)
		{
		fEndCol = endCol;
		}

	}
