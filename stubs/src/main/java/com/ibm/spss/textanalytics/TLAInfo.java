// Stand-in for com.ibm.spss.textanalytics.TLAInfo (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics;

public abstract class TLAInfo {

    public abstract long getDocId();

    public abstract String getTermPattern();

    public abstract String getTypePattern();

    public abstract void setText(String text);
}
