package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.header.HeaderItem;
import com.qualara.java_client.core.documents.output.modify.ModifyOutputMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

/**
 * The selection of a modify event: the items of an output document that the event's specifications
 * modify. The event's attributes narrow it: "types" (item type names, comma separated), "command"
 * (the procedure that made the item), "label" (the item's label) and "visibleOnly"; an attribute
 * left out selects every item. Headings are walked, not selected.
 */
public class ModifyEventSpecification implements IModifySpecification
{
    private final List<String> mTypes = new ArrayList<String>();
    private final String mCommand;
    private final String mLabel;
    private final boolean mVisibleOnly;

    public ModifyEventSpecification(Element modifyEvent)
    {
        // A left-out attribute reads as "", which leaves mTypes empty, so every type is selected.
        String types = modifyEvent.getAttribute("types").trim();
        if (types.length() > 0)
        {
            for (String type : Arrays.asList(types.split(",")))
            {
                // Each name is trimmed, so "Table, Chart" matches "Chart".
                mTypes.add(type.trim());
            }
        }
        mCommand = modifyEvent.getAttribute("command").trim();
        mLabel = modifyEvent.getAttribute("label").trim();
        // Any value but "true" (in any case), or no attribute, means every item, visible or not.
        mVisibleOnly = "true".equalsIgnoreCase(modifyEvent.getAttribute("visibleOnly"));
    }

    /**
     * @return the document's items that the event selects, in tree order.
     */
    public ArrayList<IOutputItem> selectItems(OutputDocument outputDocument)
    {
        ArrayList<IOutputItem> selection = new ArrayList<IOutputItem>();
        HeaderItem root = outputDocument.getRootItem();
        if (root != null)
        {
            selectChildren(root, selection);
        }
        // Added on every selection, so an empty selection adds 0.
        ModifyOutputMgr.addObjectSelectedCount(selection.size());
        return selection;
    }

    private void selectChildren(HeaderItem head, ArrayList<IOutputItem> selection)
    {
        for (int i = 0; i < head.getChildCount(); i++)
        {
            IOutputItem child = head.getChildItem(i);
            // Headings are recursed into and never added themselves, so the selection holds only
            // leaf items.
            if (child instanceof HeaderItem)
            {
                selectChildren((HeaderItem) child, selection);
            }
            else if (isSelected(child))
            {
                selection.add(child);
            }
        }
    }

    private boolean isSelected(IOutputItem item)
    {
        // The type must match exactly, case included. The command ignores case and the label must
        // match exactly; an empty setting skips its test.
        if (!mTypes.isEmpty() && !mTypes.contains(item.getItemTypeString()))
            return false;
        if (mCommand.length() > 0 && !mCommand.equalsIgnoreCase(item.getProcedureName()))
            return false;
        if (mLabel.length() > 0 && !mLabel.equals(item.getDescription()))
            return false;
        // With visibleOnly off, hidden items are selected as well.
        return !mVisibleOnly || item.getVisible();
    }

    /** The selection modifies nothing itself. */
    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }
}
