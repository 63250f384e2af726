/*
 * Declares one query, isOptional, which takes a member name and returns a boolean.
 */
package com.qualara.ae.asl.compiler;

public interface AllowOptionalMembers {

    boolean isOptional(String name);
}
