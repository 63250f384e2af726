package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeState;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitable;
import com.qualara.ae.asl.compiler.typesystem.TypeVisitor;
import com.qualara.ae.asl.interpreter.EvalVisitor;

import java.util.Collection;

/**
 * Represents a single stream in an ASL program.
 * <tt>
 * A stream is expressed as one or more data functions applied in sequence,
 * written as <code>f1() -> f2() -> f3()</code>.
 *
 */
public class Stream extends Term implements TypeVisitable 
{
	/**
	 * Starts empty so a stream built from an empty varargs call still prints as an empty string.
	 */
	private Term [] funcs=new Term[0];
	public Stream(Term... functions )
	{
		// The array is kept as given, not copied, so later changes by the caller show through
		// getMembers.
		funcs=functions;
	}
	
	public Stream(Collection<Term> functions )
	{
		 funcs=functions.toArray(new Term[0]);
	}

	@Override
	public String getName()
	{
		return "stream";
	}

	public Term[] getMembers()
	{
        return funcs;
 	}
    
	public String toString()
	{
		StringBuilder sb=new StringBuilder();
		for (int i=0;i<funcs.length;i++)
		{
			if(i>0)
				sb.append(" -> ");
            sb.append(funcs[i].toString());
		}
	    return sb.toString();
	}

	@Override
	public Type accept(TypeVisitor visitor, TypeState state)  
	{
		return visitor.visit(this, state);
	}

	@Override
	public Object accept(EvalVisitor visitor)  
	{
		return visitor.visit(this);
	}
}
