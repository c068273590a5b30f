/*
 * Lets the web page store and read the user's selected party and open the native image gallery.
 * execute dispatches on the action string and uses the shared PartyPrefences instance for "set"
 * and "get". "showGallery" starts GalleryActivity with the URLs. Any exception in these branches
 * is sent to JavaScript through the error callback.
 */
package com.app.pp;

import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

public class PartyPlugin extends CordovaPlugin {

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) {
		PartyPrefences partyPrefences = PartyPrefences.getInstance(cordova
				.getActivity().getApplicationContext());
		try {
			if (action.equals("set")) {
				partyPrefences.setSelectedParty(args.getJSONObject(0).getString(
						"party"));
				callbackContext.success("");
			} else if (action.equals("get")) {
				String selectedParty = partyPrefences.getSelectedParty();
				
				// Nothing stored yet yields null; replacing it keeps the equals call in
				// checkForNewValue from throwing.
				if(selectedParty == null){
					selectedParty = "";
				}
				
				selectedParty = checkForNewValue(selectedParty);
				callbackContext
						.success(selectedParty);
			}
			else if (action.equals("showGallery")) {
				String imagesStr = args.getString(0);
				
				// For example "a.jpg,b.jpg" gives two URLs, while trailing empty entries are
				// dropped by String.split.
				String[] imagesURL = imagesStr.split(",");
				
				showGallery(imagesURL);
				callbackContext.success("");
			} else {
				return false;
			}
		} catch (Exception e) {
			callbackContext.error(e.getMessage());
		}

		// Unknown actions return false above, and Cordova answers "Invalid action".
		return true;
	}

	public void showGallery(String[] images) {
		Intent i = new Intent(cordova.getActivity().getApplicationContext(),
				GalleryActivity.class);
		i.putExtra("imageUrls", images);
		// Started from the activity instead of the application context used to build the intent.
		cordova.getActivity().startActivity(i);
	}
	
	// Maps the retired party value "karnatakakjp" to no selection
	private String checkForNewValue(String selectedParty) {
		String newPartyName = selectedParty;
		
		if(selectedParty.equals("karnatakakjp")){
			newPartyName = "";
		}
		return newPartyName;
	}	

}
