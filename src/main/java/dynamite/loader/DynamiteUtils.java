/*
 * Holds two unrelated helpers: an estimate of the next local sunrise or sunset for a location, and
 * a process-shared class loader taken from a long-lived helper thread. On first use,
 * getClassLoader calls getThreadContextClassLoader, which calls findOrCreateLoaderThread. The
 * thread and the loader are cached in static volatile fields. Each of these entry points is static
 * synchronized on this class.
 */
package dynamite.loader;

import android.os.Looper;
import android.util.Log;
import android.view.View;

import app.location.LocationFix;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class DynamiteUtils {

  /**
   * Cached result of getClassLoader. It stays null while the helper thread has no context loader,
   * so it is looked up again on the next call.
   */
  public static volatile ClassLoader classLoader;
  public static volatile Thread loaderThread;

  

  /**
   * Computes the next local time of sunrise (sunTime 1) or sunset (sunTime 2).
   */
  public static Calendar computeSunTime(LocationFix location, int sunTime) {
		
		// A zenith angle above 90 degrees places the sun below the horizon at the computed moment.
		final double zenith = 91.0;
		
		Calendar calendar = Calendar.getInstance();
		TimeZone timezone = calendar.getTimeZone();
		
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		
		// Computes the day of the year from the 0-based Calendar.MONTH. In January, later is 30
		// and early is 0, so n2 equals the day. On March 1, later is 91; early is 2 when year % 4
		// == 1, giving 60, and 1 when year % 4 == 0, giving 61.
		double later =  Math.floor((275 * (month + 1))/9);
		double early = (Math.floor((month +1 + 9)/12)*(1 + Math.floor((year - 4 * Math.floor(year/4) + 2)/3)));
		int n2= (int) (later - early + day - 30);
		
		// Converts longitude to hours at 15 degrees per hour.
		double longMod = (location.point.longitude/15);

		// Approximate moment as a fractional day, aimed at 6:00 local solar time for sunTime 1 and
		// 18:00 for sunTime 2. Any other sunTime leaves time and degree at 0, but a result is
		// still returned.
		double time = (sunTime == 1) ? (6-longMod)/24 : (sunTime == 2) ? (18 -longMod)/24 : 0.0;
		if (sunTime == 1 || sunTime == 2) {
			time = n2 + time;
		}
		
		// tto is the sun's mean anomaly in degrees; angf becomes its true longitude, folded once
		// into [0, 360).
		double tto = (0.9856 * time) - 3.289;

		double angf = 1.916 * Math.sin(Math.toRadians(tto));
		angf += tto + 0.020 * Math.sin(Math.toRadians(2*tto)) + 282.634;
		
		if(angf >= 360){
			angf = angf - 360;
		}
		if(angf < 0){
			angf = 360 + angf;
		}
		
		double radleftangf = Math.toRadians(angf);
		double righteq = 0.91764* Math.tan(radleftangf);
		
		double angr = Math.atan(righteq);
		
		angr = Math.toDegrees(angr);
		
		if(angr >= 360){
			angr = angr - 360;
		}
		if(angr < 0){
			angr = 360 + angr;
		}
		
		
		// Math.atan returns only -90 to 90 degrees, so angr may sit in a different quadrant from
		// angf. Adding lqd - rqd moves it into angf's quadrant: for angf 200 and angr 20, tta
		// becomes 20 + 180 - 0 = 200 degrees before the division into hours.
		double lqd = Math.floor(angf/90) * 90;
		double rqd = Math.floor(angr/90) * 90;
		double tta = angr + lqd - rqd;
		tta = tta/15;
		
		// Sine and cosine of the declination. kosi converts through degrees and back, so it equals
		// cos(asin(sindec)).
		double sindec = 0.39782 * Math.sin(Math.toRadians(angf));
		double kosi = Math.cos(Math.toRadians(Math.toDegrees(Math.asin(sindec))));
		double lat = location.point.latitude;

		// Cosine of the local hour angle at the given zenith. Math.acos returns NaN when this
		// value lies outside [-1, 1]; that NaN reaches t, and the int casts below turn it into 0.
		double cos = (Math.cos(Math.toRadians(zenith)) - (sindec * Math.sin(Math.toRadians(lat))))/(kosi * Math.cos(Math.toRadians(lat)));

	
		double degree = 0;
		// Rising uses 360 minus the angle, so the hour angle falls on the morning side.
		if(sunTime == 1){
			degree = 360 - Math.toDegrees(Math.acos(cos));
		} else if(sunTime == 2){
			degree = Math.toDegrees(Math.acos(cos));
		}
		
		degree = degree/15;
		
		// Local mean time minus the longitude in hours gives UTC. The checks below fold it into
		// [0, 24) with one step each.
		double t = degree + tta -  (0.06571 * time) - 6.622 - longMod;
		
		//UTC time
		if(t >= 24){
			t = t - 24;
		}
		if(t < 0){
			t = t + 24;
		}
		
		//Determine the location of the timezone
		double offset = timezone.getOffset(calendar.getTimeInMillis())/(1000.0 * 60 * 60);
		
		//Convert time to the location time zone
		t = ((t + offset))%24;
		
		// The offset is the default time zone's current offset in hours, daylight saving included.
		// Java's % keeps the sign, so t can be negative; a negative hour is then rolled into the
		// previous day by the lenient Calendar.
		int hour = (int) t;
		t = (t - hour)*60;
		int min = (int) t;
	
		Calendar result = Calendar.getInstance();
		result.set(Calendar.HOUR_OF_DAY, hour);
		result.set(Calendar.MINUTE, min);
		result.set(Calendar.SECOND, 0);
		// If today's computed moment has already passed, it moves one day (86,400,000 ms) forward,
		// so the result is the next occurrence.
		if(calendar.after(result)){
			result.setTime(new Date(result.getTime().getTime() + 24 * 60 * 60 * 1000));
		}

		
		return result;
	}

  public abstract boolean isAvailable();

  public abstract View findView(final int viewId);
  
  /**
   * The cache is read and filled under the class lock, so concurrent first callers do the thread
   * lookup only once.
   */
  public static synchronized ClassLoader getClassLoader() {
    if ( classLoader == null ) {
      classLoader = getThreadContextClassLoader();
    }
    return classLoader;
  }

  public static synchronized ClassLoader getThreadContextClassLoader() {

    if (loaderThread == null) {
      loaderThread = findOrCreateLoaderThread();
      if ( loaderThread == null ) { return null; }
    }

    ClassLoader classLoader = null;
    synchronized (loaderThread) {
      try {
        // getContextClassLoader may throw SecurityException; in that case the warning is logged
        // and null is returned.
        classLoader = loaderThread.getContextClassLoader();
      } catch (SecurityException error) {
        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + error.getMessage());
      }
    }
    return classLoader;
  }


  /**
   * Looks under the main thread's group for a child group named dynamiteLoader and a thread named
   * GmsDynamite inside it, and creates either one when it is absent. Every copy of this code in
   * the process therefore ends up sharing one thread.
   */
  public static synchronized Thread findOrCreateLoaderThread() {
    Thread thread = null;

    ThreadGroup loaderThreadGroup = null;

    try {
      final Looper mainLooper = Looper.getMainLooper();
      final Thread mainThread = mainLooper.getThread();
      final ThreadGroup rootGroup = mainThread.getThreadGroup();
      if (rootGroup == null) { return null; }

      // Void.class comes from the boot class loader, so this monitor is shared even by copies of
      // this class loaded through different class loaders.
      synchronized (Void.class) {
        //check if dynamiteLoader group exists already
        final int groupCount = rootGroup.activeGroupCount();
        final ThreadGroup[] groups = new ThreadGroup[groupCount];
        rootGroup.enumerate(groups);

        for (int i = 0; i < groupCount; i++) {
          final ThreadGroup curGroup = groups[i];
          if ("dynamiteLoader".equals(curGroup.getName())) {
            loaderThreadGroup = curGroup;
            break;
          }
        }
        if (loaderThreadGroup == null) {
          loaderThreadGroup = new ThreadGroup(rootGroup, "dynamiteLoader");
        }


        //check if dynamiteThread exists already
        final int threadCount = loaderThreadGroup.activeCount();
        final Thread[] threads = new Thread[threadCount];
        loaderThreadGroup.enumerate(threads);
        for (int i = 0; i < threadCount; i++) {
          final Thread curThread = threads[i];
          if ("GmsDynamite".equals(curThread.getName())) {
            thread = curThread;
            break;
          }
        }
        if (thread == null) {
          thread = new DynamiteWaitThread(loaderThreadGroup);
          // A thread created here starts with a null context loader, so
          // getThreadContextClassLoader returns null until some code sets one on it.
          thread.setContextClassLoader(null);
          thread.start();
        }
      }
    } catch (SecurityException error) {
      // A SecurityException from any step is logged. Whatever thread was found or started before
      // it, possibly null, is returned.
      Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + error.getMessage());
    }
    return thread;
  }

}
