package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.modify.ModifyOutputMgr;

import org.w3c.dom.Element;

/**
 * Deletes the selected items from their output document. The items go in the clean-up pass, once
 * every specification has had its turn on them.
 */
public class DeleteObjectSpecification implements IModifySpecification
{
    public DeleteObjectSpecification(Element deleteObject)
    {
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        // Always false: the modify pass leaves the item in place, so later specifications still
        // see it; removal happens only in cleanup.
        return false;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        // Only an OutputDocument can delete, and an item without a parent item is never deleted.
        if (!(outputDocument instanceof OutputDocument) || item.getParentItem() == null)
            return false;
        boolean deleted = ((OutputDocument) outputDocument).deleteItem(item);
        if (deleted)
        {
            // Counted only when the document actually removed the item.
            ModifyOutputMgr.addObjectDeletedCount(1);
        }
        return deleted;
    }
}
