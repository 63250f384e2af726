/*
 * Holds the results of fitting one model: estimation span, degrees of freedom, a fixed-order array
 * of goodness-of-fit statistics, residual variance, optional ARIMA values, a weight, a criterion
 * value and ase. Each statistic is addressed by a GOFStatType, which GOFIndexFromEnum maps to its
 * position in gGOFStatOrder. The four Ljung-Box figures are stored as ordinary statistics in that
 * array. readObject and writeObject handle the non-transient fields in the same fixed order, so
 * the two must be changed together. Fitted and history values are transient and are not part of
 * that stream.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.LBStat;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * java model for EstimationInfo
 *
 */
@FromCppClass("EstimationInfo")
public class EstimationInfo implements ACSerializable {
    
    /** Estimation span */
    private TSSpan fSpan;

    /** Degrees of freedom */
    private int fDegreesOfFreedom;
    
    /** Goodness of fit statistics, ordered as in gGOFStatOrder */
    private double[] fGOFStats;
    
    /** Variance in residuals */
    private double fErrorVariance;
    
    /** Some parameters from the ARIMA model */
    private double[] arimaPI;
    
    /**
     * transient, and writeObject does not write it, so it is lost on a round trip.
     */
    private transient double[] histotyValues;
    
    /**
     * transient like histotyValues, and likewise not written by writeObject.
     */
    private transient double[] fitValues;
    
    /**
     * Defaults to 1 for a freshly built object; readObject overwrites it with the stored value.
     */
    private double weight = 1;
    /**
     * Both stay NaN until set or read from a stream.
     */
    private double criterionVal = Double.NaN, ase = Double.NaN;
    
    /**
     * The position in this array is the storage index in fGOFStats. Reordering it changes which
     * slot each statistic uses and breaks arrays written earlier with the old order.
     */
    private static BFSharedConst.GOFStatType[] gGOFStatOrder = {
        BFSharedConst.GOFStatType.kGOFMSE, 
        BFSharedConst.GOFStatType.kGOFRMSE,
        BFSharedConst.GOFStatType.kGOFMAPE, 
        BFSharedConst.GOFStatType.kGOFMAE,
        BFSharedConst.GOFStatType.kGOFMAXAPE, 
        BFSharedConst.GOFStatType.kGOFMAXAE,
        BFSharedConst.GOFStatType.kGOFRSQ, 
        BFSharedConst.GOFStatType.kGOFNRMBIC,
        BFSharedConst.GOFStatType.kGOFRMSPE, 
        BFSharedConst.GOFStatType.kGOFLOGLK,
        BFSharedConst.GOFStatType.kGOFLB, 
        BFSharedConst.GOFStatType.kGOFLBK,
        BFSharedConst.GOFStatType.kGOFLBP, 
        BFSharedConst.GOFStatType.kGOFLBDF,
        BFSharedConst.GOFStatType.kGOFAIC, 
        BFSharedConst.GOFStatType.kGOFBIC,
        BFSharedConst.GOFStatType.kGOFSRSQ
    };

    /**
     * This is 17, one slot per entry above.
     */
    private static int kGOFStatCount = gGOFStatOrder.length;
    
    /**
     * Linear search for statEnum in gGOFStatOrder. The index goes out through the one-element
     * array because Java has no out parameters. If the type is absent, index is left untouched and
     * false is returned.
     */
    private static boolean GOFIndexFromEnum(BFSharedConst.GOFStatType statEnum, int[] index) {
        int i = 0;
        while (i < kGOFStatCount && statEnum != gGOFStatOrder[i]) {
            i++;
        }
        boolean found = false;
        if (i < kGOFStatCount) {
            index[0] = i;
            found = true;
        }
        return found;
    }
    
	/**
	 * fGOFStats stays null here until readObject fills it, so the GOF accessors need readObject
	 * first; on the null array they throw NullPointerException.
	 */
	public EstimationInfo() {
	}

	/**
     * Constructor EstimationInfo.EstimationInfo
     * @param estimationSpan
     * @param degreesOfFreedom
     */
    public EstimationInfo(final TSSpan estimationSpan, final int degreesOfFreedom) {
        this.fSpan = estimationSpan;
        this.fDegreesOfFreedom = degreesOfFreedom;
        
        this.fGOFStats = ArrayUtils.newArray(Double.NaN, kGOFStatCount);
        this.fErrorVariance = Double.NaN;
    }
    
