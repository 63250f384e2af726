/*
 * Keeps the record objects produced by one kind of model-selection run, checked against the run
 * type fixed at construction. AddHistory picks its checks from that type. Variable selection and
 * distribution/link selection each expect a single record of their own history class. Model build
 * and automatic distribution/link selection accept any object. getHistory returns the live list
 * rather than a copy.
 */
package com.qualara.ac.generalizedlinear.output;

import com.qualara.ac.generalizedlinear.base.GLEModelType;
import com.qualara.ac.generalizedlinear.modelselection.distlinkfunselect.DistLinkSelHistory;
import com.qualara.ac.generalizedlinear.modelselection.variableselection.VarSelectHistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelSelectionHistory
{
    private static final Logger LOGGER = LogManager
	    .getLogger(ModelSelectionHistory.class);

    protected GLEModelType type;
    /**
     * Typed as Object so that record classes for different run types can share one list.
     */
    protected List<Object> history = new ArrayList<>();

    public ModelSelectionHistory(GLEModelType type)
    {
	this.type = type;

    }

    public GLEModelType getType()
    {
	return type;
    }

    /**
     * Returns false only when the type is outside the four listed cases. In the two checked cases,
     * a record of the wrong class or a second record is logged as an error, but the object is
     * still appended and true is returned.
     */
    public boolean AddHistory(Object history)
    {
	switch (type)
	{
	case MODEL_BUILD:
	    // todo, add target History type
	    break;
	case AUTO_DISTLINKFUNC_SELECTION:
	    // todo, add target History type
	    break;
	case VARIABLE_SELECTION:
	    if (!(history instanceof VarSelectHistory))
	    {
		LOGGER.error(String
			.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, but history is an instance of %s",
				type.toString(), history.getClass().getName()));
	    }
	    if (!this.history.isEmpty())
	    {
		LOGGER.error(String
			.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, A history has been added already!",
				type.toString()));
	    }

	    break;

	case DISTLINKFUNC_SELECTION:
	    if (!(history instanceof DistLinkSelHistory))
	    {
		LOGGER.error(String
			.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, but history is an instance of %s",
				type.toString(), history.getClass().getName()));
	    }
	    if (!this.history.isEmpty())
	    {
		LOGGER.error(String
			.format("ModelSelectionHistory:AddHistory():GLEModelType=%s, A record history is added already!",
				type.toString()));
	    }
	    break;
	default:
	    LOGGER.error(String
		    .format("ModelSelectionHistory:AddHistory():wroing GLEModelType=%s",
			    type.toString()));
	    return false;
	}

	this.history.add(history);
	return true;
    }

    public List<Object> getHistory()
    {
	return history;
    }
    


}
