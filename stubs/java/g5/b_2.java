// Stand-in for kotlinx-coroutines-play-services' Task.await listener.
package g5;

public final class b_2 {
    public Object a;
}