    /**
     * Method GetSpan
     *    TSSpan EstimationInfo.GetSpan(void)
     * @return Span
     */
    public TSSpan GetSpan() {
        return this.fSpan;
    }
    
    /**
     * Method SetDegreesOfFreedom
     *   void EstimationInfo.SetDegreesOfFreedom(int) 
     * @param degreesOfFreedom 
     */
    public void SetDegreesOfFreedom(final int degreesOfFreedom) {
        this.fDegreesOfFreedom = degreesOfFreedom;
    }

    /**
     * Method GetDegreesOfFreedom
     * int EstimationInfo.GetDegreesOfFreedom(void)
     * @return degreesOfFreedom 
     */
    public int GetDegreesOfFreedom() {
        return this.fDegreesOfFreedom;
    }
    
    /**
     * Method SetGOFStat
     * boolean EstimationInfo.SetGOFStat(GOFStatType, double)
     * @param statType
     * @param stat
     * @return true if the statistic was stored
     */
    public boolean SetGOFStat(final BFSharedConst.GOFStatType statType, final double stat) {
        boolean setOK = false;

        int[] statIndex = new int[]{0};
        if (GOFIndexFromEnum(statType, statIndex)) {
            // fGOFStats may come from readObject with a length other than kGOFStatCount. A valid
            // enum whose slot lies past its end is not stored, and false is returned.
            if (statIndex[0] < this.fGOFStats.length) {
                this.fGOFStats[statIndex[0]] = stat;
                setOK = true;
            }
        }
        return setOK;
    }

    /**
     * Method GetGOFStat
     * double EstimationInfo.GetGOFStat(GOFStatType)
     * @param statType
     * @return the statistic, or NaN if it is not available
     */
    public double GetGOFStat(final BFSharedConst.GOFStatType statType) {
        double stat = Double.NaN;
        int[] statIndex = new int[]{0};
        if (GOFIndexFromEnum(statType, statIndex)) {
            // Same bound as in SetGOFStat; a slot past the end of a shorter array reads as NaN.
            if (statIndex[0] < this.fGOFStats.length) {
                stat = this.fGOFStats[statIndex[0]];
            }
        }
        return stat;
    }
    
    /**
     * Method SetLBStat 
     *    /// Ljung-Box stats
     * @param lbValue
     * @param lbK
     * @param lbDoF
     * @param lbPLevel
     */
    public void SetLBStat(final double lbValue,
            final int lbK,
            final int lbDoF, 
            final double lbPLevel
            ) {
        // Each store runs only if the previous one succeeded, in the order value, K, DF, p-level.
        // The result is not returned, so a failure part-way leaves the later slots unchanged
        // without telling the caller.
        boolean setOK = SetGOFStat(BFSharedConst.GOFStatType.kGOFLB, lbValue);

        if (setOK) {
            
            // Zero or negative K is stored as NaN; GetLBStat turns that NaN back into 0. For
            // example, lbK = 0 is stored as NaN and read back as 0, and lbK = 12 is stored as
            // 12.0.
            setOK = SetGOFStat(BFSharedConst.GOFStatType.kGOFLBK, ((lbK > 0) ? (double)lbK : Double.NaN));
            if (setOK) {
                
                setOK = SetGOFStat(BFSharedConst.GOFStatType.kGOFLBDF, (lbDoF > 0) ? (double)lbDoF : Double.NaN);
                if (setOK) {
                    setOK = SetGOFStat(BFSharedConst.GOFStatType.kGOFLBP, lbPLevel);
                }
            }
        }
    }

    /**
     * Results go out through one-element arrays. Missing K or DF becomes 0, and a stored double is
     * truncated by the int cast, so 12.0 gives 12.
     */
    public void GetLBStat(final double[] lbValue, final int[] lbK, final int[] lbDoF, final double[] lbPLevel) {
        lbValue[0] = GetGOFStat(BFSharedConst.GOFStatType.kGOFLB);

        double dTmp = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBK);
        lbK[0] = MissingValue.isMissing(dTmp) ? 0 : (int)dTmp;

