/*
 * Stores execution histories as files under a configured root, with one folder per consumer, user
 * and execution id, each holding a JSON ".his" record, named entry files and pushback sub folders.
 * Each public method builds its path from hisPath plus the user's consumer and user names, checks
 * caller-given names with pathPart, and looks up the FileSystemProvider from the ServiceRegistrar.
 * File system errors are rethrown as LocException with the same error, and LocException passes
 * through unchanged. Other failures are logged and become null, false, a possibly partial list or
 * a silent return. After each writeHistory, notifyCleaner sends a HistoryEvent whose
 * cleanupHistories trims the user's folder once it holds more than user.history.size executions.
 */
package com.qualara.ae.historystore;

import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.FsOutputStream;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.historystore.impl.HistoryDataImpl;
import com.qualara.ae.historystore.impl.HistoryUtils;
import com.qualara.ae.notification.NotificationProducer;
import com.qualara.ae.orchestrator.history.History;
import com.qualara.ae.orchestrator.history.HistoryStore;
import com.qualara.ae.security.User;
import com.qualara.json.JsonWriter;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsgId;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class FileSystemHistoryStore implements HistoryStore {
	
	/** Logger of this class */
	private final static Logger log = Logger.getLogger(FileSystemHistoryStore.class);
	
	/**
	 * Method finds the Path object to the history file system path and returns it.
	 * 
	 * @return the Path to the history folder
	 */
	private Path hisPath() {
		// The base folder is read from configuration on each call. With executions.history.path
		// unset, a root of "/data" gives the ".history" folder inside "/data".
		Path root = new Path(Config.getString("root.folder.path"));
		Path root1 = root.concat(new Path(Config.getString("executions.history.path", ".history")));
		return root1;
	}

	/**
	 * Checks that the given name denotes a single entry within its parent folder.
	 * 
	 * @param part - the name of the folder or file
	 * @return the given name
	 */
	private static String pathPart(String part) {
		// A null name is returned unchanged. An empty name, "." or "..", or any name containing
		// '/' or '\' is rejected, so one name can never step out of or across folders. For
		// example, "run-42" passes, while "../other" throws ANALYTIC_HISTORY_NOT_FOUND.
		if (part != null && (part.length() == 0 || part.equals(".") || part.equals("..")
				|| part.indexOf('/') >= 0 || part.indexOf('\\') >= 0)) {
			throw new LocException(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND);
		}
		return part;
	}

	/**
	 * This method writes history information about an execution to the history store.
	 * 
	 * @param user - the user
	 * @param history - the history information
	 */
	public void writeHistory(User user, History history) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Writing history for executionId " + history.getExecutionInfo().getExecutionId());
		String eId = history.getExecutionInfo().getExecutionId();
		FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
		
		OutputStreamWriter os = null;
		FsOutputStream aslFile = null;
		Path hPath = null;
		
		try {
			// Create the history file
			hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(eId));
			fs.createFolder(hPath, true);
			os = new OutputStreamWriter(new BufferedOutputStream(fs.createFile(hPath.appendPart(".his"), true)));
			HistoryDataImpl newHis = new HistoryDataImpl(history);
			// The JSON is written as a single object, with openObject and closeObject around
			// HistoryUtils.toJson. The flush pushes the buffered bytes out before finally closes
			// the writer.
			JsonWriter writer = new JsonWriter(os,false);
			writer.openObject();
			HistoryUtils.toJson(newHis, writer);
			writer.closeObject();
			os.flush();
			
		} catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			// Failures other than file system and localized errors are logged and swallowed, so
			// the caller sees no error even though the record may be missing or partial.
			if (log.isEnabledFor(Level.ERROR)) {
				log.error("Cannot create history: " + hPath, e);
			}
			return;
		} finally {
			// The finally block runs after success and failure alike. If building the path failed,
			// hPath is still null and notifyCleaner does nothing.
			IOUtils.close(os, aslFile);
			// Cleanup won't remove this very history item because the process is still running...
			notifyCleaner(hPath, user);
		}
	}

	private void notifyCleaner(Path hPath, final User user) {
		try {
			// The default of -1, like any value of zero or less, turns cleanup off entirely.
			final int maxHistory = Config.getInt("user.history.size", -1);
			if (maxHistory>0 && hPath!=null) {
				// historiesPath is the parent of the execution folder, that is, the user's folder
				// holding all of that user's executions.
				final Path historiesPath = hPath.dropLast();
				NotificationProducer notifService = (NotificationProducer)ServiceRegistrar.get().getService(NotificationProducer.class);
				// The pruning is deferred into a HistoryEvent handed to the NotificationProducer.
				// HistoryCleaner, registered by FsHistoryModule, receives it and calls
				// cleanupHistories.
				notifService.notify(new HistoryEvent() {
					public void cleanupHistories() {
						FileSystemProvider fs = (FileSystemProvider) ServiceRegistrar.get().getService(FileSystemProvider.class); 
						if (fs.exists(historiesPath)) {
							List<Path> items = fs.readFolder(historiesPath);
							// Nothing is pruned until the folder holds more than maxHistory
							// entries. With maxHistory 3 and five entries, the entries at sorted
							// indices 3 and 4 become candidates.
							if (maxHistory>0 && items.size()>maxHistory) {
								// Sorting newest first by last modified time leaves the oldest
								// entries at indices maxHistory and above. An entry that vanished
								// in the meantime counts as time 0 and so sorts last.
								Collections.sort(items, new Comparator<Path>() {
									public int compare(Path o1, Path o2) {
										Path f1 = historiesPath.appendPart(o1.lastPart());
										Path f2 = historiesPath.appendPart(o2.lastPart());
										Long s1 = fs.exists(f1) ? fs.getMetaData(f1).getLastModified() : 0;
										Long s2 = fs.exists(f2) ? fs.getMetaData(f2).getLastModified() : 0;
										//compare in reversed order!! 
										return s2.compareTo(s1);
									}
								});
								for (int i=maxHistory; i<items.size(); i++) {
									Path oldItem = historiesPath.appendPart(items.get(i).lastPart());
									if (fs.exists(oldItem)) {
										String executionId = items.get(i).lastPart();
										try {
											// Each candidate's record is loaded through
											// getHistory. A null result deletes the execution
											// folder, as does a record that has ended, carries an
											// error id or is past the age limit. A young execution
											// that is still running therefore survives even beyond
											// the limit.
											History history = getHistory(user, executionId);
											// items older than about one month (2628000000 ms) are removed as well
											if (history==null && fs.exists(oldItem)) {
												if (log.isEnabledFor(Level.DEBUG)) log.debug("Delete empty old history item: " + oldItem);
												fs.delete(oldItem);
											} else if (history.getEndTime()>0 ||
													  (history.getErrorId()!=null && !history.getErrorId().equals("")) ||
													  System.currentTimeMillis()-history.getStartTime()>2628000000L) {
												if (log.isEnabledFor(Level.DEBUG)) log.debug("Delete old history item: " + oldItem);
												fs.delete(oldItem);
											}
										} catch (LocException ex) {
											// A LocException, such as the unknown-execution error
											// getHistory raises when ".his" is absent, only logs a
											// warning and leaves that folder in place.
											if (log.isEnabledFor(Level.WARN)) log.warn("Fail to parse old history item " + executionId + "of " + user);
										}
									}
								}
							}
						}
					}
				});
			}
		} catch (Exception ex) {
			// Exceptions reaching here are logged and not rethrown, so cleanup problems never
			// escape from writeHistory's finally block.
			if (log.isEnabledFor(Level.ERROR)) log.error("Could not cleanup histories", ex);
		}
	}

	/**
	 * Gets the history information for a particular execution.
	 * 
	 * @param user - the user
	 * @param executionId - the execution id
	 */
	public History getHistory(User user, String executionId) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Get history for executionId " + executionId);
		Path hPath = null;
		Reader reader = null;
		
		try {
			// Get history file
			hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(".his");
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			reader = new InputStreamReader(new BufferedInputStream(fs.readFile(hPath)));
			try {
				return HistoryUtils.buildFromJson(reader);
			} finally {
				IOUtils.close(reader);
			}
		}  catch (FileSystemException e) {
			LocMsgId error = e.getError();
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Can't read history. Code=" + error.getCode() + ", Subcode=" + error.getSubCode() + ", bundle=" + error.getBundleName());
			}
			// A missing file is reported as ANALYTIC_EXECUTION_UNKNOWN, so callers see an unknown
			// execution rather than a file system error. Any other file system error keeps its own
			// code.
			if (ApplicationCode.FILESYSTEM_FILE_NOT_FOUND == ApplicationCode.fromCode(error.getCode())) {
				error = ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN;
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("Set error to ApplicationCode.ANALYTIC_EXECUTION_UNKNOWN");
				}
			}
			throw new LocException(error);
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			// Other failures, for example a parse error that is not a LocException, return null
			// instead of throwing. The cleanup in notifyCleaner treats a null result as a
			// deletable item.
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot read history for " + hPath + ". Reason: " + e.getMessage());
			}
			return null;
		} finally {
			IOUtils.close(reader);
		}
	}
	
	/* Get the list of executionIds for the user. 
	 * @see com.qualara.ae.orchestrator.history.HistoryStore#getHistoryExecutionIds(com.qualara.ae.security.User)
	 */
	public Collection<String> getHistoryExecutionIds(User user) {
		Path hPath = null;
		List<String> ids = new ArrayList<String>();
		try {
			// Get the history execution IDs
			hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName());
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			if (fs.exists(hPath)) {
				List<Path> paths = fs.readFolder(hPath);
				for (Path p : paths) {
					String name = p.lastPart();
					ids.add(name);
				}
			} else {
				// A user with no history folder gets an empty list and a warning, not an error.
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("No history found in " + hPath);
				}
			}
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			// Other failures return whichever ids were gathered before the failure.
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("No history found in " + hPath + ". Reason: " + e.getMessage());
			}
		}
		return ids;
	}
	
	/**
	 * Removes history information about an execution from the history store.
	 * 
	 * @param user - the user
	 * @param executionId - the execution id
	 * @return true if the history item was removed
	 */
	public boolean removeHistoryItem(User user, String executionId) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Remove history for executionId " + executionId);
		Path hPath = null;
		
		try {
			// Get history folder
			hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			if (fs.exists(hPath)) {
				fs.delete(hPath);
			} else {
				// A missing folder throws ANALYTIC_HISTORY_NOT_FOUND, which the LocException catch
				// rethrows unchanged. The method returns false only for other failures.
				throw new LocException(ApplicationCode.ANALYTIC_HISTORY_NOT_FOUND);
			}
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot delete history file " + hPath + ". Reason: " + e.getMessage());
			}
			return false;
		}
		
		return true;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ae.orchestrator.history.HistoryStore#getHistoryEntry(com.qualara.ae.security.User, java.lang.String, java.lang.String)
	 */
	public InputStream getHistoryEntry(User user, String executionId, String name) {
		try {
			Path hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(pathPart(name));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			// Entries sit beside ".his" in the execution folder. The returned stream is open and
			// buffered, so the caller must close it. A missing entry yields null with a warning
			// rather than an exception.
			if (fs.exists(hPath)) {
				return new BufferedInputStream(fs.readFile(hPath));
			} else {
				if (log.isEnabledFor(Level.WARN)) {
					log.warn("History information file ("+hPath.asString()+") is not available for " + user + " - on execution: " + executionId + "; name: " + name);
				}
				return null;
			}
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot get history entry " + name, e);
			}
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.orchestrator.history.HistoryStore#writeHistoryEntry(com.qualara.ae.security.User, java.lang.String, java.lang.String)
	 */
	public void writeHistoryEntry(User user, String executionId, String name, InputStream stream) {
		if (log.isEnabledFor(Level.DEBUG)) log.debug("Writing history entry [" + name + "] for executionId " + executionId);
		try {
			// The entry is stored at the same executionId/name path that getHistoryEntry reads.
			// Failures other than file system and localized errors are logged and swallowed.
			Path hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(pathPart(name));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			fs.createFile(stream, hPath, true);
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot write history entry " + name, e);
			}
		}
	}

	/**
	 * Writes a pushback of the output historyEntry to the history.
	 * 
	 * @param user - the user
	 * @param executionId - the execution id
	 * @param pushbackType - the pushback type, used as sub folder of the execution
	 * @param name - the historyEntry file name
	 * @param stream - the historyEntry input stream
	 */
	public void writePushbackHistoryEntry(User user, String executionId, String pushbackType, String name, InputStream stream) {
		try {
			if (log.isEnabledFor(Level.DEBUG)) log.debug("Writing history entry [" + name + "] for executionId " + executionId);
			// Pushback entries go one level deeper, into a pushbackType sub folder of the
			// execution folder. For example, type "csv" and name "report.txt" land at
			// executionId/csv/report.txt.
			Path hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(pathPart(pushbackType)).appendPart(pathPart(name));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			fs.createFile(stream, hPath, true);
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot write pushback history entry: " + name, e);
			}
		}
	}

	public List<String> getPushbackHistoryItemNames(User user, String executionId, String pushbackType) {
		Path hPath = null;
		List<String> results = new ArrayList<String>();
		try {
			// The method lists the file names in that pushback folder. Failures other than file
			// system and localized errors return the names gathered so far.
			hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(pathPart(pushbackType));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			List<Path> paths = fs.readFolder(hPath);
			for (Path path : paths) {
				results.add(path.lastPart());
			}
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot get pushback history entries: " + hPath.asString(), e);
			}
		}
		return results;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ae.orchestrator.history.HistoryStore#getPushbackHistoryEntry(com.qualara.ae.security.User, java.lang.String, java.lang.String, java.lang.String)
	 */
	public InputStream getPushbackHistoryEntry(User user, String executionId, String pushbackType, String name) {
		try {
			Path hPath = hisPath().appendPart(user.getConsumer().getName()).appendPart(user.getName()).appendPart(pathPart(executionId)).appendPart(pathPart(pushbackType)).appendPart(pathPart(name));
			FileSystemProvider fs = (FileSystemProvider)ServiceRegistrar.get().getService(FileSystemProvider.class);
			// There is no exists check here, unlike getHistoryEntry, so a missing file is left to
			// readFile and the catches below instead of yielding null. The caller must close the
			// returned stream.
			return new BufferedInputStream(fs.readFile(hPath));
		}  catch (FileSystemException e) {
			throw new LocException(e.getError());
		} catch (LocException e) {
			throw e;
		} catch (Exception e) {
			if (log.isEnabledFor(Level.WARN)) {
				log.warn("Cannot get pushback history entry: " + name, e);
			}
			return null;
		}
	}


}
