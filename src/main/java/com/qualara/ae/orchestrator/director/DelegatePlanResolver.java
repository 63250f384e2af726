/*
 * Looks up the director that a delegate plan names through the AnalyticEngine's director provider
 * and wraps it in a DirectorCode derived from the caller's code. Initialization is not run
 * directly: a callback is given to the new DirectorCode's initDirector. When invoked, that
 * callback builds InitData from the delegate's inputs and parameters plus the runner's execution
 * info and tracker, then calls DirectorInitializer. An unknown module and director pair yields
 * null and a warning.
 */
package com.qualara.ae.orchestrator.director;

import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.Message;
import com.qualara.analyticframework.api.listeners.MessageListener;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DelegateExecutionPlan;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Resolves a delegate execution plan into a DirectorCode for the delegatee director.
 * The delegatee gets its own resume path below the runner's resume state path.
 */
public class DelegatePlanResolver
{
	private static final Logger log = LogManager.getLogger(DelegatePlanResolver.class);

	/**
	 * Callers must check for a null return, which means the provider did not know the requested
	 * module and director.
	 */
	public static DirectorCode resolveDelegate(DirectorRunner.RunnerData rd, DirectorCode directorCode, DelegateExecutionPlan delegate)
	{
		// Obtain delegatee director
		final String moduleId = delegate.getModuleId();
		final String directorId = delegate.getDirectorId();
		// Requires an AnalyticEngine registered in ServiceRegistrar; the environment's director
		// provider decides which director the ids map to.
		final ExecutionDirector dir = ((AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment().getDirectorProvider().getDirector(moduleId, directorId);
		if (dir != null)

		{
			// Build DirectorCode for the delegatee
			final DirectorCode dc = new DirectorCode(directorCode, dir);
			// Computed once, outside the callback, so the callback captures a fixed value; for
			// module "m1" and entity "e2" the part "m1_e2" is appended to the runner's resume
			// path.
			Path resumePath =
					rd.getResumeStatePath().appendPart(dc.getModuleId() + "_" + dc.getEntityId());
			// The callback ignores its ExecutionDirector argument, initializes through dc, and
			// always reports true.
			dc.initDirector(new Function1<ExecutionDirector, Boolean>()
			{
				@Override
				public Boolean apply(ExecutionDirector dir)
				{
					DirectorInitializer.InitData init =
							new DirectorInitializer.InitData.Builder()
							.setDataModel(dc.getInputDataModel())
							.setInputContainers(delegate.getInputContainers())
							.setParameters(delegate.getParameters())
							.setExecutionInfo(rd.getExecutionInfo())
							.setDirectorCode(dc)
							.setTracker(rd.getTracker())
							.setListener(new MessageListener()
							{
								@Override
								public void onMessage(String moduleId, String entityId, Message message)
								{
									// Only the localized text reaches the tracker; the module and
									// entity ids passed in are dropped.
									rd.getTracker().notifyMessage(message.getLocMsg());
								}
							})
							.setResumeStatePath(resumePath)
							.build();

					DirectorInitializer.initialize(init);
					return true;
				}
			});
			return dc;
		}
		else
		{
			// The level check keeps the message string from being built when warnings are off.
			if (log.isEnabled(Level.WARN))
			{
				log.warn("Unknown director: " + moduleId + ":" + directorId);
			}
			return null;
		}
	}
}
