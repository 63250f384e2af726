package com.qualara.ae.mapreduce.splitfile.impl.dmstore;

import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;

/**
 * The stream that tells the data model a group's model gives: the scoring component (id "0", the
 * server's scoring:scoring) scores the input data model with the model container, and the
 * multiplexor (id "1") joins its output with the data model merged so far, as the split scoring
 * stream does.
 */
public class ScoringStreamBuilder {

    /**
     * Gives a new two-component stream on each call, scoring with id "0" and multiplexor with id
     * "1".
     */
    public LocalExecution build() {
        ComponentCode scoring = new ComponentCode(new StreamComponent() {
            {
                this.id = "0";
                this.componentId = "scoring";
                this.moduleId = "scoring";
                // No parameters: the scoring component gets its model from the model container.
                this.parameters = new Parameters(new Parameter[] {});
            }
        });
        ComponentCode multiplexor = new ComponentCode(new StreamComponent() {
            {
                this.id = "1";
                this.componentId = "multiplexor";
                // Module "split" and component "multiplexor" are the ids MultiplexorDescriptor
                // gives, so this id picks MultiplexorComponent.
                this.moduleId = "split";
                this.parameters = new Parameters(new Parameter[] {});
            }
        });
        return new LocalExecution(new ComponentCode[] { scoring, multiplexor });
    }
}
