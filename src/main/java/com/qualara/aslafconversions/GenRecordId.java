package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.exception.EvaluationException;

/**
 * The context function genRecordId(): a new record id on each call. The task id fills the high
 * bits and a counter the low 40 bits, so the ids of the tasks of one execution never collide.
 */
public class GenRecordId extends FunctionDef {

    public static final FunctionType griType = new FunctionType(NothingType.get(), IntType.get());

    private final long base;
    private long next = 0;

    public GenRecordId() {
        this(0);
    }

    public GenRecordId(int taskId) {
        this.base = ((long) taskId) << 40;
    }

    @Override
    public String getName() {
        return "genRecordId";
    }

    @Override
    public FunctionType getType() {
        return griType;
    }

    @Override
    public synchronized Object apply(Object value) throws EvaluationException {
        return base + next++;
    }
}
