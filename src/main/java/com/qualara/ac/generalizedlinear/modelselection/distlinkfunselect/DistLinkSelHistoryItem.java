/*
 * Mutable pair of one distribution-link combination and its ASE, used as an entry of
 * DistLinkSelHistory; neither value is checked for null or NaN.
 */
package com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect;

public class DistLinkSelHistoryItem {
    protected DistLinkFuncComb distLinkComb;
    protected double ase;

    public DistLinkSelHistoryItem(DistLinkFuncComb distLinkComb, double ase) {
        this.distLinkComb = distLinkComb;
        this.ase = ase;
    }

    public DistLinkFuncComb getDistLinkComb() {
        return this.distLinkComb;
    }

    public void setDistLinkComb(DistLinkFuncComb distLinkComb) {
        this.distLinkComb = distLinkComb;
    }

    public double getAse() {
        return this.ase;
    }

    public void setAse(double ase) {
        this.ase = ase;
    }

}
