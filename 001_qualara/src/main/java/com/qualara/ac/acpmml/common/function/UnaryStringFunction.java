/*
 * Applies a one-string transformation. apply accepts exactly one STRING argument with a non-null
 * value, passes it to the subclass's compute and wraps the result, and it returns a null StringVal
 * for anything else. Subclasses change case, trim both ends, trim the end through a helper, or
 * trim only the start.
 */
package com.qualara.ac.acpmml.common.function;

import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acxml.PMMLHelper;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
import com.qualara.datarecord.StringVal;

public abstract class UnaryStringFunction implements Function {

    public static class Uppercase extends UnaryStringFunction {
        @Override
        protected String compute(String parm) {
            // toUpperCase without arguments uses the default locale, so results can differ between
            // locales.
            return parm.toUpperCase();
        }

        @Override
        public String name() {
            return "uppercase";
        }
    }

    public static class Lowercase extends UnaryStringFunction {
        @Override
        protected String compute(String parm) {
            return parm.toLowerCase();
        }

        @Override
        public String name() {
            return "lowercase";
        }
    }

    public static class TrimBlanks extends UnaryStringFunction {
        @Override
        protected String compute(String parm) {
            return parm.trim();
        }

        @Override
        public String name() {
            return "trimBlanks";
        }
    }

    public static class Trimend extends UnaryStringFunction {
        @Override
        protected String compute(String parm) {
            return PMMLHelper.trimEnd(parm); 
        }

        @Override
        public String name() {
            return "trimend";
        }
    }

    public static class Ltrim extends UnaryStringFunction {
        @Override
        protected String compute(String parm) {
			int len = parm.length();
			int st = 0;
			int val = len - 1;		// last position in the string

			// Skips every leading character at or below the space code, which includes tabs,
			// newlines and other control characters. An all-blank string leaves st at len and
			// yields "".
			while ((st <= val) && (parm.charAt(st) <= ' ')) {
				st++;
			}

			// Returns the same instance when nothing needs stripping.
			if(st==0)
				return parm;

			return parm.substring(st, val + 1);
        }

        @Override
        public String name() {
            return "ltrim";
        }
    }

    @Override
    public DataVal apply(DataVal[] parms) {
        DataVal result = StringVal.makeNull();
        int size = parms.length;
        if (size == 1 && DataType.STRING == parms[0].getDataType()) {
            String parm = ((StringVal)parms[0]).getVal();
            if (parm != null) {
                result = new StringVal(compute(parm));
            }
        }
        return result;
    }

    @Override
    public VariableStorage parameterType() {
        return VariableStorage.String;
    }

    protected abstract String compute(String parm);
}
