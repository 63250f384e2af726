package com.qualara.search.client.jaxws;

import java.util.List;

/**
 * One page of search results: its column header, its top-level data rows and its page number.
 */
public interface DataPage {
    /**
     * This is the number of data rows this object directly connects to.
     * 
     * @return the number of data rows this object holds.
     * @see #getDataRows()
     */
    public int getResults();

    /**
     * Gets the page number this data page represents.
     * 
     * @return the page number of the current page.
     */
    public int getPageNumber();

    /**
     * Retrieves the columns for the data rows on this {@link DataPage}. This
     * column set may contain child {@link ColumnRow}s that are not
     * represented on this page. Any column row, including child column rows are
     * valid, but not all will match up with this object. Child data rows /
     * columns must match up with data rows for a data row to hold child data.
     * 
     * @return the parent {@link ColumnRow} for {@link DataRow}.
     */
    public ColumnRow getColumns();

    /**
     * Gets an immutable list of {@link DataRow}s representing this page's data
     * rows. This should be of size 0+.
     * 
     * @return {@code List<DataRow>} of all the {@link DataRow}s exposed in this
     *         {@link DataPage}
     */
    public List<DataRow> getDataRows();

    /**
     * Gets the data row for the zero-based index specified on this
     * {@link DataPage} object. The index must be greater then or equal to zero
     * and less then {@link #getResults()}.
     * <p>
     * Additional data rows may exist as children of the rows of this page. They
     * are not exposed in this list, however, a call to
     * {@link DataRow#getChildRows()} on the {@link DataRow} may return them.
     * </p>
     * 
     * @param index
     *            the zero based index for the {@link DataRow} to load for this
     *            current {@link DataPage}.
     * @return the {@link DataRow} object representing the row at the index
     *         provided.
     * @see #getDataRows()
     */
    public DataRow getDataRow(int index);
}
