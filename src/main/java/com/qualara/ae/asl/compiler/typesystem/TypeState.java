/*
 * Carries the typing scope as a pair of maps: the types of names in scope and the declared values
 * they may refer to. TypeSystem makes a new TypeState for each inner scope, built on a copied type
 * map, and keeps the maps by reference.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.types.Type;

import java.util.Map;

/**
 * Representation of current typing environment.
 * 
 */
public class TypeState {
    protected Map<String,Type> typeEnv;
    protected Map<String,ValueDecl> valEnv;
    
    public TypeState(Map<String,Type> typeEnv, Map<String,ValueDecl> valEnv)
    {
        this.typeEnv = typeEnv;
        this.valEnv = valEnv;
    }
    
    public Map<String,Type> getTypeEnv()
    {
        return typeEnv;
    }

    public Map<String,ValueDecl> getValEnv()
    {
        return valEnv;
    }
}
