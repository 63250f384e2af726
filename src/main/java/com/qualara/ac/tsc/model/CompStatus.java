package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

@FromCppClass("CompStatus")
public class CompStatus implements ACSerializable, Cloneable {
    public static enum RetCode {
        kRCOK,              /**< Success, valid results */
        kRCProgErr,         /**< Program error -- probably other than bad logic */
        kRCDataFetchErr,    /**< Error attempting to fetch data for one or more series */
        kRCXTooShort,       /**< No x values longer than required */
        kRCYTooFew,         /**< No non-missing Y-values longer than minimum required for initialization */
        kRCYTooFewSeasonlity, /**< Data has seasonality, but not enough to get initial seasonal components. */
        kRCYDomain,         /**< Invalid Y value (i.e., values <= 0 in a log transform) */
        kRCXMissing,        /**< Missing x values for intervention series result in 'constant' regressor */
        kRCXDomain,         /**< X domain error */
        kRCInitLowRank,     /**< Initial model is low rank -- use constant model. */
        kRCInitCompProb,    /**< Initialization computation problem -- use constant model */
        kRCOptCompProb,     /**< Optimization computation problem -- use constant model */
        kRCOptIterCount,    /**< Optimization timed out - use minimum SSE point */
        kRCFcstBadParms,    /**< Parameters out of admissible region for FCAST routine */
        kRCFcstMissing,     /**< Missing parameter or initial values in Forecast step */
        kRCExpYTooFew,      /**< too few non-missing y values in estimation interval */
        kRCExpYConstant,    /**< y values constant on estimation interval */
        kRCExpNoModel,      /**< no model found */
        kRCInitTooFewData,  /**< initialization finds too few data to set up initial conditions */
        kRHasNegativeValueForCroston;
    }; 

    // ////////////////////////////////////////////////////////////////////////////////////
    // Properties
    // ////////////////////////////////////////////////////////////////////////////////////
    private RetCode fRetCode;           // error code, or main warning code
    // When true, a non-OK code counts as a warning and IsError returns false.
    private boolean fIsWarning;         // indicates whether it is just a warning
    // -1 after the default constructor, but the Reset overloads without an index set it to 0.
    private int fXIndex;                // index into x-series that caused any error

    // ////////////////////////////////////////////////////////////////////////////////////
    // Constructors
    // ////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructor of class CompStatus.
     */
    public CompStatus() {
        this.fRetCode = RetCode.kRCOK;
        this.fIsWarning = false;
        this.fXIndex = -1;
    }

    /**
     * Constructor Retcode
     * 
     * @param rc
     *            The return code to initialize
     * @param justWarning
     *            A boolean value indicates whether it is for warning
     * @param xIndex
     *            if rc is set, this contains the index of the x (predictor) that caused the problem. unused if rc is
     *            kRCOK
     */
    public CompStatus(RetCode rc, boolean justWarning, int xIndex) {
        this.fRetCode = rc;
        this.fIsWarning = justWarning;
        this.fXIndex = xIndex;
    }

    /**
     * -- assignment operator.
     * 
     * @param rhs
     *            The object CompStatus which is assigned to this object
     * @return The assigned CompStatus object
     */
    public CompStatus assign(CompStatus rhs) {
        // Self-assignment is a no-op; otherwise all three fields are copied and this is returned
        // for chaining.
        if (this == rhs) {
            return this;
        } else {
            this.fRetCode = rhs.fRetCode;
            this.fIsWarning = rhs.fIsWarning;
            this.fXIndex = rhs.fXIndex;
            return this;
        }
    }

    // ////////////////////////////////////////////////////////////////////////////////////
    // Operations
    // ////////////////////////////////////////////////////////////////////////////////////
    /**
     * This method is used to Reset the return code
     * 
     * @param rc
     *            The return code to initialize
     * @param justWarning
     *            A boolean value indicates whether it is for warning
     * @param xIndex
     *            if rc is set, this contains the index of the x (predictor) that caused the problem. unused if rc is
     *            kRCOK
     */
    public void Reset(RetCode rc, boolean justWarning, int xIndex) {
        this.fRetCode = rc;
        this.fIsWarning = justWarning;
        this.fXIndex = xIndex;
    }

    /**
     * This method is used to Reset the return code to the RetCode kRCOK
     */
    public void Reset() {
        // Note the index becomes 0 here, not the -1 set by the default constructor.
        this.Reset(RetCode.kRCOK, false, 0);
    }

    /**
     * This method is used to Reset the return code to the given RetCode
     * 
     * @param rc
     *            The return code to initialize
     */
    public void Reset(RetCode rc) {
        this.Reset(rc, false, 0);
    }

    /**
     * This method is used to Reset the return code to the given RetCode with the given Warning indicator
     * 
     * @param rc
     *            The return code to initialize
     * @param justWarning
     *            A boolean value indicates whether it is for warning
     */
    public void Reset(RetCode rc, boolean justWarning) {
        this.Reset(rc, justWarning, 0);
    }

    /**
     * This method is used to get the RetCode
     * 
     * @return The RetCode
     */
    public RetCode GetRetCode() {
        return this.fRetCode;
    }

    /**
     * This method is used to get the x index
     * 
     * @return The x index
     */
    public int GetXIndex() {
        return this.fXIndex;
    }

    /**
     * This method is used to verify Whether the return code corresponds to an error that prevented computation.
     * 
     * @return The boolean value, indicates whether it is an error
     */
    public boolean IsError() {
        // kRCOK is never an error or a warning, whatever fIsWarning holds; a non-OK code is
        // exactly one of the two.
        return ((this.fRetCode != RetCode.kRCOK) && !this.fIsWarning);
    }

    /**
     * This method is used to verify Whether the return code corresponds to a very strong warning about the
     * computation.
     * 
     * @return The boolean value, indicates whether it is a serious Warning
     */
    public boolean IsWarning() {
        return ((this.fRetCode != RetCode.kRCOK) && this.fIsWarning);
    }

    @Override
    public CompStatus clone() {
        try {
            // All fields are an enum, a boolean and an int, so a shallow copy is a full copy.
            return (CompStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        // The code is stored by ordinal, so inserting or reordering RetCode constants changes the
        // meaning of previously written data.
        dataOutput.writeInt(this.fRetCode.ordinal());
        dataOutput.writeBoolean(this.fIsWarning);
        dataOutput.writeInt(this.fXIndex);
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // An ordinal outside the range of RetCode throws ArrayIndexOutOfBoundsException; fields
        // are read in the same order writeObject writes them.
        this.fRetCode = RetCode.values()[dataInput.readInt()];
        this.fIsWarning = dataInput.readBoolean();
        this.fXIndex = dataInput.readInt();
        return this;
    }

}
