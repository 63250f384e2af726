package com.qualara.java_client.core.documents.data.dictionary;

import com.qualara.java_client.core.common.LocallyUniqueId;
import com.qualara.java_client.core.documents.data.dictionary.value_labels.IValueLabelMap;

/**
 * A variable of a data set's dictionary: its id, place, name, label, type, formats, display,
 * measurement level, role, value labels and missing values.
 */
public interface ISpssVariable extends Cloneable
{
    /**
     * How the missing values are given: none, one, two or three discrete values, a range, or a
     * range and one discrete value.
     */
    enum Rule
    {
        /**
         * The codes follow this order: none 0, one 1, two 2, three 3, range 4, range_one 5.
         * Reordering the constants changes them.
         */
        none, one, two, three, range, range_one;

        /** The rule's code: its place in the order above. */
        public int value()
        {
            return ordinal();
        }
    }

    /**
     * Narrows Object.clone, so a copy comes back as a variable without a cast.
     */
    ISpssVariable clone() throws CloneNotSupportedException;

    LocallyUniqueId getId();

    void setId(LocallyUniqueId id);

    /** The variable's place (column) in the data set. */
    int getDatasetIndex();

    void setDatasetIndex(int index);

    String getName();

    void setName(String name);

    String getLabel();

    void setLabel(String label);

    /** 0 for a numeric variable, else a string variable's width in bytes. */
    short getType();

    /**
     * 0 makes the variable numeric; a positive value makes it a string of that width.
     */
    void setType(short type);

    SPSS_Format getFormat();

    void setFormat(SPSS_Format format);

    SPSS_Format getWriteFormat();

    void setWriteFormat(SPSS_Format format);

    short getDisplayWidth();

    void setDisplayWidth(short width);

    DisplayAlignment getDisplayAlignment();

    void setDisplayAlignment(DisplayAlignment alignment);

    MeasurementLevel getMeasurementLevel();

    void setMeasurementLevel(MeasurementLevel level);

    /** The measurement level as shown: an unknown level shows as scale for a number, nominal for a string. */
    MeasurementLevel getDisplayMeasurementLevel();

    Role getRole();

    void setRole(Role role);

    IValueLabelMap getValueLabels();

    /** The variable's custom attributes (never null; empty where it has none). */
    IDatasourceAttributes getAttributes();

    void setValueLabels(IValueLabelMap labels);

    /** Drops the variable's reference to its value label map (when its data set closes). */
    void removeValueLabelMap();

    /**
     * Gives the missing values: the discrete values or the range's low and high (and the discrete
     * value of a range and one) in the observations, in order.
     * @return How the missing values are given.
     */
    Rule getMissingValues(OBS first, OBS second, OBS third);

    /**
     * The observations used follow the rule as getMissingValues gives them: one uses first, range
     * uses first and second, and range_one uses all three.
     */
    void setMissingValues(Rule rule, OBS first, OBS second, OBS third);

    /** Whether a value is one of the variable's user-missing values. */
    boolean isMissing(OBS value);
}
