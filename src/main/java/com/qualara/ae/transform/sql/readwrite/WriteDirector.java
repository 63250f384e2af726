/*
 * Execution director that DataStore.parallelStoreData passes to DirectorCode; it does no work of
 * its own. init ignores its arguments. getExecutionPlan returns a data-parallel plan whose map and
 * reduce streams are both null. postAnalyze passes earlier results through, which leaves the
 * writing to the post-execution step that DataStore attaches.
 */
package com.qualara.ae.transform.sql.readwrite;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public class WriteDirector implements ExecutionDirector {
    /**
     * One shared descriptor instance, returned by every getDescriptor call.
     */
    private static DirectorDescriptor DESCRIPTOR = new WriteDirectorDescriptor();

    @Override
    public DirectorDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void init(Parameters parameters, DirectorContext context) {
    }

    @Override
    public ExecutionPlan getExecutionPlan() {
        // A new anonymous plan on each call; it supplies neither a map stream nor a reduce stream.
        return new DataParallelPlan() {
            @Override
            public ExecutionStream getMapStream() {
                return null;
            }

            @Override
            public ExecutionStream getReduceStream() {
                return null;
            }
        };
    }

    @Override
    public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
        // Returns the same results object, unchanged.
        return previousResults;
    }

    /**
     * Fixed metadata for this director, with director id "director" and module id "write";
     * getSupportedParameters returns a fresh, empty Parameters, so no parameters are declared.
     */
    public static class WriteDirectorDescriptor implements DirectorDescriptor
    {

        @Override
        public String getDescription() {
            return "Read Write Director";
        }

        @Override
        public String getVendor() {
            return "IBM";
        }

        @Override
        public String getCopyright() {
            return "(c) Copyright IBM Corp. 2012";
        }

        @Override
        public String getVersion() {
            return "1.0.0.0";
        }

        @Override
        public Parameters getSupportedParameters() {
            return new Parameters();
        }

        @Override
        public String getDirectorId() {
            return "director";
        }

        @Override
        public String getModuleId() {
            return "write";
        }
    }
}
