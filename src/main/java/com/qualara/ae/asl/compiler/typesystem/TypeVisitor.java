/*
 * Declares a type-computing visit for each term kind, taking the term plus the current TypeState
 * and returning the Type found for it. Java chooses among these overloads by the argument's static
 * type, so each term kind has its own method and every implementing visitor must define all
 * seventeen.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.compiler.terms.Bool;
import com.qualara.ae.asl.compiler.terms.Chr;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.Int;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Real;
import com.qualara.ae.asl.compiler.terms.Str;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.Type;

public interface TypeVisitor {
    Type visit(Name term, TypeState typeState);
    Type visit(Int term, TypeState typeState);
    Type visit(Real term, TypeState typeState);
    Type visit(Str term, TypeState typeState);
    Type visit(Chr term, TypeState typeState);
    Type visit(Bool term, TypeState typeState);
    Type visit(TList term, TypeState typeState);
    /**
     * Code and JValue come from the codegen and json term packages, yet are typed through the same
     * visitor as the core terms.
     */
    Type visit(Code term, TypeState typeState);
    Type visit(JValue term, TypeState typeState);
    Type visit(Nothing term, TypeState typeState);
    Type visit(Tuple term, TypeState typeState);
    Type visit(ValueDecl term, TypeState typeState);
    Type visit(Func term, TypeState typeState);
    Type visit(Lambda term, TypeState typeState);
    Type visit(Stream term, TypeState typeState);
    Type visit(Field term, TypeState typeState);
    Type visit(Conditional conditional, TypeState typeState);
}
