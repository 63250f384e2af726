package com.qualara.ac.paramregresmodel.output;

/**
 * This class contains the QQ plot information of one model
 */
public class QQPlot {
    /** Level Values */
    private String[] levelValue;
    /** theoretical quantile */
    private double[] theoQuant;
    /** sample quantile */
    private double[] sampleQuant;
    
    /**
     * Constructor
     * @param levelValue the value of the level
     * @param theoQuant the theoretical quantile
     * @param sampleQuant the sample quantile
     */
    public QQPlot(String[] levelValue, double[] theoQuant, double[] sampleQuant){
        // The arrays are kept by reference and are expected to be of equal length, one entry per
        // level.
        this.levelValue = levelValue;
        this.theoQuant = theoQuant;
        this.sampleQuant = sampleQuant;
    }
    /**
     * Return the level value
     * @return level value
     */
    public String[] getLevelValue(){
        return levelValue;
    }
    /**
     * Return the theoretical quantile
     * @return the theoretical quantile
     */
    public double[] getTheoQuant(){
        return theoQuant;
    }
    /**
     * Return the sample quantile
     * @return the sample quantile
     */
    public double[] getSampleQuant(){
        return sampleQuant;
    }
}
