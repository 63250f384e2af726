package com.qualara.mapreduce.task;

/**
 * A mapper that is given one input pair at a time.
 */
public interface Map<KI, VI, KO, VO> extends Task {

    /**
     * Called once per input pair; its output pairs go to the emitter.
     */
    public void map(KI key, VI value, Emitter<KO, VO> output);
}
