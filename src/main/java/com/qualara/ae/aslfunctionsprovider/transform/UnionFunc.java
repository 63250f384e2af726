/*
 * Provides a curried compile-time function that merges several stream branches into one union node
 * appended to a caller's code chain. It first takes an optional JSON config, then a list of
 * (stream name, branch builder) pairs, then the preceding Code; each builder is run on a fresh
 * Code bound to its stream name. While the branches are built, their shell names are compared to
 * decide whether a pushback Union generator for one shared environment can be used. validate then
 * checks the config flags and that the branch output models have matching fields. After that the
 * branches are attached to a director node, with or without a pushback node, carrying the union of
 * the branch output models.
 */
package com.qualara.ae.aslfunctionsprovider.transform;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.TransformationFunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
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
import com.qualara.ae.helpers.DataModelOps;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Union;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *   An example of configuration in json, matchCase and matchByPosition are optional
 *   {
 *     "matchCase": true, 
 *     "matchByPosition": false
 *   }
 *   
 *   Output DataModel: Union of all input DataModels
 */
public class UnionFunc extends TransformationFunctionDef
{

    /**
     * Keys of the optional JSON config; validate reads both as booleans and rejects any other
     * value type, so a missing key means false.
     */
    public static final String MATCH_BY_POSITION = "matchByPosition";
    public static final String MATCH_CASE        = "matchCase";

    /**
     * Type of a branch builder and of the final stage: it takes a Code chain and returns one, so
     * builders can run on a fresh Code and the union can be applied to the caller's chain.
     */
    private static final FunctionType ELEM_TYPE = new FunctionType( CodeType.get(), CodeType.get() );
    /**
     * The second argument is a list of (stream name, branch builder) tuples, and the result is a
     * Code to Code function that appends the union.
     */
    private static final FunctionType RETURN_TYPE1 = new FunctionType( new ListType( new TupleType( new Type[] {StringType.get(), ELEM_TYPE } ) ),
                                                                             ELEM_TYPE );


    @Override
    public FunctionType getType()
    {
        // Curried in three stages: the JSON config, then the stream list, then the Code to extend;
        // each of the two apply methods below returns the next stage.
        return new FunctionType( JsonType.get(), RETURN_TYPE1 );
    }

    @Override
    public String getName()
    {
        return "union";
    }

