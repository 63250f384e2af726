/*
 * Holds the results of fitting one model: estimation span, degrees of freedom, error variance,
 * optional ARIMA pi values, a group weight and criterion value, and a fixed-size array of
 * goodness-of-fit statistics. Each statistic sits at the position of its enum in gGOFStatOrder,
 * which GOFIndexFromEnum finds by linear search for both SetGOFStat and GetGOFStat. The Ljung-Box
 * helpers store their four values through the same slots. readObject must read fields in exactly
 * the order writeObject writes them, and the two transient arrays are not written.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst.GOFStatType;
import com.qualara.ac.tsc.model.LBStat;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Information pertaining to model estimation (ala gof statistics, etc.)
 */
@FromCppClass("EstimationInfo")
public class EstimationInfo implements ACSerializable {

	private TSSpan fSpan;
	private int fDegreesOfFreedom;
	private double[] fGOFStats;
	private double fErrorVariance;
	/** Pi values for ARIMA Model */
	private double[] arimaPI;

	/** 测试集实际值*/
	private transient double[] histotyValues;
	/** 测试集fit值*/
	private transient double[] fitValues;

	/**
	 * 分组窗口时，各数据序列对应的权重，默认为1
	 */
	private double weight = 1.0;
	/**
	 * 分组窗口时，则是其对应分组的criterion指标平均值，否则为当前序列的
	 */
	private double criterionVal = Double.NaN;

	/**
	 * The position of each type in this array is its slot in fGOFStats, so reordering it changes
	 * the meaning of stored and serialized arrays; kGOFLB, for example, sits at index 10.
	 */
	private static GOFStatType[] gGOFStatOrder = new GOFStatType[] { GOFStatType.kGOFMSE,
			GOFStatType.kGOFRMSE,
			GOFStatType.kGOFMAPE,
			GOFStatType.kGOFMAE,
			GOFStatType.kGOFMAXAPE,
			GOFStatType.kGOFMAXAE,
			GOFStatType.kGOFRSQ,
			GOFStatType.kGOFNRMBIC,
			GOFStatType.kGOFRMSPE,
			GOFStatType.kGOFLOGLK,
			GOFStatType.kGOFLB,
			GOFStatType.kGOFLBK,
			GOFStatType.kGOFLBP,
			GOFStatType.kGOFLBDF,
			GOFStatType.kGOFAIC,
			GOFStatType.kGOFBIC,
			GOFStatType.kGOFSRSQ };
	private static int kGOFStatCount = gGOFStatOrder.length;

	/**
	 * Returns the position through index[0]; when the type is absent from gGOFStatOrder, index is
	 * left untouched and false is returned.
	 */
	private static boolean GOFIndexFromEnum(GOFStatType statEnum, int[] index) {
		int i = 0;
		while (i < kGOFStatCount && statEnum != gGOFStatOrder[i])
			i++;
		boolean found = false;
		if (i < kGOFStatCount) {
			index[0] = i;
			found = true;
		}
		return found;
	}

	/**
	 * Leaves every field at its default, including a null fGOFStats, until readObject fills them.
	 */
	public EstimationInfo() {

	}

	public EstimationInfo(TSSpan estimationSpan, int degreesOfFreedom) {
		super();
		fSpan = estimationSpan;
		fDegreesOfFreedom = degreesOfFreedom;
		// All 17 statistics start as NaN, so any that are never set read as unknown.
		fGOFStats = ArrayUtils.newArray(Double.NaN, kGOFStatCount);
		fErrorVariance = Double.NaN;
	}

	/**
	 * 取得数据集长度
	 *
	 * @return
	 */
	public TSSpan GetSpan() {
		return fSpan;
	}

	public void SetDegreesOfFreedom(int degreesOfFreedom) {
		fDegreesOfFreedom = degreesOfFreedom;
	}

	/**
	 * 取得自由度
	 *
	 * @return
	 */
	public int GetDegreesOfFreedom() {
		return fDegreesOfFreedom;
	}

	/**
	 * 设置各种统计指标对应的枚举，仅支持kGOFStatCount个枚举值
	 *
	 * @param statType
	 * @param stat
	 * @return
	 */
	public boolean SetGOFStat(GOFStatType statType, double stat) {
		boolean setOK = false;
		int[] statIndex = new int[] { 0 };
		// The length check also covers a fGOFStats array read from a stream that is shorter than
		// gGOFStatOrder; a type that is not found or out of range returns false and changes
		// nothing.
		if (GOFIndexFromEnum(statType, statIndex) && statIndex[0] < fGOFStats.length) {
			fGOFStats[statIndex[0]] = stat;
			setOK = true;
		}
		return setOK;
	}

	/**
	 * 取得相应枚举值下对应的统计指标
	 *
	 * @param statType
	 * @return
	 */
	public double GetGOFStat(GOFStatType statType) {
		// NaN is returned both for a type not in gGOFStatOrder and for one never set.
		double stat = Double.NaN;
		int[] statIndex = new int[] { 0 };
		if (GOFIndexFromEnum(statType, statIndex) && statIndex[0] < fGOFStats.length) {
			stat = fGOFStats[statIndex[0]];
		}
		return stat;
	}

