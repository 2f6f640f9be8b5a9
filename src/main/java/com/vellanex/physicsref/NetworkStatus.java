/*
 * Reads the active network from ConnectivityManager and both returns and stores one of two texts.
 * It gives "Not connected to Internet" when there is no active network or it is not connected, and
 * otherwise "Connected to " plus the type name, such as WIFI.
 */
package com.vellanex.physicsref;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online and keeps the answer in the application.
 */
public class NetworkStatus {

	public String getConnectivityStatusString (Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo ();
		String status = "Not connected to Internet";
		if (activeNetwork != null && activeNetwork.isConnected ())
			status = "Connected to " + activeNetwork.getTypeName ();
		((GlobalApplicationClass) context.getApplicationContext ()).setNetworkStatus (status);
		return status;
	}
}
