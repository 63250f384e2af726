/*
 * Plan node holding push-back generators and the runtime functions that go with them. optimize
 * does nothing. Only the functions list appears in the dump, as a "pushback" array of objects; the
 * generators are reached through getPushbacks and getLast.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.trace.RuntimeInfo;
import com.qualara.json.JsonWriter;
import com.qualara.pushback.PushBackGenerator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * is not a real "node", is the "node-like" handling of the push back transformation
 */
public class PushBackNode implements PlanNode {

    private List<PushBackGenerator> pushbacks = new ArrayList<>();
    private List<RuntimeInfo> functions = new ArrayList<>();

    /**
     * The varargs form leaves functions empty, so such a node dumps an empty pushback array.
     */
    public PushBackNode(PushBackGenerator... pushBacks) {
        for (PushBackGenerator gen : pushBacks) {
            pushbacks.add(gen);
        }
    }

    public PushBackNode(Collection<PushBackGenerator> transforms, Collection<RuntimeInfo> pushFncs) {
        pushbacks.addAll(transforms);
        functions.addAll(pushFncs);
    }

    public List<PushBackGenerator> getPushbacks() {
        return pushbacks;
    }

    public List<RuntimeInfo> getFunctions() {
        return functions;
    }

    public PushBackGenerator getLast() {
        int size = pushbacks.size();
        // Null when no generator was added.
        return (size > 0) ? pushbacks.get(size - 1) : null;
    }

    @Override
    public void optimize() {
        //nothing yet
    }

    /**
     * Dumps the pushback functions
     *
     * @param writer
     */
    @Override
    public void dump(JsonWriter writer) {
        writer.openObject();
        writer.field("pushback").openArray();

        // Each function is wrapped in its own JSON object, and fnc.dump writes its fields inside
        // that object.
        for (RuntimeInfo fnc : functions) {
            writer.openObject();
            fnc.dump(writer);
            writer.closeObject();
        }

        writer.closeArray();
        writer.closeObject();
    }

}
