/*
 * Sets the field role and measurement level of each variable in a DEVarList from per-field
 * statistics, then turns scale fields that now count as categorical into categorical statistics. A
 * caller calls executeUDPAlgorithms once, which stores the five statistics lists, checks their
 * sizes against the scale and categorical counts from FieldSettings, and then runs role handling,
 * measure handling and the derivation, in that order. The statistics lists, the variables and the
 * FieldSettings index lists are all changed in place. The getters then hand back those same,
 * possibly reshaped, objects.
 */
package com.qualara.ac.descriptives.basicudp;

import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.MeasureLevel;
import com.qualara.ac.acmetadata.VariableRole;
import com.qualara.ac.acmetadata.encoder.Encoder;
import com.qualara.ac.acmetadata.encoder.EncoderFactory;
import com.qualara.ac.descriptives.base.DEUtility;
import com.qualara.ac.descriptives.base.DEVarList;
import com.qualara.ac.descriptives.base.DEVariable;
import com.qualara.ac.descriptives.settings.FieldSettings;
import com.qualara.ac.descriptives.settings.UDPSettings;
import com.qualara.ac.descriptives.statistics.univariate.CatUniStat;
import com.qualara.ac.descriptives.statistics.univariate.CountStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaOrdStat;
import com.qualara.ac.descriptives.statistics.univariate.ScaUniStat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class to build the output metadata objects of Descriptives UDP
 */
public class BasicUDPBuilder {
	private static Logger log = LogManager.getLogger(BasicUDPBuilder.class);

	private UDPSettings udpSettings;
	private FieldSettings fieldSettings;
	private DEVarList varList;
	/**
	 * Position i in each scale statistics list belongs to the variable at position i of the scale
	 * index list, and likewise for the categorical lists; both counts are recomputed after
	 * derivation moves fields between the two groups.
	 */
	private int numScaVar;
	private int numCatVar;

	private SimplifiedMetadataAlgorithms metadataAlgorithms;

	private BasicDerivedStatHelper derivedStatHelper = null;

	/**
	 * These hold the caller's own list objects, so inserts and removals during derivation are
	 * visible to the caller as well as through the getters.
	 */
	private List<CountStat> catCountStatList = null;
	private List<CatUniStat> catUniStatList = null;
	private List<CountStat> scaCountStatList = null;
	private List<ScaUniStat> scaUniStatList = null;
	private List<ScaOrdStat> scaOrdStatList = null;

	public BasicUDPBuilder(UDPSettings udpSettings, FieldSettings fieldSettings,
			DEVarList inVarList) {
		this.udpSettings = udpSettings;
		this.fieldSettings = fieldSettings;
		this.varList = inVarList;
		this.numScaVar = fieldSettings.getNumOfScaVars();
		this.numCatVar = fieldSettings.getNumOfCatVars();

		metadataAlgorithms = new SimplifiedMetadataAlgorithms(udpSettings);
		// This default can be replaced through setDerivedStatHelper, which only has an effect if
		// it is called before executeUDPAlgorithms.
		derivedStatHelper = new BasicDerivedStatHelper();
	}
	
	public void setDerivedStatHelper(BasicDerivedStatHelper helper) {
		this.derivedStatHelper = helper;
	}

	/**
	 * Execute the user-defined programmability algorithms, including meta
	 * data discovery/conformance and stats derivation.
	 */
	public void executeUDPAlgorithms(List<CountStat> catCountStatList, List<CatUniStat> catUniStatList,
			List<CountStat> scaCountStatList, List<ScaUniStat> scaUniStatList, List<ScaOrdStat> scaOrdStatList) {
		log.trace("execute UDP algorithms");

		this.catCountStatList = catCountStatList;
		this.catUniStatList = catUniStatList;
		this.scaCountStatList = scaCountStatList;
		this.scaUniStatList = scaUniStatList;
		this.scaOrdStatList = scaOrdStatList;

		// Validation runs first so that the index-based loops below read statistics that line up
		// with the configured field counts.
		validateInputStatistics();

		executeMetadataAlgorithms();
	}

	/**
	 * Get the new DEVarList instance resulted from UDP algorithms.
	 */
	public DEVarList getNewVarList() {
		// The returned list is the constructor's instance, whose variables were changed in place.
		return this.varList;
	}

