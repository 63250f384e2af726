/*
 * Maps each table statistic name to the help-topic key shown for it; Sig and Significance share
 * one key. getHelpID finds a constant by its exact name and returns that constant's key, whichever
 * constant it is called on.
 */
package com.qualara.ac.outputdeprecated.common;

public enum TableHelpID {
	MSE("mean_square_error_mse"),  
	RMSE("root_mean_square_error_rmse"),
	RMSPE("root_mean_square_percentage_error_rmspe"),    
	R_Square("r_squared_generic"),    
	NBIC("normalized_bayesian_information_criterion_bic"),    
	F("f_value"),
	Sig("significance_level"),	
	df1("df1"),
	df2("df2"),
	B("regression_coefficients"),
	Std_Error("standard_error"),
	t("t_statistic_1"),
	Sum_of_Square("sum_of_squares"),
	df("degrees_of_freedom"),
	Mean_Square("mean_square"),
	Significance("significance_level"),
	Mean("mean"),
	Standard_Deviation("standard_deviation_9"),
	Irregular_Series_z_Score("z_score"),
	Variance("variance"),
	Lag("gacf09"),
	AIC("akaike_information_criterion_aic_2"),
	BIC("bayesian_information_criterion_bic_1");

	private String key;
	private TableHelpID(String key){
		this.key = key;
	}
	
	public String getKey(){
		return key;
	}	
	
	public String getHelpID(String name){
		// valueOf throws IllegalArgumentException for a name that matches no constant, so
		// "R_Square" is found but "R Square" is not.
		return valueOf(name).getKey();
	}	
	
}
