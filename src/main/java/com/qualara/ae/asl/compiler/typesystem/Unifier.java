/*
 * Unifies source with dest on behalf of atom, returning nothing.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.Type;

public interface Unifier {
    void unify(Type dest, Type source, Term atom);
}
