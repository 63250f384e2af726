/*
 * Runs a command-line tool that reads an option from the first argument and hands the whole
 * argument array to one static handler per option. Each handler gets a client from
 * COPClientFactory and prints results to standard output. The server interface is used for status,
 * register, update, start, stop and the configuration-file commands, and the requester interface
 * for service and cluster lookups. The factory hands back one shared instance and sets its
 * requester type on every call, so each handler fetches the client just before using it. Several
 * handlers catch exceptions and print stack traces, while register and stop let them propagate.
 */
package com.qualara.cop.client;

import com.qualara.cop.schema.ClusterCriteria;
import com.qualara.cop.schema.ClusterId;
import com.qualara.cop.schema.ManagedServer;
import com.qualara.cop.schema.PropertyValue;
import com.qualara.cop.schema.ServerCluster;
import com.qualara.cop.schema.types.PropertyNames;
import com.qualara.cop.schema.types.TypeCode;
import com.qualara.cop.util.ManagedServerHelper;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

/**
 * COPServiceClient provides command line interface for collaboration service.
 * 
 * Using this interface users can able to register SPSS Statistics
 * servers with Collaboration service.
 * 
 * Other than Registration, users can able to get services,
 * cluster information, availability information etc.
 * 
 * User can store / acquire configuration information from collaboration
 * service.
 * 
 * Options:
 * -h - help, -status - COP server status, -l - list of services,
 * -cl - cluster list or services of a cluster, -g - one of the services,
 * -c - get service configuration files, -s - store service configuration files,
 * -r - register, -u - update, -start / -stop - start or stop the COP client
 */
public class COPServiceClient {

  /**
   * Main method
   */
  public static void main(String[] args) {
    // With no arguments only the help text is printed; otherwise the option is always args[0], and
    // each handler still receives the full array with the option at index 0.
    if (args.length == 0) {
      printHelp();
      return;
    }

    // Options are matched with equals, so they are case-sensitive and must match exactly; the
    // first match runs its handler and returns.
    if (args[0].equals("-h")) {
      printHelp();
      return;
    }

    if (args[0].equals("-status")) {
      status(args);
      return;
    }

    if (args[0].equals("-l")) {
      getServiceList(args);
      return;
    }
    if (args[0].equals("-cl")) {
      getClusterList(args);
      return;
    }
    if (args[0].equals("-g")) {
      getService(args);
      return;
    }
    if (args[0].equals("-c")) {
      getConfigFiles(args);
      return;
    }
    if (args[0].equals("-s")) {
      setConfigFiles(args);
      return;
    }

    if (args[0].equals("-r")) {
      register(args);
      return;
    }

    if (args[0].equals("-u")) {
      update(args);
      return;
    }

    if (args[0].equals("-start")) {
      start(args);
      return;
    }

    if (args[0].equals("-stop")) {
      stop();
      return;
    }

    // Reached only when args[0] matches none of the options above; the argument count is printed
    // to help diagnose the call.
    System.err.println("Wrong number of arguments supplied.");
    System.out.println("Number of Arguments:" + args.length);
  }

  /**
   * Parses the service update parameters given as key=value pairs
   */

  public static void update(String[] args) {
    // At least one key=value pair must follow "-u", otherwise only the update usage is shown.
    if (args.length <= 1) {
      printUpdateHelp();
      return;
    }

    Properties params = new Properties();
    // The loop starts at index 0, so the "-u" option itself is skipped by the equals test rather
    // than by the loop bounds.
    for (int i = 0; i < args.length; i++) {

      if (args[i].equals("-u")) continue;

      // One argument without '=' stops the whole command before any client call is made.
      if (args[i].indexOf("=") < 0) {
        System.err.println("Unknown arguments");
        printUpdateHelp();
        return;
      }

      // The split is at the first '=', so "state=a=b" gives key "state" and value "a=b", and an
      // argument starting with '=' gives an empty key.
      String key = args[i].substring(0, args[i].indexOf("="));
      String value = args[i].substring(args[i].indexOf("=") + 1);
      // Properties keeps one value per key, so a repeated key keeps only its last value.
      params.setProperty(key, value);
    }

    // Fetching the server interface switches the shared client to SERVER_INTERFACE_TYPE.
    COPClientFactory.getCOPClientForServer();
  }

