/*
 * Holds the selected party name in the app's default SharedPreferences under one fixed key.
 * getInstance builds the single instance on first use, so PartyPlugin passes an application
 * context. Reads return null until a value is set.
 */
package com.app.pp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PartyPrefences {

	private static final String SELECTED_PARTY = "SELECTED_PARTY";

	private static PartyPrefences instance;

	private SharedPreferences sharedPreferences;

	private PartyPrefences(Context androidContext) {
		sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(androidContext);
	}

	public static PartyPrefences getInstance(Context androidContext) {

		// The first caller's context is the one kept; contexts passed later are ignored.
		if (instance == null) {
			instance = new PartyPrefences(androidContext);
		}

		return instance;
	}

	/*
	 * The selected party name is stored in the shared preferences.
	 */
	public String getSelectedParty() {
		return sharedPreferences.getString(SELECTED_PARTY, null);
	}

	public void setSelectedParty(String partyName) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(SELECTED_PARTY, partyName);
		// commit writes to storage before returning, so the value outlives the process.
		editor.commit();
	}

}
