package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.VariableStorage;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.acmetadata.encoder.EncoderType;
import com.qualara.ac.acmetadata.encoder.ListEncoder;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.FieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.MRCatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.MRFieldStatistics;
import com.qualara.ac.descriptives.statistics.univariate.ScaBin;
import com.qualara.ac.descriptives.statistics.univariate.ScaBinList;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class to build the output metadata objects of Descriptives UDP
 */
public class BasicFieldUDPBuilder {
	private static Logger log = LogManager.getLogger(BasicFieldUDPBuilder.class);

	private UDPSettings udpSettings;
	private SimplifiedMetadataAlgorithms metadataAlgorithms;
	private MRFieldStatistics mrFieldStats = null;
	
	public BasicFieldUDPBuilder(UDPSettings udpSettings) {
		this.udpSettings = udpSettings;
		metadataAlgorithms = new SimplifiedMetadataAlgorithms(udpSettings);
	}
	
	/**
	 * Execute the user-defined programmability algorithms, including meta
	 * data discovery/conformance and stats derivation.
	 * 
	 * @param fieldStats Computed statistics
	 * @return Computed statistics including the derived statistics
	 */
	public List<FieldStatistics> executeUDPAlgorithms(FieldStatistics fieldStats) {
		// The multi-response stats are required up front; a field without them is treated as an
		// internal error.
		mrFieldStats = fieldStats.getMrFieldStat();
		if (mrFieldStats == null) {
			throw new ACException(ACMessages.INTERNAL_ERROR);
		}
		
		// Storage discovery, role and measure handling all change the field's variable and stats
		// in place, so the same object is returned.
		executeMetadataAlgorithms(fieldStats);


		List<FieldStatistics> result = new ArrayList<FieldStatistics>(5);
		result.add(fieldStats);
		return result;
	}
	
	/**
	 * Execute the metadata algorithms.
	 */
	private void executeMetadataAlgorithms(FieldStatistics fieldStats) {
		
		// Check if it need to change storage type for the current field
		discoveryStorageType(fieldStats);
		
		// Role runs after storage discovery, so it only sees the one stats kind that discovery
		// left behind.
		handleFieldRole(fieldStats);

		handleMeasureLevel(fieldStats);
	}
	
