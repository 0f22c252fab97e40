package com.fenrovex.funtube;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. The activities create it in a field
 * initializer, before they have a base context, so the system service is looked up only when
 * isNetworkAvailable is called.
 */
public class Check_internet_connection {
    Context context;

    public Check_internet_connection(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means there is none at all, and isConnected is false while a
        // network is still connecting, so both read as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
