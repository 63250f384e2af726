// Stand-in for com.ibm.statistics.lighttable.PrintSettings (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

public abstract class PrintSettings {

    public abstract String getContinuationText();

    public abstract int getOrphanLineCount();

    public abstract boolean isContinuationAtBottom();

    public abstract boolean isContinuationAtTop();

    public abstract boolean isPrintAllLayers();

    public abstract boolean isPrintNewLayers();

    public abstract boolean isRescaleLongToFit();

    public abstract boolean isRescaleWideToFit();
}
