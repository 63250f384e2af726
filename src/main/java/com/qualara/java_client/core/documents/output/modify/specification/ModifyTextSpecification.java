/*
 * Replaces or extends the contents of selected TextItem objects and then tells the document that
 * the item changed. When "text" is set it becomes the new base; otherwise the item's current
 * contents stay. The "append" text is then added to the end.
 */
package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;
import com.qualara.java_client.core.documents.output.OutputDocument;
import com.qualara.java_client.core.documents.output.text.TextItem;

import org.w3c.dom.Element;

/**
 * Changes the text of the selected text items (titles, page titles, text and log items): "text"
 * replaces it, "append" adds to its end.
 */
public class ModifyTextSpecification implements IModifySpecification
{
    private final String mText;
    private final String mAppend;

    public ModifyTextSpecification(Element modifyText)
    {
        mText = modifyText.getAttribute("text");
        mAppend = modifyText.getAttribute("append");
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        // When both attributes are empty there is nothing to write, so the item stays untouched
        // and the call reports false.
        if (!(item instanceof TextItem) || (mText.length() == 0 && mAppend.length() == 0))
            return false;
        TextItem textItem = (TextItem) item;
        // Example: contents "Table 1" with text "" and append " (final)" gives "Table 1 (final)";
        // text "Summary" with the same append gives "Summary (final)". Contents of null count as
        // "".
        String contents = mText.length() > 0 ? mText : textItem.getContents();
        textItem.setContents((contents == null ? "" : contents) + mAppend);
        // The change notice is sent only for the concrete OutputDocument, the type that declares
        // notifyObjectPropertyChange.
        if (outputDocument instanceof OutputDocument)
        {
            ((OutputDocument) outputDocument).notifyObjectPropertyChange(item);
        }
        return true;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }
}
