package com.qualara.ac.association.dictionary;

/**
 * Data holder for a consequent in prediction
 */
public class ConsequentDescriptor implements Comparable<ConsequentDescriptor> {
    
    private int item;
    /**
     * Confidence is the sort key in compareTo.
     */
    private double confidence;  // rule qualifier
    private double support;     // rule quality
    private double lift;        // rule quality
    
    /**
     * Constructor for ConsequentDescriptor 
     * 
     * @param it item number
     * @param sup support value for rule
     * @param conf confidence value ( used for rule qualifier )
     * @param lif lift
     */
    public ConsequentDescriptor( int it, double sup, double conf, double lif ) {
        item = it;
        support = sup; 
        confidence = conf;
        lift = lif;
    }
    
    /**
     * @return Returns the item.
     */
    public int getItem() {
        return item;
    }

    /**
     * @return Returns the confidence.
     */
    public double getConfidence() {
        return confidence;
    }

    /**
     * @return Returns the support.
     */
    public double getSupport() {
        return support;
    }
    
    
    /**
     * @return Returns the lift.
     */
    public double getLift() {
        return lift;
    }

    /**
     * @param it The item to set.
     */
    public void setItem( int it ) {
        item = it;
    }

    /**
     * @param val the confidence to set.
     */
    public void setConfidence( double val ) {
        confidence = val;
    }

    /**
     * @param val the support to set.
     */
    public void setSupport( double val ) {
        support = val;
    }
    

    /**
     * @param val The lift to set.
     */
    public void setLift( double val ) {
        lift = val;
    }
    
    /**
     * Override object equality
     * 
     * @param other
     * @return boolean indicating a==b
     */
    public boolean equals( Object other ) {
        boolean result = false;
        if ( this == other ) {
            result = true;
        } else if ( other == null || getClass() != other.getClass() ) {
            result = false;
        } else {
            // Equality uses only the item number; the measures are ignored. hashCode is not
            // overridden.
            result = item == ((ConsequentDescriptor)other).getItem();
        }
        return result;
    }
    
    
    /**
     * Orders by descending confidence. When confidences tie, items are ordered by ascending item
     * number.
     */
    public int compareTo( ConsequentDescriptor rule ) {
        int result = 0;
        ConsequentDescriptor rec = (ConsequentDescriptor)rule;
        if ( confidence < rec.getConfidence() ) {
            result = 1;
        } else if ( confidence > rec.getConfidence() ) {
            result = -1;
        } else { // confidence values equal, break tie by item equality
            if ( this.equals( rule ) ) {
                result = 0;
            } else {
                result = Integer.compare( item, rec.getItem() );
            }
        }
        return result;
    }
}
