/*
 * Saves and restores resume state as files through the FileSystemProvider service. getResumeStore
 * reads the enable.resume setting, which defaults to false, on every call. When it is off, the
 * method returns an EmptyResumeStore; when it is on, it returns a store that maps each kind of
 * state to a file suffix and hands off to storeResumable or loadResumable. Both helpers build the
 * same path from the user's root path, consumer name, a .resume part, the user name and the
 * execution id, with the suffix concatenated, and let the caller's state object write or read a
 * data stream. release removes that path without any suffix.
 */
package com.qualara.ae.orchestrator.resume.impl;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.executionshelldef.ExecutionInfo;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.orchestrator.resume.ResumeService;
import com.qualara.ae.orchestrator.resume.ResumeStore;
import com.qualara.ae.security.User;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.control.ResumeReadable;
import com.qualara.utilities.control.ResumeWritable;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResumeServiceImpl implements ResumeService {

    protected static final Logger log = LogManager.getLogger(ResumeServiceImpl.class);

    /**
     * Returns true only when the file exists and the state's reader ran without throwing. A
     * missing file, or any exception while opening or reading, is logged at WARN and turned into
     * false, never rethrown. The path must match storeResumable's exactly, so a change to one path
     * chain must be made in both helpers and in release.
     */
    private boolean loadResumable(ExecutionInfo executionInfo, String suffix, final ResumeReadable state) {
        final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        User user = executionInfo.getUser();
        Path suffixPath = new Path(suffix);
        Path path = user.getRootPath()
                .appendPart(user.getConsumer().getName())
                .appendPart(".resume")
                .appendPart(user.getName())
                .appendPart(executionInfo.getExecutionId())
                .concat(suffixPath);
        if (fs.exists(path)) {
            try {

                // The buffered stream sits between the file and the data reader, so the reader's
                // many small reads do not each go straight to the file system.
                IOUtils.safe(new DataInputStream(new BufferedInputStream(fs.readFile(path))),
                        new Function1<DataInputStream, ResumeReadable>() {
                            @Override
                            public ResumeReadable apply(DataInputStream in) {
                                // The reader fills the caller's state object in place; the value
                                // the callback returns is not used.
                                state.getResumeReader().read(in);
                                return state;
                            }
                        });

                if (log.isEnabled(Level.DEBUG)) {
                    log.debug("Successfully read resume state from " + path);
                }
                return true;
            } catch (Exception e) {
                if (log.isEnabled(Level.WARN)) {
                    log.warn("Cannot load resume state from " + path.asString() + " Reason: " + e);
                }
            }
        } else if (log.isEnabled(Level.WARN)) {
            log.warn("Resume state not found at: " + path.asString());
        }
        return false;
    }

    /**
     * Unlike loading, writing reports no outcome: any failure, including one thrown by the state's
     * writer, is logged at WARN with the exception and swallowed, so the caller cannot tell
     * whether state was saved.
     */
    private void storeResumable(ExecutionInfo executionInfo, String suffix, final ResumeWritable state) {
        final FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
        User user = executionInfo.getUser();
        Path suffixPath = new Path(suffix);
        Path path = user.getRootPath()
                .appendPart(user.getConsumer().getName())
                .appendPart(".resume")
                .appendPart(user.getName())
                .appendPart(executionInfo.getExecutionId())
                .concat(suffixPath);
        try {
            IOUtils.safe(new DataOutputStream(fs.createFile(path, true)), new Function1<DataOutputStream, Void>() {
                @Override
                public Void apply(DataOutputStream out) {
                    state.getResumeWriter().write(out);
                    return null;
                }
            });
            if (log.isEnabled(Level.DEBUG)) {
                log.debug("Wrote resume state in " + path);
            }
        } catch (Exception e) {
            if (log.isEnabled(Level.WARN)) {
                log.warn("Cannot write resume state to " + path + " Reason: ", e);
            }
        }
    }

    @Override
    public ResumeStore getResumeStore() {
        // A missing setting means disabled. Because the flag is read per call, a store obtained
        // earlier keeps the behaviour it had when it was created.
        if (!Config.getBoolean("enable.resume", false)) {
            return new EmptyResumeStore();
        }
        return new ResumeStore() {
            @Override
            public void storeOrchestrationState(ExecutionInfo executionInfo, ResumeWritable state) {
                storeResumable(executionInfo, ".epe", state);
            }

            @Override
            public void loadOrchestrationState(ExecutionInfo executionInfo, ResumeReadable state) {
                // The boolean result is dropped, so a missing or unreadable orchestration file
                // leaves the state untouched and raises no error, unlike loadAslState.
                loadResumable(executionInfo, ".epe", state);
            }

            @Override
            public void release(ExecutionInfo executionInfo) {
                User user = executionInfo.getUser();
                // This path starts from getRootPath(), the same root that store and load use.
                Path path = user.getRootPath()
                        .appendPart(user.getConsumer().getName())
                        .appendPart(".resume")
                        .appendPart(user.getName())
                        .appendPart(executionInfo.getExecutionId());
                FileSystemProvider fs = ServiceRegistrar.get().getService(FileSystemProvider.class);
                // The existence check makes release a no-op when nothing was stored at this path.
                if (fs.exists(path)) {
                    fs.delete(path);
                }
            }

            @Override
            public void storeExecutionShellState(String name, ExecutionInfo eInfo, ResumeWritable state) {
                // The shell name becomes part of the suffix, e.g. name s1 gives s1.shell, so each
                // name gets its own file and two shells with the same name overwrite each other.
                storeResumable(eInfo, name + ".shell", state);
            }

            @Override
            public void loadExecutionShellState(String name, ExecutionInfo eInfo, ResumeReadable state) {
                loadResumable(eInfo, name + ".shell", state);
            }

            /**
             * {@inheritDoc}
             *
             * Stores the ASL resume state in the same location as the orchestration flow state (.epe),
             * with the '.asl' suffix, under ${rootPath}/consumer/.resume/user/executionId.
             */
            @Override
            public void storeAslState(ExecutionInfo executionInfo, ResumeWritable resumable) {
                storeResumable(executionInfo, ".asl", resumable);
            }

            /**
             * {@inheritDoc}
             *
             * Loads the ASL resume state from the same location as the orchestration flow state (.epe),
             * with the '.asl' suffix, under ${rootPath}/consumer/.resume/user/executionId.
             * @throws LocException when the state cannot be read.
             */
            @Override
            public void loadAslState(ExecutionInfo executionInfo, ResumeReadable resumable) {
                // Of the three loads, only ASL turns a failed read into an error for the caller.
                boolean isStateLoaded = loadResumable(executionInfo, ".asl", resumable);
                if (!isStateLoaded) {
                    throw new LocException(ApplicationCode.CANNOT_READ_RESUME_STATE);
                }
            }
        };
    }

    /**
     * Used when resume is disabled: stores and release do nothing, so nothing reaches the file
     * system, while every load throws UnsupportedOperationException, so a caller cannot resume
     * from state that was never saved.
     */
    private class EmptyResumeStore implements ResumeStore {
        @Override
        public void storeOrchestrationState(ExecutionInfo executionInfo, ResumeWritable state) {

        }


        @Override
        public void loadOrchestrationState(ExecutionInfo executionInfo, ResumeReadable state) {
            throw new UnsupportedOperationException("Resume is not supported now.");
        }

        @Override
        public void storeExecutionShellState(String name, ExecutionInfo eInfo, ResumeWritable state) {

        }

        @Override
        public void loadExecutionShellState(String name, ExecutionInfo eInfo, ResumeReadable state) {
            throw new UnsupportedOperationException("Resume is not supported now.");
        }

        @Override
        public void storeAslState(ExecutionInfo executionInfo, ResumeWritable state) {

        }

        @Override
        public void loadAslState(ExecutionInfo executionInfo, ResumeReadable state) {
            throw new UnsupportedOperationException("Resume is not supported now.");
        }

        @Override
        public void release(ExecutionInfo executionInfo) {

        }
    }

}
