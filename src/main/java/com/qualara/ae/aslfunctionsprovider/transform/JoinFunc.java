/*
 * Builds the join step of an analytic pipeline in three curried stages: the JSON join parameters,
 * then a list of named branch streams each paired with a Code-to-Code function, then the preceding
 * Code that the join is appended to. The last stage runs each branch function, checks the
 * parameters against the branches' output data models, and may turn an outer join with one
 * non-matching side into a left or right join. It then builds a director join job and, when the
 * branches share one shell and a Join push-back generator exists for it, a push-back join as well.
 * Both get the branches as members and an output data model made from the chosen output fields and
 * the branches' field formats.
 */
package com.qualara.ae.aslfunctionsprovider.transform;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.TransformationFunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TupleType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.asl.values.VTuple;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.MultiBranchDirectorCode;
import com.qualara.ae.aslcodegen.MultiBranchPushBack;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.FieldFormats;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Join;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registered under the name "join". Its type takes JSON and yields RETURN_TYPE, so a call supplies
 * the parameters first, then the streams, then the preceding Code.
 */
public class JoinFunc extends TransformationFunctionDef {

    /**
     * A pipeline step, a function from Code to Code; both each branch and the finished join have
     * this type.
     */
    private static final FunctionType ELEM_TYPE = new FunctionType(CodeType.get(), CodeType.get());
    /**
     * The second stage's type: a list of (stream name, branch step) tuples mapped to the final
     * Code-to-Code step.
     */
    private static final FunctionType RETURN_TYPE = new FunctionType(
            new ListType(
                new TupleType(new Type[] {
                    StringType.get(),
                    ELEM_TYPE})),
            ELEM_TYPE);

