package com.qualara.search.client.jaxws;

import java.util.List;

/**
 * A column row holds a set of {@link Column} objects in an immutable list. This
 * object provides access to the {@link Column}s for the field in the top level
 * data being searched on if {@link #size()} is greater then zero. As well, it
 * provides access to a child set of {@link Column}s in a {@link ColumnRow}.
 * 
 * This child {@link ColumnRow} does not bear a representation in the original
 * fields being searched for though, instead the searched fields will be ranging
 * zero to many child content items represented in this child {@link ColumnRow}.
 * For simplicity sake, there are no child entries for a child column row.
 */
public interface ColumnRow {
    /**
     * Gets all the {@link Column}s for this row.
     * 
     * @return {@code List<Column>} of all the {@link Column} on this
     *         {@link ColumnRow} in it's original order.
     */
    public List<Column> getColumns();

    /**
     * Load a {@link Column} at the given index. The index is zero based, and
     * must be a value greater then or equal to zero as well as less then the
     * number of columns returned when querying {@link #size()}.
     * 
     * @param columnIndex
     *            the zero based index to load the column object for.
     * @return a {@link Column} at the zero based index specified.
     */
    public Column get(int columnIndex);

    /**
     * Gets a {@link Column} defined for this {@link ColumnRow} representing the
     * column for the {@link RepositoryField} specified. If no {@link Column}
     * can be found for the {@link RepositoryField}, then a null is returned.
     * 
     * @param repositoryField
     *            the field to locate a column for in this row.
     * @return the specified field's {@link Column} if one exists for this
     *         {@link ColumnRow}, otherwise a null is returned.
     * @see #get(String)
     */
    public Column get(RepositoryField repositoryField);

    /**
     * Gets a {@link Column} defined for this {@link ColumnRow} representing the
     * column for the field name specified. Depending on the
     * underlying implementation, this call could be much less efficient then using
     * the zero based index of the column to load.
     * 
     * @param fieldName
     *            the {@link RepositoryField#getFieldName()} of the field to
     *            locate a column for in this row.
     * @return the specified field's {@link Column} if one exists for this
     *         {@link ColumnRow}, otherwise a null is returned.
     */
    public Column get(String fieldName);

    /**
     * This returns the child {@link ColumnRow} that displays a list of column
     * at another tier of this data query. This depends on the data being query;
     * if there are additional data items then a child {@link ColumnRow} will be
     * returned, otherwise a {@code null} return value is to be expected.
     * 
     * @return the {@link ColumnRow} mapping to the child's column structure or
     *         null if no child bearing structure exists in the data being
     *         queried.
     */
    public ColumnRow getChildColumnRow();

    /**
     * Finds a specific column by the {@link RepositoryField} specified.
     * 
     * @param repositoryField
     *            the indexed {@link RepositoryField} to find in this
     *            {@code ColumnRow}.
     * @return the index in this data row for the specified field, or {@code -1}
     *         if it is not found.
     */
    public int indexOf(RepositoryField repositoryField);

    /**
     * Finds a specific column by the field name (refer to
     * {@link RepositoryField#getFieldName()}). The column field will be
     * case-sensitive.
     * 
     * @param cellFieldName
     *            the name of the field (note: this is not the REST safe name)
     *            for the column to find in the data row returned from the
     *            search. This name is case-sensitive.
     * @return the index in this {@code ColumnRow} for the field specified, or
     *         {@code -1} if not found.
     */
    public int indexOf(String cellFieldName);

    /**
     * Finds a specific column by the {@link Column} specified.
     * 
     * @param column
     *            the {@link Column} to locate the index for or a {@code null}
     *            value.
     * @return the index in this {@code ColumnRow} for the specified column, or
     *         {@code -1} if the column is not part of this {@link ColumnRow}.
     */
    public int indexOf(Column column);

    /**
     * Gets the number of {@link Column}s returned by {@link #getColumns()}.
     * This is here as a convenience method.
     * 
     * @return the size of the underlying {@link Column} collection.
     * @see #getColumns()
     */
    public int size();
}
