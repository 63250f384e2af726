/*
 * Builds the ASL aggregate step in two curried stages. apply checks that the configuration is a
 * JSON object, and the returned function checks that its argument is code, then takes the
 * environment and the input data model from the code's last step. configure validates the
 * configuration, fills the key list and the (input field, function, output name) triples, and
 * derives the output data model. The lists feed a push-back generator, the whole configuration
 * feeds a director, and the services present decide which code is appended.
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
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Aggregate;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * ASL function aggregate(conf)(code): groups the records of the stream by the key fields and gives
 * one record per group with the keys and the aggregated output fields. The configuration is
 * {"keys": [field, ...], "output": [{"outName": name, "function": function, "field": input
 * field}, ...]}; count needs no input field. The aggregation is pushed back to the data source
 * when it can take it, and else runs with the aggregate director.
 */
public class AggregateFunc extends FunctionDef
{
    /**
     * The aggregate functions, by the names the configuration gives them.
     */
    public enum Funcs
    {
        /**
         * Each constant carries the spelling the configuration uses; STDDEV is spelled "sdev"
         * there, and getFunction also accepts the constant names themselves.
         */
        KEY("key"), SUM("sum"), MEAN("mean"), MIN("min"), MAX("max"), STDDEV("sdev"), VARIANCE("variance"),
        SUM_OF_SQUAREAS("sumOfSquares"), COUNT("count"), COUNTNONNULL("countnonnull"), MODE("mode"),
        PERCENTILE("percentile"), SECONDLARGEST("secondLargest"), THIRDLARGEST("thirdLargest"), POOL("pool"),
        MERGE("merge");

        private final String name;

        private Funcs( String name )
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        /**
         * The function of that name, ignoring case; null for an unknown name.
         */
        public static Funcs getFunction( String name )
        {
            // The match is case-insensitive on either spelling: "SDEV", "stddev" and "StdDev" all
            // find STDDEV. A null name matches nothing, since equalsIgnoreCase(null) is false, and
            // gives null.
            for( Funcs f : values() )
            {
                if( f.name.equalsIgnoreCase( name ) || f.name().equalsIgnoreCase( name ) )
                {
                    return f;
                }
            }
            return null;
        }

        /**
         * Whether the function computes on numbers, so it cannot take a list field.
         */
        boolean isNumeric()
        {
            // Six functions count as numeric; MIN, MAX, MODE, COUNT and the others stay allowed on
            // list fields.
            return this == SUM || this == MEAN || this == STDDEV || this == VARIANCE || this == SUM_OF_SQUAREAS
                            || this == PERCENTILE;
        }
    }

    @Override
    public String getName()
    {
        return "aggregate";
    }

    @Override
    public FunctionType getType()
    {
        return new FunctionType( JsonType.get(), new FunctionType( CodeType.get(), CodeType.get() ) );
    }

