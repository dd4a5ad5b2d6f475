/*
 * Gathers several unrelated roles under one final kind value. The roles are a lifecycle that
 * starts listeners at once, a transformer that copies a GIF drawable's raw bytes into a byte
 * resource, module version lookup and selection, a consent-form failure logger, a provider of
 * main-thread components, and tab indicator geometry. resolveVersion and provide switch on kind;
 * the no-argument constructor uses 11, which reaches the default branch of both. indicatorBounds
 * computes a tab's indicator rectangle, and animateIndicator uses it to move a drawable's left and
 * right edges between two tabs.
 */
package app.transcode;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import anim.Interpolation;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.f_2;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.util.Preconditions;
import com.google.android.gms.internal.ads.j3_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import com.bumptech.glide.load.engine.Resource;

import gif.GifDrawable;

import gifdecoder.GifFrameDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.Options;

import modules.ModuleVersions;
import modules.VersionSelection;
import modules.VersionSource;

import pool.PoolResetter;

import providers.DefaultComponent;
import providers.ExecutorWrapper;
import providers.InstanceProvider;
import providers.MainExecutor;
import providers.MainThreadExecutors;

import com.bumptech.glide.load.resource.bytes.BytesResource;

import tabs.TabView;

import ui.Dimensions;

public class TabIndicatorHelper implements Transformer, Lifecycle, f_2, n_2, PoolResetter, VersionSource,
        InstanceProvider, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public static TabIndicatorHelper instance;
    /**
     * Chooses the branch in resolveVersion and provide, and cannot change after construction.
     */
    public final int kind;

    public TabIndicatorHelper() {
        this.kind = 11;
    }

    public TabIndicatorHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is not stored, so this matches the one-argument constructor.
     */
    public TabIndicatorHelper(int kind, int ignored) {
        this.kind = kind;
    }

    public static final boolean isMainThread() {
        // True only on the thread whose looper is the main looper. A thread without a looper gets
        // null, which never matches.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final void a() {
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        // The listener is started at once; removeListener leaves it untouched.
        listener.onStart();
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
    }

    @Override
    public final Resource transform(Resource input, Options options) {
        byte[] rawBytes;
        // The buffer is a read-only view, so isReadOnly is true and the copying branch below is
        // the one taken.
        ByteBuffer buffer = ((GifFrameDecoder) ((GifDrawable) input.get()).state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        j3_2 safeArray;
        // Only a writable heap buffer exposes its backing array.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            safeArray = new j3_2(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            safeArray = null;
        }
        if (safeArray != null && safeArray.b == 0 && safeArray.c == safeArray.a.length) {
            rawBytes = buffer.array();
        } else {
            // The copy takes limit bytes starting at position 0 of a fresh view, so it covers the
            // whole buffer whatever the original's position; a limit of 1,000 gives a 1,000-byte
            // array. Casting to Buffer calls position through the base class, which stays valid on
            // runtimes where ByteBuffer has no position(int) override of its own.
            ByteBuffer fallback = buffer.asReadOnlyBuffer();
            rawBytes = new byte[fallback.limit()];
            ((Buffer) fallback).position(0);
            fallback.get(rawBytes);
        }
        return new BytesResource(rawBytes);
    }

    @Override
    public final int getRemoteVersion(Context context, String packageName, boolean preferDownloaded) {
        return ModuleVersions.getRemoteVersion(context, packageName, preferDownloaded);
    }

    @Override
    public final void e(Object layoutParams) {
    }

    @Override
    public final int getLocalVersion(Context context, String moduleId) {
        return ModuleVersions.getLocalVersion(context, moduleId);
    }

    /**
     * Fills a VersionSelection with the local and remote versions it looked up, plus a selection:
     * 1 for remote, -1 for local, 0 when both are 0, where 0 is treated as absent. Kind 14 takes
     * the first nonzero version looking remote first, and kind 15 looks local first. Kind 16 asks
     * only for remote. Kinds 17 and 18 prefer the higher version, with ties going to local. Kind
     * 19 and the default prefer remote on ties.
     */
    public final VersionSelection resolveVersion(Context context, String moduleId, VersionSource versions) {
        VersionSelection result = new VersionSelection();
        switch (this.kind) {
            case 14:
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                if (result.remoteVersion != 0) {
                    result.selection = 1;
                } else {
                    result.localVersion = versions.getLocalVersion(context, moduleId);
                    if (result.localVersion != 0) {
                        result.selection = -1;
                    }
                }
                return result;
            case 15:
                result.localVersion = versions.getLocalVersion(context, moduleId);
                if (result.localVersion != 0) {
                    result.selection = -1;
                } else {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                    if (result.remoteVersion != 0) {
                        result.selection = 1;
                    }
                }
                return result;
            case 16:
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                result.selection = (result.remoteVersion == 0 ? 0 : 1);
                return result;
            case 17:
                result.localVersion = versions.getLocalVersion(context, moduleId);
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    // Local 3 and remote 5 give 1. Equal versions, such as 4 and 4, give -1, and
                    // local 4 with remote 0 also gives -1.
                    result.selection = result.localVersion < result.remoteVersion ? 1 : -1;
                }
                return result;
            case 18:
                result.localVersion = versions.getLocalVersion(context, moduleId);
                if (result.localVersion != 0) {
                    // The remote lookup is passed false when a local version exists and true only
                    // when local is 0. The default branch does the same.
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                } else {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                }
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    result.selection = result.localVersion < result.remoteVersion ? 1 : -1;
                }
                return result;
            case 19:
                result.localVersion = versions.getLocalVersion(context, moduleId);
                result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    // Ties go to remote here: local 4 and remote 4 give 1, unlike kind 17.
                    result.selection = result.remoteVersion >= result.localVersion ? 1 : -1;
                }
                return result;
            default:
                result.localVersion = versions.getLocalVersion(context, moduleId);
                if (result.localVersion != 0) {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, false);
                } else {
                    result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
                }
                if (result.localVersion == 0 && result.remoteVersion == 0) {
                    result.selection = 0;
                } else {
                    result.selection = result.remoteVersion >= result.localVersion ? 1 : -1;
                }
                return result;
        }
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        String message = formError.getMessage();
        // Only logs the message at ERROR level; nothing is retried or reported further.
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + message);
    }

    @Override
    public final Object provide() {
        // Kind 22 returns a new DefaultComponent on each call. Kinds 23 and 24 return the shared
        // main-thread handler and executor, and checkNotNull throws if they are null. Any other
        // kind, including 11, wraps the shared executor in a new ExecutorWrapper.
        switch (this.kind) {
            case 22:
                return new DefaultComponent();
            case 23:
                Handler handler = MainThreadExecutors.handler;
                Preconditions.checkNotNull(handler);
                return handler;
            case 24:
                MainExecutor executor = MainThreadExecutors.executor;
                Preconditions.checkNotNull(executor);
                return executor;
            default:
                MainExecutor sharedExecutor = MainThreadExecutors.executor;
                Preconditions.checkNotNull(sharedExecutor);
                return new ExecutorWrapper(sharedExecutor);
        }
    }

    /**
     * Only the left and right edges move: each pair of edge values goes to Interpolation.lerp with
     * fraction, while the drawable keeps its current top and bottom. The float bounds are
     * truncated to int before interpolating.
     */
    public void animateIndicator(TabLayout tabLayout, View fromView, View toView, float fraction, Drawable indicatorDrawable) {
        RectF fromBounds = indicatorBounds(tabLayout, fromView);
        RectF toBounds = indicatorBounds(tabLayout, toView);
        indicatorDrawable.setBounds(Interpolation.lerp(fraction, (int)fromBounds.left, (int)toBounds.left),
                indicatorDrawable.getBounds().top, Interpolation.lerp(fraction, (int)fromBounds.right,
                        (int)toBounds.right), indicatorDrawable.getBounds().bottom);
    }

    public static RectF indicatorBounds(TabLayout tabLayout, View tabView) {
        // A null tab gives an empty rectangle at the origin, so animating from or to a missing tab
        // uses edges of 0.
        if (tabView == null) {
            return new RectF();
        }
        if ((!tabLayout.isTabIndicatorFullWidth()) && (tabView instanceof TabView)) {
            TabView tabViewGroup = (TabView) tabView;
            // Content width is raised to at least 24dp and centred on the tab. With a tab from 100
            // to 300 and a minimum of 48px, the result spans 176 to 224. contentWidth / 2 truncates, so an
            // odd width loses a pixel.
            int contentWidth = tabViewGroup.getContentWidth();
            int contentHeight = tabViewGroup.getContentHeight();
            int minWidth = (int)Dimensions.dpToPx(tabViewGroup.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int centerX = (tabViewGroup.getLeft() + tabViewGroup.getRight()) / 2;
            // Only width has a minimum. Content height is used as reported, and halving it
            // truncates the same way.
            int centerY = (tabViewGroup.getTop() + tabViewGroup.getBottom()) / 2;
            return new RectF(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2,
                    centerY + contentHeight / 2);
        }
        // A full-width indicator, or a view that is not a TabView, uses the view's own layout
        // bounds.
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }
}
