/*
 * Keeps eight Object fields whose meaning depends on the constructor that filled them, and each
 * method casts them to the types it expects, so a method works only on a client built by the
 * matching constructor. With the no-argument constructor, post URL-encodes a HashMap into a form
 * body, sends it as an HTTP POST, reads the reply and parses it as JSON. create starts background
 * tasks on an executor and stores them in url and result. A client built by the eight-argument
 * constructor expects as its parent a client made by create, because buildSignals and
 * buildBaseParams read that parent's tasks into a parameter map.
 */
package com.app.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.cf0;
import com.google.android.gms.internal.ads.d20;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.dz0;
import com.google.android.gms.internal.ads.e40;
import com.google.android.gms.internal.ads.ez0;
import com.google.android.gms.internal.ads.go0;
import com.google.android.gms.internal.ads.iz0;
import com.google.android.gms.internal.ads.jm1;
import com.google.android.gms.internal.ads.jz0;
import com.google.android.gms.internal.ads.kz0;
import com.google.android.gms.internal.ads.lc;
import com.google.android.gms.internal.ads.lm1;
import com.google.android.gms.internal.ads.lz0;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.sa;
import com.google.android.gms.internal.ads.vg0;
import com.google.android.gms.internal.ads.wb;
import com.google.android.gms.internal.ads.ys0;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.myDestiny.WishesMessages.es4_BuenosDias_Tarde_MensajesNocturnos.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHttpClient {

    public final Object charset;
    public Object result;
    public Object url;
    public Object requestBody;
    public Object connection;
    public Object outputStream;
    public Object response;
    public Object query;

    /**
     * Stores each argument in a field. create later casts requestBody to an Executor, outputStream
     * to ez0 and response to lz0, so the assignments here fix what create reads.
     */
    public JsonHttpClient(Context context, ExecutorService executorService, dz0 handler, ez0 config,
            jz0 primarySource, kz0 secondarySource) {
        this.charset = context;
        requestBody = executorService;
        connection = handler;
        outputStream = config;
        response = primarySource;
        query = secondarySource;
    }

    /**
     * Starts up to two tasks on the executor and keeps them in url and result, both with the same
     * failure listener; the returned client is what the eight-argument constructor expects as its
     * parent.
     */
    public static JsonHttpClient create(Context context, ExecutorService executorService, dz0 handler,
            ez0 config) {
        JsonHttpClient client = new JsonHttpClient(context, executorService, handler, config, new jz0(),
                new kz0());
        if (((ez0) client.outputStream).b) {
            client.url = Tasks
                    .call(
                            (java.util.concurrent.Executor) client.requestBody,
                            new iz0(client, 0)
                    )
                    .addOnFailureListener(
                            (java.util.concurrent.Executor) client.requestBody,
                            new wb(client, 27)
                    );
        } else {
            // When b is false, nothing runs in the background for url: Tasks.forResult makes an
            // already-completed task, so later isSuccessful and getResult calls still work without
            // waiting.
            client.url = Tasks.forResult(((lz0) client.response).zza());
        }
        client.result = Tasks
                .call(
                        (java.util.concurrent.Executor) client.requestBody,
                        new iz0(client, 1)
                )
                .addOnFailureListener(
                        (java.util.concurrent.Executor) client.requestBody,
                        new wb(client, 27)
                );
        return client;
    }

    /**
     * Precondition: charset holds an encoding name and every value in params is a String, since
     * both are cast. An empty map sends an empty body. Returns null when connecting or writing
     * fails.
     */
    public final JSONObject post(String urlString, HashMap params) {

        // Each call starts with no result, so a failed request never returns an earlier answer.
        result = null;
        // query is rebuilt from scratch on each call, so pairs from an earlier request never carry
        // over into this body.
        query = new StringBuilder();

        // pairs counts the keys already written, so "&" goes before every pair except the first. For
        // example, {a=1, b=2} gives a=1&b=2, with the order set by HashMap iteration.
        int pairs = 0;
        for (Iterator iter = params.keySet().iterator(); iter.hasNext();) {

            String key = (String) iter.next();
            try {

                if (pairs != 0) {
                    ((StringBuilder) query).append("&");
                }
                ((StringBuilder) query).append(key)
                        .append("=")
                        .append(
                                java.net.URLEncoder.encode((String) params.get(key), (String) charset)
                        );
            } catch (UnsupportedEncodingException e) {
                // If encoding throws, the key and "=" are already appended, so the pair goes out
                // with an empty value; pairs still grows, so the next pair still gets its "&".
                e.printStackTrace();
            }

            pairs++;
        }

        try {

            // A failure while connecting or writing ends the request with a null result.
            url = new java.net.URL(urlString);
            // setDoOutput, the method and the timeouts must all be set before connect, because
            // HttpURLConnection rejects these changes once connected.
            connection = (HttpURLConnection) ((java.net.URL) url).openConnection();
            ((HttpURLConnection) connection).setDoOutput(true);
            ((HttpURLConnection) connection).setRequestMethod("POST");
            ((HttpURLConnection) connection).setRequestProperty("Accept-Charset", (String) charset);
            ((HttpURLConnection) connection).setReadTimeout(AppConstants.timeoutMillis);
            ((HttpURLConnection) connection).setConnectTimeout(AppConstants.timeoutMillis);
            ((HttpURLConnection) connection).connect();

            requestBody = query.toString();

            // writeBytes sends the low byte of each char of the body; URLEncoder output is ASCII,
            // so encoded values pass unchanged.
            outputStream = new java.io.DataOutputStream(
                    ((HttpURLConnection) connection).getOutputStream()
            );

            ((java.io.DataOutputStream) outputStream).writeBytes((String) requestBody);
            ((java.io.DataOutputStream) outputStream).flush();
            ((java.io.DataOutputStream) outputStream).close();

        } catch (IOException e) {
            e.printStackTrace();
            if (connection != null) {
                ((HttpURLConnection) connection).disconnect();
            }
            return null;
        }

        try {
            // getInputStream throws for HTTP error statuses such as 404; that lands in the catch
            // below and leaves result null.
            java.io.InputStream in = new java.io.BufferedInputStream(((HttpURLConnection) connection).getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            response = new StringBuilder();

            String line = null;
            // readLine drops line breaks, so a reply spread over several lines is joined into one
            // string. Valid JSON still parses, because its line breaks can only fall between
            // tokens.
            while ((line = reader.readLine()) != null) {
                ((StringBuilder) response).append(line);
            }
            android.util.Log.d("JSON Parser", "result: " + ((StringBuilder) response).toString());

            try {

                // A reply that is not a JSON object, such as an HTML error page or a JSON array,
                // throws here and leaves result null.
                result = new JSONObject(((StringBuilder) response).toString());

            } catch (JSONException e) {
                android.util.Log.e("JSON Parser", "Error parsing data " + e.toString());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        ((HttpURLConnection) connection).disconnect();

        // Returns this call's parsed object, or null when the read or the parse failed.
        return (JSONObject) result;

    }

    /**
     * Starts from buildBaseParams and adds values read through the parent held in requestBody;
     * charset must hold an ez0 here.
     */
    public final HashMap buildSignals() {
        HashMap params = buildBaseParams();

        sa status = ((lz0) ((JsonHttpClient) requestBody).response).zza();

        // Uses the result of the parent's url task when that task finished successfully, otherwise
        // the value just read from the parent's response source. isSuccessful is false while the
        // task is still running, so this never waits.
        Task task = (Task) ((JsonHttpClient) requestBody).url;
        sa latest = status;
        if (task.isSuccessful()) {
            latest = (sa) task.getResult();
        }
        params.put("gai", ((ez0) this.charset).b);
        params.put("did", latest.x0());
        params.put("dst", latest.l0() - 1);
        params.put("doo", latest.i0());
        wb network = (wb) response;
        if (network != null) {
            params.put("nt", network.a());
        }

        nc stats = (nc) query;

        if (stats != null) {

            // vs is b minus a when d is true, and -1 otherwise; for example, a=100 and b=250 give
            // 150. vf reports c, which is then set to -1, so a second call reports -1 unless c is
            // set again.
            params.put("vs", stats.d ? stats.b - stats.a : -1L);
            params.put("vf", stats.c);
            stats.c = -1L;

        }

        return params;
    }

    /**
     * Reads the parent's result task and falls back to the parent's query source, mirroring
     * buildSignals, which uses url and response; outputStream and url must hold the types cast
     * below.
     */
    public final HashMap buildBaseParams() {

        HashMap params = new HashMap();

        ez0 config = (ez0) this.charset;

        JsonHttpClient parent = (JsonHttpClient) requestBody;
        Task task = (Task) parent.result;
        sa status_default = ((lz0) parent.query).zza();

        sa st = task.isSuccessful() ? (sa) task.getResult() : status_default;

        params.put(
                "v",
                config.a
        );
        params.put(
                "gms",
                config.c
        );
        params.put(
                "int",
                st.y0()
        );

        params.put("up", ((dc) outputStream).a);
        params.put(
                "t",
                new Throwable()
        );

        // When url is null, the eight touch keys are left out of the map rather than added as
        // null.
        com.google.android.gms.internal.ads.y_2 touch = (com.google.android.gms.internal.ads.y_2) url;

        if (touch != null) {

            params.put("tcq", touch.b);
            params.put("tpq", touch.c);
            params.put("tcv", touch.d);
            params.put("tpv", touch.e);
            params.put("tchv", touch.f);
            params.put("tphv", touch.g);
            params.put("tcc", touch.h);
            params.put("tpc", touch.i);
        }

        return params;
    }

    public JsonHttpClient(ez0 config, JsonHttpClient parent, lc tracker, dc uptimeSource, wb networkInfo, nc viewStats,
            com.google.android.gms.internal.ads.y_2 touchStats, go0 extra) {
        charset = config;
        requestBody = parent;
        connection = tracker;
        outputStream = uptimeSource;
        response = networkInfo;
        query = viewStats;
        url = touchStats;
        result = extra;
    }

    /**
     * requestBody, connection, outputStream, response and query are assigned before url and result
     * because those two are built from them; reordering would pass null fields.
     */
    public JsonHttpClient(d20 component, Context context, String str, zzq size) {
        charset = component;
        requestBody = lm1.a(
                context
        );
        connection = lm1.a(
                size
        );
        outputStream = lm1.a(
                str
        );
        response = jm1.b(
                new vg0(
                        component.y,
                        21,
                        (Object) null
                )
        );
        query = jm1.b(
                new ys0(
                        component.m0,
                        4
                )
        );
        url = jm1.b(
                new e40(
                        (om1) requestBody,
                        component.d,
                        component.A,
                        (om1) response,
                        (om1) query,
                        providers.SharedProviders.instance,
                        13
                )
        );
        result = jm1.b(
                new cf0(
                        (om1) requestBody,
                        (om1) connection,
                        (om1) outputStream,
                        (om1) url,
                        (om1) response,
                        (om1) query,
                        component.k,
                        component.C,
                        component.y,
                        2
                )
        );
    }

    /**
     * The only constructor that sets charset to an encoding name, so post is meant for clients
     * built here; result starts as null.
     */
    public JsonHttpClient() {
        charset = "UTF-8";
        result = null;
    }

    /**
     * Reads calendar style attributes. The indexes passed to getResourceId are positions in
     * Styleables.calendarAttrs, and 0 is used as the resource id when an attribute is missing.
     */
    public JsonHttpClient(Context context) {

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                attrs.AttributeResolver.resolve(context, com.google.android.material.datepicker.o_2.class.getCanonicalName(), R.attr.materialCalendarStyle).data,
                styleables.Styleables.calendarAttrs
        );
        charset = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(4, 0));
        url = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(2, 0));
        requestBody = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(3, 0));
        connection = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(5, 0));
        ColorStateList colors = attrs.ColorResolver.getColorStateList(context, obtainStyledAttributes, 7);
        outputStream = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(9, 0));
        response = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(8, 0));
        query = styles.ItemStyles.create(context, obtainStyledAttributes.getResourceId(10, 0));
        Paint paint = new Paint();
        result = paint;
        paint.setColor(colors.getDefaultColor());
        // recycle comes last because the TypedArray must not be read after it is returned to the
        // pool.
        obtainStyledAttributes.recycle();
    }
}
