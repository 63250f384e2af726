package com.qualara.pes.util;

import com.qualara.repository.Copyright;

/**
 * Default implementation of TaskHarness.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Examplesoft\r\n\r\n"
        +"Examplesoft Analytics Products: Collaboration and Deployment Services\r\n\r\n"
        +"© Copyright Examplesoft Inc. 2000, 2016\r\n\r\nUS Government Users Restricted "
        +"Rights - Use, duplication or disclosure restricted by GSA ADP\r\n"
        +"Schedule Contract with Examplesoft Inc.\r\n\r\n")
public class DefaultTaskHarness implements TaskHarness
{

  /**
   * The task.
   */
  private final Task task;

  /**
   * The task list.
   */
  private final TaskList taskList;

  /**
   * Constructs a <code>DefaultTaskHarness</code> with the specified
   * task and task list.
   *
   * @param task The task.
   * @param taskList The task list.
   */
  public DefaultTaskHarness(final Task task, final TaskList taskList)
  {
    // Neither argument is checked for null; a null fails only later when the task runs.
    this.task = task;
    this.taskList = taskList;
  }


  /**
   * Gets the task associated with this harness.
   *
   * @return The task.
   */
  public Task getTask()
  {
    return task;
  }


  /**
   * Runs the task.
   */
  public void runTask()
  {
    // Prepare runs outside the try, so if it throws, cleanup is not called and the task is never
    // added to the list.
    taskPrepare();

    try
    {
      taskWork();
      // Finish is skipped if the work throws, but cleanup always runs.
      taskFinish();
    }
    finally
    {
      taskCleanup();
    }
  }


  /**
   * Spawn a thread to run the task.
   */
  public void spawnTask()
  {
    spawnTask(Thread.NORM_PRIORITY);
  }


  /**
   * Spawn a thread to run the task with the
   * specified priority.
   * 
   * @param priority The thread's priority.
   */
  public void spawnTask(int priority)
  {
    // Prepare runs on the calling thread; only work, finish and cleanup run on the new thread.
    taskPrepare();

    Thread thread = new Thread(new Runnable()
    {
      public void run()
      {
        try
        {
          taskWork();
          taskFinish();
        }
        finally
        {
          taskCleanup();
        }
      }
    });
    
    thread.setPriority(priority);
    
    // The thread is stored on the task before start so the task can see it from the moment it
    // runs; cleanup clears it again.
    task.setThread(thread);
    thread.start();
  }


  /**
   * Prepare task for running.
   */
  protected void taskPrepare()
  {
    task.callPrepare();
  }


  /**
   * Do the task work.
   */
  protected void taskWork()
  {
    // The task is in the list only while it works; cleanup removes it even when work fails.
    taskList.add(task);
    task.callWork();
  }


  /**
   * Finish running task.
   */
  protected void taskFinish()
  {
    task.callFinish();
  }


  /**
   * Clean up.
   */
  protected void taskCleanup()
  {
    // Removal runs even if work threw before the add completed.
    taskList.remove(task);
    task.setThread(null);
    task.cleanup();
  }

}
