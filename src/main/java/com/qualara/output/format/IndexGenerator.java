package com.qualara.output.format;

/**
 * Indexes of the cells of an output table, as the table's cell formats name them: a position written in the digits
 * 0-9 then a-z (base 36), padded with leading zeros to the width of the table's largest position, so that the indexes
 * of a column and a row can be joined into one cell index and '*' can stand for any digit.
 */
public class IndexGenerator {

    private static final int RADIX = Character.MAX_RADIX;

    private IndexGenerator() {
    }

    /** The number of digits that the position maxIndex takes (at least one). */
    public static int getIndexWidth(int maxIndex) {
        // Example: 35 is z, one digit, while 36 is 10, two digits.
        return maxIndex <= 0 ? 1 : Long.toString(maxIndex, RADIX).length();
    }

    /** The position index written with width digits. */
    public static String getIndexString(int index, int width) {
        String digits = Long.toString(index, RADIX);
        StringBuilder result = new StringBuilder(width);
        // Digits longer than width are kept whole, not cut.
        for (int i = digits.length(); i < width; i++) {
            result.append('0');
        }
        return result.append(digits).toString();
    }

    /** The position that an index names. */
    public static long getIntValueFromIndex(String index) {
        // Upper and lower case letters both parse. A '*' or any other non-digit throws
        // NumberFormatException.
        return Long.parseLong(index.trim(), RADIX);
    }
}
