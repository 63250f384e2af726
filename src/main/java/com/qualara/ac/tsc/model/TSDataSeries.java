/*
 * Wraps a double array of time-series values indexed by absolute time, so a TSSpan's Begin and End
 * address it directly; missing observations are tested with MissingValue.isMissing and written as
 * NaN. Besides element access and arithmetic it offers span-based missing counts, a least-squares
 * slope, a constancy test, subseries copying and an inner product, and it serializes as a plain
 * double array. get() and toArray() hand out the backing array itself, so callers that write to it
 * change the series.
 */
package com.qualara.ac.tsc.model;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.collections.VABool;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.math.MissingValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * 类似VA，但是可能带有前导时间
 */
@FromCppClass("TSDataSeries")
public class TSDataSeries implements Cloneable, Assignable<TSDataSeries>, ACSerializable {

	private static final long	serialVersionUID	= -3993276393369410353L;

	/**
	 * Backing array; its length is the series length and every method indexes it by absolute time
	 * position.
	 */
	private double[]			fSeries;

	/**
	 * 构造一个空的，无series的对象
	 */
	public TSDataSeries() {
		this(0);
	}

	/**
	 * 构造一个series成员，各值均为NA
	 * 
	 * @param length
	 */
	public TSDataSeries(int length) {
		// New series start all NaN, so every position reads as missing until set.
		fSeries = ArrayUtils.newArray(Double.NaN, length);
	}

	/**
	 * 新series的length为span的end，不考虑span的leadtime
	 * 
	 * @param span
	 */
	public TSDataSeries(TSSpan span) {
		this(span, false);
	}

	/**
	 * seriesd的长度为取决于是否包含leadtime
	 * 
	 * @param span
	 * @param includeLeadTime
	 */
	public TSDataSeries(TSSpan span, boolean includeLeadTime) {
		// Length is span.End(), plus span.LeadTime() when includeLeadTime is true; positions
		// before Begin exist but stay NaN.
		this(span.End() + (includeLeadTime ? span.LeadTime() : 0));
	}

	public TSDataSeries(double[] va) {
		// The input is cloned, so later changes to it do not reach this series; null yields the
		// shared empty array.
		fSeries = va != null ? va.clone() : ArrayUtils.ZERO_DOUBLE_ARRAY;
	}

	/**
	 * 新series的内容、长度和指定的va一样
	 * 
	 * @param va
	 */
	public TSDataSeries(VADouble va) {
		this(va.toArray());
	}

	@Override
	public TSDataSeries assign(TSDataSeries rhs) {
		if (this != rhs) {
			// Equal lengths copy into the existing array, so anyone holding it via get() sees the
			// new values; otherwise the array is replaced by a clone.
			if (this.Length() == rhs.Length()) {
				System.arraycopy(rhs.fSeries, 0, this.fSeries, 0, fSeries.length);
			} else {
				this.fSeries = rhs.fSeries.clone();
			}
		}
		return this;
	}

	/**
	 * 全部设置为给定值
	 * 
	 * @param value
	 */
	public void set(double value) {
		this.fill(value);
	}

	public void fill(double value) {
		Arrays.fill(fSeries, value);
	}

	/**
	 * 返回序列长度
	 * 
	 * @return
	 */
	public int Length() {
		return fSeries.length;
	}

	/**
	 * 返回该序列值
	 * 
	 * @param va
	 */
	public void CopyToVA(VADouble va) {
		va.assign(fSeries);
	}

	/**
	 * 设置序列长度，所有值重置为NA
	 * 
	 * @param newLength
	 */
	public void SetLength(int newLength) {
		if (newLength != fSeries.length) {
			fSeries = ArrayUtils.newArray(newLength, Double.NaN);
		} else {
			Arrays.fill(fSeries, Double.NaN);
		}
	}

	/**
	 * 设置序列长度为span的结束处
	 * 
	 * @param span
	 */
	public void SetLength(final TSSpan span) {
		SetLength(span.End());
	}

	/**
	 * 
	 * @param index
	 * @return 返回指定处的值
	 */
	public double get(int index) {
		return fSeries[index];
	}

	/**
	 * 直接访问数组，不应该修改长度
	 * 
	 * @return
	 */
	public double[] get() {
		return fSeries;
	}

	public double[] toArray() {
		return fSeries;
	}

	/**
	 * 设置值
	 * 
	 * @param index
	 * @param v
	 */
	public void set(int index, double v) {
		fSeries[index] = v;
	}

	/**
	 * 拷贝该序列
	 * 
	 * @param array
	 * @param span
	 */
	public void set(double[] array, TSSpan span) {
		// Copies array[0..Length) into positions Begin onward, so the source is span-relative
		// while the target is absolute.
		System.arraycopy(array, 0, fSeries, span.Begin(), span.Length());
	}

	/**
	 * 增加
	 * 
	 * @param index
	 * @param v
	 */
	public void add(int index, double v) {
		fSeries[index] += v;
	}

