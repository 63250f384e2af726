// Stand-in for com.ibm.spss.textanalytics.DocInfo (the maker's text analytics engine). Plain stand-in: the engine is not installed here.
package com.ibm.spss.textanalytics;

public abstract class DocInfo {

    public enum DocSearchKind {
        TERM, TYPE, TYPEPATTERN
    }
}
