/*
 * Runs compiled execution code as an orchestrator command. It picks an execution shell: a local
 * shell for realtime input, otherwise the preferred shell or the one a selector service returns.
 * It then fills a shell context that carries a synchronous and an asynchronous stream runner, and
 * hands that context to a runner. run needs prepare to come before runShell, because prepare
 * creates the shellRunner that runShell and cancel use. The stream runners turn nested code or ASL
 * text into child StartAslExecution commands tagged with this execution's id. When results come
 * back, relative file paths are resolved against the context path before the tracker is told the
 * execution completed.
 */
package com.qualara.ae.orchestrator.commands.impl;

import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.AslRuntime;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.executionshelldef.ExecutionMonitor;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.executionshelldef.ExecutionShell;
import com.qualara.ae.executionshelldef.ExecutionShellRegistrar;
import com.qualara.ae.executionshelldef.ExecutionTracker;
import com.qualara.ae.executionshelldef.ShellContext;
import com.qualara.ae.executionshelldef.StreamRunner;
import com.qualara.ae.helpers.db.DBDSHelpers;
import com.qualara.ae.orchestrator.commands.StartAslExecution;
import com.qualara.ae.orchestrator.commands.def.CommandBase;
import com.qualara.ae.orchestrator.commands.def.ExecutionAwareCommand;
import com.qualara.ae.orchestrator.commands.def.WithPreferredShell;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.ExecutionMonitorBase;
import com.qualara.ae.orchestrator.engine.ExecutionShellSelector;
import com.qualara.ae.orchestrator.engine.ExecutionTrackerBase;
import com.qualara.ae.orchestrator.engine.definitions.RealtimeState;
import com.qualara.ae.orchestrator.engine.realtime.RealtimeRecordIterator;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionConfig;
import com.qualara.ae.orchestrator.shell.local.LocalExecutionShell;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.persistence.data.DataSource;
import com.qualara.ae.security.Consumer;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.ExecutionConfig;
import com.qualara.analyticframework.api.listeners.RecordListener;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;
import com.qualara.utilities.thread.ThreadScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Instances come only from the Builder or the copy constructor, because the no-argument
 * constructor is private.
 */
public class StartCodeExecution extends CommandBase implements WithPreferredShell, ExecutionAwareCommand {

	protected final static Logger log = LogManager.getLogger( StartCodeExecution.class );

	protected ExecutionCode executionData;
	protected AslRuntime aslRuntime;
	/**
	 * Stays 0 unless the builder sets it, and is passed unchanged into the shell context.
	 */
	protected int contextSeed = 0;
	protected RecordListener recordListener;
	protected ExecutionShell preferredExecutionShell;
	protected ContextShellRunner shellRunner;
	protected DataModel inputDataModel;
	protected ExecutionInfo executionInfo;
	/**
	 * Volatile so that a cancel from another thread is seen by runShell and by the success
	 * callback.
	 */
	protected volatile boolean canceled;
	/**
	 * The first InputDataComponent among the execution's members, found again in the copy
	 * constructor. It stays null when there is none, which makes the isShare lookup in prepareEnv
	 * fall into its catch.
	 */
	private InputDataComponent readCode;

	private StartCodeExecution() {
	}

	/**
	 * Copies references, not deep state, so a built command shares its runtime, listener, shell
	 * and info objects with the builder's instance. readCode is not copied but found again from
	 * executionData; with a null source only the superclass part runs.
	 */
	public StartCodeExecution( StartCodeExecution s ) {
		super(s);
		
		if (s != null) {
			this.executionData = s.executionData;
			
			if (this.executionData != null) {
				// The loop stops at the first match, so later input components are never used as
				// the read code.
				for (Code c : this.executionData.getMembers()) {
					if (c instanceof InputDataComponent) {
						this.readCode = (InputDataComponent) c;
						break;		
					}
				}			
			}
			this.aslRuntime = s.aslRuntime;
			this.contextSeed = s.contextSeed;
			this.recordListener = s.recordListener;
			this.preferredExecutionShell = s.preferredExecutionShell;
			this.shellRunner = s.shellRunner;
			this.inputDataModel = s.inputDataModel;
			this.executionInfo = s.executionInfo;
		}
	}

