/*
 * Builds a curried "sort" function for the ASL compiler: applying it to a JSON config yields a
 * second function that takes a Code sequence and returns that sequence with a sort step appended.
 * The config is validated against the output data model of the sequence's last member. That
 * member's shell name selects a pushback Sort generator, and a director is fetched for
 * "sortdirector". When both exist they are wrapped together in an AEWithPushBackCode. When only
 * one exists it is appended alone, and when neither exists an error is raised. Services come from
 * ServiceRegistrar each time the inner function is applied.
 */
package com.qualara.ae.aslfunctionsprovider.transform;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.Fields;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Sort;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SortFunc extends FunctionDef
{

    /**
     * First stage of the curried call: a JObject config is captured in a new anonymous FunctionDef
     * and nothing is validated yet; null or any other type raises EXPECT_TYPE naming "JObject".
     */
    @Override
    public Object apply( Object arg1 ) throws EvaluationException
    {
        if( arg1 != null  && arg1 instanceof JObject )
        {
            return new FunctionDef()
            {
                // Holds the config from the outer call so the inner apply can read it later.
                private Object arg = arg1; 

                @Override
                public FunctionType getType()
                {
                    // Code in, Code out, matching the inner half of the outer getType.
                    return new FunctionType( CodeType.get(), CodeType.get() );
                }


                @Override
                public Object apply( Object arg2 ) throws EvaluationException
                {
                    JObject conf = (JObject) arg;

                    // Null or non-Code arguments fall to the EXPECT_TYPE error naming "Code".
                    if( arg2 != null  && arg2 instanceof Code )
                    {
                        Code code = (Code) arg2 ;

                        Code[] members = code.membersToArray();
                        // The sort is attached after the last member, whose output is what gets
                        // sorted; a sequence with no members gives index -1 and throws
                        // ArrayIndexOutOfBoundsException.
                        Code prev = members[members.length - 1];

                        // This shell name both selects the pushback generator and becomes the
                        // director job's executionShell.
                        String envName = prev.getShellName();

                        PushBackRegistrar pb = ServiceRegistrar.get().getService( PushBackRegistrar.class );
                        // Validation runs before any generator or director lookup, so a bad config
                        // fails the same way whatever backends are available.
                        validate( conf, prev ); // validate arguments

                        Sort sort = pb.getGeneratorByEnvironmentName( envName, Sort.class );

                        // adds director code
                        final AnalyticEngine ae = ServiceRegistrar.get().getService( AnalyticEngine.class );
                        // May return null, in which case only pushback code can be produced.
                        ExecutionDirector director = ae.getEnvironment().getDirectorProvider().getDirector( "sortdirector", "director" );

                        PushBackCode pushBackCode = null;
                        DirectorCode directorCode = null;

                        // configure and add pushback code
                        if( sort != null)
                        {
                            // configure sorting fields
                            JArray fields = conf.getArray( "sortFields" );
                            // One (name, descending) pair per config entry, kept in the order of
                            // the sortFields array.
                            final List<Tuple2<String, Boolean>> fieldInfo = new ArrayList<Tuple2<String, Boolean>>();
                            for( int i = 0; i < fields.getSize(); i++ )
                            {
                                JObject item = fields.getObject( i );
                                String direction = item.getString( "direction" );
                                String name = item.getString( "name" );
                                // Repeats the direction check from validate so this loop never
                                // builds a pair without a boolean.
                                if( direction == null )
                                {
                                    throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_SORTING_DIRECTION,
                                                                               name ) );
                                }
                                Boolean descending;
                                // Matching is exact and case-sensitive, so "Descending" is
                                // rejected; for example {"name": "b", "direction": "descending"}
                                // becomes ("b", true).
                                if( direction.equals("descending") )
                                {
                                    descending = true;
                                }
                                else if( direction.equals("ascending") )
                                {
                                    descending = false;
                                }
                                else 
                                {
                                    throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_SORTING_DIRECTION,
                                                                               name ) );
                                }
                                
                                fieldInfo.add( new Tuple2<String,Boolean>( name, descending ) );
                            }
                            // The anonymous config hands the generator the list built above; it is
                            // not copied here.
                            sort.init( new Sort.SortFieldsConf()
                            {
                                @Override
                                public List<Tuple2<String, Boolean>> getSortFieldInfo()
                                {
                                    return fieldInfo;
                                }
                            } );
    
                            // Sorting reorders rows only, so the generator is given the same data
                            // model the previous step outputs.
                            sort.setOutDataModel( prev.getOutputDataModel() );
                            pushBackCode = new PushBackCode( sort );
                     
                        }
                        if( director != null )
                        {
                            directorCode = new DirectorCode( director )
                            {
                                {
                                    // Instance initializer setting the inherited fields: the whole
                                    // config object is converted into director parameters, and the
                                    // job runs in the same shell as the previous step.
                                    parameters = new Parameters( AslAfConvert.toParameters( AslAfConvert.jsonToParameters( new JValue( conf ), new String[] {} ) ) );
                                    executionShell = envName;
                                }
                                @Override
                                public String getName()
                                {
                                    return "SortJob";
                                }
                            };
                            
                        }
                        
                        // With both backends, the output model is set on each before they are
                        // wrapped, so whichever path runs reports the same schema.
                        if( pushBackCode != null && directorCode != null )
                        {
                            directorCode.setOutputDataModel( prev.getOutputDataModel() );
                            pushBackCode.setOutputDataModel( prev.getOutputDataModel() );
                            return code.add( new AEWithPushBackCode( directorCode, pushBackCode ) );
                        }
                        else if( pushBackCode != null )
                        {
                            return code.add( pushBackCode );
                        }
                        else if( directorCode != null )
                        {
                            return code.add( directorCode );
                        }
                        else
                        {
                            // Neither a pushback generator for this shell nor a director was
                            // found, so no sort step can be produced.
                            throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.NO_PUSHBACK,
                                                                       envName ) );
                        }
                    }
                    else
                    {
                        throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "Code", arg2 ) );
                    }
                }

            };
        }
        else
        {
            throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "JObject", arg1 ) );
        }
        
    }

    /**
     * config example:
     *   {
     *       sortFields: 
     *       [
     *           {"name": "a", "direction": "ascending"},
     *           {"name": "b", "direction": "descending"}
     *       ]
     *   }
     * @param conf - json containing sort config
     */
    private void validate( JObject conf, Code prev )
    {
        // A missing or empty sortFields array is reported as MISSING_PARAMETER for "sortFields".
        JArray fields = conf.getArray( "sortFields" );
        if( fields == null || fields.getSize() == 0 )
        {
            throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.MISSING_PARAMETER,
                                                       "sortFields" ) );
        }
        
        for( int i = 0; i < fields.getSize(); i++ )
        {
            JObject item = fields.getObject( i );
            // check missing field 'name'
            boolean bNameFound = false;
            // Checks key presence only, so {"name": null} passes this step and the later lookups
            // receive a null name.
            Iterator<String> pairs = item.getFields().iterator();
            while( pairs.hasNext() )
            {
                if( pairs.next().equals("name") )
                {
                    bNameFound = true;
                }
            }
            if( !bNameFound )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.MISSING_PARAMETER,
                                                           "name" ) );
            }
            String name = item.getString( "name" );
            
            // sort field must exist in input
            if( prev != null
                && prev.getOutputDataModel() != null )
            {
                Fields inFields = prev.getOutputDataModel().getFields();
                if( inFields.getField( name ) == null )
                {
                    throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_FIELD_NAME,
                                                               name ) );
                }
            }
            
            
            // Entries are checked in array order and the first bad one throws; a missing direction
            // and an unknown value give the same error, naming the field.
            String direction = item.getString( "direction" );
            if( direction == null )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_SORTING_DIRECTION,
                                                           name ) );
            }
            else if( !direction.equals("descending") && !direction.equals("ascending") )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_SORTING_DIRECTION,
                                                           name ) );
            }


        }
    }

    @Override
    public String getName()
    {
        // Name under which this function is exposed to ASL code.
        return "sort";
    }


    @Override
    public FunctionType getType()
    {
        // Curried signature: JSON config, then Code, producing Code, matching the two nested apply
        // stages.
        return new FunctionType( JsonType.get(), 
                                 new FunctionType( CodeType.get(), 
                                                   CodeType.get() ) );
    }
}
