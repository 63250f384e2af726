package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * SeasonalComponent for Arima
 */
public class SeasonalComponent implements Serializable
{
    /**
     * The upper-case names match the seasonal P, D and Q orders and are kept apart from the
     * period.
     */
    private int P = 0;
    private int D = 0;
    private int Q = 0;
    private int period = 0;
    /**
     * The arrays have package access and are stored without copying.
     */
    double[] ar = null;
    double[] ma = null;

    /**
     * Constructor
     * @param P P
     * @param D D
     * @param Q Q
     * @param period Period
     * @param ar AR
     * @param ma MA
     */
    public SeasonalComponent(int P, int D, int Q, int period, double[] ar
            , double[] ma)
    {
        this.P = P;
        this.D = D;
        this.Q = Q;
        this.period = period;
        this.ar = ar;
        // Nothing checks that the array lengths agree with P or Q, or that the period is positive.
        this.ma = ma;
    }

    /**
     * Getter of P
     * @return P
     */
    public int getP()
    {
        return P;
    }

    /**
     * Getter of D
     * @return D
     */
    public int getD()
    {
        return D;
    }

    /**
     * Getter of Q
     * @return Q
     */
    public int getQ()
    {
        return Q;
    }

    /**
     * Getter of Period
     * @return Period
     */
    public int getPeriod()
    {
        return period;
    }

    /**
     * Getter of AR
     * @return AR
     */
    public double[] getAr()
    {
        return ar;
    }

    /**
     * Getter of MA
     * @return MA
     */
    public double[] getMa()
    {
        return ma;
    }
}
