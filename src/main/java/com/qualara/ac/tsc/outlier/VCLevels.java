package com.qualara.ac.tsc.outlier;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ACUtils;
import com.qualara.ac.acbase.collections.Assignable;
import com.qualara.ac.acbase.collections.VADouble;
import com.qualara.ac.acbase.collections.VAInt;
import com.qualara.ac.tsc.model.BFSharedConst;

import java.util.List;

/**
 * The outlier specifications are contained in an TSOutlierSpecList object. The variance
 * level for each variance change outlier is determined by the outlier specification that corresponds to the variance change, and this
 * storage object maintains a list of the specification points (start of each variance change)
 * and the corresponding levels effective at each of those points.
 */

@FromCppClass("VCLevels")
public class VCLevels implements Assignable<VCLevels> {

    private VAInt m_vcPoints; //  points containing variance level changes
    private VADouble m_levels; //  equivalent length vector relating to variance levels

    public VCLevels() {
        m_vcPoints = new VAInt();
        m_levels = new VADouble();
    }

    public VCLevels(TSOutlierSpecList outlierSpecs) {
        this();
        Reset(outlierSpecs);
    }

    @Override
    public VCLevels assign(VCLevels rhs) {
        if (this != rhs) {
            m_vcPoints.assign(rhs.m_vcPoints);
            m_levels.assign(rhs.m_levels);
        }
        return this;
    }

    /**
     * Associates the variance change outlier specifications in the outlier specification list
     * 
     * @param outlierSpecs
     *            outlier specifications
     */
    public void Reset(TSOutlierSpecList outlierSpecs) {
        int vcCount = outlierSpecs.GetOutlierSpecCount(BFSharedConst.OutlierType.kOVariance);
        if (vcCount <= 0) {
            m_vcPoints.clear();
            m_levels.clear();
        } else {
            m_vcPoints.resize(vcCount);
            int firstIx = outlierSpecs.GetOutlierSpecIndex(BFSharedConst.OutlierType.kOVariance);
            for (int iVC = 0; iVC < vcCount; iVC++) {
                TSOutlierSpec oSpec = outlierSpecs.GetOutlierSpec(firstIx + iVC);
                m_vcPoints.set(iVC, oSpec.GetStartIndex());
            }
            // One level slot per time index from the first to the last variance change point
            // inclusive, e.g. points 10, 14 and 20 give 11 slots; this assumes the points come in
            // ascending order.
            m_levels.resize((m_vcPoints.back() - m_vcPoints.front()) + 1);
            // fills in parameter values from outlier model parameter vector
            int vcParmIndex = outlierSpecs.ParameterVectorIndex(firstIx, 0);
            List<Double> outParmVec = outlierSpecs.GetOutlierParmValues();
            // An empty parameter vector means no estimates, so null is passed and SetCoeffs
            // resets every level to 1.0 without reading the start index.
            // Every variance change needs a coefficient at index vcParmIndex + i, so the array must
            // hold at least vcParmIndex + vcCount values.
            SetCoeffs(outParmVec.isEmpty() ? null : ACUtils.toDArray(outParmVec), vcCount, vcParmIndex);
        }
    }

    /**
     * Returns the number of outlier points in the object
     * 
     * @return number of outlier points
     */
    public int GetVCCount() {
        return m_vcPoints.size();
    }

    /**
     * Computes parameters associated with the outliers; the parameter for each variance change is
     * a log variance shift from the prior variance.
     * 
     * @param coeffs
     *            coeffs parameters associated with outliers
     * @param nCoeffs
     *            number of coeffs
     */
    public void SetCoeffs(double[] coeffs, int nCoeffs) {
        SetCoeffs(coeffs, nCoeffs, 0);
    }

