package com.qualara.java_client.core.common;

/**
 * The licensed options of the client: the base product and its add-on modules. The value is the
 * option's number in the messages of the back end and the licensing library.
 */
public enum LicenseOption
{
    /**
     * INVALID is no option number. getOption gives it for any unknown number.
     */
    INVALID(-1),
    BASE(0),
    PRO_STATS(1),
    ADVANCED_STATS(2),
    CUSTOM_TABLES(3),
    TRENDS(4),
    CONJOINT(5),
    CYTEL(6),
    MISSING_VALUES(7),
    MAPX(8),
    TREEVIEW(9),
    COMPLEX_SAMPLE(10),
    VALIDATEDATA(11),
    PES(12),
    NEURAL_NETWORK(13),
    RFM(14),
    MARKET_RESEARCH(15),
    BOOTSTRAPPING(16),
    EXTENDED_BASE(17);

    private final int mValue;

    LicenseOption(int value)
    {
        mValue = value;
    }

    public int getValue()
    {
        return mValue;
    }

    /**
     * The option of a number; INVALID for a number no option has.
     */
    public static LicenseOption getOption(int value)
    {
        // getOption(12) gives PES, and getOption(18) gives INVALID.
        for (LicenseOption option : values())
            if (option.mValue == value)
                return option;
        return INVALID;
    }
}
