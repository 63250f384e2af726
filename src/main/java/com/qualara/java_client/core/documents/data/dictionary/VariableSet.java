/*
 * Parses one extensions line into a variable set and writes a set back to that form, so a line
 * written by toExtension reads back to the same name, kind, flag, counted value, label and
 * variables. Parsing moves one cursor along the text after the equals sign: a kind letter,
 * optional counted fields, then the remaining names split on white space. Counted fields carry
 * their length, so a label or value may itself hold spaces. Name matching ignores case, while name
 * output can be changed to upper or lower case.
 */
package com.qualara.java_client.core.documents.data.dictionary;

import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A variable set read from, or written as, a line of the data set's extensions:
 * <ul>
 * <li>a plain set: <code>name= var1 var2 ...</code></li>
 * <li>a category set: <code>$name=C labelLength label var1 var2 ...</code></li>
 * <li>a dichotomy set: <code>$name=DvalueLength value labelLength label var1 ...</code></li>
 * <li>an enhanced dichotomy set: <code>$name=E flag valueLength value labelLength label var1 ...</code>
 * (flag 11 takes the set's label from its first variable)</li>
 * </ul>
 * Lengths are decimal counts of characters; names and lengths are separated by single spaces.
 */
public class VariableSet implements IVariableSet
{
    private String mName = "";
    private VariableSetType mType = VariableSetType.kVarSet;
    private boolean mEnhanced = false;
    private String mEnhancedFlag = "1";
    private String mCountedValue = "";
    private String mLabel = "";
    private Vector<String> mVariables = new Vector<String>();

    /** An empty plain set. */
    public VariableSet()
    {
    }

    /** The set a line of the extensions describes (without its line end). */
    public VariableSet(String description)
    {
        // Text with no equals sign is a name alone, with no variables.
        int eq = description.indexOf('=');
        if (eq < 0)
        {
            mName = description.trim();
            return;
        }
        mName = description.substring(0, eq).trim();
        String rest = description.substring(eq + 1);
        // Only a name beginning with $ can be a multiple response set; other names, and $ names
        // with an unknown kind letter, read the rest as plain variable names.
        if (mName.startsWith("$") && rest.length() > 0)
        {
            char kind = rest.charAt(0);
            // A one-element array lets the helpers move a shared cursor; it starts just past the
            // kind letter.
            int[] pos = { 1 };
            if (kind == 'C')
            {
                mType = VariableSetType.kMR_Category;
                // Example: rest "C 5 Fruit apple pear" skips to 2, reads length 5, skips to 4,
                // takes "Fruit" up to 9, and the variables are apple and pear.
                skipSpace(rest, pos);
                mLabel = counted(rest, pos);
                readVariables(rest.substring(pos[0]));
                return;
            }
            if (kind == 'D' || kind == 'E')
            {
                mType = VariableSetType.kMR_Dichotomy;
                if (kind == 'E')
                {
                    mEnhanced = true;
                    skipSpace(rest, pos);
                    mEnhancedFlag = token(rest, pos);
                    skipSpace(rest, pos);
                }
                // The D form has no space before the value's length (for example "D1 1 5 Fruit a
                // b"), so no space is skipped first.
                mCountedValue = counted(rest, pos);
                skipSpace(rest, pos);
                mLabel = counted(rest, pos);
                readVariables(rest.substring(pos[0]));
                return;
            }
        }
        readVariables(rest);
    }

    private static void skipSpace(String s, int[] pos)
    {
        // At most one space is skipped, so counted text that begins with a space keeps it.
        if (pos[0] < s.length() && s.charAt(pos[0]) == ' ')
            pos[0]++;
    }

    private static String token(String s, int[] pos)
    {
        int end = s.indexOf(' ', pos[0]);
        if (end < 0)
            end = s.length();
        String t = s.substring(pos[0], end);
        pos[0] = end;
        return t;
    }

    // a length, a space and that many characters
    private static String counted(String s, int[] pos)
    {
        int length;
        try
        {
            // A length that is not a number gives an empty text, with the cursor already past that
            // token.
            length = Integer.parseInt(token(s, pos).trim());
        }
        catch (NumberFormatException e)
        {
            return "";
        }
        skipSpace(s, pos);
        // A length reaching past the end of the line is cut at the end.
        int end = Math.min(s.length(), pos[0] + length);
        String t = s.substring(pos[0], end);
        pos[0] = end;
        return t;
    }

    private void readVariables(String names)
    {
        StringTokenizer tokens = new StringTokenizer(names, " \t\r\n");
        while (tokens.hasMoreTokens())
            mVariables.add(tokens.nextToken());
    }

    private static String changeCase(String s, ChangeCase changeCase)
    {
        if (changeCase == ChangeCase.kUpperCase)
            return s.toUpperCase(Locale.ROOT);
        // Locale.ROOT keeps the case change the same whatever the default locale.
        if (changeCase == ChangeCase.kLowerCase)
            return s.toLowerCase(Locale.ROOT);
        return s;
    }

    public String getName(ChangeCase changeCase)
    {
        return changeCase(mName, changeCase);
    }

    public void setName(String name)
    {
        mName = name;
    }

    public String getLabel(ISpssDataSrc dataSource)
    {
        // Flag 11 takes the label from the first variable when the data source finds it; otherwise
        // the stored label is used.
        if (mEnhanced && mEnhancedFlag.equals("11") && dataSource != null && mVariables.size() > 0)
        {
            int index = dataSource.findVarIndex(mVariables.get(0));
            if (index >= 0)
                return dataSource.getVariable(index).getLabel();
        }
        return mLabel;
    }

    public VariableSetType getType()
    {
        return mType;
    }

    public void setType(VariableSetType type)
    {
        mType = type;
    }

    public boolean qIsEnhancedDichotomy()
    {
        // mEnhanced is set only by parsing an E line, and setType can change the type, so both are
        // checked.
        return mType == VariableSetType.kMR_Dichotomy && mEnhanced;
    }

    public Vector<String> getVariableNames(ChangeCase changeCase)
    {
        // A new vector is returned, so changing it leaves the set unchanged.
        Vector<String> names = new Vector<String>(mVariables.size());
        for (String name : mVariables)
            names.add(changeCase(name, changeCase));
        return names;
    }

    public void addVariableName(String name)
    {
        mVariables.add(name);
    }

    public void deleteVariable(String name)
    {
        // Going backwards lets every case-insensitive match be removed without skipping the
        // element after one that was removed.
        for (int i = mVariables.size() - 1; i >= 0; i--)
        {
            if (mVariables.get(i).equalsIgnoreCase(name))
                mVariables.remove(i);
        }
    }

    public boolean isVariableInSet(String name)
    {
        for (String v : mVariables)
        {
            if (v.equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    public int validate()
    {
        // A name of "$" alone has nothing after the marker and counts as no name; a plain set with
        // no variables still validates as 0.
        if (mName.length() == 0 || mName.equals("$"))
            return 1;
        if (mType != VariableSetType.kVarSet && mVariables.size() < 2)
            return 2;
        return 0;
    }

    public String toExtension()
    {
        StringBuilder line = new StringBuilder(mName).append('=');
        if (mType == VariableSetType.kMR_Category)
        {
            line.append("C ").append(mLabel.length()).append(' ').append(mLabel);
        }
        else if (mType == VariableSetType.kMR_Dichotomy)
        {
            if (mEnhanced)
                line.append("E ").append(mEnhancedFlag).append(' ');
            else
                line.append('D');
            // Example: value "1" and label "Fruit" give "D1 1 5 Fruit", which the constructor
            // reads back.
            line.append(mCountedValue.length()).append(' ').append(mCountedValue).append(' ');
            line.append(mLabel.length()).append(' ').append(mLabel);
        }
        // Each variable is preceded by a space, so a plain set writes "name= v1 v2".
        for (String v : mVariables)
            line.append(' ').append(v);
        return line.append('\n').toString();
    }
}
