/*
 * Holds one regressor's tail arrays: actual x values, transfer-function input, two companion
 * series and differencing coefficients. Each array starts as ArrayUtils.ZERO_DOUBLE_ARRAY.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.collections.ArrayUtils;

/**
 * 预测的自变量的辅助类,对应C++类PredictorHistory
 */
@FromCppClass("PredictorHistory")
public class PredictorHistory {
    // x序列最后若干项的实际值
    public double[] m_X = ArrayUtils.ZERO_DOUBLE_ARRAY;
    // 传递函数输入的最后若干项
    public double[] m_tfInput = ArrayUtils.ZERO_DOUBLE_ARRAY;
    public double[] m_omaV = ArrayUtils.ZERO_DOUBLE_ARRAY;
    public double[] m_deltaV = ArrayUtils.ZERO_DOUBLE_ARRAY;
    // 传递函数的差分系数
    public double[] m_diffCoffs = ArrayUtils.ZERO_DOUBLE_ARRAY;
}
