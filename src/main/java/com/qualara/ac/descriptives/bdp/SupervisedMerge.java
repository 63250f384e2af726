/*
 * Merges categories of a predictor whose relation to a target shows no significant difference, and
 * returns a SupervisedMergeRule that recodes the original category indexes. Each public entry
 * point loads either per-category weight, mean and spread (continuous target) or the columns of a
 * cross-tabulation (categorical target), keeping only categories with weight above 1e-14.
 * executeMergeAlgorithm then repeatedly joins the pair with the largest p-value, and
 * generateTransformRule turns the recorded merges into dense codes. Nominal predictors may join
 * any two categories, ordinal ones only neighbours. All working state lives in instance fields
 * that each public call rebuilds, so the initialize, merge and rule steps must run in that order.
 */
package com.qualara.ac.descriptives.bdp;

import com.qualara.ac.acbase.tuple.Tuple3;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.statistics.bivariate.Crosstabulation;
import com.qualara.ac.descriptives.statistics.bivariate.UniStatByCat;
import com.qualara.ac.descriptives.transformationrules.SupervisedMergeRule;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;
import com.qualara.math.statistics.Power;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Working state is position-based: index k of inputCats, of uniStatByCatList or crossTable, and
 * the positions stored in inputCatsPValueList all refer to the same current category, so every
 * merge must update these lists together.
 */
public class SupervisedMerge {

    /**
     * Statistics of one category for a continuous target: total weight, mean and moment2, the sum
     * of squared deviations from the mean, which merge can pool exactly.
     */
    static class TempUniStatByCat {
        double weight;
        double mean;
        double moment2;

        public TempUniStatByCat() {
        }

        public TempUniStatByCat(double weight, double mean, double moment2) {
            this.weight = weight;
            this.mean = mean;
            this.moment2 = moment2;
        }

        public TempUniStatByCat(UniStatByCat uniStat) {
            weight = uniStat.getWeight();
            mean = uniStat.getMean();
            // moment2 is rebuilt as (weight - 1) times the variance, and a missing variance counts
            // as no spread; for example weight 4 and variance 2 give moment2 6.
            if (!MissingValue.isMissing(uniStat.getVariance())) {
                this.moment2 = (weight - 1d) * uniStat.getVariance();
            } else {
                this.moment2 = 0d;
            }
        }
    }

    /**
     * P-value above which the most similar pair (largest p-value) is still merged; the constructor
     * overwrites this default.
     */
    double supMergingPValue = 0.100;
    /**
     * While more current categories than this remain, merging continues even if no p-value exceeds
     * supMergingPValue.
     */
    int supMergingMaxCats = 100;
    /**
     * Original indexes 0..n-1 of every category, empty ones included; the final rule covers this
     * whole list.
     */
    List<Integer> inputAllCats;
    /**
     * Current codes of the non-empty categories, one per surviving group; after a merge the
     * group's entry holds its new code.
     */
    List<Integer> inputCats;
    /**
     * Last code handed out; a nominal merge takes the next code above it, so merged groups never
     * reuse an original index.
     */
    int lastCatIndex = 0;

    MeasureLevel inputMeasure;
    MeasureLevel targetMeasure;

    /**
     * Maps a category code to the code of the group it was merged into; non-empty originals start
     * mapped to themselves, so a chain of lookups ends at a code that maps to itself or is absent.
     */
    Map<Integer, Integer> org2NewMap;

    /**
     * Pooled statistics per current category, parallel to inputCats; filled only for a continuous
     * target.
     */
    List<TempUniStatByCat> uniStatByCatList;
    /**
     * One list per current input category holding its counts over the target categories (a column
     * of the cross-tabulation), parallel to inputCats.
     */
    List<List<Double>> crossTable;
    /**
     * Candidate pairs as (position, higher position, p-value) in inputCats; the first position
     * stays below the second through every update.
     */
    List<Tuple3<Integer, Integer, Double>> inputCatsPValueList;

    public SupervisedMerge(double supMergingPValue, int supMergingMaxCats) {
        this.supMergingPValue = supMergingPValue;
        this.supMergingMaxCats = supMergingMaxCats;
    }

    /**
     * Entry point for a continuous target; isMissTreatede asks for the last category to be kept as
     * a group of its own. Returns null when no category changes code.
     */
    public SupervisedMergeRule getScaByCatSupervisedMergeRule(List<UniStatByCat> uniStaByCatList, MeasureLevel inputMeasure, boolean isMissTreatede) {
        SupervisedMergeRule result = null;

        this.targetMeasure = MeasureLevel.Continuous;
        this.inputMeasure = inputMeasure;
        initializeForScaTarget(uniStaByCatList);
        executeMergeAlgorithm();

        result = generateTransformRule(org2NewMap, inputAllCats, isMissTreatede);
        return result;
    }

