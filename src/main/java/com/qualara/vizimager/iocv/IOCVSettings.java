package com.qualara.vizimager.iocv;

import java.text.DecimalFormatSymbols;

/**
 * Settings of an IOConverter: the decimal separator and the first year of the two-digit year
 * window.
 */
public class IOCVSettings {

    private char fDecimal;
    private int fCenturyStart = 1950;

    public IOCVSettings() {
	// Defaults to the separator of the JVM's default locale until setDecimal changes it.
	fDecimal = new DecimalFormatSymbols().getDecimalSeparator();
    }

    public char getDecimal() {
	return fDecimal;
    }

    public void setDecimal(char decimal) {
	fDecimal = decimal;
    }

    public int getCenturyStart() {
	return fCenturyStart;
    }

    public void setCenturyStart(int year) {
	fCenturyStart = year;
    }

}
