package com.qualara.pushback.generators;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.pushback.PushBackGenerator;

import java.util.Set;

/**
 * we are dropping filter only for that (no bln field)
 */
public interface FilterRecords extends PushBackGenerator
{
	/**
	 * conditional for the filter, this is also basically an expression, but can be modeled on known parts
	 * @param terms        terms which are needed in the filter
	 * @param count a count to allow skip of records
	 */
	public void init(Set<Term> terms, Integer count);
}
