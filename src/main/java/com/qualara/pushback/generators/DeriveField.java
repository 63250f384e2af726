package com.qualara.pushback.generators;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.pushback.PushBackGenerator;

import java.util.Set;

/**
 * pushback for derived fields - we are doing basically an expression, but because the expression cannot be end-user manipulated, it can be
 * actually broken into known parts and terms
 */
public interface DeriveField extends PushBackGenerator
{
	/**
	 * initialize generator from field and required parameters
	 * @param ft	field type
	 * @param position    position in the field declaration order (for example 5th value is position 4 in the field declaration)
	 * @param params        terms
	 */
	public void init(RecordType.FieldType ft, Integer position, Set<Term> params);
}
