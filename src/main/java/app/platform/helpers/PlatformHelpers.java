/*
 * Static pass-through helpers for Android platform calls. Some build and fill a
 * ContentInfo.Builder, one asks PackageManager for checksums of an installed package, and others
 * cast an untyped callback to OutcomeReceiver and deliver a result or an error to it. No fields
 * are kept, and each call simply forwards to the platform object it is given.
 */
package app.platform.helpers;

import android.content.ClipData;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.zzaxf;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformHelpers {

    /**
     * A callback of any other type throws ClassCastException here, before a result can be sent to
     * it.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object callback) {
        return (OutcomeReceiver) callback;
    }

    public static void noop() {}

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder createContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    /**
     * The builder that the setter returns is dropped, so callers keep their own builder reference
     * and apply these helpers to it in turn.
     */
    public static void setBuilderSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setBuilderClip(ContentInfo.Builder builder, ClipData clip) {
        builder.setClip(clip);
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    /**
     * includeSplits is false, so only the base package is covered. certs is passed as the
     * trusted-installer list, and listener is the callback that receives the checksums.
     */
    public static void requestPackageChecksums(
            PackageManager pm, String packageName, ArrayList certs,
            zzaxf listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(
                packageName,
                false,
                8, // Checksum.TYPE_WHOLE_SHA256
                certs,
                listener);
    }

    @SuppressWarnings("unchecked")
    public static void sendResult(OutcomeReceiver receiver, Object result) {
        receiver.onResult(result);
    }

    @SuppressWarnings("unchecked")
    public static void sendError(OutcomeReceiver receiver, Throwable error) {
        receiver.onError(error);
    }

    @SuppressWarnings("unchecked")
    public static void sendVoidResult(OutcomeReceiver receiver, Void result) {
        receiver.onResult(result);
    }
}
