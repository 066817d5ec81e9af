/*
 * Answers whether cellular or any network is connected, and turns connectivity broadcasts into
 * callbacks on a listener. The two static checks read the network state through the context held
 * by AppHolder, so that must be set before they are called. An instance keeps a filter for
 * CONNECTIVITY_ACTION and a receiver as public fields for a caller to register. The receiver reads
 * the listener field each time a broadcast arrives, so the listener can be set or swapped after
 * registration.
 */
package app.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.click.AppHolder;
import download.DownloadCache;

public final class ConnectivityMonitor {

	//region /** STATIC MEMBERS **/

 	public static boolean isMobileConnected() {

		// Goes through AppHolder's context rather than a passed one, so this works without any
		// monitor instance.
		ConnectivityManager connectivityManager = (ConnectivityManager)AppHolder.getInstance().context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo cellularNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

 		// A null NetworkInfo means the device reports no such network type; it counts as UNKNOWN,
 		// which is not connected.
 		NetworkInfo.State mobileState = cellularNet != null? cellularNet.getState() : NetworkInfo.State.UNKNOWN;

		return NetworkInfo.State.CONNECTED == mobileState;
    }

	public static boolean isAnyConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager)AppHolder.getInstance().context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifiNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo cellularNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		NetworkInfo.State wifiState = wifiNet != null? wifiNet.getState() : NetworkInfo.State.UNKNOWN;
		NetworkInfo.State mobileState = cellularNet != null? cellularNet.getState() : NetworkInfo.State.UNKNOWN;

        // True when either network is CONNECTED. For example, Wi-Fi CONNECTING with cellular
        // CONNECTED still returns true.
        return NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTED == mobileState;
    }

	//endregion

	//region /** IMPLEMENTATION **/

	public final IntentFilter filter = new IntentFilter();
	public final Context appContext;
	/**
	 * Inner class, so it reads this monitor's listener field when it fires.
	 */
	public final ConnectivityReceiver receiver = new ConnectivityReceiver();

	/**
	 * Null means broadcasts are received but nothing is reported.
	 */
	public ConnectivityListener listener;

	public interface ConnectivityListener {

		void onMobileOnly();

		void onWifiOnly();

		void onNoneConnected();
	}

	public ConnectivityMonitor(Context context) {

		this.appContext = context.getApplicationContext();
		this.filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	}

	private final class ConnectivityReceiver extends BroadcastReceiver {

 		/**
 		 * Picks one of three cases. When both networks are CONNECTED, none matches and no callback
 		 * runs.
 		 */
 		@Override public final void onReceive(Context context, Intent intent) {

			ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo wifiNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo cellularNet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			NetworkInfo.State wifiState = wifiNet != null? wifiNet.getState() : NetworkInfo.State.UNKNOWN;
			NetworkInfo.State mobileState = cellularNet != null? cellularNet.getState() : NetworkInfo.State.UNKNOWN;

 			  /// Wi-Fi connected, cellular is inactive
			if(NetworkInfo.State.CONNECTED == wifiState && NetworkInfo.State.CONNECTED != mobileState) {

				// Reads the field once into a local, so the null check and the call use the same
				// listener even if the field changes in between.
				ConnectivityListener lsn = listener;

				if(lsn != null) lsn.onWifiOnly();
			}

 			  /// Cellular connected, Wi-Fi disconnected
			else if(NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {

				ConnectivityListener lsn = listener;

				if(lsn!= null) {

					lsn.onMobileOnly();
					// Unfinished downloads are cancelled only when a listener is set. With no
					// listener, a switch to cellular-only cancels nothing.
					DownloadCache.cancelUnfinished(true);
				}
			}

			else if(NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {

				ConnectivityListener lsn = listener;
				if(lsn != null) lsn.onNoneConnected();
			}
		}
	}

	//endregion
}
