package com.qualara.ac.tse.statistics.impl;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.acmath.output.DataInterestInsights.Significance;
import com.qualara.ac.tse.settings.StdErrorMethod;
import com.qualara.math.MissingValue;
import com.qualara.math.statistics.DistributionFunctions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Time series seasonality is primarily composed of cyclical patterns in the series forced by seasonal factors - e.g.,
 * peaks in demand during summer months and in retail sales during the holidays, or On and Off of an air conditioner
 * monitored along the day. The algorithm relies on the shape of the autocorrelation function to uncover any cyclical
 * patterns. The autocorrelation at lag 1 is excluded from the seasonal analysis.
 * <p>
 * When the seasonal period is longer than 1, the algorithm determines the significance of the seasonal pattern.
 * <p>
 * For some series, there may be no seasonal cycles but any observation of the series is highly correlated with that
 * from some earlier period of time. To account for this possibility, the algorithm also searches for any significant
 * correlation existing between values of the series at different times. The lag of the strongest such correlation is
 * also identified.
 */
public class SeasonalPatternAnalysis implements ACSerializable {

    private static final long serialVersionUID = 6985210224728237948L;

    /**
     * Logging goes under the MeanChangePointDetection category, not this class.
     */
    private static final Logger log = Logger.getLogger(MeanChangePointDetection.class);

    /**
     * The length of a seasonal period.
     */
    protected transient int snPeriod;
    /**
     * The maximum number of lags for the non-seasonal test.
     */
    protected transient int maxNsnLag;

    /**
     * Transient settings are not serialized. After readObject only the lags and significances are
     * restored.
     */
    protected transient StdErrorMethod stdErrMethod;

    protected transient StdDevStat stdDevStat;

    /**
     * The significance level.
     */
    protected transient double sigLevel;

    /**
     * The lag where the seasonality occurs.
     */
    protected int snLag = 0;

    /**
     * The lag with the strongest non-seasonal correlation.
     */
    protected int nonSnLag = 0;

    /**
     * The significance of the seasonality.
     */
    protected Significance snSign = Significance.UNKNOWN;
    /**
     * The significance of the non-seasonal correlation.
     */
    protected Significance nonSnSign = Significance.UNKNOWN;

    public SeasonalPatternAnalysis() {
        // default constructor for ACSerialization.
    }

    public SeasonalPatternAnalysis(int snPeriod, int maxNsnLag, double sigLevel, StdDevStat stdDevStat) {
        super();
        this.snPeriod = snPeriod;
        this.maxNsnLag = maxNsnLag;
        this.sigLevel = sigLevel;
        this.stdDevStat = stdDevStat;
    }

    /**
     * The field order must match readObject: two ints, then the two significance names as strings.
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        dataOutput.writeInt(snLag);
        dataOutput.writeInt(nonSnLag);
        ACSerializationUtils.writeString(snSign.toString(), dataOutput);
        ACSerializationUtils.writeString(nonSnSign.toString(), dataOutput);

    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        this.snLag = dataInput.readInt();
        this.nonSnLag = dataInput.readInt();
        // The names stored by writeObject are read back by enum constant name. An unknown name
        // throws IllegalArgumentException.
        this.snSign = Enum.valueOf(Significance.class, ACSerializationUtils.readString(dataInput));
        this.nonSnSign = Enum.valueOf(Significance.class, ACSerializationUtils.readString(dataInput));
        return this;
    }

    /**
     * The seasonal test runs only when a period above 1 is set, so snSign keeps its previous
     * value, UNKNOWN at first, for non-seasonal series. The non-seasonal test always runs.
     */
    public void compute(AutoCorrelation autoCorr) {
        if (snPeriod > 1) {
            snPatternAnalysis(autoCorr);
        }
        nonSnPatternAnalysis(autoCorr);
    }

    /**
     * @return the snLag
     */
    public int getSnLag() {
        return snLag;
    }

    /**
     * @return the nonSnLag
     */
    public int getNonSnLag() {
        return nonSnLag;
    }

    /**
     * @return the snSign
     */
    public Significance getSnSign() {
        return snSign;
    }

    /**
     * @return the nonSnSign
     */
    public Significance getNonSnSign() {
        return nonSnSign;
    }

