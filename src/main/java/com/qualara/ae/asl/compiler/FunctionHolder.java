/*
 * A registry of FunctionDefs keyed by name, filled with fifteen built-in functions on
 * construction; AslCompiler hands it to each AslParser. Entries can be added, removed, looked up,
 * cleared and iterated.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.functions.AndFunc;
import com.qualara.ae.asl.functions.DivFunc;
import com.qualara.ae.asl.functions.EqFunc;
import com.qualara.ae.asl.functions.GtFunc;
import com.qualara.ae.asl.functions.GteFunc;
import com.qualara.ae.asl.functions.LtFunc;
import com.qualara.ae.asl.functions.LteFunc;
import com.qualara.ae.asl.functions.MinusFunc;
import com.qualara.ae.asl.functions.ModFunc;
import com.qualara.ae.asl.functions.MultFunc;
import com.qualara.ae.asl.functions.NeqFunc;
import com.qualara.ae.asl.functions.NotFunc;
import com.qualara.ae.asl.functions.OrFunc;
import com.qualara.ae.asl.functions.PlusFunc;
import com.qualara.ae.asl.functions.PowFunc;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FunctionHolder implements Iterable<FunctionDef> {

    private Map<String, FunctionDef> functions = new HashMap<String, FunctionDef>();

    public FunctionHolder() {
        // Each function is keyed by its own getName(), so a later one reporting the same name as
        // an earlier one would replace it.
        addFunction(new MinusFunc());
        addFunction(new PlusFunc());
        addFunction(new MultFunc());
        addFunction(new DivFunc());
        addFunction(new ModFunc());
        addFunction(new PowFunc());
        addFunction(new GtFunc());
        addFunction(new GteFunc());
        addFunction(new LtFunc());
        addFunction(new LteFunc());
        addFunction(new EqFunc());
        addFunction(new NeqFunc());
        addFunction(new OrFunc());
        addFunction(new AndFunc());
        addFunction(new NotFunc());
    }

    /**
     * Replaces any function already registered under the same name.
     */
    public void addFunction(FunctionDef f) {
        functions.put(f.getName(), f);
    }

    /**
     * Removes whatever is registered under f's name, even if it is a different instance.
     */
    public void removeFunction(FunctionDef f) {
        functions.remove(f.getName());
    }

    public FunctionDef getFunction(String name) {
        return functions.get(name);
    }

    public boolean hasFunction(String name) {
        return functions.containsKey(name);
    }

    /**
     * Also removes the built-ins added by the constructor.
     */
    public void clear() {
        functions.clear();
    }

    /**
     * Iteration follows HashMap order, so the order is unspecified.
     */
    public Iterator<FunctionDef> iterator() {
        return functions.values().iterator();
    }
}
