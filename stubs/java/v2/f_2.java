// Stand-in for ListenableFuture.
package v2;

/**
 * Declares no methods, unlike Guava's ListenableFuture, which extends Future and adds addListener.
 */
public interface f_2 {
}
