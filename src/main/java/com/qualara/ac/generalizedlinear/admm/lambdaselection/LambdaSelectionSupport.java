/*
 * Computes, in one pass over the data, the largest L1 penalty to search, as the largest absolute
 * value of per-column sums of design values times weighted, centered targets at the mean-only fit;
 * it also builds the elastic net grid from that value. The constructor reads the settings and
 * target means, fixes the penalty kind and allocates one accumulation array for the distribution.
 * update is then called once per record, expanding its design row and adding that record's
 * contribution. getMaxLambdaForL1 and getSearchPointsForL1PlusL2 must therefore follow all update
 * calls.
 */
package com.qualara.ac.generalizedlinear.admm.lambdaselection;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acregres.DependentType;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.ac.generalizedlinear.settings.VariableSelectionMethod;
import com.qualara.math.MissingValue;

import java.util.ArrayList;
import java.util.List;

public class LambdaSelectionSupport
{
    public enum PenaltyForLambda
    {
        NoPenalty,
        L1,
        L2,
        L1PlusL2
    }

    private DesignMatrix designMatrix = null;
    private PenaltyForLambda penaltyType = PenaltyForLambda.NoPenalty;
    private int nEstParams = 0;
    private int nNonZeroVals = 0;
    private int[] nonZeroInds = null;
    private double[] nonZeroVals = null;
    private double targetMean = MissingValue.getMissing();
    /**
     * The link's first derivative times the variance function, both taken at the target mean. It
     * is set only for non-categorical targets, and updateForRegular divides each record's weight
     * by it.
     */
    private double targetMeanVarLinkDeriv = MissingValue.getMissing();
    private int nCategs = 0;
    private double[] targetMeanCateg = null;
    private double accumSumW = 0.0;
    private int nRecords = 0;
    /**
     * Filled by makeSearchPointsForL1PlusL2 and never cleared, so each call appends further pairs
     * to the same list.
     */
    private List<Tuple2<Double, Double>> pointsForL1PlusL2 = new ArrayList<Tuple2<Double, Double>>();
    private DistributionType distType = null;
    private LinkFunctionType linkType = null;
    private DependentType depType = null;
    private int targetInd = -1;
    private int trialsInd = -1;
    private double trialsVal = 1;
    private boolean isTransformEffects = false;
    private int freqInd = -1;
    private int regrInd = -1;
    private boolean isIntercept = false;
    /**
     * Only one of the three accumulation arrays is allocated, chosen by distribution type in the
     * constructor; the others stay null.
     */
    private double[] accumSumXYReg = null;
    private double[] accumSumXDOrd = null;
    private double[] accumSumXYNom = null;
    /**
     * True for a binomial target with a single dependent column, which is then handled like a
     * nominal target.
     */
    private boolean isSingle = false;

