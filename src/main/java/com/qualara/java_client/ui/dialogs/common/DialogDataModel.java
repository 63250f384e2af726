package com.qualara.java_client.ui.dialogs.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.qualara.java_client.core.documents.data.dictionary.ISpssVariable;

/**
 * The settings of a dialog, by key: what its controls hold (check boxes, texts, combo indexes,
 * lists of items and of variables), kept per dataset and dialog so that the dialog opens again as
 * it was left. A value read under a key that holds another kind, or nothing, is null.
 */
public class DialogDataModel
{
	private final Map<String, Object> mValues = new HashMap<String, Object>();

	public void putBoolean(String key, boolean value)
	{
		mValues.put(key, Boolean.valueOf(value));
	}

	public Boolean getBoolean(String key)
	{
		Object value = mValues.get(key);
		return value instanceof Boolean ? (Boolean) value : null;
	}

	/** Whether key holds true. */
	public boolean isTrue(String key)
	{
		return Boolean.TRUE.equals(getBoolean(key));
	}

	/** Whether key holds a check box's (true or false) setting. */
	public boolean containsBooleanKey(String key)
	{
		return mValues.get(key) instanceof Boolean;
	}

	public void putString(String key, String value)
	{
		mValues.put(key, value);
	}

	public String getString(String key)
	{
		Object value = mValues.get(key);
		return value instanceof String ? (String) value : null;
	}

	/** The text under key without its outer blanks; byDefault where there is none or only blanks. */
	public String getString(String key, String byDefault)
	{
		String value = getString(key);
		return value == null || value.trim().isEmpty() ? byDefault : value.trim();
	}

	public void putInteger(String key, int value)
	{
		mValues.put(key, Integer.valueOf(value));
	}

	public Integer getInteger(String key)
	{
		Object value = mValues.get(key);
		return value instanceof Integer ? (Integer) value : null;
	}

	/** Keeps the items (of a list, for example) under key. */
	public void putArray(String key, Object[] items)
	{
		mValues.put(key, items);
	}

	public Object[] getArray(String key)
	{
		Object value = mValues.get(key);
		// A variable array is also an Object[], so it is left out here; variables are read through
		// getVarArray only.
		return value instanceof Object[] && !(value instanceof ISpssVariable[]) ? (Object[]) value : null;
	}

	/** Keeps the variables of a variable list under key; null takes them away. */
	public void putVarArray(String key, ISpssVariable[] variables)
	{
		// Null takes the key away, so afterwards getVarArray and getObject give null and
		// containsBooleanKey false.
		if (variables == null)
			mValues.remove(key);
		else
			mValues.put(key, variables);
	}

	public ISpssVariable[] getVarArray(String key)
	{
		Object value = mValues.get(key);
		return value instanceof ISpssVariable[] ? (ISpssVariable[]) value : null;
	}

	public void putMap(String key, Map<?, ?> map)
	{
		mValues.put(key, map);
	}

	/** The map put under the key; null where none is. */
	public Map<?, ?> getMap(String key)
	{
		Object value = mValues.get(key);
		return value instanceof Map ? (Map<?, ?>) value : null;
	}

	public void putObject(String key, Object value)
	{
		mValues.put(key, value);
	}

	public Object getObject(String key)
	{
		return mValues.get(key);
	}

	public boolean isEmpty()
	{
		return mValues.isEmpty();
	}

	public void clear()
	{
		mValues.clear();
	}

	/**
	 * Writes the settings (in key order) to out: each key with its value, variables by their names,
	 * values that can't be written by their text. Returns whether all was written.
	 */
	public boolean serializeOut(ObjectOutputStream out)
	{
		try
		{
			// The copy sorts by key, so the same settings are always written in the same order.
			Map<String, Object> sorted = new TreeMap<String, Object>(mValues);
			out.writeInt(sorted.size());
			for (Map.Entry<String, Object> entry : sorted.entrySet())
			{
				out.writeObject(entry.getKey());
				Object value = entry.getValue();
				// Variables go out as a String[] of names (null stays null). Read back, they come
				// under getArray, and getVarArray gives null for that key.
				if (value instanceof ISpssVariable[])
				{
					ISpssVariable[] variables = (ISpssVariable[]) value;
					String[] names = new String[variables.length];
					for (int i = 0; i < names.length; i++)
						names[i] = variables[i] == null ? null : variables[i].getName();
					out.writeObject(names);
				}
				else if (value == null || value instanceof Serializable)
					out.writeObject(value);
				else
					out.writeObject(value.toString());
			}
			out.flush();
			return true;
		}
		catch (IOException e)
		{
			// The stream may by then hold part of the settings.
			return false;
		}
	}
	/** Takes all settings of other in place of this model's own. */
	public void copyFrom(DialogDataModel other)
	{
		// Clearing first drops keys only this model had; with a null other the model ends empty.
		// The values themselves, arrays and maps too, are shared with other, not copied.
		mValues.clear();
		if (other != null)
			mValues.putAll(other.mValues);
	}

	/** The settings as text, one "key = value" line each in key order (arrays by their items). */
	public String dumpToString()
	{
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(mValues).entrySet())
		{
			Object value = entry.getValue();
			text.append(entry.getKey()).append(" = ");
			if (value instanceof ISpssVariable[])
			{
				ISpssVariable[] variables = (ISpssVariable[]) value;
				String[] names = new String[variables.length];
				for (int i = 0; i < names.length; i++)
					names[i] = variables[i] == null ? null : variables[i].getName();
				value = names;
			}
			// A null value shows as "null", an array as its items, e.g. "[a, b]".
			text.append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : String.valueOf(value));
			text.append('\n');
		}
		return text.toString();
	}
	/**
	 * Reads settings written by serializeOut into this model (over those of the same keys);
	 * variables come back as their names. Returns whether all was read.
	 */
	public boolean serializeIn(ObjectInputStream in)
	{
		try
		{
			// Keys not in the stream keep their values here. Entries read before a failure stay in
			// the model.
			int count = in.readInt();
			for (int i = 0; i < count; i++)
			{
				String key = (String) in.readObject();
				mValues.put(key, in.readObject());
			}
			return true;
		}
		catch (IOException | ClassNotFoundException | ClassCastException e)
		{
			return false;
		}
	}
}