	/**
	 * Get the new list of count statistics for categorical fields resulted
	 * from UDP algorithms.
	 */
	public List<CountStat> getCatCountStatList() {
		return this.catCountStatList;
	}

	public List<CatUniStat> getCatUniStatList() {
		return this.catUniStatList;
	}

	/**
	 * Get the new list of count statistics for scalar fields resulted
	 * from UDP algorithms.
	 */
	public List<CountStat> getScaCountStatList() {
		return this.scaCountStatList;
	}

	public List<ScaUniStat> getScaUniStatList() {
		return this.scaUniStatList;
	}

	public List<ScaOrdStat> getScaOrdStatList() {
		return this.scaOrdStatList;
	}

	/**
	 * Verify if the input statistics match the expected numbers for the 
	 * scale and categorical fields.
	 */
	private void validateInputStatistics() {
		// Validate the input statistics
		if (scaCountStatList != null) {
			// A list is only checked when it is non-null; each scale list is checked against
			// numScaVar and each categorical list against numCatVar.
			if (!DEUtility.isValidStatistics(scaCountStatList, numScaVar)) {
				throw new ACException("Invalid scale count statistics",
						ACMessages.INTERNAL_ERROR);
			}
		}
		if (scaUniStatList != null) {
			if (!DEUtility.isValidStatistics(scaUniStatList, numScaVar)) {
				throw new ACException("Invalid scale univariate statistics",
						ACMessages.INTERNAL_ERROR);
			}
		}
		if (scaOrdStatList != null) {
			if (!DEUtility.isValidStatistics(scaOrdStatList, numScaVar)) {
				throw new ACException("Invalid scale order statistics",
						ACMessages.INTERNAL_ERROR);
			}
		}
		if (catCountStatList != null) {
			if (!DEUtility.isValidStatistics(catCountStatList, numCatVar)) {
				throw new ACException("Invalid categorical count statistics",
						ACMessages.INTERNAL_ERROR);
			}
		}
		if (catUniStatList != null) {
			if (!DEUtility.isValidStatistics(catUniStatList, numCatVar)) {
				throw new ACException(
						"Invalid categorical univariate statistics",
						ACMessages.INTERNAL_ERROR);
			}
		}
	}

