package com.qualara.pushback.generators;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.pushback.PushBackGenerator;

import java.util.Set;

/**
 * marks push backs which require same field type when parsing and writing them
 */
public interface ReclassifyField extends PushBackGenerator
{
	/**
	 * @param ft	origin field type
	 * @param position	position of the origin field for data model changes - for example 5th value is position 4 in the field declaration
	 * @param terms   terms
	 */
	public void init(RecordType.FieldType ft, Integer position, Set<Term> terms);
}
