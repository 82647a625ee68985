// Stand-in for the library's per-thread state object that PerThreadDefault creates.
package state;

public final class PerThreadState {
}
