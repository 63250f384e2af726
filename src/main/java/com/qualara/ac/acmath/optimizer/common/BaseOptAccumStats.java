package com.qualara.ac.acmath.optimizer.common;

import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base for per-block accumulation of the objective function, gradient and Hessian; subclasses fill
 * them in update() and partial results are combined with merge().
 */
public abstract class BaseOptAccumStats
{
    protected int nEstParams = 0;       // Number of estimated parameters (or constraints).
    protected double[] estParams = null;// The model parameters.
    protected double objFun = 0.0;      // The objective function value.
    protected double[] gradient = null; // The gradient vector.
    protected DenseSymMatrix hessian = null; // The Hessian matrix.
    protected int accumStatsIndicator = 0; // The indicator that identifies
                                                    // which statistics to be accumulated.
    protected double accumWeight = 0.0; // The accumulated weight.
    protected boolean minimizeObjFun = true; // Flag to minimize (true) or maximize (false)
                                                     // the objective function.

    // The following fields are used for checking separation.
    protected boolean checkSeparation = false;
    protected double obsRespProbMin = 0.0;
    protected double obsRespProbMax = 1.0;
    protected double compProbMin = 0.0;

    // The following fields are used for step halving.
    protected int nStepHalvings = 0;
    protected double[] objFunSHValues = null;

    // The following fields are used to get the objective function values for several parameter sets.
    protected int nEstParamSets = 0;
    private ArrayList<double[]> estParamSets = new ArrayList<double[]>();
    protected double[] objFunAllValues = null;

    // Some temporary arrays needed for step halving.
    protected double[] estParamsCur = null;
    protected double[] estParamsChg = null;

    // The initial step coefficient value for step halving.
    protected double initStep = 1.0;


    public BaseOptAccumStats() {}


    public BaseOptAccumStats(int nEstParams)
    {
        this.nEstParams = nEstParams;

        estParams = new double[nEstParams];
        gradient = new double[nEstParams];
    }

    /**
     * Only indicators 1 and 2 allocate the Hessian here; any other indicator leaves it null until
     * reset(1) or reset(2) creates it.
     */
    public BaseOptAccumStats(int nEstParams, int accumStatsIndicator)
    {
        this(nEstParams);

        // Indicators 1 and 2 need the Hessian matrix.
        if( accumStatsIndicator == 1 ||
            accumStatsIndicator == 2)
        {
            hessian = new DenseSymMatrix(nEstParams);
        }

        this.accumStatsIndicator = accumStatsIndicator;
    }

    /**
     * Copies into the existing array, so setEstParamsCur and setEstParamsChg need setNStepHalvings
     * to have allocated their targets first, and estParams needs the sized constructor or merge.
     */
    public boolean setEstParams(double[] estParams)
    {
        return MathFun.dCopy(estParams, this.estParams);
    }

    public double[] getEstParams()
    {
        // Returns the internal array itself, so writes by the caller change this object's state.
        return estParams;
    }

    public boolean getEstParams(double[] estParams)
    {
        return MathFun.dCopy(this.estParams, estParams);
    }


    public void setMinimizeObjFun(boolean minimizeObjFun)
    {
        this.minimizeObjFun = minimizeObjFun;
    }

    public boolean getMinimizeObjFun()
    {
        return minimizeObjFun;
    }

    /**
     * Reallocates the step-halving buffers, discarding any values accumulated in them before.
     */
    public void setNStepHalvings(int nStepHalvings)
    {
        this.nStepHalvings = nStepHalvings;

        objFunSHValues = new double[nStepHalvings];

        estParamsCur = new double[this.nEstParams];
        estParamsChg = new double[this.nEstParams];
    }

    public int getNStepHalvings()
    {
        return nStepHalvings;
    }

    public boolean setEstParamsCur(double[] estParamsCur)
    {
        return MathFun.dCopy(estParamsCur, this.estParamsCur);
    }

    public boolean setEstParamsChg(double[] estParamsChg)
    {
        return MathFun.dCopy(estParamsChg, this.estParamsChg);
    }

