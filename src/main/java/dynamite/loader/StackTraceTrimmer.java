/*
 * Shortens stack traces in one of two ways picked by mode. Mode 1 keeps only the first and last
 * frames, up to maxFrames in total; any other mode collapses back-to-back repeats of a frame loop.
 * It also acts as a RemoteVersionSource that reports maxFrames as the local version and 0 as the
 * remote one.
 */
package dynamite.loader;

import android.content.Context;

import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

import java.util.HashMap;

public final class StackTraceTrimmer implements StackTraceTrimmingStrategy, RemoteVersionSource {

  public final int maxFrames;
  public final int mode;

  public StackTraceTrimmer(int maxFrames) {
	  this.mode = 0;
	  this.maxFrames = maxFrames;
  }
  
  public StackTraceTrimmer(int maxFrames, int mode) {
	  this.mode = mode;
	  this.maxFrames = maxFrames;
  }

  @Override
  public final StackTraceElement[] a(StackTraceElement[] frames) {
	  
	  int mode = this.mode;
	  int restLength;
	  switch(mode) {
	  default:
		 // hashMap maps a frame to the index where it last started a step. A frame seen before at
		 // j marks a candidate loop of length index - j, accepted only when the next index - j
		 // frames equal frames j to index - 1. maxFrames caps how many copies of a loop survive:
		 // with maxFrames 2, A B A B A B C becomes A B A B C.
		 HashMap hashMap = new HashMap();
		 int totalCount = 0;

	    StackTraceElement[] newFrames = new StackTraceElement[frames.length];
	    int index=0;
	    int repeatedCount=1;
	    while (index < frames.length) {

		      StackTraceElement element = frames[index];
		      int elementIndex = index;

		      Integer j= (Integer) hashMap.get(element);
		      boolean exactLoop = false;
	      if (j != null) {
	        int loopSize = index - j;
	        if (index + loopSize <= frames.length) {
	          exactLoop = true;
	          for (int k = 0; k < loopSize; k++) {
	            boolean hasEqualElement;
	            if (frames[j + k].equals(frames[index + k])) {
	              hasEqualElement = true;
	            } else {
	              hasEqualElement = false;
	            }
	            if (!hasEqualElement) {
	              exactLoop = false;
	              break;
	            }
	          }
	        }
	      }

	      if (exactLoop) {
	        restLength = index - j;
	        if (repeatedCount < maxFrames) {   // ignore repetitions found above the limit
	          System.arraycopy(frames, index, newFrames, totalCount, restLength);
	          totalCount += restLength;
	          repeatedCount++;
	        }
	        // Skips the rest of the matched loop; only the frame at the loop's start is recorded
	        // in hashMap.
	        index += restLength - 1;
	      } else {
	        newFrames[totalCount] = frames[index];
	        totalCount++;
	        repeatedCount = 1;
	      }
	      hashMap.put(element, elementIndex);
	      index++;
	    }
	    StackTraceElement[] newStacktrace = new StackTraceElement[totalCount];
	    System.arraycopy(newFrames, 0, newStacktrace, 0, totalCount);
	    // The original array is returned when nothing was removed.
	    if (totalCount < frames.length) {
	      frames = newStacktrace;
	    }
	    return frames;
	  case 1:
		  
		    // maxStart gets the extra frame when maxFrames is odd. With maxFrames 5 and 8 frames,
		    // indexes 0 to 2 and 6 to 7 are kept. Arrays no longer than maxFrames come back
		    // unchanged.
		    if (frames.length > maxFrames) {
		      int maxEnd = maxFrames / 2;
		      int maxStart = maxFrames - maxEnd;

		      StackTraceElement[] firstAndLast = new StackTraceElement[maxFrames];

		      // First maxStart stack trace elements
		      System.arraycopy(frames, 0, firstAndLast, 0, maxStart);

		      // Last maxEnd stack trace elements
		      System.arraycopy(frames, frames.length - maxEnd, firstAndLast, maxStart, maxEnd);

		      frames = firstAndLast;
		    }

		    return frames;
	  }

  }

@Override
public int getLocalVersion(Context context, String moduleName) {
	// In the default compareVersions branch, a positive maxFrames as local against remote 0 gives
	// selection -1.
	return maxFrames;
}

@Override
public int getRemoteVersion(Context context, String moduleName, boolean useRemote) {
	return 0;
}

}