    /**
     * Stage one. Only a JObject is accepted; anything else, null included, raises EXPECT_TYPE. The
     * parameters are only captured here and are read when the final stage runs.
     */
    public Object apply(final Object joinParams) throws EvaluationException {
        if ((joinParams != null) && (joinParams instanceof JObject)) {
            return new FunctionDef() {
                @Override
                public FunctionType getType() {
                    return RETURN_TYPE;
                }

                // Stage two. It captures the stream list unchecked; the casts to VList and VTuple
                // happen in the final stage.
                public Object apply(final Object streamList) throws EvaluationException {
                    return new FunctionDef() {
                        // Shell name shared by the branches seen so far. It is null when a branch
                        // differed from the one before, and it becomes the push-back lookup key
                        // and the join's shell name.
                        String envName = null;



                        @Override
                        public FunctionType getType() {
                            return ELEM_TYPE;
                        }

                        @Override
                        public Object apply(Object value) throws EvaluationException {
                            boolean noPushback = false;
                            if ((value != null) && (value instanceof Code)) {
                                Code prev = (Code)value;
                                JObject obj = (JObject)joinParams;
                                VList streams = (VList)streamList;
                                List<Code> branches = new ArrayList<Code>();
                                // Each tuple holds the stream name at member "0" and the branch
                                // function at member "1". The function is applied to a fresh Code
                                // whose streamName is preset, so the branch starts at a named
                                // head.
                                for (Object o : streams) {
                                    VTuple elem = (VTuple)o;
                                    final String sn = (String)elem.getMember("0");
                                    FunctionDef f = (FunctionDef)elem.getMember("1");
                                    Code res = ((Code)f.apply(new Code() {{ streamName = sn; }}));
                                    // set streamname on the head
                                    branches.add(res.setStreamName(sn));
                                    // The shell of a branch's final step decides whether push-back
                                    // is possible. Any branch whose shell differs from the one
                                    // recorded before it sets noPushback, for example shells x, x,
                                    // y.
                                    String newEnvName = res.getLast().getShellName();
                                    if (envName != null) {
                                        if (!envName.equals(newEnvName)) {
                                            envName = null;
                                            noPushback = true;
                                        }
                                    } else {
                                        envName = newEnvName;
                                    }
                                }
                                // These required keys are checked only after every branch function
                                // has already run.
                                if (obj.getArray("matchFields") == null) {
                                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "matchFields"));
                                }
                                if (obj.getObject("outputFields") == null) {
                                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "outputFields"));
                                }
                                // The raw string passed to validate; it may be null, which is
                                // treated as an inner join.
                                String joinType = obj.getString("joinType");
                                Iterable<Join.OutputField> outputFields = json2OutputFields(obj.getObject("outputFields"));
                                MultiBranchPushBack pbCode = null;
                                MultiBranchDirectorCode dirCode = null;
                                // Each array entry becomes a pair of (data source, field) sides.
                                // For example {"orders":"custId","customers":"id"} matches
                                // orders.custId with customers.id.
                                Iterable<Tuple2<Join.MatchField, Join.MatchField>> matchFields = jsonToMatchCriteria(obj.getArray("matchFields"));
                                // Never null: a missing or empty array gives an empty array.
                                final String[] nonMatchingSources = jsonToStringArray(obj.getArray("nonMatchingSources"));

                                validate(matchFields, outputFields, branches, nonMatchingSources, joinType);

                                // The mapping ignores case, as validate does.
                                Join.JoinType objJoinType = getJoinType(obj.getString("joinType"));
                                // jsonToStringArray never returns null, so this holds for every
                                // outer join.
                                boolean isOuterJoin = objJoinType == Join.JoinType.OUTER && (null != nonMatchingSources);
                                if (isOuterJoin) {

                                    // Distinct data sources named in the match pairs, in
                                    // first-seen order; the order decides which side counts as
                                    // left below.
                                    List<String> dataSources = new ArrayList<String>();
                                    for (Tuple2<Join.MatchField, Join.MatchField> pair: matchFields) {
                                        Join.MatchField first = pair._1();
                                        Join.MatchField second = pair._2();
                                        String firstDS = first.getDataSource();
                                        String secondDS = second.getDataSource();
                                        if (!dataSources.contains(firstDS)) { dataSources.add(firstDS); }
                                        if (!dataSources.contains(secondDS)) { dataSources.add(secondDS); }

                                    }

                                    // an outer join of two sources with only one non-matching source becomes a left or right join
                                    if ((null != nonMatchingSources) && (nonMatchingSources.length > 0) && (nonMatchingSources.length < dataSources.size())) {
                                        // A partial outer join over three or more sources has no
                                        // left/right form, so only the director job is built.
                                        if (dataSources.size() > 2) {
                                            noPushback = true;
                                        }
                                        else {
                                            String firstDataSource = dataSources.get(0);
                                            if (firstDataSource.equals(nonMatchingSources[0])) {
                                                objJoinType = Join.JoinType.LEFT;
                                            }
                                            else
                                            {
                                                objJoinType = Join.JoinType.RIGHT;
                                            }
                                        }
                                    }
                                }

                                // The rewritten objJoinType reaches only the push-back generator.
                                // The director gets the original JSON, including the joinType as
                                // written.
                                if (!noPushback) {
                                    PushBackRegistrar pb = (PushBackRegistrar) ServiceRegistrar.get().getService(PushBackRegistrar.class);
                                    // The generator is looked up by the shared shell name. If none
                                    // is registered for it, pbCode stays null and the director job
                                    // is used alone.
                                    Join join = (Join) pb.getGeneratorByEnvironmentName(envName, Join.class);
                                    if (join != null) {
                                        // The match and output lists are parsed again from the
                                        // JSON, so the generator gets its own instances rather
                                        // than the ones validated above.
                                        join.init(jsonToMatchCriteria(obj.getArray("matchFields")), json2OutputFields(obj.getObject("outputFields")), objJoinType);
                                        pbCode = new MultiBranchPushBack(join);
                                    }
                                }

                                // The director comes from the running engine's environment.
                                // Without it the join cannot be built at all, even when a
                                // push-back generator exists.
                                AnalyticEngine analyticEngine = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
                                ExecutionDirector director = analyticEngine.getEnvironment().getDirectorProvider().getDirector("joindirector", "director");
                                if (director != null) {
                                    // The director parameters are converted from the whole join
                                    // JSON object. The job runs in the branches' shared shell,
                                    // which is null when they differ.
                                    dirCode = new MultiBranchDirectorCode(director) {{ parameters = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(obj), new String[0]))); executionShell = envName; }
                                        public String getName() { return "JoinJob";  }
                                    };
                                    Code code = null;

                                    // With both codes, each gets the same branch Code objects as
                                    // members and its own output model. They are then paired so
                                    // the director job stands beside the push-back one.
                                    if ((pbCode != null) && (dirCode != null)) {
                                        setup(branches, outputFields, (Code)pbCode);
                                        setup(branches, outputFields, (Code)dirCode);
                                        code = new AEWithPushBackCode(
                                                dirCode,
                                                pbCode);

                                    }
                                    else if ((pbCode == null) && (dirCode != null)) {
                                        // This path covers a missing generator as well as a
                                        // forbidden push-back. Only the forbidden case wraps the
                                        // director in AEWithPushBackCode with no push-back and
                                        // takes its reveal() result.
                                        code = dirCode;
                                        setup(branches, outputFields, (Code)code);
                                        if (noPushback) {
                                            code = new AEWithPushBackCode(dirCode, null).reveal();
                                        }
                                    }
                                    else if ((pbCode != null) && (dirCode == null)) {
                                        code = pbCode;
                                        setup(branches, outputFields, (Code)code);
                                    }

                                    // The push-back generator is told the output model computed by
                                    // setup for the code being returned.
                                    if (pbCode != null) {
                                        pbCode.getPushBack().setOutDataModel(code.getOutputDataModel());
                                    }                                    

                                    // The join runs in the branches' shared shell. It is appended
                                    // to the incoming Code, and that same Code is returned so
                                    // steps can chain.
                                    code.setShellName(envName);
                                    prev.add(code);
                                    return prev;
                                }
                                else {
                                    // Reached only when the engine has no "joindirector" director.
                                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.NO_PUSHBACK, "join"));
                                }
                            }
                            else
                            {
                                // Stage three accepts only Code; null or any other value raises
                                // EXPECT_TYPE.
                                throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));                                
                            }
                        }

                        // Adds each branch to the code's member list in stream order and builds
                        // the join's output model branch by branch. The output fields come from
                        // setupDataModel, and the formats come from each branch's last step
                        // through withFormats.
                        private void setup(List<Code> branches, Iterable<Join.OutputField> outputFields, Code code) {
                            // The members are added directly to the list returned by getMembers;
                            // no new list is set back on the code.
                            List<Code> members = code.getMembers();
                            DataModel out = new DataModel();
                            for (Code c : branches) {
                                members.add(c);
                                // The chosen fields of this branch are appended to the model built
                                // from the earlier branches, so the output columns follow branch
                                // order.
                                out = setupDataModel(outputFields, out, c);
                                DataModel last = c.getLast().getOutputDataModel();
                                // Formats already present from earlier branches win, and later
                                // branches only fill in missing defaults.
                                out = withFormats(out, last);
                            }
                            code.setOutputDataModel(out);
                        }

                        // Copies into out each Field from branch c's final output model whose name
                        // is listed under c's stream name in outputFields. For example,
                        // {"a":["id","name"],"b":["total"]} adds id and name for branch a and
                        // total for branch b.
                        private DataModel setupDataModel(Iterable<Join.OutputField> outputFields, DataModel out, Code c) {
                            for (Iterator<Join.OutputField> it = outputFields.iterator(); it.hasNext(); ) {
                                Join.OutputField of = it.next();
                                String streamName = c.getStreamName();
                                String dataSource = of.getDataSource();
                                // Entries are matched to a branch by its stream name, the same key
                                // used for the tuples and in validate.
                                if (streamName.equals(dataSource)) {
                                    for (String field: of.getFields()) {
                                        DataModel last = c.getLast().getOutputDataModel();
                                        // If a branch with chosen fields has no known output
                                        // model, the join's model becomes null. withFormats then
                                        // passes it through unchanged.
                                        if (last == null) {
                                            return null;
                                        }
                                        for (Field f : last.getFields()) {
                                            if (field.equals(f.getName())) {
                                                out = out.withFields(f);
                                            }
                                        }
                                    }
                                }
                            }
                            return out;
                        }
                    };
                }
            };
        }
        else
        {
            // Stage one was given something other than a JObject.
            throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "JObject", joinParams));
        }
    }

    /**
     * Merges the field formats of a branch model (in) into the join model (out). Either being null
     * returns out unchanged.
     */
    private DataModel withFormats(DataModel out, DataModel in) {
        if ((in != null) && (out != null)) {
            // A model with no formats yet, as on the first branch, simply takes the branch's whole
            // FieldFormats.
            if (out.getFieldFormats() == null) {
                out = new DataModel.Builder(out).setFieldFormats(in.getFieldFormats()).build();
            }
            else {
                FieldFormats fsOut = out.getFieldFormats();
                if (fsOut == null) {
                    fsOut = new FieldFormats();
                }
                FieldFormats fsIn = in.getFieldFormats();
                if (fsIn == null) {
                    fsIn = new FieldFormats();
                }
                // Each kind, number, date, time and string, is filled only when out lacks a
                // default and in has one. The default and that kind's format list are copied
                // together, so one source supplies both.
                if ((fsOut.getDefaultNumberFormat() == null) && (fsIn.getDefaultNumberFormat() != null)) {
                    fsOut = new FieldFormats.Builder(fsOut).setDefaultNumberFormat(fsIn.getDefaultNumberFormat()).setNumberFormats(fsIn.getNumberFormatsList()).build();
                }
                if ((fsOut.getDefaultDateFormat() == null) && (fsIn.getDefaultDateFormat() != null)) {
                    fsOut = new FieldFormats.Builder(fsOut).setDefaultDateFormat(fsIn.getDefaultDateFormat()).setDateFormats(fsIn.getDateFormatsList()).build();
                }
                if ((fsOut.getDefaultTimeFormat() == null) && (fsIn.getDefaultTimeFormat() != null)) {
                    fsOut = new FieldFormats.Builder(fsOut).setDefaultTimeFormat(fsIn.getDefaultTimeFormat()).setTimeFormats(fsIn.getTimeFormatsList()).build();
                }
                if ((fsOut.getDefaultStringFormat() == null) && (fsIn.getDefaultStringFormat() != null)) {
                    fsOut = new FieldFormats.Builder(fsOut).setDefaultStringFormat(fsIn.getDefaultStringFormat()).setStringFormats(fsIn.getStringFormatsList()).build();
                }
                out = new DataModel.Builder(out).setFieldFormats(fsOut).build();
            }
        }
        return out;
    }

    /**
     * Checks the join request against the branches and throws EvaluationException on the first
     * rule broken. It returns early, skipping the later checks, once a match field's branch has no
     * output model.
     */
    private void validate(Iterable<Tuple2<Join.MatchField, Join.MatchField>> matchFields, Iterable<Join.OutputField> outputFields, List<Code> branches, String[] nonMatchingSources, String joinType) {

        // A join needs at least two streams.
        if (branches.size() < 2) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_NUMBER_OF_STREAMS));
        }

        // Every join type except cartesian needs at least one match pair.
        if (!((joinType!=null && joinType.equalsIgnoreCase(Join.JoinType.CARTESIAN.toString())) || matchFields.iterator().hasNext())) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.EMPTY_JOIN_MATCH_FIELDS));
        }

        // A cartesian join pairs every row, so match pairs are rejected for it.
        if ((joinType!=null && joinType.equalsIgnoreCase(Join.JoinType.CARTESIAN.toString())) && matchFields.iterator().hasNext()) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_MATCH_FIELDS_FOR_CARTESIAN));
        }
        
        // The type is compared without regard to case, and a missing type counts as inner. For
        // example "left" and "LEFT" both pass, and "cross" fails.
        if (!(joinType==null
                || joinType.equalsIgnoreCase(Join.JoinType.INNER.toString())
                || joinType.equalsIgnoreCase(Join.JoinType.LEFT.toString())
                || joinType.equalsIgnoreCase(Join.JoinType.RIGHT.toString())
                || joinType.equalsIgnoreCase(Join.JoinType.ANTI.toString())
                || joinType.equalsIgnoreCase(Join.JoinType.OUTER.toString())
                || joinType.equalsIgnoreCase(Join.JoinType.CARTESIAN.toString()))) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, joinType));
        }
        // Keyed by stream name in branch order. Branches sharing a stream name collapse to the
        // last one, which can make the count below smaller than the number of branches.
        Map<String, Code> tMap = new LinkedHashMap<String, Code>();
        for (Code code : branches) {
            tMap.put(code.getStreamName(), code);
        }

        Set<String> streamsInPlay = new HashSet<String>();
        // For each pair, both sides must name a branch stream and a field of that branch's final
        // output model, and both fields must have the same Storage.
        for (Tuple2<Join.MatchField, Join.MatchField> pair: matchFields) {
            Storage type1 = null;
            Storage type2 = null;
            Join.MatchField first = pair._1();
            Join.MatchField second = pair._2();
            String dataSource = first.getDataSource();
            String field = first.getField();
            // The data source of a match side must be a branch's stream name.
            Code code = tMap.get(dataSource);
            if (code == null) {
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_MATCH_FIELDS_STREAM_NAME, dataSource));
            }
            streamsInPlay.add(dataSource);

            // Fields are looked up on the final step of the branch, whose output feeds the join.
            code = code.getLast();
            DataModel dm = code.getOutputDataModel();
            // When the model is not known, the fields cannot be checked, and validate returns at
            // once without the inner-join, output-field or non-matching checks.
            if (dm != null) {
                Field f = dm.getFields().getField(field);
                if (f == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, field));
                }
                type1 = f.getStorage();
                dataSource = second.getDataSource();
                field = second.getField();
                code = tMap.get(dataSource);
                if (code == null) {
                    throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_MATCH_FIELDS_STREAM_NAME, dataSource));
                }
                streamsInPlay.add(dataSource);

                code = code.getLast();
                dm = code.getOutputDataModel();
                if (dm != null) {
                    Field f1 = dm.getFields().getField(field);
                    if (f1 == null) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, field));
                    }
                    type2 = f1.getStorage();
                    // Storage values are compared by identity, so for example a key stored as a
                    // string on one side and as a number on the other is rejected.
                    if (type1 != type2) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_MATCH_FIELDS));
                    }
                }
                else return;
            }
            else return;
        }
        
        // An inner join must key every stream. For example, streams a, b and c with only an a-b
        // pair fail, because c is never matched.
        if ((joinType==null || joinType.equalsIgnoreCase(Join.JoinType.INNER.toString())) && !(streamsInPlay.size() == tMap.size())){
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_STREAM_NOKEY));
        }

        // At least one output field entry is required.
        if (!outputFields.iterator().hasNext()) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_OUTPUT_FIELDS));
        }
        // Output names must be unique across all streams. For example, "id" chosen from both a and
        // b is rejected, since the joined model holds one field per name.
        List<String> allFieldNames = new ArrayList<String>();
        for (Join.OutputField of : outputFields) {
            String dataSource = of.getDataSource();
            String[] fields = of.getFields();
            Code code = tMap.get(dataSource);
            if (code == null) {
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_JOIN_OUTPUT_FIELDS_STREAM_NAME, dataSource));
            }
            code = code.getLast();
            DataModel dm = code.getOutputDataModel();
            if (dm != null) {
                for (String field : fields) {
                    if (dm.getFields().getField(field) == null) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, field));
                    }
                    if (allFieldNames.contains(field)) {
                        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.DUPLICATE_JOIN_OUTPUT_FIELDS));
                    }
                    allFieldNames.add(field);
                }
            }
        }

        // Every non-matching source must be one of the branch stream names.
        for (String source : nonMatchingSources)
        {
            if (!tMap.containsKey(source)) {
                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_STREAM_NAME, source));
            }

        }
    }

    /**
     * Turns {"stream":["field",...], ...} into one output entry per key, with the key as data
     * source and the array as field names.
     */
    private Iterable<Join.OutputField> json2OutputFields(JObject json) {
        List<Join.OutputField> res = new ArrayList<Join.OutputField>();
        for (final String field : json.getFields()) {
            final JArray arr = json.getArray(field);
            // The field array is read again through toStringArray on every getFields call.
            res.add(new Join.OutputField() {
                public String getDataSource() {
                    return field;
                }
                public String[] getFields() {
                    return arr.toStringArray();
                }});
        }
        return res;
    }

    /**
     * Each array element must be an object whose first two keys, in getFields order, are the left
     * and right data sources. Their string values are the field names.
     */
    private Iterable<Tuple2<Join.MatchField, Join.MatchField>> jsonToMatchCriteria(JArray json) {
        int len = json.getSize();
        List<Tuple2<Join.MatchField, Join.MatchField>> res = new ArrayList<Tuple2<Join.MatchField, Join.MatchField>>();
        for (int i = 0; i < len; i++) {
            final JObject obj = json.getObject(i);
            Iterable<String> fields = obj.getFields();
            Iterator<String> iterator = fields.iterator();
            // Elements with fewer than two keys are skipped without an error, and keys after the
            // second are ignored.
            if (iterator.hasNext()) {
                final String leftName = iterator.next();
                if (iterator.hasNext()) {
                    final String rightName = iterator.next();
                    Join.MatchField left = new Join.MatchField() {
                        public String getDataSource() {
                            return leftName;
                        }
                        public String getField() {
                            return obj.getString(leftName);
                        }};
                    Join.MatchField right = new Join.MatchField() {
                            public String getDataSource() {
                                return rightName;
                            }
                            public String getField() {
                                return obj.getString(rightName);
                            }};
                    res.add(new Tuple2<Join.MatchField, Join.MatchField>(left, right));
                }
            }
        }
        return res;
    }

    /**
     * Gives an empty array for a missing or empty JSON array, so callers can loop over it without
     * a null check.
     */
    private String[] jsonToStringArray(JArray json) {
        String[] result = new String[0];

        if ((null != json) && (json.getSize() > 0)) {
            result = json.toStringArray();
        }
        return result;
    }

    /**
     * Maps the joinType text to the enum, ignoring case. Null and any unrecognised text both fall
     * back to INNER.
     */
    private Join.JoinType getJoinType(String joinType) {
        if (null == joinType || joinType.equalsIgnoreCase("Inner")) {
            return Join.JoinType.INNER;
        } else if (joinType.equalsIgnoreCase("Left")) {
            return Join.JoinType.LEFT;
        } else if (joinType.equalsIgnoreCase("Right")) {
            return Join.JoinType.RIGHT;
        } else if (joinType.equalsIgnoreCase("Outer")) {
            return Join.JoinType.OUTER;
        } else if (joinType.equalsIgnoreCase("Anti")) {
            return Join.JoinType.ANTI;
        } else if (joinType.equalsIgnoreCase("Cartesian")) {
            return Join.JoinType.CARTESIAN;
        } else {
            return Join.JoinType.INNER;
        }
    }

    public String getName() {
        return "join";
    }

    /**
     * The join function first takes JSON parameters and then returns the stream-list stage
     * described by RETURN_TYPE.
     */
    @Override
    public FunctionType getType() {
        return new FunctionType(JsonType.get(), RETURN_TYPE);
    }

};
