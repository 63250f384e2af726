/*
 * Lets a term be typed by a TypeVisitor under a given TypeState.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.types.Type;

public interface TypeVisitable {
    Type accept(TypeVisitor visitor, TypeState typeState);
}
