/*
 * Switches the shown layer of selected light pivot tables and then lays each table out again. The
 * layer attribute is kept as trimmed text and parsed on every doModify call. A missing attribute,
 * or an item that is not LightTableItem, leaves the item untouched and returns false.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.lighttable.LightTableItem;

import org.w3c.dom.Element;

/**
 * Changes the selected pivot tables as a whole: "layer" shows the layer of that (zero-based)
 * index, and the table is laid out again.
 */
public class ModifyTableSpecification implements IModifySpecification
{
    private final String mLayer;

    public ModifyTableSpecification(Element modifyTable)
    {
        mLayer = modifyTable.getAttribute("layer").trim();
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        if (!(item instanceof LightTableItem) || mLayer.length() == 0)
            return false;
        LightTableItem tableItem = (LightTableItem) item;
        // A value that is not a number makes parseInt throw NumberFormatException out of doModify.
        int layer = Integer.parseInt(mLayer);
        // Locking the item keeps the table lookup, the range check, the layer change and the
        // relayout together against other code that locks the same item. Example: a table with 3
        // layers accepts indexes 0 to 2, while 3 returns false and changes nothing.
        synchronized (tableItem)
        {
            LightPivotTable lpt = tableItem.getLightPivotTable();
            if (lpt == null || layer < 0 || layer >= lpt.getLayerCount())
                return false;
            lpt.setCurrentLayerIndex(layer);
            tableItem.relayoutDisplay();
        }
        return true;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }
}
