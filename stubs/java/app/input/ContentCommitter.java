// Stand-in for androidx.core InputConnectionCompat.OnCommitContentListener.
package app.input;

import android.os.Bundle;

public interface ContentCommitter {
    /**
     * Named commitContent here; the androidx listener's method is onCommitContent.
     */
    boolean commitContent(androidx.core.view.inputmethod.InputContentInfoCompat info, int flags, Bundle opts);
}
