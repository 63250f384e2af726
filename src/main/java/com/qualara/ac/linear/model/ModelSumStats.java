package com.qualara.ac.linear.model;

import com.qualara.ac.acbase.annotation.FromCppClass;

/**
 * @ingroup LEOPT
 *
 * the summary statistics of a model
 */
@FromCppClass(value = "LEModelSumStats")
public class ModelSumStats {

    /*! \name Set 1
     the R square and the corresponding adjusted R square
     \{
     */
    protected double rSquare = Double.NaN;
    /**
     * Adjusted R square is the R square corrected for the number of model terms.
     */
    protected double adjRSquare = Double.NaN;
    //! \}
    /*! \name Set 2
     the change between consecutive models: added terms between two consecutive models
     \{
     */
    protected double rSquareChange = Double.NaN;
    /**
     * The F change and its statistics describe the terms added between two consecutive models, and
     * stay NaN until they are set.
     */
    protected double fChange = Double.NaN;
    protected double fChangeDF1 = Double.NaN;
    protected double fChangeDF2 = Double.NaN;
    protected double fChangeSig = Double.NaN;
    //! \}
    //! standard error of estimate
    protected double aSE = Double.NaN;


    /**
     * Package-private so that only code in this package creates instances and fills the fields.
     */
    ModelSumStats() {
    }

    /**
     * @return the rSquare
     */
    public double getRSquare() {
        return rSquare;
    }

    /**
     * @return the adjRSquare
     */
    public double getAdjRSquare() {
        return adjRSquare;
    }

    /**
     * @return the aSE
     */
    public double getASE() {
        return aSE;
    }

    /**
     * @return the fChange
     */
    public double getFChange() {
        return fChange;
    }

    /**
     * @return the fChangeDF1
     */
    public double getFChangeDF1() {
        return fChangeDF1;
    }

    /**
     * @return the fChangeDF2
     */
    public double getFChangeDF2() {
        return fChangeDF2;
    }

    /**
     * @return the fChangeSig
     */
    public double getFChangeSig() {
        return fChangeSig;
    }

}
