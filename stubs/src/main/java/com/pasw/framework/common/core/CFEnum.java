// Stand-in for com.pasw.framework.common.core.CFEnum (the maker's extension framework: one value of an enumerated property, with its label).
package com.pasw.framework.common.core;

public class CFEnum {

    private final String value;
    private final String label;

    public CFEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String toString() {
        return value;
    }
}
