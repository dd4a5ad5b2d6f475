/*
 * On a background thread, posts an empty parameter map to the first string passed to execute,
 * through the owner's client, and ignores the reply.
 */
package com.app.utils;

import android.os.AsyncTask;

import java.util.HashMap;

public final class RequestTask extends AsyncTask<String, Void, Void> {

    public final AdManager owner;

    public RequestTask(AdManager adManager) {
        this.owner = adManager;
    }

    @Override
    public final Void doInBackground(String... strings) {
        String uri = strings[0];
        HashMap params = new HashMap();
        this.owner.client.post(uri, params);
        return null;
    }
}
