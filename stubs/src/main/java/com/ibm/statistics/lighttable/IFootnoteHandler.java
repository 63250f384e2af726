// Stand-in for com.ibm.statistics.lighttable.IFootnoteHandler (the maker's pivot table engine). Plain stand-in: the engine is not installed here.
package com.ibm.statistics.lighttable;

import com.ibm.statistics.lighttable.base.Footnote;
import java.util.Collection;
import java.util.HashMap;

public abstract class IFootnoteHandler {

    public abstract int[] getCellFootnoteIds(int row, int col);

    public abstract Footnote getFootnote(Integer id);

    public abstract Footnote getFootnote(int index);

    public abstract String getMarker(int index);

    public abstract String getMarkerText(int row, int col);

    public abstract Collection<Footnote> getOrderedFootnotes();

    public abstract HashMap<Integer, Footnote> getTableFootnotes();

    public abstract boolean getUseSuperScripts();
}
