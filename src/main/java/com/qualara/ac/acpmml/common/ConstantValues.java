/*
 * A name constant and time-unit factors: a month is 365.25 / 12 = 30.4375 days, and a day is
 * 86,400 seconds or 86,400,000 ms.
 */
package com.qualara.ac.acpmml.common;

public interface ConstantValues {

	String Survival = "Survival";
	
	double Day_Per_Month = 30.4375;
	double Day_Per_Year = 365.25;
	
	int Hour_Per_Day = 24;
	
	int Second_Per_Minute = 60;
	int Second_Per_Hour = Second_Per_Minute * 60;
	int Second_Per_Day = 24 * Second_Per_Hour;
	
	int Milli_Second_Per_Second = 1000;
	int Milli_Second_Per_Day = Second_Per_Day * Milli_Second_Per_Second;
}