    /**
     * Entry point for a categorical target given as a cross-tabulation whose columns are the
     * predictor categories and whose rows are the target categories; a Flag target is tested like
     * a nominal one.
     */
    public SupervisedMergeRule getCatByCatSupervisedMergeRule(Crosstabulation crossTable, MeasureLevel targetMeasure, MeasureLevel inputMeasure, boolean isMissTreated) {
        SupervisedMergeRule result = null;

        this.inputMeasure = inputMeasure;
        this.targetMeasure = targetMeasure;
        initializeForCatTarget(crossTable);
        executeMergeAlgorithm();

        result = generateTransformRule(org2NewMap, inputAllCats, isMissTreated);
        return result;
    }

    /**
     * Greedy loop: each pass takes the pair with the largest p-value and merges it while that
     * p-value exceeds supMergingPValue or more than supMergingMaxCats categories remain, stopping
     * at the first pair that fails both tests or when one category is left. With threshold 0.1, a
     * best p of 0.35 merges, while a best p of 0.04 stops the loop unless the category cap is
     * exceeded.
     */
    void executeMergeAlgorithm() {
        initializePValueList();
        while (inputCats.size() > 1) {
            Tuple3<Integer, Integer, Double> maxPij = getMaxPValue();
            double maxPValue = maxPij.third;
            int max_i = maxPij.first;
            int max_j = maxPij.second;
            if (maxPValue > supMergingPValue || inputCats.size() > supMergingMaxCats) {
                mergePredictor(max_i, max_j);
                // The pair list is repaired only after mergePredictor, because that call has
                // already removed position max_i and shifted later positions down by one.
                updatePValueList(max_i, max_j);
            } else {
                break;
            }
        }
    }

    void mergeBlankAsOneCat() {
        int removeTag = inputAllCats.size() - 1;
        mergePredictor(removeTag, removeTag);

        Iterator<Tuple3<Integer, Integer, Double>> it = inputCatsPValueList.iterator();
        while (it.hasNext()) {
            Tuple3<Integer, Integer, Double> curTup3 = it.next();
            if (curTup3.first == removeTag || curTup3.second == removeTag) {
                it.remove();
            }
        }
    }

