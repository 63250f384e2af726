/*
 * Renders a Number as a JSON numericText fragment whose format object carries a decimals count.
 */
package com.qualara.ac.outputdeprecated.common.data.vm;

public class NumericText implements VMText {
	
	private Number value;
	private int dicimalLength;
	
	public NumericText(Number value, int dicimalLength){
		this.value = value;
		this.dicimalLength = dicimalLength;
	}
	
	public NumericText(Number value){
		this.value = value;
		// Only Integer values default to zero decimals; Long, Double and every other Number type
		// get two.
		if(value instanceof Integer){
			this.dicimalLength = 0;
		}else{
			this.dicimalLength = 2;
		}
	}
	
	@Override
	public String toString() {
		
		if(this.value == null){
			return null;
		}
		
		return "{" + "\"text\":{" + "\"numericText\":{" + "\"value\":"
				+ this.value.toString() + "," + "\"format\": {\"decimals\": "
				+ this.dicimalLength + "}" + "}}}";
	}
	
}
