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

import org.apache.log4j.Logger;

/**
 *
 * Builds up simplified User Derived Properties
 *
 */
public class BasicUDPBuilder {
	private static Logger log = Logger.getLogger(BasicUDPBuilder.class);

	private UDPSettings udpSettings;
	
	private FieldSettings fieldSettings;
	private DEVarList varList;
	private int numScaVar;
	private int numCatVar;
	
	private SimplifiedMetadataAlgorithms metadataAlgorithms;
	private BasicDerivedStatHelper derivedStatHelper = null;
	
	private List<CountStat> catCountStatList = null;
	private List<CatUniStat> catUniStatList = null;
	private List<CountStat> scaCountStatList = null;
	private List<ScaUniStat> scaUniStatList = null;
	private List<ScaOrdStat> scaOrdStatList = null;
	
	/**
	 * Constructor.
	 * 
	 * @param udpSettings UDP settings
	 * @param fieldSettings
	 * @param inVarList
	 */
	public BasicUDPBuilder(UDPSettings udpSettings, FieldSettings fieldSettings, DEVarList inVarList) {
		this.udpSettings = udpSettings;
		this.fieldSettings = fieldSettings;
		this.varList = inVarList;
		numScaVar = fieldSettings.getNumOfScaVars();
		numCatVar = fieldSettings.getNumOfCatVars();
		
		// Built from the same settings object, so threshold changes made to udpSettings later are
		// seen by these algorithms.
		metadataAlgorithms = new SimplifiedMetadataAlgorithms(udpSettings);
		derivedStatHelper = new BasicDerivedStatHelper();
	}

	
	/**
	 * Replaces the helper made in the constructor. It must be set before executeUDPAlgorithms,
	 * because that call uses it to derive categorical statistics for scale fields that become
	 * categorical.
	 */
	public void setDerivedStatHelper(BasicDerivedStatHelper derivedStatHelper) {
		this.derivedStatHelper = derivedStatHelper;
	}
	
	/**
	 * Method to execute UDP algorithms, currently only execute meta data algorithms
	 * 
	 * @param catCountStatList
	 * @param catUniStatList
	 * @param scaCountStatList
	 * @param scaUniStatList
	 * @param scaOrdStatList
	 */
	public void executeUDPAlgorithms(List<CountStat> catCountStatList,
			List<CatUniStat> catUniStatList,
			List<CountStat> scaCountStatList,
			List<ScaUniStat> scaUniStatList,
			List<ScaOrdStat> scaOrdStatList) {
		// Stores the lists themselves, not copies. Converting scale fields later changes these
		// lists in place, so the caller's scale lists shrink and its categorical lists grow.
		log.trace("execute UDP algorithms");
		this.catCountStatList = catCountStatList;
		this.catUniStatList = catUniStatList;
		this.scaCountStatList = scaCountStatList;
		this.scaUniStatList = scaUniStatList;
		this.scaOrdStatList = scaOrdStatList;
		// Validation runs before any metadata change, so a list that does not match the field
		// counts fails before the variable list is touched.
		validateInputStatistics();
		executeMetadataAlgorithms();
	}
	
	/**
	 * Return new variables list with new properties
	 * Note: the internal variable list is updated (impact List as well)
	 * 
	 * @return new variables list with new properties
	 */
	public DEVarList getNewVarList() {
		return varList;
	}
	
	/**
	 * Return updated categorical count statistics list
	 * 
	 * @return updated categorical count statistics list
	 */
	public List<CountStat> getCatCountStatList() {
		return catCountStatList;
	}
	
	/**
	 * Return updated categorical univariate statistics list
	 * 
	 * @return updated categorical univariate statistics list
	 */
	public List<CatUniStat> getCatUniStatList() {
		return catUniStatList;
	}
	
	/**
	 * Return updated scale count statistics list
	 * 
	 * @return updated scale count statistics list
	 */
	public List<CountStat> getScaCountStatList() {
		return scaCountStatList;
	}
	
	/**
	 * Return updated scale univariate statistics list
	 * 
	 * @return updated scale univariate statistics list
	 */
	public List<ScaUniStat> getScaUniStatList() {
		return scaUniStatList;
	}
	
