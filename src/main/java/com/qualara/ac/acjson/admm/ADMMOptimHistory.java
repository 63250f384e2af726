/*
 * Holds the result of an ADMM optimisation: convergence flag, penalty parameter, final objective,
 * penalty and vector values, and optionally the per-iteration history. ADMMOutputJsonHelper builds
 * it from a JSONObject with the storage profile and then writes it to XML. There optimHistory
 * decides the layout: when it is null, the top-level values are written as a single iteration
 * numbered 0.
 */
package com.qualara.ac.acjson.admm;

import com.qualara.ac.acjson.annotation.Persistence;

import java.util.List;

@Persistence(props = {"isConverged", "globalVar", "paramAverage", "lagrMultiplierAverage", "objFun", "penFun", "lagrParam", "optimHistory"})
public class ADMMOptimHistory {
    // Written to XML as 1.0 when true and 0.0 when false; its getter and setter carry the Is
    // prefix, matching the "isConverged" entry in the props list.
    private boolean isConverged;
    private double lagrParam;
    private List<Double> globalVar;
    private List<Double> paramAverage;
    private List<Double> lagrMultiplierAverage;
    private double objFun;
    private double penFun;

    // Null means no history; a non-null list, even an empty one, replaces the top-level values in
    // the XML output.
    private List<ADMMIterationInfo> optimHistory;

    public boolean getIsConverged() {
        return isConverged;
    }

    public void setIsConverged(boolean isConverged) {
        this.isConverged = isConverged;
    }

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

    public double getLagrParam() {
        return lagrParam;
    }

    public void setLagrParam(double lagrParam) {
        this.lagrParam = lagrParam;
    }

    public List<ADMMIterationInfo> getOptimHistory() {
        return optimHistory;
    }

    public void setOptimHistory(List<ADMMIterationInfo> optimHistory) {
        this.optimHistory = optimHistory;
    }
}