	/**
	 * The checks run in a fixed order. Realtime input returns a new local shell without looking up
	 * any service. Otherwise both registry services must exist, even when a preferred shell is
	 * set, or a LocException is thrown. Only when no preferred shell is set is the selector asked,
	 * and its returned code then replaces executionData.
	 */
	private ExecutionShell chooseExecutionEnvironmentironment() {
		if (this.isRealtimeExecution()) {
			return new LocalExecutionShell();
		}
		final ExecutionShellRegistrar envReg = (ExecutionShellRegistrar)ServiceRegistrar.get().
				getService( ExecutionShellRegistrar.class );
		final ExecutionShellSelector selector =
			(ExecutionShellSelector)ServiceRegistrar.get().getService( ExecutionShellSelector.class );
		if ( selector == null || envReg == null ) {
			throw new LocException( ApplicationCode.ANALYTIC_NO_EXECUTION_ENVIRONMENT_SETUP );
		}
		ExecutionShell preferred = this.getPreferredExecutionEnv();
		if( preferred != null ) {
			return preferred;
		} else {
			// The anonymous selector data reads the fields each time it is called, so it returns
			// the executionData and executionInfo held at that moment.
			ExecutionShellSelector.Selection env = selector.selectEnvironment(
					new ExecutionShellSelector.SelectorData() {
						@Override
						public ExecutionCode getExecution() {
							return executionData;
						}

						@Override
						public ExecutionShellRegistrar getShellRegistrar() {
							return envReg;
						}

						@Override
						public Collection<LocInfo> getInputLocations() {
							return executionData.getInputLocations();
						}

						@Override
						public ExecutionInfo getExecutionInfo() {
							return executionInfo;
						}
					} );
			if( log.isEnabled( Level.DEBUG ) ) {
				log.debug( "Using " + env.getClass().getName() + " execution environment" );
			}
			// From here on, the shell context and the realtime check use the code the selector
			// returned, not the code the builder supplied.
			this.executionData = env.getCode();
			return env.getShell();
		}
	}

	/**
	 * The context and project name params are set only when a context path exists. The shell
	 * choice runs inside the params scope so that code run during selection sees them. A null
	 * executionData is rejected before isRealtimeExecution could dereference it.
	 */
	public void prepare() {
		AslParams params = new AslParams();
		if (this.contextPath != null) {
			params.set( "context", contextPath.asUri() );
			params.set( "project.name", projectName );
		}
		AslParamsScope.get().doWith( params, new ThreadScope.Scope<Void>() {
			@Override
			public Void apply() {
				// Choose execution environment
				if ( executionData != null ) {
					ExecutionShell env = chooseExecutionEnvironmentironment();
					prepareEnv( env );
				} else {
					throw new LocException( ApplicationCode.ANALYTIC_EXECUTION_DATA_INVALID );
				}
				return null;
			}
		} );
	}

	private void prepareEnv( ExecutionShell env ) {
		// Replaces any runner from an earlier prepare, so calling prepare twice leaves cancel
		// reaching only the newest runner.
		this.shellRunner = new ContextShellRunner( env.getRunner() );
		ShellContextImpl shellCtx = new ShellContextImpl();
		shellCtx.executionCode = this.executionData;
		shellCtx.executionInfo = this.executionInfo;
		shellCtx.locale = this.locale;
		shellCtx.inputDataModel = this.inputDataModel;
		shellCtx.contextSeed = this.contextSeed;
		shellCtx.aslRuntime = this.aslRuntime;
		// Each prepare gets a fresh LocalExecutionConfig, whichever shell was chosen.
		shellCtx.executionConfig = new LocalExecutionConfig();
		// The two stream runners get the same fields and differ only in the async flag, which is
		// passed to the child commands they build.
		InnerStreamRunner r = new InnerStreamRunner();
		r.async = false;
		r.locale = this.locale;
		r.executionInfo = this.executionInfo;
		r.aslRuntime = this.aslRuntime;
		r.contextPath = this.contextPath;
		r.projectName = this.projectName;
		r.readCode=this.readCode;
		shellCtx.streamRunner = r;
		InnerStreamRunner ar = new InnerStreamRunner();
		ar.async = true;
		ar.locale = this.locale;
		ar.executionInfo = this.executionInfo;
		ar.aslRuntime = this.aslRuntime;
		ar.contextPath = this.contextPath;
		ar.projectName = this.projectName;
		ar.readCode=this.readCode;
		shellCtx.asyncStreamRunner = ar;
		/* Look up the stored data source of the reader node and pass its
		 * "isShare" system attribute on to the execution's input properties.
		 * Any failure in this lookup is ignored.
		 */
		try {
	    	DataSourceInfo dataSourceInfo = this.readCode.getDataSource(); 
	    	Consumer consumer = this.executionInfo.getUser().getConsumer();
	      	DataSource dataSourceStored = DBDSHelpers.getDataSource(dataSourceInfo.getName(), consumer);
	  	  	String isShareValue =  (String) dataSourceStored.getSystemAttributes().get("isShare");
	   		// For example, "True" lowercases to "true" and gives true, while a missing attribute
	   		// or "yes" gives false.
	   		Boolean isGlobalShare = (isShareValue != null && isShareValue.toLowerCase().equals("true"));	    	
	    	// This writes into the input props of the same ExecutionCode object held in
	    	// executionData, so the flag stays visible to later users of that code.
	    	shellCtx.executionCode.getInputProps().put("isShare",isGlobalShare);
	    } catch(Exception e) {
	    }
		// The realtime flag is computed again here from the current executionData, which the
		// selector may have replaced.
		shellRunner.init( shellCtx, this.recordListener, this.isRealtimeExecution());
	}

