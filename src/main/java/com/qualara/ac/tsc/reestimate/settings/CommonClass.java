/*
 * Groups small mutable holders used by the reestimation settings: an outlier given by its type and
 * time index, a list of such outliers, and a target's ARIMA setting with its per-predictor
 * settings. The interface declares no methods and serves only as the enclosing namespace.
 */
package com.qualara.ac.tsc.reestimate.settings;

import com.qualara.ac.tsc.model.BFSharedConst;
import com.qualara.ac.tsc.settings.ArimaVarParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CommonClass
{
    public static class OutlierPoint{
        public BFSharedConst.OutlierType type=BFSharedConst.OutlierType.kOUndefined;
        public int point=0;

        public OutlierPoint(BFSharedConst.OutlierType type, int point){
            this.type=type;
            this.point=point;
        }

        /**
         * Two points are equal when their types are equal and their indexes match, for example the
         * same type at index 7 and 7.
         */
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (!(obj instanceof OutlierPoint))
                return false;
            OutlierPoint other = (OutlierPoint) obj;
            if (!other.type.equals(this.type))
                return false;
            if (other.point != this.point)
                return false;
            return true;
        }
    }

    public static class OutlierPoints
    {
        public List<OutlierPoint> outP=new ArrayList<OutlierPoint>();
    }

    public static class TargetPre
    {
        //key:name of predictor
        public Map<String, ArimaVarParameter> preAndSetting;

        //arima ar setting of target variable
        public ArimaVarParameter tarSetting;

        /**
         * Starts with an empty predictor map and a default target setting, so neither field is
         * null after construction.
         */
        public TargetPre()
        {
            preAndSetting=new HashMap<String, ArimaVarParameter>();
            tarSetting=new ArimaVarParameter();
        }
    }

}