    public void setInitStep(double initStep)
    {
      this.initStep = initStep;
    }
 
    /**
     * Reallocates objFunAllValues; a count of zero gives an empty array, not null.
     */
    public void setNEstParamSets(int nEstParamSets)
    {
        this.nEstParamSets = nEstParamSets;

        objFunAllValues = new double[nEstParamSets];
    }

    /**
     * Zeroes only the statistics the indicator needs; for example, indicator 3 clears
     * objFunSHValues but leaves the gradient and Hessian from the last pass untouched.
     */
    public void reset(int accumStatsIndicator)
    {
        this.accumStatsIndicator = accumStatsIndicator;

        objFun = 0.0;
        // Indicators 1, 2 and 4 accumulate the gradient; 1 and 2 also the Hessian.
        if( accumStatsIndicator == 1 ||
            accumStatsIndicator == 2 ||
            accumStatsIndicator == 4)
        {
            if( gradient != null )
                Arrays.fill(gradient, 0.0);

            if( accumStatsIndicator == 1 ||
                accumStatsIndicator == 2 )
            {
                // The Hessian is created lazily here, so an object built without indicator 1 or 2
                // can switch to them later.
                if( hessian == null ) {
                    hessian = new DenseSymMatrix(nEstParams);
                }
                else {
                    hessian.clear();
                }
            }
        }

        // Indicator 3 accumulates the step-halving values.
        if( accumStatsIndicator == 3 &&
            objFunSHValues != null )
        {
            Arrays.fill(objFunSHValues, 0.0);
        }

        // Indicator 5 accumulates the values for all parameter sets.
        if( accumStatsIndicator == 5 &&
            objFunAllValues != null )
        {
            Arrays.fill(objFunAllValues, 0.0);
        }

        // The weight is cleared for every indicator, unlike the arrays above.
        accumWeight = 0.0;
    }


    /**
     * Restores the separation bounds to their starting values of 1, 0 and 1 so the min/max merge
     * begins from a neutral state.
     */
    public void reset(int accumStatsIndicator, boolean checkSeparation)
    {
        reset(accumStatsIndicator);

        this.checkSeparation = checkSeparation;
        obsRespProbMin = 1.0;
        obsRespProbMax = 0.0;
        compProbMin = 1.0;
    }


    public abstract boolean update(double[] estParams, double weight);

    public abstract boolean update(double[] estParams);

    /**
     * Merges the contribution of other accumulated statistics from an external computational block into the job.
     * @param other The external BaseOptAccumStats instance.
     */
    public boolean merge(BaseOptAccumStats other)
  {
        boolean result = (nEstParams == other.nEstParams);

        // If we don't have this gradient vector or Hessian matrix, we create it here.
        if( nEstParams == 0 && other.nEstParams != 0 ) {
            objFun = 0.0;
            accumWeight = 0.0;
            nEstParams = other.nEstParams;
            estParams = new double[nEstParams];
            gradient = new double[nEstParams];
            hessian = (other.hessian == null) ? null : new DenseSymMatrix(nEstParams);
            accumStatsIndicator = other.accumStatsIndicator;
            checkSeparation = other.checkSeparation;
            obsRespProbMin = other.obsRespProbMin;
            obsRespProbMax = other.obsRespProbMax;
            compProbMin = other.compProbMin;
            nStepHalvings = other.nStepHalvings;
            if( nStepHalvings == 0 ) objFunSHValues = null;
            else objFunSHValues = new double[nStepHalvings];
            nEstParamSets = other.nEstParamSets;
            if( nEstParamSets == 0 ) objFunAllValues = null;
            else objFunAllValues = new double[nEstParamSets];
            result = true;
        }

        // Adds all of the values of other onto this.
        if( result && nEstParams > 0 ) {
            objFun += other.objFun;
            accumWeight += other.accumWeight;
            for(int i = 0; i < nEstParams; i++) {
                gradient[i] += other.gradient[i];
            }
            // Assumes other has a Hessian whenever this one does, and that both flat storage
            // arrays have the same length.
            if( hessian != null ) {
                double[] arrayHessian = hessian.getMatrix();
                double[] arrayOtherHessian = other.hessian.getMatrix();
                for(int i = 0; i < arrayHessian.length; i++) {
                    arrayHessian[i] += arrayOtherHessian[i];
                }
            }
            // Step-halving sums are added only when both sides have slots, and the loop runs over
            // this object's count, so other needs at least as many entries.
            if( nStepHalvings > 0 && other.nStepHalvings > 0 ) {
                for(int i = 0; i < nStepHalvings; i++) {
                    objFunSHValues[i] += other.objFunSHValues[i];
                }
            }
            if( nEstParamSets > 0 && other.nEstParamSets > 0 ) {
                for(int i = 0; i < nEstParamSets; i++) {
                    objFunAllValues[i] += other.objFunAllValues[i];
                }
            }
        }

        // The probability bounds are extremes, not sums, so they are merged by min/max.
        if( result && checkSeparation ) {
          obsRespProbMin = Math.min(obsRespProbMin, other.obsRespProbMin);
          obsRespProbMax = Math.max(obsRespProbMax, other.obsRespProbMax);
          compProbMin = Math.min(compProbMin, other.compProbMin);
        }

        return result;
    }

