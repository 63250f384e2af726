/*
 * Turns the predictor-importance JSON held in visualizationJSON into a Brunel bar chart and its
 * tooltip markup. getDataset reads predictorInformation.predictors and dictionary into two
 * columns, display label and importance. getCommandSyntax refers to those columns by the fixed
 * names from getPredictorFieldName and getImportanceFieldName, so the command and the dataset must
 * agree on them. getInteractionHTML walks predictorInformation.order and emits one tooltip block
 * per predictor, optionally with a statistics or value-label table. The JSON shape matches what
 * PredictorImportanceBase.generate writes when it puts this class in className.
 */
package com.qualara.ac.outputcommon.output;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.output.vis.brunel.BrunelGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.brunel.data.Dataset;
import org.brunel.data.Field;
import org.brunel.data.Fields;

public class PredImpJSGenerator extends BrunelGenerator {

    /**
     * Builds the chart as one concatenated command. It draws bars of Importance against Predictor
     * with the value axis fixed to 0 to 1, sorts the bars by descending importance, and transposes
     * the chart so each bar runs horizontally with the predictor as its label.
     */
    @Override
    public String getCommandSyntax() {
        String commandSyntax = "";
        // The range is fixed rather than taken from the data. PredictorImportanceBase.generate
        // divides importances by their sum, so each lies between 0 and 1 when all are
        // non-negative.
        String yRange = ":[0,1]";
        commandSyntax = "bar x(" + getPredictorFieldName() + ") y(" + getImportanceFieldName() + yRange +":linear) ";
        commandSyntax += "sort(" + getImportanceFieldName() + ":descending) ";
        commandSyntax += " style('.element.bar {width: 4px}') ";
        commandSyntax += "transpose label(" + getPredictorFieldName() + ")";
        commandSyntax += "style('.label.selected, .element.bar.selected {fill:#F9F9FB}')";
        commandSyntax += "  style(' ";
        commandSyntax += ".label {label-location:outside-top-left; text-align:end; padding:1px; fill:#AEAEAE; font-size:12px} ";
        // The label style and the axis layout from getAxisLayoutSyntax share one style() clause,
        // whose quote opens on the line before and closes here; the y axis is hidden, so each
        // bar's label names it.
        commandSyntax += getAxisLayoutSyntax() + " .axis.y {visibility:hidden} ') ";
        // On mouseover the chart calls a function named showTooltip and also selects the element
        // under the pointer, which triggers the selected fill set above.
        commandSyntax += " interaction(call:'showTooltip':mouseover) interaction(select:mouseover) effect(enter) ";
        return commandSyntax;
    }

    /**
     * Each key of predictors becomes one row, labelled with the dictionary's displayName when
     * present and otherwise with the key itself, so the dictionary needs an entry for every key.
     * For example, {age:{importance:0.6}} with dictionary {age:{displayName:"Age"}} gives the row
     * ("Age", 0.6). Rows follow the key iteration order of the predictors object; the sort clause
     * in the command orders the bars.
     */
    @Override
    public Dataset getDataset() {
        JSONObject predictorInformation = ((JSONObject) visualizationJSON.get("predictorInformation"));
        JSONObject predictors = ((JSONObject) predictorInformation.get("predictors"));
        JSONObject dictionary = ((JSONObject) predictorInformation.get("dictionary"));
        Set keys= predictors.keySet();
        ArrayList<String> predictorDisplayNames = new ArrayList<>();
        ArrayList<Double> predictorImportanceValues = new ArrayList<>();
        for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
            String predictorName = (String) iterator.next();
            JSONObject predictorDict = (JSONObject) dictionary.get(predictorName);
            String predLabel = predictorName;
            if(null != predictorDict.get("displayName")) {
                predLabel = (String)predictorDict.get("displayName");
            }
            predictorDisplayNames.add(predLabel);
            JSONObject predictor = (JSONObject) predictors.get(predictorName);
            // The importance must be stored as a Double for this cast to succeed.
            predictorImportanceValues.add((Double) predictor.get("importance"));
        }

        // Both lists were filled in the same loop, so index i of names and values describes the
        // same predictor.
        String[] names = predictorDisplayNames.toArray(new String[predictorDisplayNames.size()]);
        Field predictorField = Fields.makeColumnField(getPredictorFieldName(), getPredictorFieldLabel(), names);

        Double[] values = predictorImportanceValues.toArray(new Double[predictorImportanceValues.size()]);
        Field predictorImportancesField = Fields.makeColumnField(getImportanceFieldName(), getImportanceFieldLabel(), values);