	/**
	 * 减
	 * 
	 * @param index
	 * @param v
	 */
	public void minus(int index, double v) {
		fSeries[index] -= v;
	}

	/**
	 * 乘
	 * 
	 * @param index
	 * @param v
	 */
	public void mul(int index, double v) {
		fSeries[index] *= v;
	}

	/**
	 * 除
	 * 
	 * @param index
	 * @param v
	 */
	public void div(int index, double v) {
		fSeries[index] /= v;
	}

	/**
	 * 取对数
	 * 
	 * @param index
	 */
	public void log(int index) {
		fSeries[index] = Math.log(fSeries[index]);
	}

	/**
	 * 平方根
	 * 
	 * @param index
	 */
	public void sqrt(int index) {
		fSeries[index] = Math.sqrt(fSeries[index]);
	}

	/**
	 * 给定索引处是否为空值
	 * 
	 * @param index
	 * @return
	 */
	public boolean IsMissing(int index) {
		return MissingValue.isMissing(fSeries[index]);
	}

	/**
	 * 设置某个位置为空值
	 * 
	 * @param index
	 */
	public void SetMissing(int index) {
		fSeries[index] = Double.NaN;
	}

	// Returns non-missing count

	public int MissingMask(TSSpan span, VABool missMask) {
		// Starts from the full length and decrements per missing value; mask entries are true for
		// present values and false for missing ones.
		int nNonMiss = span.Length();

		if (missMask.size() != span.Length())
			missMask.resize(span.Length());

		int i = span.Begin();
		for (int iMask = 0; i < span.End(); i++, iMask++)
			if (IsMissing(i)) {
				missMask.set(iMask, false);
				nNonMiss--;
			} else
				missMask.set(iMask, true);
		return nNonMiss;
	}

	/**
	 * 统计非缺失值的个数
	 * 
	 * @param span
	 * @return
	 */
	public int NonMissingCount(TSSpan span) {
		// Automatic for loop termination when empty
		int nonMiss = span.Length();
		for (int t = span.Begin(); t < span.End(); t++)
			if (IsMissing(t))
				nonMiss--;
		return nonMiss;
	}

	/**
	 * 判断序列长度是否覆盖所给范围
	 * 
	 * @param span
	 * @return
	 */
	public boolean HasSpan(TSSpan span) {
		// Only End is checked against the length.
		boolean ret = span.End() <= fSeries.length;
		return ret;
	}

	/**
	 * 获取序列的回归系数
	 * 
	 * @param slope 返回的回归系数
	 * @return
	 */
	public boolean Slope(double[] slope) {
		return Slope(slope, new TSSpan());
	}

	/**
	 * 获取序列在给定范围内的回归系数
	 * 
	 * @param slope 返回的回归系数
	 * @param span 给定的范围
	 * @return
	 */
	public boolean Slope(double[] slope, TSSpan span) {
		int t = 0;
		int NValid = 0;
		int begin, end;

		// An empty span means the whole series. The result is the ordinary least-squares slope of
		// value on time index; e.g. values 1,3,5 at t=0,1,2 give N=3, SumX=3, SumXX=5, SumY=9,
		// SumXY=13 and slope (39-27)/(15-9)=2. Fewer than two present values returns false and
		// leaves slope[0] unchanged.
		if (span.Length() == 0) {
			begin = 0;
			end = fSeries.length;
		} else {
			begin = span.Begin();
			end = span.End();
		}
		double SumX = 0.0, SumXX = 0.0, SumY = 0.0, SumXY = 0.0;
		for (t = begin; t < end; t++)
			if (!IsMissing(t)) {
				SumX += t;
				SumXX += (double) t * t;
				SumY += fSeries[t];
				SumXY += t * fSeries[t];
				NValid++;
			}
		if (NValid >= 2) {
			slope[0] = (NValid * SumXY - SumX * SumY) / (NValid * SumXX - SumX * SumX);
			return true;
		} else {
			return false;
		}
	}

	public void SetSubseries(TSSpan span, double value) {
		int end = span.End();
		// End is clipped to the series length, but Begin is not checked.
		if (end > fSeries.length) {
			end = fSeries.length;
		}
		for (int i = span.Begin(); i < end; i++) {
			fSeries[i] = value;
		}

	}

	/**
	 * 获取从begin到end（包含end）的子序列，范围不合法时返回空序列
	 * 
	 * @param begin 起始位置
	 * @param end 结束位置
	 * @return
	 */
	public TSDataSeries GetSubSeries(int begin, int end) {
		TSDataSeries dataSeries = null;
		int index = 0;

		// end is inclusive, so begin 2, end 4 copies three values; an invalid range gives a
		// zero-length series rather than throwing.
		if (begin < 0 || end < begin || end >= fSeries.length) {
			dataSeries = new TSDataSeries(0);
		} else {
			dataSeries = new TSDataSeries(end - begin + 1);
			for (int i = begin; i <= end; i++) {
				dataSeries.set(index++, fSeries[i]);
			}
		}
		return dataSeries;
	}

