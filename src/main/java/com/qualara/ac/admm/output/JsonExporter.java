/*
 * Writes the outcome of an optimization run as one JSON object through a JsonWriter. The last
 * entry of the history list supplies the top-level global variables, parameter averages,
 * multiplier averages, objective, penalty and lagrParam. The error flag adds
 * isInternalValid=false, and the history flag appends an optimHistory array with one object per
 * entry in list order.
 */
package com.qualara.ac.admm.output;

import com.qualara.json.JsonWriter;

import java.util.List;

public class JsonExporter {
    private List<OptimHistoryItem> optimHistory;
    private boolean isConverged = false;
    private boolean isExpHist = false;
    private boolean isInternalError = false;

    //optimHistory存储每一轮的输出结果
    public JsonExporter(List<OptimHistoryItem> optimHistory,boolean isConverged,boolean isExpHist,boolean isInternalError) {

        this.optimHistory = optimHistory;
        this.isConverged = isConverged;
        this.isExpHist = isExpHist;
        this.isInternalError = isInternalError;
    }

    //用jsonwriter输出最终结果（及可选的优化历史）
    public void export(JsonWriter jsonWriter){
        jsonWriter.openObject();
        // The field is written only when the error flag is set, and then always as false; with no
        // error the key is absent.
        if(isInternalError){
            jsonWriter.field("isInternalValid",false);
        }
        jsonWriter.field("isConverged",isConverged);
        // The final result is the last list element, so the list needs at least one entry; an
        // empty list makes get throw IndexOutOfBoundsException.
        OptimHistoryItem finalRes = optimHistory.get(optimHistory.size()-1);
        double[] globalVar = finalRes.getGlobalVar();
        jsonWriter.field("globalVar");
        jsonWriter.openArray();
        for(int i = 0;i<globalVar.length;i++){
            jsonWriter.value(globalVar[i]);
        }
        jsonWriter.closeArray();

        double[] paramAverage = finalRes.getParamAverage();
        jsonWriter.field("paramAverage");
        jsonWriter.openArray();
        for(int i = 0;i<paramAverage.length;i++){
            jsonWriter.value(paramAverage[i]);
        }
        jsonWriter.closeArray();
        double[] lagrMultiplierAverage = finalRes.getLagrMultiplierAverage();
        jsonWriter.field("lagrMultiplierAverage");
        jsonWriter.openArray();
        for(int i = 0;i<lagrMultiplierAverage.length;i++){
            jsonWriter.value(lagrMultiplierAverage[i]);
        }
        jsonWriter.closeArray();

        jsonWriter.field("objFun", finalRes.getObjFun());
        jsonWriter.field("penFun", finalRes.getPenFun());
        // Only the top-level object carries lagrParam; the per-round history objects below omit
        // it.
        jsonWriter.field("lagrParam", finalRes.getLagrParam());

        // Each history object repeats the three arrays plus objFun and penFun. For example, three
        // rounds give an array of three objects, and the last one matches the top-level values
        // apart from lagrParam.
        if(isExpHist){
            jsonWriter.field("optimHistory");
            jsonWriter.openArray();
            for (OptimHistoryItem optim : optimHistory){
                jsonWriter.openObject();
                double[] globalVar_ = optim.getGlobalVar();
                jsonWriter.field("globalVar");
                jsonWriter.openArray();
                for(int i = 0;i<globalVar_.length;i++){
                    jsonWriter.value(globalVar_[i]);
                }
                jsonWriter.closeArray();

                double[] paramAverage_ = optim.getParamAverage();
                jsonWriter.field("paramAverage");
                jsonWriter.openArray();
                for(int i = 0;i<paramAverage_.length;i++){
                    jsonWriter.value(paramAverage_[i]);
                }
                jsonWriter.closeArray();
                double[] lagrMultiplierAverage_ = optim.getLagrMultiplierAverage();
                jsonWriter.field("lagrMultiplierAverage");
                jsonWriter.openArray();
                for(int i = 0;i<lagrMultiplierAverage_.length;i++){
                    jsonWriter.value(lagrMultiplierAverage_[i]);
                }
                jsonWriter.closeArray();

                jsonWriter.field("objFun", optim.getObjFun());
                jsonWriter.field("penFun", optim.getPenFun());
                jsonWriter.closeObject();
            }
            jsonWriter.closeArray();
        }
        jsonWriter.closeObject();
    }
}
