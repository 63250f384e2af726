package com.qualara.ac.association.dictionary;

import com.qualara.ac.association.settings.AssociationAlgorithmSettings;
import com.qualara.ac.association.util.ProgressListener;
import com.qualara.ac.association.util.SPSSMCStatus;

import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Vector;

// --------------------------------------------------------------------------

public interface SemiLattice {

	// ----------------------------------------------------------------------

	public Vector<AssociationRule> getRules();

	// ----------------------------------------------------------------------

	public SPSSMCStatus createNgetRules(double minConfidence,
			double maxMemoryPercentage, Vector<AssociationRule> resultList,
			ProgressListener progressListener, boolean createONLY);

	// -------------------------------------------------------------------------

	public List<AssociationRule> getRulesSpecial(double minSupport,
			double minConfidence, double minimumLift, double minimumDeviation,
			double maxPValue, String logicalCondition, ItemSet antes,
			ItemSet conseqs, int minAnteItems, int maxAnteItems,
			double witness, ItemSet requiredItems, ItemSet excludedItems,
			int minItems, int maxItems, int maxRules,
			boolean removeRedundantRules,
			AssociationAlgorithmSettings.RuleCriterion rc);

	// ----------------------------------------------------------------------

	public List<ConsequentDescriptor> getItemsSpecial(double minSupport,
			double minConfidence, double minLift, double minDeviation,
			double maxPValue, String logicalCondition, ItemSet antes,
			ItemSet conseqs, int minAnteItems, int maxAnteItems,
			ItemSet excludedItems, int topk,
			AssociationAlgorithmSettings.RuleCriterion rc);

	// ----------------------------------------------------------------------

	public Vector<ConsequentDescriptor> getItems(ItemSet set, int chopTop);

	// ----------------------------------------------------------------------

	public Vector<ItemSet> superSets(int[] set, int length);

	// ----------------------------------------------------------------------

	public Vector<ItemSet> findItemSets(ItemSet set, int chopTop);

	// ----------------------------------------------------------------------

	public int numberOfSets();

	// ----------------------------------------------------------------------

	public int longestSet();

	// ----------------------------------------------------------------------

	/* Returns the number of stored sets of size itsSize */
	public int countSetsOfSize(int itsSize);

	// ----------------------------------------------------------------------

	public SPSSMCStatus exportLatticeXML(OutputStreamWriter xmlFile,
			double minSupport);

	// ----------------------------------------------------------------------

	public SPSSMCStatus exportRulesXML(OutputStreamWriter xmlFile,
			double maxMemoryPercentage, double minConfidence,
			boolean quickProcessing, ProgressListener progressListener);

	// -------------------------------------------------------------------------

	public SemiLattice getSubLattice(double minimumSupport, ItemSet items);

	/*
	 * This method returns the sub lattice which has minimum support.
	 */
	public SemiLattice getMinSubLattice(double minimumSupport, ItemSet items);
	
	// -------------------------------------------------------------------------

	public ItemSet getItemsWithRecommendations();

}
