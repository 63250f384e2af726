// Stand-in for ml.dmlc.xgboost4j.scala.spark.XGBoostModel of the old xgboost4j-spark API (the model of
// XGBoost's Spark estimators that its booster gives), which no registry serves for Spark 3: the model's
// booster keeps its trees as XGBoost's JSON dump and gives the dump and the features' split counts.
package ml.dmlc.xgboost4j.scala.spark;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.spark.ml.Model;

/**
 * A Spark ML model of XGBoost trees; its kinds (classification, regression) give the transform.
 */
public abstract class XGBoostModel extends Model<XGBoostModel> {

	private static final long serialVersionUID = 1L;

	private final Booster booster;

	protected XGBoostModel(Booster booster) {
		this.booster = booster;
	}

	public Booster booster() {
		return booster;
	}

	/**
	 * The trees of a model, each as XGBoost's JSON dump of one tree (nodes with "split" naming the
	 * feature, "split_condition", "children"; leaves with "leaf").
	 */
	public static class Booster implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		private static final Pattern SPLIT = Pattern.compile("\"split\"\\s*:\\s*\"([^\"]+)\"");

		private final String[] jsonTrees;

		public Booster(String[] jsonTrees) {
			this.jsonTrees = jsonTrees.clone();
		}

		/**
		 * The trees in the given format; only "json" is kept. A feature map renaming the features
		 * is not read.
		 */
		public String[] getModelDump(String featureMap, boolean withStats, String format) {
			// withStats is ignored; XGBoost adds each node's gain and cover when it is set, and
			// also dumps "text".
			if (!"json".equals(format)) {
				throw new UnsupportedOperationException("dump format " + format);
			}
			return jsonTrees.clone();
		}

		/**
		 * Each feature's score: the number of splits on it over all trees.
		 */
		public scala.collection.mutable.Map<String, Integer> getFeatureScore(String featureMap) {
			scala.collection.mutable.HashMap<String, Integer> scores = new scala.collection.mutable.HashMap<String, Integer>();
			for (String tree : jsonTrees) {
				Matcher m = SPLIT.matcher(tree);
				while (m.find()) {
					String feature = m.group(1);
					int count = scores.contains(feature) ? scores.apply(feature) : 0;
					scores.put(feature, count + 1);
				}
			}
			return scores;
		}
	}
}
