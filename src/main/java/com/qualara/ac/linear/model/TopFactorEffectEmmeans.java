/*
 * Holds the emmeans results for one effect: its index, an EmmeansSpec, an L matrix and the
 * EmmeansStats list, plus optional subsets and unusuals labels with median, mad and a lower and
 * upper range. There are no setters, so every field keeps the value given by the constructor that
 * built the instance.
 */
package com.qualara.ac.linear.model;

import com.qualara.ac.acregres.emmeans.EmmeansSpec;
import com.qualara.ac.acregres.emmeans.EmmeansStats;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.RectMatrix;

import java.util.ArrayList;
import java.util.List;

public class TopFactorEffectEmmeans {

    /**
     * Stays -1 when the no-argument constructor is used.
     */
    private int effectIndex = -1;

    private EmmeansSpec specObject = null;

    private RectMatrix lMatrix = null;

    private List<EmmeansStats> emmeansStats = null;

    private ArrayList<String> subsets = null;

    private ArrayList<String> unusuals = null;

    /**
     * These four values stay missing unless the ten-argument constructor supplies them.
     */
    private double median = MissingValue.getMissing();

    private double mad = MissingValue.getMissing();

    private double rangeLower = MissingValue.getMissing();

    private double rangeUpper = MissingValue.getMissing();

    public TopFactorEffectEmmeans() {
    }

    /**
     * Leaves subsets and unusuals null and median, mad and both range bounds missing.
     */
    public TopFactorEffectEmmeans(int effectIndex, EmmeansSpec specObject, RectMatrix lMatrix, List<EmmeansStats> emmeansStats) {
        this.effectIndex = effectIndex;
        this.specObject = specObject;
        this.lMatrix = lMatrix;
        this.emmeansStats = emmeansStats;
    }

    public TopFactorEffectEmmeans(int effectIndex, EmmeansSpec specObject, RectMatrix lMatrix,
            List<EmmeansStats> emmeansStats, ArrayList<String> subsets, ArrayList<String> unusuals, double median,
            double mad, double rangeLower, double rangeUpper) {
        this.effectIndex = effectIndex;
        this.specObject = specObject;
        this.lMatrix = lMatrix;
        this.emmeansStats = emmeansStats;
        this.subsets = subsets;
        this.unusuals = unusuals;
        this.median = median;
        this.mad = mad;
        this.rangeLower = rangeLower;
        this.rangeUpper = rangeUpper;
    }

    public int getEffectIndex() {
        return this.effectIndex;
    }

    public EmmeansSpec getEmmeansSpec() {
        return this.specObject;
    }

    public RectMatrix getlMatrix() {
        return this.lMatrix;
    }

    /**
     * Returns the stored list itself, so callers that change it change this object's state too.
     */
    public List<EmmeansStats> getEmmeansStats() {
        return this.emmeansStats;
    }

    public ArrayList<String> getSubsets() {
        return this.subsets;
    }

    public ArrayList<String> getUnusuals() {
        return this.unusuals;
    }

    public double getMedian() {
        return this.median;
    }

    public double getMad() {
        return this.mad;
    }

    public double getRangeLower()  {
        return this.rangeLower;
    }

    public double getRangeUpper() {
        return this.rangeUpper;
    }


}
