package com.qualara.java_client.core.documents.data.dictionary;

/**
 * The display and input formats of a variable's values, with the format code the data files and
 * the server give each. The custom currencies CCA to CCE follow each other, so that a custom
 * currency's place among them is its ordinal less that of CCA.
 */
public enum FormatType
{
    NONE(0),
    A(1),
    AHEX(2),
    COMMA(3),
    DOLLAR(4),
    F(5),
    IB(6),
    PIBHEX(7),
    P(8),
    PIB(9),
    PK(10),
    RB(11),
    RBHEX(12),
    /**
     * Codes 13, 14, 18 and 19 have no format, so fromCode gives NONE for them.
     */
    Z(15),
    N(16),
    E(17),
    DATE(20),
    TIME(21),
    DATETIME(22),
    ADATE(23),
    JDATE(24),
    DTIME(25),
    WKDAY(26),
    MONTH(27),
    MOYR(28),
    QYR(29),
    WKYR(30),
    PERCENT(31),
    DOT(32),
    /**
     * CCA to CCE must stay next to each other. A constant placed between them would count as a
     * custom currency.
     */
    CCA(33),
    CCB(34),
    CCC(35),
    CCD(36),
    CCE(37),
    EDATE(38),
    SDATE(39),
    MTIME(40),
    YMDHMS(41),
    G(42);

    private final int mCode;

    FormatType(int code)
    {
        mCode = code;
    }

    /** The format's code in data files and server messages. */
    public int getCode()
    {
        return mCode;
    }

    /** The format of a code; NONE for an unknown code. */
    public static FormatType fromCode(int code)
    {
        // Code 0 and any unknown code both give NONE, so a caller cannot tell them apart.
        for (FormatType type : values())
            if (type.mCode == code)
                return type;
        return NONE;
    }

    /** A and AHEX: string values. */
    public boolean isStringFormat()
    {
        return this == A || this == AHEX;
    }

    /** Dates, times and date-times, weekdays and months. */
    public boolean isDateOrTimeFormat()
    {
        switch (this)
        {
        // WKDAY and MONTH count as date formats here, so SPSS_Format writes them without decimals
        // when the decimals are 0.
        case DATE: case TIME: case DATETIME: case ADATE: case JDATE: case DTIME: case WKDAY:
        case MONTH: case MOYR: case QYR: case WKYR: case EDATE: case SDATE: case MTIME: case YMDHMS:
            return true;
        default:
            return false;
        }
    }

    /** The custom currencies CCA to CCE. */
    public boolean isCustomCurrencyFormat()
    {
        return ordinal() >= CCA.ordinal() && ordinal() <= CCE.ordinal();
    }

    /** DOLLAR and the custom currencies. */
    public boolean isCurrencyFormat()
    {
        return this == DOLLAR || isCustomCurrencyFormat();
    }

    /** Plain numbers: every format that is neither a string, a date or time, nor NONE. */
    public boolean isNumericFormat()
    {
        // So AHEX is not numeric, but IB, PIBHEX, RBHEX, the currencies and G are.
        return this != NONE && !isStringFormat() && !isDateOrTimeFormat();
    }
}