	/**
	 * Returns true as soon as any input location is a record channel whose iterator is a
	 * RealtimeRecordIterator. With no input locations it returns false. executionData must be
	 * non-null.
	 */
	@Override
	public boolean isRealtimeExecution(){

		for (LocInfo l: this.executionData.getInputLocations()) {
			if (l instanceof RecordChannelLocInfo){
				  if (((RecordChannelLocInfo)l).getRecordChannel().getRecordIterator() instanceof RealtimeRecordIterator){
					  return true;
				  }
				
			}
		}

		return false;
	}

	@Override
	public void run( final ExecutionTracker tracker ) {
		// Preparing first is required: runShell calls shellRunner, which only prepare creates.
		this.prepare();
		this.runShell( tracker );
	}

	protected void runShell( final ExecutionTracker tracker ) {
		// notify temp folder
		tracker.notifyTempPath( OrchestratorUtils.makeFullTempLocation(
				contextPath, executionInfo.getExecutionId() ).asString() );

		// If the command was canceled before this point, nothing is executed and the tracker gets
		// no completion.
		if( !canceled ) {
			shellRunner.execute(new ExecutionTrackerBase(new ExecutionMonitorBase( tracker ) {
				@Override
				public void onSuccess( ExecutionResults results ) {
					// Canceled is checked again because results can arrive after cancel; results
					// that arrive late are dropped.
					if( !canceled ) {
						List<LocInfo> norm = new ArrayList<LocInfo>();
						for( LocInfo r : results ) {
							if( r instanceof FileLocInfo ) {
								FileLocInfo fl = (FileLocInfo)r;
								Path p = fl.getPath();
								// Relative paths are joined after the context path, while absolute
								// ones and non-file locations are kept as they are. Result order
								// is preserved.
								if( !p.isAbsolute() ) {
									norm.add( fl.copy().withPath( contextPath.concat( p ) ) );
								} else {
									norm.add( r );
								}
							} else {
								norm.add( r );
							}
						}
						// Builds a new result set that keeps the original locations callback and
						// cache environment name but holds the normalized locations.
						tracker.notifyCompleted( new ExecutionResults(
								results.getLocationsCallback(), norm )
								.setCacheEnvName( results.getCacheEnvName() ) );
					}
				}
			}) {
				// Passes realtime state straight to the outer tracker, which must then be an
				// ExecutionTrackerBase or the cast fails.
				@Override
				public void attachState(RealtimeState state) {
					((ExecutionTrackerBase)tracker).attachState(state);
				}
			});
		}
	}

	@Override
	public void setExecutionInfo( ExecutionInfo executionInfo ) {
		this.executionInfo = executionInfo;
		if( log.isEnabled( Level.DEBUG ) ) {
			log.debug( "StartCodeExecution.setExecutionInfo: executionInfo=" + executionInfo );
		}
	}

	@Override
	public ExecutionInfo getExecutionInfo() {
		return this.executionInfo;
	}

	@Override
	public ExecutionShell getPreferredExecutionEnv() {
		return this.preferredExecutionShell;
	}

	/**
	 * The flag is set first. If prepare has not run yet, shellRunner is null, only the flag is
	 * recorded, and runShell will later skip execution.
	 */
	@Override
	public void cancel() {
		canceled = true;
		if( shellRunner != null ) {
			shellRunner.cancel();
		}
	}

	/**
	 * Each run call builds a child StartAslExecution that is not history eligible and is linked to
	 * the parent execution id. It submits the command to the AnalyticEngine service as the
	 * execution's user and forwards the monitor to it.
	 */
	static class InnerStreamRunner implements StreamRunner {
		boolean async;
		Path contextPath;
		Locale locale;
		ExecutionInfo executionInfo;
		AslRuntime aslRuntime;
		String projectName;
		InputDataComponent readCode;
		
