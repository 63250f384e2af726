/*
 * Renders a collection of terms as text, one stringified term per line.
 */
package com.qualara.ae.asl.compiler.codegen.util;

import com.qualara.ae.asl.compiler.terms.Term;

import java.util.Collection;

public class CodeHelpers {
	/**
	 * Each term, including the last, is followed by a newline; an empty collection gives an empty
	 * string.
	 */
	public static String termsToString(Collection<Term> terms) {
		StringBuilder sb = new StringBuilder();
		for (Term term : terms) {
			sb.append(term.stringify()).append('\n');
		}

		return sb.toString();
	}
}
