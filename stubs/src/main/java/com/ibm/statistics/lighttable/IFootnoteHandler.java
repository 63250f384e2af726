// Stand-in for com.ibm.statistics.lighttable.IFootnoteHandler (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Footnote;
import java.util.Collection;
import java.util.HashMap;

public abstract class IFootnoteHandler {

    public abstract int[] getCellFootnoteIds(int a0, int a1);

    public abstract Footnote getFootnote(Integer a0);

    public abstract Footnote getFootnote(int a0);

    public abstract String getMarker(int a0);

    public abstract String getMarkerText(int a0, int a1);

    public abstract Collection<Footnote> getOrderedFootnotes();

    public abstract HashMap<Integer, Footnote> getTableFootnotes();

    public abstract boolean getUseSuperScripts();
}