    @Override
    public Object apply( final Object arg1 ) throws EvaluationException
    {
        // Only the type of the configuration is checked here; configure checks its content once
        // the code argument arrives.
        if( !( arg1 instanceof JObject ) )
        {
            throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "JObject", arg1 ) );
        }
        // The second stage closes over arg1, so each configuration yields its own function from
        // code to code.
        return new FunctionDef()
        {
            @Override
            public FunctionType getType()
            {
                return new FunctionType( CodeType.get(), CodeType.get() );
            }

            @Override
            public Object apply( Object arg2 ) throws EvaluationException
            {
                if( !( arg2 instanceof Code ) )
                {
                    throw new EvaluationException( new LocMsg( AslCompilerMessages.EXPECT_TYPE, "Code", arg2 ) );
                }
                final JObject conf = (JObject) arg1;
                Code code = (Code) arg2;
                // The last step of the code supplies two things: the shell name that selects the
                // push-back generator and the director's shell, and the data model that configure
                // checks field names against.
                Code prev = code.getLast();
                final String envName = prev.getShellName();
                final DataModel in = prev.getOutputDataModel();

                final List<String> keys = new ArrayList<String>();
                final List<Tuple3<String, String, String>> allFields = new ArrayList<Tuple3<String, String, String>>();
                // configure must fill keys and allFields before init, because the AggregateConf
                // below hands back these same lists. An invalid configuration throws here, before
                // any service is looked up.
                final DataModel out = configure( conf, in, keys, allFields );

                // Either service may be absent from the registrar; a null service only rules out
                // its own path, as the checks below show.
                PushBackRegistrar pb = ServiceRegistrar.get().getService( PushBackRegistrar.class );
                Aggregate aggregate = pb == null ? null : pb.getGeneratorByEnvironmentName( envName, Aggregate.class );
                AnalyticEngine ae = ServiceRegistrar.get().getService( AnalyticEngine.class );
                ExecutionDirector director = ae == null ? null
                                : ae.getEnvironment().getDirectorProvider().getDirector( "aggregate", "director" );

                PushBackCode pushBackCode = null;
                DirectorCode directorCode = null;
                if( aggregate != null )
                {
                    // init receives the very lists that configure filled, through the two getters.
                    aggregate.init( new Aggregate.AggregateConf()
                    {
                        @Override
                        public List<Tuple3<String, String, String>> getAllFields()
                        {
                            return allFields;
                        }

                        @Override
                        public List<String> getKeys()
                        {
                            return keys;
                        }
                    } );
                    pushBackCode = new PushBackCode( aggregate );
                    pushBackCode.setOutputDataModel( out );
                }
                if( director != null )
                {
                    directorCode = new DirectorCode( director )
                    {
                        {
                            // The director gets the whole configuration, converted from JSON to
                            // parameters, and runs in the shell of the previous step.
                            parameters = new Parameters( AslAfConvert.toParameters( AslAfConvert.jsonToParameters( new JValue( conf ) ) ) );
                            executionShell = envName;
                        }

                        @Override
                        public String getName()
                        {
                            return "AggregateJob";
                        }
                    };
                    directorCode.setInputDataModel( in ).setOutputDataModel( out );
                }
                // When both are available, the combined code wraps the director and the push-back
                // code and carries the same output model; when only one is available, that one is
                // appended alone.
                if( pushBackCode != null && directorCode != null )
                {
                    return code.add( new AEWithPushBackCode( directorCode, pushBackCode ).setOutputDataModel( out ) );
                }
                else if( pushBackCode != null )
                {
                    return code.add( pushBackCode );
                }
                else if( directorCode != null )
                {
                    return code.add( directorCode );
                }
                // With neither a generator nor a director the step has no way to run, so the error
                // names the environment.
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.NO_PUSHBACK, envName ) );
            }
        };
    }

    /**
     * Checks the configuration against the input fields, fills the keys and the (input field,
     * function, output name) triples, and gives the data model of the output.
     */
    static DataModel configure( JObject conf, DataModel in, List<String> keys, List<Tuple3<String, String, String>> allFields )
    {
        // With no input data model, inputField returns null for every name. Field names then go
        // unchecked, and key fields are left out of the output model.
        Fields inFields = in == null ? null : in.getFields();
        Fields.Builder outFields = new Fields.Builder();
        // Keys and output names share one set. A key repeated in "keys" throws the key error; an
        // output name equal to a key or to an earlier output throws the output error.
        Set<String> outNames = new HashSet<String>();
        JArray keyArray = conf.getArray( "keys" );
        // When getArray gives null for "keys", the loop is skipped and the step has no keys.
        for( int i = 0; keyArray != null && i < keyArray.getSize(); i++ )
        {
            String key = keyArray.getString( i );
            if( !outNames.add( key ) )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.DUPLICATE_AGGREGATE_KEY_NAME, key ) );
            }
            Field f = inputField( inFields, key );
            keys.add( key );
            // Each key also becomes the triple (key, "key", key), so allFields lists the keys
            // first, in configuration order, and then the outputs.
            allFields.add( new Tuple3<String, String, String>( key, Funcs.KEY.getName(), key ) );
            if( f != null )
            {
                outFields.addField( f );
            }
        }
        JArray output = conf.getArray( "output" );
        for( int i = 0; output != null && i < output.getSize(); i++ )
        {
            JObject item = output.getObject( i );
            String function = item.getString( "function" );
            if( function == null )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.MISSING_AGGREGATE_FUNCTION ) );
            }
            Funcs fun = Funcs.getFunction( function );
            if( fun == null )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_FUNCTION_NAME, function ) );
            }
            String field = item.getString( "field" );
            // Only count may omit the input field; countnonnull still needs one.
            if( field == null && fun != Funcs.COUNT )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.MISSING_INPUT_FIELD_NAME ) );
            }
            String outName = item.getString( "outName" );
            if( outName == null )
            {
                // The default name keeps the function as spelled in the configuration: field
                // "price" with "Sum" gives "price_Sum", and count without a field gives "count",
                // or "COUNT" if written that way.
                outName = field == null ? function : field + "_" + function;
            }
            for( char c : outName.toCharArray() )
            {
                // Character.isISOControl covers U+0000 to U+001F and U+007F to U+009F, so a tab or
                // newline in a name is refused.
                if( Character.isISOControl( c ) )
                {
                    throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.UNSUPPORTED_CTRL_CHARS_OUTNAME, outName ) );
                }
            }
            if( !outNames.add( outName ) )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.DUPLICATE_AGGREGATE_OUTPUT_FIELDS, outName ) );
            }
            // A count without a field has no input field. With no input model f is null too, which
            // skips the list check below.
            Field f = field == null ? null : inputField( inFields, field );
            if( f != null && f.getStructure() == Structure.LIST && fun.isNumeric() )
            {
                throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_AGGREGATE_OP_ON_LIST, field ) );
            }
            // The triple stores the canonical function name, so "SDEV" or "stddev" in the
            // configuration reaches the generator as "sdev". The input field is null for a count
            // without one.
            allFields.add( new Tuple3<String, String, String>( field, fun.getName(), outName ) );
            outFields.addField( outputField( fun, f, outName ) );
        }
        // The output model holds only these fields: keys first, then outputs, in configuration
        // order.
        return new DataModel.Builder().setFields( outFields.build() ).build();
    }

    /**
     * The input field of that name; null when the input has no data model. A name the data model
     * lacks is an error.
     */
    private static Field inputField( Fields inFields, String name )
    {
        if( inFields == null )
        {
            return null;
        }
        Field f = inFields.getField( name );
        if( f == null )
        {
            throw new EvaluationException( new LocMsg( AslFunctionsProviderMessages.INVALID_FIELD_NAME, name ) );
        }
        return f;
    }

    /**
     * The output field of a function: counts are integers, sums keep integer input, means and
     * spreads are real numbers, and the other functions give values of the input's storage
     * (lists for mode, pool and merge).
     */
    private static Field outputField( Funcs fun, Field in, String outName )
    {
        // Every output field starts as a primitive with the input role; only mode, pool and merge
        // turn it into a list below.
        Field.Builder b = new Field.Builder().setName( outName ).setRole( Role.INPUT ).setStructure( Structure.PRIMITIVE );
        // Without an input field, as for a field-less count or a missing input model, the storage
        // defaults to real.
        Storage storage = in == null ? Storage.REAL : in.getStorage();
        switch( fun )
        {
            case COUNT:
            case COUNTNONNULL:
                return b.setStorage( Storage.INT ).setMeasure( Measure.CONTINUOUS ).build();
            case SUM:
                // Sum keeps integer storage for integer input; any other storage, or no input,
                // gives real.
                return b.setStorage( storage == Storage.INT ? Storage.INT : Storage.REAL ).setMeasure( Measure.CONTINUOUS ).build();
            case MEAN:
            case STDDEV:
            case VARIANCE:
            case SUM_OF_SQUAREAS:
            case PERCENTILE:
                return b.setStorage( Storage.REAL ).setMeasure( Measure.CONTINUOUS ).build();
            default:
                // The remaining functions (key, min, max, second and third largest, mode, pool,
                // merge) keep the input's storage and measure. The measure is continuous when
                // there is no input field.
                b.setStorage( storage ).setMeasure( in == null ? Measure.CONTINUOUS : in.getMeasure() );
                if( fun == Funcs.MODE )
                {
                    b.setStructure( Structure.LIST ).setDepth( 0 );
                }
                else if( fun == Funcs.POOL )
                {
                    // Pool nests one level deeper than a list input: a list of depth 1 gives depth
                    // 2, and a primitive input gives depth 0.
                    b.setStructure( Structure.LIST ).setDepth( in != null && in.getStructure() == Structure.LIST ? in.getDepth() + 1 : 0 );
                }
                else if( fun == Funcs.MERGE )
                {
                    // Merge keeps the input's depth, where pool adds one; with no input field the
                    // depth is 0.
                    b.setStructure( Structure.LIST ).setDepth( in == null ? 0 : in.getDepth() );
                }
                return b.build();
        }
    }
}