    /**
     * Builds the final recoding: each original index gets the code of its surviving group, empty
     * categories are placed by the measure-level rule below, codes are renumbered densely, and a
     * rule is returned only if some index changes.
     */
    SupervisedMergeRule generateTransformRule(Map<Integer, Integer> old2newMap, List<Integer> inputAllCats, boolean isMissTreated) {
        Integer minCat = -1;
        // For a nominal predictor, empty categories join the surviving group with the smallest
        // total weight.
        if (inputMeasure == MeasureLevel.Nominal) {
            minCat = getCatWithMinFreq();
        }

        LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>(inputAllCats.size());
        for (Integer cat : inputAllCats) {
            // Keys of old2newMap are exactly the categories that had data; the others were empty
            // and are placed in the else branch.
            if (old2newMap.containsKey(cat)) {
                // follow the merge chain to the final category
                Integer curKey = cat;
                Integer nextKey = old2newMap.get(curKey);
                // A nominal merge maps both members to a fresh code that gets a key only if merged
                // again, so the walk stops at an absent key; e.g. 0 and 2 merged into 5, then 5
                // and 3 into 6, send 0 through 5 to 6. An ordinal merge maps the lower code to the
                // higher one, which maps to itself.
                while (nextKey != null && !nextKey.equals(curKey)) {
                    curKey = nextKey;
                    nextKey = old2newMap.get(curKey);
                }
                map.put(cat, curKey);
            } else {
                if (inputMeasure == MeasureLevel.Nominal) {
                    map.put(cat, minCat);
                } else if (inputMeasure == MeasureLevel.Ordinal) {
                    // Ordinal merges keep the higher member's code and only remove entries, so
                    // inputCats stays ascending and names each group by its highest index; an
                    // empty category goes to the first surviving code above it, or to the last one
                    // if none is above. With indexes 0..4, index 2 empty and groups {0,1} and
                    // {3,4}, inputCats is [1,4], the insertion point of 2 is 1, so it gets code 4.
                    int pos = Collections.binarySearch(inputCats, cat);
                    if (pos < 0) {
                        pos = -pos - 1;
                    }
                    if (pos == inputCats.size()) {
                        if (pos - 1 >= 0) {
                            map.put(cat, inputCats.get(pos - 1));
                        }
                    } else {
                        map.put(cat, inputCats.get(pos));
                    }
                }
            }
        }
        // The keys are the indexes 0..n-1, so map.get(i) reads each category's group code; the
        // last category then gets a code one above the largest, which makes it a group of its own
        // whatever it was merged into.
        if (isMissTreated) {
            int mergeBlankTo = -1;
            for (int i = 0; i < map.size(); i++) {
                if (mergeBlankTo < map.get(i)) {
                    mergeBlankTo = map.get(i);
                }
            }
            map.put(inputAllCats.get(inputAllCats.size() - 1), mergeBlankTo + 1);
        }

        // Renumbers group codes densely in ascending key order, writing through the map's own
        // entries, with codes 0, 1, 2 handed out by first appearance; e.g. {0->7, 1->3, 2->7,
        // 3->3} becomes {0->0, 1->1, 2->0, 3->1}.
        List<Map.Entry<Integer, Integer>> mapEntrySetList = sort(map);
        Map<Integer, Integer> encoder = new HashMap<Integer, Integer>(inputAllCats.size());
        for (Map.Entry<Integer, Integer> entry : mapEntrySetList) {
            Integer encVal = encoder.get(entry.getValue());
            if (encVal != null) {
                entry.setValue(encVal);
            } else {
                int newEncVal = encoder.size();
                encoder.put(entry.getValue(), newEncVal);
                entry.setValue(newEncVal);
            }
        }

        // After renumbering, a map where every index keeps its own number means no effective
        // merge, and null is returned instead of a rule.
        boolean export = false;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            if (!entry.getKey().equals(entry.getValue())) {
                export = true;
                break;
            }
        }
        if (export) {
            // The first argument passes whether the predictor is ordinal.
            return new SupervisedMergeRule(inputMeasure == MeasureLevel.Ordinal, map);
        }
        return null;
    }

    /**
     * Returns the map's own entries ordered by key, so setValue on them changes the map itself.
     */
    List<Map.Entry<Integer, Integer>> sort(Map<Integer, Integer> hashMap) {

        List<Map.Entry<Integer, Integer>> mapList = new ArrayList<Map.Entry<Integer, Integer>>(hashMap.entrySet());
        Collections.sort(mapList, new Comparator<Map.Entry<Integer, Integer>>() {
            @Override
            public int compare(Map.Entry<Integer, Integer> o1, Map.Entry<Integer, Integer> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });

        return mapList;
    }

    /**
     * Keeps categories whose weight exceeds 1e-14 in inputCats, the statistics list and
     * org2NewMap, while inputAllCats lists every index; lastCatIndex makes the first nominal merge
     * code equal the list size.
     */
    void initializeForScaTarget(List<UniStatByCat> uniStatByCatList) {
        int i;
        int size = uniStatByCatList.size();
        this.uniStatByCatList = new ArrayList<TempUniStatByCat>(size);
        this.inputCats = new ArrayList<Integer>(size);
        this.inputAllCats = new ArrayList<Integer>(size);
        this.org2NewMap = new HashMap<Integer, Integer>(size);
        i = 0;
        for (UniStatByCat uniStat : uniStatByCatList) {
            if (uniStat.getWeight() > 1e-14) {
                this.inputCats.add(i);
                this.org2NewMap.put(i, i);
                this.uniStatByCatList.add(new TempUniStatByCat(uniStat));
            }
            this.inputAllCats.add(i);
            i++;
        }
        this.lastCatIndex = size - 1;
    }

    /**
     * Reads the cross-tabulation column by column: column j is predictor category j and its
     * entries down the rows form that category's target distribution. Columns summing to 1e-14 or
     * less are treated as empty.
     */
    void initializeForCatTarget(Crosstabulation crossTable) {
        int numRows = crossTable.getNumRows();
        int numCols = crossTable.getNumCols();
        inputCats = new ArrayList<Integer>(numCols);
        inputAllCats = new ArrayList<Integer>(numCols);
        this.crossTable = new ArrayList<List<Double>>(numCols);
        this.org2NewMap = new HashMap<Integer, Integer>(numCols);
        for (int j = 0; j < numCols; ++j) {
            double jsum = 0d;
            List<Double> jdists = new ArrayList<Double>(numRows);
            for (int i = 0; i < numRows; ++i) {
                jdists.add(crossTable.get(i, j));
                jsum += crossTable.get(i, j);
            }
            if (jsum > 1e-14) {
                inputCats.add(j);
                this.crossTable.add(jdists);
                this.org2NewMap.put(j, j);
            }
            inputAllCats.add(j);
        }
        // The first nominal merge code is therefore numCols + 1, above every column index.
        lastCatIndex = numCols;
    }

    /**
     * Linear scan over the candidate pairs; because the comparison is strict, the earliest pair in
     * the list wins a tie. Returns null if the list is empty.
     */
    Tuple3<Integer, Integer, Double> getMaxPValue() {
        Tuple3<Integer, Integer, Double> result = null;
        double maxPValue = Double.NEGATIVE_INFINITY;
        for (Tuple3<Integer, Integer, Double> tup3 : inputCatsPValueList) {
            if (tup3.third > maxPValue) {
                result = tup3;
                maxPValue = tup3.third;
            }
        }
        return result;
    }

    /**
     * Joins the categories at positions i and j (i below j): both codes are mapped to the new
     * code, position j takes it and position i is removed, so the merged group ends up at position
     * j - 1. A nominal predictor gets a fresh code; an ordinal one keeps the code at j, so the
     * group stays named by its highest index.
     */
    void mergePredictor(int i, int j) {
        int newCatValue = -1;
        if (inputMeasure == MeasureLevel.Nominal) {
            newCatValue = ++lastCatIndex;
        } else if (inputMeasure == MeasureLevel.Ordinal) {
            newCatValue = inputCats.get(j);
        }

        org2NewMap.put(inputCats.get(i), newCatValue);
        org2NewMap.put(inputCats.get(j), newCatValue);

        inputCats.set(j, newCatValue);
        inputCats.remove(i);

        // The statistics list is changed with the same positions so it stays parallel to
        // inputCats; Flag targets use the count path.
        if (targetMeasure == MeasureLevel.Continuous) {
            mergeStatisticsForScaTarget(i, j);
        } else if (targetMeasure == MeasureLevel.Nominal || targetMeasure == MeasureLevel.Ordinal || targetMeasure == MeasureLevel.Flag) {
            mergeStatisticsForCatTarget(i, j);
        } else {
            throw new ACException("Invalid measure level for target", ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Pools position i into j and then removes i, mirroring the change to inputCats.
     */
    void mergeStatisticsForScaTarget(int i, int j) {
        TempUniStatByCat mergedStat = merge(uniStatByCatList.get(i), uniStatByCatList.get(j));
        uniStatByCatList.set(j, mergedStat);
        uniStatByCatList.remove(i);
    }

    /**
     * Adds column i into column j in place and removes column i; both must cover the same target
     * categories.
     */
    void mergeStatisticsForCatTarget(int i, int j) {

        List<Double> idists = crossTable.get(i);
        List<Double> jdists = crossTable.get(j);

        int numCats = idists.size();
        if (numCats == jdists.size()) {

            for (int k = 0; k < numCats; k++) {
                jdists.set(k, jdists.get(k) + idists.get(k));
            }

            crossTable.remove(i);
        } else {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

    }

    /**
     * Two-group F test: the between-group sum of squares over the pooled within-group mean square,
     * with 1 and totalWeight - 2 degrees of freedom and p taken as the upper tail. E.g. weights 3
     * and 3, means 2 and 4, moment2 2 each: total mean 3, numerator 6, denominator 4 / 4 = 1, so F
     * = 6 on (1, 4) degrees.
     */
    double getPValueForScaTarget(TempUniStatByCat stat1, TempUniStatByCat stat2) {
        double pValue = MissingValue.getMissing();
        double totalWeight = stat1.weight + stat2.weight;
        double totalMean = (stat1.weight * stat1.mean + stat2.weight * stat2.mean) / totalWeight;

        double fNumerator = stat1.weight * Power.pow(totalMean - stat1.mean, 2) + stat2.weight * Power.pow(totalMean - stat2.mean, 2);
        double fDenominator = 0d;

        // With total weight 2 or less there are no residual degrees of freedom and the denominator
        // stays 0.
        if (totalWeight - 2d > 1e-14) {
            fDenominator = (stat1.moment2 + stat2.moment2) / (totalWeight - 2d);
        }

        if (fDenominator > 1e-14) {
            double fvalue = fNumerator / fDenominator;
            pValue = 1d - DistributionFunctions.cdfF(fvalue, 1d, totalWeight - 2);
        } else if (Power.almostEqual(stat1.mean, stat2.mean, 8)) {
            pValue = 1d;
        } else {
            pValue = 0d;
        }
        return pValue;
    }

    /**
     * Pearson chi-square test of whether two predictor categories share a target distribution, on
     * the 2 x len table of their counts. Target categories empty in both are skipped and s counts
     * the rest, giving s - 1 degrees of freedom. E.g. counts [10, 0] and [5, 5]: totals 10 and 10,
     * expected 7.5 then 2.5 in each row, statistic 0.833 + 0.833 + 2.5 + 2.5 = 6.67 on 1 degree.
     */
    double getPValueForNomTarget(List<Double> wc1ds, List<Double> wc2ds) {

        double pValue = MissingValue.getMissing();
        if (wc1ds.size() == wc2ds.size()) {
            int len = wc1ds.size();
            double wc1 = sum(wc1ds);
            double wc2 = sum(wc2ds);
            double wc12 = wc1 + wc2;
            if (wc12 > 1e-14) {
                double dev = 0d;
                int s = 0;
                for (int i = 0; i < len; i++) {
                    double wc12ds = wc1ds.get(i) + wc2ds.get(i);
                    if (wc12ds > 1e-14) {
                        // Expected counts under independence: row total times column total over
                        // the grand total.
                        double mc1ds = wc1 * wc12ds / wc12;
                        double mc2ds = wc2 * wc12ds / wc12;

                        if (mc1ds > 1e-14) {
                            dev += Power.pow(wc1ds.get(i) - mc1ds, 2) / mc1ds;
                        }
                        if (mc2ds > 1e-14) {
                            dev += Power.pow(wc2ds.get(i) - mc2ds, 2) / mc2ds;
                        }
                        ++s;
                    }
                }
                // If no target category passes the 1e-14 test, s is 0 and the missing value is
                // returned.
                if (s > 1) {
                    pValue = 1d - DistributionFunctions.cdfChi(dev, s - 1);
                } else if (s == 1) {
                    int i = 0;
                    for (; i < len; i++) {
                        if (wc1ds.get(i) > 1e-14 || wc2ds.get(i) > 1e-14) {
                            break;
                        }
                    }
                    if (i >= 0 && i < len) {
                        // Both rows hold all their weight in this one target category, so their
                        // distributions are the same whatever their counts.
                        pValue = 1d;
                    }
                }
            } else {
                throw new ACException("Both category has no data in supervised merge", ACMessages.INTERNAL_ERROR);
            }
        } else {
            throw new ACException("The number of categories in two category is not same in supervised merge", ACMessages.INTERNAL_ERROR);
        }
        return pValue;
    }

    /**
     * Likelihood-ratio test for an ordinal target: fits the row-effect model to the two
     * categories, then compares its fitted counts m with the independence expectations e through G
     * = 2 * sum of m * log(m / e), tested on 1 degree of freedom.
     */
    double getPValueForOrdTarget(List<Double> wc1ds, List<Double> wc2ds) {
        double pValue = MissingValue.getMissing();
        int len = wc1ds.size();
        if (len == wc2ds.size()) {
            double wc1 = sum(wc1ds);
            double wc2 = sum(wc2ds);
            double wc12 = wc1 + wc2;
            List<Double> mrs1 = new ArrayList<Double>(len);
            List<Double> mrs2 = new ArrayList<Double>(len);
            for (int i = 0; i < len; i++) {
                mrs1.add(0d);
                mrs2.add(0d);
            }

            if (wc12 > 1e-14) {
                // Sizes and the total are already checked, so the fit fails here only for fewer
                // than two target categories, which raises an exception.
                if (estimateCellFrequencyByRowEffectModel(wc1ds, wc2ds, mrs1, mrs2)) {
                    // compute h statistics
                    double h = 0d;
                    for (int i = 0; i < len; i++) {
                        double wc12ds = wc1ds.get(i) + wc2ds.get(i);
                        if (wc12ds > 1e-14) {
                            double ec1ds = wc1 * wc12ds / wc12;
                            double ec2ds = wc2 * wc12ds / wc12;

                            double tmp = 0d;
                            tmp = mrs1.get(i) / ec1ds;
                            // Terms whose ratio is 1e-14 or less are left out, which also skips
                            // zero fitted counts where the log is undefined.
                            if (tmp > 1e-14) {
                                h += mrs1.get(i) * Math.log(tmp);
                            }
                            tmp = mrs2.get(i) / ec2ds;
                            if (tmp > 1e-14) {
                                h += mrs2.get(i) * Math.log(tmp);
                            }
                        }
                    }
                    h = 2d * h;
                    pValue = 1d - DistributionFunctions.cdfChi(h, 1d);
                } else {
                    throw new ACException("Computing cell frequency failed", ACMessages.INTERNAL_ERROR);
                }
            } else {
                throw new ACException("Both category has no data in supervised merge", ACMessages.INTERNAL_ERROR);
            }
        } else {
            throw new ACException("The number of categories in two category is not same in supervised merge", ACMessages.INTERNAL_ERROR);
        }
        return pValue;
    }

    // ///////////////////////////////////////
    // supervised merge
    // ///////////////////////////////////////

    void estimateCellFrequencyByHypoIndep(List<Double> wc1ds, List<Double> wc2ds, List<Double> mrs1, List<Double> mrs2) {
        int s = wc1ds.size();
        if (s == wc2ds.size() && s == mrs1.size() && s == mrs2.size() && s > 1) {
            double wc1 = sum(wc1ds);
            double wc2 = sum(wc2ds);
            double wc12 = wc1 + wc2;
            if (wc12 > 1e-14) {
                // Simple iterative method
                Collections.fill(mrs1, 1d);
                Collections.fill(mrs2, 1d);
                double alpha1 = 1d;
                double alpha2 = 1d;
                double[] betas = new double[s];
                Arrays.fill(betas, 1d);
                double tol = 1e-3;
                for (int k = 0; k < 100; k++) {
                    alpha1 = alpha1 * wc1 / sum(mrs1);
                    alpha2 = alpha2 * wc2 / sum(mrs2);

                    double maxtolmrs = Double.NEGATIVE_INFINITY;
                    for (int i = 0; i < s; i++) {
                        double wc12ds = wc1ds.get(i) + wc2ds.get(i);
                        betas[i] = wc12ds / (alpha1 + alpha2);
                        double prevmrs1 = mrs1.get(i);
                        mrs1.set(i, alpha1 * betas[i]);
                        double tmpmrs = Math.abs(mrs1.get(i) - prevmrs1);
                        if (tmpmrs > maxtolmrs) {
                            maxtolmrs = tmpmrs;
                        }
                        double prevmrs2 = mrs2.get(i);
                        mrs2.set(i, alpha2 * betas[i]);

                        tmpmrs = Math.abs(mrs2.get(i) - prevmrs2);
                        if (tmpmrs > maxtolmrs) {
                            maxtolmrs = tmpmrs;
                        }
                    }
                    if (maxtolmrs < tol) {
                        break;
                    }
                }
            }
        } else {
            throw new ACException("Invalid arguments", ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Fits expected counts for two rows with the row-effect model alpha_r * beta_i * gamma_r to
     * the power (os_i - mo), using equally spaced target scores os centred on their weighted mean
     * mo. Each round rescales alpha to the row totals and beta to the column totals, multiplies
     * each gamma by 1 + sum of d * (observed - fitted) over sum of d squared * fitted, recomputes
     * mrs1 and mrs2, and stops when no fitted count moves by 1e-3 or after 100 rounds. Returns
     * false on size mismatch, fewer than two target categories or no data, otherwise true,
     * converged or not.
     */
    boolean estimateCellFrequencyByRowEffectModel(List<Double> wc1ds, List<Double> wc2ds, List<Double> mrs1, List<Double> mrs2) {
        boolean result = true;
        int s = wc1ds.size();

        if (s == wc2ds.size() && s == mrs1.size() && s == mrs2.size() && s > 1) {
            double wc1 = sum(wc1ds);
            double wc2 = sum(wc2ds);
            double wc12 = wc1 + wc2;
            if (wc12 > 1e-14) {
                double[] os = new double[s];
                double[] wc12ds = new double[s];
                double mo = 0d;
                for (int i = 0; i < s; i++) {
                    wc12ds[i] = wc1ds.get(i) + wc2ds.get(i);
                    // Scores run evenly from 0 to 100; with s = 3 they are 0, 50 and 100, and mo
                    // is their mean weighted by the column totals.
                    os[i] = i * 100.0 / (s - 1);
                    mo += wc12ds[i] * os[i];
                }
                mo /= wc12;

                double alpha1 = 1d, alpha2 = 1d;
                double gamma1 = 1d, gamma2 = 1d;
                double[] betas = new double[s];
                Arrays.fill(betas, 1d);

                // initial values
                Collections.fill(mrs1, 1d);
                Collections.fill(mrs2, 1d);

                double[] tmpmrs1 = new double[s];
                double[] tmpmrs2 = new double[s];
                double tol = 1e-3, tmpgamma = 0d;

                int k = 0;
                while (true) {
                    // Starting from all-ones fits, the first round sets each alpha to its row
                    // total divided by s.
                    alpha1 = alpha1 * wc1 / sum(mrs1);
                    alpha2 = alpha2 * wc2 / sum(mrs2);

                    double tmpgamma11 = 0d, tmpgamma12 = 0d, tmpgamma21 = 0d, tmpgamma22 = 0d;

                    for (int i = 0; i < s; i++) {
                        double diffos = os[i] - mo;
                        betas[i] = wc12ds[i] / (alpha1 * Power.pow(gamma1, diffos) + alpha2 * Power.pow(gamma2, diffos));

                        tmpmrs1[i] = alpha1 * betas[i] * Power.pow(gamma1, diffos);
                        tmpmrs2[i] = alpha2 * betas[i] * Power.pow(gamma2, diffos);

                        tmpgamma11 += diffos * (wc1ds.get(i) - tmpmrs1[i]);
                        tmpgamma12 += Power.pow(diffos, 2) * tmpmrs1[i];
                        tmpgamma21 += diffos * (wc2ds.get(i) - tmpmrs2[i]);
                        tmpgamma22 += Power.pow(diffos, 2) * tmpmrs2[i];
                    }
                    tmpgamma = 1d + tmpgamma11 / tmpgamma12;
                    // An update factor of zero or below is skipped so gamma stays positive and can
                    // be raised to fractional or negative powers.
                    if (tmpgamma > 0d) {
                        gamma1 *= tmpgamma;
                    }
                    tmpgamma = 1d + tmpgamma21 / tmpgamma22;
                    if (tmpgamma > 0d) {
                        gamma2 *= tmpgamma;
                    }
                    double maxtolmrs = Double.NEGATIVE_INFINITY;
                    for (int i = 0; i < s; i++) {
                        double diffos = os[i] - mo;
                        double prevmrs1 = mrs1.get(i);
                        mrs1.set(i, alpha1 * betas[i] * Power.pow(gamma1, diffos));
                        double tmpmrs = Math.abs(mrs1.get(i) - prevmrs1);
                        if (tmpmrs > maxtolmrs) {
                            maxtolmrs = tmpmrs;
                        }
                        double prevmrs2 = mrs2.get(i);
                        mrs2.set(i, alpha2 * betas[i] * Power.pow(gamma2, diffos));
                        tmpmrs = Math.abs(mrs2.get(i) - prevmrs2);
                        if (tmpmrs > maxtolmrs) {
                            maxtolmrs = tmpmrs;
                        }
                    }
                    if (maxtolmrs < tol) {
                        break;
                    }
                    if (++k >= 100) {
                        break;
                    }
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    double sum(double... values) {
        double result = 0d;
        for (double value : values) {
            result += value;
        }
        return result;
    }

    double sum(List<Double> values) {
        double result = 0d;
        for (double value : values) {
            result += value;
        }
        return result;
    }

    /**
     * Pools two categories exactly: weights add, the mean is weight-averaged, and moment2 adds
     * each part's own spread plus its weight times the squared shift to the new mean. E.g. weights
     * 2 and 2, means 1 and 3, moment2 0 and 0 give weight 4, mean 2, moment2 4.
     */
    TempUniStatByCat merge(TempUniStatByCat stat1, TempUniStatByCat stat2) {
        TempUniStatByCat result = new TempUniStatByCat();
        result.weight = stat1.weight + stat2.weight;
        result.mean = (stat1.weight * stat1.mean + stat2.weight * stat2.mean) / result.weight;
        result.moment2 = stat1.moment2 + stat2.moment2 + stat1.weight * Power.pow(stat1.mean - result.mean, 2) + stat2.weight * Power.pow(stat2.mean - result.mean, 2);
        return result;
    }

    /**
     * Returns the current code of the surviving category with the smallest total weight, the
     * earliest on ties, or -1 if none is left; the statistics list in use must be as long as
     * inputCats or an exception is raised.
     */
    int getCatWithMinFreq() {
        int result = -1;
        double minDist = Double.POSITIVE_INFINITY;
        if (targetMeasure == MeasureLevel.Continuous) {
            if (inputCats.size() == uniStatByCatList.size()) {
                for (int i = 0; i < uniStatByCatList.size(); ++i) {
                    if (uniStatByCatList.get(i).weight < minDist) {
                        minDist = uniStatByCatList.get(i).weight;
                        result = inputCats.get(i);
                    }
                }
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        } else {
            if (inputCats.size() == crossTable.size()) {
                for (int i = 0; i < crossTable.size(); ++i) {
                    double i_sum = sum(DEUtility.toDoubleArray(crossTable.get(i)));
                    if (i_sum < minDist) {
                        minDist = i_sum;
                        result = inputCats.get(i);
                    }
                }
            } else {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            }
        }
        return result;
    }

    /**
     * Builds the candidate pairs over positions in inputCats: every pair for a nominal predictor,
     * n(n-1)/2 of them, and only neighbours for an ordinal one, n - 1 of them; other predictor
     * levels raise an exception.
     */
    void initializePValueList() {
        inputCatsPValueList = new ArrayList<Tuple3<Integer, Integer, Double>>(inputCats.size());

        if (inputMeasure == MeasureLevel.Nominal) {
            int numCats = inputCats.size();
            for (int i = 0; i < numCats; i++) {
                for (int j = i + 1; j < numCats; j++) {
                    double pValue = getPValue(i, j);
                    inputCatsPValueList.add(new Tuple3<Integer, Integer, Double>(i, j, pValue));
                }
            }
        } else if (inputMeasure == MeasureLevel.Ordinal) {
            int numCats = inputCats.size();
            for (int i = 0; i < numCats - 1; i++) {
                int j = i + 1;
                double pValue = getPValue(i, j);
                inputCatsPValueList.add(new Tuple3<Integer, Integer, Double>(i, j, pValue));
            }
        } else {
            throw new ACException("Invalid measure level for predictor", ACMessages.INTERNAL_ERROR);
        }
    }

    /**
     * Repairs the pair list after positions i and j (i below j) merged: the group now sits at newj
     * = j - 1, positions above i move down by one, and only pairs touching newj get a fresh
     * p-value. For a nominal predictor every pair naming i is dropped, the merged pair included.
     */
    void updatePValueList(int i, int j) {
        int newj = j;
        if (j > i) {
            --newj;
        }

        Iterator<Tuple3<Integer, Integer, Double>> it = inputCatsPValueList.iterator();
        while (it.hasNext()) {
            Tuple3<Integer, Integer, Double> curTup3 = it.next();
            if (deleteTuple3(i, j, curTup3)) {
                it.remove();
            } else {
                if (curTup3.first > i) {
                    curTup3.first = curTup3.first - 1;
                }
                if (curTup3.second > i) {
                    curTup3.second = curTup3.second - 1;
                }
                if (curTup3.first == newj || curTup3.second == newj) {
                    curTup3.third = getPValue(curTup3.first, curTup3.second);
                }
            }
        }
    }

    /**
     * For an ordinal predictor only the merged pair (i, i + 1) is dropped: the pair (i - 1, i) is
     * kept because position i now holds the merged group, and (i + 1, i + 2) shifts down to (i, i
     * + 1).
     */
    boolean deleteTuple3(int i, int j, Tuple3<Integer, Integer, Double> tup3) {
        boolean result = false;

        if (inputMeasure == MeasureLevel.Nominal) {
            // Examine whether i is included in tuple3
            result = (tup3.first == i) || (tup3.second == i);
        } else if (inputMeasure == MeasureLevel.Ordinal) {
            result = (tup3.first == i);
        }

        return result;
    }

    /**
     * Picks the test by target level and reads positions i and j of the parallel statistics lists;
     * for a predictor level other than nominal or ordinal it returns 0.
     */
    double getPValue(int i, int j) {
        double pValue = 0;

        if (inputMeasure == MeasureLevel.Nominal || inputMeasure == MeasureLevel.Ordinal) {
            if (targetMeasure == MeasureLevel.Continuous) {
                pValue = getPValueForScaTarget(uniStatByCatList.get(i), uniStatByCatList.get(j));
            } else if (targetMeasure == MeasureLevel.Nominal || targetMeasure == MeasureLevel.Flag) {
                pValue = getPValueForNomTarget(crossTable.get(i), crossTable.get(j));
            } else if (targetMeasure == MeasureLevel.Ordinal) {
                pValue = getPValueForOrdTarget(crossTable.get(i), crossTable.get(j));
            } else {
                throw new ACException("Invalid measure level for target", ACMessages.INTERNAL_ERROR);
            }
        }

        return pValue;
    }
}
