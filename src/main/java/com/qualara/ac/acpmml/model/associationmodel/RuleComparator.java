package com.qualara.ac.acpmml.model.associationmodel;

import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.acpmml.common.RankBasis;
import com.qualara.ac.acpmml.common.RankOrder;
import com.qualara.math.MissingValue;

import java.util.Comparator;
import java.util.HashMap;

public class RuleComparator implements Comparator<AssociationRule> {
	protected RankBasis basis;
	protected RankOrder order;
	protected HashMap< ItemSet, Tuple2<String, Double> > itemsetToIDSupportMap;
	
	/**
	 * The map is needed only for antecedentSupport ranking, and must hold every antecedent
	 * compared or get() returns null and unboxing throws.
	 */
	public RuleComparator(RankBasis basis, RankOrder order, HashMap< ItemSet, Tuple2<String, Double> > itemsetToIDSupportMap) {
		this.basis = basis;
		this.order= order;
		this.itemsetToIDSupportMap = itemsetToIDSupportMap;
	}

	private double getBasisValue(RankBasis basis, AssociationRule rule) {
		double retVal = MissingValue.getMissing();
		
		switch (basis) {
			case confidence:
				retVal = rule.getConfidence();
				break;
			case support:
				retVal = rule.getSupport();
				break;
			case lift:
				retVal = rule.getLift();
				break;
			case leverage:
				retVal = rule.getLeverage();
				break;
			case affinity:
				retVal = rule.getAffinity();
				break;
			case deployAbility:
				retVal = rule.getDeployability();
				break;
			case antecedentSupport:
				retVal = this.itemsetToIDSupportMap.get(rule.getAntecedent()).second;
				break;
		}
		
		return retVal;
	}
	
	/**
	 * Ascending gives +1 when the first value is larger; descending flips the sign.
	 */
	private int getGreaterValue() {
		int retVal = 0;
		
		if (RankOrder.ascending == this.order) {
			retVal = 1;
		} else {
			retVal = -1;
		}
		
		return retVal;
	}

	@Override
	public int compare(AssociationRule one, AssociationRule another) {
		double basisOne = getBasisValue(this.basis, one);
		double basisAnother = getBasisValue(this.basis, another);
		int retVal = 0;
		
		if (basisOne > basisAnother) {
			retVal = getGreaterValue();
		} else if (basisOne < basisAnother) {
			retVal = -1 * getGreaterValue();
		} else {
			//continues comparison if values are equal
			RankBasis[] basisOrder = {RankBasis.confidence, RankBasis.support, RankBasis.lift, RankBasis.antecedentSupport};
			
			//Look for the first difference in the array
			for (int i = 0; i < basisOrder.length; i++) {
				RankBasis base = basisOrder[i];
				
				//antecedent support is only compared when both antecedents are in the map
				if (base == RankBasis.antecedentSupport && (this.itemsetToIDSupportMap == null
						|| !this.itemsetToIDSupportMap.containsKey(one.getAntecedent())
						|| !this.itemsetToIDSupportMap.containsKey(another.getAntecedent()))) {
					continue;
				}
				
				//if basis is not equal to the base then get the value
				if(base != basis) {
					basisOne = this.getBasisValue(base, one);
					basisAnother = this.getBasisValue(base, another);
					
					if (basisOne > basisAnother) {
						retVal = getGreaterValue();
						break;
					} else if (basisOne < basisAnother) {
						retVal = -1 * getGreaterValue();
						break;
					}
				}
			}
			
			//if there's no difference, always return the order of input rule set regardless of rankorder.
			//first importance is the basis -> then confidence -> support -> lift -> antecedent support -> input order
			if(0 == retVal) {
				int oneNum = one.getNumber();
				int anotherNum = another.getNumber();
				
				if (oneNum > anotherNum) {
					retVal = 1;
				} else {
					retVal = -1;
				}
			}
		}
		
		return retVal;
	}
	
	
}
