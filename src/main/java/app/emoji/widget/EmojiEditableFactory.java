/*
 * Supplies Editable instances for an EditText, building them with SpannableBuilder around the
 * platform's DynamicLayout change-watcher class when that class can be loaded, and with the
 * default Editable.Factory otherwise.
 */
package app.emoji.widget;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EmojiEditableFactory extends Editable.Factory {
    public static volatile EmojiEditableFactory instance;
    public static Class changeWatcherClass;
    public static final Object lock = new Object();

    public EmojiEditableFactory() {
        try {
            // Loaded by name through reflection without initializing the class; if lookup fails
            // for any reason the Throwable is swallowed and the field stays null, which makes
            // newEditable fall back to the superclass.
            changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final Editable newEditable(CharSequence _text) {
        Class watcherClass = changeWatcherClass;
        return watcherClass != null ? new SpannableBuilder(watcherClass, _text) : super.newEditable(_text);
    }
}
