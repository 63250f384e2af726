/*
 * Builds and drives the sufficient-statistics accumulator for one ADMM map task. The constructor
 * converts the received estimates, redundancy flags and direction into arrays and reorders them
 * for nominal targets. It exponentiates the last estimate when phi or negative binomial k is
 * estimated, then expands the estimates into one or several candidate vectors with matching j
 * ranges before calling OptAccumStatsFactory. Records are then fed through updateForIterator, and
 * the caller reads or serializes the resulting GLEOptAccumStats. Serialization covers only that
 * accumulator, not the settings or VarList.
 */
package com.qualara.ac.generalizedlinear.admm.mapper;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acmapreduce.IteratorUpdatable;
import com.qualara.ac.acmath.optimizer.common.HessianCompMethod;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.DistributionType;
import com.qualara.ac.generalizedlinear.basefunctions.loglikefunctions.LogLikeTweedieHelper;
import com.qualara.ac.generalizedlinear.optimizer.GLEOptAccumStats;
import com.qualara.ac.generalizedlinear.optimizer.OptAccumStatsFactory;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.ListVal;
import com.qualara.datarecord.RealVal;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The mapper for the statistics computation
 */
public class ADMMMapper implements ACSerializable, IteratorUpdatable
{

    private static final long serialVersionUID = 7793389037876357608L;

    // The settings;
    private GLESettings settings = null;

    // Sufficient statistics computation method, delegated to GLEOptAccumStats
    private GLEOptAccumStats optAccumStats = null;

    // The VarList containing some information
    private VarList varList = null;

    /**
     * Constructor
     */
    public ADMMMapper(GLESettings settings, VarList varList,
            ADMMSharedData sharedData, ListVal estParams, ListVal redun,
            Long compIndicator, ListVal dir, Long nIter)
    {
        this.settings = settings;
        this.varList = varList;
        // Without shared data no accumulator is built, so optAccumStats stays null until
        // readObject supplies one. updateForIterator and writeObject need it set.
        if (sharedData != null)
        {
            createOptAccumStats(sharedData, estParams, redun, compIndicator,
                    dir, nIter);
        }
    }

    /**
     * Gets the sufficient statistics from the input stream
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException
    {
        // Replaces any accumulator built by the constructor.
        optAccumStats = new GLEOptAccumStats();
        optAccumStats.readObject(dataInput);

        return this;
    }

    /**
     * Gathers the sufficient statistics to the output stream
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException
    {
        optAccumStats.writeObject(dataOutput);
    }

    /**
     * Accumulates the sufficient statistics for the records of the iterator
     */
    @Override
    public void updateForIterator(Traversable<double[]> iter)
    {
        optAccumStats.updateForIterator(iter);
    }

    /**
     * Gets the sufficient statistics computation method
     *
     * @return optAccumStats the sufficient statistics computation method
     */
    public GLEOptAccumStats getOptAccumStats()
    {
        return optAccumStats;
    }

    /**
     * Creates the computation method for the sufficient statistics
     * 
     */
    private void createOptAccumStats(ADMMSharedData sharedData,
            ListVal estParams, ListVal redun, Long compIndicator, ListVal dir,
            Long nIter)
    {

        int maxNStepHalvings = settings.getOptSettings().getMaxStephalvings();

        double[] parameters = toDoubleArray(estParams);
        CCBitSet redundancy = toBitSet(redun);
        double[] direction = toDoubleArray(dir);

        // Incoming vectors interleave categories, and this moves entry j of parameter i from
        // i*(catNum-1)+j to j*nParamInOneCat+i, the inverse of the reorder in ADMMMapComponent.
        // Example with 3 categories and 6 entries: old 2 (i=1, j=0) goes to 1, and old 1 (i=0,
        // j=1) goes to 3. Separate copies are read, so no source entry is overwritten before it
        // moves.
        if (settings.getDistributionType().equals(DistributionType.NOMINAL))
        {
            double[] parametersOrig = toDoubleArray(estParams);
            CCBitSet redundancyOrig = toBitSet(redun);

            int catNum = varList.getNumOfTargetCategories();
            int nParamInOneCat = parameters.length / (catNum - 1);
            int newPos = 0, oldPos = 0;
            for (int i = 0; i < nParamInOneCat; i++)
            {
                for (int j = 0; j < catNum - 1; j++)
                {
                    oldPos = i * (catNum - 1) + j;
                    newPos = j * nParamInOneCat + i;
                    parameters[newPos] = parametersOrig[oldPos];
                    redundancy.set(newPos, redundancyOrig.get(oldPos));
                }
            }
        }

        // Exponentiate the last parameter (phi or negative binomial k)
        if (parameters != null && parameters.length > 0)
        {
            // The last element, taken after any reordering, is treated as a logarithm and replaced
            // by its exponential.
            boolean havePhi = settings.isEstNegbinK() || settings.isEstPhi();
            if (havePhi)
            {
                parameters[parameters.length - 1] = Math
                        .exp(parameters[parameters.length - 1]);
            }
        }

        // Change to corresponding parameters
        ArrayList<double[]> paramEsts = getEstParams(maxNStepHalvings,
                compIndicator, parameters, direction);

        // One j range is built per candidate vector. For Tweedie with estimated phi, each range
        // comes from findLU using that candidate's already exponentiated phi and the shared log(z)
        // and j bounds. Otherwise every candidate gets the shared jLower and jUpper.
        ArrayList<Tuple2<Integer, Integer>> rangeJ = new ArrayList<Tuple2<Integer, Integer>>();
        if (settings.getDistributionType() == DistributionType.TWEEDIE
                && settings.isEstPhi())
        {
            for (double[] est : paramEsts)
            {
                double phi = est[est.length - 1];
                rangeJ.add(LogLikeTweedieHelper.findLU(sharedData.getMaxLogz(),
                        sharedData.getMinLogz(), sharedData.getMaxj(),
                        sharedData.getMinj(), phi, settings.getDistParam()));
            }
        } else
        {
            for (int i = 0; i < paramEsts.size(); i++)
            {
                rangeJ.add(new Tuple2<Integer, Integer>(
                        sharedData.getjLower(), sharedData.getjUpper()));
            }
        }

        // The accumulator mode comes from getAccumStatsIndicator; for indicator 3 it also depends
        // on the Hessian method and the iteration count.
        optAccumStats = OptAccumStatsFactory.createOptAccumStats(paramEsts,
                redundancy, settings, sharedData.getDesignMatrix(),
                getAccumStatsIndicator(compIndicator, nIter), rangeJ, true);
        optAccumStats.setNStepHalvings(maxNStepHalvings);
    }

