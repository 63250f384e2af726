/*
 * Builds a new execution stream from the given one in which parameters with the chosen names have
 * their values replaced by a fixed placeholder string. Each component is mapped to a new
 * component, and that component's parameters are mapped one by one; unmatched parameters and
 * components pass through unchanged.
 */
package com.qualara.analyticframework.commons;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;

/**
 * Replaces the values of selected parameters in an execution stream with a placeholder.
 * 
 */
public class ParametersObfuscator {
	
	/**
	 * obfuscate
	 * 
	 * @param stream to obfuscate
	 * @param params names of the parameters to obfuscate
	 * @return obfuscated stream
	 */
	public static ExecutionStream obfuscate( ExecutionStream stream, final String... params ) {
		
		return new ExecutionStream( stream ){{
			
			components = new Components(
				new MonadicIterable<StreamComponent>( getComponents() )
					.map( new Function1<StreamComponent, StreamComponent>(){
						
						@Override public StreamComponent apply( StreamComponent in ){
							
							return new StreamComponent( in ){{
								
								parameters = new Parameters ( 
									new MonadicIterable<Parameter>( parameters )
									.map( 
										new Function1<Parameter, Parameter>(){
											@Override public Parameter apply( Parameter in ) {
												// Names match exactly and case-sensitively, and with
												// no names every parameter is kept; a replacement is
												// always a string parameter, whatever the original
												// type.
												for( String parameter : params ) {
													if( in.getName().equals( parameter ) )
														return Parameter.makeStringParam( in.getName(), "*** obfuscated ***" ); 
												}
												return in;
											}
										}
									)
								);
							}};
							
						}
					})
			);
			
		}};
	}	
}
