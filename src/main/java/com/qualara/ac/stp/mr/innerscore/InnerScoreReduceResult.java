package com.qualara.ac.stp.mr.innerscore;

import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.stp.mr.MultiSortRecord;
import com.qualara.ac.stp.mr.results.StpReduceResult;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.Record;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * Reduce result for Inner Score Statistic of one time series. This class takes the output data of
 * InnerScore Mapper as input and generates statistics result by merging.
 * 
 */

public class InnerScoreReduceResult extends StpReduceResult {
    /** logger */
    private static final Logger log = Logger.getLogger(InnerScoreReduceResult.class);

    /**
     * The last observed timeLag (P), it means what is the maximum P value in ARIMA model where P is
     * an Nonnegative integer. (P, D, Q) eg. p = 1, this means I will use Y(t-1) as a predictor.
     */
    private transient int maxTimeLag = 0;

    /** alpha in the Auto regression Model */
    private transient double[] alphaArr = null;
    /**
     * YpreY_Square.
     */
    protected InnerScoreMRresult result;

    private transient double y_square = 0;

    private transient double y_preY_square = 0;

    /** mean value of Yvalue */
    private transient double y_mean = 0;

    /** whether it has intercept. */
    private transient boolean hasIntercept = false;

    /**
     * Initialize the reducer.
     * @param parameters
     *            the parameters for reducer.
     * @param sharedData
     *            the data shared among reducers.
     */
    @Override
    public void init(Parameters parameters, DataInput sharedData) {
        // The shared stream holds the alpha array, then yMean only when the intercept is used.
        super.init(parameters, sharedData);
        ParamParser parser = ParamParser.getParser(parameters);
        this.maxTimeLag = parser.getInt("arLag");
        this.hasIntercept = parser.getBool("intercept");
        this.result = new InnerScoreMRresult();

        try {
            alphaArr = ACSerializationUtils.readDoubleArray(sharedData);
            if (this.hasIntercept) {
                y_mean = sharedData.readDouble();
            }
        } catch (IOException e) {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        // A length mismatch is only logged; initialization continues.
        if (alphaArr == null || maxTimeLag != alphaArr.length) {
            log.error("Alpha Array should have same lengh with MaxLag");
        }

        log.debug("init InnerScoreReduceResult");

    }

    /**
     * Merge a record into the aggregation.
     * @param record
     *            the record to merge.
     */
    @Override
    public void mergeResult(Record record) {
        // One primary sort field, one secondary sort field and two real values, matching
        // InnerScoreMapResult.
        MultiSortRecord multiRecord = MultiSortRecord.readMultiSortRecord(1, 1, 2, record, null);
        double preY = 0;
        double initY = 0;
        if (((RealVal) multiRecord.getRealValueList().get(0)).isNull()) {
            preY = Double.NaN;
        } else {
            preY = ((RealVal) multiRecord.getRealValueList().get(0)).getVal();
        }
        if (((RealVal) multiRecord.getRealValueList().get(1)).isNull()) {
            initY = Double.NaN;
        } else {
            initY = ((RealVal) multiRecord.getRealValueList().get(1)).getVal();
            // The mean and variance include every non-null target, even rows whose prediction is
            // null.
            this.result.getyMeanVariance().update(initY);
        }
        // Sums use only rows where both prediction and target are present.
        if (!MissingValue.isMissing(preY) && !MissingValue.isMissing(initY)) {
            if (this.hasIntercept) {
                // With an intercept the total sum of squares is centred on the shared mean;
                // without one it is the raw sum of squares.
                y_square += (initY - y_mean) * (initY - y_mean);
            } else {
                y_square += initY * initY;
            }
            y_preY_square += (initY - preY) * (initY - preY);
        }

    }

    /**
     * Get the aggregation result.
     * @return the aggregation result.
     */
    @Override
    public ACSerializable getReduceResult() {
        log.debug("get InnerScoreReduceResult");
        // The local sums are copied into the result only here, so they must be set before it is
        // returned.
        result.setY_preY_square(y_preY_square);
        result.setY_square(y_square);
        return result;
    }

    /**
     * @param maxTimeLag
     *            the maxTimeLag to set
     */
    public void setMaxTimeLag(int maxTimeLag) {
        this.maxTimeLag = maxTimeLag;
    }

    /**
     * @param alphaArr
     *            the alphaArr to set
     */
    public void setAlphaArr(double[] alphaArr) {
        this.alphaArr = alphaArr;
    }

}
