package com.qualara.ac.generalizedlinear.postestimation;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acregres.DesignMatrix;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.acregres.LinkFunctionType;
import com.qualara.ac.acregres.PCovMatrixType;
import com.qualara.ac.acregres.linkfunctions.LinkFunction;
import com.qualara.ac.acregres.linkfunctions.LinkFunctionFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFactory;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunc;
import com.qualara.ac.generalizedlinear.basefunctions.variancefunction.VarianceFunctionFactory;
import com.qualara.ac.generalizedlinear.model.YAdapter;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.ac.generalizedlinear.settings.ScaleParaEstType;
import com.qualara.math.MissingValue;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.CCBitSet;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * This class is used to compute the middle part of Robust Covariance Matrix
 * for generalized linear and ordinal model
 */
public class RobustCovMatMidPart implements RecordUpdatable,
        Mergeable<RobustCovMatMidPart>, ACSerializable {
    private static final long serialVersionUID = 1797471616792982846L;
    /** GLE settings */
    private GLESettings settings = null;
    /** number of estimated parameters */
    private int nEstParams = 0;
    /** y adapter */
    private YAdapter yAdapter = null;
    /** variance function */
    private VarianceFunc varFunc = null;
    /** link function */
    private LinkFunction linkFunc = null;
    /** dispersion parameter */
    private double phi = 1.0;
    /** flag representing whether a scale parameter exists */
    private boolean havePhi = false;
    /** redundant parameters */
    private CCBitSet redun = null;
    /** design matrix */
    private DesignMatrix designMatrix = null;
    /** log likelihood function */
    private LogLikeFunc logLikeFunc = null;
    /** distribution type */
    private DistributionType distType = null;
    /** link function type */
    private LinkFunctionType linkType = null;
    /** distribution param */
    private double param = 0.0;
    /** number of categories of the response variable */
    private int dependNumCats = 0;
    /** flag for whether robust covariance matrix can be computed */
    private boolean varValid = true;
    /** number of merges */
    transient int numOfMerged = 0;
    /** estimated parameter by the model */
    transient double[] estParams = null;
    /** gradient */
    transient double[] gradient = null;
    /** first derivative of tau dispersion parameter */
    transient double deriv1Tau = 0.0;
    /** middle part of Robust Covariance Matrix */
    private DenseSymMatrix midPartRobCovMatrix = null;
    /** nonzero array */
    transient int[] nonZeroInds = null;
    /** nonzero values */
    transient double[] nonZeroVals = null;

    /**
     * Constructor.
     */
    public RobustCovMatMidPart() {
        super();
    }

    /**
     * Larger Constructor.<BR>
     * @param redun redundant parameter
     * @param settings GLE settings
     * @param designMatrix design matrix
     * @param estParams estimate parameters
     * @param jLower lower bound for tweedie (in linear predictor space)
     * @param jUpper upper bound for tweedie (in linear predictor space)
     * @param phi dispersion parameter
     */
    public RobustCovMatMidPart(CCBitSet redun, GLESettings settings,
            DesignMatrix designMatrix, double[] estParams, int jLower,
            int jUpper, double phi) {
        super();

        this.redun = redun;
        this.settings = settings;
        this.designMatrix = designMatrix;
        this.estParams = estParams;

        //the number of estimated parameters
        nEstParams = this.estParams.length;
        // the type of distribution
        distType = this.settings.getDistributionType();
        // the type of link function
        linkType = this.settings.getLinkFunctionType();
        // the parameter of distribution
        param = this.settings.getDistParam();

        int rowOfCov = nEstParams;

        // for negative binomial with an estimated ancillary parameter, the last estimate is k
        if (distType == DistributionType.NEG_BINOMIAL
                && settings.getNegBinomAncParaEst() == ScaleParaEstType.MLE) {
            havePhi = false;

            // the estimated k
            param = this.estParams[this.estParams.length - 1];
            // rowOfCov counts only the parameters that enter the robust matrix; with 5 estimates,
            // an estimated k and an estimated scale, it ends at 3.
            rowOfCov -= 1;
        }
        // we need compute a scale parameter
        if (settings.getScaleParaEstType() == ScaleParaEstType.MLE
                && (distType == DistributionType.NORMAL
                        || distType == DistributionType.INVERSE_GAUSS
                        || distType == DistributionType.GAMMA || distType == DistributionType.TWEEDIE)) {
            // the scale paramter needs to be estimated(it is the last element in
            // the parameter estimates)
            havePhi = true;
        }
        // A fixed scale value set here is overridden below for ordinal, nominal, Pearson
        // chi-square and deviance cases, which take the phi argument instead.
        if (settings.getScaleParaEstType() == ScaleParaEstType.FIXED) {
            // we set the given value
            this.phi = settings.getScaleParaFixedValue();
        }
        // get number of categories for response variable
        int[] depCats = designMatrix.getDepVarsCategories();
        if (depCats != null && depCats.length > 0) {
            dependNumCats = depCats[0];
        } else {
            // -1 marks a response without category counts; the ordinal branch sizes arrays from
            // this, so it relies on a positive count there.
            dependNumCats = -1;
        }
        // init temp array
        gradient = new double[nEstParams];
        // init y adapter
        yAdapter = new YAdapter(settings, designMatrix, estParams);
        // for tweedie, the lower bound and upper bound are needed
        logLikeFunc = LogLikeFactory.createLogLikeFunc(distType, param,
                linkType, jLower, jUpper);
        // the estimated scale parameter is the last element of the estimates
        if (havePhi) {
            // The estimated scale is the last estimate and is dropped from the matrix rows like k.
            this.phi = estParams[nEstParams - 1];
            rowOfCov -= 1;
        }
        if (distType == DistributionType.ORDINAL
                || distType == DistributionType.NOMINAL) {
            this.phi = phi;
        }
        if (settings.getScaleParaEstType() == ScaleParaEstType.PEARSON_CHISQUARE
                || settings.getScaleParaEstType() == ScaleParaEstType.DEVIANCE) {
            //the dispersion parameter is given in this case, and we use this parameter
            this.phi = phi;
        }

        // create the middle part of robust covariance matrix
        midPartRobCovMatrix = new DenseSymMatrix(rowOfCov);

        // initialize the log likelihood function
        logLikeFunc.initialize(this.phi);

        // Sized by the number of fixed effects so expandRowX can fill indices and values for one
        // record without reallocating.
        nonZeroInds = new int[designMatrix.getNFixedEffects()];
        nonZeroVals = new double[designMatrix.getNFixedEffects()];
    }

    /**
     * get the middle part of Robust Covariance Matrix
     * @return DenseSymMatrix Robust Covariance Matrix
     */
    public DenseSymMatrix getCovMatMidPart() {
        return midPartRobCovMatrix;
    }

    @Override
    public void updateForRecord(double[] record) {
        boolean bResult = true;
        // get expanded row data, transforming effects if the settings ask for it
        bResult = designMatrix.expandRowX(record, nonZeroInds, nonZeroVals,
                settings.isTransformEffects());
        if (bResult) {
            double dependent = -1.0;
            int dependent_mul = -1;
            double[] gammaArr = null;
            double[] der1LinkArr = null;
            double[] diffDer1Arr = null;

            // ordinal response variable
            if (distType == DistributionType.ORDINAL) {
                // number of categories minus one
                gammaArr = new double[dependNumCats - 1];
                // length is also number of categories minus one
                der1LinkArr = new double[dependNumCats - 1];
                // one more element: differences of adjacent link derivatives
                diffDer1Arr = new double[dependNumCats];
            }

            double trials = 0.0;
            double mu = 0.0;
            double variance = 0.0;
            double weightVal = 1.0;
            double omega = 1.0;
            double link1st = 0.0;

            // probability array
            double[] prob = new double[dependNumCats];

            dependent = (double) yAdapter.getY(record);
            // The response is read twice: as a double for the mean-based residual and truncated to
            // int as a category index for nominal and ordinal models.
            dependent_mul = (int) yAdapter.getY(record);
            trials = yAdapter.getTrial(record);
            // for ordinal and nominal, trials is 1
            if (distType == DistributionType.NOMINAL
                    || distType == DistributionType.ORDINAL) {
                // Nominal and ordinal responses count one trial per record, whatever the adapter
                // reports.
                trials = 1.0;
            }
            // freq
            weightVal = yAdapter.getFrequencyWeight(record);
            // regressionWeight * trials
            omega = yAdapter.getRegressionWeight(record) * trials;

            if (bResult) {
                // nominal case
                if (distType == DistributionType.NOMINAL) {
                    yAdapter.computeProbArrForNominal(nonZeroInds, nonZeroVals,
                            record, estParams, prob);
                    // phi divides here, so a zero phi gives infinite or NaN gradient entries.
                    double coef = weightVal * omega / phi;
                    double param = 0.0;
                    int nParam = designMatrix.getNFixedParameters();

                    // The gradient is shared across records and must be cleared before each
                    // record's contributions are added.
                    for (int i = 0; i < gradient.length; ++i) {
                        gradient[i] = 0.0;
                    }

                    // loop the inner response values
                    for (int i = 0; i < dependNumCats - 1; ++i) {
                        // The last category is the reference and has no parameters, so the loop
                        // stops one short; the observed category gets 1 - p and the others -p.
                        if (dependent_mul == i) {
                            param = coef * (1 - prob[i]);
                        } else {
                            param = -coef * prob[i];
                        }
                        // loop the nonZero elements
                        for (int j = 0; j < nonZeroInds.length; ++j) {
                            // Parameters are laid out in blocks of nParam per category, so effect
                            // 2 of category 1 with 4 parameters per block lands at index 6.
                            int index = nonZeroInds[j] + nParam * i;
                            // Only parameters flagged in redun receive a contribution; the others
                            // stay 0.
                            if (redun.isIn(index)) {
                                gradient[index] += param * nonZeroVals[j];
                            }
                        }
                    }
                }
                // ordinal case
                else if (distType == DistributionType.ORDINAL) {
                    // The link and log likelihood functions are rebuilt for every ordinal record.
                    linkFunc = LinkFunctionFactory.createLinkFunction(settings
                            .getLinkFunctionType());
                    logLikeFunc = LogLikeFactory.createLogLikeFunc(distType,
                            MissingValue.getMissing(), null, -1, -1);

                    yAdapter.computeGammaArrForOrdinal(nonZeroInds, nonZeroVals,
                            record, estParams, gammaArr);
                    yAdapter.computeProbArrForOrdinal(gammaArr, prob);
                    logLikeFunc.incrKernel(dependent_mul, prob[dependent_mul],
                        weightVal, omega);
                    // first derivative of link function is dispersion free
                    for (int i = 0; i < gammaArr.length; i++) {
                        der1LinkArr[i] = linkFunc.get1stDerivativeValue(gammaArr[i]);
                    }

                    // diffDer1Arr must be exactly one longer than der1LinkArr, since the loop
                    // below reads both ends.
                    if (der1LinkArr.length != diffDer1Arr.length - 1) {
                        throw new ACException(ACMessages.INTERNAL_ERROR);
                    }

                    // differences of adjacent link derivatives
                    for (int i = 0; i < diffDer1Arr.length; ++i) {
                        // For 3 categories with derivatives d0, d1 this gives d0, d1 - d0, -d1:
                        // the change in probability for each category.
                        if (i == 0) {
                            diffDer1Arr[i] = der1LinkArr[i];
                        } else if (i == diffDer1Arr.length - 1) {
                            diffDer1Arr[i] = -der1LinkArr[i - 1];
                        } else {
                            diffDer1Arr[i] = der1LinkArr[i] - der1LinkArr[i - 1];
                        }
                    }

                    /**
                     * the gradient's first part represent threshold parameters
                     * the second part represent slope parameters
                     */
                    for (int i = 0; i < gradient.length; ++i) {
                        gradient[i] = 0.0;
                    }
                    double tmp = weightVal * omega / phi;

                    // compute the threshold parameters
                    if (dependent_mul > 0) {
                        // Thresholds come first in the gradient: category c touches threshold c -
                        // 1 from below and threshold c from above, and the first and last
                        // categories touch only one.
                        gradient[dependent_mul - 1] -= tmp * der1LinkArr[dependent_mul - 1] / prob[dependent_mul];
                    }
                    if (dependent_mul < dependNumCats - 1) {
                        gradient[dependent_mul] += tmp * der1LinkArr[dependent_mul] / prob[dependent_mul];
                    }

                    // compute the slope parameters
                    double tmp2 = tmp * diffDer1Arr[dependent_mul] / prob[dependent_mul];
                    for (int i = 0; i < designMatrix.getNFixedEffects(); ++i) {
                        // Slope parameters follow the dependNumCats - 1 thresholds, so each effect
                        // index is shifted by that count.
                        int t = dependNumCats - 1 + nonZeroInds[i];
                        // Slopes enter with a negative sign, opposite to the thresholds.
                        gradient[t] -= tmp2 * nonZeroVals[i];
                    }
                } else {
                    varFunc = VarianceFunctionFactory.createVarianceFunction(
                            distType, param);
                    // we change param
                    double linkParam = param;
                    if (linkType == LinkFunctionType.POWER
                            || linkType == LinkFunctionType.ODDS_POWER) {
                        // For power and odds-power links the link parameter replaces the
                        // distribution parameter, but only after the variance function has been
                        // built from it.
                        linkParam = settings.getLinkParam();
                    }
                    linkFunc = LinkFunctionFactory.createLinkFunction(linkType,
                            linkParam);
                    mu = yAdapter.computeMu(nonZeroInds, nonZeroVals, record);
                    variance = varFunc.compute(mu);
                    link1st = linkFunc.get1stDerivativeValue(mu);

                    // A missing or non-positive variance, or a zero link derivative, would make
                    // the divisor below invalid, so the record is skipped and varValid records
                    // this.
                    if (MissingValue.isMissing(variance) || MissingValue.isMissing(link1st)
                            || (variance <= 0.0) || (link1st == 0.0)) {
                        varValid = false;
                    } else {
                        varValid = true;
                    }
                    if (!varValid) {
                        // varValid reflects only the most recent record, since each valid record
                        // sets it back to true.
                        return;
                    }

                    // update gradient
                    if (bResult) {
                        // The score contribution is squared and multiplied by the frequency once
                        // more, so a record with frequency f contributes f times its squared
                        // per-case score.
                        double gradPart = (weightVal * omega * (dependent - mu))
                            / (variance * link1st * phi);
                        gradPart *= gradPart;
                        // incorporate the frequency into this result.
                        gradPart *= weightVal;

                        // always use rowValue rather than nonZeroVals
                        double[] rowValue = new double[midPartRobCovMatrix.getNRows()];
                        for (int i = 0; i < nonZeroInds.length; ++i) {
                            rowValue[nonZeroInds[i]] = nonZeroVals[i];
                        }
                        midPartRobCovMatrix.updateXXPosNegW(rowValue, gradPart);
                    }
                }
            }
        }
        if (!bResult) {
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }

        // for ordinal and nominal, accumulate the outer product of the gradient
        if (distType == DistributionType.ORDINAL
            || distType == DistributionType.NOMINAL) {
            // Only a robust covariance request accumulates the gradient's outer product for
            // categorical models.
            if (settings.getCovbType() == PCovMatrixType.ROBUST) {
            	double[] gradient_tmp = null;
            	if (havePhi){
            		// When a scale parameter is estimated, its trailing gradient entry is dropped
            		// to match the matrix size.
            		gradient_tmp = new double[gradient.length-1];
            	} else {
            		gradient_tmp = new double[gradient.length];
            	}
            	for (int i = 0 ; i<gradient_tmp.length; i++){
            		gradient_tmp[i]= gradient[i];
            	}
                midPartRobCovMatrix.updateXXPosNegW(gradient_tmp, 1.0);
            }
        }
    }

    @Override
    public int getNMerged() {
        return numOfMerged;
    }

    @Override
    public void merge(RobustCovMatMidPart result) {
        // Only the lower triangle is added, which is enough because the matrix is symmetric; the
        // other instance must have the same dimensions.
        int numRows = midPartRobCovMatrix.getNRows();

        //since midPartRobCovMatrix is symmetric
        for (int i = 0; i < numRows; i++) {
            //only need go to the diagonal
            for (int j = 0; j <= i; j++) {
            	midPartRobCovMatrix.setElem(i, j, result.getCovMatMidPart()
                        .getElem(i, j) + midPartRobCovMatrix.getElem(i, j));
            }
        }
        numOfMerged += 1;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Only the matrix, havePhi and estParams are stored; settings, design matrix and functions
        // are not, so a read instance can merge but cannot update records.
        midPartRobCovMatrix = new DenseSymMatrix();
        midPartRobCovMatrix.readObject(dataInput);
        havePhi = dataInput.readBoolean();
        estParams = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        midPartRobCovMatrix.writeObject(dataOutput);
        dataOutput.writeBoolean(havePhi);
        ACSerializationUtils.writeDoubleArray(estParams, dataOutput);
    }

    /**
     * Getter method for "varValid".
     * @return Returns the varValid.
     */
    public boolean getVarValid() {
        return varValid;
    }

}
