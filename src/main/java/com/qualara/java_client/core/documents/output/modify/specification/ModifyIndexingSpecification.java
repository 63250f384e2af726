package com.qualara.java_client.core.documents.output.modify.specification;

import com.qualara.java_client.core.documents.output.IModifySpecification;
import com.qualara.java_client.core.documents.output.IOutputDocument;
import com.qualara.java_client.core.documents.output.IOutputItem;

import org.w3c.dom.Element;

/**
 * Numbers the selected items in their order of selection: "startValue" (default 1) is the first
 * item's number, "type" gives numbers ("number", the default) or letters ("letter"), and "prefix"
 * goes before each.
 */
public class ModifyIndexingSpecification implements IModifySpecification
{
    private final int mStartValue;
    private final boolean mLetters;
    private final String mPrefix;

    public ModifyIndexingSpecification(Element indexObject)
    {
        String start = indexObject.getAttribute("startValue").trim();
        // A non-numeric startValue throws NumberFormatException from the constructor.
        mStartValue = start.length() > 0 ? Integer.parseInt(start) : 1;
        mLetters = "letter".equalsIgnoreCase(indexObject.getAttribute("type"));
        mPrefix = indexObject.getAttribute("prefix");
    }

    public boolean doModify(IOutputDocument outputDocument, IOutputItem item)
    {
        // With startValue 5 and an index of 2 the number is 7; with prefix "T" and letters on,
        // that item shows "Tg".
        int value = mStartValue + item.getIndex();
        item.setIndexString(mPrefix + (mLetters ? letters(value) : String.valueOf(value)));
        return true;
    }

    public boolean cleanup(IOutputDocument outputDocument, IOutputItem item)
    {
        return false;
    }

    /** 1 is a, 26 is z, 27 is aa. */
    private static String letters(int value)
    {
        // Bijective base 26: 28 gives "ab" (27 % 26 = 1 is b, then 1 - 1 = 0 is a). A value of 0
        // or less gives "".
        StringBuilder sb = new StringBuilder();
        while (value > 0)
        {
            value--;
            sb.insert(0, (char) ('a' + value % 26));
            value /= 26;
        }
        return sb.toString();
    }
}
