package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMPolyLag;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.ac.tsc.spec.AMModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 
 *         This class represents ARIMA forecast state based on CSS estimation
 *         and with W/N residuals.
 * 
 */
@FromCppClass("ARMACLSForecastState")
public class ARMACLSForecastState extends ARMAForecastState {

    /**
     * Observed noise history, read from its end. It needs at least max(np, nq) entries (the larger
     * of the AR and MA orders) for the recursion in ForecastDeltaZ.
     */
    protected double[] m_actualN;

    /**
     * Fitted noise history, aligned with the end of m_actualN. It needs at least nq entries.
     */
    protected double[] m_predN;

    public ARMACLSForecastState() {

    }

    public ARMACLSForecastState(TSSpan estimationSpan, AMModelSpec modelSpec, double[] parmVector,
        double[] parmSEVector, double[] actualZ, double[] predZ, double[] actualN, double[] predN) {
        super(estimationSpan, modelSpec, parmVector, parmSEVector, actualZ, predZ);
        m_actualN = actualN;
        m_predN = predN;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.tsc.forecast.ARMAForecastState#Forecast(com.qualara.ac.tsc.model
     * .TSDataSeriesArray, int, com.qualara.ac.tsc.model.TSDataSeries,
     * com.qualara.ac.tsc.model.TSDataSeries)
     */
    @Override
    public void Forecast(TSDataSeriesArray predictors, int horizon, TSDataSeries forecasts, TSDataSeries predVar) {

        // A zero horizon empties both outputs and returns before any array is sized.
        if (horizon == 0) {
            forecasts.SetLength(0);
            predVar.SetLength(0);
            return;
        }

        // add forecasted stationary noise component
        boolean tfOK = ForecastDeltaZ(horizon, predictors, forecasts);

        //
        // if we have differencing, integrate the forecasts and variances here
        //
        if (tfOK && HasDifference()) {

            AMDiffNDelay yDiff = new AMDiffNDelay();
            GetYDiff(yDiff);

            TSDataSeries historicalZ = new TSDataSeries();
            GetHistoricalZ(historicalZ);

            // Integrate and add back transfer component in a single loop
            TSDataSeries deltaZHat = forecasts.clone();
            // Integration must cover the same horizonPlus length that ForecastDeltaZ filled, not
            // just horizon.
            int horizonPlus = horizon + m_estimationSpan.LeadTime();

            yDiff.IntegrateForecasts(deltaZHat, historicalZ, forecasts, horizonPlus);
        }

        // add errors from historical data
        ComputeVarianceZ(horizon, predVar);

        // drop the deficit period
        DropDeficitPeriod(forecasts, predVar);

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.tsc.forecast.ARMAForecastState#Accept(com.qualara.ac.tsc.forecast
     * .ForecastStateVisitor)
     */
    @Override
    public void Accept(ForecastStateVisitor visitor) {
        visitor.Visit(this);
    }

    /**
     * @return the actualN
     */
    public double[] GetActualN() {
        return m_actualN;
    }

    /**
     * @return the predN
     */
    public double[] GetPredN() {
        return m_predN;
    }

