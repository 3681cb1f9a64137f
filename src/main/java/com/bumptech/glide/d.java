package com.bumptech.glide;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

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
}
