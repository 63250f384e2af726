/*
 * Flattens a Code tree into a list of standalone streams. lin copies each node with its members
 * emptied and recurses into the children. When a child turns out linearizable, it emits the
 * rebuilt node as its own named stream and hands the parent a CodeRef to that name. Push-back and
 * component codes are leaves and are returned unchanged.
 */
package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.CodeRef;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Linearizes the Code graph. Streams will be flatten.
 */
public class Linearizer {

    public List<Code> linearize(Code code) {
        Tuple2<List<Code>, Code> lin = lin(code);

        List<Code> res = lin._1();
        Code last = lin._2();

        // A CodeRef as the final result means the top code was already emitted into res, so adding
        // the reference as well would list it twice.
        if (!(last instanceof CodeRef))
            res.add(last);

        res.get(res.size() - 1).setStreamName(code.getStreamName());

        return res;
    }

    private Tuple2<List<Code>, Code> lin(Code code) {

        List<Code> res = new ArrayList<>();
        Code newCode = code.copy();
        // The copy's member list is emptied and then rebuilt from the processed children below.
        List<Code> newMembers = newCode.getMembers();
        newMembers.clear();

        if (code instanceof AEWithPushBackCode) {
            return new Tuple2<>(res, code);
        }

        if (code instanceof ComponentCode) {
            return new Tuple2<>(res, code);
        }

        //linearizable code
        boolean hasLin = false;
        for (Code c : code.getMembers()) {
            Tuple2<List<Code>, Code> lin = lin(c);
            res.addAll(lin._1());
            Code prevNew = lin._2();

            if (prevNew.isLinearizable()) {
                hasLin = true;
            }
            newMembers.add(prevNew);
        }

        if (hasLin) {
            String name = code.getStreamName();
            // An unnamed stream gets a random four-character name, so the CodeRef has a name to
            // point to.
            name = (name == null) ? StringUtils.randomString(4) : name;
            newCode.setStreamName(name);
            res.add(newCode);

            newCode = new CodeRef(name)
                    .setShellName(code.getShellName());
        }

        return new Tuple2<>(res, newCode);

    }
}
