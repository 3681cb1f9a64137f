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

    /** The app's public key; Play signs each purchase's data with its private half. */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA1fC98O511CO3/jqIW6F1LjWQIIFWB2tyYo7aDr27V0eKFg3XvZqTrJO/tZUGdk+i5k3X8XL55b1kir+V9JuT0ZxcODgkcxBGJ0MbZ/LznhonT0uWJ4Ly0JbSBOajnKV6Wa5DyxJn3rKubfEAbLWpKztjuNcZmPWtRWyZZl+OqhsRVwjSKHUuiLswJisZidevK5u7jG3G96BB4ONwg1/H+klqUs1qs1PP2b2BXT6wXC/qYcUIxY1Lb91gDDlhVvWk+05jywGfcDaaNcbhRKRxmvPHBzHdw1NxDeTW2RZvqElH2mkjhdfKwXJL+Ud+R0c2Rr+YN3qJ/jsoLc/Uk/SsmQIDAQAB";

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