    public LambdaSelectionSupport(GLESettings settings, DesignMatrix designMatrix, double targetMean,
            double[] targetMeanCateg)
    {
        distType = settings.getDistributionType();
        linkType = settings.getLinkFunctionType();
        depType = settings.getDependentType();
        targetInd = settings.getDependent();
        trialsInd = settings.getTrialsField();
        trialsVal = settings.getTrialsVal();
        isTransformEffects = settings.isTransformEffects();
        freqInd = settings.getFrequencyWeightVar();
        regrInd = settings.getRegrWeightVar();
        isIntercept = settings.isIntercept();
        isSingle = (distType.equals(DistributionType.BINOMIAL) && depType.equals(DependentType.SINGLE));

        if (settings.getADMMSettings().getVariableSelectionMethod().equals(VariableSelectionMethod.LASSO))
        {
            penaltyType = PenaltyForLambda.L1;
        }
        else if (settings.getADMMSettings().getVariableSelectionMethod()
                .equals(VariableSelectionMethod.ELASTIC_NET))
        {
            penaltyType = PenaltyForLambda.L1PlusL2;
        }

        // Any selection method other than LASSO or ELASTIC_NET leaves NoPenalty and is rejected.
        if (penaltyType != PenaltyForLambda.L1 && penaltyType != PenaltyForLambda.L1PlusL2)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        this.targetMean = targetMean;
        this.targetMeanCateg = targetMeanCateg;

        boolean isTargetCateg = false;
        // A null category mean array, or one of length one or less, counts as a non-categorical
        // target, which then needs a non-missing targetMean.
        if (targetMeanCateg != null)
        {
            nCategs = targetMeanCateg.length;
            isTargetCateg = nCategs > 1;
        }

        if (!isTargetCateg)
        {
            if (MissingValue.isMissing(targetMean))
            {
                throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
            }
        }

        // Category means are accepted only for ordinal, nominal or single-column binomial targets.
        if (isTargetCateg && (!distType.equals(DistributionType.ORDINAL) && !distType.equals(DistributionType.NOMINAL)) && !isSingle)
        {
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

        if (!isTargetCateg)
        {
            // link function
            double linkParam = settings.getLinkParam();
            double distParam = settings.getDistParam();
            // Tweedie with no given parameter falls back to 1.5. Negative binomial with MLE
            // ancillary estimation fixes the distribution parameter at 1, and also the link
            // parameter at 1 when its own link is used.
            if (MissingValue.isMissing(distParam) && settings.getDistributionType().equals(DistributionType.TWEEDIE))
            {
                distParam = 1.5;
            }

            if (settings.getDistributionType().equals(DistributionType.NEG_BINOMIAL)
                    && settings.getNegBinomAncParaEst().equals(ScaleParaEstType.MLE))
            {
                distParam = 1.0;

                if (settings.getLinkFunctionType().equals(LinkFunctionType.NEG_BINOMIAL))
                {
                    linkParam = 1;
                }
            }

            LinkFunction linkFunc = LinkFunctionFactory.createLinkFunction(settings.getLinkFunctionType(), linkParam);
            double targetMeanLinkDeriv = linkFunc.get1stDerivativeValue(targetMean);

            VarianceFunc varFunc = VarianceFunctionFactory
                    .createVarianceFunction(settings.getDistributionType(), distParam);
            double targetMeanVariance = varFunc.compute(targetMean);

            // updateForRegular divides by this value, so it must be non-zero for the sums to stay
            // finite.
            targetMeanVarLinkDeriv = targetMeanLinkDeriv * targetMeanVariance;
        }

        // design matrix information
        this.designMatrix = designMatrix;
        nEstParams = designMatrix.getNFixedParameters();
        nNonZeroVals = designMatrix.getNFixedEffects();
        nonZeroInds = new int[nNonZeroVals];
        nonZeroVals = new double[nNonZeroVals];

        // allocate statistics arrays
        if (distType.equals(DistributionType.ORDINAL))
        {
            accumSumXDOrd = new double[nEstParams];
        }
        else if (distType.equals(DistributionType.NOMINAL) || isSingle)
        {
            // Nominal sums hold one block of nEstParams per category except the last, so index =
            // column + nEstParams * category.
            accumSumXYNom = new double[nEstParams * (nCategs - 1)];
        }
        else
        {
            accumSumXYReg = new double[nEstParams];
        }
    }

    public boolean update(double[] record)
    {
        boolean bResult = true;
        // Returns false and adds nothing when the row cannot be expanded. nonZeroInds and
        // nonZeroVals are overwritten for each record and read by the update methods.
        bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals, isTransformEffects);
        if (bResult)
        {
            double target = getY(record);
            double trials = getTrials(record);
            double freqWeight = freqInd < 0 ? 1.0 : record[freqInd];
            double regrWeight = regrInd < 0 ? 1.0 : record[regrInd];
            // Trials enter the weight, so a binomial record with 10 trials weighs ten times one
            // with 1 trial.
            double weight = freqWeight * regrWeight * trials;

            bResult = updateForL1orL1PlusL2(target, weight);
        }
        return bResult;
    }

