// Stand-in for Google Analytics for Firebase measurement's context provider.
package p2;

public final class t3_2 {
}
