/*
 * Holds an ordered list of ValueDecl terms; constructors copy the given declarations into their
 * own list, and toString prints each declaration followed by a newline.
 */
package com.qualara.ae.asl.compiler.terms;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class Values extends Term
{
	private List<ValueDecl> values = new ArrayList<ValueDecl>();
	
	public Values() {}
	public Values(Collection<ValueDecl> vals) 
	{
		values.addAll(vals);
	}
	public Values(ValueDecl... vals) 
	{
		values.addAll(Arrays.asList(vals));
	}
	public String getName()
	{
		return "values";
	}

	/**
	 * Returns the internal list itself.
	 */
	public Collection<ValueDecl> getDeclaredValues()
	{
		return values;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (ValueDecl v : values)
		{
			sb.append(v.toString()).append("\n");
		}
		
		return sb.toString();
	}

}
