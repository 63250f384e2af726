package com.qualara.ac.stemdp.stemdp.base;

import com.qualara.datamodel.BaseFieldContent;
import com.qualara.datamodel.Range;
import com.qualara.datamodel.ValidValues;

/**
 * A Mutable version of {@link BaseFieldContent} that allows its content to be
 * modified.
 * 
 */
public class MutableBaseFieldContent extends BaseFieldContent {

    /**
     * Starts as a copy of the given content; the setters then replace its range and values.
     */
    public MutableBaseFieldContent(BaseFieldContent content) {
        super(content);
    }

    /**
     * Sets the ranges
     */
    public void setRange(Range range) {
        this.range = range;
    }

    /**
     * Sets the values
     */
    public void setValues(ValidValues values) {
        this.values = values;
    }
}
