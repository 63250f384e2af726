/*
 * Base for type placeholders that can later be bound to another type; every subclass reports
 * itself as abstract.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * Represents the abstract types.
 */
public abstract class AbstractType extends Type {
    public abstract Type getBoundType();
    
    public abstract void setBoundType(Type t);
    
    public abstract boolean isBound();

    @Override
    public boolean isAbstract() {
        return true;
    }
    
}
