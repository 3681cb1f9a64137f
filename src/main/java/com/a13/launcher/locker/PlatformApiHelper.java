/*
 * Thin static wrappers around Android framework calls for permissions, resources, fingerprint
 * authentication with a keystore key, graphics memory stats, DRM key-status listeners and playback
 * parameters. Each method makes one platform call with fixed arguments, and the class keeps no
 * state.
 */
package com.a13.launcher.locker;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaDrm;
import android.media.PlaybackParams;
import android.os.CancellationSignal;
import android.os.Debug;
import android.security.keystore.KeyGenParameterSpec;

import com.launcher.android13.R;

public abstract class PlatformApiHelper {
    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; checkSelfPermission on an
     * Activity needs API 23 or later.
     */
    public static int checkReadStoragePermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }

    /**
     * With a null theme, theme attributes inside the color state list are not resolved.
     */
    public static ColorStateList getToolbarTint(Resources resources) {
        return resources.getColorStateList(R.color.toolbar_icon_tint, null);
    }

    public static Icon createTransparentIcon(Context context) {
        return Icon.createWithResource(context, R.drawable.transparent);
    }

    public static KeyGenParameterSpec.Builder newFingerprintKeyBuilder() {
        // 3 = PURPOSE_ENCRYPT | PURPOSE_DECRYPT
        return new KeyGenParameterSpec.Builder("crypto_object_fingerprint_key", 3);
    }

    /**
     * Keys generated from this builder can be used only after the user authenticates.
     */
    public static KeyGenParameterSpec.Builder requireUserAuth(KeyGenParameterSpec.Builder builder) {
        return builder.setUserAuthenticationRequired(true);
    }

    /**
     * Returns the stat as a string, or null when the stat name is not recognized.
     */
    public static String getGraphicsMemory(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.graphics");
    }

    public static void doNothing() {
    }

    /**
     * The activity's onRequestPermissionsResult receives request code 0 for this request.
     */
    public static void requestPermissionsFor(Activity activity, String[] strArr) {
        activity.requestPermissions(strArr, 0);
    }

    /**
     * Results arrive through authenticationCallback; cancelling cancellationSignal ends the wait
     * for a finger.
     */
    public static void authenticateWithCrypto(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject cryptoObject, CancellationSignal cancellationSignal, FingerprintManager.AuthenticationCallback authenticationCallback) {
        fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, authenticationCallback, null);
    }

    /**
     * With no CryptoObject, a successful scan is not bound to any key.
     */
    public static void authenticateWithoutCrypto(FingerprintManager fingerprintManager, CancellationSignal cancellationSignal, FingerprintManager.AuthenticationCallback authenticationCallback) {
        fingerprintManager.authenticate(null, cancellationSignal, 0, authenticationCallback, null);
    }

    /**
     * A null handler makes the listener run on the calling thread's looper.
     */
    public static void setKeyStatusListener(MediaDrm mediaDrm, MediaDrm.OnKeyStatusChangeListener onKeyStatusChangeListener) {
        mediaDrm.setOnKeyStatusChangeListener(onKeyStatusChangeListener, null);
    }

    /**
     * allowDefaults changes playbackParams in place; its returned reference to the same object is
     * dropped.
     */
    public static void allowDefaultPlayback(PlaybackParams playbackParams) {
        playbackParams.allowDefaults();
    }
}
