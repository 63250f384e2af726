package com.qualara.ac.acmath.optimizer.newton;

import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.math.matrix.DenseSymMatrix;

import java.util.Arrays;

/**
 *
 * A class to hold the accumulated statistics for the optimizer when fitting a regression model
 *
 */
public class RegOptAccumStats {

    /**
     * The number of model parameters (excluding linearly dependent parameters)
     */
    protected int nParams = 0;

    /**
     * The current model parameter vector of length nParams
     */
    protected double[] beta = null;

    /**
     * The current objective function value [-2log-likelihood]
     */
    protected double objFun = 0.0;

    /**
     * The current gradient vector of length nParams
     */
    protected double[] gradient = null;

    /**
     * The current (observed) Hessian matrix
     */
    protected DenseSymMatrix hessian = null;

    /**
     * An inclusion indicator for components (e.g., responses) whose numbers are represented by integers
     */
    protected int compIndicator = 0;

    /**
     *  A flag indicating if separation should be checked [true: yes, false: no]
     */
    protected boolean checkSeparation = false;

    /**
     * The minimum observed modeled response probability among observations
     */
    protected double obsRespProbMin = 0.0;

    /**
     * The maximum observed modeled response probability among observations
     */
    protected double obsRespProbMax = 1.0;

    /**
     * The minimum predicted modeled response probability (i.e., predicted value corresponding to the minimum observed response)
     */
    protected double compProbMin = 0.0;

    /**
     * The method to be used for accumulating the Hessian matrix [Fisher scoring, Newton-Raphson]
     */
    protected HessianCompMethod hessianMethod = HessianCompMethod.FISHER_SCORING;

    /**
     * The sum for accumulated case weights
    */
    protected double accumWeight = 0.0;



    /**
     * Constructs an accumulated statistics object without allocating space for its data members.
     *
     */
    public RegOptAccumStats() {
    }


    /**
     * Constructs an accumulated statistics object and allocates space for its arrays.
     *
     * @param   nParams     the number of parameters to be estimated (excluding redundant ones)
     */
    public RegOptAccumStats(int nParams) {
        this.nParams = nParams;

        // Both vectors have length nParams and are indexed by parameter position; the optimizer
        // updates beta in place through getBeta, so this array is the live parameter vector.
        beta = new double[nParams];
        gradient = new double[nParams];

        // The Hessian is nParams by nParams and symmetric, which is why a DenseSymMatrix is used
        // rather than a full square matrix.
        hessian = new DenseSymMatrix(nParams);
    }


    /**
     * Resets accumulated statistics to zero.
     *
     * @param   hessianMethod   the method to be used for accumulating the Hessian [Fisher scoring, Newton-Raphson]
     * @param   checkSeparation a flag indicating if separation should be checked for [true: yes, false: no]
     */
    public void reset(HessianCompMethod hessianMethod, boolean checkSeparation) {

        // The method and the separation flag are stored before any accumulation so that
        // updateForRow sees the settings of the coming pass.
        this.hessianMethod = hessianMethod;
        this.checkSeparation = checkSeparation;

        objFun = 0.0;
        // The gradient and Hessian are cleared in place rather than reallocated, so references
        // held by callers stay valid across passes.
        Arrays.fill(gradient, 0.0);
        hessian.clear();

        // These are the same starting values as the field initializers, so a reset object looks
        // like a freshly constructed one.
        obsRespProbMin = 0.0;
        obsRespProbMax = 1.0;
        compProbMin =    0.0;

        // beta is not reset here: it carries the current estimate between passes, and only the
        // accumulated sums start over.
        accumWeight = 0.0;
    }


    /**
     *
     * Update statistics using the data from the current record.
     *
     * @param   record              the array holding the current data record
     * @param   weight              the case weight of the current record
     * @param   compIndicator       an indicator for components (e.g., responses) whose numbers are represented by integers
     *
     * @return  -1: bad case (missing dependent); 0: ok
     */
    public int updateForRow(double[] record, double weight, int compIndicator) {
        // This base version accepts every record and accumulates nothing; statistics only build up
        // when updateForRow is overridden.
        return 0;
    }


    /**
     * Returns the current objective function value [-2log-likelihood].
     *
     * @return  current objective function value
     */
    public double getObjFun() {
        return objFun;
    }


    /**
     * Returns the current parameter vector.
     *
     * @return  parameter vector
     */
    public double[] getBeta() {
        // The array itself is returned, not a copy, so writes by the caller change the stored
        // parameters.
        return beta;
    }


    /**
     * Returns the current gradient vector.
     *
     * @return  gradient vector
     */
    public double[] getGradient() {
        return gradient;
    }


    /**
     * Returns the current (observed) Hessian matrix.
     *
     * @return  Hessian matrix
     */
    public DenseSymMatrix getHessian() {
        return hessian;
    }


    /**
     * Reports the minimum and maximum modeled response probabilities and the minimum computed modeled response probability.
     * The probabilities are returned in array probs as follows: obsRespProbMin, obsRespProbMax, compProbMin
     *
     * @param   probs   a placeholder for the minimum and maximum modeled response probabilities as well as the minimum computed modeled response probability
     *
     * @return  true:   probabilities obtained and stored appropriately
     *          false:  something went wrong
     */
    public boolean getProbs(double[] probs) {
        // Fewer than three slots returns false and leaves probs unchanged; an array longer than
        // three has only its first three entries written.
        boolean result = probs.length >= 3;

        if (result) {
            probs[0] = obsRespProbMin;
            probs[1] = obsRespProbMax;
            probs[2] = compProbMin;
        }

        return result;
    }


    /**
     * Reports the sum of accumulated case weights.
     *
     * @return   sum of accumulated case weights
     */
    public double getAccumWeight() {
        return accumWeight;
    }


    /**
     * Finishes any outstanding computations for the current analysis.
     */
    public void finishComputations() {
    }

}
