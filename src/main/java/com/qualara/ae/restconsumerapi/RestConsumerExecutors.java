/*
 * Holds the consumer REST executors in one static array and exposes them for listing by
 * RestApiModule and for adding to or removing from a RuleDispatcher. Because registerExecutors and
 * unregisterAll pass the same array, the instances removed are the same instances that were added.
 */
package com.qualara.ae.restconsumerapi;

import com.qualara.ae.rest.RuleDispatcher;
import com.qualara.ae.rest.executor.RequestExecutor;
import com.qualara.ae.restconsumerapi.executors.GetConsumerMaxUploadFileSize;
import com.qualara.ae.restconsumerapi.executors.GetConsumerMetrics;
import com.qualara.ae.restconsumerapi.executors.GetConsumerQuotas;
import com.qualara.ae.restconsumerapi.executors.GetConsumersMetrics;
import com.qualara.ae.restconsumerapi.executors.UpdateConsumerMaxUploadFileSize;
import com.qualara.ae.restconsumerapi.executors.UpdateConsumerQuotas;

import java.util.Arrays;
import java.util.List;

/**
 * A class that contains REST executors for working with consumer data.
 */
public class RestConsumerExecutors {
  /**
   * Six executors are created once, when the class loads. They are separate objects from the THIS
   * instance that each executor keeps for newInstance.
   */
  private static RequestExecutor executors[] = new RequestExecutor[] {
                                              new GetConsumerMetrics(),
                                              new GetConsumersMetrics(),
                                              new UpdateConsumerQuotas(),
                                              new GetConsumerMaxUploadFileSize(),
                                              new UpdateConsumerMaxUploadFileSize(),
                                              new GetConsumerQuotas()
                                              };

  private RestConsumerExecutors() {}

  public static List<RequestExecutor> getExecutors() {
    // Arrays.asList gives a fixed-size view backed by the shared array. Callers cannot add or
    // remove entries, and setting an element would change the array itself.
    return Arrays.asList(executors);
  }
  
  public static void registerExecutors(RuleDispatcher dispatcher){    
    dispatcher.addExecutors(executors);
  }  

  public static void unregisterAll(RuleDispatcher dispatcher){
    dispatcher.removeExecutors(executors);
  }
}