	/**
	 * Define or conform the measurement level of the specified DEVariable instance
	 * according to the specified univariate statistics objects.
	 */
	private void handleMeasureLevel(FieldStatistics fieldStats) {
		MeasureLevel newMeasure;
		String measureHandling = udpSettings.getMeasureHandling();
		// Settings other than "define" or "conform" leave the measure level as it is, but the
		// categorical derivation below still runs.
		if (measureHandling.equals("define")) {
			DEVariable var = fieldStats.getVar();

			// For categorical field, just run measure level discovery
			if (fieldStats.isCatStat()) {				
				newMeasure = metadataAlgorithms.defineMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
				var.setMeasureLevel(newMeasure);
			} else if (fieldStats.isScaStat()) {
				newMeasure = metadataAlgorithms.defineMeasureLevel(fieldStats.getScaOrdStat().getBinList(), 
						fieldStats.getScaCountStat(), var.getStorage());
				var.setMeasureLevel(newMeasure);
			} else {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		} else if (measureHandling.equals("conform")) {
			DEVariable var = fieldStats.getVar();
		
			if (fieldStats.isCatStat()) {
				newMeasure = metadataAlgorithms.conformMeasureLevel(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(), var.getMeasureLevel());
				var.setMeasureLevel(newMeasure);
			}else if (fieldStats.isScaStat()) {
				newMeasure = metadataAlgorithms.conformMeasureLevel(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
						var.getStorage(), var.getMeasureLevel());
				var.setMeasureLevel(newMeasure);
			} else {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
		
		// Derive categorical stats
		if (fieldStats.isScaStat()) {
			DEVariable var = fieldStats.getVar();
			if (var.isCategorical()) {
				CountStat catCountStat = fieldStats.getScaCountStat();
				Encoder catEncoder = EncoderFactory.newCatEncoder();
				DEUtility.copyEncodeInfo(var.getEncoder(), catEncoder);

				// The derived stats come back null unless the encoder is categorical and the bins
				// are discrete.
				CatUniStat catUniStat = getDerivedCatUniStat(fieldStats.getScaOrdStat().getBinList(), catEncoder, 
						var.getStorage());

				// For a list field the new categorical encoder replaces only the sub-encoder and
				// the list encoder itself stays in place.
				if (var.isList()) {
					((ListEncoder) var.getEncoder()).setSubEncoder(catEncoder);
				} else {
					var.setEncoder(catEncoder);
				}
				
				// The scale count is read before the scale stats are emptied and is kept on as the
				// categorical count.
				fieldStats.emptyScaStats();
				
				fieldStats.setCatCountStat(catCountStat);
				fieldStats.setCatUniStat(catUniStat);
			}				
		}
	}

	/**
	 * Derive the categorical statistics from the specified SDR bin list.
	 * 
	 * @param sdrBins The source SDR bin list
	 * @param encoder The encoding used for encoding the data values
	 * @param storage The storage type of the current numeric field
	 * @return The result derived categorical statistics
	 */
	private CatUniStat getDerivedCatUniStat(ScaBinList sdrBins, Encoder encoder, VariableStorage storage) {
		CatUniStat uniStat = null;

		if ((encoder.getEncoderType() == EncoderType.Categorical)
				&& sdrBins.isDiscrete()) {
			MRCatUniStat mrCatUniStat = new MRCatUniStat();

			for (ScaBin bin : sdrBins) {
				DataVal dataVal = null;
				// For integer storage each bin's lower bound is truncated to a long, e.g. 3.0
				// becomes 3; real storage keeps the double.
				if (storage == VariableStorage.Integer) {
					dataVal = new IntVal((long) bin.getLower());		// all bin numbers should be integers
				} else {
					dataVal = new RealVal(bin.getLower());
				}
				// Every bin becomes one category, weighted by the bin's weight.
				mrCatUniStat.update(encoder.encode(dataVal), bin.getWeight());
			}

			uniStat = mrCatUniStat.getDerivedStatistics();
		}

		return uniStat;
	}

	/**
	 * Handle the Field role of the specified DEVariable instance.
	 */
	private void handleFieldRole(FieldStatistics fieldStats) {
		DEVariable var = fieldStats.getVar();
		// List fields keep their role; only the measure level is handled for them.
		if (var.isList()) {
			return;
		}
		VariableRole newRole;
		String fieldRoleHandling = udpSettings.getFieldRoleHandling();
		if (fieldRoleHandling.equals("define")) {
			if (fieldStats.isCatStat()) {
				newRole = metadataAlgorithms.defineFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat());
				var.setRole(newRole);
				
			} else if (fieldStats.isScaStat()) {
				newRole = metadataAlgorithms.defineFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
						fieldStats.getScaUniStat(), var.getStorage());
				var.setRole(newRole);
			} else {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		} else if (fieldRoleHandling.equals("conform")) {
			
			if (fieldStats.isCatStat()){
				newRole = metadataAlgorithms.conformFieldRole(fieldStats.getCatUniStat(), fieldStats.getCatCountStat(), var.getRole());
				var.setRole(newRole);
			} else if (fieldStats.isScaStat()) {
				newRole = metadataAlgorithms.conformFieldRole(fieldStats.getScaOrdStat().getBinList(), fieldStats.getScaCountStat(),
						fieldStats.getScaUniStat(), var.getStorage(), var.getRole());
				var.setRole(newRole);
			} else {
				throw new ACException(ACMessages.INTERNAL_ERROR);
			}
		}
	}

	/**
	 * Discovery the proper storage type for the specified FieldStatistics instance.
	 */
	private void discoveryStorageType(FieldStatistics fieldStats) {
		// Storage discovery runs only when the settings enable it; otherwise both scale and
		// categorical stats are left in place for the later steps.
		if (!udpSettings.isDiscoveryStorageType()) {
			return;
		}
		
		// Only a field carrying both scale and categorical counts is re-typed; with either one
		// missing, nothing is changed here.
		if (fieldStats.getScaCountStat() != null && fieldStats.getCatCountStat() != null) {
			double numOfValidSca = fieldStats.getScaCountStat().getWeightedValidCount();
			double numOfValidCat = fieldStats.getCatCountStat().getWeightedValidCount();
			
			DEVariable var = fieldStats.getVar();

			// Remove the corresponding unnecessary stats according to the threshold
			log.trace("Number of valid scale values:" + numOfValidSca);
			log.trace("Number of valid categorical values:" + numOfValidCat);
	
			// For numeric fields, the UDP result should only contain scale stat
			if ((numOfValidSca / numOfValidCat) > udpSettings.getFieldRoleNumericValueThreshold()) {
				// Passing the threshold makes the field real-valued with a continuous encoder, and
				// its categorical stats are dropped so only scale stats remain.
				fieldStats.getVar().setStorage(VariableStorage.Real);
				
				Encoder newEncoder = EncoderFactory.newContEncoder();
				DEUtility.copyEncodeInfo(var.getEncoder(), newEncoder);
				var.setEncoder(newEncoder);
				
				fieldStats.emptyCatStats();
			} else {
				// Otherwise the scale stats are dropped and the field keeps only its categorical
				// view.
				fieldStats.emptyScaStats();
			}
		}
	}
}
