/*
 * Helper thread that idles at the lowest priority until interrupted, staying findable by name in
 * its group while it lives.
 */
package dynamite.loader;

import android.os.Process;

public final class DynamiteWaitThread extends Thread {

  public DynamiteWaitThread(ThreadGroup threadGroup) {
    super(threadGroup, "GmsDynamite");
  }

  @Override
  public final void run() {
	  
    Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
    
    // Parks the thread until it is interrupted.
    synchronized (this) {
      try {
        while (true) {
          // wait is looped because it may return without a notify; only interruption ends run.
          wait();
        }
      } catch (InterruptedException unused) {
      }
    }
  }
}