    /**
     * For indicator 1 this returns the current estimates followed by copies of cur + c*chg, where
     * c = -0.5, -0.25, and so on, giving maxNStepHalvings vectors in all, or only the first when
     * the limit is 1 or less. Example with limit 3: cur, cur - 0.5*chg, cur - 0.25*chg. Any other
     * indicator returns a list holding estParamsCur itself, not a copy.
     */
    private ArrayList<double[]> getEstParams(int maxNStepHalvings,
            Long compIndicator, double[] estParamsCur, double[] estParamsChg)
    {
        ArrayList<double[]> ret = new ArrayList<double[]>();

        if (compIndicator == 1)
        {
            double coef = -1.0;
            double[] estParamsInSH = new double[estParamsCur.length];
            MathFun.dCopy(estParamsCur, estParamsInSH);
            ret.add(estParamsInSH);
            for (int i = 1; i < maxNStepHalvings; i++)
            {
                double[] EPInSH = new double[estParamsCur.length];
                MathFun.dCopy(estParamsCur, EPInSH);
                coef = coef * 0.5;
                MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1,
                        EPInSH, 0, 1);
                ret.add(EPInSH);
            }
        }
        // Normal
        else
        {
            ret.add(estParamsCur);
        }

        return ret;
    }

    /**
     * Entries that are not REAL stay 0.0, so the array always has the list's length.
     */
    private double[] toDoubleArray(ListVal listVal)
    {
        double[] result = new double[listVal.size()];
        for (int i = 0; i < listVal.size(); i++)
        {
            if (listVal.getElement(i).getDataType() == DataVal.DataType.REAL)
            {
                result[i] = ((RealVal) listVal.getElement(i)).getVal();
            }
        }

        return result;
    }

    /**
     * Only INT entries equal to 1 or 0 set a bit; other values and types leave the bit as the new
     * CCBitSet holds it.
     */
    private CCBitSet toBitSet(ListVal listVal)
    {
        int size = listVal.size();
        CCBitSet bitSet = new CCBitSet(size);
        for (int i = 0; i < size; i++)
        {
            if (listVal.getElement(i).getDataType() == DataVal.DataType.INT)
            {
                Long val = ((IntVal) listVal.getElement(i)).getVal();
                if (val == 1)
                {
                    bitSet.set(i, true);
                } else if (val == 0)
                {
                    bitSet.set(i, false);
                }
            }
        }

        return bitSet;
    }

    /**
     * Maps the computation indicator to the accumulator mode code: 0→0, 1→3, 2→4, and 3→1 or 2 by
     * Hessian method. Any other indicator, or an unmatched Hessian method, gives 0.
     */
    private int getAccumStatsIndicator(Long compIndicator, Long nIter)
    {
        int result = 0;

        // getobjFun
        if (compIndicator == 0)
        {
            result = 0;
        }
        // objFunSH
        else if (compIndicator == 1)
        {
            result = 3;
        }
        // objFun, grad
        else if (compIndicator == 2)
        {
            result = 4;
        }
        // objFun, grad, hess
        else if (compIndicator == 3)
        {
            HessianCompMethod hessianMethod = settings.getOptSettings()
                    .getHessianMethod();
            if (hessianMethod == HessianCompMethod.FISHER_SCORING)
            {
                result = 1;
            } else if (hessianMethod == HessianCompMethod.NEWTON_RAPHSON)
            {
                result = 2;
            } else if (hessianMethod == HessianCompMethod.HYBRID)
            {
                // Hybrid gives 1 while nIter <= NFisherIter and 2 afterwards. With NFisherIter 5,
                // nIter 5 gives 1 and nIter 6 gives 2. nIter is unboxed only on this path.
                if (nIter > settings.getOptSettings().getNFisherIter())
                {
                    result = 2;
                } else
                {
                    result = 1;
                }
            }
        }

        return result;
    }

}
