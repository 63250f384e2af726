/*
 * Holds the values recorded for one ADMM iteration: an objective value, a penalty value and three
 * lists of doubles. The @Persistence props list names the five properties that JsonReader and
 * JsonWriter handle, and ADMMOutputJsonHelper reads each getter to write one Iteration XML
 * element.
 */
package com.qualara.ac.acjson.admm;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.List;

/**
 * State of a single ADMM iteration
 */
@Persistence(props = {"globalVar", "paramAverage", "lagrMultiplierAverage", "objFun", "penFun"})
public class ADMMIterationInfo {
    // Each field keeps its Java default (null for lists, 0.0 for doubles) until its setter runs.
    private List<Double> globalVar;
    private List<Double> paramAverage;
    private List<Double> lagrMultiplierAverage;
    private double objFun;
    private double penFun;

    public List<Double> getGlobalVar() {
        return globalVar;
    }

    public void setGlobalVar(List<Double> globalVar) {
        this.globalVar = globalVar;
    }

    public List<Double> getParamAverage() {
        return paramAverage;
    }

    public void setParamAverage(List<Double> paramAverage) {
        this.paramAverage = paramAverage;
    }

    public List<Double> getLagrMultiplierAverage() {
        return lagrMultiplierAverage;
    }

    public void setLagrMultiplierAverage(List<Double> lagrMultiplierAverage) {
        this.lagrMultiplierAverage = lagrMultiplierAverage;
    }

    public double getObjFun() {
        return objFun;
    }

    public void setObjFun(double objFun) {
        this.objFun = objFun;
    }

    public double getPenFun() {
        return penFun;
    }

    public void setPenFun(double penFun) {
        this.penFun = penFun;
    }
}
