/*
 * Infers and checks the types of an ASL definition's terms by unification. The constructor gathers
 * the declared values into valEnv and gives each value that has no declared type a fresh type
 * variable. computeValues then types each value's expression and unifies the result with that
 * variable. compute dispatches to the visit methods, which call unify as they go, so bindings stay
 * on the shared type objects from one call to the next. Scope travels in TypeState, whose type map
 * is copied by addEnvEntry whenever a name is added.
 */
package com.qualara.ae.asl.compiler.typesystem;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.MemberTypeAware;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.codegen.AslDef;
import com.qualara.ae.asl.compiler.terms.Arg;
import com.qualara.ae.asl.compiler.terms.Bool;
import com.qualara.ae.asl.compiler.terms.Case;
import com.qualara.ae.asl.compiler.terms.Chr;
import com.qualara.ae.asl.compiler.terms.Conditional;
import com.qualara.ae.asl.compiler.terms.Field;
import com.qualara.ae.asl.compiler.terms.Func;
import com.qualara.ae.asl.compiler.terms.FuncArg;
import com.qualara.ae.asl.compiler.terms.Int;
import com.qualara.ae.asl.compiler.terms.Lambda;
import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.Nothing;
import com.qualara.ae.asl.compiler.terms.Real;
import com.qualara.ae.asl.compiler.terms.Str;
import com.qualara.ae.asl.compiler.terms.Stream;
import com.qualara.ae.asl.compiler.terms.TList;
import com.qualara.ae.asl.compiler.terms.Term;
import com.qualara.ae.asl.compiler.terms.Tuple;
import com.qualara.ae.asl.compiler.terms.ValueDecl;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.TypeException;
import com.qualara.ae.asl.functions.FunctionComponentMapping;
import com.qualara.ae.asl.util.TypeSystemUtils;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Representation of a type system. Mechanism for type inference mechanism and type
 * unification.
 * 
 */
public class TypeSystem implements TypeVisitor, Unifier {

    /**
     * Counter for fresh type variables; it starts at 1 and goes up on each newTypeVar, so
     * variables made by one TypeSystem get distinct indices.
     */
    private int typeVariableIdx = 1;
    private AslDef aslDef;
    /**
     * Declared values keyed by name in declaration order, each with its declared type or a fresh
     * variable; visit(Name) resolves values here.
     */
    private Map<String,ValueDecl> valEnv = new LinkedHashMap<String,ValueDecl>(); 
    
    public TypeSystem(AslDef aslDef)
    {
        this.aslDef = aslDef;
        // Runs after aslDef is assigned, because makeValEnv reads the declared values from it.
        makeValEnv();
    }
    
    public AslDef getAslDef(){
        return aslDef;
    }
    
    public TypeVariable newTypeVar()
    {
        return new TypeVariable(typeVariableIdx++);
    }

    /**
     * Runs the type inference operation to compute type information on the 
     * Values declared in the ASL definition and returns an enriched/computed
     * set of values.
     * @return the values with computed types
     */
    public Collection<ValueDecl> computeValues() 
    {
        // All values share this empty map; visit(ValueDecl) adds each value's own name only in
        // copies of it.
        HashMap<String,Type> typeEnv = new HashMap<String,Type>(0);
        List<ValueDecl> newVals = new ArrayList<ValueDecl>();
        for (ValueDecl v : valEnv.values()) {
            Type t = v.getDeclaredType();
            t = t == null ? newTypeVar() : t;
            // Typing the value through visit(ValueDecl) binds its variable, and the unify that
            // follows ties t to whatever was computed.
            Type computedType = compute(v, new TypeState(typeEnv, valEnv));
            unify(t, computedType, v);
            // Builds a new ValueDecl with the revealed type instead of changing the one held in
            // valEnv.
            newVals.add(new ValueDecl(v.getValueName(), TypeSystemUtils.reveal(t), v.getExpression()));
        }
        
        return newVals;
    }
    
