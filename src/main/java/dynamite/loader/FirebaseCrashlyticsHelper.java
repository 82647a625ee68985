/*
 * Implements several callback interfaces whose bodies mostly do nothing, log, or return null, plus
 * a version comparison whose tie rule depends on the mode set at construction. compareVersions
 * asks a RemoteVersionSource for a module's local and remote versions and records both, with a
 * selection, in a LoadResult. One callback rebuilds a component list. The static helpers produce
 * session values without touching instance state.
 */
package dynamite.loader;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.components.ComponentRegistrar;

import f4.p0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.AppUtils;

import com.google.firebase.crashlytics.internal.settings.SessionData;

public final class FirebaseCrashlyticsHelper implements q2.a_2, f3.a_2, i3.c_2, b3.g_2 {
	
	/**
	 * Selects the branch in compareVersions. The no-arg, Object and AppUtils constructors set 9,
	 * 12 and 4, and each of these lands in the default branch.
	 */
	public int mode;
	
	/**
	 * myLooper is null on a thread without a Looper, which gives false.
	 */
	public static final boolean isMainThread() {
		return Looper.myLooper() == Looper.getMainLooper();
	}

	/**
	 * Selection 0 means both versions are 0, -1 that the local version won the comparison, and 1
	 * that the remote did. Modes 0 and 1 give ties to local; the default branch and mode 2 give
	 * ties to remote. Modes 0 and 2 always query the remote with true, the others only when local
	 * is 0. With local 3 and remote 3, mode 0 yields -1 and mode 2 yields 1; with local 0 and
	 * remote 5, every mode yields 1.
	 */
	public LoadResult compareVersions(Context context, String moduleName, RemoteVersionSource versionSource) {
		int version = 0;
		int mode = this.mode;

		switch (mode) {
		// default is listed first but still runs only for modes other than 0, 1 and 2. Every
		// branch returns, so there is no fall-through.
		default: 
		{
	     LoadResult modeDefaultResult = new LoadResult();
	     modeDefaultResult.localVersion = versionSource.getLocalVersion(context, moduleName);
	     if(modeDefaultResult.localVersion != 0){
	    	 modeDefaultResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, false);
	     } else {
	    	 modeDefaultResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
	     }
	     if (modeDefaultResult.localVersion == 0 && modeDefaultResult.remoteVersion == 0) {
	    	 modeDefaultResult.selection = 0;
	    	 return modeDefaultResult;
	     }
	     // version stays 0 when local is 0, so the comparison below is then against 0.
	     if(modeDefaultResult.localVersion != 0){
	    	 version = modeDefaultResult.localVersion;
	     }
	     
	    	if (modeDefaultResult.remoteVersion >= version)
	    		modeDefaultResult.selection = 1;
	    	else
	    		modeDefaultResult.selection = -1;
	    	return modeDefaultResult;
	      }
		case 0:
	      LoadResult modeZeroResult = new LoadResult();
	      modeZeroResult.localVersion = versionSource.getLocalVersion(context, moduleName);
	      modeZeroResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
	      if (modeZeroResult.localVersion == 0 && modeZeroResult.remoteVersion == 0) {
	    	  modeZeroResult.selection = 0;
	    	  return modeZeroResult;
	      }
	      if(modeZeroResult.localVersion != 0){
	    	  version = modeZeroResult.localVersion;
	      }
	      
	      	if (version >= modeZeroResult.remoteVersion)
	      		modeZeroResult.selection = -1;
	      	else
		      	modeZeroResult.selection = 1;

			  return modeZeroResult;

	      case 2:
		      LoadResult modeTwoResult = new LoadResult();
		      modeTwoResult.localVersion = versionSource.getLocalVersion(context, moduleName);
		      modeTwoResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
		      if (modeTwoResult.localVersion == 0 && modeTwoResult.remoteVersion == 0) {
		    	  modeTwoResult.selection = 0;
		    	  return modeTwoResult;
		      }
		      if(modeTwoResult.localVersion != 0){
		    	  version = modeTwoResult.localVersion;
		      }
		      
		      	if (modeTwoResult.remoteVersion >= version)
			      	modeTwoResult.selection = 1;
		      	else
			      	modeTwoResult.selection = -1;

			      return modeTwoResult;
	      
			case 1:
			     LoadResult modeOneResult = new LoadResult();
			     modeOneResult.localVersion = versionSource.getLocalVersion(context, moduleName);
			     if(modeOneResult.localVersion != 0){
			    	 modeOneResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, false);
			     } else {
			    	 modeOneResult.remoteVersion = versionSource.getRemoteVersion(context, moduleName, true);
			     }
			     if (modeOneResult.localVersion == 0 && modeOneResult.remoteVersion == 0) {
			    	 modeOneResult.selection = 0;
			    	 return modeOneResult;
			     }
			     if(modeOneResult.localVersion != 0){
			    	 version = modeOneResult.localVersion;
			     }
			     
			    	if (version >= modeOneResult.remoteVersion)
			    		modeOneResult.selection = -1;
			    	else
				    	modeOneResult.selection = 1;

			     return modeOneResult;
		}
	}

	
	@Override
	public void e(String message, long timestamp) {
	}

	@Override
	public void n(Bundle bundle) {
	    // The bundle is not read. A debug message is written only when that level is enabled for
	    // the tag.
	    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
	        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
	}

	@Override
	public void a() {
		
	}

	@Override
	public String d() {
		return null;
	}
	
	@Override
	public List b(ComponentRegistrar registrar) {    
	    final ArrayList componentList = new ArrayList();
	    Iterator componentIterator = registrar.getComponents().iterator();
	    while (componentIterator.hasNext())
	    {
	      b3.c_2 component = (b3.c_2)componentIterator.next();
	      if (component.a != null) {
	    	  d4.d_2 obj = new d4.d_2(1, component, component.a);

	    	  componentList.add(new b3.c_2(component.a, component.b, component.c, component.d, component.e, obj, component.g));
	      }else
	        	componentList.add(component);
	    }
	    return componentList;
	  }
	
	@Override
	public Object c(q2.f_2 task) {
		// task.b() is passed as the Throwable of the log call; null is returned either way.
		if (!task.d())
			Log.e("FirebaseCrashlytics", "Error fetching settings.", task.b());

		return null;
	}
	
    public static p0_2 getSessionGenerator() {

        // The result is cast to p0_2, so any other type stored under that key throws
        // ClassCastException.
        Object obj = w2.g_2.c().b(p0_2.class);
        return (p0_2) obj;
    }
    
    public FirebaseCrashlyticsHelper(){
    	this(9);
    }

	public FirebaseCrashlyticsHelper(Object unused){
	    this(12);
	}
	
	public FirebaseCrashlyticsHelper(int mode) {
		this.mode = mode;

	}
	
	/**
	 * A bare null argument picks this overload, because AppUtils is more specific than Object, so
	 * it gives mode 4.
	 */
	public FirebaseCrashlyticsHelper(AppUtils unused){
	    this(4);
	}
	
    public static n3.b_2 buildSessionConfig(FirebaseCrashlyticsHelper firebaseCrashlyticsHelper) {
        // The first value is the current time plus 3,600,000 ms (one hour later), taken at each
        // call; the remaining values are fixed.
        return new n3.b_2(3600000+System.currentTimeMillis(), new SessionData(8), new n3.a_2(true, false, false), 10.0, 1.2, 60);
    }
	
    public static FirebaseCrashlyticsHelper sInstance;

}
