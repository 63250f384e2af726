/*
 * Holds what was found for one candidate distribution. The distribution type, the AFTRLTType and
 * the optimization history are set at construction. The model effects, the selected parameter
 * values, the selectedRedun bit set and a criterion for choosing between distributions are filled
 * in later through setters. Every field is read and replaced directly through its getter and
 * setter.
 */
package com.qualara.ac.paramregresmodel.base;

import com.qualara.ac.acjson.admm.ADMMOptimHistory;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.paramregresmodel.base.enums.AFTRLTType;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.math.statistics.CCBitSet;

import java.util.ArrayList;

public class DistInfo {

    private DistributionType distType = null;
    private AFTRLTType rltaftType = null;
    private ADMMOptimHistory hist = null;
    private ArrayList<ModelEffect> me = null;
    /**
     * This field keeps the spelling selecetedParam; getSlecetedParam reads it and setSelectedParam
     * writes it.
     */
    private ArrayList<Double> selecetedParam = null;
    private CCBitSet selectedRedun = null;
    /**
     * The value stays NaN until setCrit4DistSel is called.
     */
    private double crit4DistSel = Double.NaN;

    /**
     * @param distType distType
     * @param rltaftType rltaftType
     * @param hist hist
     */
    public DistInfo(DistributionType distType, AFTRLTType rltaftType, ADMMOptimHistory hist) {
        // Only the three arguments are stored; me, selecetedParam and selectedRedun remain null
        // until their setters run.
        this.distType = distType;
        this.rltaftType = rltaftType;
        this.hist = hist;
    }

    public double getCrit4DistSel() {
        return crit4DistSel;
    }

    public void setCrit4DistSel(double crit4DistSel) {
        this.crit4DistSel = crit4DistSel;
    }

    public CCBitSet getSelectedRedun() {
        return selectedRedun;
    }

    public void setSelectedRedun(CCBitSet selectedRedun) {
        this.selectedRedun = selectedRedun;
    }

    public DistributionType getDistType() {
        return distType;
    }

    public void setDistType(DistributionType distType) {
        this.distType = distType;
    }

    public AFTRLTType getRltaftType() {
        return rltaftType;
    }

    public void setRltaftType(AFTRLTType rltaftType) {
        this.rltaftType = rltaftType;
    }

    public ADMMOptimHistory getHist() {
        return hist;
    }

    public void setHist(ADMMOptimHistory hist) {
        this.hist = hist;
    }

    public ArrayList<ModelEffect> getMe() {
        return me;
    }

    public void setMe(ArrayList<ModelEffect> me) {
        this.me = me;
    }

    public ArrayList<Double> getSlecetedParam() {
        return selecetedParam;
    }

    public void setSelectedParam(ArrayList<Double> slecetedParam) {
        this.selecetedParam = slecetedParam;
    }
}
