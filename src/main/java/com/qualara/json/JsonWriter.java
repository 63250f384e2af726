/*
 * Streams JSON text into a Writer, tracking indentation and whether a comma must precede the next
 * token. Callers open and close objects and arrays in matching pairs, emitting keys with field and
 * elements with value; each call checks needsComma to separate siblings. Compact mode writes no
 * newlines and, with an indent step of zero, no leading spaces; otherwise each nesting level adds
 * two spaces.
 */
package com.qualara.json;

import com.qualara.json.exception.JsonWriteException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public class JsonWriter
{
	public JsonWriter(boolean compact)
	{
		// The default StringWriter lets toString return the accumulated text.
		this(new StringWriter(), compact);
	}
	
	public JsonWriter(Writer out, boolean compact)
	{
		this.out = out;
		this.compact = compact;
		if (compact == false)
			space = 2;
	}
	
	public JsonWriter openArray()
	{
		// Indent grows before the bracket is written, so the bracket itself sits at the deeper
		// level.
		indent += space;
		writeComma();
		if (compact == false)
			write("\n");
		indent().write("[");
		// Cleared so the first element gets no leading comma.
		needsComma = false;
		return this;
	}
	
	public JsonWriter closeArray()
	{
		write("]");
		indent -= space;
		needsComma = true;
		return this;
	}
	
	public JsonWriter openObject()
	{
		indent += space;
		writeComma();
		write("{");
		needsComma = false;
		return this;
	}
	
	public JsonWriter closeObject()
	{
		if (compact == false)
			write("\n");
			
		// Indent shrinks before the brace, so the closing brace sits one level out from the
		// members.
		indent -= space;
		indent().write("}");
		needsComma = true;
		return this;
	}
	
	public JsonWriter field(String key, String value)
	{
		// A null string drops the whole member, key included, whereas field(key, Object) writes
		// null.
		if (value == null)
			return this;

		writeComma();
		if (compact == false)
			write("\n");
			
		indent().write("\""+escapeJsonValue(key)+"\": ").write("\""+escapeJsonValue(value)+"\"");
		needsComma = true;
		return this;
	}
	
	private String escapeJsonValue(String value)
	{
		String sb = value;
		// Backslashes are doubled first so those added by the quote and slash escapes are not
		// doubled again; newlines, form feeds, carriage returns and tabs are removed.
		sb = sb.replace("\\", "\\\\");
		sb = sb.replace("\"", "\\\"");
		sb = sb.replace("/", "\\/");
		sb = sb.replace("\n", "");
		sb = sb.replace("", "");
		sb = sb.replace("\f", "");
		sb = sb.replace("\r", "");
		sb = sb.replace("\t", "");

		if( sb.matches("") ) {
			StringBuilder esb = new StringBuilder();
			int length = sb.length();
			for (int i = 0; i < length; i++) {
				char c = sb.charAt(i);
				// control characters get a four-digit hex code
				if (c <= 0x001f) {
					esb.append("").append(Integer.toHexString(c + 0x10000).substring(1));
				}
				else{
					esb.append(c);
				}
			}
			sb = esb.toString();
		}
			
		return sb;
	}
	
	public JsonWriter field(String name, Json... value)
	{
		field(name).openArray();
		for (Json json : value)
		{
			writeComma();
			json.toJson(this);
		}
		
		closeArray();

		return this;
	}
	
	public JsonWriter field(String key, Object value)
	{
		writeComma();
		if (compact == false)
			write("\n");
		
		indent().write("\""+escapeJsonValue(key)+"\": ");
		// Cleared so value() writes no comma between the colon and the value.
		needsComma = false;
		value(value);
	
		return this;
	}
	
	public JsonWriter field(String key, Double value, String format)
	{
		if (format == null)
			format = "";
		writeComma();
		if (compact == false)
			write("\n");
		
		indent().write("\""+escapeJsonValue(key)+"\": ");
		needsComma = false;
		value(value, format);
			
		needsComma = true;
		return this;
	}
	
	public JsonWriter field(String key)
	{
		writeComma();
		if (compact == false)
			write("\n");
		
		indent().write("\""+escapeJsonValue(key)+"\": ");
		needsComma = false;
		return this;
	}

	public JsonWriter value(String value)
	{
		writeComma();
		write("\""+escapeJsonValue(value)+"\"");
		needsComma = true;
		return this;
	}
	
	public JsonWriter value(Object value)
	{
		writeComma();
		if (value == null)
			write("null");
		else if (value instanceof  Double) 
		{
			// Cleared because any comma is already written and value(double) would otherwise add a
			// second one.
			needsComma = false;
			double doubleValue = (Double) value;
			value (doubleValue);
		}
		else
			write(value.toString());
		needsComma = true;
		return this;
	}
	
	public JsonWriter value(long value)
	{
		writeComma();
		write(String.valueOf(value));
		needsComma = true;
		return this;
	}
	
	public JsonWriter value(double value)
	{
		writeComma();
		// JSON has no literal for NaN or infinities, so they are written as null.
		if( Double.isInfinite(value)|| Double.isNaN(value) ) {
			write("null");
		}
		else{
			write(String.valueOf(value));
		}
		needsComma = true;
		return this;
	}
	
	public JsonWriter value(Json value)
	{
		writeComma();
		// Same reason: the comma is already out, and the nested toJson must not repeat it.
		if (needsComma == true)
			needsComma = false;
		value.toJson(this);
		needsComma = true;
		return this;
	}
	
	public JsonWriter value(Double value, String format)
	{
		if (format == null)
			format = "";
		writeComma();
		write(String.format(format, value));
		needsComma = true;
		return this;
	}
	
	@Override
	public String toString()
	{
		return out.toString();
	}
	
	private JsonWriter writeComma()
	{
		if (needsComma == true)
			write(",");
		return this;
	}
	
	private JsonWriter indent()
	{
		for (int i = 0; i < indent; ++i)
			write(" ");
		return this;
	}
	
	private JsonWriter write(String str)
	{
		try
		{
			out.write(str);
		}
		catch (IOException e)
		{
			// IOException is rethrown wrapped so the fluent methods need no throws clause.
			throw new JsonWriteException(e);
		}
		
		return this;
	}
	
	private Writer out;
	private boolean needsComma = false;
	private boolean compact;
	private int indent = 0;
	private int space = 0;
}