    /**
     * Values without a declared type get a fresh variable for later unification to bind; a later
     * value with the same name replaces an earlier one in the map.
     */
    private void makeValEnv() {
        for (ValueDecl v : aslDef.getDeclaredValues()) {
            Type dcl = v.getDeclaredType();
            if(dcl == null) {
                dcl = newTypeVar();
            }
            ValueDecl nv = new ValueDecl(v, dcl);
            valEnv.put(nv.getValueName().getValue(), nv);
        }
    }
    
    /**
     * Computes the type of a term using an empty {@link TypeState}.
     * @param term the term to compute the type of
     * @return the computed type for <code>term</code>
     */
    public Type compute(Term term) {
        return compute(term, new TypeState(new HashMap<String,Type>(0), valEnv));
    }

    /**
     * Computes the type of a term using a type environment provided by the
     * <code>typeEnv</code> {@link Map} instance.
     * @param term the {@link Term} to compute the type of
     * @param typeEnv the type variable bindings
     * @return the inferred type for the <code>term</code>
     */
    public Type compute(Term term, Map<String, Type> typeEnv) {
        return compute(term, new TypeState(typeEnv, valEnv));
    }

    /**
     * Terms that are not TypeVisitable type as AnyType. A TypeException that names no bad term
     * gets this term before it is rethrown. Because nested calls catch first, the innermost
     * failing term is the one recorded.
     */
    private Type compute(Term term, TypeState state) {
        try {
            if (term instanceof TypeVisitable) {
                return ((TypeVisitable) term).accept(this, state);
            }
        }
        catch (TypeException e) {
            if (e.getBadTerm() == null) {
                e.setBadTerm(term);
            }
            throw e;
        }
        return AnyType.get();
    }

    /**
     * Unifies two {@link Type} objects checking for compatibility and on match
     * binding any generics etc
     * @param l the unified type
     * @param r the unifier type.
     * @param rTerm the {@link Term} that provided the unifier type.
     */
    public void unify(Type l, Type r, Term rTerm)
    {
        // The unrevealed types are kept because the type-parameter check below and typeCheck both
        // work on the originals.
        Type origr = r;
        Type origl = l;
        l = TypeSystemUtils.reveal(l);
        r = TypeSystemUtils.reveal(r);
        if (l == r) {
            // Type objects are identical, no need to unify.
            return;
        }

        // A bound type parameter meeting a non-variable is widened to the computeLUB of its
        // binding and r instead of being checked against r.
        if (origl.isTypeParam() && ((TypeParam)origl).isBound() && !r.isTypeVariable()) {
            ((TypeParam)origl).setBoundType(l.computeLUB(r));
        }
        else if (l.isTypeVariable()) {
            // Occurs check: binding a variable to a type that contains it would give an infinite
            // type, so this is reported as RECURSIVE_TYPE.
            if (((TypeVariable) l).occursInType(r)) {
                throw new TypeException(new LocMsg(AslCompilerMessages.RECURSIVE_TYPE)).setBadTerm(rTerm)
                        .setBadType(l);
            }
            if (!r.isTypeVariable()) {
                // A variable meeting a type parameter takes the parameter's binding when it has
                // one; otherwise the parameter is bound to the variable, and the variable stays
                // unbound.
                if (r.isTypeParam()) {
                    TypeParam tpr = (TypeParam) r;
                    if (tpr.isBound()) {
                        r = ((TypeParam) r).getBoundType();
                        ((TypeVariable) l).setBoundType(r);
                    }
                   else {
                       tpr.setBoundType(l);
                   }
                }
                else {
                    ((TypeVariable) l).setBoundType(r);
                }
            }
            else {
                ((TypeVariable) l).setBoundType(r);
            }
        }
        else if (r.isTypeVariable()) {
            // Swapping the sides lets the variable branch above handle a variable on the right.
            unify(r, l, rTerm);
        }
        else if (!(l instanceof Unifiable) || !((Unifiable) l).unify(r, rTerm, this)) {
            // Reached when l is not Unifiable, or when its own unify reports no match; typeCheck
            // then tries binding and then subtyping.
            typeCheck(l, origr, rTerm);
        }
    }
    
