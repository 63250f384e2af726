package com.qualara.ac.acpmml.model.timeseries.arima;

import java.io.Serializable;

/**
 * NonseasonalComponent for Arima
 */
public class NonseasonalComponent implements Serializable
{
    private int p = 0;
    private int d = 0;
    private int q = 0;
    /**
     * The arrays have package access and are stored without copying, so code in this package can
     * change them in place.
     */
    double[] ar = null;
    double[] ma = null;

    /**
     * Constructor
     * @param p P
     * @param d D
     * @param q Q
     * @param ar AR
     * @param ma MA
     */
    public NonseasonalComponent(int p, int d, int q, double[] ar, double[] ma)
    {
        this.p = p;
        this.d = d;
        this.q = q;
        this.ar = ar;
        // Nothing checks that the array lengths agree with p or q.
        this.ma = ma;
    }

    /**
     * Getter of P
     * @return P
     */
    public int getP()
    {
        return p;
    }

    /**
     * Getter of D
     * @return D
     */
    public int getD()
    {
        return d;
    }

    /**
     * Getter of Q
     * @return Q
     */
    public int getQ()
    {
        return q;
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