	/**
	 * 设置L-B统计量对应的几个GofstatType
	 *
	 * @param lbValue
	 * @param lbK
	 * @param lbDoF
	 * @param lbPLevel
	 */
	public void SetLBStat(double lbValue, int lbK, int lbDoF, double lbPLevel) {
		// Each later store happens only if the previous one succeeded. Lag count and degrees of
		// freedom are kept as doubles, and non-positive values are stored as NaN.
		boolean setOK = SetGOFStat(GOFStatType.kGOFLB, lbValue);
		if (setOK) {
			setOK = SetGOFStat(GOFStatType.kGOFLBK, lbK > 0 ? lbK : Double.NaN);// Q(K)
			if (setOK) {
				setOK = SetGOFStat(GOFStatType.kGOFLBDF,
						lbDoF > 0 ? lbDoF : Double.NaN);
				if (setOK) {
					setOK = SetGOFStat(GOFStatType.kGOFLBP, lbPLevel);
				}
			}
		}
	}

	/**
	 * 获取LB统计量
	 *
	 * @param lbValue
	 * @param lbK
	 * @param lbDoF
	 * @param lbPLevel
	 */
	public void GetLBStat(double[] lbValue, int[] lbK, int[] lbDoF, double[] lbPLevel) {
		double dTmp;
		lbValue[0] = GetGOFStat(GOFStatType.kGOFLB);

		dTmp = GetGOFStat(GOFStatType.kGOFLBK);
		// A missing count reads back as 0, the reverse of the NaN stored for non-positive counts;
		// other values are truncated by the cast.
		lbK[0] = MissingValue.isMissing(dTmp) ? 0 : (int) dTmp;

		dTmp = GetGOFStat(GOFStatType.kGOFLBDF);
		lbDoF[0] = MissingValue.isMissing(dTmp) ? 0 : (int) dTmp;

		lbPLevel[0] = GetGOFStat(GOFStatType.kGOFLBP);
	}

	/**
	 * Uses the same mapping as the array-based overload, written into the fields of lb.
	 */
	public void GetLBStat(LBStat lb) {
		double dTmp;
		lb.fLBValue = GetGOFStat(GOFStatType.kGOFLB);

		dTmp = GetGOFStat(GOFStatType.kGOFLBK);
		lb.fK = MissingValue.isMissing(dTmp) ? 0 : (int) dTmp;

		dTmp = GetGOFStat(GOFStatType.kGOFLBDF);
		lb.fDoF = MissingValue.isMissing(dTmp) ? 0 : (int) dTmp;

		lb.fPLevel = GetGOFStat(GOFStatType.kGOFLBP);
	}

	public void SetErrorVariance(double errorVariance) {
		fErrorVariance = errorVariance;
	}

	public double GetErrorVariance() {
		return fErrorVariance;
	}

	/**
	 * Returns the internal array itself, so writes through it change the stored statistics.
	 */
	public double[] GetGOFStats() {
		return fGOFStats;
	}

	@Override
	public String toString() {
		return "EstimationInfo [fDegreesOfFreedom=" + fDegreesOfFreedom
				+ ", fErrorVariance=" + fErrorVariance + ", fGOFStats="
				+ Arrays.toString(fGOFStats) + ", fSpan=" + fSpan + "]";
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		fSpan = ACSerializationUtils.readObject(TSSpan.class, dataInput);
		fDegreesOfFreedom = dataInput.readInt();
		fGOFStats = ACSerializationUtils.readDoubleArray(dataInput);
		fErrorVariance = dataInput.readDouble();
		// The flag written before arimaPI tells whether the array follows; when it is false,
		// arimaPI keeps its current value.
		boolean hasArimaPI = dataInput.readBoolean();
		if (hasArimaPI) {
			arimaPI = ACSerializationUtils.readDoubleArray(dataInput);
		}
		weight = dataInput.readDouble();
		criterionVal = dataInput.readDouble();
		return this;
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeObject(TSSpan.class, fSpan, dataOutput);
		dataOutput.writeInt(fDegreesOfFreedom);
		ACSerializationUtils.writeDoubleArray(fGOFStats, dataOutput);
		dataOutput.writeDouble(fErrorVariance);
		dataOutput.writeBoolean(arimaPI != null);
		if (arimaPI != null) {
			ACSerializationUtils.writeDoubleArray(arimaPI, dataOutput);
		}
		dataOutput.writeDouble(weight);
		dataOutput.writeDouble(criterionVal);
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

	public double[] getHistotyValues() {
		return histotyValues;
	}

	public void setHistotyValues(double[] histotyValues) {
		this.histotyValues = histotyValues;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public double getCriterionVal() {
		return criterionVal;
	}

	public void setCriterionVal(double criterionVal) {
		this.criterionVal = criterionVal;
	}
}
