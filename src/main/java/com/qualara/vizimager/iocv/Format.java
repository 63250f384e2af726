package com.qualara.vizimager.iocv;

/**
 * Print format by type code (5 = F, 20 = DATE, 21 = TIME, 22 = DATETIME, 23 = ADATE, 24 = JDATE,
 * 25 = DTIME, 26 = WKDAY, 27 = MONTH, 28 = MOYR, 29 = QYR, 30 = WKYR, 38 = EDATE, 39 = SDATE),
 * width and decimals.
 */
public class Format implements IFormat {

    private int fType;
    private int fWidth;
    private int fDecimals;

    /**
     * Type codes are not checked; IOConverter prints an unknown type as a plain number.
     */
    public Format(int type, int width, int decimals) {
	fType = type;
	fWidth = width;
	fDecimals = decimals;
    }

    public int getType() {
	return fType;
    }

    public int getWidth() {
	return fWidth;
    }

    public int getDecimals() {
	return fDecimals;
    }

}
