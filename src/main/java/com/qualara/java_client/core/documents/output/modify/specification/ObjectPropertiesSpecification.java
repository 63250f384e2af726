/*
 * Applies the visible, label and pageBreak settings to any selected item, whatever its type. Each
 * attribute is kept as raw text, and an empty one is skipped. doModify reports whether at least
 * one setting was applied, and it notifies an OutputDocument only in that case.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputDocument;

import org.w3c.dom.Element;

/**
 * Sets the properties every output item has: "visible", "label" (its outline label) and
 * "pageBreak"; an attribute left out keeps the item's own.
 */
public class ObjectPropertiesSpecification implements IModifySpecification
{
    private final String mVisible;
    private final String mLabel;
    private final String mPageBreak;

    public ObjectPropertiesSpecification(Element objectProperties)
    {
        mVisible = objectProperties.getAttribute("visible");
        mLabel = objectProperties.getAttribute("label");
        mPageBreak = objectProperties.getAttribute("pageBreak");
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        boolean modified = false;
        // Any non-empty value other than a case-insensitive "true", such as "yes" or "1", turns
        // the item hidden instead of being ignored; pageBreak follows the same rule.
        if (mVisible.length() > 0)
        {
            item.setVisible("true".equalsIgnoreCase(mVisible));
            modified = true;
        }
        if (mLabel.length() > 0)
        {
            // The label is stored exactly as written, with no trimming.
            item.setDescription(mLabel);
            modified = true;
        }
        if (mPageBreak.length() > 0)
        {
            item.setPageBreak("true".equalsIgnoreCase(mPageBreak));
            modified = true;
        }
        // One notice covers all three settings, so it is sent at most once per item.
        if (modified && outputDocument instanceof OutputDocument)
        {
            ((OutputDocument) outputDocument).notifyObjectPropertyChange(item);
        }
        return modified;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }
}
