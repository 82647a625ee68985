/*
 * Hooks emoji handling into an EditText and exposes wrappers for its key listener and input
 * connection, each of which leaves an already-wrapped object as it is. The constructor attaches a
 * EmojiTextWatcher and installs one EmojiEditableFactory shared across all instances. setEnabled
 * toggles the watcher's flag and, when turning it on, reprocesses the whole text through
 * EmojiTextWatcher.processText.
 */
package app.emoji.widget;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.m_2;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import checks.Preconditions;
import helper.DelegateBase;

public final class EmojiEditTextDelegate extends DelegateBase {
    /**
     * Registered on editText in the constructor; setEnabled reads and writes its enabled flag and
     * listener.
     */
    public final EmojiTextWatcher watcher;

    public final EditText editText;

    public EmojiEditTextDelegate(EditText  _editText) {
        super(10);
        editText = _editText;
        watcher = new EmojiTextWatcher(editText);
        editText.addTextChangedListener(watcher);
        // Double-checked locking: the volatile instance is read without the lock first, and
        // rechecked under EmojiEditableFactory.lock so that racing constructors create the factory
        // only once.
        if (EmojiEditableFactory.instance == null) {
            synchronized (EmojiEditableFactory.lock) {
                if (EmojiEditableFactory.instance == null) {
                    EmojiEditableFactory.instance = new EmojiEditableFactory();
                }
            }
        }
        editText.setEditableFactory(EmojiEditableFactory.instance);
    }

    @Override
    public final KeyListener wrapKeyListener(KeyListener _keyListener) {
        // A listener that is already an EmojiKeyListener comes back unchanged, so wrapping twice
        // never nests wrappers; null and NumberKeyListener inputs are also returned unwrapped.
        if (_keyListener instanceof EmojiKeyListener) {
            return _keyListener;
        } else if (_keyListener == null) {
            return null;
        } else if (_keyListener instanceof NumberKeyListener) {
            return _keyListener;
        } else {
            return new EmojiKeyListener(_keyListener);
        }
    }

    @Override
    public final InputConnection wrapInputConnection(InputConnection _connection, EditorInfo _editorInfo) {
        // Same idempotence as wrapKeyListener: only a connection that is not already an
        // EmojiInputConnection is wrapped.
        if (_connection instanceof EmojiInputConnection) {
            return _connection;
        } else {
            return new EmojiInputConnection(editText, _connection, _editorInfo);
        }
    }

    @Override
    public final void setEnabled(boolean _enabled) {
        // Nothing happens when the requested state matches the current one.
        if (watcher.enabled != _enabled) {
            if (watcher.listener != null) {
                // Unregister the pending init callback under the write lock
                m_2 compat = m_2.a();
                EmojiInitCallback callback = watcher.listener;
                Preconditions.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = compat.a;
                lock.writeLock().lock();
                try {
                    compat.b.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            // The flag is set after the callback is removed, so a disabled watcher keeps no
            // pending registration.
            watcher.enabled = _enabled;
            if (_enabled) {
                // The value of m_2.a().b() is passed as the state; processText only acts when it
                // equals 1.
                EmojiTextWatcher.processText(watcher.editText, m_2.a().b());
            }
        }
    }
}
