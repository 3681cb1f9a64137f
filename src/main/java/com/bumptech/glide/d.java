package com.bumptech.glide;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

public final class d {

    /**
     * The app's public key, with whose private half Play signs each purchase. It is not part of this
     * source, so no purchase verifies.
     */
    private static final String PUBLIC_KEY = "";

    /**
     * Whether signature is the app key's signature of the purchase data. A key that can't be read
     * throws IOException.
     */
    public static boolean A(String json, String signature) throws IOException {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(signature)) {
            return false;
        }
        PublicKey key;
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, 0)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification", e);
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(json.getBytes());
            return verifier.verify(Base64.decode(signature, 0));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Closes the stream, ignoring a failure; null is allowed. */
    public static void h(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Closes the stream, ignoring a failure; null is allowed. */
    public static void i(OutputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The words of a hot-word text, one per line. */
    public static ArrayList<String> x(String text) {
        ArrayList<String> words = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) {
                words.add(line.trim());
            }
        }
        return words;
    }

    /** Whether the user has premium, as the parallax gallery last read it. */
    public static boolean e_3;

    /** Logs an analytics event. */
    public static void v(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** Logs an analytics event with a value. */
    public static void w(Context context, String event, String value) {
        MobclickAgent.onEvent(context, event, value);
    }
}
