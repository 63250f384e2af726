package com.qualara.ae.orchestrator.engine;

import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.datamodel.DataModel;

import java.util.Collection;

/**
 * Defines an interface for plugins to construct an {@link InputDataComponent} using arguments passed from shell code.
 * A provider is registered via {@link #registerDefaultReader(Class, DefaultDataReadProvider)}
 */
public interface DefaultInputLocInfoReader {


    /**
     * Builds  an {@link InputDataComponent } for the analysis area using shell parameters and information provided in the {@link LocInfo}.
     * Integrators should implement {@link DefaultDataReadProvider} to provide these components.
     */

    interface DefaultDataReadProvider {
        /**
         * Receives the data model and locations that the shell still needs after its parameters
         * have been analysed.
         */
        public InputDataComponent getReader(DataModel shellReqdDataModel,
                                            Collection<? extends LocInfo> shellReqdLocInfo);
    }

    /**
     * Associate an input location technique ({@link LocInfo}) with a {@link DefaultDataReadProvider}.  Whenever an input location
     * is received of one of these type, the associated provider will create an {@link InputDataComponent}
     * @param inputType An implementation of {@link LocInfo}
     * @param provider A corresponding provider which can construct {@link InputDataComponent}.
     */
    void registerDefaultReader(
            Class<? extends LocInfo> inputType, DefaultDataReadProvider provider);


    /**
     * Obtain a default data reader based on the information passed by shell parameters.
     * @param locInfoClass {@link LocInfo} implementation class to get data reader for.
     * @param shellReqdDataModel data model required by the shell code (post shell parameters analysis)
     * @param shellReqdLocInfo information describing the data sent on by the shell.
     * @return
     */
    InputDataComponent getDefaultInputDataComponent(
            Class<? extends LocInfo> locInfoClass,
            DataModel shellReqdDataModel,
            Collection<? extends LocInfo> shellReqdLocInfo);
}
