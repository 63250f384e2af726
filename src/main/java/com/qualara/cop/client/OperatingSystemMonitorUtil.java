/*
 * Reports host CPU load as a percentage-style figure, picking its source by operating system.
 * Non-Windows hosts run the uptime command and scale the first load-average figure by the core
 * count. Windows combines processor time and pending queue length from CollectPerfData. One static
 * background thread, created when the class loads, runs CollectPerfData's counter collection.
 * startPerformanceCounters starts that thread, and stopPerformanceCounters asks CollectPerfData to
 * halt it.
 */
package com.qualara.cop.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.util.logging.Logger;

/**
 * Utility class for obtaining Operating System (or other, where applicable)
 *  CPU usage.
 *
 */
public class OperatingSystemMonitorUtil {
	public enum OSType {UNKNOWN, WIN, MAC, LINUX, AIX, HPUX, SOLARIS};
	private static Logger mLogger = Logger.getLogger(OperatingSystemMonitorUtil.class.getName());
	
	public static boolean isAvailable() {
		return true;
	}
	
	
	public static int getTotalNumberOfCores() {
		OperatingSystemMXBean mxBean = ManagementFactory.getOperatingSystemMXBean();
		return mxBean.getAvailableProcessors();
	}
	
	public static double getSystemLoadAverage() {
		double cpuAverage = 0.0d;
		double numberOfCores = getTotalNumberOfCores();
		if (getOSType() != OSType.WIN) {
			cpuAverage = getUnixSystemLoadAverage();
			mLogger.fine("UNIX LoadAverage"+cpuAverage + "; NumberOfCores:" + numberOfCores);
		} else {
			double processorsTime = CollectPerfData.getTotalProcessorsTime();
			double queueLength = CollectPerfData.getPendingQueueLength();
			// Queue length per core is weighted by ten and added to processor time, e.g. 40 + (2 /
			// 4) * 10 = 45 on four cores.
			cpuAverage = processorsTime + (queueLength/getTotalNumberOfCores())*10;
			mLogger.fine("WIN cpuAverage"+cpuAverage + "; Queue length:" + queueLength + "; ProcessorsTime:" + processorsTime + ";NumberOfCores:" + numberOfCores);
		}
		
		return cpuAverage;
	}
	
	/**
	 * Start the performance counter thread to allow ongoing
	 *  updates to the performance counters.
	 * 
	 * @return always true
	 */
    public static boolean startPerformanceCounters(){
    	// A Thread object can be started only once, so the isAlive check keeps a running thread
    	// from being started a second time.
    	if(!gCountersThread.isAlive()){
    		mLogger.info("Start performance counters thread.");
    		gCountersThread.start();
    	}
    	return true;
    }
    
    /**
     * Stops the performance counters.
     *  
     * @return always true
     */
    public static boolean stopPerformanceCounters(){
		// Halt ongoing performance counters thread
    	CollectPerfData.stopPerformanceCounters();
    	mLogger.info("Stop performance counters thread.");

    	return true;
    }
    
    public static OSType getOSType() {
        OSType iOSType = null;
        // iOSType is always null here, so the OS is detected again from os.name on every call.
        if(iOSType == null) {
            // A missing os.name property falls back to "Windows" and yields WIN.
            String osTypeStr = System.getProperty("os.name", "Windows").toLowerCase();
            if(osTypeStr.startsWith("win")) {
                iOSType = OSType.WIN;
            }else if(osTypeStr.startsWith("mac os x")) {
                iOSType = OSType.MAC;
            }else if(osTypeStr.startsWith("linux")) {
                iOSType = OSType.LINUX;
            }else if(osTypeStr.startsWith("aix")) {
                iOSType = OSType.AIX;
            }else if(osTypeStr.startsWith("hp-ux")) {
                iOSType = OSType.HPUX;
            } else if(osTypeStr.startsWith("sunos")) {
                iOSType = OSType.SOLARIS;
            } else {
                iOSType = OSType.UNKNOWN;
                // This fails only when assertions are enabled; otherwise UNKNOWN is returned, and
                // getSystemLoadAverage treats it like Unix.
                assert false;
            }
        }
        return iOSType;
    }

	private static class PerformanceCountersThread extends Thread {
    	PerformanceCountersThread(){}
    	
    	public void run(){
    		mLogger.fine("PerformanceCountersThread Start");
    		CollectPerfData.startPerformanceCounters();
    		mLogger.fine("PerformanceCountersThread Stop");
    	}
    }
  private static double getUnixSystemLoadAverage() {
    double noCores = getTotalNumberOfCores();
    String uptimeResult = null;
	double cpuAverage = 0.0d;
	
		try {
			Process p = Runtime.getRuntime().exec("uptime");
			BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			
	         // read the output from the command
			if((uptimeResult = stdInput.readLine()) != null) {
				// The +1 skips the space after the label, and the text up to the next comma is the
				// one-minute figure, e.g. "load average: 0.52, 0.58, 0.59" gives "0.52".
				int start = uptimeResult.lastIndexOf("load average:")+"load average:".length()+1;
				String loadAverage = uptimeResult.substring(start);
				int end = loadAverage.indexOf(",");
				loadAverage = loadAverage.substring(0, end);
				cpuAverage = Double.parseDouble(loadAverage);
				if (getOSType() == OSType.HPUX) {
					// HP-UX value is not divided by the number of cores
					cpuAverage = cpuAverage * 100;
				}
				else {
					// For example, 0.52 on four cores gives (0.52 / 4) * 100 = 13.0.
					cpuAverage = (cpuAverage/ noCores) *100;
				}
			}
		} catch (Exception e) {
			// A missing command, an absent label or no comma in the output all end here, and the
			// method returns 0.0.
			e.printStackTrace();
		}
		
		return cpuAverage;
	}
  private static PerformanceCountersThread gCountersThread = new PerformanceCountersThread();
}
