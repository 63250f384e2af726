/*
 * Marker interface with no members, implemented here by operator terms that print themselves in
 * infix form.
 */
package com.qualara.ae.asl.compiler.terms;

public interface InfixOp {

}
