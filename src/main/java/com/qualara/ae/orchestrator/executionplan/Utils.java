package com.qualara.ae.orchestrator.executionplan;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.orchestrator.engine.ReadWriteInjector;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.strings.StringUtils;

/**
 * Common utility methods for execution plan
 */
public class Utils {

    /**
     * Builds a write component targeting a temporary location
     *
     * @param pathFunc
     * @return
     */
    public static OutputDataComponent makeTempWriteComponent(Function1<Path, Path> pathFunc) {

        ReadWriteInjector.ReadWriteBuilder rwbuilder = ServiceRegistrar.get()
                .getService(ReadWriteInjector.class)
                .getBuilder();

        // Random 5-character file name with the builder's extension, passed through pathFunc;
        // pathFunc must be non-null.
        Path path = pathFunc.apply(new Path(StringUtils.randomString(5) + "." + rwbuilder.getExtension()));

        return rwbuilder.buildWriter(path);
    }

    /**
     * Adds a temporary write component to the given code
     *
     * @param ec
     * @param pathFunc
     */
    public static void injectWriteComponent(Code ec, Function1<Path, Path> pathFunc) {
        // Adds the writer as a member of ec, changing it in place.
        ec.add(makeTempWriteComponent(pathFunc));
    }

    /**
     * Marks execution code
     *
     * @param code
     * @param res
     * @return
     */
    public static ExecutionCode markExecutionCode(ExecutionCode code, ExecutionPlanEngine.WalkThroughResult res) {

        // Copies the current stream name; marks the code as referenced only for streams that are
        // not the last.
        code.setStreamName(res.getStreamName());

        if (res.isStreamRef()) {
            code.markAsReferenced();
        }

        return code;
    }


}
