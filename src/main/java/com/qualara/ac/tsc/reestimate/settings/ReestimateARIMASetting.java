/*
 * Holds the reestimation settings for ARIMA models: the constant and lag-output flags, outliers by
 * name, per-target predictor settings, and setting lists keyed by lag count. The constructor
 * leaves both flags false and all three maps empty. getTargetOrderList inverts arModels into lists
 * of targets that share one target setting.
 */
package com.qualara.ac.tsc.reestimate.settings;

import com.qualara.ac.tsc.settings.ArimaVarParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReestimateARIMASetting
{
	public boolean isIncludeConst;
	
	public boolean isOutputLagData;
	
	public Map<String, CommonClass.OutlierPoints> outPointList;	
 
	//key:name of ar made var: value:predictor list and its setting
	public Map<String, CommonClass.TargetPre> arModels;
	
	//key:max num lags
	public Map<Integer, List<ArimaVarParameter>> orders;
	
	public ReestimateARIMASetting()
	{
		isIncludeConst = false;
		isOutputLagData = false;
		outPointList = new HashMap<String, CommonClass.OutlierPoints>();
		arModels = new HashMap<String, CommonClass.TargetPre>();
		orders=new HashMap<Integer, List<ArimaVarParameter>>();
	}
	
    /**
     * groups the target names by their ar setting
     * @return list <setting,target list> for output
     */
    public Map<ArimaVarParameter, List<String>> getTargetOrderList()
    {
        Map<ArimaVarParameter, List<String>> res = new HashMap<ArimaVarParameter, List<String>>();
        for (Map.Entry<String, CommonClass.TargetPre> onepair : this.arModels.entrySet())
        {
            // A null target setting is grouped under a newly built default ArimaVarParameter.
            // Grouping relies on that class's equality as a HashMap key: targets A and B with
            // equal settings give one entry listing A and B.
            ArimaVarParameter tarSet = onepair.getValue().tarSetting;
            if (tarSet == null)
            {
                tarSet = new ArimaVarParameter();
            }
            if (res.get(tarSet) == null)
            {
                res.put(tarSet, new ArrayList<String>());
            }
            res.get(tarSet).add(onepair.getKey());
        }
        return res;
    }
}
