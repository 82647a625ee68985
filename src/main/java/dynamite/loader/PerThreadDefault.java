/*
 * ThreadLocal whose first get on each thread creates a value by kind: a boxed Long 0 for kind 0, a
 * fresh PerThreadState for kind 1, and a fresh Random for any other kind.
 */
package dynamite.loader;

import java.util.Random;

import state.PerThreadState;

public final class PerThreadDefault extends ThreadLocal {
  public final int kind;
  
  public PerThreadDefault(int kind) {
    this.kind = kind;
  }
  
  @Override public Object initialValue() {
    switch (this.kind){
    case 0:
    	return 0l;
    case 1:
    	return new PerThreadState();
    default:
    	return new Random();
    }
  }
}