    protected boolean ForecastDeltaZ(int horizon, TSDataSeriesArray futureXs, TSDataSeries deltaZHat) {

        //
        // assume all "unforecastable" data was dropped earlier so we can
        // forecast
        // out as far as wanted. Further assume no intervention component
        //

        boolean muOK = true;

        //
        // Set up arrays and constants
        //
        int horizonPlus = (horizon + m_estimationSpan.LeadTime());
        // Forecasts run over horizon plus the lead time, so the lead-time periods are produced too
        // and are later removed by DropDeficitPeriod. Example: horizon 12 with lead time 2 gives
        // 14 values.
        deltaZHat.SetLength(horizonPlus);
        m_predNoise.SetLength(horizonPlus);
        m_futureTF.SetLength(horizonPlus);

        AMPolyLag arPoly = new AMPolyLag();
        AMPolyLag maPoly = new AMPolyLag();
        GetARMAPolynomials(arPoly, maPoly);
        // The AR polynomial stores 1 - phi1 B - ..., so its coefficients are negated to get phi
        // for the recursion.
        double[] phi = ArrayUtils.negative(arPoly.GetCoeffs());
        double[] theta = maPoly.GetCoeffs();
        int np = phi.length;
        int nq = theta.length;

        //
        // Compute forecasts of noise model from ARMA process
        //
        for (int t = 0; t < horizonPlus; t++) {
            deltaZHat.set(t, 0.);

            // AR component
            for (int i = 0; i < np; i++) {
                double noiseVal;
                // For lags that reach into the forecast period, earlier forecasts stand in for the
                // unknown noise. Otherwise the value comes from the tail of actualN, whose last
                // entries hold the most recent observed noise. Example: np=2, t=0 reads the last
                // two entries of actualN.
                if (i < t) {
                    // use previous forecast
                    noiseVal = deltaZHat.get(t - i - 1);

                } else {
                    // use actual N_{t-k}
                    noiseVal = m_actualN[m_actualN.length + t - i - 1];
                }
                // deltaZHat_t += phi_{i+1} . N_{t-i-1}
                deltaZHat.add(t, phi[i] * noiseVal);
            }

            // MA component
            for (int i = t; i < nq; i++) {
                // MA term only while i >= t: the innovation N minus predN is known only for past
                // periods, so future innovations count as zero. predN and actualN are each indexed
                // from their own length, so the two arrays are aligned at their ends, not
                // at their starts.
                double residN = m_actualN[m_actualN.length + t - i - 1] - m_predN[m_predN.length + t - i - 1];
                deltaZHat.add(t, theta[i] * residN);
            }

            // store the "pure" forecasted noise values
            // (No initialization values - all data is valid)
            m_predNoise.set(t, deltaZHat.get(t));
        }

        //
        // Now, compute forecasts of the transfer function
        //
        TSDataSeries mu = new TSDataSeries();

        // muOK decides the whole series: if the future predictors cannot be forecast, every period
        // becomes missing, not only some.
        muOK = ComputeMu(futureXs, horizon, arPoly, maPoly, mu);

        //
        // add (if OK) or impute (if not OK) the transfer component
        //
        for (int t = 0; t < horizonPlus; t++) {
            if (muOK) {
                deltaZHat.add(t, mu.get(t));

                // store the fitted value
                m_futureTF.set(t, mu.get(t));

            } else {

                // since we have no future Xs, just set to missing
                deltaZHat.SetMissing(t);
            }
        }

        return muOK;
    }

    protected void ComputeVarianceZ(int horizon, TSDataSeries varZHat) {
        VCLevels vcLevels = new VCLevels();
        GetVCLevels(vcLevels);

        // ComputeCLSStyleEtaZ yields variances in units of the error variance, and the loop below
        // rescales them.
        ComputeCLSStyleEtaZ(horizon, vcLevels, varZHat);

        //
        // multiply by error variance to get real variance
        //
        double errorVariance = GetErrorVariance();

        for (int t = 0; t < varZHat.Length(); t++) {
            varZHat.mul(t, errorVariance);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.qualara.ac.tsc.forecast.ARMAForecastState#getType()
     */
    @Override
    public BFSharedConst.ForecastStateType getType() {
        return BFSharedConst.ForecastStateType.ARMACLS;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACObject#readObject(java.io.
     * DataInput)
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        super.readObject(dataInput);
        // Read order must match writeObject: the superclass state first, then actualN, then predN.
        m_actualN = ACSerializationUtils.readDoubleArray(dataInput);
        m_predN = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.qualara.ac.acbase.serialization.ACObject#writeObject(java.io.
     * DataOutput)
     */
    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeDoubleArray(m_actualN, dataOutput);
        ACSerializationUtils.writeDoubleArray(m_predN, dataOutput);
    }
}
