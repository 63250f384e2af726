/*
 * Turns a delegate execution plan into a new unit of director work. It looks up the named director
 * and builds work that runs with the delegate's input containers and parameters. The work inherits
 * the parent's data model, data, listener and context path, and an initializer is registered on
 * it. An unknown module and director pair yields null after a warning.
 */
package com.qualara.analyticframework.directorrunner;

import com.qualara.analyticframework.api.DirectorProvider;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.analyticframework.directorrunner.state.DirectorWork;
import com.qualara.utilities.functional.Function1;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Resolve delegate execution plan.
 */
public class DelegatePlanResolver
{

  private static final Logger log = Logger.getLogger(DelegatePlanResolver.class);

  private DirectorProvider provider;


  public DelegatePlanResolver(DirectorProvider provider)
  {
    this.provider = provider;
  }


  public DirectorWork resolveDelegate(
    DirectorWork it,
    DelegateExecutionPlan delegate
  )
  {
    String moduleId = delegate.getModuleId();
    String directorId = delegate.getDirectorId();
    ContainerChannel inputContainers = delegate.getInputContainers();
    Parameters parameters = delegate.getParameters();

    // find the director and add the work for it
    // If it is missing, just warn and return null
    final ExecutionDirector director = provider.getDirector(moduleId, directorId);

    DirectorWork iter = null;

    if (director != null)
    {
      // The context path gains one part joined by an underscore; module ta with director grouping
      // adds ta_grouping below the parent's path.
      iter = new DirectorWork.Builder()
        .setDirector(director)
        .setInputDataModel(it.getInputDataModel())
        .setInputContainers(inputContainers)
        .setData(it.getData())
        .setParameters(parameters)
        .setExecutionListener(it.getExecutionListener())
        .setContextPath(it.getContextPath().appendPart(moduleId + "_" + directorId))
        .build();

      // The anonymous initializer below captures the built work through this final copy.
      final DirectorWork constIter = iter;

      // The function ignores its argument and initializes the whole work item;
      // DirectorWork.initialize decides when it runs.
      constIter.initialize(new Function1<ExecutionDirector, Boolean>() {
        @Override
        public Boolean apply(ExecutionDirector arg)
        {
          Initializer.initialize(constIter);
          return true;
        }
      });
    }
    else
    {
      if (log.isEnabledFor(Level.WARN))
        log.warn("Unknown director: " + moduleId + ":" + directorId);
    }

    // Null when the director was not found, so callers must check before use.
    return iter;
  }

}