    /**
     * Null entries are skipped and merging stops at the first failure, leaving earlier merges
     * already applied.
     */
    public boolean merge(List<? extends BaseOptAccumStats> others)
    {
        boolean result = true;
        for (int i=0; result && i<others.size(); i++) {
            BaseOptAccumStats other = others.get(i);
            if (other != null) {
                result = this.merge(other);
            }
        }
        return result;
    }
    public double getObjFun()
    {
        return objFun;
    }


    public double[] getGradient()
    {
        return gradient;
    }


    public DenseSymMatrix getHessian()
    {
        return hessian;
    }


    public double getAccumWeight()
    {
        return accumWeight;
    }


    /**
     * Fills probs in the order obsRespProbMin, obsRespProbMax, compProbMin; an array shorter than
     * 3 is left unchanged and false is returned.
     */
    public boolean getProbs(double[] probs)
    {
        boolean result = (probs.length >= 3);
        if (result) {
            probs[0] = obsRespProbMin;
            probs[1] = obsRespProbMax;
            probs[2] = compProbMin;
        }
        return result;
    }


    public double[] getObjFunSHValues()
    {
        return objFunSHValues;
    }

    /**
     * Returns false without touching the argument when no step-halving values have been allocated.
     */
    public boolean getObjFunSHValues(double[] objFunSHValues)
    {
        boolean result = false;
        if( this.objFunSHValues!= null )
            result = MathFun.dCopy(this.objFunSHValues, objFunSHValues);
        return result;
    }

    public double[] getObjFunAllValues()
    {
        return objFunAllValues;
    }

    public boolean getObjFunAllValues(double[] objFunAllValues)
    {
        boolean result = false;
        if( this.objFunAllValues!= null )
            result = MathFun.dCopy(this.objFunAllValues, objFunAllValues);
        return result;
    }


    // Return the collection of parameter sets at which the objective function has been evaluated.
    public ArrayList<double[]> getEstParamSets()
    {
        return estParamSets;
    }


    public void finishComputations()
    {
    }


    /**
     * Negating the value, gradient and Hessian together converts between maximizing and
     * minimizing; accumWeight and the separation bounds keep their sign.
     */
    public void changeSign()
  {
      // Simply change the signs of everything.
      objFun = -objFun;

      if( objFunSHValues != null ) {
        for(int i = 0; i < objFunSHValues.length; i++) objFunSHValues[i] = -objFunSHValues[i];
      }

      if( objFunAllValues != null ) {
        for(int i = 0; i < objFunAllValues.length; i++) objFunAllValues[i] = -objFunAllValues[i];
      }

      if( gradient != null ) {
        for(int i = 0; i < gradient.length; i++)  gradient[i] = -gradient[i];
      }

      if( hessian != null ) {
        hessian.changeSign();
      }
    }

}
