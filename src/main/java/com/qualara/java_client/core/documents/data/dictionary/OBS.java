package com.qualara.java_client.core.documents.data.dictionary;

/**
 * One observation (a case's value of a variable): a number or a string, or empty. A number may be
 * the system-missing value and may be imputed. Observations order numbers before strings,
 * numbers by value and strings by their text.
 */
public class OBS implements Comparable<OBS>, Cloneable
{
    /** The system-missing value. */
    public static final double SYSMIS = -Double.MAX_VALUE;

    private boolean mIsString = false;
    private boolean mIsEmpty = true;
    private boolean mIsImputed = false;
    /**
     * An empty observation holds SYSMIS and an empty string, the same state setEmpty(true) leaves.
     */
    private double mNum = SYSMIS;
    private String mString = "";

    /** An empty observation. */
    public OBS()
    {
    }

    public OBS(double num)
    {
        setNum(num);
    }

    public OBS(String string)
    {
        setString(string);
    }

    public boolean isString()
    {
        return mIsString;
    }

    public boolean isEmpty()
    {
        return mIsEmpty;
    }

    /**
     * Empties the observation (true) or marks it as holding its value (false).
     */
    public void setEmpty(boolean empty)
    {
        mIsEmpty = empty;
        if (empty)
        {
            mIsString = false;
            mIsImputed = false;
            mNum = SYSMIS;
            mString = "";
        }
    }

    /** Whether the observation is a number that is system-missing. */
    public boolean isMissing()
    {
        // An empty observation is not missing, though it holds SYSMIS.
        return !mIsString && !mIsEmpty && mNum == SYSMIS;
    }

    /**
     * Whether the observation is a number that is system-missing in the data source, whose
     * system-missing value the back end may give otherwise than SYSMIS.
     */
    public boolean isMissing(ISpssDataSrc dataSource)
    {
        return isMissing() || (!mIsString && !mIsEmpty && dataSource != null && mNum == dataSource.getSystemMissing());
    }

    public boolean isImputed()
    {
        return mIsImputed;
    }

    public void setImputed(boolean imputed)
    {
        mIsImputed = imputed;
    }

    public double getNum()
    {
        return mNum;
    }

    public void setNum(double num)
    {
        mNum = num;
        mIsString = false;
        // Setting a number clears the string flag but keeps the old string and the imputed flag.
        mIsEmpty = false;
    }

    public String getString()
    {
        return mString;
    }

    public void setString(String string)
    {
        // A null string is stored as empty, so getString never gives null.
        mString = (string == null) ? "" : string;
        mIsString = true;
        mIsEmpty = false;
    }

    public int compareTo(OBS other)
    {
        // Emptiness and the imputed flag are ignored; an empty observation compares as the number
        // SYSMIS. OBS(3) comes before OBS("a").
        if (mIsString != other.mIsString)
            return mIsString ? 1 : -1;
        if (mIsString)
            return mString.compareTo(other.mString);
        // Double.compare puts -0.0 before 0.0 and NaN after every other number.
        return Double.compare(mNum, other.mNum);
    }

    @Override
    public boolean equals(Object o)
    {
        // The two must also agree on emptiness, so an empty observation is not equal to
        // OBS(SYSMIS), though compareTo gives 0.
        return (o instanceof OBS) && compareTo((OBS) o) == 0 && mIsEmpty == ((OBS) o).mIsEmpty;
    }

    @Override
    public int hashCode()
    {
        // Emptiness is left out of the hash, so equal observations still hash alike.
        return mIsString ? mString.hashCode() : Double.hashCode(mNum);
    }

    @Override
    public String toString()
    {
        if (mIsEmpty)
            return "";
        return mIsString ? mString : String.valueOf(mNum);
    }

    /** A copy of the observation (its value, kind and flags). */
    @Override
    public OBS clone()
    {
        try
        {
            // A shallow copy is a whole copy here: the fields are primitives and an immutable
            // string.
            return (OBS) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot happen, since OBS implements Cloneable.
            throw new InternalError(e);
        }
    }
}