        dTmp = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBDF);
        lbDoF[0] = MissingValue.isMissing(dTmp) ? 0 : (int)dTmp;

        lbPLevel[0] = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBP);
    }

    /**
     * Same mapping as the array form, but written into the fields of the given LBStat.
     */
    public void GetLBStat(LBStat lb) {
        lb.fLBValue = GetGOFStat(BFSharedConst.GOFStatType.kGOFLB);

        double dTmp = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBK);
        lb.fK = MissingValue.isMissing(dTmp) ? 0 : (int)dTmp;

        dTmp = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBDF);
        lb.fDoF = MissingValue.isMissing(dTmp) ? 0 : (int)dTmp;

        lb.fPLevel = GetGOFStat(BFSharedConst.GOFStatType.kGOFLBP);
    }
    
    /**
     * Method SetErrorVariance
     *    /// residual var
     * @param errorVariance
     */
    public void SetErrorVariance(final double errorVariance) {
        this.fErrorVariance = errorVariance;
    }

    /**
     * Method GetErrorVariance
     * @return fErrorVariance
     */
    public double GetErrorVariance() {
        return this.fErrorVariance;
    }
    
    /**
     * @return the fGOFStats
     */
    public double[] GetGOFStats() {
        // Returns the internal array itself, so writes into it change this object's statistics
        // directly.
        return fGOFStats;
    }

    @Override
    public String toString() {
        return "EstimationInfo [fDegreesOfFreedom=" + fDegreesOfFreedom + ", fErrorVariance=" + fErrorVariance
                + ", fGOFStats=" + Arrays.toString(fGOFStats) + ", fSpan=" + fSpan + "]";
    }

    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        // The read order must match writeObject exactly: span, degrees of freedom, stats, error
        // variance, the arimaPI flag with its array, then weight, criterionVal and ase.
        this.fSpan = ACSerializationUtils.readObject(TSSpan.class, dataInput);
        this.fDegreesOfFreedom = dataInput.readInt();
        this.fGOFStats = ACSerializationUtils.readDoubleArray(dataInput);
        this.fErrorVariance = dataInput.readDouble();
        
        final boolean hasArimaPI = dataInput.readBoolean();
        // When the flag is false, arimaPI keeps its current value, which is null on a new object.
        if (hasArimaPI) {
        	this.arimaPI = ACSerializationUtils.readDoubleArray(dataInput);
        }
        this.weight = dataInput.readDouble();
        this.criterionVal = dataInput.readDouble();
        this.ase = dataInput.readDouble();
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(TSSpan.class, this.fSpan, dataOutput);
        dataOutput.writeInt(this.fDegreesOfFreedom);
        ACSerializationUtils.writeDoubleArray(this.fGOFStats, dataOutput);
        dataOutput.writeDouble(this.fErrorVariance);
        
        // The boolean flag lets readObject tell whether an arimaPI array follows, since a null
        // array cannot be written directly.
        dataOutput.writeBoolean(this.arimaPI != null);
        if (this.arimaPI != null) {
        	ACSerializationUtils.writeDoubleArray(this.arimaPI, dataOutput);
        }
        // These three are written even when still at their defaults, so the stream always ends
        // with three doubles.
        dataOutput.writeDouble(this.weight);
        dataOutput.writeDouble(this.criterionVal);
        dataOutput.writeDouble(this.ase);
    }

	public double[] getArimaPI() {
		return arimaPI;
	}

	public void setArimaPI(double[] arimaPI) {
		this.arimaPI = arimaPI;
	}

	public double[] getFitValues() {
		return fitValues;
	}

	public void setFitValues(double[] fitValues) {
		this.fitValues = fitValues;
	}

	/**
	 * Returns the transient array set through setHistotyValues; it is null after readObject on a
	 * new object.
	 */
	public double[] getHistotyValues() {
		return histotyValues;
	}

	public void setHistotyValues(double[] histotyValues) {
		this.histotyValues = histotyValues;
	}

	public double getWeight() {
		return weight;
	}

	/**
	 * Only stored here; any meaning of the weight comes from the callers.
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double getCriterionVal() {
		return criterionVal;
	}

	public void setCriterionVal(double criterionVal) {
		this.criterionVal = criterionVal;
	}

	public double getAse() {
		return ase;
	}

	public void setAse(double ase) {
		this.ase = ase;
	}
}
