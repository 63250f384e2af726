/*
 * Holds summary statistics for continuous fields as five lists, where position i in each list
 * refers to the field named at position i of fieldNames. Nothing enforces equal lengths or order,
 * because each setter replaces one list on its own. Callers must keep the lists aligned when they
 * fill them.
 */
package com.qualara.ac.linear.model;

import java.util.ArrayList;

/**
 * Holds the statistics information of all continuous variables. 
 *
 */
public class ContUniStats {

    private ArrayList<String> fieldNames = new ArrayList<String>();
    private ArrayList<Double> fieldMeans = new ArrayList<Double>();
    private ArrayList<Double> fieldStdDevs = new ArrayList<Double>();
    private ArrayList<Double> fieldMinimums = new ArrayList<Double>();
    private ArrayList<Double> fieldMaximums = new ArrayList<Double>();

    public ArrayList<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Setters store the list passed in, not a copy. Later changes the caller makes to it show up
     * here, as do changes made through the lists the getters return.
     */
    public void setFieldNames(ArrayList<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public ArrayList<Double> getFieldMeans() {
        return fieldMeans;
    }

    public void setFieldMeans(ArrayList<Double> fieldMeans) {
        this.fieldMeans = fieldMeans;
    }

    public ArrayList<Double> getFieldStdDevs() {
        return fieldStdDevs;
    }

    public void setFieldStdDevs(ArrayList<Double> fieldStdDevs) {
        this.fieldStdDevs = fieldStdDevs;
    }

    public ArrayList<Double> getFieldMinimums() {
        return fieldMinimums;
    }

    public void setFieldMinimums(ArrayList<Double> fieldMinimums) {
        this.fieldMinimums = fieldMinimums;
    }

    public ArrayList<Double> getFieldMaximums() {
        return fieldMaximums;
    }

    public void setFieldMaximums(ArrayList<Double> fieldMaximums) {
        this.fieldMaximums = fieldMaximums;
    }

    /**
     * Prints all five lists in field order, which makes misaligned lists easy to spot.
     */
    @Override
    public String toString() {
        return "ContUniStats [fieldNames=" + fieldNames + ", fieldMeans=" + fieldMeans + ", fieldStdDevs="
                + fieldStdDevs + ", fieldMinimums=" + fieldMinimums + ", fieldMaximums=" + fieldMaximums + "]";
    }

}
