package com.qualara.analyticframework.directorapi.plans;

import java.util.Collection;
import java.util.Map;

import com.qualara.analyticframework.api.stream.ExecutionStream;

/**
 * A plan that joins the records of several sources on matching fields.
 */
public interface JoinExecutionPlan extends ExecutionPlan {

    /**
     * The kind of join; the matching fields below decide which records pair up.
     */
    public enum JoinType {
        Inner, Outer, Anti, Cartesian
    }

    /**
     * A field of one source.
     */
    public interface JoinField {

        /**
         * Names the same sources that key the map of getOutputFields.
         */
        public String getSourceName();

        public String getFieldName();
    }

    /**
     * A field of the left source that must match a field of the right source.
     */
    public interface MatchingField {

        public JoinField getLeftField();

        public JoinField getRightField();
    }

    public JoinType getJoinType();

    /**
     * Map streams read the sources; the single reduce stream joins what they put out.
     */
    public Collection<ExecutionStream> getMapStreams();

    public ExecutionStream getReduceStream();

    /**
     * Each entry pairs one left field with one right field that must be equal.
     */
    public Collection<MatchingField> getMatchingFields();

    public Collection<String> getNonMatchingSources();

    /**
     * The fields each source gives to the output, by source name.
     */
    public Map<String, Collection<String>> getOutputFields();

    public boolean isLargeSet();
}
