package com.qualara.ac.paramdistfit.mle.exponential;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.aclifetime.dp.base.DPUtils;
import com.qualara.ac.aclifetime.dp.enums.StatusType;
import com.qualara.ac.acmapreduce.RecordUpdatable;
import com.qualara.ac.acmath.optimizer.common.BaseOptAccumStats;
import com.qualara.ac.paramdistfit.mle.PDFStepHalfSaver;
import com.qualara.ac.paramdistfit.mle.PDFTruncateUpdatable;
import com.qualara.ac.paramdistfit.mr.PDFUtils;
import com.qualara.math.matrix.DenseSymMatrix;
import com.qualara.math.statistics.MathFun;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This is a class to accumulate some necessary information for MLE optimization of
 * its implicit 1-D Exponential random distribution.
 */
public class PDFExponentialAccumStats extends BaseOptAccumStats implements ACSerializable, PDFTruncateUpdatable,
                                                                           PDFStepHalfSaver, RecordUpdatable
{
    //-------------------------------------------------------------------------
    // private attributes.
    //-------------------------------------------------------------------------
    /**
     * An array container to hold estParams values during optimization process.
     */
    private ArrayList<double[]> estParamsArray = null;

    /**
     * indicate whether there is a truncation field variable.
     * Default value is false.
     */
    private boolean hasTruncationVar = false;

    /**
     * Container to store gradients computed at different step halving parameter values.
     */
    private ArrayList<double[]> gradientStepHalf = null;

    /**
     * Container to store total Hessian matrix computed at different step halving parameter values.
     */
    private ArrayList<DenseSymMatrix> hessStepHalf = null;

    //-------------------------------------------------------------------------
    // public constructors
    //-------------------------------------------------------------------------

    /**
     * Constructor. Construct an object with given nEstParams.
     *
     * @param estParams given estResults from optimization process.
     * @param accumStatsIndicator given indicator for this object.
     * @param hasTruncation  indicate whether there is truncation variable.
     */
    public PDFExponentialAccumStats(final double[] estParams, final int accumStatsIndicator, final boolean hasTruncation)
    {
        // The parent is built before the length check can run, so a null estParams fails here with
        // a NullPointerException rather than the internal-error exception below.
        super(estParams.length,accumStatsIndicator);

        // The model has exactly one parameter, gamma, with rate lambda = gamma*gamma; every update
        // method reads only index 0 of the gradient and Hessian arrays.
        if(estParams.length != 1){
            throw new ACException(ACMessages.INTERNAL_ERROR);
        }
        // The caller's array is kept, not copied, so setGradientAndHessianByMaxSH later overwrites
        // the caller's values in place.
        this.estParams = estParams;
        this.hasTruncationVar = hasTruncation;
    }

    /**
     * Default constructor, and the function <code>reset(int)</code> should be called for
     * this object to be initialized. The function <code>readObject(DataInput)</code> is
     * used to read an object from file and then use this object to serialize members of
     * current object properly.
     */
    public PDFExponentialAccumStats()
    {
        // nothing to do.
    }

    /**
     * @see com.qualara.ac.acmapreduce.RecordUpdatable#updateForRecord(double[])
     */
    @Override
    public void updateForRecord(final double[] record)
    {
        // The record layout is the same as in update(double[]): time, second time or truncation
        // time, weight, then status.
        this.update(record);
    }

    /**
     * @return the gradientStepHalf
     */
    @Override
    public ArrayList<double[]> getGradientStepHalf()
    {
        return gradientStepHalf;
    }

    /**
     * @return the hessStepHalf
     */
    @Override
    public ArrayList<DenseSymMatrix> getHessStepHalf()
    {
        return hessStepHalf;
    }

    //-------------------------------------------------------------------------
    // public methods which override BaseOptAccumStats
    //-------------------------------------------------------------------------

    /**
     * Update the corresponding values in this object based on the step-halving method.
     */
    @Override
    public void setGradientAndHessianByMaxSH()
    {
        //
        // it is equivalent to find the maximum log likelihood value and its gradient and Hessian matrix.
        //
        double maxLL = objFunSHValues[0];
        // Ties keep the earliest, largest step, because only a strictly greater value replaces the
        // current maximum; with nStepHalvings of 0 or 1, index 0 is chosen.
        int maxIndex = 0;
        for(int i = 1; i < nStepHalvings; ++i){
            if(objFunSHValues[i] > maxLL){
                maxIndex = i;
                maxLL = objFunSHValues[i];
            }
        }

        objFun = maxLL;
        // This relies on reset(3) having filled gradientStepHalf and hessStepHalf with at least
        // nStepHalvings entries.
        System.arraycopy(gradientStepHalf.get(maxIndex), 0, gradient, 0, nEstParams);
        if(hessian == null){
            // A Hessian is created only on first use; afterwards it is overwritten in place, so
            // any outside references to it see the new values.
            hessian = new DenseSymMatrix(estParams.length);
        }
        System.arraycopy(hessStepHalf.get(maxIndex).getMatrix(), 0, hessian.getMatrix(), 0, hessian.getMatrix().length);
        // The chosen trial parameter becomes the current estimate, so later indicator-2 passes are
        // evaluated at the accepted step.
        System.arraycopy(estParamsArray.get(maxIndex), 0, estParams, 0, nEstParams);

        // update the indicator after member of gradient and hessian are determined.
        accumStatsIndicator = 2;
    }

    /**
     * Implement the log likelihood for the optimization of an Exponential model.
     * If the <code>accumStatsIndicator</code> equals to 0, only objective function value
     * is required.
     * If <code>accumStatsIndicator</code> equals to 1 or 2, gradient and Hessian are
     * required in addition to the objective function.
     * If <code>accumStatsIndicator</code> equals to 3, this function just computes
     * the gradient and Hessian for the step halving method for which the objective function
     * just is the function used in the function <code>setGradientAndHessianByMaxSH()</code>.
     *
     * @param t a given value of the truncation variable
     * @param freq a given frequency corresponding to each data point.
     */
    @Override
    public void updateForTruncateField(final double t, final double freq)
    {
        // Indicator 3 evaluates every step-halving candidate in one pass over the data, each
        // candidate accumulating into its own slot.
        if(accumStatsIndicator == 3){
            // update objective function array and the gradient and hessian arrays for step-halving(SH) method.
            for(int i = 0; i < estParamsArray.size(); ++i){
                double gamma = estParamsArray.get(i)[0];
                objFunSHValues[i] += update4Truncated(gamma, t, freq,
                                                      gradientStepHalf.get(i), hessStepHalf.get(i).getMatrix());
            }
        }else if(accumStatsIndicator != 0){
            // Just getting the gradient and Hessian data for the real data
            // record to be considered.
            double gamma = estParams[0];
            // Truncation contributes +lambda*t, which undoes the -lambda*t survival term for the
            // left-truncated part; a Hessian must already exist for indicator 1 or 2.
            objFun += update4Truncated(gamma, t, freq, gradient, hessian.getMatrix());
        }else {
            // only required to compute the log likelihood for a single data record.
            double gamma = estParams[0];
            // This has the same value as update4Truncated but skips the gradient and Hessian work.
            objFun += freq*gamma*gamma*t;
        }
    }

    /**
     * Partial results, for example from separate map tasks, are summed here; the cast fails if the
     * argument is another subclass.
     */
    @Override
    public boolean merge(final BaseOptAccumStats one)
    {
        PDFExponentialAccumStats other = (PDFExponentialAccumStats) one;

        // nStepHalvings is taken from the other object, so both are assumed to have been reset
        // with the same configuration.
        this.nStepHalvings = other.nStepHalvings;
        this.accumWeight += other.accumWeight;
        this.objFun += other.objFun;
        this.objFunSHValues = DPUtils.sum(objFunSHValues, other.objFunSHValues);
        this.gradient = DPUtils.sum(gradient, other.gradient);
        if(this.hessian != null && other.hessian != null){
            this.hessian.computeAXpY(1.0, other.hessian);
        }else if(other.hessian != null){
            // The other object's Hessian is taken by reference, not copied; later merges into this
            // object also change it.
            this.hessian = other.hessian;
        }
        if(this.hessStepHalf == null){
            // The step-halving lists are shared by reference when this object has none of its own.
            this.hessStepHalf = other.hessStepHalf;
            this.gradientStepHalf = other.gradientStepHalf;
        }else if(other.hessStepHalf != null){
            // Both lists must hold at least nStepHalvings entries, which reset(3) guarantees.
            for(int i = 0; i < nStepHalvings; ++i){
                this.hessStepHalf.get(i).computeAXpY(1.0, other.hessStepHalf.get(i));
                this.gradientStepHalf.set(i, DPUtils.sum(this.gradientStepHalf.get(i), other.gradientStepHalf.get(i)));
            }
        }
        return true;
    }

    //-------------------------------------------------------------------------
    // interface ACSerializable
    //-------------------------------------------------------------------------

    /*
     * (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#writeObject(java.io.DataOutput)
     */
    @Override
    public void writeObject(final DataOutput output) throws IOException
    {
        // write the member variables nStepHalvings, accumWeight, accumStatsIndicator, objFun and nEstParams respectively.
        output.writeInt(nStepHalvings);
        // The field order here must match readObject exactly; the format carries no tags.
        output.writeDouble(accumWeight);
        output.writeInt(accumStatsIndicator);
        output.writeDouble(objFun);
        output.writeInt(nEstParams);

        // write gradient.
        ACSerializationUtils.writeDoubleArray(gradient, output);

        // write a flag telling whether a hessian exists, followed by the hessian itself.
        if(hessian == null){
            // The boolean flag lets readObject know whether a Hessian follows, since indicator-0
            // passes never create one.
            output.writeBoolean(false);
        }else {
            output.writeBoolean(true);
            hessian.writeObject(output);
        }

        // write member variable objFunSHArray, gradientStepHalf and hessStepHalf.
        ACSerializationUtils.writeDoubleArray(objFunSHValues, output);
        int length = 0;
        if(gradientStepHalf != null){
            length = gradientStepHalf.size();
        }
        // A null list is written as length 0, and readObject then leaves the field as it was
        // instead of creating an empty list.
        output.writeInt(length);
        if(length > 0){
            for(int i = 0; i < length; ++i){
                ACSerializationUtils.writeDoubleArray(gradientStepHalf.get(i), output);
            }
        }
        length = 0;
        if(hessStepHalf != null){
            length = hessStepHalf.size();
        }
        output.writeInt(length);
        if(length > 0){
            for(int i = 0; i < length; ++i){
                hessStepHalf.get(i).writeObject(output);
            }
        }

        // write member variable estParams to disk.
        ACSerializationUtils.writeDoubleArray(estParams, output);

        // write member variable estParamsArray to disk.
        boolean exist = (estParamsArray != null);
        // Unlike the lists above, estParamsArray uses an existence flag, so an empty but non-null
        // list survives the round trip.
        output.writeBoolean(exist);
        if(exist){
            output.writeInt(estParamsArray.size());
            double[] eachEstParams = null;
            for(int i = 0; i < estParamsArray.size(); ++i){
                eachEstParams = estParamsArray.get(i);
                ACSerializationUtils.writeDoubleArray(eachEstParams, output);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.qualara.ac.acbase.serialization.ACSerializable#readObject(java.io.DataInput)
     */
    @Override
    public Object readObject(final DataInput input) throws IOException
    {
        // read the member variables nStepHalvings, accumWeight, accumStatsIndicator, objFun and nEstParams respectively.
        nStepHalvings = input.readInt();
        accumWeight = input.readDouble();
        accumStatsIndicator = input.readInt();
        objFun = input.readDouble();
        // nEstParams is needed before the step-halving Hessians are read, because it sizes each
        // new matrix.
        nEstParams = input.readInt();

        gradient = ACSerializationUtils.readDoubleArray(input);

        // read hessian matrix into memory.
        boolean hasHessian = input.readBoolean();
        if(hasHessian){
            // The matrix size comes from the stream, unlike the step-halving matrices below, which
            // are presized from nEstParams.
            hessian = new DenseSymMatrix();
            hessian.readObject(input);
        }

        // read objFunSHArray, gradientStepHalf and hessStepHalf respectively.
        objFunSHValues = ACSerializationUtils.readDoubleArray(input);
        ArrayList<double[]> oAL = null;
        int tmp = input.readInt();
        // With a count of 0, the existing gradientStepHalf is kept rather than cleared, so a
        // reused object can keep stale lists.
        if(tmp > 0){
            oAL = new ArrayList<double[]>(tmp);
            for(int i = 0; i < tmp; ++i){
                oAL.add(ACSerializationUtils.readDoubleArray(input));
            }
            gradientStepHalf = oAL;
        }

        ArrayList<DenseSymMatrix> tAL = null;
        tmp = input.readInt();
        if(tmp > 0){
            tAL = new ArrayList<DenseSymMatrix>(tmp);
            for(int i = 0; i < tmp; ++i){
                // A mismatch between nEstParams and the stored matrix size would corrupt the
                // stream position.
                DenseSymMatrix matr = new DenseSymMatrix(nEstParams);
                matr.readObject(input);
                tAL.add(matr);
            }
            hessStepHalf = tAL;
        }

        // read the value of member variable estParams from disk.
        estParams = ACSerializationUtils.readDoubleArray(input);

        // read member variable estParamsArray from disk.
        ArrayList<double[]> eAL = null;
        boolean exist = input.readBoolean();
        if(exist){
            int size = input.readInt();
            eAL = new ArrayList<double[]>();
            double[] tmparr = null;
            for(int i = 0; i < size; ++i){
                tmparr = ACSerializationUtils.readDoubleArray(input);
                eAL.add(tmparr);
            }
            // hasTruncationVar is not serialized, so an object read back through the default
            // constructor treats records as not truncated.
            estParamsArray = eAL;
        }
        return this;
    }

    @Override
    public boolean update(final double[] records, final double weight)
    {
        // Records with zero or negative weight are skipped entirely and do not count toward
        // accumWeight.
        if(weight > 0.0){
            accumWeight += weight;
            if(hasTruncationVar){
                // The status is stored as a double in records[3] and truncated toward zero by the
                // cast; the weight argument replaces records[2].
                this.updateTruncateStatistics(records[0], records[1], weight, (int)records[3]);
            }else {
                this.updateIntervalStatistics(records[0], records[1], weight, (int)records[3]);
            }
            // the given data record has been used.
            return true;
        }
        // no data record can be used.
        return false;
    }

    @Override
    public boolean update(final double[] records)
    {
        // Here the weight is taken from records[2]; the record must have at least four elements.
        if(records[2] > 0.0){
            accumWeight += records[2];
            if(this.hasTruncationVar){
                this.updateTruncateStatistics(records[0], records[1], records[2], (int)records[3]);
            }else {
                this.updateIntervalStatistics(records[0], records[1], records[2], (int)records[3]);
            }
            // the given data record has been used.
            return true;
        }
        // no data record can be used.
        return false;
    }

    @Override
    public void reset(final int accumStatIndicator)
    {
        // The parent resets the accumulators; the step-halving lists below are rebuilt only in
        // mode 3, so other modes keep whatever lists were there before.
        super.reset(accumStatIndicator);

        // for parameter estimation using step-halving method.
        if(accumStatIndicator == 3){

            // estParamsCur, estParamsChg and initStep come from the parent class and must be set
            // before reset(3).
            generateEstParams(initStep);

            // initialize the members gradientStepHalf and hessStepHalf.
            gradientStepHalf = new ArrayList<double[]>(nStepHalvings);
            hessStepHalf = new ArrayList<DenseSymMatrix>(nStepHalvings);

            // Fresh zeroed gradients and Hessians are created for each candidate, because the
            // update methods only add to them.
            for(int i = 0; i < nStepHalvings; ++i){
                double[] arr = new double[nEstParams];
                gradientStepHalf.add(arr);
                DenseSymMatrix matr = new DenseSymMatrix(nEstParams);
                hessStepHalf.add(matr);
            }
        }
    }

    /**
     * Generate the parameter values for each step halving, the step coefficient
     * being halved at each step.
     *
     * @param dSHInitParamValue initial step coefficient.
     * @return the generated parameter values, or null when not in step-halving mode.
     */
    public ArrayList<double[]> generateEstParams(final double dSHInitParamValue)
    {
        // Outside mode 3 nothing is generated, so an earlier estParamsArray is returned as null to
        // the caller but left unchanged.
        if(accumStatsIndicator != 3){
            return null;
        }

        // create an array of double array now.
        if(estParamsArray == null || estParamsArray.isEmpty()){
            // The list is reused when it is non-empty, even if its size differs from the current
            // nStepHalvings.
            estParamsArray = new ArrayList<double[]>();
            for(int i = 0; i < nStepHalvings; ++i){
                estParamsArray.add(new double[nEstParams]);
            }
        }

        double coef = dSHInitParamValue;
        for (int i=0; i<nStepHalvings; i++)
        {
            double[] estParamsInSH = estParamsArray.get(i);
            MathFun.dCopy(estParamsCur, estParamsInSH);
            // Candidate i is estParamsCur + initStep*0.5^i*estParamsChg. For example, with
            // initStep 1, cur 2, chg 0.4 and three steps, the candidates are 2.4, 2.2 and 2.1.
            MathFun.daxpy(estParamsCur.length, coef, estParamsChg, 0, 1, estParamsInSH, 0, 1);
            coef *= 0.5;
        }
        return estParamsArray;
    }

    //-------------------------------------------------------------------------
    // getter and setter methods
    //-------------------------------------------------------------------------

    /**
     * @return the hasTruncationVar
     */
    public boolean isHasTruncationVar()
    {
        return hasTruncationVar;
    }

    // this is a package-visible method, returning the internal list itself.
    ArrayList<double[]> getEstParamsArray()
    {
        // Callers receive the live list, so changes they make alter the candidates used in later
        // passes.
        return estParamsArray;
    }

    //-------------------------------------------------------------------------
    // private methods
    //-------------------------------------------------------------------------

    /**
     * Update function when there is a truncation variable.
     *
     * @param time         time of the data point
     * @param truncateTime truncation time value
     * @param frequency    frequency of the data point
     * @param status       status (int) value of the data point
     */
    private void updateTruncateStatistics(final double time, final double truncateTime,
                                          final double frequency, final int status)
    {
       // get the status according to the status value.
        StatusType stat = PDFUtils.intToStatus(status);

       // Only right-censored and failure records use the truncation time, and only when it is
       // positive; other statuses add nothing, not even the censored likelihood.
       switch(stat){
           case RightCensored:
               this.updateForRightCensored(time, frequency);
               if(truncateTime > 0.0){
                   this.updateForTruncateField(truncateTime, frequency);
               }
               break;
           case Failure:
               this.updateForFailure(time, frequency);
               if(truncateTime > 0.0){
                   this.updateForTruncateField(truncateTime, frequency);
               }
               break;
           default :
               // no truncation value is considered for left-censored
               // and interval-censored data.
               break;
       }
    }

    /**
     * Update function when there is not a truncation variable.
     *
     * @param ti1    - first time value of the data point
     * @param ti2    - second time value of the data point
     * @param freq   - frequency of the data point
     * @param status - status (int) value of the data point
     */
    private void updateIntervalStatistics(final double ti1, final double ti2, final double freq, final int status)
    {
        // get the status info according to the status value.
        StatusType stat = PDFUtils.intToStatus(status);

        // Without truncation, records[1] is the upper time; left-censored records use only that
        // value, as the interval [0, ti2].
        switch (stat)
        {
        case RightCensored:
            this.updateForRightCensored(ti1, freq);
            break;
        case Failure:
            this.updateForFailure(ti1, freq);
            break;
        case LeftCensored:
            this.updateForLeftCensored(ti2, freq);
            break;
        case IntervalCensored:
            this.updateForIntervalCensored(ti1, ti2, freq);
            break;
        default:
            break;
        }
    }

    private void updateForFailure(final double time, final double freq)
    {
        if(accumStatsIndicator == 3){
            // update objective function array and the gradient and hessian arrays for step-halving(SH) method.
            for(int i = 0; i < estParamsArray.size(); ++i){
                double gamma = estParamsArray.get(i)[0];
                objFunSHValues[i] += update4Failure(gamma, time, freq,
                                                    gradientStepHalf.get(i), hessStepHalf.get(i).getMatrix());
            }
        }else if(accumStatsIndicator != 0){
           double gamma = estParams[0];
           objFun += update4Failure(gamma, time, freq, gradient, hessian.getMatrix());
        }else {
           // only required to compute the log likelihood for a single data record.
           double gamma = estParams[0];
           // The log density of a failure is log(lambda) - lambda*t. For example, lambda 0.25 and
           // t 2 give -1.386 - 0.5 = -1.886.
           double lambda = gamma*gamma;
           double total = Math.log(lambda) - lambda*time;
           objFun += freq*total;
        }
    }

    /**
     * Update a data point by considering the failure status.
     * @param gamma - parameter value of the model.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     * @param gradient - an array to hold gradient value.
     * @param hessianMatrix - an array to contain the Hessian matrix.
     *
     * @return - a double value to store the objective function.
     */
    private double update4Failure(final double gamma, final double time, final double freq,
                                  final double[] gradient, final double[] hessianMatrix)
    {
        double lambda = gamma*gamma;
        double total = Math.log(lambda) - lambda*time;
        // The derivative with respect to gamma is 2*gamma*(1/lambda - t), because
        // d(lambda)/d(gamma) = 2*gamma.
        double grd = 2*gamma*(1.0/lambda - time);
        gradient[0] += freq*grd;
        // The second derivative is -2/lambda - 2t; a gamma of 0 makes both log(lambda) and this
        // term infinite.
        double hes = -2.0/lambda - 2*time;
        hessianMatrix[0] += freq*hes;
        return freq*total;
    }

    /**
     * Update a data point by considering the right-censored status.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     */
    private void updateForRightCensored(final double time, final double freq)
    {
        if(accumStatsIndicator == 3){
            // update objective function array and the gradient and hessian arrays for step-halving(SH) method.
            for(int i = 0; i < estParamsArray.size(); ++i){
                double gamma = estParamsArray.get(i)[0];
                objFunSHValues[i] += update4RightCensored(gamma, time, freq,
                                                          gradientStepHalf.get(i), hessStepHalf.get(i).getMatrix());
            }
        }else if(accumStatsIndicator != 0){
           double gamma = estParams[0];
           objFun += update4RightCensored(gamma, time, freq, gradient, hessian.getMatrix());
        }else {
           // only required to compute the log likelihood for a single data record.
           double gamma = estParams[0];
           // The log survival is -lambda*t, so right-censored records only ever reduce the log
           // likelihood.
           objFun -= freq*gamma*gamma*time;
        }
    }

    /**
     * Update a data point by considering the right-censored status.
     * @param gamma - parameter value of the model.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     * @param gradient - an array to hold gradient value.
     * @param hessianMatrix - an array to contain the Hessian matrix.
     *
     * @return - a double value to store the objective function.
     */
    private double update4RightCensored(final double gamma, final double time, final double freq,
                                        final double[] gradient, final double[] hessianMatrix)
    {
        double lambda = gamma*gamma;
        double total = lambda*time;
        double grd = -2*gamma*time;
        gradient[0] += freq*grd;
        // The second derivative of -gamma^2*t is constant in gamma, at -2t.
        double hes = -2.0*time;
        hessianMatrix[0] += freq*hes;
        return -freq*total;
    }

    /**
     * Update a data point by considering the left-censored status.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     */
    private void updateForLeftCensored(final double time, final double freq)
    {
        // when step-halving method is used.
        if(accumStatsIndicator == 3){
            // update objective function array and the gradient and hessian arrays for step-halving(SH) method.
            for(int i = 0; i < estParamsArray.size(); ++i){
                double gamma = estParamsArray.get(i)[0];
                objFunSHValues[i] += update4LeftCensored(gamma, time, freq,
                                                         gradientStepHalf.get(i), hessStepHalf.get(i).getMatrix());
            }
        }else if(accumStatsIndicator != 0){
           double gamma = estParams[0];
           objFun += update4LeftCensored(gamma, time, freq, gradient, hessian.getMatrix());
        }else {
           double gamma = estParams[0];
           // This is log(1 - exp(-lambda*t)), the log CDF; it is -infinity when lambda*t is 0.
           objFun += freq*Math.log(1.0 - Math.exp(- gamma*gamma*time));
        }
    }

    /**
     * Update a data point by considering the left-censored status.
     * @param gamma - parameter value of the model.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     * @param gradient - an array to hold gradient value.
     * @param hessianMatrix - an array to contain the Hessian matrix.
     *
     * @return - a double value to store the objective function.
     */
    private double update4LeftCensored(final double gamma, final double time, final double freq,
                     final double[] gradient, final double[] hessianMatrix)
    {
        double lambda = gamma*gamma;
        double tmp1 = lambda*time;
        double tmp2 = Math.exp(-tmp1);
        double total = Math.log(1.0 - tmp2);
        // tmp3 = S/(1-S), where S is the survival probability; it overflows as lambda*t approaches
        // 0.
        double tmp3 = tmp2/(1.0 - tmp2);
        double tmp4 = 2*gamma*time;
        double grd = tmp4*tmp3;
        gradient[0] += freq*grd;
        double tmp5 = tmp4*tmp3;
        // This is the derivative of 2*gamma*t*tmp3, using d(tmp3)/d(gamma) = -tmp4*tmp3*(1+tmp3).
        double hes = 2*time*(1.0 - 2*tmp1)*tmp3 - tmp5*tmp5;
        hessianMatrix[0] += freq*hes;
        return freq*total;
    }

    /**
     * Update a data point by considering the interval-censored status.
     * @param t1 - start-time of the interval.
     * @param t2 - end-time of the interval.
     * @param freq - frequency of the data point.
     */
    private void updateForIntervalCensored(final double t1, final double t2, final double freq)
    {
        // when step-halving method is applied.
        if(accumStatsIndicator == 3){
            // update objective function array and the gradient and hessian arrays for step-halving(SH) method.
            for(int i = 0; i < estParamsArray.size(); ++i){
                double gamma = estParamsArray.get(i)[0];
                objFunSHValues[i] += update4IntervalCensored(gamma, t1, t2, freq,
                                                             gradientStepHalf.get(i), hessStepHalf.get(i).getMatrix());
            }

        }else if(accumStatsIndicator != 0){
           double gamma = estParams[0];
           objFun += update4IntervalCensored(gamma, t1, t2, freq, gradient, hessian.getMatrix());
        }else {
           // only required to compute the log likelihood for a single data record.
           double gamma = estParams[0];
           double lambda = gamma*gamma;
           // This is log(S(t1) - S(t2)), which requires t1 < t2; if t1 equals t2 or exceeds it,
           // the result is -infinity or NaN.
           objFun += freq*Math.log(Math.exp(-lambda*t1) - Math.exp(-lambda*t2));
        }
    }

    /**
     * Update a data point by considering the interval-censored status.
     * @param gamma - parameter value of the model.
     * @param t1 - start-time of the interval.
     * @param t2 - end-time of the interval.
     * @param freq - frequency of the data point.
     * @param gradient - an array to hold gradient value.
     * @param hessianMatrix - an array to contain the Hessian matrix.
     *
     * @return - a double value to store the objective function.
     */
    private double update4IntervalCensored(final double gamma, final double t1, final double t2, final double freq,
                                           final double[] gradient, final double[] hessianMatrix)
    {
        double lambda = gamma*gamma;
        double tmp1 = lambda*t1;
        double tmp2 = lambda*t2;
        double tmp3 = Math.exp(-tmp1);
        double tmp4 = Math.exp(-tmp2);
        double total = Math.log(tmp3-tmp4);
        double tmp5 = t1*tmp3;
        double tmp6 = t2*tmp4;
        double tmp7 = tmp6 - tmp5;
        double tmp8 = tmp3 - tmp4;
        // Dividing by tmp8 = S(t1) - S(t2) gives the derivative of the log of the interval
        // probability.
        double grd = 2*gamma*tmp7/tmp8;
        gradient[0] += freq*grd;
        double tmp9 = tmp7/tmp8;
        double hes = (2*tmp7 + 4*lambda*(t1*tmp5 - t2*tmp6))/tmp8 - 4*lambda*(tmp9*tmp9);
        hessianMatrix[0] += freq*hes;
        return freq*total;
    }

    /**
     * Update a data point by considering it has truncation field.
     * @param gamma - parameter value of the model.
     * @param time - time of the data point.
     * @param freq - frequency of the data point.
     * @param gradient - an array to hold gradient value.
     * @param hessianMatrix - an array to contain the Hessian matrix.
     *
     * @return - a double value to store the objective function.
     */
    private double update4Truncated(final double gamma, final double time, final double freq,
                                    final double[] gradient, final double[] hessianMatrix)
    {
        double lambda = gamma*gamma;
        double total = lambda*time;
        // The signs are the opposite of the right-censored terms, so the truncation term exactly
        // cancels survival up to time t.
        double grd = 2*gamma*time;
        gradient[0] += freq*grd;
        double hes = 2*time;
        hessianMatrix[0] += freq*hes;
        return freq*total;
    }
}
