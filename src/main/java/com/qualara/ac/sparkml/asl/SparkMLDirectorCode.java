package com.qualara.ac.sparkml.asl;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

/**
 * {@link DirectorCode} implementation for SparkML.
 */
public class SparkMLDirectorCode extends DirectorCode {

    /**
     * Constructs a {@link SparkMLDirectorCode}.
     * @param director the Director associated with this {@link DirectorCode}.
     */
    public SparkMLDirectorCode(ExecutionDirector director) {
        super(director);
    }

    /**
     * Constructs a {@link SparkMLDirectorCode}.
     * @param directorCode the DirectorCode to use as a base.
     * @param plan the {@link ExecutionPlan} associated with the execution to run.
     */
    public SparkMLDirectorCode(DirectorCode directorCode, ExecutionPlan plan) {
        super(directorCode, plan);
    }

    /**
     * Constructs a {@link SparkMLDirectorCode}.
     * @param directorCode the DirectorCode to use as a base.
     * @param director the {@link ExecutionDirector} associated with this {@link DirectorCode}.
     */
    public SparkMLDirectorCode(DirectorCode directorCode, ExecutionDirector director) {
        super(directorCode, director);
    }

    /**
     * Constructs a {@link SparkMLDirectorCode}.
     * @param ec the ExecutionCode to use as a base.
     */
    public SparkMLDirectorCode(ExecutionCode ec) {
        super(ec);
    }

    /**
     * Constructs a {@link SparkMLDirectorCode}.
     * @param directorCode the DirectorCode to use as a base.
     */
    public SparkMLDirectorCode(DirectorCode directorCode) {
        super(directorCode);
    }

    /**
     * Constructs an empty {@link SparkMLDirectorCode}.
     */
    protected SparkMLDirectorCode() {
    }

    /**
     * Piggybacking is **not** currently supported
     */
    @Override
    public boolean canPiggyback() {
        return false;
    }

    /**
     * Returns an empty instance with no director or parameters attached.
     */
    @Override
    protected Code build() {
        return new SparkMLDirectorCode();
    }

    /**
     * Returns itself without recording anything, so cached results are never marked as consumable
     * for this code.
     */
    @Override
    public ExecutionCode markAsCanConsumeCachedResults() {
        return this; // no-op
    }

}
