/*
 * Builds a FactorTables accumulator from the linear-regression settings, feeds it one record at a
 * time, and combines partial accumulators through merge and serialization. The constructor turns
 * the model effects into one factor list per effect, with the intercept first when it is used. For
 * each effect made only of covariates, it also builds a covariate list with each covariate
 * repeated by its multiplicity, plus an index into those lists. writeObject and readObject must
 * keep the same field order: tables, then nMerged.
 */
package com.qualara.ac.linear.prepare;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.FactorTables;
import com.qualara.ac.acregres.ModelEffect;
import com.qualara.ac.acregres.RegSettings;
import com.qualara.ac.linear.settings.LinearSettings;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class collects statistics about factors and covariates
 * in a FactorTables object built from the regression settings
 */

public class FindParams implements ACSerializable, RecordUpdatable, Mergeable<FindParams> {
    /**
     * Count of partial results combined here: 0 until the first record arrives, 1 after it, and
     * summed on merge.
     */
    private int nMerged = 0;
    private FactorTables tables = null;

    /**
     * Starts with empty tables; readObject replaces them anyway with a freshly read FactorTables.
     */
    public FindParams() {
        nMerged = 0;
        this.tables = new FactorTables();
    }

    /**
     * Constructor
     *
     * @param leSettings - settings of the linear regression
     */
    public FindParams(LinearSettings leSettings) {

        final RegSettings settings = leSettings.getRegSettings();
        final int dependent = settings.getDependent();
        final int nDepCats = -1;

        final int freqWeight = settings.getFrequencyWeightVar();
        final int regrWeight = settings.getRegrWeightVar();

        @SuppressWarnings("unchecked")
        final ArrayList<Integer> factors = (ArrayList<Integer>) settings.getFactors();
        @SuppressWarnings("unchecked")
        final ArrayList<Integer> covars = (ArrayList<Integer>) settings.getCovariates();
        @SuppressWarnings("unchecked")
        final ArrayList<Integer> factorsNCats = (ArrayList<Integer>) settings.getFactorSizes();
        int nEffects = 0;
        final ArrayList<ArrayList<Integer>> effFactors = new ArrayList<>();
        final ArrayList<ArrayList<Integer>> effCovars = new ArrayList<>();
        int effIndex = 0;
        int covIndex = 0;
        // The intercept takes slot 0 as an effect with no factors, so model effects start at
        // effIndex 1.
        if (settings.isIntercept()) {
            effFactors.add(new ArrayList<Integer>());
            effIndex++;
        }
        int[] covStatIndices = null;

        if (settings.getModelEffects() != null) {
            nEffects = settings.getModelEffects().size();

            // The intercept is counted here so that covStatIndices has exactly one entry per
            // effFactors entry.
            if (settings.isIntercept()) {
                nEffects++;
            }

            // Entries stay -1 for any effect that has factors; if getModelEffects() is null,
            // covStatIndices stays null and effFactors holds at most the intercept entry.
            covStatIndices = ACUtils.newArray(nEffects, -1);

            for (final ModelEffect eff : settings.getModelEffects()) {
                effFactors.add(eff.getFactors());
                // Only effects made purely of covariates get a covariate list; an effect mixing
                // factors and covariates is represented only by its factor list.
                if (eff.getNCovariates() > 0 && eff.getNFactors() == 0) {
                    final ArrayList<Integer> covs = new ArrayList<Integer>();
                    // Example: with an intercept and effects [A, x, A*x, y], x sits at effIndex 2
                    // and y at effIndex 4, giving them covStatIndices 0 and 1, while every other
                    // slot stays -1.
                    covStatIndices[effIndex] = covIndex++;
                    final List<Integer> covariates = eff.getCovariates();
                    final List<Integer> covMult = eff.getCovMultiplicities();
                    // Expands multiplicities, so covariates [x, z] with multiplicities [2, 1] give
                    // [x, x, z].
                    for (int c = 0; c < covariates.size(); c++) {
                        for (int j = 0; j < covMult.get(c); j++) {
                            covs.add(covariates.get(c));
                        }
                    }
                    effCovars.add(covs);
                }
                effIndex++;
            }
        }

        this.tables = new FactorTables(factors, factorsNCats, covars, dependent, nDepCats, freqWeight, regrWeight, -1, 0.0, effFactors, covStatIndices, effCovars);
    }

    public FactorTables getTables() {
        return this.tables;
    }


    @Override
    public void updateForRecord(double[] record) {
        // Only the first record changes nMerged (from 0 to 1), marking this result as holding
        // data; later records leave the count alone.
        if (nMerged == 0)
            ++nMerged;

        tables.updateAll(record);
    }

    @Override
    public void merge(FindParams result) {
        // Combines the other result's tables and count into this one; the argument itself is not
        // changed here.
        this.tables.mergeObject(result.tables);
        nMerged += result.nMerged;
    }

    @Override
    public int getNMerged() {
        return nMerged;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        this.tables.writeObject(dataOutput);
        dataOutput.writeInt(nMerged);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fresh tables are built before reading, so any earlier state is discarded; returns this
        // for chaining.
        this.tables = new FactorTables();
        this.tables.readObject(dataInput);
        nMerged = dataInput.readInt();
        return this;
    }
}
