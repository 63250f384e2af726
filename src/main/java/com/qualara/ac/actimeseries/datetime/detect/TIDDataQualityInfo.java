package com.qualara.ac.actimeseries.datetime.detect;

import java.util.List;

/**
 * Holder for lists of field names grouped by the data-quality reason each was left out or flagged
 * for; the lists are stored and returned as given, without copying.
 */
public class TIDDataQualityInfo {
    /**
     * unusedTimeVariables
     */
    private List<String> unusedTimeVariables;
    /**
     * Unused String variables
     */
    private List<String> unusedStringFields;
    /**
     * All Integer variables that are likely Record ID Fields
     */
    private List<String> recordIDFields;
    /**
     * All variables with too few different values(e.g.binary variables)
     */
    private List<String> fieldsWithTooFewDiffValues;
    
    /**
     * All Variable fields containing too many missing values
     */
    private List<String> fieldsWithTooManyMissValues;
    /**
     * Fields in data that exclude from build model
     */
    private List<String> excludedFields;
    /**
     * @return the unusedTimeVariables
     */
    public List<String> getUnusedTimeVariables() {
        return unusedTimeVariables;
    }
    /**
     * @param unusedTimeVariables the unusedTimeVariables to set
     */
    public void setUnusedTimeVariables(List<String> unusedTimeVariables) {
        this.unusedTimeVariables = unusedTimeVariables;
    }
    /**
     * @return the unusedStringFields
     */
    public List<String> getUnusedStringFields() {
        return unusedStringFields;
    }
    /**
     * @param unusedStringFields the unusedStringFields to set
     */
    public void setUnusedStringFields(List<String> unusedStringFields) {
        this.unusedStringFields = unusedStringFields;
    }
    /**
     * @return the recordIDFields
     */
    public List<String> getRecordIDFields() {
        return recordIDFields;
    }
    /**
     * @param recordIDFields the recordIDFields to set
     */
    public void setRecordIDFields(List<String> recordIDFields) {
        this.recordIDFields = recordIDFields;
    }
    /**
     * @return the fieldsWithTooFewDiffValues
     */
    public List<String> getFieldsWithTooFewDiffValues() {
        return fieldsWithTooFewDiffValues;
    }
    /**
     * @param fieldsWithTooFewDiffValues the fieldsWithTooFewDiffValues to set
     */
    public void setFieldsWithTooFewDiffValues(List<String> fieldsWithTooFewDiffValues) {
        this.fieldsWithTooFewDiffValues = fieldsWithTooFewDiffValues;
    }
    /**
     * @return the fieldsWithTooManyMissValues
     */
    public List<String> getFieldsWithTooManyMissValues() {
        return fieldsWithTooManyMissValues;
    }
    /**
     * @param fieldsWithTooManyMissValues the fieldsWithTooManyMissValues to set
     */
    public void setFieldsWithTooManyMissValues(List<String> fieldsWithTooManyMissValues) {
        this.fieldsWithTooManyMissValues = fieldsWithTooManyMissValues;
    }
    /**
     * @return the excludedFields
     */
    public List<String> getExcludedFields() {
        return excludedFields;
    }
    /**
     * @param excludedFields the excludedFields to set
     */
    public void setExcludedFields(List<String> excludedFields) {
        this.excludedFields = excludedFields;
    }

    
}
