package com.qualara.ac.acpmml.model.stem;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.math.matrix.DenseRectMatrix;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.matrix.DenseSymSquareMatrix;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Class used to store all the necessary information from the Stem Model nodes
 * in the xml file to be used for the calculations of predicted values and CIs.
 */

public class StemModelInfo implements Serializable
{
    /** initializes nTimes, the number of timer points used in the model. */
    private int nTimes = 0;
    /** initializes nLocations, the number of unique (u,v,w) locations. */
    private int nLocations = 0;
    /**
     * initializes nPredictors, the number of Independent Variables (including
     * custom predictors from COVARIANCEMATRIX)
     */
    private int nPredictors = 0;
    /** initializes maxLag, the maximum lag order for residual dynamics. */
    private int maxLag = 0;
    // the Following variables are from TREND nodes
    /** initializes parameter pair list */
    private List<Tuple2<String, String>> paramPairs = null;
    /** initializes beta, the array of linear coefficients in the TREND model */
    private double[] beta = null;
    /**
     * initializes df, the array of degree of freedom for each parameter in beta
     */
    private int[] df = null;
    /** initializes covarMatBeta, the Covariance Matrix of beta */
    private DenseSymSquareMatrix covarMatBeta = null;
    // the following variables are from RESIDUALDYNAMICS nodes
    /** initializes alpha, the array beta_1 to beta_L. */
    private double[] alpha = null;
    /** initializes transResids, the array of resids at time points L to N. */
    private ArrayList<double[]> transResids = null;
    // the following variables are from COVARIANCEMATRIX nodes
    /**
     * initializes transPredictors, the array storing data set X[L+1] to X[N], if
     * there are any custom predictors in the model, there will be additional
     * columns used for the custom predictors.
     */
    private ArrayList<DenseRectMatrix>  transPredictors = null;
    /**
     * initializes the flag for distinguishing exponential covariance matrix model
     * and generalized Matern covariance matrix model. True denotes exponential
     * model.
     */
    private boolean                     covarModelEOF = true;
    /**
     * initializes covarParams, the spatial covariance parameters of the structure
     * [tau^2, sigma^2, rho, nu].
     */
    private double[]                    covarParams = null;
    /** initializes dimension, the spatial dimension of the model. */
    private int                         dimension = 2;
    /**
     * initializes coordinates, the unique u,v,w locations used in the data set
     * (nLocations x dimension)
     */
    private DenseRectMatrix             coordinates = null;
    /** initializes the (row-ordered) unique spatial covariance Matrix. */
    private DenseSymMatrix              covarMatSigmaS = null;
    /** initializes the inverse Cholesky factor of the spatial covariance Matrix. */
    private DenseSymMatrix              invCholSigmaS = null;
    /** initializes the number of records with one or more missing predictors. */
    private int                         nRecsWithMiss = 0;
    /**
     * Constructor that only initializes the member variables.
     */
    public StemModelInfo()
    {
    }
    /**
     * Constructor that sets the member variables based on the given parameters.
     *
     * @param nTimes the number of timer points used in the model
     * @param nLocations the number of unique (u,v,w) locations
     * @param nPredictors the number of predictors (including custom predictors from COVARIANCEMATRIX)
     * @param maxLag the maximum lag order for residual dynamics
     * @param beta the array of linear coefficients in the TREND model
     * @param covarMatBeta the Covariance Matrix of beta
     * @param alpha the array beta_1 to beta_L
     * @param transResids the array of resids at time points L to N
     * @param transPredictors the array storing data set X[L+1] to X[N], if there
     *            are any custom predictors in the model, there will be
     *            additional columns used for the custom predictors.
     * @param covarModelEOF the flag for distinguishing exponential covariance
     *            matrix model and generalized Matern covariance matrix model.
     *            True denotes exponential model.
     * @param covarParams array the spatial covariance parameters of the structure
     *            [tau^2, sigma^2, rho, nu]. If covarModelEOF is true, nu is ignored.
     * @param dimension the spatial dimension of the model - should be 2 or 3
     * @param coordinates the unique u,v,w locations used in the data set
     *            (nLocations x dimension)
     * @param covarMatSigmaS the (row-ordered) unique spatial covariance Matrix
     * @param invCholSigmaS the chol((covarMatSigmaS + diag(tau^2)))
     * @param nRecsWithMiss the number of records with one or more missing predictors
     */
    public StemModelInfo(int nTimes, int nLocations, int nPredictors, int maxLag, double[] beta, DenseSymSquareMatrix covarMatBeta,
                         double[] alpha, ArrayList<double[]> transResids, ArrayList<DenseRectMatrix> transPredictors, boolean covarModelEOF,
                         double[] covarParams, int dimension, DenseRectMatrix coordinates, DenseSymMatrix covarMatSigmaS, DenseSymMatrix invCholSigmaS,
                         int nRecsWithMiss)
    {
        this.nTimes = nTimes;
        this.nLocations = nLocations;
        this.nPredictors = nPredictors;
        this.maxLag = maxLag;
        this.beta = beta;
        this.covarMatBeta = covarMatBeta;
        this.alpha = alpha;
        this.transResids = transResids;
        this.transPredictors = transPredictors;
        this.covarModelEOF = covarModelEOF;
        this.covarParams = covarParams;
        this.dimension = dimension;
        this.coordinates = coordinates;
        this.covarMatSigmaS = covarMatSigmaS;
        this.invCholSigmaS = invCholSigmaS;
        this.nRecsWithMiss = nRecsWithMiss;
        // Validation runs only after every field is assigned, because isValid reads the fields
        // rather than the parameters; an inconsistent set of inputs fails construction instead of
        // leaving a half-usable object.
        boolean valid = this.isValid();
        if (!valid)
        {
            // Any failed consistency check gives the same generic internal error, so the message
            // does not say which field disagreed.
            throw new ACException(ACMessages.REGR_INTERNAL_ERROR);
        }

    }
    /**
     * Constructor that sets the member variables based on the given parameters.
     * NOTE: In this case nRecsWithMiss is initialized to 0.
     *
     * @param nTimes the number of timer points used in the model
     * @param nLocations the number of unique (u,v,w) locations
     * @param nPredictors the number of predictors (including custom predictors from COVARIANCEMATRIX)
     * @param maxLag the maximum lag order for residual dynamics
     * @param beta the array of linear coefficients in the TREND model
     * @param covarMatBeta the Covariance Matrix of beta
     * @param alpha the array beta_1 to beta_L
     * @param transResids the array of resids at time points L to N
     * @param transPredictors the array storing data set X[L+1] to X[N], if there
     *            are any custom predictors in the model, there will be
     *            additional columns used for the custom predictors.
     * @param covarModelEOF the flag for distinguishing exponential covariance
     *            matrix model and generalized Matern covariance matrix model.
     *            True denotes exponential model.
     * @param covarParams array the spatial covariance parameters of the structure
     *            [tau^2, sigma^2, rho, nu]. If covarModelEOF is true, nu is ignored.
     * @param dimension the spatial dimension of the model - should be 2 or 3
     * @param coordinates the unique u,v,w locations used in the data set
     *            (nLocations x dimension)
     * @param covarMatSigmaS the (row-ordered) unique spatial covariance Matrix
     * @param invCholSigmaS the chol((covarMatSigmaS + diag(tau^2)))
     */
    public StemModelInfo(int nTimes, int nLocations, int nPredictors, int maxLag, double[] beta, DenseSymSquareMatrix covarMatBeta,
                         double[] alpha, ArrayList<double[]> transResids, ArrayList<DenseRectMatrix> transPredictors, boolean covarModelEOF,
                         double[] covarParams, int dimension, DenseRectMatrix coordinates, DenseSymMatrix covarMatSigmaS, DenseSymMatrix invCholSigmaS)
    {
        // Delegates with nRecsWithMiss set to 0, so this form passes the nRecsWithMiss >= 0 check
        // by construction and gets the same validation as the full constructor.
        this(nTimes, nLocations, nPredictors, maxLag, beta, covarMatBeta, alpha, transResids, transPredictors, covarModelEOF, covarParams, dimension, coordinates,
             covarMatSigmaS, invCholSigmaS, 0);
    }
    /**
     * Checks that all of the member variables have valid values, and that all of
     * their values agree with nTimes, nLocations, nPredictors.
     *
     * @return true if all of the member variables have valid values, false otherwise.
     */
    public boolean isValid()
    {
        // First check all values are valid
        boolean result = true;
        // Every check is folded into result with &&, so once one check fails the later ones are
        // not evaluated. This is what keeps the get(0) calls below from running on a null or empty
        // list.
        result = result && (nTimes > 0);
        result = result && (nLocations > 0);
        result = result && (nPredictors > 0);
        // maxLag must be at least 1. Because transResids and transPredictors must then hold
        // exactly maxLag entries, index 0 always exists when the checks that read it are reached.
        result = result && (maxLag > 0);
        result = result && ((beta != null) && (beta.length == nPredictors));
        // Only the row count of covarMatBeta is compared with nPredictors; its column count is not
        // examined here.
        result = result && ((covarMatBeta != null) && (covarMatBeta.getNRows() == nPredictors));
        result = result && ((alpha != null) && (alpha.length == maxLag));
        result = result && ((transResids != null) && (transResids.size() == maxLag));
        result = result && ((transPredictors != null) && (transPredictors.size() == maxLag));
        // covarParams is required, with exactly four entries [tau^2, sigma^2, rho, nu], only for
        // the Matern model. In the exponential model it may be null or any length and still pass.
        if (covarModelEOF == false)
        {
            result = result && ((covarParams != null) && (covarParams.length == 4));
        }
        result = result && ((dimension == 2) || (dimension == 3));
        // coordinates must be exactly nLocations x dimension. For example, 10 locations in 3-D
        // need a 10 x 3 matrix.
        result = result && ((coordinates != null) && (coordinates.getNRows() == nLocations) && (coordinates.getNCols() == dimension));
        result = result && ((covarMatSigmaS != null) && (covarMatSigmaS.getNRows() == nLocations));
        result = result && ((invCholSigmaS != null) && (invCholSigmaS.getNRows() == nLocations));
        // Only the first lag entry is checked for shape. Entries 1 to maxLag-1 in transResids and
        // transPredictors are assumed to match it and are not inspected.
        result = result && (transResids.get(0).length == nLocations);
        result = result && (transPredictors.get(0).getNRows() == nLocations);
        // Each predictor matrix has one row per location and one column per predictor, including
        // custom predictors, so it lines up with beta.
        result = result && (transPredictors.get(0).getNCols() == nPredictors);
        result = result && (nRecsWithMiss >= 0);
        return result;
    }
    /**
     * @param nTimes the number of timer points used in the model
     */
    public void setNTimes(int nTimes)
    {
        // None of the setters re-run isValid. After changing a count or an array, callers must
        // keep the sizes consistent themselves or call isValid again.
        this.nTimes = nTimes;
    }
    /**
     * @return the number of timer points used in the model
     */
    public int getNTimes()
    {
        return this.nTimes;
    }
    /**
     * @param nLocations the number of unique (u,v,w) locations
     */
    public void setNLocations(int nLocations)
    {
        this.nLocations = nLocations;
    }
    /**
     * @return the number of unique (u,v,w) locations
     */
    public int getNLocations()
    {
        return this.nLocations;
    }
    /**
     * @param nPredictors the number of predictors (including custom predictors from COVARIANCEMATRIX)
     */
    public void setNPredictors(int nPredictors)
    {
        this.nPredictors = nPredictors;
    }
    /**
     * @return the number of predictors (including custom predictors from COVARIANCEMATRIX)
     */
    public int getNPredictors()
    {
        return this.nPredictors;
    }
    /**
     * @param maxLag the maximum lag order for residual dynamics
     */
    public void setMaxLag(int maxLag)
    {
        this.maxLag = maxLag;
    }
    /**
     * @return the maximum lag order for residual dynamics
     */
    public int getMaxLag()
    {
        return this.maxLag;
    }
    /**
     * @param paramPairs the pairs of predictor and level.
     */
    public void setParamPairs(List<Tuple2<String, String>> paramPairs)
    {
        // paramPairs and df are not covered by isValid or by either constructor; they stay null
        // until set here or through setDf.
        this.paramPairs = paramPairs;
    }
    /**
     * @return the pairs of predictor and level in the TREND model
     */
    public List<Tuple2<String, String>> getParamPairs()
    {
        return this.paramPairs;
    }
    /**
     * @param beta the array of linear coefficients in the TREND model
     */
    public void setBeta(double[] beta)
    {
        // The array is stored by reference, not copied, so later changes by the caller show
        // through this object.
        this.beta = beta;
    }
    /**
     * @return the array of linear coefficients in the TREND model
     */
    public double[] getBeta()
    {
        return this.beta;
    }
    /**
     * @return the array of degrees of freedom for each parameter in beta
     */
    public int[] getDf()
    {
        return this.df;
    }
    /**
     * @param df the array of degrees of freedom for each parameter in beta
     */
    public void setDf(int[] df)
    {
        this.df = df;
    }
    /**
     * @param covarMatBeta the Covariance Matrix of beta
     */
    public void setCovarMatBeta(DenseSymSquareMatrix covarMatBeta)
    {
        this.covarMatBeta = covarMatBeta;
    }
    /**
     * @return the Covariance Matrix of beta
     */
    public DenseSymSquareMatrix getCovarMatBeta()
    {
        return this.covarMatBeta;
    }
    /**
     * @param alpha the array beta_1 to beta_L
     */
    public void setAlpha(double[] alpha)
    {
        this.alpha = alpha;
    }
    /**
     * @return the array beta_1 to beta_L
     */
    public double[] getAlpha()
    {
        return this.alpha;
    }
    /**
     * @param transResids the array of resids at time points L to N
     */
    public void setTransResids(ArrayList<double[]> transResids)
    {
        this.transResids = transResids;
    }
    /**
     * @return the array of resids at time points L to N
     */
    public ArrayList<double[]> getTransResids()
    {
        return this.transResids;
    }
    /**
     * @param transPredictors the array storing data set X[L+1] to X[N]
     */
    public void setTransPredictors(ArrayList<DenseRectMatrix> transPredictors)
    {
        this.transPredictors = transPredictors;
    }
    /**
     * @return the array storing data set X[L+1] to X[N]
     */
    public ArrayList<DenseRectMatrix> getTransPredictors()
    {
        return this.transPredictors;
    }
    /**
     * @param covarModelEOF the flag for distinguishing exponential covariance
     *            matrix model and generalized Matern covariance matrix model. True denotes exponential model.
     */
    public void setCovarModelEOF(boolean covarModelEOF)
    {
        this.covarModelEOF = covarModelEOF;
    }
    /**
     * @return the flag for distinguishing exponential covariance matrix model
     *         and generalized Matern covariance matrix model.
     */
    public boolean getCovarModelEOF()
    {
        return this.covarModelEOF;
    }
    /**
     * @param covarParams array the spatial covariance parameters of the
     *            structure [tau^2, sigma^2, rho, nu]. If covarModelEOF is true, nu is ignored.
     */
    public void setCovarParams(double[] covarParams)
    {
        this.covarParams = covarParams;
    }
    /**
     * @return the spatial covariance parameters of the structure [tau^2, sigma^2, rho, nu].
     */
    public double[] getCovarParams()
    {
        return this.covarParams;
    }
    /**
     * @param dimension the spatial dimension of the model - should be 2 or 3
     */
    public void setDimension(int dimension)
    {
        this.dimension = dimension;
    }
    /**
     * @return the spatial dimension of the model
     */
    public int getDimension()
    {
        return this.dimension;
    }
    /**
     * @param coordinates the unique u,v,w locations used in the data set
     *            (nLocations x dimension)
     */
    public void setCoordinates(DenseRectMatrix coordinates)
    {
        this.coordinates = coordinates;
    }
    /**
     * @return the unique u,v,w locations used in the data set (nLocations x
     *         dimension)
     */
    public DenseRectMatrix getCoordinates()
    {
        return this.coordinates;
    }
    /**
     * @param covarMatSigmaS the (row-ordered) unique spatial covariance Matrix
     */
    public void setCovarMatSigmaS(DenseSymMatrix covarMatSigmaS)
    {
        this.covarMatSigmaS = covarMatSigmaS;
    }
    /**
     * @return the (row-ordered) unique spatial covariance Matrix
     */
    public DenseSymMatrix getCovarMatSigmaS()
    {
        return this.covarMatSigmaS;
    }
    /**
     * @param invCholSigmaS the chol((covarMatSigmaS + diag(tau^2)))
     */
    public void setInvCholSigmaS(DenseSymMatrix invCholSigmaS)
    {
        // Despite the name, the stored matrix is documented as chol(covarMatSigmaS + diag(tau^2)).
        // isValid checks only that it has nLocations rows.
        this.invCholSigmaS = invCholSigmaS;
    }
    /**
     * @return the chol((covarMatSigmaS + diag(tau^2)))
     */
    public DenseSymMatrix getInvCholSigmaS()
    {
        return this.invCholSigmaS;
    }
    /**
     * Sets the number of records with one or more missing values.
     */
    public void setNRecsWithMiss(int nRecsWithMiss)
    {
        this.nRecsWithMiss = nRecsWithMiss;
    }
    /**
     * Gets the number of records with one or more missing values.
     */
    public int getNRecsWithMiss()
    {
        return nRecsWithMiss;
    }
}// StemModelInfo