    /**
     * Bound type parameters are replaced by their bindings first, so bind deals only with unbound
     * parameters and variables. The subtype check runs only when no binding was made.
     */
    private void typeCheck(Type expected, Type provided, Term t)
    {
        if (expected.isTypeParam() && ((TypeParam)expected).isBound()) {
            expected = ((TypeParam)expected).getBoundType(); 
        }
        if (provided.isTypeParam() && ((TypeParam)provided).isBound()) {
            provided = ((TypeParam)provided).getBoundType();
        }
        if(!bind(expected, provided)) {
            checkSubtType(expected, provided, t);
        }
    }

    /**
     * Returns true when it made a binding. A type parameter meeting a non-parameter is bound to
     * it, on whichever side it stands. When provided is a variable, a parameter on the expected
     * side is matched against the variable's binding. A variable whose binding is a supertype of
     * expected is narrowed by being rebound to expected.
     */
    private boolean bind(Type expected, Type provided) {
        if (!(provided instanceof TypeVariable)) {
            if (expected.isTypeParam() && !provided.isTypeParam()) {
                ((TypeParam)expected).setBoundType(provided);
                return true;
            }
            if (provided.isTypeParam() && !expected.isTypeParam()) {
                ((TypeParam)provided).setBoundType(expected);
                return true;
            }
        }
        else {
            TypeVariable origrVar = (TypeVariable)provided;
            Type boundr = origrVar.getBoundType();
            if (expected.isTypeParam()) {
                return bind(expected, boundr);
            }
            if (expected.isSubTypeOf(boundr)) {
                origrVar.setBoundType(expected);
                return true;
            }
        }
        return false;
    }

