package com.qualara.java_client.core.documents.production;

/**
 * A symbol of a production job: a name that the job's syntax uses as a macro (@name) and the
 * value it stands for, quoted in the syntax or not.
 */
public class ProductionSymbol
{
    /**
     * Both fields start as empty strings, not null, but setName and setDefault store null as
     * given; validateName treats a null name as invalid.
     */
    private String mName = "";
    private String mDefault = "";
    private boolean mQuoteValue = false;

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    /** The value the symbol stands for. */
    public String getDefault()
    {
        return mDefault;
    }

    public void setDefault(String value)
    {
        mDefault = value;
    }

    /** Whether the value is put in the syntax as a quoted string. */
    public boolean quoteValue()
    {
        return mQuoteValue;
    }

    public void setQuoteValue(boolean quoteValue)
    {
        mQuoteValue = quoteValue;
    }

    /**
     * Whether the name can name a macro: a letter first, then letters, digits, periods and
     * underscores.
     */
    public boolean validateName()
    {
        // The null and empty checks come first so charAt(0) is never read on an empty name.
        // Character.isLetter accepts any Unicode letter, not only ASCII.
        if (mName == null || mName.length() == 0 || !Character.isLetter(mName.charAt(0)))
            return false;
        for (int i = 1; i < mName.length(); i++)
        {
            char c = mName.charAt(i);
            // For example, "wt.2_a" is valid, while "wt-2" and "2wt" are not.
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '.')
                return false;
        }
        return true;
    }
}