	/**
	 * Return updated scale order statistics list
	 * 
	 * @return updated scale order statistics list
	 */
	public List<ScaOrdStat> getScaOrdStatList() {
		return scaOrdStatList;
	}
	
	/**
	 * Each non-null list is checked against the field count from the settings: scale lists against
	 * numScaVar and categorical lists against numCatVar. A failed check throws an internal-error
	 * ACException.
	 */
	private void validateInputStatistics() {
		// allow scale statistics can be null
		if ((scaCountStatList != null) && 
				(!DEUtility.isValidStatistics(scaCountStatList, numScaVar))) {
			throw new ACException("Invalid scale count statistics", 
					ACMessages.INTERNAL_ERROR);
		}
		if ((scaUniStatList != null) && 
				(!DEUtility.isValidStatistics(scaUniStatList, numScaVar))) {
			throw new ACException("Invalid scale univariate statistics", 
					ACMessages.INTERNAL_ERROR);
		}
		if ((scaOrdStatList != null) && 
				(!DEUtility.isValidStatistics(scaOrdStatList, numScaVar))) {
			throw new ACException("Invalid scale order statistics", 
					ACMessages.INTERNAL_ERROR);
		}
	
		// categorical statistics can be null as well
		if ((catCountStatList != null) && 
				(!DEUtility.isValidStatistics(catCountStatList, numCatVar))) {
			throw new ACException("Invalid categorical count statistics", 
					ACMessages.INTERNAL_ERROR);
		}
		if ((catUniStatList != null) && 
				(!DEUtility.isValidStatistics(catUniStatList, numCatVar))) {
			throw new ACException("Invalid categorical univariate statistics", 
					ACMessages.INTERNAL_ERROR);
		}
	}
	
