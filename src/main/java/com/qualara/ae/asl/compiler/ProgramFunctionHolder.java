/*
 * Maps FunctionDefs under names the caller chooses, which need not match each function's
 * getName(). A repeated name replaces the earlier entry.
 */
package com.qualara.ae.asl.compiler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ProgramFunctionHolder {

    private Map<String, FunctionDef> functions = new HashMap<String, FunctionDef>();

    public void addFunction(String name, FunctionDef f) {
        functions.put(name, f);
    }
    
    public FunctionDef getFunction(String name) {
        return functions.get(name);
    }
    
    /**
     * Returns a live view of the map's values, so later adds and clears show through it.
     */
    public Collection<FunctionDef> getFunctions() {
        return functions.values();
    }
    
    public boolean hasFunction(String name) {
        return functions.containsKey(name);
    }

    /**
     * Scans the values linearly using equals. One instance stored under two names counts once here
     * but appears twice in getFunctions.
     */
    public boolean hasFunction(FunctionDef f) {
        return functions.values().contains(f);
    }
    
    public void clear() {
        functions.clear();
    }
    
    /**
     * Writes one "name = function" line per entry, in HashMap order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String name : functions.keySet()) {
            sb.append(name + " = " + functions.get(name)).append('\n');
        }
        return sb.toString();
    }
}
