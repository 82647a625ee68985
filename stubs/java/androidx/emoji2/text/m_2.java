// Stand-in for androidx.emoji2 EmojiCompat; never configured here (j stays null), so no emoji are processed.
package androidx.emoji2.text;

import android.text.Spannable;
import android.view.inputmethod.EditorInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class m_2 {
    public static volatile m_2 j;
    public static Object i;

    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final Set b = new HashSet();
    public final EditorInfoUpdater e = new EditorInfoUpdater();

    private m_2() {
    }

    public static m_2 a() {
        return j;
    }

    /** Load state: 0 loading, 1 succeeded, 3 default (not loaded). */
    public int b() {
        // Always 3 in this stub, whereas EmojiCompat reports its actual load state.
        return 3;
    }

    /**
     * Does nothing in this stub, so the text never gets emoji spans.
     */
    public void f(int start, int end, Spannable text) {
    }

    public void g(Object initCallback) {
        b.add(initCallback);
    }

    /** Stand-in for EmojiCompat's helper that marks an EditorInfo as emoji-aware. */
    public static final class EditorInfoUpdater {
        public void n(EditorInfo info) {
        }
    }
}
