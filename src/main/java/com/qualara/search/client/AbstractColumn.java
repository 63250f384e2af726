package com.qualara.search.client;

import org.apache.commons.lang.Validate;

/**
 * Base column whose display text, raw field name and type are all fixed at construction.
 * Subclasses only supply the three values.
 */
public abstract class AbstractColumn implements Column {
    private String display;
    private String fieldName;
    private SearchFieldType type;

    /**
     * Abstract default constructor.
     * 
     * @param display
     *            the {@link String} of the column display value, that is the
     *            text that points to the data that will be in this column.
     * @param fieldName
     *            the {@link String} of the field name, this is not to be
     *            confused with a REST safe name of the field.
     * @param type
     *            the {@link SearchFieldType} of the column.
     */
    protected AbstractColumn(String display, String fieldName, SearchFieldType type) {
        super();

        // Display and field name must be non-empty and the type non-null, otherwise
        // IllegalArgumentException.
        Validate.notEmpty(display);
        Validate.notEmpty(fieldName);
        Validate.notNull(type);

        // There are no setters, so these three fields never change after this point.
        this.display = display;
        this.fieldName = fieldName;
        this.type = type;
    }

    @Override
    public String getDisplay() {
        return display;
    }
    
    @Override
    public RepositoryField getField() {
        // Resolved from the name on every call rather than stored.
        return RepositoryField.getRepositoryField(getFieldName());
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Never null, because the constructor rejects a null type.
     */
    @Override
    public SearchFieldType getType() {
        return type;
    }
    
    @Override
    public String toString() {
        // The display text is used, so lists of columns print their user-facing names.
        return getDisplay();
    }
}