	/**
	 * Execute the metadata algorithms.
	 */
	private void executeMetadataAlgorithms() {
		log.trace("Execute meta data discovery/conformance algorithms");

		VariableRole newRole;
		MeasureLevel newMeasure;

		// Handle Field-Related metadata
		String fieldRoleHandling = udpSettings.getFieldRoleHandling();
		// Only the exact strings "define" and "conform" trigger work; any other value leaves every
		// role as it was.
		if (fieldRoleHandling.equals("define")) {
			for (int i = 0; i < numCatVar; i++) {
				// The categorical index list maps the position i of a statistic to the variable's
				// position in the full varList.
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				newRole = metadataAlgorithms.defineFieldRole(catUniStatList.get(i), catCountStatList.get(i));
				varList.getVar(fullIndex).setRole(newRole);
			}

			for (int i = 0; i < numScaVar; i++) {
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				newRole = metadataAlgorithms.defineFieldRole(
						scaOrdStatList.get(i).getBinList(),
						scaCountStatList.get(i), scaUniStatList.get(i), varList
								.getVar(fullIndex).getStorage());
				varList.getVar(fullIndex).setRole(newRole);
			}
		} else if (fieldRoleHandling.equals("conform")) {
			for (int i = 0; i < numCatVar; i++) {
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				newRole = metadataAlgorithms.conformFieldRole(catUniStatList
						.get(i), catCountStatList.get(i), varList
						.getVar(fullIndex).getRole());
				varList.getVar(fullIndex).setRole(newRole);
			}

			for (int i = 0; i < numScaVar; i++) {
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				DEVariable var = varList.getVar(fullIndex);
				newRole = metadataAlgorithms.conformFieldRole(scaOrdStatList
						.get(i).getBinList(), scaCountStatList.get(i),
						scaUniStatList.get(i), var.getStorage(), var.getRole());
				var.setRole(newRole);
			}
		}

		// Handle Measure metadata
		String measureHandling = udpSettings.getMeasureHandling();
		// Measure handling runs after role handling, so the role set above is already on the
		// variable, though the measure algorithms are not given it.
		if (measureHandling.equals("define")) {
			for (int i = 0; i < numCatVar; i++) {
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				newMeasure = metadataAlgorithms.defineMeasureLevel(
						catUniStatList.get(i), catCountStatList.get(i));
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
			for (int i = 0; i < numScaVar; i++) {
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				newMeasure = metadataAlgorithms.defineMeasureLevel(
						scaOrdStatList.get(i).getBinList(), scaCountStatList
								.get(i), varList.getVar(fullIndex)
								.getStorage());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
		} else if (measureHandling.equals("conform")) {
			for (int i = 0; i < numCatVar; i++) {
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				newMeasure = metadataAlgorithms.conformMeasureLevel(
						catUniStatList.get(i), catCountStatList.get(i),
						varList.getVar(fullIndex).getMeasureLevel());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
			for (int i = 0; i < numScaVar; i++) {
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				newMeasure = metadataAlgorithms.conformMeasureLevel(
						scaOrdStatList.get(i).getBinList(), scaCountStatList
								.get(i), varList.getVar(fullIndex)
								.getStorage(), varList.getVar(fullIndex)
								.getMeasureLevel());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
		}

		// Derive categorical stats
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		// An explicit iterator lets it.remove() drop converted fields from scaIndexList during the
		// loop without a ConcurrentModificationException.
		Iterator<Integer> it = scaIndexList.iterator();
		while (it.hasNext()) {
			Integer fullIndex = it.next();
			// The position is looked up again on each pass because earlier removals shift it. For
			// example, with scale indices [1,4,6], if field 1 converts, it and its statistics are
			// removed, so field 4 is then found at position 0, matching its shifted statistics;
			// indexOf returns the first match, so full indices are expected to be distinct.
			int scaIndex = scaIndexList.indexOf(fullIndex);
			if (varList.getVar(fullIndex).isCategorical()) {
				CountStat catCountStat = scaCountStatList.get(scaIndex);
				Encoder catEncoder = EncoderFactory.newCatEncoder();
				DEUtility.copyEncodeInfo(
						varList.getVar(fullIndex).getEncoder(), catEncoder);
				CatUniStat catUniStat = derivedStatHelper
						.getDerivedCatUniStat(scaOrdStatList.get(scaIndex)
								.getBinList(), catEncoder, varList.getVar(
								fullIndex).getStorage());

				// Insert the newly derived categorical statistics to the lists
				int insPos = -Collections.binarySearch(catIndexList, fullIndex) - 1;
				// The index must not already be in the categorical index list
				if (insPos < 0) {
					throw new ACException(
							"error in deriving scale statistics to categorical statistics",
							ACMessages.INTERNAL_ERROR);
				}

				// The categorical lists may be null when no categorical statistics were supplied,
				// so they are created on first use.
				if (catCountStatList == null) {
					catCountStatList = new ArrayList<CountStat>();
				}
				if (catUniStatList == null) {
					catUniStatList = new ArrayList<CatUniStat>();
				}

				// Inserting at the same position in all three lists keeps them aligned, and it
				// keeps catIndexList sorted for the next binarySearch.
				catIndexList.add(insPos, fullIndex);
				catCountStatList.add(insPos, catCountStat);
				catUniStatList.add(insPos, catUniStat);

				// Since the above catEncoder has derived from the current scale encoder,
				// we can simply set the categorical encoder back.
				varList.getVar(fullIndex).setEncoder(catEncoder);
				
				// Remove the derived scale statistics
				it.remove();
				// These are int-position removals that match the iterator's removal of scaIndex
				// from scaIndexList, so the scale lists stay aligned with it.
				scaCountStatList.remove(scaIndex);
				scaUniStatList.remove(scaIndex);
				scaOrdStatList.remove(scaIndex);
			}
		}

		// The counts are refreshed from the reshaped index lists so that later uses of numScaVar
		// and numCatVar match the current list sizes.
		this.numScaVar = scaIndexList.size();
		this.numCatVar = catIndexList.size();
	}
}
