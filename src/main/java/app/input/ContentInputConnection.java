/*
 * Wraps an InputConnection so committed rich content is offered to a ContentCommitter first, and
 * passed on to the wrapped connection only when the committer returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitter callback;

    public ContentInputConnection(InputConnection target, ContentCommitter committer) {
        super(target, false);
        this.callback = committer;
    }

    @Override
    public final boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
        // On API 25 and up, non-null content is wrapped for the committer. Below that, or when the
        // content is null, the committer receives null.
        InputContentInfoCompat info = content != null && Build.VERSION.SDK_INT >= 25 ? new InputContentInfoCompat(10, new InputContentInfoWrapper(content)) : null;
        return this.callback.commitContent(info, flags, opts) ? true : super.commitContent(content, flags, opts);
    }
}
