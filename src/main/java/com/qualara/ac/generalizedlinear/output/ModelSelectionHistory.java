/*
 * Holds the history records of one model run, checked against a model type fixed at construction.
 * MODEL_BUILD and AUTO_DISTLINKFUNC_SELECTION accept any number of records of any kind.
 * VARIABLE_SELECTION and DISTLINKFUNC_SELECTION expect a single VarSelectHistory or
 * DistLinkSelHistory respectively, but a wrong kind or a second record is only logged as an error
 * and is still stored. Any other type is logged and the record is refused. Callers read the stored
 * records back through getHistory.
 */
package com.qualara.ac.generalizedlinear.output;

import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistory;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectHistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * In order to provide selection history for the whole model,
 * we define {@link ModelSelectionHistory} to store various history output.
 */
public class ModelSelectionHistory {
	private static final Logger LOGGER = Logger.getLogger(ModelSelectionHistory.class);
	
	protected GLEModelType type;
	protected List<Object> history;
    
	/**
	 * Constructor, type could be {@link GLEModelType#MODEL_BUILD},
	 *  {@link GLEModelType#AUTO_DISTLINKFUNC_SELECTION},
	 *  {@link GLEModelType#VARIABLE_SELECTION} or 
	 *  {@link GLEModelType#DISTLINKFUNC_SELECTION}.
	 * @param type
	 */
	public ModelSelectionHistory(GLEModelType type) {
		// Starts empty, so the first record added under a single-record type never triggers the
		// duplicate log.
		this.history = new ArrayList<Object>();
		this.type = type;
	}
	
	public GLEModelType getType() {
		return type;
	}

	/**
	 * Returns true exactly when the record was appended; false comes only from the default branch.
	 */
	public boolean AddHistory(Object history) {
		switch (type) {
		case MODEL_BUILD:
		case AUTO_DISTLINKFUNC_SELECTION:
			break;
		case VARIABLE_SELECTION:
			if(!(history instanceof VarSelectHistory)) {
				LOGGER.error(String.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, " +
						   				 "but history is an instance of %s",
							   				type.toString(), history.getClass().getName()));
			}
			// The size check runs before the append below, so a non-zero size means an earlier
			// call already stored a record. Logging does not stop the append, so the list can
			// still grow past one.
			if(this.history.size() > 0) {
				LOGGER.error(String.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, " +
								 	 		"A history has been added already!",
							 				type.toString()));
			}
			
			break;
		case DISTLINKFUNC_SELECTION:
			if (!(history instanceof DistLinkSelHistory)) {
				LOGGER.error(String.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, " +
						   				"but history is an instance of %s",
						   				type.toString(), history.getClass().getName()));
			}
			if(this.history.size()>0){
				LOGGER.error(String.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, " +
								 			"A record history is added already!",
							 				type.toString()));
			}
			
			break;
			
		// Reached for any type not listed above; the record is not stored.
		default:
			LOGGER.error(String.format("ModelSelectionHistory:AddHistory():wroing GLEModelType=%s",
										type.toString()));
			return false;
		}
		
		this.history.add(history);
		return true;
	}

	/**
	 * Returns the internal list itself, so changes made by the caller show up here.
	 */
	public List<Object> getHistory() {
		return history;
	}

}
