/*
 * A list preference that keeps its summary set to the label of the selected entry. It refreshes
 * the summary each time the preference row is bound to a view and each time a new value is stored.
 */
package com.pribeza.egerut.ui;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

public class CustomListPreference extends ListPreference {

    @Override
    public final void onBindView(View view) {
        super.onBindView(view);
        setSummary(getEntry());
    }

    @Override
    public final void setValue(String value) {
        super.setValue(value);
        setSummary(getEntry());
    }

    public CustomListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListPreference(Context context) {
        super(context);
    }
}
