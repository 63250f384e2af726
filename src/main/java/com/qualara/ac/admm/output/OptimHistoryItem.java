/*
 * Holds the values recorded for one optimization round: the global variable vector, objective and
 * penalty values, the parameter and multiplier averages, and lagrParam. The arrays are kept and
 * returned as the same references the caller passed, so later changes to them show through the
 * getters.
 */
package com.qualara.ac.admm.output;

public class OptimHistoryItem {
    private double[] globalVar;

    private double objFun;
    private double penFun;
    private double[] paramAverage;
    private double[] lagrMultiplierAverage;
    private double lagrParam;

    public OptimHistoryItem(double[] globalVar, double objFun, double penFun, double[] paramAverage, double[] lagrMultiplierAverage, double lagrParam) {
        this.globalVar = globalVar;
        this.objFun = objFun;
        this.penFun = penFun;
        this.paramAverage = paramAverage;
        this.lagrMultiplierAverage = lagrMultiplierAverage;
        this.lagrParam = lagrParam;
    }

    public double[] getGlobalVar() {
        return globalVar;
    }

    public double getObjFun() {
        return objFun;
    }

    public double getPenFun() {
        return penFun;
    }

    public double[] getParamAverage() {
        return paramAverage;
    }

    public double[] getLagrMultiplierAverage() {
        return lagrMultiplierAverage;
    }

    public double getLagrParam() {
        return lagrParam;
    }
}
