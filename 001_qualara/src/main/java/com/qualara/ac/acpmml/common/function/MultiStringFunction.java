/*
 * Provides string-producing scoring functions that share one apply method. It rejects calls with
 * fewer than two arguments, hands the array to the subclass's compute, and wraps a non-null string
 * in a StringVal. Each compute checks the argument count and the type of every argument by
 * position, and returns null on any mismatch, which apply turns into a null StringVal. The
 * functions cover fixed-length and open-ended substrings, concatenation, regular-expression
 * replacement, number formatting and width-based truncation. No state is shared between calls.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acpmml.base.ScoreUtils;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;

public abstract class MultiStringFunction implements Function {

    /**
     * Takes string, 1-based start and length, each of an exact type; a REAL start or length yields
     * null.
     */
    public static class substring extends MultiStringFunction {

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 3) {
                DataVal tempVar;
                tempVar = parms[0];
                if (DataType.STRING == tempVar.getDataType()) {
                    String string = ((StringVal)tempVar).getVal();
                    tempVar = parms[1];
                    if (DataType.INT == tempVar.getDataType()) {
                        // Shifts the 1-based start to Java's 0-based index: "abcdef", 2, 3 gives
                        // startPos 1 and substring(1, 4), which is "bcd". Start and length must
                        // stay within the string, since String.substring throws otherwise.
                        int startPos = (int)((IntVal)tempVar).getVal() - 1;
                        tempVar = parms[2];
                        if (DataType.INT == tempVar.getDataType()) {
                            int length = (int)((IntVal)tempVar).getVal();
                            result = string.substring(startPos, startPos + length);
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public String name() {
            return "substring";
        }
    }

    public static class Concat extends MultiStringFunction {

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            // Joins only STRING arguments, in their order, and skips others, so "ab", 5, "cd"
            // gives "abcd". If none is a string, the result stays null.
            if (size > 1) {
                for (DataVal dv : parms) {
                    if (DataType.STRING == dv.getDataType()) {
                        String str = ((StringVal)dv).getVal();
                        if (null != result) {
                            result = result.concat(str);
                        } else {
                            result = str;
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public String name() {
            return "concat";
        }
    }

    /*
     *  replace(<input>, <regular expression>, <replacement>) replaces the first match
     */
    public static class Replace extends MultiStringFunction {

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 3) {
                DataVal dv;

                dv = parms[0];
                if (DataType.STRING == dv.getDataType()) {
                    String input = ((StringVal)dv).getVal();

                    dv = parms[1];
                    if (DataType.STRING == dv.getDataType()) {
                        String pattern = ((StringVal)dv).getVal();
                        dv = parms[2];
                        if (DataType.STRING == dv.getDataType()) {
                            String replacement = ((StringVal)dv).getVal();
                            // The pattern is a Java regular expression and the replacement follows
                            // Matcher rules. So $1 inserts the first group, and a literal dollar
                            // sign or backslash must be escaped.
                            result = input.replaceFirst(pattern, replacement);
                        }
                    }

                }

            }

            return result;
        }

        @Override
        public String name() {
            return "replace";
        }

    }

    /**
     * Formats a number, INT or REAL, given first, with a java.util.Formatter pattern given second.
     */
    public static class FormatNumber extends MultiStringFunction {

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 2) {
                DataVal dv;

                dv = parms[0];
                double input = MissingValue.getMissing();
                DataType inputDataType = dv.getDataType();
                if (DataType.REAL == inputDataType) {
                    input = ((RealVal)dv).getVal();
                } else if (DataType.INT == inputDataType) {
                    input = ((IntVal)dv).getVal();
                }

                if (!MissingValue.isMissing(input)) {
                    dv = parms[1];
                    if (DataType.STRING == dv.getDataType()) {
                        String pattern = ((StringVal)dv).getVal();
                        // INT input is narrowed back to int so integer conversions such as %d
                        // apply, while REAL input passes as a double for conversions such as %.2f.
                        // The pattern must fit the type, since String.format throws on a
                        // mismatched conversion.
                        if (DataType.INT == inputDataType) {
                            result = String.format(pattern, (int)input);
                        } else if (DataType.REAL == inputDataType) {
                            result = String.format(pattern, input);
                        }
                    }
                }

            }

            return result;
        }

        @Override
        public String name() {
            return "formatNumber";
        }

    }

    /**
     * Returns the tail of a string from a 1-based start; the start may be INT or REAL.
     */
    public static class Substr extends MultiStringFunction {

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 2) {
                DataVal tempVar;
                tempVar = parms[0];
                if (DataType.STRING == tempVar.getDataType()) {
                    String string = ((StringVal)tempVar).getVal();
                    final int length = string.length();
                    tempVar = parms[1];
                    if (DataType.INT == tempVar.getDataType()) {
                        int startPos = (int) ((IntVal) tempVar).getVal() - 1;
                        // A start past the end yields an empty string: "hello" with 2 gives
                        // "ello", and with 9 gives "".
                        if (startPos < length) {
                            result = string.substring(startPos, length);
                        } else {
                            result = "";
                        }
                    } else if (DataType.REAL == tempVar.getDataType()) {
                        // The cast truncates toward zero, so a REAL start of 2.9 behaves like 2.
                        int startPos = (int) ((RealVal) tempVar).getVal() - 1;
                        if (startPos < length) {
                            result = string.substring(startPos, length);
                        } else {
                            result = "";
                        }
                    }
                }
            }

            return result;
        }

        @Override
        public String name() {
            return "substr";
        }
    }

    public static class SAS_EM_String_Normalize extends MultiStringFunction {

        @Override
        public String name() {
            return "SAS-EM-String-Normalize";
        }

        /**
         * The first argument is a width convertible to an integer, the second the string. The
         * string is cut to at most width characters, uppercased, then trimmed.
         */
        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 2) {
                DataVal dv;

                dv = parms[0];
                Integer intValue = ScoreUtils.integerValue(dv);
                if(intValue != null) {
                    int width = intValue;
                    dv = parms[1];
                    if(DataType.STRING == dv.getDataType()) {
                        String input = ((StringVal)dv).getVal();
                        if(input != null) {
                            // Cutting happens before trimming, so leading blanks count toward the
                            // width: width 3 turns " ab c" into " ab", then "AB".
                            result = input.substring(0, Math.min(width, input.length())).toUpperCase().trim();
                        }
                    }
                }
            }

            return result;
        }
    }

    public static class SAS_FORMAT_BESTw extends MultiStringFunction {

        @Override
        public String name() {
            return "SAS-FORMAT-BESTw";
        }

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 2) {
                DataVal dv;

                dv = parms[0];
                Integer intValue = ScoreUtils.integerValue(dv);
                if(intValue != null) {
                    int width = intValue;

                    dv = parms[1];
                    if(DataType.STRING == dv.getDataType()) {
                        String pattern = ((StringVal)dv).getVal();

                        if(pattern != null) {
                            // Applies the pattern to the width integer itself; no other value is
                            // formatted here.
                            result = String.format(pattern, width);
                        }
                    }
                }
            }

            return result;
        }
    }

    public static class SAS_FORMAT_$CHARw extends MultiStringFunction {

        @Override
        public String name() {
            return "SAS-FORMAT-$CHARw";
        }

        @Override
        protected String compute(DataVal[] parms) {
            String result = null;
            int size = parms.length;
            if (size == 2) {
                DataVal dv;

                dv = parms[0];
                Integer intValue = ScoreUtils.integerValue(dv);
                if(intValue != null) {
                    int width = intValue;

                    dv = parms[1];
                    if(DataType.STRING == dv.getDataType()) {
                        String input = ((StringVal)dv).getVal();

                        if(input != null) {
                            // Same truncation as the normalize function but without uppercasing or
                            // trimming: width 3 turns " ab c" into " ab".
                            result = input.substring(0, Math.min(width, input.length()));
                        }
                    }
                }
            }

            return result;
        }
    }

    @Override
    public DataVal apply(DataVal[] parms) {
        DataVal result = StringVal.makeNull();
        int size = parms.length;
        // Single-argument calls never reach compute and always yield a null string.
        if (size > 1) {
            String value = compute(parms);
            if (value != null)
                result = new StringVal(value);
        }
        return result;
    }

    @Override
    public VariableStorage parameterType() {
        return VariableStorage.String;
    }

    protected abstract String compute(DataVal[] parms);
}
