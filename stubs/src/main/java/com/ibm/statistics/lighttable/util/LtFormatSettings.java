// Stand-in for com.ibm.statistics.lighttable.util.LtFormatSettings (the maker's pivot table engine: number format settings of a table).
package com.ibm.statistics.lighttable.util;

import java.util.Locale;

/**
 * How a table formats numbers: its locale, whether a leading zero is shown before the decimal
 * point, and the cutoff under which small numbers are shown in scientific form (0 for none).
 */
public class LtFormatSettings {

    private Locale locale = Locale.getDefault();
    private boolean leadZero;
    private double small;

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public boolean isLeadZero() {
        return leadZero;
    }

    public void setLeadZero(boolean leadZero) {
        this.leadZero = leadZero;
    }

    public double getSmall() {
        return small;
    }

    public void setSmall(double small) {
        this.small = small;
    }
}
