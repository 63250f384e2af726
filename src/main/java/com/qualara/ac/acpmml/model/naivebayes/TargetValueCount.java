/*
 * Read-only pair of a target value and its count, both set only through the constructor.
 */
package com.qualara.ac.acpmml.model.naivebayes;

public class TargetValueCount {

    private String value;

    private double count;

    public TargetValueCount(String value, double count) {
        super();
        this.value = value;
        this.count = count;
    }

    public String getValue() {
        return value;
    }

    public double getCount() {
        return count;
    }

}
