/*
 * Unifies the implementor with dest for atom, returning whether it succeeded.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.types.Type;

public interface Unifiable {
    boolean unify(Type dest, Term atom, TypeSystem typeSystem);
}
