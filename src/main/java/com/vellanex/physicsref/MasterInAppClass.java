/*
 * Stand-in for the store's purchase screen: billing is not rebuilt here. It answers unpaid
 * (RESULT_CANCELED), writes no purchase flag and closes.
 */
package com.vellanex.physicsref;

import android.app.Activity;
import android.os.Bundle;

public class MasterInAppClass extends Activity {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// Set before finish, so the starting screen gets RESULT_CANCELED for its request. The grid
		// makes that request with request code 1.
		setResult (RESULT_CANCELED);
		finish ();
	}
}
