/*
 * Decides whether a job's inputs can be read on Spark. It walks every input location, recursing
 * into composite locations, and rejects the job only when an hcatalog data source is found and the
 * running Spark version is below 1.5. A private unchecked exception stops the walk at the first
 * incompatible location, and isCompatible turns it into false.
 */
package com.qualara.ae.spark;

import com.qualara.ae.sharedobjectmodel.locations.CompositeLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.DataSourceAware;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.mapreduce.job.MapReduceJob;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.strings.StringUtils;

import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Carries all the checks performed to make smooth the progress to spark.
 */
class SparkCompatibility {
	
	private static final Logger log = LogManager.getLogger(SparkCompatibility.class);
	
	private SparkCompatibility(){
		// nop
	}
	
	@SuppressWarnings("serial")
	private static class Incompatible extends RuntimeException {
		// nop
	}

	/**
	 * A null or empty location list counts as compatible.
	 */
	static boolean isCompatible(MapReduceJob job) {
		try {
			Collection<? extends LocInfo> locInfos = job.getInputLocations();
			if (locInfos != null) {
				for (LocInfo locInfo : locInfos) {
					checkCompatibility(locInfo);
				}
			}
			return true;
		} catch (Incompatible e) {
			return false;
		}
	}

	private static void checkCompatibility(LocInfo locInfo) {

		// Composite

		if (locInfo != null && (locInfo instanceof CompositeLocInfo)) {
			// Nested composites are walked depth-first, and the leaves are checked one by one.
			for (LocInfo _locInfo : ((CompositeLocInfo) locInfo)
					.getLocations()) {
				checkCompatibility(_locInfo);
			}
		} else {
			check(locInfo);
		}
	}

	private static void check(LocInfo locInfo) {
		// The version is looked up only for hcatalog locations and again for each one, because the
		// && stops at the first false test.
		if (locInfo != null && (locInfo instanceof DataSourceAware)
				&& "hcatalog".equals(((DataSourceAware) locInfo).getDataSourceType()) 
				&& !isSparkVersionCompatibleWithHcatalog()) {

			throw new Incompatible();
		}
	}

	private static boolean isSparkVersionCompatibleWithHcatalog() {
		String sparkVersion = SparkJobRunner.getSparkContext().version();
		if (StringUtils.isEmpty(sparkVersion)){
			// An empty version falls back to the spark.version setting, whose own default "1.4" is
			// judged not compatible.
			sparkVersion = Config.getString("spark.version", "1.4");
		}
		if (log.isEnabled(Level.INFO)){
			log.info("Spark version: " + sparkVersion);
		}
		try {
			// "1.6.0" gives major 1 and minor 6 and is compatible, "2.0" is compatible, and "1.4"
			// is not. "2" has fewer than two parts and is rejected. "1.5-SNAPSHOT" fails parseInt
			// and is caught as not compatible.
			String[] sparkVersionParts = sparkVersion.split("\\.");
			if (sparkVersionParts.length < 2) {
				if (log.isEnabled(Level.DEBUG)) {
					log.debug("Malformed spark version, assuming not compatible with hcatalog");
				}
				return false;
			}
			else {
				Integer majorVersion = Integer.parseInt(sparkVersionParts[0]);
				Integer minorVersion = Integer.parseInt(sparkVersionParts[1]);
				if ((majorVersion == 1 && minorVersion >= 5) || (majorVersion > 1)) {
					if (log.isEnabled(Level.INFO)) {
						log.info("Spark version is compatible with hcatalog");
					}
					return true;
				}
				else {
					if (log.isEnabled(Level.INFO)) {
						log.info("Spark version is not compatible with hcatalog");
					}
					return false;
				}
			}
		} catch (Exception e) {
			if (log.isEnabled(Level.DEBUG)) {
				log.debug("Exception occurred when checking hcatalog spark compatibility, assuming not compatible");
			}
			return false;
		} 
	}
}
