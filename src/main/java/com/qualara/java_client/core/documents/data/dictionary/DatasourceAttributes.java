package com.qualara.java_client.core.documents.data.dictionary;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Custom attributes kept in the order they were first set. Their text lists each attribute as
 * its name followed by its values in parentheses, each value quoted and on a line of its own:
 * <code>name('value1'\n'value2'\n)</code>.
 */
public class DatasourceAttributes implements IDatasourceAttributes
{
    /**
     * A LinkedHashMap keeps the order names were first set. Putting a name again replaces its
     * values but keeps its place.
     */
    private LinkedHashMap<String, Vector<String>> mAttributes = new LinkedHashMap<String, Vector<String>>();

    public Vector<String> values(String name)
    {
        return mAttributes.get(name);
    }

    public void put(String name, Vector<String> values)
    {
        // The vector is stored, not copied, so a caller's later changes to it show here.
        mAttributes.put(name, values);
    }

    public Object clone() throws CloneNotSupportedException
    {
        DatasourceAttributes copy = (DatasourceAttributes) super.clone();
        // The copy gets a new map and new vectors, so its values change apart from this one's; the
        // strings are shared, being immutable.
        copy.mAttributes = new LinkedHashMap<String, Vector<String>>();
        for (Map.Entry<String, Vector<String>> entry : mAttributes.entrySet())
        {
            copy.mAttributes.put(entry.getKey(),
                    entry.getValue() == null ? null : new Vector<String>(entry.getValue()));
        }
        return copy;
    }

    @Override
    public String toString()
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Vector<String>> entry : mAttributes.entrySet())
        {
            text.append(entry.getKey()).append('(');
            // A null value list writes the name with empty parentheses, as in name().
            if (entry.getValue() != null)
            {
                for (Object value : entry.getValue())
                {
                    text.append('\'').append(value).append("'\n");
                }
            }
            text.append(')');
        }
        return text.toString();
    }
}
