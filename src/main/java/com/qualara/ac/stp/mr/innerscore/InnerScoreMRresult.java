package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmapreduce.Mergeable;
import com.qualara.ac.stp.base.FeaturesMeanVariance;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The mapReduce result of inner Score procedure. One group has one InnerScoreMRresult object. The
 * InnerScoreMRresult objects are merged in Reducer to get one overall InnerScoreMRresult object for
 * a time series. And in Finalizer, this result is used to get the final InnerScore Statistic.
 * 
 */
public class InnerScoreMRresult implements ACSerializable, Mergeable<InnerScoreMRresult> {
    /**
     * Fields are written in a fixed order: y_preY_square, y_square, then yMeanVariance; ySQ and
     * nMerged are not serialized.
     */
    private static final long serialVersionUID = -5587872777589489702L;
    private double y_preY_square = 0;// (y - preY)*(y - preY) sum or add
    private double y_square = 0;// y * y sum or add
    /**
     * Cache of the ratio y_preY_square / y_square, refreshed by getRSquare and getAdjustRSquare as
     * a side effect.
     */
    private double ySQ = 0; // to avoid duplicate calculation of y_preY_square / y_square. It can be
                            // use used on R Squre or Adjusted R Square
    private transient int nMerged = 0;

    /**
     * Mean and variance of target data. A FeaturesMeanVariance object.
     */
    private transient FeaturesMeanVariance yMeanVariance = new FeaturesMeanVariance();

    /**
     * Write the object to a binary stream.
     * @param dataOutput
     *            The {@link java.io.DataOutput DataOutput} stream.
     * @throws IOException
     *             If any IO error occures.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeDouble(this.y_preY_square);
        dataOutput.writeDouble(this.y_square);
        // readObject must read the same three fields in this same order.
        ACSerializationUtils.writeObject(FeaturesMeanVariance.class, this.yMeanVariance, dataOutput);
    }

    /**
     * Load the object from a binary stream.
     * @param dataInput
     *            The {@link java.io.DataInput DataInput} stream.
     * @return this.
     * @throws IOException
     *             If any IO error occures.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        y_preY_square = dataInput.readDouble();
        y_square = dataInput.readDouble();
        yMeanVariance = ACSerializationUtils.readObject(FeaturesMeanVariance.class, dataInput);
        return this;
    }

    /**
     * Get MSE, Mean Square Error. MSE = (y - preY)*(y - preY) / （（timeNum * LocNum)-missingNumber-
     * Non_redun_Nparameter）
     * @param timeSeriesLocationSize
     *            time series location size
     * @param timeSeriesTimeSize
     *            time series time size
     * @param missingNumber
     *            missing value number
     * @param non_redun_Nparameter
     *            non_redun_Nparameter number by ACS
     * @return double MSE value
     */
    public double getMse(int timeSeriesLocationSize, int timeSeriesTimeSize, int missingNumber,
            int non_redun_Nparameter) {
        // Degrees of freedom, e.g. 10 locations * 20 times - 5 missing - 3 parameters = 192.
        int lowerPart = (timeSeriesLocationSize * timeSeriesTimeSize) - missingNumber
                - non_redun_Nparameter;

        double mse = 0;

        // A zero denominator yields NaN; a negative one is still divided and gives a negative MSE.
        if (lowerPart != 0) {
            mse = y_preY_square / lowerPart;
        } else {
            return Double.NaN;
        }
        return mse;
    }

    /**
     * @return the ySQ
     */
    public double getySQ() {
        return ySQ;
    }

    /**
     * @param ySQ
     *            the ySQ to set
     */
    public void setySQ(double ySQ) {
        this.ySQ = ySQ;
    }

    /**
     * Merge another result.
     * @param result
     *            another result
     */

    @Override
    public void merge(InnerScoreMRresult result) {
        // Sums add across groups, so merging is order independent; nMerged counts merges, not
        // records.
        this.y_preY_square += result.getY_preY_square();
        this.y_square += result.getY_square();
        this.yMeanVariance.merge(result.getyMeanVariance());
        this.nMerged++;
    }

    /**
     * Get the number of merged objects.
     * @return the number of merged objects in this aggregation.
     */
    @Override
    public int getNMerged() {
        return this.nMerged;
    }

    /**
     * Get R square = 1 - y_preY_square/y_square.
     * @return R square.
     */
    public double getRSquare() {
        // A zero sum of squares (all targets equal to the mean, or no valid rows) yields NaN
        // instead of dividing by zero.
        if (this.y_square > 0) {
            this.ySQ = y_preY_square / y_square;
            return 1 - this.ySQ;
        } else {
            return Double.NaN;
        }
    }

    /**
     * get Adjust R square = 1 - timeSeriesLocationSize * timeSeriesTimeSize -
     * missingNumber)/（timeSeriesLocationSize * timeSeriesTimeSize -missingNumber - non -
     * redun_Nparameter） * (1 - y_preY_square/y_square);
     * @param timeSeriesLocationSize
     *            time series location size number
     * @param timeSeriesTimeSize
     *            time series time size number
     * @param missingNumber
     *            missing value number
     * @param non_redun_Nparameter
     *            number of Parameter by ACS
     * @return double value : the adjusted R square
     */
    public double getAdjustRSquare(int timeSeriesLocationSize, int timeSeriesTimeSize,
            int missingNumber, int non_redun_Nparameter) {

        // Same denominator as getMse; the numerator below drops only the parameter count.
        int lowerPart = (timeSeriesLocationSize * timeSeriesTimeSize)
                - missingNumber - non_redun_Nparameter;

        double adjust = 0;

        if (lowerPart != 0) {
            // E.g. (200 - 5) / 192 = 1.0156, so with ySQ = 0.2 the adjusted value is 1 - 1.0156 *
            // 0.2 = 0.797.
            adjust = (double) ((timeSeriesLocationSize * timeSeriesTimeSize) - missingNumber)
                    / lowerPart;
        } else {
            return Double.NaN;
        }
        if (this.y_square > 0) {
            this.ySQ = y_preY_square / y_square;
            double res = 1 - ySQ;
            // res was 1 - ySQ, so 1 - res gives back ySQ.
            res = 1 - adjust * (1 - res);
            return res;
        } else {
            return Double.NaN;
        }
    }

    /**
     * @param y_preY_square
     *            the y_preY_square to set
     */
    public void setY_preY_square(double y_preY_square) {
        this.y_preY_square = y_preY_square;
    }

    /**
     * @param y_vs_y
     *            the y_square to set
     */
    public void setY_square(double y_vs_y) {
        this.y_square = y_vs_y;
    }

    /**
     * @return the y_preY_square
     */
    public double getY_preY_square() {
        return y_preY_square;
    }

    /**
     * @return the y_square
     */
    public double getY_square() {
        return y_square;
    }

    /**
     * @return the yMeanVariance
     */
    public FeaturesMeanVariance getyMeanVariance() {
        return yMeanVariance;
    }

}
