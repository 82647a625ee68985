// Stand-in for Firebase Sessions' SessionGenerator.
package f4;

public final class p0_2 {
}
