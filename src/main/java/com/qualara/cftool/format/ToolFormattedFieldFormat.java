/*
 * Plain holder pairing a field's own format with the name of a shared format, both null until
 * their setters are called.
 */
package com.qualara.cftool.format;

import com.pasw.framework.common.data.format.FieldFormat;
import com.pasw.framework.common.data.format.FormattedField;

public class ToolFormattedFieldFormat implements FormattedField {
    private FieldFormat fieldFormat;
    /**
     * Kept as a bare name and not resolved to a format here.
     */
    private String sharedFormatName;

    @Override
    public FieldFormat getFieldFormat() {
        return fieldFormat;
    }

    @Override
    public String getSharedFormatName() {
        return sharedFormatName;
    }

    public void setFieldFormat(FieldFormat fieldFormat) {
        this.fieldFormat = fieldFormat;
    }

    public void setSharedFormatName(String sharedFormatName) {
        this.sharedFormatName = sharedFormatName;
    }
}
