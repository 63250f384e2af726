package com.qualara.ac.acregres;

import com.qualara.math.MissingValue;

/**
 * Holds fit statistics for one scored target. Every numeric field starts as the missing value, so
 * any statistic that is never set can be told apart from a computed zero.
 */
public class PredictiveModelQualityAttributes {	
		/* The producer's name for the dataset that was scored. */ 
		String dataName;
		/* The field name of the target whose values the model predicts. */ 
		String targetField;
		// The field name of any field used in a partition
		String dataUsage;

		/** The mean difference between predicted values and the estimated mean. */
		double meanError;
		/** The mean of the absolute values of the errors. (The errors are the differences between the 
		* adjusted predicted values and the original values.) */
		double meanAbsoluteError;

		/** The mean of the sum of squared differences between the observed and predicted values. */
		double meanSquaredError;

		/** The square root of the mean squared error (MSE) of the model. */
		double rootMeanSquaredError;

		/** The R^2 value for the model. It is read from the model if possible, otherwise it is computed from the
		* scoring data. */
		double rSquared;
		/** The adjusted R^2 value for the model. It is read from the model if possible, otherwise it is computed 
		* from the scoring data. */
		double adjRSquared;
		/** The sum of the residuals (errors) squared. */
		double sumSquaredError;
		/** The explained sum of squares. */ 
		double sumSquaredRegression;
		/** The unweighted number of records scored. */
		double numOfRecords;
		/** the weighted number of records scored. */
		double numOfRecordsWeighted;
		/** The number of predictors in the model. This variable is read from the model if possible,
		*  otherwise it is calculated */
		double numOfPredictors;
		/** The degrees of freedom. This variable is read from the model if possible, otherwise it is calculated */
		double degreesOfFreedom;
		/** The F statistic for the model. It is read from the model if possible, otherwise it is calculated from 
		* the scoring data.*/
		double fStatistic;
		/** The Akaike Information Criterion (AIC) for the model. */
		double AIC;
		/** The Bayesian Information Criterion (BIC) for the model. */
		double BIC;

		/** The corrected Akaike Information Criterion (AICc) for the model. */
		double AICc;

		/**
		 * Only targetField is taken here; dataName and dataUsage stay null until their setters
		 * run.
		 */
		public PredictiveModelQualityAttributes(String targetField){
			// Missing is used instead of 0 or NaN so that consumers can detect statistics that
			// were never computed.
			this.meanError=MissingValue.getMissing();
			this.meanAbsoluteError=MissingValue.getMissing();
			this.meanSquaredError=MissingValue.getMissing();
			this.rootMeanSquaredError=MissingValue.getMissing();
			this.rSquared=MissingValue.getMissing();
			this.adjRSquared=MissingValue.getMissing();//model info
			this.sumSquaredError=MissingValue.getMissing();
			this.sumSquaredRegression=MissingValue.getMissing();
			// Record counts are doubles because the weighted count need not be whole, and both
			// then share the missing marker.
			this.numOfRecords=MissingValue.getMissing();
			this.numOfRecordsWeighted=MissingValue.getMissing();
			this.numOfPredictors=MissingValue.getMissing();//model info
			this.degreesOfFreedom=MissingValue.getMissing();//model info
			this.fStatistic=MissingValue.getMissing();//model info
			this.AIC=MissingValue.getMissing();//model info
			this.BIC=MissingValue.getMissing();//model info
			this.AICc=MissingValue.getMissing();//model info
			this.targetField = targetField;
		}
		
		public void setDataName(String dataName){
			this.dataName = dataName;
		}
		
		public void setDataUsage(String dataUsage){
			this.dataUsage = dataUsage;
		}

		public void setMeanError(double meanError) {
			this.meanError = meanError;
		}

		public void setMeanAbsoluteError(double meanAbsoluteError) {
			this.meanAbsoluteError = meanAbsoluteError;
		}

		public void setMeanSquaredError(double meanSquaredError) {
			this.meanSquaredError = meanSquaredError;
		}

		public void setRootMeanSquaredError(double rootMeanSquaredError) {
			this.rootMeanSquaredError = rootMeanSquaredError;
		}

		public void setRSquared(double rSquared) {
			this.rSquared = rSquared;
		}

		public void setAdjRSquared(double adjRSquared) {
			this.adjRSquared = adjRSquared;
		}

		public void setSumSquaredError(double sumSquaredError) {
			this.sumSquaredError = sumSquaredError;
		}

		public void setSumSquaredRegression(double sumSquaredRegression) {
			this.sumSquaredRegression = sumSquaredRegression;
		}

		public void setNumOfRecords(double numOfRecords) {
			this.numOfRecords = numOfRecords;
		}

		public void setNumOfRecordsWeighted(double numOfRecordsWeighted) {
			this.numOfRecordsWeighted = numOfRecordsWeighted;
		}

		public void setNumOfPredictors(double numOfPredictors) {
			this.numOfPredictors = numOfPredictors;
		}

		public void setDegreesOfFreedom(double degreesOfFreedom) {
			this.degreesOfFreedom = degreesOfFreedom;
		}

		public void setFStatistic(double fStatistic) {
			this.fStatistic = fStatistic;
		}

		public void setAIC(double aIC) {
			AIC = aIC;
		}

		public void setBIC(double bIC) {
			BIC = bIC;
		}

		public void setAICc(double aICc) {
			AICc = aICc;
		}
}