    public double getMaxLambdaForL1()
    {
        double result = MissingValue.getMissing();
        if (distType.equals(DistributionType.ORDINAL))
        {
            result = getLambdaMaxForOrdinal();
        }
        else if (distType.equals(DistributionType.NOMINAL) || isSingle)
        {
            result = getLambdaMaxForNominal();
        }
        else
        {
            result = getLambdaMaxForRegular();
        }
        return result;
    }

    public int getNRecords()
    {
        return nRecords;
    }

    public double getSumOfWeights()
    {
        return accumSumW;
    }

    public double getTargetMean()
    {
        return targetMean;
    }

    public List<Tuple2<Double, Double>> getSearchPointsForL1PlusL2(int nL1, double minL1, double[] alphaValues)
    {
        boolean result = makeSearchPointsForL1PlusL2(nL1, minL1, alphaValues);

        if (result)
        {
            return pointsForL1PlusL2;
        }

        return null;
    }

    // /////////////////////////////////////////////////////////
    /////// private functions
    // /////////////////////////////////////////////////////////

    private boolean updateForL1orL1PlusL2(double target, double weight)
    {
        boolean result = weight > 0.0;
        if (result)
        {
            ++nRecords;
            accumSumW += weight;

            if (distType.equals(DistributionType.ORDINAL))
            {
                updateForOrdinal(target, weight);
            }
            else if (distType.equals(DistributionType.NOMINAL) || isSingle)
            {
                updateForNominal(target, weight);
            }
            else
            {
                updateForRegular(target, weight);
            }
        }
        return result;
    }

    private boolean makeSearchPointsForL1PlusL2(int nL1, double minL1, double[] alphaPoints)
    {
        int nAlpha = 0;
        double maxL1 = 0.0;

        if (alphaPoints != null)
        {
            nAlpha = alphaPoints.length;
        }

        // Fewer than two lambda1 points, a non-positive minimum or no alpha values make the method
        // return false without adding pairs; getSearchPointsForL1PlusL2 then returns null.
        boolean result = nL1 > 1 && minL1 > 0.0 && nAlpha >= 1;
        if (result)
        {
            maxL1 = getMaxLambdaForL1();

            double[] lambda1Points = null;
            // When the computed maximum does not exceed the requested minimum, the grid collapses
            // to one point equal to the maximum. That point is 0.0 when no record contributed.
            if (maxL1 <= minL1)
            {
                minL1 = maxL1;
                nL1 = 1;
                lambda1Points = new double[1];
                lambda1Points[0] = minL1;
            }
            else
            {
                LambdaSearchPoints lsp = new LambdaSearchPoints(nL1, minL1, maxL1);
                lambda1Points = lsp.getLambdaSearchPoints();
            }

            for (int iAlpha = 0; iAlpha < nAlpha; ++iAlpha)
            {
                double alpha = alphaPoints[iAlpha];
                // Alpha values of 0, 1 or outside that range are skipped, so the list can be empty
                // even when true is returned.
                if (alpha > 0.0 && alpha < 1.0)
                {
                    for (int i = 0; i < nL1; ++i)
                    {
                        double lambda1 = lambda1Points[i];
                        // lambda2 = lambda1 * (1 - alpha) / alpha; for example lambda1 = 2 and
                        // alpha = 0.25 give lambda2 = 6, so a smaller alpha shifts weight to the
                        // L2 term.
                        double lambda2 = lambda1 * (1.0 - alpha) / alpha;

                        pointsForL1PlusL2.add(new Tuple2<Double, Double>(lambda1, lambda2));
                    }
                }
            }
        }

        return result;
    }

