/*
 * Abstract base for a fitted forecasting model's state. It keeps the span the model was estimated
 * on and declares what each concrete state must supply: its spec, parameters and their standard
 * errors, forecasts with variances, visitor dispatch, type, and the noise, transfer-function and
 * outlier series. Serialization here handles only the span.
 */
package com.qualara.ac.tsc.forecast;

import com.qualara.ac.acbase.annotation.FromCppClass;
import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.model.TSDataSeries;
import com.qualara.ac.tsc.model.TSDataSeriesArray;
import com.qualara.ac.tsc.model.TSSpan;
import com.qualara.ac.tsc.spec.TSModelSpec;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * 建模过程中，产生的各种结果
 */
@FromCppClass("ForecastState")
public abstract class ForecastState implements ACSerializable {

    protected TSSpan m_estimationSpan;

    /**
     * Leaves the span null until readObject sets it.
     */
    protected ForecastState() {

    }

    public ForecastState(TSSpan estimationSpan) {
        m_estimationSpan = estimationSpan;
    }

    public TSSpan GetEstimationSpan() {
        return m_estimationSpan;
    }

    public abstract TSModelSpec GetModelSpec();

    /** Returns model parameters */
    public abstract double[] GetParmVector();

    /**
     * Returns standard errors for model parameters.
     */
    public abstract double[] GetParmSEVector();

    /**
     * Forecast the value at horizon steps forward.
     *
     * @param data 数据的上下文，包含各种特征数据... * 默认数据已经根据情况被转换以适应模型的需要
     *             （例如对数变换），且首个方法首先可能需要根据ARIMA, ARMAX等，把noise，TF序列计算出来
     * @param horizon 预测的步长
     * @param forecast 预测输出的结果序列
     * @param variance 预测输出的方差
     */
    public abstract void Forecast(TSDataSeriesArray data, int horizon,
            TSDataSeries forecast, TSDataSeries variance);

    /**
     * Pairs with ForecastStateVisitor, whose Visit overloads are chosen by the static type of the
     * argument passed.
     */
    public abstract void Accept(ForecastStateVisitor visitor);

    public abstract BFSharedConst.ForecastStateType getType();

    /**
     * ARIMA/ARIMAX模型指定的ARIMA, ARMAX模型，转换后的误差等；
     * 模型未指定时，默认第一项
     * @return
     */
    public abstract TSDataSeries getPredNoise();

    /**
     * 在ARIMAX模型中，未来的转换项序列；
     * 模型未指定，或模型未定义转换时，默认空序列，且无有效项
     * @return
     */
    public abstract TSDataSeries getFutureTF();

    /**
     * ARIMA/ARIMAX模型中，当前预测模型指定的超出平滑等；默认序列为0
     * @return
     */
    public abstract TSDataSeries getOutlierEffect();

    /**
     * Reads only the span, in the same form that writeObject writes it.
     */
    @Override
    public Object readObject(DataInput dataInput) throws IOException {
        m_estimationSpan = ACSerializationUtils.readObject(TSSpan.class,
                dataInput);
        return this;
    }

    @Override
    public void writeObject(DataOutput dataOutput) throws IOException {
        ACSerializationUtils.writeObject(TSSpan.class, m_estimationSpan,
                dataOutput);
    }

    @Override
    public String toString() {
        return "ForecastState [m_estimationSpan=" + m_estimationSpan + "]";
    }
}