    /**
     * Only the serialized result fields take part, so two instances with different settings but
     * equal results are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + nonSnLag;
        result = prime * result + ((nonSnSign == null) ? 0 : nonSnSign.hashCode());
        result = prime * result + snLag;
        result = prime * result + ((snSign == null) ? 0 : snSign.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SeasonalPatternAnalysis other = (SeasonalPatternAnalysis) obj;
        if (nonSnLag != other.nonSnLag) {
            return false;
        }
        if (nonSnSign != other.nonSnSign) {
            return false;
        }
        if (snLag != other.snLag) {
            return false;
        }
        if (snSign != other.snSign) {
            return false;
        }
        return true;
    }

    /*
     * Seasonal test
     */
    void snPatternAnalysis(AutoCorrelation autoCorr) {
        int lagK = 0; // number of lags to include

        double m1; // the highest autocorrelation at lags 2 to lagK
        double m2; // autocorrelation at the seasonal lag

        double[] corrArr; // autocorrelation function.
        double[] stdErr; // standard error for ACF.
        double zAlpha; // inverse normal distribution function at 1-sigLevel/2.

        // Lags shorter than the seasonal period are compared against it. Periods up to 4 use every
        // lag below p, periods up to 9 stop two short of p, and longer periods cap at 8. For
        // example, p=3 gives 2 and p=7 gives 5.
        if (snPeriod <= 4) {
            lagK = snPeriod - 1;
        }
        else if (snPeriod <= 9) {
            lagK = snPeriod - 2;
        }
        else {
            lagK = 8;
        }
        corrArr = autoCorr.getCorrArr();
        /*
         * After determining the number of lags k to include, obtain the maximum autocorrelation at lags
         * 2, ..., k, denoted as m1.
         */
        m1 = MissingValue.getMissing();
        if (lagK > corrArr.length) {
            lagK = corrArr.length;
        }
        // Index i holds lag i+1, so this scans lags 2 through lagK and never looks at lag 1. With
        // snPeriod 12, lagK is 8 and m1 is the largest of lags 2..8.
        for (int i = 1; i < lagK; i++) {
            if (!MissingValue.isMissing(corrArr[i])) {
                if (!MissingValue.isMissing(m1)) {
                    if (m1 < corrArr[i]) {
                        m1 = corrArr[i];
                    }
                }
                else {
                    m1 = corrArr[i];
                }
            }
        }
        /*
         * Obtain the standard errors of the autocorrelation function, denoted as SE(1), SE(2), ... Obtain the
         * inverse normal distribution function at 1-sigLevel/2, denoted as zAlpha.
         */
        stdErr = autoCorr.getStdErrACFArr();
        // Two-sided critical value. With sigLevel 0.05, 1 - 0.025 = 0.975 gives about 1.96.
        zAlpha = DistributionFunctions.idfStdNorm(1 - sigLevel / 2);
        /*
         * Obtain the larger autocorrelation between the seasonal lag p and lag 2*p if any. If 2*p exceeds the number
         * of available lags, just use the autocorrelation at lag p if any. If at least one autocorrelation is
         * available, save it as m2. If both are absent, m2 stays missing.
         */
        m2 = MissingValue.getMissing();
        // Reset so that a value left from an earlier compute call cannot outlive a missing m2.
        snLag = 0;

        // The ACF is indexed from zero, so lag p sits at p-1 and lag 2p at 2p-1. This branch runs
        // when lag 2p is past the end of the array. The inner check also leaves snLag at 0 if lag
        // p itself is out of range.
        if (2 * snPeriod - 1 >= corrArr.length) {
            if (snPeriod - 1 < corrArr.length) {
                if (!MissingValue.isMissing(corrArr[snPeriod - 1])) {
                    m2 = corrArr[snPeriod - 1];
                    snLag = snPeriod;
                }
            }
        }
        else {
            // When both lags are present the higher autocorrelation wins, and ties go to the
            // shorter lag p. The comparison is signed, so a large negative value never wins.
            if ((!MissingValue.isMissing(corrArr[snPeriod - 1])) && (!MissingValue.isMissing(corrArr[2 * snPeriod - 1]))) {
                if (corrArr[snPeriod - 1] >= corrArr[2 * snPeriod - 1]) {
                    m2 = corrArr[snPeriod - 1];
                    snLag = snPeriod;
                }
                else {
                    m2 = corrArr[2 * snPeriod - 1];
                    snLag = 2 * snPeriod;
                }
            }
            else if ((MissingValue.isMissing(corrArr[snPeriod - 1])) && (MissingValue.isMissing(corrArr[2 * snPeriod - 1]))) {
                m2 = MissingValue.getMissing();
                snLag = 0;
            }
            else if (MissingValue.isMissing(corrArr[snPeriod - 1])) {
                m2 = corrArr[2 * snPeriod - 1];
                snLag = 2 * snPeriod;
            }
            else if (MissingValue.isMissing(corrArr[2 * snPeriod - 1])) {
                m2 = corrArr[snPeriod - 1];
                snLag = snPeriod;
            }
        }

        /*
         * If m2 or m1 is missing, the seasonality is insignificant. Otherwise obtain the standard score |m2|/SE(snLag)
         * and compare it with zAlpha. If the score is larger and m1 is below m2, conclude that the series exhibits
         * seasonal fluctuation with cycle snLag. Otherwise, the series exhibits no seasonal fluctuation.
         */
        if (!MissingValue.isMissing(m2) && snLag != 0 && !MissingValue.isMissing(m1)) {
            // The seasonal lag must pass the z test and also beat every shorter lag checked in m1.
            // This keeps a slowly decaying ACF from being read as a cycle. stdErr is taken to be
            // at least as long as corrArr at snLag-1.
            if (Math.abs(m2) / stdErr[snLag - 1] > zAlpha && m1 < m2) {
                snSign = Significance.SIGNIFICANT;
                log.debug("There is a cyclical pattern which repeats for every " + snLag + " periods in the time series.");
            }
            else
                snSign = Significance.INSIGNIFICANT;
        }
        else
            snSign = Significance.INSIGNIFICANT;

    }

