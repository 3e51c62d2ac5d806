// Stand-in for com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat (the "preference fix"
// library), which no registry serves. It keeps the one hook the app overrides and hands everything
// else on to the served android.support.v7.preference.PreferenceFragmentCompat (preference-v7).
package com.takisoft.fix.support.v7.preference;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class PreferenceFragmentCompat extends android.support.v7.preference.PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        onCreatePreferencesFix(savedInstanceState, rootKey);
    }

    /** Called from onCreatePreferences: add the preferences (e.g. setPreferencesFromResource) here. */
    public abstract void onCreatePreferencesFix(@Nullable Bundle savedInstanceState, @Nullable String rootKey);
}
