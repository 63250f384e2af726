package com.qualara.ac.tsdp.transformation;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.actimeseries.meta.SeriesID;
import com.qualara.datarecord.DataVal;

import java.util.Map;

public class MetricTransformations implements Transformation {
    protected Map<DataVal, Transformation> metricTransMap;
    protected Transformation defaultTrans;

    /** the corresponding input points length for each output point.  */
    protected int[] lenEachPoint;      // the corresponding input points length for each output point.

    /**
     * Constructor #1
     * @param metricTransMap   a map from metric values to its own transformation
     * @param defaultTrans     default transformation for metric values unexisting in map
     */
    public MetricTransformations(Map<DataVal, Transformation> metricTransMap, Transformation defaultTrans,
                                        int[] lenEachPoint) {
        this.metricTransMap = metricTransMap;
        this.defaultTrans = defaultTrans;
        this.lenEachPoint = lenEachPoint;
    }

    @Override
    public double[] apply(SeriesID id, double[] input) {
        double[] result = input;

        // Falls back to defaultTrans when there is no map, no id, or no entry for this metric
        // value; with no default either, it is an internal error.
        if (metricTransMap == null || id == null || metricTransMap.get(id.getMetricValue()) == null) {
            if (defaultTrans == null) {
                throw new ACException(ACMessages.INTERNAL_ERROR);
            } else {
                result = defaultTrans.apply(id, input);
            }
        } else {
            Transformation trans = metricTransMap.get(id.getMetricValue());
            result = trans.apply(id, input);
        }

        return result;
    }

    /**
     * the corresponding input points length for each output point.
     * @return    the corresponding input points length for each output point.
     */
    public int[] getLenEachPoint() {
        // For aggregation each entry is indexed by output point; for distribution it is indexed by
        // input point, giving the number of output points it spreads over.
        return lenEachPoint;
    }
}
