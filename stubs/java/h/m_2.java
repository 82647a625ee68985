// Stand-in for appcompat MenuBuilder.Callback.
package h;

public interface m_2 {
    void a(o_2 menu);
}