        Dataset dataset = Dataset.make(new Field[]{ predictorField, predictorImportancesField });
        return dataset;
    }

    /**
     * Fixed column name used by getDataset and by every Predictor reference in getCommandSyntax.
     */
    public String getPredictorFieldName(){
        return "Predictor";
    }
    
    /**
     * Localized label that PredictorImportanceBase.generate writes into the JSON; null when the
     * key is absent.
     */
    public String getPredictorFieldLabel() {
        return (String) visualizationJSON.get("predictorFieldLabel");        
    }

    public String getImportanceFieldName(){
        return "Importance";
    }

    public String getImportanceFieldLabel() {
        return (String) visualizationJSON.get("importanceFieldLabel");
    }

    public String getTitle() {
        return (String) visualizationJSON.get("title");
    }

    /**
     * Replaces the five characters that are special in HTML text and attribute values with entity
     * references; all other characters pass through unchanged. For example, a<b & "c" becomes
     * a&lt;b &amp; &quot;c&quot;. A null input returns null.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Keeps only entries whose property is "valid" and whose value and displayValue are both
     * non-empty, mapping value to displayValue. A repeated value keeps the last label seen.
     * Because the result is a HashMap, rows built from it need not follow the array's order. A
     * null array gives an empty map, which later means no value-label table.
     */
    private HashMap<String,String> getValueLables(JSONArray valueLabels) {
        HashMap<String,String> retval = new HashMap<>();
        if(null != valueLabels) {
            for(int valIdx = 0; valIdx < valueLabels.size(); valIdx++) {
                JSONObject value = (JSONObject) valueLabels.get(valIdx);
                if(value.get("property") != null && ((String)value.get("property")).equals("valid")) {
                    String val = (String) value.get("value");
                    String valueLabel = (String) value.get("displayValue");
                    if(null != val && val.length()>0 && null != valueLabel && valueLabel.length()>0) {
                        retval.put(val,valueLabel);
                    }
                }
            }
        }
        return retval;
    }

    /**
     * Writes nothing unless predictorInformation holds a non-empty predictors object, an i18n
     * object and an order array. Blocks follow the order array, which
     * PredictorImportanceBase.generate sorts by importance. Each name in that array must also be a
     * key of dictionary and predictors. Each block carries the raw predictor name, escaped, in its
     * data-predictor attribute.
     */
    public String getInteractionHTML () {
        StringBuilder builder = new StringBuilder();
        JSONObject predictorInformation = ((JSONObject) visualizationJSON.get("predictorInformation"));
        if(null != predictorInformation) {
            JSONObject predictors = ((JSONObject) predictorInformation.get("predictors"));
            JSONObject i18n = ((JSONObject) predictorInformation.get("i18n"));
            JSONObject dictionary = ((JSONObject) predictorInformation.get("dictionary"));
            // UnivariateStatistics is optional. Without it, or without an entry for a given
            // predictor, the table falls back to value labels.
            JSONObject uStats = ((JSONObject) predictorInformation.get("UnivariateStatistics"));
            JSONArray order = ((JSONArray) predictorInformation.get("order"));
            if(null != predictors && predictors.size() > 0 &&
                    null != i18n && null != order) {
            
                builder.append("\n<div class=\"").append("interaction").append("\">");
                for(int idx = 0; idx < order.size(); idx++) {
                    String predictorName = (String)order.get(idx);
                    String className = "interactionTooltip";

                    builder.append("\n\t<div class=\"").append(className).append("\" data-predictor=\"").append(escapeHtml(predictorName)).append("\">");
                    builder.append("\n\t\t<div class=\"").append("PITooltip").append("\">");
                    builder.append("\n\t\t\t<p class=\"piPredictor\">");
                    JSONObject predictorDict = (JSONObject) dictionary.get(predictorName);
                    String predLabel = predictorName;
                    if(null != predictorDict.get("displayName")) {
                        predLabel = (String)predictorDict.get("displayName");
                    }
                    HashMap<String, String> valueLabels = getValueLables((JSONArray) predictorDict.get("values"));

                    JSONObject predictor = (JSONObject) predictors.get(predictorName);
                    // The pattern .### shows up to three decimals and no leading zero, so 0.4567
                    // prints as .457 and 1.0 prints as 1.
                    double impD = (Double) predictor.get("importance");
                    DecimalFormat df = new DecimalFormat(".###");
                    String importance = df.format(impD);
                    builder.append(escapeHtml(predLabel)).append("</p>\n\t\t\t<p class=\"piLabel\">").append(i18n.get("importance")).append("</p>");
                    builder.append("\n\t\t\t<p class=\"piImportance\">").append(importance).append("</p>");
                    builder.append("\n\t\t</div>"); //closes .PITooltip div
                    JSONObject uStat = null;
                    if(null != uStats) {
                        uStat = (JSONObject) uStats.get(predictorName);
                    }
                    // A table is written when there are statistics or value labels. When both
                    // exist, only the statistics appear, because the value-label rows sit in the
                    // else branch.
                    if(null != uStat || valueLabels.size()>0) {
                        builder.append("\n\t\t<div class=\"PITable\">");
                        builder.append("\n\t\t\t<table border=\"1\" class=\"cell-border hover\">");
                        if(i18n.get("tableTitle") != null) {
                            builder.append("\n\t\t\t\t<caption>").append((String)i18n.get("tableTitle")).append("</caption>");
                        }
                        if(null != uStat) {
                            builder.append("\n\t\t\t\t<tbody>");
                            if (null != uStat) {
                                // One formatter serves every row, and its minimum fraction digits
                                // is lowered step by step, so the order of these blocks matters.
                                // Mean and stddev get exactly two decimals (1234.5 as 1,234.50),
                                // minimum and maximum one or two (3 as 3.0, 3.456 as 3.46), and
                                // totalFreq none forced (1500 as 1,500). Each statistic must be a
                                // Number to be formatted.
                                DecimalFormat df2 = new DecimalFormat("#.##");
                                df2.setGroupingSize(3);
                                df2.setGroupingUsed(true);
                                df2.setMinimumFractionDigits(2);
                                if(uStat.get("mean") != null) {
                                    String mean = df2.format(uStat.get("mean"));
                                    builder.append("\n\t\t\t\t\t<tr>");
                                    builder.append("<th>").append(i18n.get("mean")).append("</th><td>").append(mean).append("</td></tr>");    
                                }
                                if(uStat.get("stddev") != null) {
                                    String mean = df2.format(uStat.get("stddev"));
                                    builder.append("\n\t\t\t\t\t<tr>");
                                    builder.append("<th>").append(i18n.get("stddev")).append("</th><td>").append(mean).append("</td></tr>");
                                }
                                df2.setMinimumFractionDigits(1);
                                if(uStat.get("minimum") != null) {
                                    String minimum = df2.format(uStat.get("minimum"));
                                    builder.append("\n\t\t\t\t\t<tr>");
                                    builder.append("<th>").append(i18n.get("minimum")).append("</th><td>").append(minimum).append("</td></tr>");
                                }
                                if(uStat.get("maximum") != null) {
                                    String maximum = df2.format(uStat.get("maximum"));
                                    builder.append("\n\t\t\t\t\t<tr>");
                                    builder.append("<th>").append(i18n.get("maximum")).append("</th><td>").append(maximum).append("</td></tr>");
                                }
                                df2.setMinimumFractionDigits(0);
                                if(uStat.get("totalFreq") != null) {
                                    String totalFreq = df2.format(uStat.get("totalFreq"));
                                    builder.append("\n\t\t\t\t\t<tr>");
                                    builder.append("<th>").append(i18n.get("frequency")).append("</th><td>").append(totalFreq).append("</td></tr>");
                                }
                                builder.append("\n\t\t\t\t</tbody>");
                            }
                        } else {
                            if(valueLabels.size()>0) {
                                // Header cells come from the i18n keys value and label; each map
                                // entry then becomes one escaped value/label row.
                                builder.append("\n\t\t\t\t<thead>\n\t\t\t\t\t<tr><th>").append(i18n.get("value")).append("</th><th>").append(i18n.get("label")).append("</th></tr>\n\t\t\t\t</thead>");
                                builder.append("\n\t\t\t\t<tbody>");
                                Set valSet = valueLabels.entrySet();
                                Iterator valIt = valSet.iterator();
                                while (valIt.hasNext()) {
                                    Map.Entry<String,String> me = (Map.Entry<String,String>) valIt.next();
                                    String val = me.getKey();
                                    String label = me.getValue();
                                    builder.append("\n\t\t\t\t\t<tr><td>").append(escapeHtml(val)).append("</td><td>").append(escapeHtml(label)).append("</td></tr>");
                                }
                                builder.append("\n\t\t\t\t</tbody>");
                            }
                        }
                        builder.append("\n\t\t\t</table>");
                        builder.append("\n\t\t</div>"); 
                    }
                    builder.append("\n\t</div>");
                }
                builder.append("\n</div>\n");
            }
        }
        return builder.toString();
    }

    /**
     * Contributes no extra CSS; the chart's styling comes from the style() clauses in
     * getCommandSyntax.
     */
    @Override
    public String getInteractionCSS(){
        return "";
    }
}
