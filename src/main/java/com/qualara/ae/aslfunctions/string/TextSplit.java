/*
 * Implements textSplit(str)(n)(c), which returns the n-th field, counting from 1, of str split on
 * the first character of c. Each apply captures one argument in a nested FunctionDef, and only the
 * innermost one does the work, once all three values are held. Adjacent separators and separators
 * at either end give empty fields. A non-positive or out-of-range index gives null.
 */
package com.qualara.ae.aslfunctions.string;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.validation.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

public class TextSplit extends FunctionDef
{

    @Override
    public FunctionType getType()
    {
        return new FunctionType(StringType.get(),
                new FunctionType(IntType.get(),
                        new FunctionType(CharType.get(), StringType.get())));
    }

    @Override
    public Object apply(final Object value) throws EvaluationException
    {
        final Object strObj = value;
        return new FunctionDef()
        {

            @Override
            public FunctionType getType()
            {
                return new FunctionType(IntType.get(),
                        new FunctionType(CharType.get(), StringType.get()));
            }

            @Override
            public Object apply(final Object value) throws EvaluationException
            {
                final Object indexObj = value;
                return new FunctionDef()
                {

                    @Override
                    public FunctionType getType()
                    {
                        return new FunctionType(CharType.get(), StringType.get());
                    }

                    @Override
                    public Object apply(Object value) throws EvaluationException
                    {
                        Object charObj = value;
                        // Any missing argument makes the whole result null.
                        if (ValidationUtils.areAnyNull(strObj, indexObj, charObj))
                        {
                            return null;
                        }
                        // The char argument is turned into a string and only its first character
                        // is used.
                        String charStr = String.valueOf(charObj);
                        // This check comes before the index check, so an empty str gives "" even
                        // for index 0 or an index past the end.
                        if (((String) strObj).length() == 0 || charStr.length() == 0)
                        {
                            return "";
                        }
                        // The index is expected as a Long; zero or negative indexes give null
                        // because fields are numbered from 1.
                        int splitIndexIntVal = ((Long) indexObj).intValue();
                        if (splitIndexIntVal <= 0)
                        {
                            return null;
                        }
                        char[] charArray = ((String) strObj).toCharArray();
                        char splitChar = charStr.charAt(0);
                        List<String> splitArray = new ArrayList<String>();
                        StringBuilder sb = new StringBuilder();
                        // Each separator closes the current field, and the builder is cleared so
                        // the next field starts empty.
                        for (char item : charArray)
                        {
                            if (item == splitChar)
                            {
                                splitArray.add(sb.toString());
                                sb.delete(0, sb.length());
                            }
                            else
                            {
                                sb.append(item);
                            }
                        }
                        // The last field is always added, so k separators give k+1 fields; "a,,b,"
                        // split on ',' gives ["a","","b",""], so index 2 and index 4 give "" and
                        // index 5 gives null.
                        splitArray.add(sb.toString());
                        if (splitIndexIntVal > splitArray.size())
                        {
                            return null;
                        }
                        else
                        {
                            // Converts the 1-based index to the list's 0-based position.
                            return splitArray.get(splitIndexIntVal - 1);
                        }
                    }
                };
            }
        };
    }

    @Override
    public String getName()
    {
        return "textSplit";
    }
}