    /**
     * 
     * Computes parameters associated with the outliers; the parameter for each variance change is
     * a log variance shift from the prior variance.
     * 
     * @param coeffs
     *            coeffs parameters associated with outliers
     * @param nCoeffs
     *            number of coeffs
     * @param start
     *            index to start
     */
    public void SetCoeffs(double[] coeffs, int nCoeffs, int start) {
        int vcCount = GetVCCount();
        if (vcCount > 0) {
            if (coeffs != null) {
                int beginRangeIx = 0;
                int endRangeIx;
                double level = 1.0;
                for (int iVC = 0; iVC < vcCount; iVC++) {
                    // Offsets are relative to the first change point, so the first pass fills
                    // nothing and the level stays 1.0 until the first change.
                    endRangeIx = m_vcPoints.get(iVC) - m_vcPoints.front();
                    for (int ix = beginRangeIx; ix < endRangeIx; ix++) {
                        m_levels.set(ix, level);
                    }
                    beginRangeIx = endRangeIx;
                    // a value of -1 indicates that the parameter corresponding to the outlier
                    // has been estimated as 0; these are not returned in the parameter
                    // vector but this array must be updated to reflect the values for
                    // filling in summary statistics and removing outliers
                    if (coeffs[iVC + start] != -1.0) {
                        // logarithmic change is converted to proportional scale
                        level *= 1.0 + coeffs[iVC + start];
                    }
                }
                // add final point
                m_levels.set(beginRangeIx, level);
            } else {
                // With no coefficients every slot is reset to the base level 1.0, keeping the
                // current size.
                m_levels.assign(m_levels.size(), 1.0);
            }
        }
    }

    /**
     * Returns the variance at the specified time
     * 
     * @param tIndex
     *            time index
     * @return variance at tIndex
     */
    public double GetVarianceLevel(int tIndex) {
        double level = 1.0; // default level if out of range
        // Times before the first change, or with no changes at all, use the base level 1.0.
        if ((m_vcPoints.size() > 0) && (tIndex >= m_vcPoints.front())) {
            tIndex -= m_vcPoints.front();
            // Times after the last change point reuse the final level.
            level = (tIndex < m_levels.size()) ? m_levels.get(tIndex) : m_levels.back();
        }
        return level;
    }

    /**
     * Returns the weighted sum of multiple squared variances; offset terms in tindex-offset may
     * cause the vector to go out of range of the m_level arrays
     * 
     * @param tIndex
     *            time index
     * @param weights
     *            weights
     * @param nTerms
     *            number of terms to sum
     * @return sum sum of multiple squared variances
     */
    public double WeightedSSQ(int tIndex, final double[] weights, int nTerms) {
        double sum = 0.0;
        // nTerms of 0 or less returns 0; weights[0] is never read, as the first term has implicit
        // weight 1.
        if (nTerms == 1) {
            if (m_vcPoints.size() > 0) {
                sum = GetVarianceLevel(tIndex);
                sum *= sum;
            } else {
                sum = 1.0;
            }
        } else if (nTerms > 1) {
            double level = 1.0;
            boolean singleLevel = true;
            // determine if the entire vector of variance levels
            // lies within the same variance level
            if ((m_vcPoints.size() == 0) || (tIndex < m_vcPoints.front())) {
                level = 1.0;
            } else if (tIndex - nTerms + 1 >= m_vcPoints.back()) {
                level = m_levels.back();
            } else {
                singleLevel = false;
            }
            if (singleLevel) {
                sum = 1.0;
                // compute sumsq of moving average parameters
                for (int i = 1; i < nTerms; i++) {
                    sum += (weights[i] * weights[i]);
                }
                // The level here is squared, like the term-by-term branch and the nTerms ==
                // 1 case, which square each variance level.
                sum *= level * level;
            } else {
                // compute the weighted variance term by term
                double term = GetVarianceLevel(tIndex);
                sum = term * term;
                for (int i = 1; i < nTerms; i++) {
                    // Lagged indexes can fall before the first change point; GetVarianceLevel
                    // returns 1.0 there.
                    term = weights[i] * GetVarianceLevel(tIndex - i);
                    sum += (term * term);
                }
            }
        }
        return sum;
    }
}