	/**
	 * Run algorithms for Metadata on how to determine measurement level and role
	 * of fields.
	 */
	private void executeMetadataAlgorithms() {
		// Roles are decided first and measure levels second. The move at the end depends only on
		// the measure level that results.
		log.trace("Execute meta data discovery/conformance algorithms");
		String fieldRoleHandling = udpSettings.getFieldRoleHandling();
		// Any value other than "define" or "conform" leaves roles unchanged. A null handling
		// string throws here.
		if (fieldRoleHandling.equals("define")) {
			// define role
			for (int i = 0; i < numCatVar; i++) {
				// new role needs to check the full index
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				VariableRole newRole = metadataAlgorithms.defineFieldRole(
						catUniStatList.get(i), catCountStatList.get(i));
				varList.getVar(fullIndex).setRole(newRole);
			}
			for (int i = 0; i < numScaVar; i++) {
				// new role needs to check the full index
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				VariableRole newRole = metadataAlgorithms.defineFieldRole(
						scaOrdStatList.get(i).getBinList(), scaCountStatList.get(i), scaUniStatList.get(i), 
						varList.getVar(fullIndex).getStorage());
				varList.getVar(fullIndex).setRole(newRole);
			}
		} else if (fieldRoleHandling.equals("conform")) {
			// conform role
			for (int i = 0; i < numCatVar; i++) {
				// new role needs to check the full index
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				VariableRole newRole = metadataAlgorithms.conformFieldRole(
						catUniStatList.get(i), catCountStatList.get(i), 
						varList.getVar(fullIndex).getRole());
				varList.getVar(fullIndex).setRole(newRole);
			}
			for (int i = 0; i < numScaVar; i++) {
				// new role needs to check the full index
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				DEVariable var = varList.getVar(fullIndex);
				VariableRole newRole = metadataAlgorithms.conformFieldRole(
						scaOrdStatList.get(i).getBinList(), scaCountStatList.get(i),
						scaUniStatList.get(i), var.getStorage(), var.getRole());
				var.setRole(newRole);
			}
		}
		
		// As with roles, any other handling value leaves measure levels unchanged.
		String measureHandling = udpSettings.getMeasureHandling();
		if (measureHandling.equals("define")) {
			// define measure level
			for (int i = 0; i < numCatVar; i++) {
				// new measure level needs to check the full index
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				MeasureLevel newMeasure = metadataAlgorithms.defineMeasureLevel(
						catUniStatList.get(i), catCountStatList.get(i));
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
			for (int i = 0; i < numScaVar; i++) {
				// new measure level needs to check the full index
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				MeasureLevel newMeasure = metadataAlgorithms.defineMeasureLevel(
						scaOrdStatList.get(i).getBinList(), scaCountStatList.get(i), 
						varList.getVar(fullIndex).getStorage());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
		} else if (measureHandling.equals("conform")) {
			// conform measurement level
			for (int i = 0; i < numCatVar; i++) {
				// new measure level needs to check the full index
				int fullIndex = fieldSettings.getCatIndexList().get(i);
				MeasureLevel newMeasure = metadataAlgorithms.conformMeasureLevel(
						catUniStatList.get(i), catCountStatList.get(i),
						varList.getVar(fullIndex).getMeasureLevel());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
			for (int i = 0; i < numScaVar; i++) {
				// new measure level needs to check the full index
				int fullIndex = fieldSettings.getScaIndexList().get(i);
				MeasureLevel newMeasure = metadataAlgorithms.conformMeasureLevel(
						scaOrdStatList.get(i).getBinList(), scaCountStatList.get(i),  
						varList.getVar(fullIndex).getStorage(),
						varList.getVar(fullIndex).getMeasureLevel());
				varList.getVar(fullIndex).setMeasureLevel(newMeasure);
			}
		}
		
		// move scale fields that are now categorical over to the categorical statistics
		List<Integer> scaIndexList = fieldSettings.getScaIndexList();
		List<Integer> catIndexList = fieldSettings.getCatIndexList();
		Iterator<Integer> it = scaIndexList.iterator();
		while (it.hasNext()) {
			Integer fullIndex = it.next();
			// Taken from the position before it.remove(), so it still matches the scale statistics
			// entries for this field.
			int scaIndex = scaIndexList.indexOf(fullIndex);
			// only apply to fields that are now categorical
			if (varList.getVar(fullIndex).isCategorical()) {
				CountStat catCountStat = scaCountStatList.get(scaIndex);
				// The new categorical encoder takes its encode info from the field's current
				// encoder before replacing it.
				Encoder catEncoder = EncoderFactory.newCatEncoder();
				DEUtility.copyEncodeInfo(varList.getVar(fullIndex).getEncoder(), catEncoder);

				CatUniStat catUniStat = derivedStatHelper.getDerivedCatUniStat(
						scaOrdStatList.get(scaIndex).getBinList(),
						catEncoder, varList.getVar(fullIndex).getStorage());
				// find insertion position of the converted categorical field (note: position could be negative)
				int insPos = -Collections.binarySearch(catIndexList, fullIndex) - 1;
				// A negative result means binarySearch found fullIndex, so the field is already
				// listed as categorical.
				if (insPos < 0) {
					throw new ACException("error in deriving scale statistics to categorical statistics", //$NON-NLS-1$
							ACMessages.INTERNAL_ERROR);
				}
				// The categorical lists are created here when the caller passed null, so the
				// getters can return a new list.
				if (catCountStatList == null) {
					catCountStatList = new ArrayList<CountStat>();
				}
				if (catUniStatList == null) {
					catUniStatList = new ArrayList<CatUniStat>();
				}
				// update statistics
				catIndexList.add(insPos, fullIndex);
				catCountStatList.add(insPos, catCountStat);
				catUniStatList.add(insPos, catUniStat);
				
				// update field encoder
				varList.getVar(fullIndex).setEncoder(catEncoder);
				
				// remove count statistics, univariate statistics, and order statistics
				it.remove();
				scaCountStatList.remove(scaIndex);
				scaUniStatList.remove(scaIndex);
				scaOrdStatList.remove(scaIndex);
			}
		}
		// update numbers of scale and categorical variables
		this.numScaVar = scaIndexList.size();
		this.numCatVar = catIndexList.size();		
	}
}
