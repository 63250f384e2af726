/*
 * For a program term, collects the value declarations it depends on, ordered so that each
 * declaration's own dependencies come before it. resolve recurses over names, lambdas, function
 * calls, sequences, conditionals and streams, and looks names up in the AslDef; LinkedHashSets
 * keep first-seen order. The resolving set is per-instance state that guards recursion into
 * function bodies, and it is emptied again as each call returns.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.terms.Case;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Sequence;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.ValueDecl;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class DependenciesResolver {

    private AslDef def;

    // Function declarations whose bodies are currently being resolved.
    private final Set<Term> resolving = new HashSet<Term>();

    public DependenciesResolver(AslDef def) {
        this.def = def;
    }

    /**
     * Resolves the declarations the given term depends on.
     */
    public Set<Term> resolve(Term term) {
        Set<Term> dependencies = new LinkedHashSet<Term>();

        // Example: with val a = 1 and val b = a, resolving Name b first resolves a's body (no
        // dependencies). It then adds a's declaration, then b's, giving [a, b]. A name with no
        // declaration contributes nothing.
        if (term instanceof Name) {
            Name n = (Name) term;
            ValueDecl decl = def.getDeclaredValue(n.getValue());
            if (decl != null) {
                Term exp = decl.getExpression();
                addDependencies(dependencies, resolve(exp));
                addDependency(dependencies, decl);
            }
        }
        else if (term instanceof Lambda) {        
            Lambda l = (Lambda) term;
            addDependencies(dependencies, resolve(l.getExpression()));            
        }
        else if (term instanceof Func) {
            Func f = (Func) term;

            String name = f.getName();
            ValueDecl declaredValue = def.getDeclaredValue(name);
            FuncArg fa = f.getArgs();
            // Arguments are resolved first, so their dependencies come before those of the called
            // function.
            while (!fa.isEmpty()) {
                addDependencies(dependencies, resolve(fa.getArg()));
                fa = fa.getRest();
            }
            if (declaredValue != null) {
                // A Lambda resolves to its body's dependencies; other expressions resolve directly.
                if (resolving.add(declaredValue)) {
                    try {
                        addDependencies(dependencies, resolve(declaredValue.getExpression()));
                    } finally {
                        resolving.remove(declaredValue);
                    }
                }
                addDependency(dependencies, declaredValue);
            }
        }
        else if (term instanceof Sequence) {
            Sequence seq = (Sequence) term;
            addDependencies(dependencies, resolveMembers(seq.getMembers()));           
        }
        else if (term instanceof Conditional) {
            Conditional cond = (Conditional) term;
            // Each case contributes its condition's dependencies, then its expression's.
            Case[] cases = cond.getCases();
            Case[] resolvedCases = new Case[cases.length];
            for (int i = 0; i < resolvedCases.length; i++) {
                addDependencies(dependencies, resolve(cases[i].getCondition()));
                addDependencies(dependencies, resolve(cases[i].getExpression())); 
            }
        }
        else if (term instanceof Stream) {
            final Stream stream = (Stream) term;           
            addDependencies(dependencies, resolveMembers(stream.getMembers()));
        }
        // Any other kind of term yields an empty set.
        return dependencies;
    }
    
    /**
     * A term already present keeps its earlier position; the contains check only skips what
     * Set.add would skip anyway.
     */
    private void addDependency(Set<Term> current, Term newDep) {
        if (!current.contains(newDep)) {
            current.add(newDep);
        }        
    }
    
    /**
     * A null set is ignored.
     */
    private void addDependencies(Set<Term> current, Set<Term> newTerms) {
        if (newTerms != null) {
            for (Term term : newTerms) {
                if (!current.contains(term)) {
                    current.add(term);
                }
            }
        }        
    }
    
    /**
     * Uses a LinkedHashSet, so the order across members is kept.
     */
    private Set<Term> resolveMembers(Term[] args) {
        Set<Term> dependencies = new LinkedHashSet<Term>();
        for (int i = 0; i < args.length; i++) {
            // Function declarations being resolved are tracked, so a function calling itself
            // does not recurse without end.
            dependencies.addAll(resolve(args[i]));
        }
        return dependencies;  
    }    
}
