package com.qualara.fileformats.excel.util;

public class DateHelper {

    public static String getDateFromJulianInteger(String s, String formatString) {
        // This method will convert a Julian Integer date
        // to a date format in (ex. mm/dd/yyyy)

        String newDate = "";
        try {
            // Fractional serials are rounded to the nearest whole day, so any time of day is
            // dropped; a non-numeric or null input ends in the catch below.
            int num = (int)Math.round(Double.parseDouble(s));

            int F = (int)0;          // is (i_F)  temp var
            int E = (int)0;          // is (i_E)  temp var
            int G = (int)0;          // is (i_G)  temp var
            int year;
            int month;
            int day;

            // The serial numbers treat 1900 as a leap year, so 60 is
            // 2/29/1900 and every serial below 60 is shifted by one day.
            if (num == 60) {
                month = (int)2;
                day = (int)29;
                year = (int)1900;
                newDate =  Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);
            } else {
                // Serials 1..59 come before the nonexistent 2/29/1900 and are moved up a day to
                // line up with the real calendar.
                if (num < 60) {
                    num = num + 1;
                }

                // convert the serial number to a Julian day number
                num = num + 68569 + 2415019;
                // address the days field
                G = 4*num / 146097;                      // number of the days years
                num = num - (146097*G + 3)/4;          // days in the last year
                // address the year field
                F = 4000 * (num+1) / 1461001;           // number of the day quater years
                num = num - 1461*F/4 + 31;              // days in the quater year
                // address the month and day field
                E = 80*num / 2447;                      // number of the days months
                day = num - 2447*E/80;                 // day of the month
                // E runs from 2 to 13 and E/11 is 1 only for January and February, which belong to
                // the following year.
                num = E/11;                             // ditch any extra days
                month = E+2-12*num;                    // month of the year (1..12)
                year = (100*(G-49)+F+num) ;     // year number
                newDate =  Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);

                /*
                 * Adjustments for Date format.
                 */
                String smonth = Integer.toString(month);
                String sday = Integer.toString(day);
                String syear = Integer.toString(year);

                // The "yyyy" check has to come before "yy", because "yyyy" also contains "yy".
                if (formatString.indexOf("yyyy") > -1) {
                    // Only a pattern that holds "mm" or "dd" gets zero padding; unmatched tokens
                    // are left as they are.
                    if (formatString.indexOf("mm") > -1 && smonth.length() < 2 ) {
                        smonth = "0" + smonth.trim();
                    }
                    if (formatString.indexOf("dd") > -1 && sday.length() < 2 ) {
                        sday = "0" + sday.trim();
                    }
                    formatString = formatString.replace("mm",smonth);
                    formatString = formatString.replace("dd",sday);
                    newDate = formatString.replace("yyyy",syear);

                } else if (formatString.indexOf("yy") > -1) {
                    // Keeps the last two digits, so 1900 becomes "00".
                    syear = syear.substring(syear.length() - 2);
                    if (formatString.indexOf("mm") > -1 && smonth.length() < 2 ) {
                        smonth = "0" + smonth.trim();
                    }
                    if (formatString.indexOf("dd") > -1 && sday.length() < 2 ) {
                        sday = "0" + sday.trim();
                    }
                    formatString = formatString.replace("mm",smonth);
                    formatString = formatString.replace("dd",sday);
                    newDate = formatString.replace("yy",syear);
                } else {
                    // A format with no year token ignores the pattern and falls back to m/d/yyyy
                    // without padding.
                    newDate =  Integer.toString(month) + "/" + Integer.toString(day) + "/" + Integer.toString(year);
                }
            }

        } catch (Exception ex) {
            // not a usable number or format: return the input unchanged
            newDate = s;
        }

        return newDate;

    }

}
