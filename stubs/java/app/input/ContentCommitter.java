// Stand-in for androidx.core InputConnectionCompat.OnCommitContentListener.
package app.input;

import android.os.Bundle;

public interface ContentCommitter {
    boolean commitContent(d3.c_2 info, int flags, Bundle opts);
}
