/*
 * Lists the seven days from Sunday to Saturday with the numbers 1 to 7 used by java.util.Calendar.
 * It offers lookup by number, stepping to the previous or next day with wrap-around at the week's
 * ends, and the day names as strings.
 */
package com.qualara.ac.actimeseries.datetime;

/**
 * <h2>Overview</h2>
 * <p>
 * DayOfWeek is an enumeration of the day of week.
 * </p>
 * <p>
 * Its values match the day-of-week values of java.util.Calendar.
 * </p>
 */
public enum DayOfWeek {

    SUNDAY(1),
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7);

    private int val;
    private DayOfWeek(int val) {
        this.val = val;
    }
    public int getVal() {
        return this.val;
    }

    /**
     * Scans all seven constants in order; any number outside 1 to 7 returns null rather than
     * throwing.
     */
    public static DayOfWeek fromValue(int val) {
        DayOfWeek result = null;
        for (DayOfWeek v: values()) {
            if (val == v.getVal()) {
                result = v;
                break;
            }
        }
        return result;
    }

    /**
     * Steps back one day, wrapping SUNDAY to SATURDAY. Every constant has a case, so default is
     * never reached, and a null argument makes the switch throw NullPointerException.
     */
    public static DayOfWeek prevDayOfWeek(DayOfWeek curDay) {
        DayOfWeek result = null;
        switch (curDay) {
            case MONDAY:
                result = SUNDAY;
                break;
            case TUESDAY:
                result = MONDAY;
                break;
            case WEDNESDAY:
                result = TUESDAY;
                break;
            case THURSDAY:
                result = WEDNESDAY;
                break;
            case FRIDAY:
                result = THURSDAY;
                break;
            case SATURDAY:
                result = FRIDAY;
                break;
            case SUNDAY:
                result = SATURDAY;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Mirrors prevDayOfWeek, wrapping SATURDAY forward to SUNDAY.
     */
    public static DayOfWeek nextDayOfWeek(DayOfWeek curDay) {
        DayOfWeek result = null;
        switch (curDay) {
            case MONDAY:
                result = TUESDAY;
                break;
            case TUESDAY:
                result = WEDNESDAY;
                break;
            case WEDNESDAY:
                result = THURSDAY;
                break;
            case THURSDAY:
                result = FRIDAY;
                break;
            case FRIDAY:
                result = SATURDAY;
                break;
            case SATURDAY:
                result = SUNDAY;
                break;
            case SUNDAY:
                result = MONDAY;
                break;
            default:
                break;
        }
        return result;
    }
    /**
     * Returns the constant names in declaration order, so index 0 is "SUNDAY" and index 6 is
     * "SATURDAY".
     */
    public static String[] allStringValues() {
        DayOfWeek[] values = DayOfWeek.values();
        String[] result = new String[values.length];
        int i = 0;
        for (DayOfWeek v: values) {
            result[i] = v.toString();
            i++;
        }
        return result;
    }

}