  /**
   * Registers COP service
   */
  public static void register(String[] args) {

    // At least one key=value pair must follow "-r", otherwise only the register usage is shown.
    if (args.length <= 1) {
      printRegisterHelp();
      return;
    }

    // Any of these four not supplied stays null and is passed to registerService as null.
    String type = null;
    String name = null;
    String state = null;
    String desc = null;

    String key = null;
    String value = null;
    Vector<PropertyValue> propertyValues = new Vector<PropertyValue>();

    // As in update, index 0 holds "-r" and is skipped by the equals test; each other argument must
    // contain '='.
    for (int i = 0; i < args.length; i++) {

      if (args[i].equals("-r")) continue;

      if (args[i].indexOf("=") < 0) {
        System.err.println("Unknown arguments");
        printRegisterHelp();
        return;
      }

      PropertyValue propValue = null;

      // Split at the first '=', so "desc=a=b" yields key "desc" and value "a=b".
      key = args[i].substring(0, args[i].indexOf("="));
      value = args[i].substring(args[i].indexOf("=") + 1);

      // The four plain keys fill the local fields, and a later occurrence overrides an earlier
      // one. Other keys are compared with the PropertyNames strings, each match becomes a
      // PropertyValue appended in argument order (a repeated key adds another entry), and a key
      // matching nothing is passed over.
      if (key.equals("type")) type = value;
      else if (key.equals("name")) name = value;
      else if (key.equals("state")) state = value;
      else if (key.equals("desc")) desc = value;
      // Now check predefined propery names.
      else if (key.equals(PropertyNames.HOSTNAME.toString())) {
        propValue = ManagedServerHelper.getHostNamePropertyValue(value);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.PORTNUMBER.toString())) {
        // Integer.parseInt throws NumberFormatException for a non-numeric port, which is not
        // caught here and ends the command before registration.
        propValue = ManagedServerHelper.getPortNumberPropertyValue(Integer.parseInt(value));
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.DOMAIN.toString())) {
        propValue = ManagedServerHelper.getDomainPropertyValue(value);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.LOCATION.toString())) {
        propValue = ManagedServerHelper.getLocationPropertyValue(value);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.NOCONNS.toString())) {
        // The generic helper is given the property name, the raw string and a TypeCode: DOUBLE for
        // connection count, weight and load average, LONG for timeouts, timestamps, uptime and
        // cores, BOOLEAN for SSL, and STRING otherwise.
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.NOCONNS, value, TypeCode.DOUBLE);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.VERSION.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.VERSION, value, TypeCode.STRING);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.REGTIMEOUT.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.REGTIMEOUT, value, TypeCode.LONG);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.REGTIMESTAMP.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.REGTIMESTAMP, value, TypeCode.LONG);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.UPSINCE.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.UPSINCE, value, TypeCode.LONG);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.USERAUTH.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.USERAUTH, value, TypeCode.STRING);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.SSL.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.SSL, value, TypeCode.BOOLEAN);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.OS.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.OS, value, TypeCode.STRING);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.NOCPUCORES.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.NOCPUCORES, value, TypeCode.LONG);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.WEIGHT.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.WEIGHT, value, TypeCode.DOUBLE);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.LOCATION.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.LOCATION, value, TypeCode.STRING);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.OUTPUTLOCATION.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.OUTPUTLOCATION, value, TypeCode.STRING);
        propertyValues.add(propValue);
      }
      else if (key.equals(PropertyNames.SYSTEMLOADAVERAGE.toString())) {
        propValue = ManagedServerHelper.getPropertyValue(PropertyNames.SYSTEMLOADAVERAGE, value, TypeCode.DOUBLE);
        propertyValues.add(propValue);
      }
    }

    // Registration is a single call made only after every argument has been parsed, with all
    // collected property values at once.
    ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
    client.registerService(type, name, state, desc, propertyValues);
  }

  /**
   * Start the service
   */
  public static void start(String[] args) {
    // Defaults are no load reporting and an interval of 5.
    boolean reportSystemLoad = false;
    int reportInterval = 5;
    // "-start -sl" enables reporting with interval 5, and "-start -sl 30" uses 30. Any other
    // shape, such as "-start 30" or four arguments, starts without load reporting.
    if (args.length == 2 && args[1].equals("-sl"))
      reportSystemLoad = true;
    else if (args.length == 3 && args[1].equals("-sl")) {
      reportSystemLoad = true;
      try {
        reportInterval = Integer.parseInt(args[2]);
      } catch (NumberFormatException e) {
        // A non-numeric interval prints the trace but leaves reporting enabled with the default 5.
        e.printStackTrace();
      }
    }

    try {
      ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
      // Load reporting is configured before startCOPClient so the setting is in place when the
      // client starts.
      if (reportSystemLoad)
        client.enableSystemLoadAverage(reportInterval);
      // A true result ends silently, and false prints the failure message.
      if (client.startCOPClient()) return;
      else System.out.println("COP Client Start failed");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stops Service
   */
  public static void stop() {

    // Uses the same shared server instance that start configured, and any exception from
    // stopCOPClient propagates to main.
    ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
    if (client.stopCOPClient()) return;
    else System.out.println("COP Client Stop failed");
  }

  /**
   * Check COP Server Status
   */
  public static void status(String[] args) {
    // Exactly five values must follow "-status": host, port, ssl, user, password. The ssl value
    // is true for the "1" in the help example or for "true" in any case; anything else gives
    // false.
    if (args.length != 6) {
      printStatusSettingHelp();
      return;
    }

    // Example: "-status localhost 8080 1 testuser testpassword" gives host localhost, port 8080
    // and sslFlag true.
    try {
      String host = args[1];
      int port = Integer.parseInt(args[2]);
      boolean sslFlag = Boolean.parseBoolean(args[3]) || args[3].equals("1");
      String userName = args[4];
      String password = args[5];
      System.out.println("Connecting COP Server " + host + ":" + port);
      // The order matters: address and SSL, then credentials, then the sanity request, after which
      // getCOPWSStatus reports the outcome.
      ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
      client.setCOPHostAndPort(host, port, sslFlag);
      client.setSecurityTokens(userName, password);
      client.sendCOPSanityRequest();

      if (client.getCOPWSStatus()) System.out.println("COP Server Available");
      else System.out.println("COP Server not Available");
    } catch (NumberFormatException e) {
      // Only a non-numeric port is caught here, and other exceptions propagate to main.
      printStatusSettingHelp();
      e.printStackTrace();
    }
  }

  /**
   * Gets service information
   */

  public static void getService(String[] args) {
    try {
      ICOPClientForRequester client = null;
      // The client is fetched before the argument check, so the shared instance switches to
      // requester type even when only usage is printed.
      client = COPClientFactory.getCOPClientForRequester();
      ManagedServer resp = null;

      // Exactly one service type must follow "-g".
      if (args.length != 2) {
        System.err.println("Usage :  copclient -g <SERVICE_TYPE>  " + "\n\t\t"
            + " SERVICE_TYPE - SPSSServer, ClementineServer or PESServer");
        return;
      } else resp = client.getService(args[1]);

      // A null result is reported as no server running, and a found server has all its properties
      // printed.
      if (resp != null) {
        dumpServiceInfo(resp);
        return;
      }
      System.err.println(" Currently None of the servers are in the state RUNNING ");

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Gets service List
   */

  public static void getServiceList(String[] args) {

    try {
      ICOPClientForRequester client = COPClientFactory.getCOPClientForRequester();

      ManagedServer[] resp = null;
      // With exactly one argument after "-l" the list is filtered by that type; any other count,
      // including a trailing "-f=" argument, asks for all services.
      if (args.length == 2) resp = client.getServicesByType(args[1]);
      else resp = client.getServices();

      // A null response prints the general help, while an empty array prints a count of 0.
      if (resp != null) {
        for (int i = 0; i < resp.length; i++) {
          dumpServiceInfo(resp[i]);
        }
        System.out.println("Number of SPSS Services detected : " + resp.length);
        return;
      }
      printHelp();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Gets complete cluster list or specific cluster
   */

  public static void getClusterList(String[] args) {

    try {
      ICOPClientForRequester client = COPClientFactory.getCOPClientForRequester();
      // "-cl" alone lists every cluster: its id, its description and each service identifier
      // indexed from 0.
      if (args.length == 1) {
        ServerCluster clusters[] = client.getServerClusters();

        System.out.println("\n Cluster List ");

        for (int i = 0; i < clusters.length; i++) {
          System.out.println("\n ID: " + clusters[i].getIdentifier());
          System.out.println(" Desc: " + clusters[i].getDescription());

          for (int j = 0; j < clusters[i].getServiceIdentifiersCount(); j++) {
            System.out.println(" ServiceIdentifier[ " + j + "] : " + clusters[i].getServiceIdentifiers(j));
          }
        }

        System.out.println("\nNumber of Clusters Detected: " + clusters.length);
        return;
      }
      else if (args.length == 2 && (args[1].indexOf("-g=") >= 0)) {

        // The "-g=" test uses indexOf, and substring(3) drops the first three characters, so
        // "-g=c1" yields cluster id "c1".
        String id = args[1].substring(3);
        ClusterId clusterId = new ClusterId();
        clusterId.setId(id);
        ClusterCriteria clusterCriteria = new ClusterCriteria();
        clusterCriteria.setClusterId(clusterId);

        // The criteria carry only the cluster id, and one server chosen from that cluster is
        // returned, or null if none is found.
        ManagedServer managedServer = client.getServiceFromCluster(clusterCriteria);
        if (managedServer != null) dumpServiceInfo(managedServer);
        else System.out.println("COP Client couldn't able to find any Service in this Cluster");
      }
      else if (args.length > 1) {
        // Any other second argument is taken as a cluster id; with more than two arguments only
        // args[1] is used.
        String clusterId = args[1];
        ManagedServer[] services = client.getServicesFromCluster(clusterId);

        if (services != null) {
          for (int i = 0; i < services.length; i++) {
            dumpServiceInfo(services[i]);
          }
          System.out.println("Number of services detected:" + services.length);
          return;
        }
        System.out.println("COP Client couldn't able to find any Service in this Cluster");
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void getConfigFiles(String[] args) {

    String location = null;

    // && binds tighter than ||, so help is printed for two arguments lacking "-location=" or for
    // more than three. "-location=dir" uses dir, and "-c" alone or exactly three arguments fall
    // through to ".".
    if (args.length == 2 && args[1].indexOf("-location=") < 0
        || (args.length > 3)) {
      printHelp();
      return;
    }
    else if (args.length == 2) location = args[1].substring("-location=".length());
    else location = ".";

    // The location must be an existing directory, and a missing path or a plain file prints an
    // error and stops.
    File dir = new File(location);
    if (!dir.exists() || (dir.exists() && !dir.isDirectory())) {
      System.err.println("Supplied location directory doesn't exist");
      return;
    }

    try {
      ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
      // The checked directory path is handed to the server interface, which does the retrieval.
      client.getSPSSServiceConfigFiles(location);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void setConfigFiles(String[] args) {

    try {
      ICOPClientForServer client = COPClientFactory.getCOPClientForServer();
      // The whole array, "-s" included, is passed through unchanged, and all parsing of it happens
      // in the client.
      client.storeSPSSServiceConfigFiles(args);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void printUpdateHelp() {
    System.out.println("Update Service command Usage:");
    System.out.println("\tcopclient -u <key-1>=<value-1> .... <key-n>=<value-n>");
    System.out.println("\n\t\tkeys are " + "state, noconns, regtimeout");
    System.out.println("\n\t\tregtimeout : Registration Timeout in sec ( -1 for unlimited>");
    System.out.println("\t\tnoconns : Number of client connections");
    System.out.println("\t\tstate : Present state of the server. running/stopped/paused/unknown ");
    System.out.println("\n\tExample: copclient -u regtimeout=10 noconns=0 state=running");
  }

  /**
   * Prints usage of the status command
   */
  public static void printStatusSettingHelp() {
    System.out.println("\tcopclient -status <host> <port> <ssl> <provider\\username> <password>");
    System.out.println("\n\tExample: copclient -status localhost 8080 1 testuser testpassword");
  }

  public static void printRegisterHelp() {
    System.out.println("Register Service Usage:");
    System.out.println("\tcopclient -r <key-1>=<value-1> .... <key-n>=<value-n>");
    System.out.print("\n\t\tkeys are");

    // The key list comes from PropertyNames.enumerate, so it follows that enumeration's members;
    // type, state, desc and name are described separately because register handles them outside
    // PropertyNames.
    for (Enumeration enumeration = PropertyNames.enumerate(); enumeration.hasMoreElements();) {
      PropertyNames propertyNames = (PropertyNames) enumeration.nextElement();
      System.out.print(" " + propertyNames.toString());
    }

    System.out.println("\n\t\ttype: ServiceType ex: ModelManagement.SPSSServer, Clementine.ClementineServer, ModelManagement.RemoteProcessServer etc.");

    // Some of the mandatory keys options are
    System.out.println("\t\t" + PropertyNames.HOSTNAME + " : Host Name or IPAddress");
    System.out.println("\t\t" + PropertyNames.PORTNUMBER + " : Port Number");
    System.out.println("\t\t" + PropertyNames.DOMAIN + " : Domain");
    System.out.println("\t\t" + PropertyNames.SSL + " : SSL  - true/false");
    System.out.println("\t\t" + PropertyNames.USERAUTH + " : User Authentication Scheme win32,unix,pem etc.");
    System.out.println("\t\t" + PropertyNames.NOCPUCORES + " : Number of CPU cores");
    System.out.println("\t\t" + PropertyNames.OS + " : Operating System");
    System.out.println("\t\t" + PropertyNames.NOCONNS + " : Number of client connections");
    System.out.println("\t\t" + PropertyNames.REGTIMEOUT + " : Registration Timeout in sec ( -1 for unlimited>");
    System.out.println("\t\t" + PropertyNames.VERSION + " : Version information");
    System.out.println("\t\tstate : Present state of the server. running/stopped/paused/unknown ");
    System.out.println("\t\tdesc : Server description");
    System.out.println("\t\tname : Server name");
    // The example builds its keys from the same PropertyNames strings that register compares
    // against, so the printed keys match what parsing accepts.
    System.out.println("\n\tExample: copclient -r type=ModelManagement.SPSSServer " + PropertyNames.HOSTNAME + "=server1.example" + " " + PropertyNames.PORTNUMBER + "=3021" + " " + PropertyNames.DOMAIN + "=exampledomain" + " " + PropertyNames.SSL + "=false" + " " + PropertyNames.USERAUTH + "=wind32" + " " + PropertyNames.NOCPUCORES + "=2" + " " + PropertyNames.OS + "=windows" + " " + PropertyNames.NOCONNS + "=0" + " " + PropertyNames.REGTIMEOUT + "=10" + " " + PropertyNames.VERSION + "=21.0" + " " + "state" + "=running" + " " + "desc" + "=production " + "name" + "=StatisticsServer1");
  }

  public static void printHelp() {
    System.out.println("Usage:");
    System.out.println("\n\tGet COP Server Status:");
    // The status section reuses printStatusSettingHelp so both help outputs show the same usage.
    printStatusSettingHelp();

    System.out.println("\n\tGet Service List:");
    System.out.println("\tcopclient -l [<SERVICE-TYPE>] [-f=<filename>]");

    System.out.println("\n\tGet a Service:");
    System.out.println("\tcopclient -g <SERVICE-TYPE>");
    System.out.println("\t\tSERVICE-TYPE : ModelManagement.SPSSServer (or) Clementine.ClementineServer (or) ModelManagement.RemoteProcessServer");

    System.out.println("\n\tRegister:");
    System.out.println("\tcopclient -r ");

    System.out.println("\n\tUpdate:");
    System.out.println("\tcopclient -u ");

    System.out.println("\n\tStart COP client:");
    System.out.println("\tcopclient -start");

    System.out.println("\n\tStart COP client with system load monitoring:");
    System.out.println("\tcopclient -start -sl");
  }

  /**
   * Prints the service type and id, then one "name : value" line per property in the order the
   * ManagedServer stores them, using the name's toString and the value's content string.
   */
  public static void dumpServiceInfo(ManagedServer managedServer) {

    System.out.println("\n\nServiceType:" + managedServer.getServiceType());
    System.out.println("    Id:" + managedServer.getIdentifier());

    for (int i = 0; i < managedServer.getPropertyValueCount(); i++) {

      String name = managedServer.getPropertyValue(i).getName().toString();
      String value = managedServer.getPropertyValue(i).getValue().getContent();

      System.out.println(name + " : " + value);
    }
  }
}
