package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.analyticframework.api.Randomizer;

/**
 * The context function random(): the next number of the context's random sequence, from 0 up to
 * but not including 1.
 */
public class RandomFunction extends FunctionDef {

    public static final FunctionType rndType = new FunctionType(NothingType.get(), RealType.get());

    private final Randomizer randomizer;

    /**
     * @param randomizer the context's sequence; when null, a sequence of its own
     */
    public RandomFunction(Randomizer randomizer) {
        this.randomizer = randomizer;
    }

    @Override
    public String getName() {
        return "random";
    }

    @Override
    public FunctionType getType() {
        return rndType;
    }

    @Override
    public Object apply(Object value) throws EvaluationException {
        return randomizer != null ? randomizer.nextDouble() : Math.random();
    }
}
