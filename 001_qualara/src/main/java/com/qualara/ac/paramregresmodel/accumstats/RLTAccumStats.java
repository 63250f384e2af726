/*
 * Accumulates the log-likelihood of a frailty survival regression model over a stream of records
 * at one fixed parameter vector, and adds the gradient and Hessian when asked. The constructor
 * checks the parameter count against the design matrix, takes sigma and theta from the end of the
 * vector, and picks a per-record distribution function from the distribution type and frailty
 * kind. updateForIterator passes each record to updateForRecord. That method expands the
 * predictors into sparse design columns, may filter them through redun, builds the linear
 * predictor, and lets the distribution function add to the accumulators inherited from
 * BaseAccumStats. changeSign runs once, after the last record.
 */
package com.qualara.ac.paramregresmodel.accumstats;

import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acregres.LiteDesignMatrix;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaExponential;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaLogLogistic;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaLogNormal;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTGammaWeibull;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianExp;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianLogLogistic;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianLogNormal;
import com.qualara.ac.paramregresmodel.accumstats.rltmodel.RLTInverseGaussianWeibull;
import com.qualara.ac.paramregresmodel.base.BaseAccumStats;
import com.qualara.ac.paramregresmodel.base.FuncCompUtil;
import com.qualara.ac.paramregresmodel.base.PRMUtility;
import com.qualara.ac.paramregresmodel.base.enums.DistributionType;
import com.qualara.ac.paramregresmodel.base.enums.FrailtyDistribution;
import com.qualara.ac.paramregresmodel.settings.PRMSettings;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datarecord.Record;
import com.qualara.math.statistics.CCBitSet;
import com.qualara.math.statistics.MathFun;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RLTAccumStats extends BaseAccumStats
{

    private static final long serialVersionUID = 7367329613877603645L;

    /**
     * Holds one entry per estimated parameter: entry 0 is the intercept, design columns follow,
     * then sigma (if not exponential) and theta last.
     */
    protected double[] estParams = null;

    /**
     * When null, every expanded design column is kept; otherwise only the intercept and the
     * columns it contains.
     */
    protected CCBitSet redun = null;

    protected LiteDesignMatrix designMatrix = null;

    protected RLTDistFunc distributionFunc = null;

    protected double tolerance = 0;

    protected FrailtyDistribution frailtyDist = null;

    /**
     * Stays -1 until the constructor reads the field indexes from the settings.
     */
    protected int timeIndex = -1;

    protected int statusIndex = -1;

    protected int[] predIndexes = null;

    /**
     * Stays NaN until the constructor sets it from the estimates, or to 1 for the exponential
     * case.
     */
    private double sigma = Double.NaN;

    private double theta = Double.NaN;

    private static final Logger log = LogManager.getLogger(RLTAccumStats.class);

    /**
     * 
     * Create a new instance of RLTAccumStats. The number of parameters to be
     * estimated is the length of the given estimation parameters.
     * 
     * @param settings
     *            the model settings
     * @param varList
     *            the variable list used to build the design matrix
     * @param estimationParams
     *            the current parameter estimates
     * @param compIndicator
     *            an int that indicates the level of computation required: 1 for
     *            objective function, 2 for objective function + gradient, and 3
     *            for objective function, gradient and Hessian matrix.
     * @param redun
     *            the set of design columns to keep, or null to keep all
     */
    public RLTAccumStats( PRMSettings settings, VarList varList, double[] estimationParams, int compIndicator, CCBitSet redun )
    {
        // The parameter count comes from the length of the given estimates, so a null array fails
        // here.
        super( estimationParams.length, compIndicator );
        DistributionType distributionType = settings.getDistType();
        this.redun = redun;
        this.designMatrix = PRMUtility.createDesignMatrix( varList, settings );
        if ( null != this.designMatrix )
        {
            if ( distributionType != DistributionType.EXPONENTIAL )
            {
                // Non-exponential models carry sigma and theta after the design parameters, so a
                // design with 4 parameters needs exactly 6 estimates; the exponential check below
                // allows only theta, so it needs 5.
                if ( this.nEstParams != this.designMatrix.getNParameters() + 2 )
                {
                    throw new ACException( ACMessages.INTERNAL_ERROR );
                }
            }
            else
            {
                if ( this.nEstParams != this.designMatrix.getNParameters() + 1 )
                {
                    throw new ACException( ACMessages.INTERNAL_ERROR );
                }
            }

            // Later steps read the estimates only through estParams, indexed by design column.
            this.estParams = new double[nEstParams];
            MathFun.dCopy( estimationParams, this.estParams );
            if ( distributionType != DistributionType.EXPONENTIAL )
            {
                // With 6 estimates, sigma is estParams[4] and theta is estParams[5].
                this.sigma = estParams[estParams.length - 2];
                this.theta = estParams[estParams.length - 1];
            }
            else
            {
                // The exponential model has no scale estimate, so sigma is fixed at 1 and only
                // theta is read from the vector.
                this.sigma = 1;
                this.theta = estParams[estParams.length - 1];
            }

            this.tolerance = settings.getTolerance();
            this.timeIndex = settings.getBeginFieldIndex();
            this.statusIndex = settings.getStatusFieldIndex();
            this.predIndexes = settings.getPredictorFieldIndexes();
            this.frailtyDist = settings.getFrailtyDist();
            // Any distribution type or frailty kind outside these branches leaves distributionFunc
            // null.
            if ( DistributionType.WEIBULL == distributionType )
            {
                if ( this.frailtyDist == FrailtyDistribution.Gamma )
                    distributionFunc = new RLTGammaWeibull();
                else if ( this.frailtyDist == FrailtyDistribution.InverseGaussian )
                    distributionFunc = new RLTInverseGaussianWeibull();
            }
            else if ( DistributionType.EXPONENTIAL == distributionType )
            {
                if ( this.frailtyDist == FrailtyDistribution.Gamma )
                    distributionFunc = new RLTGammaExponential();
                else if ( this.frailtyDist == FrailtyDistribution.InverseGaussian )
                    distributionFunc = new RLTInverseGaussianExp();
            }
            else if ( DistributionType.LOGLOGISTIC == distributionType )
            {
                if ( this.frailtyDist == FrailtyDistribution.Gamma )
                    distributionFunc = new RLTGammaLogLogistic();
                else if ( this.frailtyDist == FrailtyDistribution.InverseGaussian )
                    distributionFunc = new RLTInverseGaussianLogLogistic();
            }
            else if ( DistributionType.LOGNORMAL == distributionType )
            {
                if ( this.frailtyDist == FrailtyDistribution.Gamma )
                    distributionFunc = new RLTGammaLogNormal();
                else if ( this.frailtyDist == FrailtyDistribution.InverseGaussian )
                    distributionFunc = new RLTInverseGaussianLogNormal();
            }
        }
        else
        {
            // A design matrix that cannot be built stops construction.
            throw new ACException( ACMessages.INTERNAL_ERROR );
        }
    }

    /**
     * Consumes the whole iterator; the sign change comes only after all per-record sums have been
     * added, so it is applied once to the totals.
     */
    public void updateForIterator( RecordIterator recordIterator )
    {
        while ( recordIterator.hasNext() )
        {
            Record record = (Record) recordIterator.next();
            updateForRecord( record );
        }
        changeSign();
    }

    private void updateForRecord( Record record )
    {
        // Sized to the record's full field count, so each transformed predictor sits at its own
        // field position; every other slot stays NaN.
        double[] predRecord = ArrayUtils.newArray( Double.NaN, record.getNumFields() );
        for ( int i = 0; i < predIndexes.length; i++ )
        {
            predRecord[predIndexes[i]] = FuncCompUtil.recPredictorTransfer( record.getField( predIndexes[i] ) );
        }

        // These buffers hold one slot per model effect, seeded with -1 and NaN sentinels, for
        // expandRowX to fill.
        int[] nonZeroIndsTemp = ArrayUtils.newArray( -1, designMatrix.getModelEffects().size() );
        double[] nonZeroValsTemp = ArrayUtils.newArray( Double.NaN, designMatrix.getModelEffects().size() );
        // When expansion fails, the record adds nothing to the objective, gradient or Hessian.
        boolean result = designMatrix.expandRowX( predRecord, nonZeroIndsTemp, nonZeroValsTemp );
        /* keep the intercept and only those columns contained in redun */
        int[] nonZeroInds = null;
        double[] nonZeroVals = null;

        if ( redun != null )
        {
            List<Integer> tempInds = new ArrayList<Integer>( nonZeroIndsTemp.length );
            List<Double> tempVals = new ArrayList<Double>( nonZeroValsTemp.length );
            // Position 0 is always kept as the intercept. For example, indexes {0,3,5} with only 5
            // in redun become {0,5}.
            tempInds.add( nonZeroIndsTemp[0] );
            tempVals.add( nonZeroValsTemp[0] );
            for ( int i = 1; i < nonZeroIndsTemp.length; i++ )
            {
                if ( redun.isIn( nonZeroIndsTemp[i] ) )
                {
                    tempInds.add( nonZeroIndsTemp[i] );
                    tempVals.add( nonZeroValsTemp[i] );
                }
            }
            nonZeroInds = ACUtils.toArray( tempInds );
            nonZeroVals = ACUtils.toDArray( tempVals );
        }
        else
        {
            nonZeroInds = nonZeroIndsTemp;
            nonZeroVals = nonZeroValsTemp;
        }

        // The distribution function keeps state from update, so computeLL, computeGradient and
        // computeHessian must follow it for the same record.
        if ( result )
        {
            // calculate gamma = intercept + xb
            double gamma = computeGamma( sigma, nonZeroInds, nonZeroVals );
            // get t1,t2 from field
            List<double[]> timelist = FuncCompUtil.recTimeTransfer( record.getField( timeIndex ) );
            // The time field yields two parallel arrays, read as the t1 and t2 values, and the
            // status array lines up with them.
            double[] t1 = timelist.get( 0 );
            double[] t2 = timelist.get( 1 );
            // get status from field
            int[] status = FuncCompUtil.recStatusTransfer( record.getField( statusIndex ) );
            distributionFunc.update( status, redun, t1, t2, sigma, theta, gamma, nonZeroInds, nonZeroVals, tolerance );
            objFun += distributionFunc.computeLL();
            // The reported value is summed apart from objFun, from t2 and status only.
            reportedObjFun += RLTDistFunc.computeReportedLL( t2, status );
            // compIndicator 1 gives the objective only; 2 adds the gradient; 3 adds both the
            // gradient and the Hessian.
            if ( compIndicator == 2 || compIndicator == 3 )
            {
                distributionFunc.computeGradient( gradient );
                if ( compIndicator == 3 )
                    distributionFunc.computeHessian( hessian );
            }
        }
    }

    /**
     * Skips position 0 of the sparse arrays, because the intercept is added once as estParams[0].
     * For example, estParams {0.5, 1.2, -0.3}, indexes {0,2} and values {1,4} give 0.5 + (-0.3 ×
     * 4) = -0.7.
     */
    private double computeGamma( double sigma, int[] nonZeroInds, double[] nonZeroVals )
    {
        double gamma = Double.NaN;
        double sum = 0.0;

        // gamma = intercept + x'b
        for ( int i = 1; i < nonZeroInds.length; i++ )
        {
            sum += estParams[nonZeroInds[i]] * nonZeroVals[i];
        }
        gamma = estParams[0] + sum;

        // The linear predictor is returned as is; it may be negative.
        return gamma;
    }
}
