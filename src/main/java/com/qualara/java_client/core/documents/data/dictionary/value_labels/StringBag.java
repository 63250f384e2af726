package com.qualara.java_client.core.documents.data.dictionary.value_labels;

/**
 * A text shown in a list or combo box (a value's label) with the object it stands for (the value).
 */
public class StringBag
{
    private final String mString;
    /**
     * Null until set.
     */
    private Object mUserObject = null;

    public StringBag(String string)
    {
        mString = string;
    }

    public String getString()
    {
        return mString;
    }

    public Object getUserObject()
    {
        return mUserObject;
    }

    public void setUserObject(Object userObject)
    {
        mUserObject = userObject;
    }

    /** The text, as lists and combo boxes show it. */
    @Override
    public String toString()
    {
        // Swing lists and combo boxes show an item's toString by default, so this gives them the
        // text.
        return mString;
    }
}
