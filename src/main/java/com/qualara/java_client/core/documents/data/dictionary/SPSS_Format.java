package com.qualara.java_client.core.documents.data.dictionary;

/**
 * A variable's format: its type, width and decimals (for example F8.2). The default is F8.2.
 */
public class SPSS_Format
{
    private FormatType mFormatType = FormatType.F;
    private short mWidth = 8;
    private byte mDecimals = 2;

    public SPSS_Format()
    {
    }

    public SPSS_Format(FormatType formatType, short width, byte decimals)
    {
        mFormatType = formatType;
        mWidth = width;
        mDecimals = decimals;
    }

    public FormatType getFormatType()
    {
        return mFormatType;
    }

    public void setFormatType(FormatType formatType)
    {
        mFormatType = formatType;
    }

    public short getWidth()
    {
        return mWidth;
    }

    public void setWidth(short width)
    {
        mWidth = width;
    }

    public byte getDecimals()
    {
        return mDecimals;
    }

    public void setDecimals(byte decimals)
    {
        mDecimals = decimals;
    }

    /**
     * The format packed in one int, as the output tables take it: the type's code in the third
     * byte, the width in the second and the decimals in the first.
     */
    public int asInt()
    {
        // F8.2 packs to 5 << 16 | 8 << 8 | 2 = 0x050802. A width or decimals over 255 keeps only
        // its low 8 bits.
        return (mFormatType.getCode() << 16) | ((mWidth & 0xFF) << 8) | (mDecimals & 0xFF);
    }

    /** The format as syntax writes it: type, width and, for numbers, decimals (F8.2, A10). */
    @Override
    public String toString()
    {
        // && binds before ||, so strings always, and dates or times only with 0 decimals, are
        // written without decimals: A10, DATE11, but DATE11.2.
        if (mFormatType.isStringFormat() || mFormatType.isDateOrTimeFormat() && mDecimals == 0)
            return mFormatType.name() + mWidth;
        return mFormatType.name() + mWidth + "." + mDecimals;
    }
}
