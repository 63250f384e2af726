/*
 * Abstract base for parsed ASL terms: each keeps the parser Input where it starts and a Type set
 * later through setAssignedType, both with setters that return this for chaining. Identity is the
 * concrete class plus the start input, and evaluation fails unless a subclass overrides accept.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.interpreter.EvalVisitor;
import com.qualara.ae.asl.interpreter.VisitableEval;
import com.qualara.ae.combparser.Input;

/**
 * Represents an ASL statement
 *
 */
public abstract class Term implements VisitableEval  
{
	/**
	 * Start input; the only field compared in equals and hashCode, so assignedType never affects
	 * equality.
	 */
	private Input input;
	private Type assignedType;
	
	public Term() {};
	public String getName()
	{
		return "term";
	}
	
	public Term setStartInput(Input input)
	{
		this.input = input;
		return this;
	}
	
	/**
	 * Sets the type assigned to this term.
	 * @return this term
	 */
	public Term setAssignedType(Type t)
	{
		assignedType = t;
		return this;
	}
	/**
	 * @return the type assigned to this term
	 */
	public Type assignedType()
	{
		return assignedType;
	}
	
	public Input getStartInput()
	{
		return input;
	}
	
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((input == null) ? 0 : input.hashCode());
		return result;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Term other = (Term) obj;
		if (input == null)
		{
			if (other.input != null)
				return false;
		}
		else if (!input.equals(other.input))
			return false;
		return true;
	}

	@Override
	public Object accept(EvalVisitor visitor) 
	{
		// Terms without their own evaluation reach this default and raise an EvaluationException
		// that carries this term.
		throw new EvaluationException(AslCompilerMessages.UNEXPECTED_TERM).setBadTerm(this);
	}
	
	public String stringify()
	{
		return toString();
	}
}
