/*
 * Defines a curried "distinct" function: applied to a JSON configuration object, it returns a
 * function that takes a code chain and appends a distinct step to it. The step is built from up to
 * two parts. One is a push-back generator, looked up by the shell name of the chain's last member
 * and configured with groupBy names, sortBy name/direction pairs and a mode. The other is an
 * execution director, fetched from the analytic engine under "distinct"/"director". Field names
 * are checked against the previous member's output data model before either part is built.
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
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Distinct;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

public class DistinctFunc extends FunctionDef
{
	
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public Object apply(Object value) throws EvaluationException
	{
		// Only the configuration's type is checked here; its contents are validated later, when
		// the returned function is applied to code.
		if(value==null || !(value instanceof JObject))
			throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "JObject", value));
		
		return new FunctionDef()
		{						
			// Captures the configuration from the outer call so that the inner apply can read it
			// once the code chain arrives.
			private Object arg = value;

			@Override
			public FunctionType getType()
			{
				// The inner function maps a code chain to a code chain extended by one member.
				return new FunctionType(CodeType.get(), CodeType.get());
			}

			@Override
			public Object apply(Object value) throws EvaluationException
			{
				JObject conf = (JObject) arg;
				
				if(value==null || !(value instanceof Code))
					throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));
				
				Code code = (Code) value;
				Code[] members = code.membersToArray();
				
				// get previous shell
				Code prev = members[members.length-1];
				// This one shell name selects the push-back generator and also becomes the
				// director step's execution shell.
				String envName = prev.getShellName();
				
				PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);
								
				final List<String> groupByFieldInfo;
				final List<Tuple2<String, Boolean>> secondarySortFieldInfo;				
				
				// Validation throws before any generator is looked up or initialised, so a bad
				// field name leaves the generator untouched.
				validate(conf, prev);
				
				Distinct distinctPB = pb.getGeneratorByEnvironmentName(envName, Distinct.class);

				AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
				
				ExecutionDirector director = (ExecutionDirector)engine.getEnvironment().getDirectorProvider().getDirector("distinct", "director");
					
				PushBackCode pushBackCode = null;
				DirectorCode directorCode = null;
				
				if(distinctPB!=null)
				{				
					// The groupBy array is non-null and non-empty here, because validate throws
					// otherwise.
					JArray fields = conf.getArray("groupBy");
					groupByFieldInfo = new ArrayList<String>();

					for( int i=0; i<fields.getSize(); i++  )
					{
						JObject item = fields.getObject(i);
						groupByFieldInfo.add(item.getString("name"));
					}

					// The sortBy array is optional; when it is absent, the generator receives an
					// empty list.
					fields = conf.getArray("sortBy");
					secondarySortFieldInfo = new ArrayList<Tuple2<String, Boolean>>();
										
					if(fields!=null)
					{
						for( int i=0; i<fields.getSize(); i++  )
						{
							JObject item = fields.getObject(i);
							Boolean descending;
							String direction = item.getString("direction");
							// The direction is compared case-insensitively, so "Descending" gives
							// true, while "asc", any other text or a missing direction gives false
							// (ascending).
							if(direction!=null)
								descending = direction.toLowerCase().equals("descending");
							else
								descending = false;
							
							secondarySortFieldInfo.add(new Tuple2<String, Boolean>(item.getString("name"), descending));
						}
					}
					
					// The mode is passed as read, so a configuration without "mode" passes null.
					String mode = conf.getString("mode");
					
					distinctPB.init(new Distinct.DistinctFieldsConf()
					{

						@Override
						public List<String> getGroupByFieldInfo()
						{
							return groupByFieldInfo;
						}

						@Override
						public List<Tuple2<String, Boolean>> getSecondarySortFieldInfo()
						{
							return secondarySortFieldInfo;
						}
						
					}, mode);
				
					pushBackCode = new PushBackCode(distinctPB);

				}
				
				if(director!=null)
				{
					directorCode = new DirectorCode(director) {
						{
							// The whole configuration object becomes the director's parameters,
							// converted with an empty string array as the second argument.
							parameters = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(conf), new String[0])));
							executionShell = envName;
						}
					};
					
					// The generator takes its output data model from the director only when both
					// parts exist.
					if(distinctPB!=null)
						distinctPB.setOutDataModel(directorCode.getOutputDataModel());
				}
				
				
				// Both parts combined take precedence; otherwise whichever single part exists is
				// appended. When neither exists, the function fails, naming the shell.
				if(pushBackCode!=null && directorCode!=null)
					return code.add( new AEWithPushBackCode(directorCode, pushBackCode) );
				else if(pushBackCode!=null)
					return code.add(pushBackCode);
				else if(directorCode!=null)
					return code.add(directorCode);
				else
				{
					throw new EvaluationException(new LocMsg(
							AslFunctionsProviderMessages.NO_PUSHBACK, envName));
				}
				
			}			
		};		
	}

	/**
	 * Requires a non-empty groupBy array whose items all have a name; sortBy may be missing or
	 * empty.
	 */
	private void validate(JObject conf, Code prev)
	{		
		JArray fields = conf.getArray("groupBy");
		
		if(fields==null || fields.getSize()==0)
			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "groupBy"));

		for( int i=0; i<fields.getSize(); i++  )
		{
			JObject item = fields.getObject(i);
			String name = item.getString("name");
			if( name==null )
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "name"));
			// A name is checked against the previous member's fields only when that member and its
			// output data model are both non-null; otherwise any name passes.
			if(prev!=null && prev.getOutputDataModel()!=null && prev.getOutputDataModel().getFields().getField(name)==null )
				throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, name));
		}

		fields = conf.getArray("sortBy");
		
		if(fields!=null && fields.getSize()!=0)
		{
			for( int i=0; i<fields.getSize(); i++  )
			{
				JObject item = fields.getObject(i);
				String name = item.getString("name");
				if( name==null )
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, "name"));
				if(prev!=null && prev.getOutputDataModel()!=null && prev.getOutputDataModel().getFields().getField(name)==null)
					throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, name));
			}
		}
	}	 	
	
	@Override
	public String getName()
	{
		return "distinct";
	}
	@Override	
	public FunctionType getType()
	{
		// Takes JSON and returns a Code-to-Code function, matching the two-stage apply above.
		return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
	}
	
}
