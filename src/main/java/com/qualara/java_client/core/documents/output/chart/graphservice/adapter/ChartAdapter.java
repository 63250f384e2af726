/*
 * Base class for graph-service chart adapters. It reads the ViZml document through the reader and
 * turns each source variable into a typed entry of a name map. It also collects the options object
 * sent along with the chart. Subclasses call createVPDMetadata first in createChartOptions, then
 * use getAggrVar, getValuesField, getId2Label or the first variable's name and label to fill their
 * own settings, and store them through addChartOptions. The per-instance maps hold one document's
 * state, while the graph option defaults are a single static object shared by every instance.
 */
package com.qualara.java_client.core.documents.output.chart.graphservice.adapter;

import com.ibm.json.java.JSONObject;
import com.qualara.java_client.core.documents.output.chart.graphservice.ViZmlDocumentReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public abstract class ChartAdapter implements IChartAdapter {
    private ViZmlDocumentReader mReader;

    private Element mFirstVar;
    /**
     * "count" when the last plain source variable is COUNT or $COUNT, otherwise null.
     */
    private String mAggrVar = null;
    /**
     * sourceName of the last plain source variable other than $CASENUM.
     */
    private String mValuesField = null;

    /**
     * Variable id to "shortLabel(label)"; subclasses look up axis labels by the id stored in a
     * graph element's variable attribute.
     */
    private Map<String, String> mId2Label = new HashMap<String, String>();

    /**
     * Keyed by each variable's sourceName; a later variable with the same sourceName replaces the
     * earlier entry.
     */
    private JSONObject mVDPNameMap = new JSONObject();

    private JSONObject mGraphServiceChartOptions = new JSONObject();

    /**
     * Stays null if parsing the literal throws.
     */
    private static JSONObject sGraphOptions;

    private static final String VAR_LABEL = "label";
    private static final String VAR_NAME = "shortLabel";
    private static final String VAR_SRC_NAME = "sourceName";

    private static final String EXT_DATA_SRC = "external_datasource";
    private static final String INTERNAL_AGGR = "internal_aggregate";

    /**
     * For example shortLabel "age" and label "Age in years" give "age(Age in years)".
     */
    static final String VAR_INFO_TEMPLATE = "%s(%s)";

    static {
        try {
            sGraphOptions = (JSONObject) JSONObject.parse("{\n" +
                    "    \"theme\": \"ibm_default\",\n" +
                    "    \"width\": 1000,\n" +
                    "    \"height\": 800,\n" +
                    "    \"padding\": 5\n" +
                    "  }");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    ChartAdapter(final ViZmlDocumentReader reader, final Element firstVar) {
        mReader = reader;
        mFirstVar = firstVar;
    }

    @Override
    public JSONObject getVDPNameMap() {
        return mVDPNameMap;
    }

    public JSONObject getGraphServiceChartOptions() {
        return mGraphServiceChartOptions;
    }

    /**
     * With this default an adapter that does not override it is never chosen by ChartIdentifier.
     */
    @Override
    public boolean verifyViZmlChart() {
        return false;
    }

    /**
     * Walks every sourceVariable element in document order, filling mId2Label and mVDPNameMap and
     * updating mAggrVar and mValuesField. With no source variables nothing is added, not even the
     * options and isAggregatedData entries.
     */
    void createVPDMetadata() {
        NodeList list = mReader.getNodeList(CHART_VAR_XPATH);
        for (int i = 0; i < list.getLength(); ++i) {
            Element e = (Element) list.item(i);
            if (e != null) {
                JSONObject jsVar = new JSONObject();
                JSONObject jsFormat = new JSONObject();

                String creator = e.getAttribute("creator");
                // Categorical variables become "string" and all others "double"; internal
                // aggregates are forced to "double" just below.
                String varType = e.getAttribute("categorical").equals("true") ? "string" : "double";

                if (creator.equals(INTERNAL_AGGR)) {
                    varType = "double";
                }

                jsVar.put("type", varType);

                String varName = e.getAttribute(VAR_SRC_NAME);
                String varLabel = e.getAttribute(VAR_LABEL);
                String varShortname = e.getAttribute(VAR_NAME);
                String id = e.getAttribute("id");
                String varOriginalName = String.format(VAR_INFO_TEMPLATE, varShortname, varLabel);

                mId2Label.put(id, varOriginalName);

                // Transformed and internally aggregated variables carry relabel children that map
                // stored values to display values.
                if (creator.equals(EXT_DATA_SRC) || creator.equals(INTERNAL_AGGR)) {
                    // for transform var or internal aggregated var, relabel with correct value in view data part
                    NodeList relableElements =  e.getElementsByTagName("relabel");
                    if (relableElements != null) {
                        for (int j = 0; j < relableElements.getLength(); ++j) {
                            Element element = (Element) relableElements.item(j);
                            // A non-numeric from attribute throws NumberFormatException and ends
                            // the whole walk; keys are written as String.valueOf(from), so
                            // from="1" is stored as "1.0".
                            double from = Double.parseDouble(element.getAttribute("from"));
                            String to = element.getAttribute("to");

                            final String Digits  = "(\\p{Digit}+)";
                            final String HexDigits = "(\\p{XDigit}+)";
                            // an exponent is 'e' or 'E' followed by an optionally
                            // signed decimal integer.
                            final String Exp     = "[eE][+-]?"+Digits;
                            final String fpRegex =
                                    (("[\\x00-\\x20]*"+  // Optional leading "whitespace"
                                            "[+-]?" + // Optional sign character
                                            "(NaN|" +    // "NaN" string
                                            "Infinity|" + // "Infinity" string

                                            // A decimal floating-point string representing a finite positive
                                            // number without a leading sign has at most five basic pieces:
                                            // Digits . Digits ExponentPart FloatTypeSuffix
                                            //
                                            // Since this method allows integer-only strings as input
                                            // in addition to strings of floating-point literals, the
                                            // two sub-patterns below are simplifications of the grammar
                                            // productions from section 3.10.2 of
                                            // The Java Language Specification.

                                            // Digits ._opt Digits_opt ExponentPart_opt FloatTypeSuffix_opt
                                            "((" + Digits + "(\\.)?(" + Digits + "?)(" + Exp + ")?)|"+

                                            // . Digits ExponentPart_opt FloatTypeSuffix_opt
                                            "(\\.("+Digits+")(" + Exp + ")?)|"+

                                            // Hexadecimal strings
                                            "((" +
                                            // 0[xX] HexDigits ._opt BinaryExponent FloatTypeSuffix_opt
                                            "(0[xX]" + HexDigits + "(\\.)?)|" +

                                            // 0[xX] HexDigits_opt . HexDigits BinaryExponent FloatTypeSuffix_opt
                                            "(0[xX]" + HexDigits + "?(\\.)" + HexDigits + ")" +

                                            ")[pP][+-]?" + Digits + "))" +
                                            "[fFdD]?))" +
                                            "[\\x00-\\x20]*"));// Optional trailing "whitespace"

                            // Dollar signs and commas are stripped before matching: "$1,234.5"
                            // becomes "1234.5". For a double variable that is stored as the number
                            // 1234.5, while a string variable keeps "$1,234.5" unchanged.
                            boolean matched = Pattern.matches(fpRegex, to.replaceAll("[\\$,]",""));
                            if (varType.equals("double") && matched) {
                                jsFormat.put(String.valueOf(from), Double.valueOf(to.replaceAll("[\\$,]", "")));
                            }
                            else {
                                jsFormat.put(String.valueOf(from), to);
                            }
                        }
                    }
                    jsVar.put("originalName", varOriginalName);
                    jsVar.put("format", jsFormat);
                    mVDPNameMap.put(varName, jsVar);
                } else {
                    // $CASENUM is left out of the name map entirely.
                    if(!varName.equals("$CASENUM")) {
                        jsVar.put("format", jsFormat);
                        jsVar.put("originalName", varName);
                        // Overwritten for each plain variable, so the last one wins: $COUNT
                        // followed by a variable named sales leaves mAggrVar null and mValuesField
                        // "sales".
                        mAggrVar = getGraphMicroServiceAggrVarName(varName);
                        mValuesField = varName;
                        mVDPNameMap.put(varName, jsVar);
                    }
                }
                // Re-put for every variable with the same values, so the entries are present once
                // at least one variable exists.
                addChartOptions("options", getGraphOptions());
                addChartOptions("isAggregatedData", true);
            }
        }
    }

    /**
     * Returns the shared static object itself, so changing it changes the options of every
     * adapter.
     */
    protected static JSONObject getGraphOptions() {
        return sGraphOptions;
    }

    protected String getAggrVar() {
        return mAggrVar;
    }

    protected String getValuesField() { return mValuesField; }

    protected Map getId2Label() {
        return mId2Label;
    }

    /**
     * Null when the document has no first source variable.
     */
    protected String getVarLabel(){
        if(mFirstVar!=null){
            return mFirstVar.getAttribute(VAR_LABEL);
        }
        return null;
    }

    /**
     * Null when the document has no first source variable.
     */
    protected String getVarName(){
        if(mFirstVar!=null){
            return mFirstVar.getAttribute(VAR_NAME);
        }
        return null;
    }


    protected  Element getElement(String xpath) {
        return mReader.getElement( xpath );
    }

    protected void addChartOptions(Object k, Object v) {
        mGraphServiceChartOptions.put(k, v);
    }

    /**
     * Upper-cases the name so "Count", "COUNT" and "$count" all give "count"; any other name gives
     * null.
     */
    private String getGraphMicroServiceAggrVarName(String name) {
        String ret = null;
        switch(name.toUpperCase()) {
            case "COUNT":
            case "$COUNT":
                ret = "count";
                break;
            default:
                break;
        }
        return ret;
    }
}
