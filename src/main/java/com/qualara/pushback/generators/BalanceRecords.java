package com.qualara.pushback.generators;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.pushback.PushBackGenerator;

import java.util.Set;

/**
 * pushback for ensuring record count per field per value (NOT STRATIFIED)
 */
public interface BalanceRecords extends PushBackGenerator
{
	/**
	 * balance generator will need the terms to generate each conditional and the optional number of repetitions
	 * @param unitFields fields to uniquely define a row (an event, a case)
	 * @param count     repetition count or null to use a default (which is one for the current implementation)
	 */
	public void init(Set<Term> unitFields, Integer count);
}
