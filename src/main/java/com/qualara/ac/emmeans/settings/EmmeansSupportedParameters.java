/*
 * Declares the expected shape of the "emmeans" parameter: a list of structs, each holding a type
 * string, a terms struct (fields and compare string lists, a contrast and a reference category), a
 * list of covariate structs (field, constType, value) and a p-value adjustment string. Strings
 * chosen from a fixed set default to one constant and list every value from the matching enum's
 * allStringValues. The defaults are RESPONSE, contrast NONE, constType MEAN and adjustment LSD.
 * Free-text strings default to "" with an empty choice array, and the covariate value defaults to
 * NaN. EmmeansSettings reads the resulting values with the same keys from EmmeansParamConstants.
 */
package com.qualara.ac.emmeans.settings;

import com.qualara.ac.acbase.parameter.ExpectParamGenerator;
import com.qualara.ac.acregres.ContrastType;
import com.qualara.ac.acregres.PAdjustType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class EmmeansSupportedParameters {
	/**
	 * Static and shared by every caller. The static block below fills it once, when the class is
	 * initialised.
	 */
	private static final ExpectParamGenerator supportParams = new ExpectParamGenerator();
	
	static {
		/*
		[
			{
				EMMEANSType:'',
				EMMEANSTerms:
				{
					fields: [],
					compare: [],
					contrast: '',
					referCateg: ''
				},
                EMMEANSContVar:
                [
                	{field: '', constType: '', value:''}
                	{field: '', constType: '', value:''}
                ],
                adjustSigLevel:''
			},
			{},
		]
		*/
	
		ExpectParam emmeans = new ExpectParam(
				EmmeansParamConstants.EMMEANS,
		            new ExpectListParam(new ParamValue[]{
		                    new ExpectStructParam(new Parameter[]{
		                            new ExpectParam(
		                                    EmmeansParamConstants.EMMEANSTYPE,
		                                    new ExpectStringParam(
		                                    		EmmeansType.RESPONSE.toString(), 
		                                    		EmmeansType.allStringValues()
		                                    )),
		                            new ExpectParam(
		                                    EmmeansParamConstants.EMMEANSTERMS,
		                                    new ExpectStructParam(new Parameter[]{
		                                    		new ExpectParam(
		                                    				EmmeansParamConstants.EMMEANSTERMS_FIELDS,
		                                    				new ExpectListParam(new ParamValue[]{
		                                    						new ExpectStringParam("", new String[0])
		                                    				})),
		                                    		new ExpectParam(
		                                    				EmmeansParamConstants.EMMEANSTERMS_COMPARE,
		                                    				new ExpectListParam(new ParamValue[]{
		                                    						new ExpectStringParam("", new String[0])
		                                    				})),
		                                    		new ExpectParam(
		                                    				EmmeansParamConstants.EMMEANSTERMS_CONTRAST,
		                                    				new ExpectStringParam(
		                                    						ContrastType.NONE.toString(),
		                                    						ContrastType.allStringValues()
		                                    						)),
		                                    		new ExpectParam(
		                                    				EmmeansParamConstants.EMMEANSTERMS_REFERCAT,
		                                    				new ExpectStringParam("", new String[0])
		                                    				)
		                                    })),
		                            new ExpectParam(
		                                    EmmeansParamConstants.EMMEANSCONTVAR,
		                                    new ExpectListParam(new ParamValue[]{
		                                    		new ExpectStructParam(new Parameter[]{
		                                    				new ExpectParam(
		                                    						EmmeansParamConstants.EMMEANSCONTVAR_FIELD,
		                                    						new ExpectStringParam("", new String[0])
		                                    						),
		                                    				new ExpectParam(
		                                    						EmmeansParamConstants.EMMEANSCONTVAR_CONSTTYPE,
		                                    						new ExpectStringParam(ConstantType.MEAN.toString(), 
		                                    								ConstantType.allStringValues())),
		                                    				new ExpectParam(
		                                    						EmmeansParamConstants.EMMEANSCONTVAR_VALUE,
		                                    						new ExpectRealParam(Double.NaN)
		                                    						)
		                                    		})
		                                    })),
                                    new ExpectParam(
                                    		EmmeansParamConstants.ADJUSTSIGLEVEL,
                                    		new ExpectStringParam (
											PAdjustType.LSD.toString(),
											PAdjustType.allStringValues()	
                                    		)
                                    	)
		                    })
		            })
		    );
		// emmeans is the only parameter registered, so the generator's parameters hold just this
		// nested schema.
		supportParams.addExpectParam(emmeans);	
		
	}

	/**
	 * Hands the framework whatever the shared generator returns. Because the schema is built in
	 * the static initializer, it is complete before this method can run.
	 */
	public static Parameters getSupportedParameters() {
		return supportParams.getParameters();
	}
}