    /**
     * Fails only when provided is not a subtype of expected and expected is not NothingType, so an
     * expected NothingType accepts any provided type.
     */
    private void checkSubtType(Type expected, Type provided, Term t) { 
        if (!provided.isSubTypeOf(expected)) {
            if (expected != NothingType.get()) {
                throw new TypeException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, expected, provided))
                        .setBadTerm(t);
            }
        }
    }
    
    /**
     * Copying before the put keeps an inner scope's binding out of the caller's map; a name
     * already present is shadowed only in the copy.
     */
    private Map<String,Type> addEnvEntry(Map<String,Type> env, String name, Type t)
    {
        Map<String,Type> m = new HashMap<String,Type>(env);
        m.put(name, t);
        return m;
    }
    
    /**
     * Gets the string name for the top level parent {@link Term} instance.
     * @param t the {@link Term} instance to get the name of
     * @return the string name of the top level prefix {@link Term} instance.
     */
    public String getName(Term t)
    {
        if (t instanceof Name) {
            return ((Name)t).getValue();
        }
        else if (t instanceof Func) {
            return ((Func)t).getName();
        }
        else if (t instanceof Str) {
            return ((Str)t).getValue();
        }
        else if (t instanceof Int) {
            // An integer is named by its decimal text, so 42 gives "42"; visit(Int) uses this text
            // as a lookup key.
            return ((Int)t).getValue() + "";
        }
        else if (t instanceof Field) {
            // A field takes the name of its outermost parent, found by recursion; any other kind
            // of term gives null.
            return getName(((Field)t).getParent());
        }
        else {
            return null;
        }
    }
    
    
    /**
     * Chains two functions by unifying ft2's argument with ft1's result; for example, A->B
     * composed with B->C gives A->C.
     */
    private FunctionType compose(FunctionType ft1, FunctionType ft2, Term t)
    {
        unify(ft2.getArgType(), ft1.getReturnType(), t);
        return new FunctionType(ft1.getArgType(), ft2.getReturnType());
    }

    /**
     * Walks nested lambdas in step with the curried function type and gives each parameter that
     * has no type the matching argument type. It stops when the body is not a lambda or the
     * remaining type is not a function; for example, A->B->C on x -> y -> e sets x to A and y to
     * B.
     */
    private void setLambdaTypes(FunctionType ft, Lambda l)
    {
        boolean done = false;
        while (!done) {
            Arg param = l.getParam();
            if (param != null && param.getType() == null) {
                param.setType(ft.getArgType());
            }
            Term exp = l.getExpression();
            Type newFt = ft.getReturnType();
            if (exp instanceof Lambda && newFt instanceof FunctionType) {
                l = (Lambda)exp;
                ft = (FunctionType)newFt;
            }
            else {
                done = true;
            }
        }
    }
    
    /**
     * Looks a name up in this order: the local type map, the predefined functions, the declared
     * values, and finally the synthetic function factory. A name found in none of these raises
     * UNKNOWN_VALUE.
     */
    public Type visit(Name term, TypeState state) {
        String strName = term.getValue();
        Type nameType = state.getTypeEnv().get(strName);
        if (nameType != null) {
            return nameType;
        }
        else {
            FunctionHolder predefFunctions = getAslDef().getPredefFunctions();
            FunctionDef f = predefFunctions.getFunction(strName);
            if (f != null) {
                return f.getType();
            }
            else {
                ValueDecl valueDecl = state.getValEnv().get(strName);
                if(valueDecl == null) {
                    // The name is read again as a call so it can be split into a prefix and a
                    // name, from which the "@synthetic_function@" entry builds a function on
                    // demand; a null from makeNew means no such function exists.
                    Func fnc = new Func(term);
                    FunctionComponentMapping genFunc = (FunctionComponentMapping) 
                            predefFunctions.getFunction("@synthetic_function@");
                    if(genFunc != null) {
                        String prefix = fnc.getPrefixName();
                        strName = fnc.getName();
                        genFunc = genFunc.makeNew(new Tuple2<>(prefix, strName));
                        if(genFunc == null) {
                            throw new TypeException(new LocMsg(AslCompilerMessages.UNKNOWN_VALUE,strName)).setBadTerm(term);
                        }
                        return genFunc.getType();
                    } else {
                        throw new TypeException(new LocMsg(AslCompilerMessages.UNKNOWN_VALUE,strName)).setBadTerm(term);
                    }
                }
                // A declared value is typed through visit(ValueDecl), which returns the value's
                // binding once it is known.
                return compute(valueDecl, state);
            }
        }
    }

    public Type visit(Int term, TypeState state) {
        Int i = term;
        // This looks up the Int term by its decimal text; when there is no entry the
        // result is IntType.
        Type nameType = state.getTypeEnv().get(getName(i));
        if (nameType != null) {
            return nameType;
        }
        else {
            return IntType.get();
        }
    }

    public Type visit(Real term, TypeState state) {
        return RealType.get();
    }

    public Type visit(Str term, TypeState state) {
        return StringType.get();
    }

    public Type visit(Chr term, TypeState state) {
        return CharType.get();
    }

    public Type visit(Bool term, TypeState state) {
        return BooleanType.get();
    }

    public Type visit(TList term, TypeState state) {
        Term[] childs = term.getMembers();
        Type[] types = new Type[childs.length];
        // An empty list gets NothingType as its element type; otherwise the element type starts
        // from the first member's type.
        Type listType = NothingType.get();
        if (types.length > 0) {
            listType = compute(childs[0], state);
            for (int i = 1; i < types.length; i++) {
                Type t = compute(childs[i], state);
                // When the type so far is a subtype of this member's type, the member's wider type
                // takes its place.
                if (listType.isSubTypeOf(t)) {
                    listType = t;
                }
                try {
                    unify(listType, t, childs[i]);
                }
                catch (TypeException e) {
                    // A failed unify does not stop the list; mixed members widen the element type
                    // to AnyType, and computeLUB then combines it with the member type.
                    listType = AnyType.get();
                }
                listType = listType.computeLUB(t);
            }
        }
        return new ListType(listType);
    }

    public Type visit(Code term, TypeState state) {
        return CodeType.get();
    }

    public Type visit(JValue term, TypeState state) {
        return JsonType.get();
    }

    public Type visit(Nothing term, TypeState state) {
        // A type already assigned to the term takes precedence over NothingType.
        Type assignedType = term.assignedType();
        if (assignedType != null) {
            return assignedType;
        }
        else {
            return NothingType.get();
        }
    }

    public Type visit(Tuple term, TypeState state) {
        Tuple tup = term;
        Term[] members = tup.getMembers();
        Type[] types = new Type[members.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = compute(members[i], state);
        }
        return new TupleType(types);
    }

    /**
     * A bound declared variable returns its binding without typing the expression again, and a
     * declared type that is neither a variable nor a function over a lambda is returned as it is.
     * In the remaining cases the expression is typed.
     */
    public Type visit(ValueDecl term, TypeState state) {
        ValueDecl decl = term;
        Term expression = decl.getExpression();
        Type declaredType = decl.getDeclaredType();
        if (declaredType instanceof TypeVariable) {
            Type boundType = ((TypeVariable) declaredType).getBoundType();
            if (boundType != null) {
                return boundType;
            }
        }
        else if (declaredType instanceof FunctionType && expression instanceof Lambda) {
            // The declared function type is pushed into the lambda's untyped parameters first, so
            // the body is typed with them.
            setLambdaTypes((FunctionType) declaredType, (Lambda) expression);
        }
        else if (declaredType != null) {
            return declaredType;
        }

        // The value's own name is bound to its declared type while the expression is typed, so the
        // expression can refer to the value itself.
        Type computed = compute(expression, new TypeState(addEnvEntry(state.getTypeEnv(),
                decl.getValueName().getValue(),
                declaredType),
                state.getValEnv()));
        // Returns the declared type object itself, so every caller shares the variable that this
        // unify binds.
        unify(declaredType, computed, expression);
        return declaredType;
    }

    /**
     * Types a call by building the function type that its arguments require and unifying the
     * callee's type against it. The call's type is a fresh result variable, which that unification
     * binds.
     */
    public Type visit(Func term, TypeState state) {
        Func fn = term;
        FunctionHolder predefFunctions = aslDef.getPredefFunctions();
        Type resultType = newTypeVar();
        FuncArg args = fn.getArgs();
        Type[] argTypes = new Type[0];
        List<Tuple2<Type, Term>> assoc = new ArrayList<Tuple2<Type, Term>>(); // capture types
                                                                             // for possible
                                                                             // throw of
                                                                             // TypeException
        Type computed = resultType;
        // Argument types are curried from right to left around the result variable; for example, f
        // a b with arguments of types A and B gives A -> (B -> r).
        if (!args.isEmpty()) {
            argTypes = new Type[args.getNumArgs()];
            for (int i = 0; i < argTypes.length; i++) {
                // getArg yields the current argument and getRest moves on to the remaining ones.
                Term arg = args.getArg();
                argTypes[i] = compute(arg, state);
                assoc.add(new Tuple2<Type, Term>(argTypes[i], arg));
                args = args.getRest();
            }
            computed = new FunctionType(argTypes[argTypes.length - 1], resultType);
            for (int i = argTypes.length - 2; i >= 0; i--) {
                computed = new FunctionType(argTypes[i], computed);
            }
        }
                
        Term func = fn.getFunc();
        // refresh is applied to the callee's type before use; on a TypeParam it clears the binding
        // left by earlier unification.
        Type fnType = compute(func, state).refresh();
        FunctionDef polyFunction = null;
        // Only a plain named call, not a field function, is looked up among the predefined
        // functions, and the declared type of the function found replaces the computed one.
        if (func instanceof Name && !fn.isFieldFunc()) {
            Name n = (Name) func;
            String strName = n.getValue();
            
            FunctionDef function = predefFunctions.getFunction(strName);
            if (function != null) {
                // refresh polymorphic function to allow for repeat calls to this pre-defined
                // function with different arg types.
                if (function instanceof Polymorphic) {
                    // A polymorphic function is specialised from the revealed argument types; a
                    // TypeException raised here is attributed to the argument whose type it names.
                    try {
                        polyFunction = ((Polymorphic) function).buildWithArgTypes(TypeSystemUtils
                                .reveal(argTypes));
                        fnType = polyFunction.getType();
                    }
                    catch (TypeException e) {
                        lookupBadTerm(assoc, e);
                    }
                }
                else {
                    fnType = function.getType();
                }
            }
        } 
        
        // With no arguments, computed is still the bare result variable, so the call is typed as a
        // function from NothingType to the result.
        if (computed.isTypeVariable()) {
            computed = new FunctionType(NothingType.get(), computed);
        }
        
        FunctionType comp = (FunctionType) computed;

        tryUnify(fnType, comp, term);
        
        // Records the specialised variant on the term, or null when the callee is not polymorphic.
        fn.setPolyVariant(polyFunction);
        return resultType;
    }
    
    /**
     * Always throws: the exception gets the term of the first argument whose type equals its bad
     * type, or is rethrown unchanged when none matches.
     */
    private void lookupBadTerm(List<Tuple2<Type, Term>> assoc, TypeException e) {
        Type t = e.getBadType();
        for (Tuple2<Type, Term> tt : assoc) {
            if (tt._1().equals(t)) {
                e.setBadTerm(tt._2());
                throw e;
            }
        }
        throw e;
    }

    /**
     * An unbound callee variable is bound to the call's function type; a bound variable or a
     * concrete type must be a FunctionType, and is then matched part by part through unifyApp.
     */
    private void tryUnify(Type exp, FunctionType comp, Term t) {
        if (exp instanceof TypeVariable) {
            TypeVariable tv = (TypeVariable) exp;
            if (!tv.isBound()) {
                unify(tv, comp, t);
            }
            else {
                unifyApp(asFunction(tv.getBoundType(), t), comp, t);
            }
        }
        else {
            unifyApp(asFunction(exp, t), comp, t);
        }
    }

    /**
     * Any non-function type, including null, raises EXPECT_FUNCTION against the given term.
     */
    private FunctionType asFunction(Type type, Term t) {
        if (!(type instanceof FunctionType)) {
            throw new TypeException(new LocMsg(AslCompilerMessages.EXPECT_FUNCTION, type)).setBadTerm(t);
        }
        return (FunctionType) type;
    }

    /**
     * Matches one argument, then recurses into the return types while both are functions, so
     * curried arguments are checked one at a time. The blamed term moves along in step: first the
     * call's whole argument list, then each rest of it, so an error points at the argument being
     * matched.
     */
    private void unifyApp(FunctionType exp, FunctionType comp, Term t) {
        Type expArg = exp.getArgType();
        Type compArg = comp.getArgType();
        if (t instanceof Func) {
            FuncArg fa = ((Func) t).getArgs();
            if(!fa.isEmpty()) {
                t = fa;
            }
        }
        else 
        if (t instanceof FuncArg) {
          FuncArg fa = (FuncArg) t;
          if(!fa.isEmpty()) {
            t = fa.getRest();
          }
        }
        unify(expArg, compArg, t);
        Type expRetType = exp.getReturnType();
        Type compRetType = comp.getReturnType();
        // Once either return type is not a function, the remaining types are unified directly,
        // which includes the call's final result variable.
        if ((expRetType instanceof FunctionType) && (compRetType instanceof FunctionType)) {
            tryUnify(expRetType, (FunctionType) compRetType, t);
        }
        else {
            unify(expRetType, compRetType, t);
        }
    }

    /**
     * A parameter without a type gets a fresh variable, bound under the parameter's name in the
     * body's scope. After the body is typed, the parameter's revealed type is written back to the
     * Arg. A lambda without a parameter keeps the caller's scope.
     */
    public Type visit(Lambda term, TypeState state) {
        Lambda lambda = term;
        Term expression = lambda.getExpression();
        Arg param = lambda.getParam();
        Type paramType = param == null ? null: param.getType();
        Type argType = paramType != null ? paramType : newTypeVar();
        
        TypeState ctx = new TypeState(param == null ? state.getTypeEnv() : 
            addEnvEntry(state.getTypeEnv(),param.getArgName(),argType), state.getValEnv());
        Type bodyType = TypeSystemUtils.reveal(compute(expression, ctx));
        Type at = TypeSystemUtils.reveal(argType);
        if (param != null) {
            param.setType(at);
        }
        return new FunctionType(at, bodyType);
    }

    /**
     * Member function types are composed from left to right, so each member's result must match
     * the next member's argument; an empty stream returns null.
     */
    public Type visit(Stream term, TypeState state) {
        Stream stream = term;
        Term[] members = stream.getMembers();
        FunctionType f1 = null;
        for (Term m : members) {
            FunctionType ft = asFunction(TypeSystemUtils.reveal(compute(m, state)), m);
            if (f1 == null) {
                f1 = ft;
            }
            else {
                f1 = compose(f1, ft, m);
            }
        }

        return f1;
    }

    /**
     * If the parent's type, or a parent variable's binding, knows its members, the member is typed
     * with its known member type in scope. Otherwise an unbound parent variable is unified with an
     * empty RecordType and then given a field for this member with a fresh variable type.
     */
    public Type visit(Field term, TypeState state) {
        Field field = term;
        Term parent = field.getParent();
        Term member = field.getField();
        Type parentType = compute(parent, state);
        String mName = getName(member);
        Type revealed = parentType;
        if (parentType instanceof TypeVariable) {
            revealed = ((TypeVariable) parentType).getBoundType();
        }
        // The member name is put in scope with its known type so the member term resolves to that
        // type.
        if (revealed instanceof MemberTypeAware) {
            MemberTypeAware mt = (MemberTypeAware) revealed;
            Type memberType = mt.getMemberType(mName);
            if (memberType != null) {
                Type t = compute(member, new TypeState(addEnvEntry(state.getTypeEnv(), mName, memberType), state.getValEnv()));

                if (t != null) {
                    return t;
                }
            }
        }
        else if (revealed != null) {
            // A parent of a concrete type that has no member information cannot have fields, so
            // NOT_A_MEMBER is raised.
            if (!(revealed instanceof TypeVariable)) {
                throw new TypeException(new LocMsg(AslCompilerMessages.NOT_A_MEMBER, member, revealed))
                        .setBadTerm(member);
            }
        }
        // An unknown parent is taken to be a record so that fields can be added to it below.
        if (parentType instanceof TypeVariable) {
            TypeVariable tv = (TypeVariable) parentType;
            if (!tv.isBound()) {
                unify(tv, new RecordType(), parent);
            }
        }

        String memberName = mName;
        Type compType = null;
        // getName returns null for member terms other than names, calls, strings, integers and
        // fields, and such an access types as NothingType.
        if (memberName != null) {
            TypeVariable memberType = newTypeVar();

            compType = compute(member,
                    new TypeState(addEnvEntry(state.getTypeEnv(), memberName, memberType),
                            state.getValEnv()));

            if (parentType instanceof TypeVariable) {
                TypeVariable tv = (TypeVariable) parentType;
                Type boundType = tv.getBoundType();
                if (boundType instanceof RecordType) {
                    // Each access copies the record with the new field added and rebinds the
                    // variable to the copy, so fields build up across accesses on the same
                    // variable.
                    tv.setBoundType(new RecordType((RecordType) boundType,
                            new RecordType.FieldType(memberName, memberType)));
                }
            }
            else if (parentType instanceof MemberTypeAware) {
                // A parent whose type knows its members must contain this one.
                if (!((MemberTypeAware) parentType).hasMember(memberName)) {
                    throw new TypeException(new LocMsg(AslCompilerMessages.NOT_A_MEMBER, member, parentType))
                            .setBadTerm(member);
                }
            }

            return compType;
        }
        return NothingType.get();
    }

    /**
     * The result is joined across cases in the same way as list elements: it is widened, it falls
     * to AnyType when unify fails, and it is combined through computeLUB. A conditional with no
     * cases returns null.
     */
    public Type visit(Conditional term, TypeState state) {
        Conditional c = term;
        Case[] cases = c.getCases();
        Type matchExpType = null;
        for (Case cs : cases) {
            Term cond = cs.getCondition();
            Term exp = cs.getExpression();
            Type condType = compute(cond, state);
            // Conditions that type as NothingType are not checked against BooleanType.
            if (condType != NothingType.get()) {
                unify(BooleanType.get(), condType, cond);
            }

            Type expType = compute(exp, state);
            if (matchExpType == null) {
                matchExpType = expType;
            }
            else {
                if (matchExpType.isSubTypeOf(expType)) {
                    matchExpType = expType;
                }
                // A branch whose type does not unify widens the result to AnyType instead of
                // raising an error.
                try {
                    unify(matchExpType, expType, exp);
                }
                catch (TypeException e) {
                    matchExpType = AnyType.get();
                }
                matchExpType = matchExpType.computeLUB(expType);
            }
        }
        return matchExpType;
    }

}
