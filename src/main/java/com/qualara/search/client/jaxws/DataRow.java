package com.qualara.search.client.jaxws;

import java.net.URI;
import java.util.List;

/**
 * This is a row displayed in the {@link DataPage} represents a unique
 * data item in the system. The simplest definition is most likely a piece of
 * content in the repository, however, this may be a version or an element as
 * well. The data row represents a piece of data specifically, with some
 * additional metadata, that can be felt useful. This object is built from the
 * REST Schema object com.qualara.pager.schema.jaxb.Row. Additionally, data rows
 * may have child {@link DataRow}s when the queried data item has conceptual
 * children.
 * 
 * Each data row contains a list of cells to display in the overall table of
 * searched fields - hence, the corresponding {@linkplain ColumnRow} represents
 * a header to {@linkplain DataRow}. This header however may be empty, should
 * the search have no values.
 * 
 */
public interface DataRow {
    /**
     * Gets the columns that map to each of the {@linkplain DataCell}s in order
     * to the original data row object.
     * 
     * @return the immutable {@linkplain ColumnRow} representing this
     *         {@linkplain DataRow} object.
     */
    public ColumnRow getColumns();

    /**
     * Gets the mimeType of this {@link DataRow}, this dictates what type of
     * rendering the data row represents.
     * 
     * @return the {@link String} mimeType of this data row.
     */
    public String getMimeType();

    /**
     * Retrieves the URI of this {@link DataRow} represented as a
     * {@link String}, this is not parsed into a URI object.
     * 
     * @return the URI for this {@link DataRow} object represented as a
     *         {@link String}.
     * @see #getUri()
     */
    public String getUriAsString();

    /**
     * Retrieves the stable identifier for this {@linkplain DataRow} as a URI
     * object which can be used to resolve back to the original object providing
     * the data for this object. This method returns the same value of value of
     * {@link DataRow#getUriAsString()} parsed as a {@link URI}.
     * 
     * @return the {@link URI} to resolve the original object providing this
     *         data.
     * @see #getUriAsString()
     */
    public URI getUri();

    /**
     * This represents the order of the data row in the list of items this data
     * row is eventually going to be rendered in. This number offsets the
     * initial search order for the items by the offset for the page.
     * <p>
     * The row number is only relative to the current rows being exposed in the
     * current data set of {@link DataPage#getDataRows()}.
     * 
     * @return order of this data row in the cells being exposed on the current
     *         page.
     */
    public int getRowNumber();

    /**
     * Provides an immutable list of each of the {@linkplain DataCell}s being
     * represented by this {@linkplain DataRow} object. These {@link DataCell}s map
     * directly to the cells in the {@linkplain ColumnRow} returned from this
     * object.
     * 
     * @return {@code List<DataCell>} of {@linkplain DataCell} in this data row.
     */
    public List<DataCell> getCells();

    /**
     * This method returns the {@linkplain DataCell} in the {@linkplain DataRow}
     * object for the index specified. This will return the {@linkplain DataCell}
     * for the index specified, or it will throw an exception if the index is
     * invalid (not present in this row).
     * 
     * @param index
     *            the zero based index to load the {@linkplain DataCell} object
     *            from this {@linkplain DataRow} object.
     * @return the {@link DataCell} object at the index specified.
     */
    public DataCell get(int index);

    /**
     * This method returns the {@linkplain DataCell} in the {@linkplain DataRow}
     * object for the index specified by name; that is, the field name. This
     * will return the {@linkplain DataCell} for the value that is specified, or
     * a {@code null} if the field is not part of the {@linkplain DataRow} data
     * exposed here.
     * 
     * @param fieldName
     *            the name of the field to load the {@linkplain DataCell} object
     *            for from this {@linkplain DataRow} object.
     * @return the {@link DataCell} object for the field specified, or null if
     *         the field is not represented in this row.
     */
    public DataCell get(String fieldName);

    /**
     * This method returns the {@linkplain DataCell} in the {@linkplain DataRow}
     * object for the field specified. This will return the {@linkplain DataCell}
     * for the field specified, or a {@code null} should the field represent an
     * invalid {@linkplain DataCell} index (not present in this row).
     * 
     * @param field
     *            the field to load the {@linkplain DataCell} object for.
     * @return the {@link DataCell} object for the field specified, or null if
     *         the field is not represented in this row.
     */
    public DataCell get(RepositoryField field);

    /**
     * Gets the {@link DataRow}(s) immediately beneath this {@link DataRow} that
     * are under it conceptually. Essentially this collection will have members
     * of it when the searched content has sub content. A child {@link DataRow}
     * is described by the child {@link ColumnRow} of the columns of the parent
     * {@link DataRow}.
     * 
     * @return an immutable {@code List<DataRow>} of sub data rows if any are
     *         present, otherwise an empty list is returned.
     */
    public List<DataRow> getChildRows();
}