    @Override
    public Object apply( final Object arg1 ) throws EvaluationException
    {
        // A null config is accepted; validate then uses false for both matchByPosition and
        // matchCase.
        if( arg1 == null  || arg1 instanceof JObject )
        {
            // Nothing in the config is checked yet; a malformed flag is only reported once the
            // Code stage runs, because validate needs the built branches.
            return new FunctionDef()
                    {
                        @Override
                        public FunctionType getType()
                        {
                            return RETURN_TYPE1;
                        }

                        @Override
                        public Object apply( Object arg2 ) throws EvaluationException
                        {
                            // Each call with a stream list yields a new f2, so the envName state
                            // below belongs to that list.
                            final FunctionDef f2 = new FunctionDef()
                            {

                                // This starts as null and takes the environment of the first
                                // branch; it goes back to null as soon as two branches differ.
                                String envName = null;

                                @Override
                                public FunctionType getType()
                                {
                                    return ELEM_TYPE;
                                }

                                @Override
                                public Object apply( Object arg3 ) throws EvaluationException
                                {
                                    // Once true, this stops envName from being set again for the
                                    // rest of this call.
                                    boolean noPushback = false;
                                    // The instanceof test already fails on null; anything that is
                                    // not Code ends in the EXPECT_TYPE error at the bottom of this
                                    // method.
                                    if( arg3 != null  && arg3 instanceof Code )
                                    {
                                        Code prev = (Code) arg3 ;
                                        // These casts are unchecked: a null config stays null
                                        // here, and the list elements are expected to be tuples of
                                        // String and FunctionDef, as RETURN_TYPE1 declares.
                                        JObject obj = (JObject) arg1;
                                        VList streams = (VList) arg2;
                                        List<Code> branches = new ArrayList<Code>();

                                        for( Object o : streams )
                                        {
                                            VTuple elem = (VTuple) o;
                                            // Tuple members are read by the keys "0" and "1", the
                                            // first and second positions of the tuple type.
                                            final String sn = (String)elem.getMember( "0" );
                                            FunctionDef f = (FunctionDef)elem.getMember( "1" );

                                            if( f != null )
                                            {
                                                // build the branch code for this stream
                                                Code res = (Code) f.apply( new Code(){
                                                                                          {
                                                                                              // Instance initializer of an anonymous Code
                                                                                              // subclass, so the builder starts from an empty Code
                                                                                              // that already carries the stream name.
                                                                                              streamName = sn;
                                                                                          }
                                                                                      });

                                                // add this code to member and make sure stream_name is lexically bound
                                                branches.add( res.setStreamName( sn ) );
                                                // The environment of a branch is the shell name of
                                                // its last node. Example: shells A, A give envName
                                                // A; A, B give null with noPushback set; A, B, A
                                                // stay null, because the else-if below no longer
                                                // runs once noPushback is true.
                                                String newEnvName = res.getLast().getShellName();
                                                if( envName != null )
                                                {
                                                    // Branches in different environments cannot be
                                                    // pushed down together, so pushback is turned off
                                                    // and no shell name is set on the union.
                                                    if( !envName.equals( newEnvName ) )
                                                    {
                                                        envName = null;
                                                        noPushback = true;
                                                    }
                                                }
                                                else if( !noPushback )
                                                {
                                                    // When a branch has a null shell name, envName stays
                                                    // null and the next branch's shell is taken; a null
                                                    // shell compared against a non-null envName fails
                                                    // equals and turns pushback off.
                                                    envName = newEnvName;
                                                }
                                            }
                                            else
                                            {
                                                // A tuple with no builder fails the whole union,
                                                // naming its stream.
                                                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.EMPTY_UNION_STREAM,
                                                                                           sn ) );
                                            }

                                        }

                                        // Validation waits until every branch is built because it
                                        // compares the output models of the branches.
                                        validate( (JObject) arg1, branches ); // validate arguments

                                        // Either node may stay null; which combination is built
                                        // below depends on which of them could be created.
                                        MultiBranchPushBack pbCode = null;
                                        MultiBranchDirectorCode dirCode = null;

                                        if( !noPushback )
                                        {
                                            // Looked up only when the branches share one
                                            // environment; envName can still be null here if every
                                            // branch had a null shell name.
                                            PushBackRegistrar pb = ServiceRegistrar.get().getService( PushBackRegistrar.class );
                                            Union union = pb.getGeneratorByEnvironmentName( envName, Union.class );
                                            if( union != null )
                                            {

                                                // Without a registered Union generator for envName,
                                                // pbCode stays null and the director node is used
                                                // alone.
                                                pbCode = new MultiBranchPushBack( union );
                                            }
                                        }

                                        // adds director code
                                        final AnalyticEngine ae = ServiceRegistrar.get().getService( AnalyticEngine.class );
                                        // Unlike the pushback generator, this lookup does not
                                        // depend on envName, so it also runs when the environments
                                        // are mixed.
                                        ExecutionDirector director = ae.getEnvironment().getDirectorProvider().getDirector( "uniondirector", "director" );

                                        if( director != null )
                                        {
                                            dirCode = new MultiBranchDirectorCode( director )
                                            {
                                                {
                                                    // The config object becomes the director's
                                                    // parameters; executionShell is the shared
                                                    // environment, or null when the branches differ.
                                                    parameters = new Parameters( AslAfConvert.toParameters( AslAfConvert.jsonToParameters( new JValue( obj ), new String[] {} ) ) );
                                                    executionShell = envName;
                                                }
                                                @Override
                                                public String getName()
                                                {
                                                    return "UnionJob";
                                                }
                                            };

                                            // Branches with no output model are skipped when the
                                            // output model is built; with none at all the union
                                            // model is null.
                                            Code code = null;
                                            // Computed once and given to every node chosen below,
                                            // so the director and pushback sides carry the same
                                            // model.
                                            DataModel commonDataModel = getOutputDataModel((JObject) arg1, branches);
                                            if( pbCode != null && dirCode != null )
                                            {
                                                // Both nodes receive the same branch list and model,
                                                // and AEWithPushBackCode then holds the director and
                                                // pushback nodes as one unit.
                                                dirCode.getMembers().addAll( branches );
                                                pbCode.getMembers().addAll( branches );
                                                dirCode.setOutputDataModel( commonDataModel );
                                                pbCode.setOutputDataModel( commonDataModel );
                                                code = new AEWithPushBackCode( dirCode, pbCode );
                                            }
                                            else if( pbCode == null && dirCode != null )
                                            {
                                                // Reached with a single environment but no Union
                                                // generator, or with mixed environments, where
                                                // noPushback is true.
                                                code = dirCode;
                                                code.setOutputDataModel( commonDataModel );
                                                code.getMembers().addAll( branches );
                                                // With mixed environments the director code is
                                                // wrapped in a pushback node that has no pushback
                                                // side.
                                                if( noPushback )
                                                {
                                                    // The result of reveal replaces code, so the shell
                                                    // name and the add below apply to that result and
                                                    // not to the plain director node.
                                                    code = new AEWithPushBackCode( dirCode, null ).reveal();// streams run in different environments, so no pushback
                                                }
                                            }
                                            else if( pbCode != null && dirCode == null )
                                            {

                                                code = pbCode;
                                                code.setOutputDataModel( commonDataModel );
                                                code.getMembers().addAll( branches );
                                            }
                                            // When the branch environments differ this is null.
                                            code.setShellName( envName );
                                            // The union node is appended to the caller's chain,
                                            // which is returned, so branch code nests inside the
                                            // union and not in prev directly.
                                            prev.add( code );
                                            // The caller's own chain is returned, extended by one
                                            // node, rather than the union node itself.
                                            return prev;
                                        }
                                        else
                                        {
                                            // Without the union director nothing is produced, even
                                            // when a pushback generator exists.
                                            throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.NO_PUSHBACK,
                                                                                     "union" ) );
                                        }
                                    }
                                    else
                                    {
                                        throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "Code", arg3 ) );
                                    }
                                }
                            };

                            return f2;
                        }
                    };
        }
        else
        {
            // Any config that is neither null nor a JObject is rejected before a stream list is
            // taken.
            throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "JObject", arg1 ) );
        }
    }


    private void validate( JObject conf, List<Code> branches )
    {
        // Both flags default to false, which applies when the config is null or a key is absent.
        boolean matchByPosition = false;
        boolean matchCase = false;

        if ( conf != null )
        {
            // A present non-boolean value is rejected. The loop after it catches a key that is
            // present with a null value, since then both getters return null.
            if( conf.getBoolean( MATCH_BY_POSITION ) != null )
            {
                matchByPosition = conf.getBoolean( MATCH_BY_POSITION );
            }
            else if( conf.getValue( MATCH_BY_POSITION ) != null )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_UNION_MATCH_BY_POSITION,
                                                           conf.getValue( MATCH_BY_POSITION ).toString() ) );
            }
            else
            {
                for( String field : conf.getFields() )
                {
                    if( field.equals( MATCH_BY_POSITION ) )
                    {
                        throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_UNION_MATCH_BY_POSITION,
                                                                   conf.getValue( MATCH_BY_POSITION ) ) );
                    }
                }
            }

            // Same three cases as for matchByPosition: a boolean is used, another value is
            // rejected with its text, and a key holding null is found by the field scan.
            if( conf.getBoolean( MATCH_CASE ) != null )
            {
                matchCase = conf.getBoolean( MATCH_CASE );
            }
            else if( conf.getValue( MATCH_CASE ) != null )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_UNION_MATCH_CASE,
                                                           conf.getValue( MATCH_CASE ).toString() ) );
            }
            else
            {
                for( String field : conf.getFields() )
                {
                    if( field.equals( MATCH_CASE ) )
                    {
                        throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_UNION_MATCH_CASE,
                                                                   conf.getValue( MATCH_CASE ) ) );
                    }
                }
            }
        }

        // only consider branches with non-null datamodel's
        Map<String, Code> tMap = new HashMap<String, Code>();
        // Keyed by stream name, so of two branches sharing a name only the later one is kept and
        // compared; branches whose last node has no output model are neither compared nor
        // name-checked.
        for ( Code code : branches )
        {
            if ( code.getLast().getOutputDataModel() != null )
            {
                tMap.put( code.getStreamName(), code );
            }
        }

        // Example: streams orders and returns with output models each pass the letter check and
        // are compared with each other; a stream named 1x fails even if its model matches.
        for ( Map.Entry<String, Code> entry1 : tMap.entrySet()) {
            String name1 = entry1.getKey();
            // Stream names must begin with a letter; an empty or null name is rejected with
            // INVALID_STREAM_NAME.
            if ( name1 != null && !name1.isEmpty() && Character.isLetter( name1.toCharArray()[0] ) ) {
                Code v1 = entry1.getValue();
                Code code1 = v1.getLast();
                DataModel dm1 = code1.getOutputDataModel();

                // Every ordered pair is compared, so each pair is checked twice; any mismatch
                // fails the whole union.
                for ( java.util.Map.Entry<String, Code> entry2 : tMap.entrySet())
                {
                    String name2 = entry2.getKey();
                    // compareTo gives zero only for the entry itself, since map keys are distinct.
                    if ( name1.compareTo( name2 ) != 0 )
                    {
                        Code v2 = entry2.getValue();
                        Code code2 = v2.getLast();
                        DataModel dm2 = code2.getOutputDataModel();

                        // A count or name mismatch comes back as false and fails here with
                        // INVALID_UNION_DATAMODELS; a type mismatch throws its own error from
                        // inside isRecordTypeEqual.
                        if ( !isRecordTypeEqual( dm1.getFields(), dm2.getFields(), matchByPosition, matchCase ) )
                        {
                            throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_UNION_DATAMODELS ) );
                        }
                    }
                }
            }
            else {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_STREAM_NAME,
                                                           name1 ) );
            }
        }
    }

    private DataModel getOutputDataModel( JObject conf, List<Code> branches )
    {
        // Models are collected in branch order, skipping branches whose last node has none, before
        // DataModelOps.union merges them.
        List<DataModel> dataModels = new ArrayList<DataModel>();
        for ( Code branch : branches ) {
            DataModel dataModel = branch.getLast().getOutputDataModel();
            if ( dataModel != null )
            {
                dataModels.add( dataModel );
            }
        }
        // An empty list gives null instead of calling DataModelOps.union.
        return dataModels.size() > 0 ? DataModelOps.union( dataModels ) : null;
    }


    /**
     * Returns false on a different field count, on a name mismatch when matching by name, or when
     * either side is null. A storage or structure mismatch throws here instead of returning false.
     */
    private boolean isRecordTypeEqual( Fields dmFields1,
                                       Fields dmFields2,
                                       boolean matchByPosition,
                                       boolean matchCase )
    {
        if (dmFields1 != null && dmFields2 != null) {
            // Different counts fail before any field is read, so the index loop below never goes
            // past the end of either side.
            if (dmFields1.getNumberOfFields() != dmFields2.getNumberOfFields()) {
                return false;
            }

            // Fields are compared by index even when matching by name, so equal names in a
            // different order count as a mismatch.
            for (int i = 0; i < dmFields1.getNumberOfFields(); i++) {
                Field field1 = dmFields1.getField( i );
                Field field2 = dmFields2.getField( i );

                // With matchByPosition only the types are compared at each index, so names may
                // differ. Example: id, Name against ID, name passes with matchCase false and fails
                // with matchCase true.
                if (!matchByPosition) {
                    // When match position false, then the field name should match
                    boolean bEquals =
                    matchCase
                            ? field1.getName().equals( field2.getName() )
                            : field1.getName().equalsIgnoreCase( field2.getName() );

                    if (!bEquals) {
                        return false;
                    }
                }

                // UNKNOWN storage on either side skips the type check, so an untyped field matches
                // any type.
                if((field1.getStorage() != Storage.UNKNOWN) && (field2.getStorage() != Storage.UNKNOWN))
                {
                    // Storage and structure must be equal, and for two LIST fields the depth as
                    // well. Example: two LIST fields with the same storage but depths 1 and 2
                    // throw NON_MATCHING_UNION_DATAMODELS_FIELD_TYPES.
                    if (
                        field1.getStorage() != field2.getStorage() ||
                        field1.getStructure() != field2.getStructure() ||
                        (
                         (field1.getStructure() == Structure.LIST) &&
                         (field2.getStructure() == Structure.LIST) &&
                         (field1.getDepth() != field2.getDepth() )
                        )
                       ) {
                        throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.NON_MATCHING_UNION_DATAMODELS_FIELD_TYPES ) );
                    }
                }
            }
            // Reached only when every index passed both the name check and the type check.
            return true;
        }
        // validate turns this false into INVALID_UNION_DATAMODELS.
        return false;
    }

}
