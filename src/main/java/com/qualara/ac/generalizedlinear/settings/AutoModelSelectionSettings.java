package com.qualara.ac.generalizedlinear.settings;

/**
 * Plain holder for the tuning values of the automatic selection of distribution, link function
 * and effects; the defaults are those of the supported parameters (autoDetecStopTol,
 * autoDetecMaxIter, m3, m4).
 */
public class AutoModelSelectionSettings {
    //  maximum number of iterations of the automatic detection
	private int autoDetecMaxIter = 2;
    //  relative change of the ASE under which the detection stops
	private double autoDetecStopTol = 0.0001;
    //  the detection goes on past the maximum iterations while fewer effects than this are selected
	private int m3 = 100;
    //  maximum number of effect statistics kept for the next step
	private int m4 = 20;

    public int getAutoDetecMaxIter()
    {
        return autoDetecMaxIter;
    }

    /**
     * The setters check no range; zero or negative values are stored as given.
     */
    public void setAutoDetecMaxIter(int autoDetecMaxIter)
    {
        this.autoDetecMaxIter = autoDetecMaxIter;
    }

    public double getAutoDetecStopTol()
    {
        return autoDetecStopTol;
    }

    public void setAutoDetecStopTol(double autoDetecStopTol)
    {
        this.autoDetecStopTol = autoDetecStopTol;
    }

    public int getM3()
    {
        return m3;
    }

    public void setM3(int m3)
    {
        this.m3 = m3;
    }

    public int getM4()
    {
        return m4;
    }

    public void setM4(int m4)
    {
        this.m4 = m4;
    }
}
