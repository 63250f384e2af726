package com.qualara.ac.tcm.modeling.mr;

import com.qualara.ac.acbase.serialization.ACSerializable;
import com.qualara.ac.acbase.serialization.ACSerializationUtils;
import com.qualara.ac.actimeseries.meta.FieldID;
import com.qualara.ac.tcm.modeling.model.TimeSeriesData;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Stores the predictor and costs for a selected target variable.
 * If isData is true, stores the time series data of a predictor instead
 *
 */
public class ArgMinResult implements ACSerializable {
	private static final long serialVersionUID = -8400487743162231241L;
	private FieldID target = null;
	private FieldID predictor = null;
	/**
	 * -1 marks a cost that has not been set. Real costs are sums of squares, so they are not
	 * negative.
	 */
	private double cost = -1; // prediction sum of costs of this predictor for this target, e.g. ssr, smaller is better
	private TimeSeriesData data = null;
	private boolean isData = false;
	private boolean isTop2Top3 = false;

	/**
	 * A default constructor required by AF framework.
	 */
	
		public ArgMinResult() { 
		}
		/**
		 * constructor that stores prediciton cost
		 * @param target index of the selected target
		 * @param predictor index of predictor
		 * @param cost total prediction cost of selected target plus the predictor
		 */
		public ArgMinResult(FieldID target, FieldID predictor, double cost) {
			this.target = target;
			this.predictor = predictor;
			this.cost = cost;
		}
		
		/**
		 * constructor that specifies if this result is Top2/Top3
		 * @param target
		 * @param predictor
		 * @param cost
		 * @param isTop2Top3
		 */
		public ArgMinResult(FieldID target, FieldID predictor, double cost, boolean isTop2Top3) {
			this(target, predictor, cost);
			this.isTop2Top3 = isTop2Top3;
		}
		
		/**
		 * 
		 * @param data time series of a predictor
		 */
		public ArgMinResult(TimeSeriesData data) {
			this.data = data;
			// Target, predictor and cost stay unset, with cost left at -1. Only the data and the
			// flag are serialized for this form.
			isData = true;
		}
		
		/**
		 * 
		 * @return field ID of the target
		 */
		public FieldID getTargetFieldID() {
			return target;
		}
		
		/**
		 * 
		 * @return field ID of the predictor
		 */
		public FieldID getPredictorFieldID() {
			return predictor;
		}
		
		/**
		 * 
		 * @return field ID of the time series data (predictor)
		 */
		public FieldID getDataFieldID() {
			// Only valid for data results. Otherwise data is null and this throws.
			return data.getFieldID();
		}
		
		/**
		 * 
		 * @return total prediction cost
		 */
		public double getCost() {
			return cost;
		}
		
		/**
		 * Update prediction cost and predictor information
		 * @param predictor the field index of the new added predictor
		 * @param cost total prediction costs
		 */
		public void updatePredictorInfo(FieldID predictor, double cost) {
			// Changes this object in place. Any map holding it sees the new predictor and cost.
			this.predictor = predictor;
			this.cost = cost;
		}
		
		/**
		 * 
		 * @return is time series data or prediction information
		 */
		public boolean isData() {
			return isData;
		}
		
		/**
		 * 
		 * @return time series data
		 */
		public TimeSeriesData getData() {
			return data;
		}
		
		/**
		 * 
		 * @return if it is top2 or top3 predictor
		 */
		public boolean isTop2Top3() {
			return isTop2Top3;
		}
		
		@Override
		public void writeObject(DataOutput dataOutput) throws IOException 
		{
			// isData is written first and picks which fields follow. readObject must branch the
			// same way.
			dataOutput.writeBoolean(isData);
			if(isData) {
				ACSerializationUtils.writeObject(TimeSeriesData.class, data, dataOutput);
			} else {
				ACSerializationUtils.writeObject(FieldID.class, target, dataOutput);
				ACSerializationUtils.writeObject(FieldID.class, predictor, dataOutput);
				dataOutput.writeDouble(cost);
				dataOutput.writeBoolean(isTop2Top3);
			}
		}
	
		@Override
		public Object readObject(DataInput dataInput) throws IOException 
		{
			isData = dataInput.readBoolean();
			if(isData) {
				data = ACSerializationUtils.readObject(TimeSeriesData.class, dataInput);
			} else {
				target = ACSerializationUtils.readObject(FieldID.class, dataInput);
				predictor = ACSerializationUtils.readObject(FieldID.class, dataInput);
				cost = dataInput.readDouble();
				isTop2Top3 = dataInput.readBoolean();
			}
			return this;
		}
		
		/**
		 * convert it to a string
		 */
		@Override
		public String toString() {
			StringBuilder s = new StringBuilder("ArgMinResult [isData=" + isData);
			if(isData) {
				s.append(", predictorIndex=" + data.getFieldID());
			}else {
				s.append(", targetIndex=" + target + ", predictorIndex=" + predictor + ", cost=" + cost);
			}
			s.append("]");
			return s.toString();
		}
}