    /*
     * Non-seasonal test
     */
    void nonSnPatternAnalysis(AutoCorrelation autoCorr) {
        int lagK = 0; // number of lags to test
        double m3;  // the highest absolute autocorrelation at non-seasonal lags

        double zAlpha;
        double[] corrArr; // autocorrelation function.
        double[] stdErr; // standard error for ACF.

        // Without a season, up to maxNsnLag lags are tested. Otherwise only lags 1..p-1 are
        // tested, so the seasonal lags are left to the seasonal test. Unlike the seasonal test,
        // this one includes lag 1.
        if (snPeriod == 1) {
            lagK = maxNsnLag;
        }
        else {
            lagK = snPeriod - 1;
        }

        corrArr = autoCorr.getCorrArr();
        stdErr = autoCorr.getStdErrACFArr();

        if (lagK > corrArr.length) {
            lagK = corrArr.length;
        }

        List<Double> arr = new ArrayList<Double>();
        zAlpha = DistributionFunctions.idfStdNorm(1 - sigLevel / 2);

        for (int i = 0; i < lagK; i++) {
            if ((!MissingValue.isMissing(corrArr[i])) && (Math.abs(corrArr[i]) / stdErr[i] > zAlpha)) {
                arr.add(corrArr[i]);
            }
        }

        // When nothing passes, nonSnLag keeps whatever value it held before. It is reset nowhere
        // in this method.
        if (arr.size() == 0) {
            nonSnSign = Significance.INSIGNIFICANT;
            log.debug("There is no significant serial correlation in the series.");
        }
        else {
            m3 = MissingValue.getMissing();
            // The reported lag is the largest absolute autocorrelation among all non-missing lags
            // up to lagK, not only among those that passed the z test. Ties keep the earlier,
            // shorter lag.
            for (int i = 0; i < lagK; i++) {
                if (!MissingValue.isMissing(corrArr[i])) {
                    if (MissingValue.isMissing(m3)) {
                        m3 = Math.abs(corrArr[i]);
                        nonSnLag = i + 1;
                    }
                    else if (Math.abs(corrArr[i]) > m3) {
                        m3 = Math.abs(corrArr[i]);
                        nonSnLag = i + 1;
                    }
                }
            }
            nonSnSign = Significance.SIGNIFICANT;
            log.debug("There is a significant correlation between values of the series at different times. Any observation of the series is most significantly correlated with the one from "
                + nonSnLag + " periods ago. ");
        }
    }
}
