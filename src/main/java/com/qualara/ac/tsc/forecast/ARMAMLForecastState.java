/*
 * Forecasts a series from the state vector and state covariance left at the end of estimation.
 * Forecast first calls ForecastDeltaZ, which steps the state forward with no MA terms and a zero
 * shock and adds mu built from future predictors. If the model differences, Forecast then
 * integrates those values onto the historical Z. After that, ComputeVarianceZ builds the forecast
 * variances from the final covariance, and DropDeficitPeriod trims both outputs. Serialization
 * writes and reads the two extra fields after the superclass fields, in the same order.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.DSymMat;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.model.arima.AMDiffNDelay;
import com.qualara.ac.tsc.model.arima.AMPolyLag;
import com.qualara.ac.tsc.model.arima.ARMAMath;
import com.qualara.ac.tsc.model.arima.KalmanInit;
import com.qualara.ac.tsc.outlier.VCLevels;
import com.qualara.ac.tsc.spec.AMModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("ARMAMLForecastState")
public class ARMAMLForecastState extends ARMAForecastState
{
    /**
     * State covariance at the forecast origin; its (0,0) entry, plus the squared variance level,
     * is the unscaled first-step variance. ComputeVarianceZ works on a clone, so this matrix is
     * left as it was.
     */
    protected   DSymMat      m_finalOmega;
    /**
     * State vector at the forecast origin; its length sets maxPQ in ForecastDeltaZ, and its first
     * element is the noise component of the first forecast.
     */
    protected   double[]      m_finalStateV;

    // N.B. Only useful for deserialization.
    public ARMAMLForecastState()
    {
        // empty
    }

    /**
     * Stores the given matrix and array references directly, without copying them.
     */
    public ARMAMLForecastState
    (
            TSSpan        estimationSpan,
            AMModelSpec   modelSpec,
            double[]       parmVector,
            double[]       parmSEVector,
            double[]       actualZ,
            double[]       predZ,
            DSymMat       finalOmega,
            double[]       finalStateV
    )
    {
        super(estimationSpan, modelSpec, parmVector, parmSEVector, actualZ, predZ);
        m_finalOmega = finalOmega;
        m_finalStateV = finalStateV;
    }

    // 1) Recursively generates forecasts of delta z,
    // 2) Integrates these, giving forecastZ.
    // Also computes the variance of the forecasts.
    public void Forecast(TSDataSeriesArray predictors, int horizon,
            TSDataSeries forecasts, TSDataSeries predVar)
    {
        // A zero horizon empties both outputs and skips all state and variance work.
        if (horizon == 0)
        {
            forecasts.SetLength(0);
            predVar.SetLength(0);
        }
        else
        {
            // If mu cannot be computed, integration is skipped, but the variances are still
            // computed and the deficit period is still dropped.
            boolean        tfOK = ForecastDeltaZ(horizon, predictors, forecasts);
            if (tfOK && HasDifference())
            {
                // Un-difference the state.
                AMDiffNDelay      yDiff = new AMDiffNDelay();
                GetYDiff(yDiff);
                TSDataSeries      historicalZ = new TSDataSeries();
                GetHistoricalZ(historicalZ);
                // The differenced values are copied because forecasts is the output of
                // IntegrateForecasts while deltaZHat is its input.
                TSDataSeries      deltaZHat = forecasts.clone();
                // Lead-time periods are forecast too, e.g. horizon 12 with lead time 2 gives 14
                // steps.
                int               horizonPlus = horizon + m_estimationSpan.LeadTime();
                yDiff.IntegrateForecasts(deltaZHat, //in delta z forecast
                        historicalZ,  //inout
                        forecasts,  //out, integrated forecast
                        horizonPlus);
            }
            ComputeVarianceZ(horizon, predVar);
            DropDeficitPeriod(forecasts, predVar);
        }
    }

    public void Accept(ForecastStateVisitor visitor)
    {
        visitor.Visit(this);
    }

    public DSymMat GetFinalOmega()
    {
        return m_finalOmega;
    }

    public double[] GetFinalStateV()
    {
        return m_finalStateV;
    }

    /**
     * Fills deltaZHat with horizonPlus values, each being mu plus the noise forecast, and records
     * the two parts in m_predNoise and m_futureTF.
     */
    protected boolean ForecastDeltaZ(int horizon, TSDataSeriesArray futureXs, TSDataSeries deltaZHat)
    {
        boolean defaultValue = true;
        boolean        muOK = defaultValue;

        int            horizonPlus = horizon + m_estimationSpan.LeadTime();
        // These are sized to horizonPlus; the set calls below reach index horizonPlus - 1.
        m_predNoise.SetLength(horizonPlus);
        m_futureTF.SetLength(horizonPlus);

        deltaZHat.SetLength(horizonPlus);

        //  poly
        AMPolyLag   arPoly = new AMPolyLag();
        AMPolyLag   maPoly = new AMPolyLag();
        GetARMAPolynomials(arPoly, maPoly);
        // The AR coefficients are negated before they are passed to ARMAMath.UpdateState.
        double[]     phi = ArrayUtils.negative(arPoly.GetCoeffs());

        VADouble        stateV = new VADouble(m_finalStateV);
        final int        maxPQ = stateV.size();
        VADouble        tmpState = new VADouble(maxPQ);
        // No MA coefficients and a zero shock are passed to UpdateState, so each step only
        // propagates the state through phi.
        double[]     emptyVec = ArrayUtils.ZERO_DOUBLE_ARRAY;

        //  Compute mu with future TF xs
        TSDataSeries      mu = new TSDataSeries();
        muOK = ComputeMu(futureXs, horizon, arPoly, maPoly, mu);

        if (muOK)
        {
            // Step 0 uses the final state unchanged; each later step advances it exactly once
            // before reading element 0.
            deltaZHat.set(0, mu.get(0) + stateV.get(0));
            m_predNoise.set(0,stateV.get(0));
            m_futureTF.set(0,mu.get(0));
            for (int t = 1; t < horizonPlus; t++)
            {
                ARMAMath.UpdateState(emptyVec, phi, 0.0, stateV, tmpState);
                deltaZHat.set(t, mu.get(t) + stateV.get(0));
                m_predNoise.set(t, stateV.get(0));
                m_futureTF.set(t, mu.get(t));
            }
        }

        // On false, deltaZHat has its length set but none of its values are filled.
        return muOK;
    }

    // Computes the state covariance matrix for horizon forecasts.
    // Recursively updates each state matrix based on the pattern of missings.
    // Multiply by the pn variance to get the forecast variances.
    protected void ComputeVarianceZ(int horizon, TSDataSeries varZHat)
    {
        final int             horizonPlus = horizon + m_estimationSpan.LeadTime();
        VCLevels        vcLevels = new VCLevels();
        GetVCLevels(vcLevels);
        // The variance level at the end of the estimation span is used for every forecast step.
        final int            t1stForecast = m_estimationSpan.End();

        if (HasDifference())
        {
            // The differenced path takes its values from ComputeCLSStyleEtaZ, then overwrites step
            // 0 with the final covariance term.
            ComputeCLSStyleEtaZ(horizon, vcLevels, varZHat);
            double        finalVLevel = vcLevels.GetVarianceLevel(t1stForecast);
            varZHat.set(0, m_finalOmega.get(0, 0) + finalVLevel * finalVLevel);
        }
        else
        {
            // horizonPlus entries are filled here, matching the scaling loop below.
            varZHat.SetLength(horizonPlus);

            //  for ARMAs without differencing
            AMPolyLag   arPoly = new AMPolyLag();
            AMPolyLag   maPoly = new AMPolyLag();
            GetARMAPolynomials(arPoly, maPoly);
            double[]         phi = ArrayUtils.negative(arPoly.GetCoeffs());
            double[]         theta = maPoly.GetCoeffs();

            //  initialize
            KalmanInit     kInit = new KalmanInit(phi, theta);
            DSymMat        matrixHHT = kInit.GetHHT();
            double[]            vectorH = kInit.GetH();

            //  working matrix
            DSymMat        omega = m_finalOmega.clone();
            final int            maxPQ = omega.NRows();

            DSymMat        workMat = new DSymMat(maxPQ);
            VADouble        workVec = new VADouble(maxPQ);

            // missing horizon always starts at t=0; forecast variance for t = 0 is available
            double        finalVLevel = vcLevels.GetVarianceLevel(t1stForecast);
            // For example, omega(0,0)=0.5 and a level of 0.3 give 0.5+0.09=0.59 before scaling by
            // the error variance.
            varZHat.set(0, omega.get(0, 0) + finalVLevel * finalVLevel);
            for (int t = 1; t < horizonPlus; t++)
            {
                // Each call advances omega by one step, using workMat and workVec as scratch
                // space.
                ARMAMath.MissUpdateOmega( //in
                        phi,
                        matrixHHT,
                        vectorH,
                        finalVLevel,
                        workMat,  // workspace
                        workVec,  // workspace

                        //inout
                        omega);

                varZHat.set(t, omega.get(0, 0) + finalVLevel * finalVLevel);
            } // for t
        } // if

        // Multiply by the variance estimate.
        double        errorVariance = GetErrorVariance();
        // The scaling loop covers horizonPlus entries in both branches.
        for (int t=0; t<horizonPlus; t++)
        {
            varZHat.mul(t, errorVariance);
        } // for t
    }

    @Override
    public BFSharedConst.ForecastStateType getType() {
        return BFSharedConst.ForecastStateType.ARMAML;
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // Fields are read in the same order writeObject wrote them: superclass fields first, then
        // omega, then the state vector.
        super.readObject(dataInput);
        m_finalOmega = ACSerializationUtils.readObject(DSymMat.class, dataInput);
        m_finalStateV = ACSerializationUtils.readDoubleArray(dataInput);
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        super.writeObject(dataOutput);
        ACSerializationUtils.writeObject(DSymMat.class, m_finalOmega, dataOutput);
        ACSerializationUtils.writeDoubleArray(m_finalStateV, dataOutput);
    }
}