		@Override
		public void run( String asl, ExecutionMonitor monitor ) {
			StartAslExecution command = new StartAslExecution.Builder().
					setAsl( asl ).
					setContextPath( contextPath ).
					setProjectName( projectName ).
					setLocale( locale ).
					setHistoryEligible( false ).
					setParentExecutionId( executionInfo.getExecutionId() ).
					setReadCode(readCode).
					setAsync( async ).
					build();
			AnalyticEngine ae = (AnalyticEngine)ServiceRegistrar.get ().
					getService ( AnalyticEngine.class );
			ae.execute( executionInfo.getUser(), command, monitor );
		}

		@Override
		public void run(Code code, ExecutionMonitor monitor, final ExecutionContext context) {
			StartAslExecution command = new StartAslExecution.Builder().
					setCode( code ).
					setAslRuntime( aslRuntime ).
					setContextPath( contextPath ).
					setProjectName( projectName ).
					setLocale( locale ).
					setHistoryEligible( false ).
					setParentExecutionId( executionInfo.getExecutionId() ).
					setAsync( async ).
					setReadCode(readCode).
					build();
			AnalyticEngine ae = (AnalyticEngine)ServiceRegistrar.get ().
					getService ( AnalyticEngine.class );
			ae.execute( executionInfo.getUser(), command, monitor );
		}
	}

	/**
	 * Setters change one private instance, and build returns a copy of it. Calling build twice
	 * gives two commands that share the same referenced objects.
	 */
	public static class Builder {

		private StartCodeExecution f = new StartCodeExecution();

		public Builder setContextPath( Path contextPath ) {
			f.contextPath = contextPath;
			return this;
		}

		public Builder setProjectName( String projectName ) {
			f.projectName = projectName;
			return this;
		}

		public Builder setLocale( Locale locale ) {
			f.locale = locale;
			return this;
		}

		public Builder setDescription(String description){
			f.description =description;
			return this;
		}

		public Builder setParentExecutionId(String parentExecutionId){
			f.parentExecutionId=parentExecutionId;
			return this;
		}

		public Builder setHistoryEligible(boolean historyEligible){
			f.historyEligible = historyEligible;
			return this;
		}

		public Builder setAsync(boolean async) {
			f.async = async;
			return this;
		}

		/**
		 * The executionData must be non-null, since its input data model is read at once. A later
		 * setDataModel call overrides that model, while an earlier one is overwritten.
		 */
		public Builder setExecutionData( ExecutionCode executionData ) {
			f.executionData = executionData;
			f.inputDataModel = f.executionData.getInputDataModel();
			return this;
		}

		public Builder setDataModel( DataModel dataModel ) {
			f.inputDataModel = dataModel;
			return this;
		}

		public Builder setAslRuntime( AslRuntime aslRuntime ) {
			f.aslRuntime = aslRuntime;
			return this;
		}

		public Builder setContextSeed( int contextSeed ) {
			f.contextSeed = contextSeed;
			return this;
		}

		public Builder setRecordListener( RecordListener recordListener ) {
			f.recordListener = recordListener;
			return this;
		}

		public Builder setPreferredExecutionShell( ExecutionShell preferredExecutionShell ) {
			f.preferredExecutionShell = preferredExecutionShell;
			return this;
		}

		public Builder preventCoreFailureLogging() {
			f.preventCoreFailureLogging = true;
			return this;
		}

		public StartCodeExecution build() {
			return new StartCodeExecution( f );
		}
	}

	/**
	 * A plain holder that prepareEnv fills field by field before handing it to the shell runner's
	 * init.
	 */
	private static class ShellContextImpl implements ShellContext {
		ExecutionInfo executionInfo;
		ExecutionCode executionCode;
		DataModel inputDataModel;
		Locale locale;
		int contextSeed;
		ExecutionConfig executionConfig;
		StreamRunner streamRunner;
		StreamRunner asyncStreamRunner;
		AslRuntime aslRuntime;

		ShellContextImpl() {
		}

		@Override
		public AslRuntime getAslRuntime() {
			return aslRuntime;
		}

		@Override
		public ExecutionInfo getExecutionInfo() {
			return executionInfo;
		}

		@Override
		public ExecutionCode getExecution() {
			return executionCode;
		}

		@Override
		public DataModel getInputDataModel() {
			return inputDataModel;
		}

		@Override
		public Locale getLocale() {
			return locale;
		}

		@Override
		public int getContextSeed() {
			return contextSeed;
		}

		@Override
		public ExecutionConfig getAFExecutionConfig() {
			return executionConfig;
		}

		public StreamRunner getStreamRunner() {
			return streamRunner;
		}

		public StreamRunner getAsyncStreamRunner() {
			return this.asyncStreamRunner;
		}
	}

}