    private double getY(double[] rec)
    {
        double y = 0;

        // Binomial events/trials and events/constant targets become proportions; for example 3
        // events over 10 trials give 0.3. Other targets are read directly.
        if (distType == DistributionType.BINOMIAL)
        {
            if (depType == DependentType.EVENTS_TRIALS)
            {
                y = rec[targetInd] / rec[trialsInd];
            }
            else if (depType == DependentType.EVENTS_CONSTANT)
            {
                y = rec[targetInd] / trialsVal;
            }
            else
            {
                y = rec[targetInd];
            }
        }
        else
        {
            y = rec[targetInd];
        }

        // For a normal identity-link model with transformed effects and an intercept, the target
        // is centered on the dependent mean from the factor tables.
        boolean bNormalizeY = distType == DistributionType.NORMAL && linkType == LinkFunctionType.IDENTITY
                && isTransformEffects && isIntercept;

        if (bNormalizeY)
        {
            y -= designMatrix.getFactorTables().getDepMean();
        }

        return y;
    }

    private double getTrials(double[] rec)
    {
        double result = 1.0;
        // Only binomial targets carry trials. Events/trials reads them from the record, every
        // other binomial form uses the constant trialsVal, and other distributions use 1.
        if (distType == DistributionType.BINOMIAL)
        {
            if (depType == DependentType.EVENTS_TRIALS)
            {
                result = rec[trialsInd];
            }
            else
            {
                result *= trialsVal;
            }
        }
        return result;
    }

    private void updateForRegular(double target, double weight)
    {
        double w = weight / targetMeanVarLinkDeriv;
        double wCenteredTarget = w * (target - targetMean);
        // Adds the design value times w * (target - targetMean) to each column. Starting at
        // position 1 when an intercept is fitted skips the first expanded entry, so its column
        // never receives anything.
        for (int i = (isIntercept ? 1 : 0); i < nonZeroInds.length; ++i)
        {
            accumSumXYReg[nonZeroInds[i]] += nonZeroVals[i] * wCenteredTarget;
        }
    }

    private double getLambdaMaxForRegular()
    {
        return getMaxAbs(accumSumXYReg);
    }

    private void updateForOrdinal(double target, double weight)
    {
        // The target is cast to a category index into targetMeanCateg, so it must lie in
        // 0..nCategs-1. dw = 0.5 / p_j * weight; for example p_j = 0.25 and weight 2 give dw = 4.
        // Unlike the other updates, every expanded entry is summed, intercept included.
        int j = (int) target;
        double dw = 0.5 / targetMeanCateg[j] * weight;

        for (int i = 0; i < nonZeroInds.length; ++i)
        {
            accumSumXDOrd[nonZeroInds[i]] += nonZeroVals[i] * dw;
        }
    }

    private double getLambdaMaxForOrdinal()
    {
        return getMaxAbs(accumSumXDOrd);
    }

    private void updateForNominal(double target, double weight)
    {
        int j = (int) target;

        for (int i = 0; i < nCategs - 1; ++i)
        {
            int iStart = nEstParams * i;
            // The centered target is the indicator of category i minus that category's mean. For
            // example, means 0.2, 0.3, 0.5 and target 1 add -0.2 * weight to block 0 and 0.7 *
            // weight to block 1, while a target in the last category adds only negative terms.
            double wCenteredTarget = (j == i) ? weight * (1.0 - targetMeanCateg[i]) : weight * (-targetMeanCateg[i]);

            for (int p = (isIntercept ? 1 : 0); p < nonZeroInds.length; ++p)
            {
                int index = nonZeroInds[p] + iStart;
                accumSumXYNom[index] += nonZeroVals[p] * wCenteredTarget;
            }
        }
    }

    private double getLambdaMaxForNominal()
    {
        return getMaxAbs(accumSumXYNom);
    }

    private static double getMaxAbs(double[] x)
    {
        // Starts from 0.0, so an empty or all-zero array gives 0.0.
        double result = 0.0;
        for (int i = 0; i < x.length; ++i)
        {
            result = Math.max(result, Math.abs(x[i]));
        }
        return result;
    }
}
