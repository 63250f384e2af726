package com.qualara.search.client;

/**
 * Describes one search result column: its type, its repository field, the raw field name and the
 * localized display name.
 */
public interface Column {
    /**
     * Gets the {@link SearchFieldType} of this {@link Column}.
     * 
     * @return the {@link SearchFieldType} representing this {@link Column}
     *         search field.
     */
    public SearchFieldType getType();

    /**
     * Gets the {@link RepositoryField} that this columns represents.
     * 
     * @return the {@link RepositoryField} for this column.
     * @see #getFieldName()
     */
    public RepositoryField getField();
    
    /**
     * Gets the name of field, this is not a REST safe name of the field but the
     * repository field name of this colum.
     * 
     * @return the name of the field; not a REST safe name.
     * @see #getField()
     */
    public String getFieldName();

    /**
     * Gets the display attribute of this {@link Column}. This represents the
     * internationalized 'name' of the column.
     * 
     * @return the name of this column
     */
    public String getDisplay();
}
