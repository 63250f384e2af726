// Stand-in for com.ibm.spss.textanalytics.TopMostFreqConfig (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics;

public class TopMostFreqConfig {

    public static final Object SearchKind = null;
}
