/*
 * Turns an XGBoost model's booster feature scores into a JSON object keyed by feature name.
 */
package com.qualara.ae.sparkmlshell.pi;

import com.qualara.json.JsonWriter;

import ml.dmlc.xgboost4j.scala.spark.XGBoostModel;

import org.apache.spark.ml.Model;

import scala.Tuple2;
import scala.collection.Iterator;
import scala.collection.Map;

/**
 * Writes the booster's feature scores as a JSON object of feature name to score.
 */
public class XGBoostPiBuilder implements PiBuilder {

	@Override
	public String getName() {
		return "xgboost";
	}
	
	@Override
	public String buildPi(Model<?> model) {
		
		// The cast sits outside the try, so a model of another type throws instead of returning
		// null.
		XGBoostModel m = (XGBoostModel) model;
		try {
			// Any failure from here on, including a score that is not an Integer at the cast
			// below, makes the method return null.
			Map<String,Object> score = (Map)m.booster().getFeatureScore(null);
			Iterator<Tuple2<String, Object>> it = score.iterator();
			
			JsonWriter writer = new JsonWriter(true);
			writer.openObject();
			while (it.hasNext()) {
				Tuple2<String, Object> entry = it.next();
				writer.field(entry._1(), (Integer)entry._2());
			}
			writer.closeObject();

			return writer.toString();
		} catch (Exception e) {
			return null;
		}

	}

}
