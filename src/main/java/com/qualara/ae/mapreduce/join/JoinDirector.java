package com.qualara.ae.mapreduce.join;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.analyticframework.directorapi.plans.JoinExecutionPlan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The director of the ASL join function ("joindirector:director"), given the join's JSON as its
 * parameters: matchFields, a list of objects each naming a left and a right source with the field
 * of each ({"a": "id", "b": "id"}); outputFields, the fields each source gives to the output
 * ({"a": ["id", "x"], "b": ["y"]}); joinType (inner when absent; left and right are outer joins
 * whose nonMatchingSources tell the side); nonMatchingSources. Its plan carries no streams of its
 * own: the join shell joins the branches of the join, and the results pass through unchanged.
 */
public class JoinDirector implements ExecutionDirector {

	/**
	 * Set by init; getExecutionPlan reads it, so init must run first.
	 */
	private Parameters params;

	public DirectorDescriptor getDescriptor() {
		return new DirectorDescriptor() {
			public String getDescription() {
				return "Join Director";
			}

			public String getVendor() {
				return "IBM";
			}

			public String getCopyright() {
				return "(c) Copyright IBM Corp. 2012";
			}

			public String getVersion() {
				return "1.0.0.0";
			}

			// No parameters are declared; getExecutionPlan reads the join's JSON by name.
			public Parameters getSupportedParameters() {
				return null;
			}

			public String getDirectorId() {
				return "director";
			}

			public String getModuleId() {
				return "joindirector";
			}
		};
	}

	public void init(Parameters params, DirectorContext context) {
		this.params = params;
	}

	public ExecutionPlan getExecutionPlan() {
		final List<JoinExecutionPlan.MatchingField> matching = new ArrayList<JoinExecutionPlan.MatchingField>();
		// An absent matchFields leaves the list of matching fields empty.
		Parameter matchFields = params.getParameter("matchFields");
		if (matchFields != null) {
			for (ParamValue pair : matchFields.getValueAs(ListParamValue.class)) {
				// The left side is the first member the struct iterates and the right side the
				// second: {"a": "id", "b": "id"} matches field id of a to field id of b.
				Iterator<Parameter> sides = ((StructParamValue) pair).iterator();
				final JoinExecutionPlan.JoinField left = field(sides.next());
				final JoinExecutionPlan.JoinField right = field(sides.next());
				matching.add(new JoinExecutionPlan.MatchingField() {
					public JoinExecutionPlan.JoinField getLeftField() {
						return left;
					}

					public JoinExecutionPlan.JoinField getRightField() {
						return right;
					}
				});
			}
		}
		// LinkedHashMap keeps the sources in the order that outputFields lists them.
		final Map<String, Collection<String>> output = new LinkedHashMap<String, Collection<String>>();
		// outputFields must be present. Each member's name is a source, and its list holds the
		// fields that source gives to the output.
		for (Parameter source : params.getParameter("outputFields").getValueAs(StructParamValue.class)) {
			output.put(source.getName(), strings(source));
		}
		// An absent nonMatchingSources gives an empty list.
		final Collection<String> nonMatching = strings(params.getParameter("nonMatchingSources"));
		Parameter type = params.getParameter("joinType");
		// An absent joinType means inner. The name is lower-cased, so "Inner" and "INNER" both
		// match.
		String name = type == null ? "inner" : type.getValueAs(StringParamValue.class).getValue().toLowerCase();
		// Every name other than cartesian, anti and inner becomes Outer, including left, right and
		// any unknown word. nonMatchingSources then tells which side keeps its unmatched records.
		final JoinExecutionPlan.JoinType joinType = name.equals("cartesian") ? JoinExecutionPlan.JoinType.Cartesian
				: name.equals("anti") ? JoinExecutionPlan.JoinType.Anti
				: name.equals("inner") ? JoinExecutionPlan.JoinType.Inner : JoinExecutionPlan.JoinType.Outer;

		return new JoinExecutionPlan() {
			public JoinType getJoinType() {
				return joinType;
			}

			// These are null, not empty collections, so callers must not iterate them.
			public Collection<ExecutionStream> getMapStreams() {
				return null;
			}

			public ExecutionStream getReduceStream() {
				return null;
			}

			public Collection<MatchingField> getMatchingFields() {
				return matching;
			}

			public Collection<String> getNonMatchingSources() {
				return nonMatching;
			}

			public Map<String, Collection<String>> getOutputFields() {
				return output;
			}

			// False for every join that this director plans.
			public boolean isLargeSet() {
				return false;
			}
		};
	}

	/**
	 * The join adds no post-processing of its own.
	 */
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults results) {
		return results;
	}

	/**
	 * A side is one struct member: its name gives the source and its string value the field.
	 */
	private static JoinExecutionPlan.JoinField field(final Parameter side) {
		final String fieldName = side.getValueAs(StringParamValue.class).getValue();
		return new JoinExecutionPlan.JoinField() {
			public String getSourceName() {
				return side.getName();
			}

			public String getFieldName() {
				return fieldName;
			}
		};
	}

	/** The strings of a list parameter; empty when the parameter is absent. */
	private static Collection<String> strings(Parameter list) {
		List<String> res = new ArrayList<String>();
		if (list != null) {
			// Each element is cast to StringParamValue, so a list that holds any other kind throws
			// ClassCastException.
			for (ParamValue v : list.getValueAs(ListParamValue.class)) {
				res.add(((StringParamValue) v).getValue());
			}
		}
		return res;
	}
}
