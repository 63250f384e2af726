package com.qualara.ac.output.publicapi;

import com.qualara.ac.output.common.exception.OutputMessageException;

public class StatsJsonGenerator {

	private AbstractStatsJsonGenerator abstractGenerator;
	public StatsJsonGenerator(StatsJsonGeneratorInput input) {
		// The factory may return null; every method below then returns null or does nothing.
		abstractGenerator = GeneratorFactory.createStatJsonGenerator(input);
	}
	
	/**
	 * Generate stats JSON for all the output items of the input.
	 * 
	 * @return stats JSON, or null if it could not be generated
	 */
	public String getStatsJson(){
		// Errors are printed and turned into a null return, so callers cannot tell failure from no
		// generator.
		if (abstractGenerator != null) {
			try {
				return abstractGenerator.getStatsJson();	
			} catch (OutputMessageException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 
	 * Generate the stats JSON for a single output item.
	 * 
	 * @return stats JSON for a single output item
	 */
	public String getStatsJson(String outputItemName){	
		if (abstractGenerator != null) {
			// No exception is caught here, unlike the no-argument form.
			return abstractGenerator.getStatsJson(outputItemName);	
		} 
		return null;
	}
		
	/**
	 * Set the configurations for the output
	 */
	public void setOutputSettings(String outputsettings) {
		try {
			if (abstractGenerator != null) {
				// Does nothing when there is no generator; errors are printed, not thrown.
				abstractGenerator.setOutputSettings(outputsettings);	
			} 
		} catch (OutputMessageException e) {
			e.printStackTrace();
		}
	}
}