	/**
	 * 复制子series
	 * 
	 * @param srcSeries 来源序列
	 * @param span 范围，会直接修改该范围，使之在两端各自的范围内
	 */
	public void CopySubseries(TSDataSeries srcSeries, TSSpan span) {
		// effectiveSpan aliases the caller's span, so Restrict narrows that span itself to fit
		// both series.
		TSSpan effectiveSpan = span;
		effectiveSpan.Restrict(new TSSpan(0, srcSeries.Length()));
		effectiveSpan.Restrict(new TSSpan(0, this.Length()));
		for (int i = effectiveSpan.Begin(); i < effectiveSpan.End(); i++) {
			this.fSeries[i] = srcSeries.get(i);
		}
	}

	/**
	 * 是否为常量序列
	 * 
	 * @return
	 */
	public boolean IsConstant() {
		return IsConstant(new TSSpan());
	}

	public boolean IsConstant(TSSpan span) {
		int begin, end;
		boolean result = true;
		if (span.Length() == 0) {
			begin = 0;
			end = fSeries.length;
		} else {
			begin = span.Begin();
			end = span.End();
		}

		// dEps is the double machine epsilon, so values count as constant when their spread is at
		// most eight epsilons relative to the largest magnitude.
		double coeff = 8.0;
		double dMax = Double.MAX_VALUE;
		double dMin = -Double.MAX_VALUE;
		double dEps = 2.220446049250313e-16;
		// sMax and sMin start at opposite extremes; if sMax is still -MAX_VALUE after the scan, no
		// present value was found.
		double sMax = -Double.MAX_VALUE;
		double sMin = Double.MAX_VALUE;

		for (int t = begin; t < end; t++)
			if (!IsMissing(t)) {
				sMax = Math.max(fSeries[t], sMax);
				sMin = Math.min(fSeries[t], sMin);
			}

		double absMax = Math.max(Math.abs(sMax), Math.abs(sMin));

		if (sMax == -Double.MAX_VALUE) // No nonmissing items
			result = true;
		else if (sMax == sMin) // Constant
			result = true;
		else if ((sMax > 0) && (sMin < 0)) // Nonconstant
			result = false;
		else if ((sMax == 0) || (sMin == 0)) // Nonconstant
			result = false;
		else // Eps check to err on side of constant result if difference smaller than eps
		{
			// Example: 1.0 and 1.0 + 1e-15 give a relative spread near 1e-15, below 8 * 2.22e-16,
			// about 1.78e-15, so the result is true.
			result = (((sMax - sMin) / absMax) <= coeff * dEps ? true : false);
		}
		return result;
	}

	/**
	 * 返回从index开始的序列副本，index不小于序列长度时返回null
	 * 
	 * @param index
	 * @return
	 */
	public double[] PointerToArray(int index) {
		double[] pD = null;
		if (index < fSeries.length) {
			// Returns a copy of the tail, not a view, so writes to it do not reach the series.
			pD = Arrays.copyOfRange(fSeries, index, fSeries.length);
		}
		return pD;
	}

	/**
	 * 向量点积
	 * 
	 * @param iThisStart
	 * @param otherVec
	 * @param iOtherStart
	 * @param nTerms
	 * @return
	 */
	public double InnerProduct(int iThisStart, double[] otherVec, int iOtherStart, long nTerms) {
		double sum = 0.0f;

		if (nTerms != 0) {
			int p1 = iThisStart;
			int p2 = iOtherStart;

			// Positive nTerms walk both arrays forward; negative nTerms walk this series backward
			// while otherVec still moves forward, e.g. nTerms -3 from index 5 pairs 5,4,3 with
			// iOtherStart, +1, +2.
			if (nTerms > 0)
				for (; nTerms-- != 0;)
					sum += (fSeries[p1++]) * (otherVec[p2++]);
			else
				for (; nTerms++ != 0;)
					sum += (fSeries[p1--]) * (otherVec[p2++]);
		}
		return (sum);
	}

	@Override
	public TSDataSeries clone() {
		try {
			TSDataSeries result = (TSDataSeries) super.clone();
			if (fSeries != null) {
				// The array is cloned so the copy's values are independent of this series.
				result.fSeries = fSeries.clone();
			}
			return result;
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return "TSDataSeries [fSeries=" + Arrays.toString(fSeries) + "]";
	}

	@Override
	public void writeObject(DataOutput dataOutput) throws IOException {
		ACSerializationUtils.writeDoubleArray(fSeries, dataOutput);
	}

	@Override
	public Object readObject(DataInput dataInput) throws IOException {
		// Replaces the backing array with the one read, discarding the old length.
		fSeries = ACSerializationUtils.readDoubleArray(dataInput);
		return this;
	}

}
