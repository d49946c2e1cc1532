/*
 * Decodes base64 auth codes into AuthCodeInfo, checks their RSA signatures and decides when the
 * saved network copy is stale. parseAuthCodeInfo keeps the decoded JSON text as the code's source.
 * removeSignature rebuilds the signed payload from that text, and verifySignature checks it
 * against a PEM key that parsePublicKey turns into an RSA key.
 */
package com.bytedance.fresco.authorization;

import android.util.Base64;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;

import org.bouncycastle.asn1.pkcs.RSAPublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONException;
import org.json.JSONObject;

final class AuthCodeUtils {
    private static final String BEGIN_KEY = "-----BEGIN PUBLIC KEY-----";
    private static final String END_KEY = "-----END PUBLIC KEY-----";
    static {
        // Runs once when the class loads and registers BouncyCastle for the whole process; the
        // signature and key-factory lookups below also pass their own provider instance.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static AuthCodeInfo parseAuthCodeInfo(String base64Code) {
        // The whole code is base64 text of a JSON object, and the decoded text is kept as source
        // because the signature covers that text, not the parsed fields.
        byte[] byte64Code = Base64.decode(base64Code, Base64.DEFAULT);
        AuthCodeInfo retState = null;
        String src = new String(byte64Code);
        try {
            JSONObject authcode = new JSONObject(src);
            // Missing fields take the opt defaults, an empty string for text and 0 for times, so a
            // code without StartTime counts as already started.
            retState = new AuthCodeInfo(authcode.optString("AddOn"),
                    authcode.optString("PackageName"),
                    authcode.optString("BundleID"),
                    authcode.optLong("StartTime"),
                    authcode.optLong("EndTime"),
                    authcode.optString("SuiteID"),
                    authcode.optString("Version"),
                    authcode.optString("Signature"),
                    src);
        } catch (JSONException e) {
            // Content that is not JSON yields null, which callers must check.
            e.printStackTrace();
        }
        return retState;
    }

    public static boolean shouldRefresh(AuthorizationStore store) {
        // The stored value is the server_time of the last saved response; 0 means nothing was
        // saved or the server sent no time, and that forces a refresh.
        long previousTimeStamp = store.prefs.getLong("AuthorizationTimeStamp", 0);
        if (previousTimeStamp == 0) {
            return true;
        }
        // Seconds, the same unit as the stored stamp. Example: stored 1000 and now 87401 gives a
        // gap of 86401, just over 86400, so a refresh is due; a gap of exactly 86400 is not.
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        //  24h
        if (currentTimeStamp - previousTimeStamp > 3600 * 24) {
            return true;
        }
        return false;
    }


    public static boolean verifySignature(final String publicKeyStr, final String signedString, final String src) {
        try {
            // A key that fails to parse comes back null or throws, and initVerify or the catch
            // blocks below then turn that into false.
            final java.security.PublicKey rsaPubKey = parsePublicKey(publicKeyStr);

            //借助BouncyCastleProvider的签名算法
            Signature sig = Signature.getInstance("SHA256withRSA", new BouncyCastleProvider());

            sig.initVerify(rsaPubKey);
            // src is the code's JSON without its Signature field, encoded with the platform
            // default charset; the verifier must see the same bytes the signer hashed.
            sig.update(src.getBytes());

            byte[] signbazed = Base64.decode(signedString, Base64.DEFAULT);

            return sig.verify(signbazed);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure, including bad base64 in the signature, reports false rather than
        // throwing.
        return false;
    }


    private static java.security.PublicKey parsePublicKey(String publicKeyStr) {
        java.security.PublicKey rsaPubKey = null;
        try {
            // Strips the PEM markers and line breaks so that only base64 remains.
            publicKeyStr = publicKeyStr.replace(BEGIN_KEY, "").replace(END_KEY, "");
            publicKeyStr = publicKeyStr.replace("\n", "");
            byte[] publicKeyBase64Decode = Base64.decode(publicKeyStr, Base64.DEFAULT);
            // The decoded bytes are read as a bare PKCS#1 RSAPublicKey sequence of modulus and
            // exponent, not a SubjectPublicKeyInfo wrapper.
            RSAPublicKey publicKeyInfo = RSAPublicKey.getInstance(publicKeyBase64Decode);
            BigInteger modulus = publicKeyInfo.getModulus();
            BigInteger publicExponent = publicKeyInfo.getPublicExponent();
            RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modulus, publicExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA", new BouncyCastleProvider());
            rsaPubKey = keyFactory.generatePublic(rsaPublicKeySpec);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Null when a caught step fails; other exceptions, such as bad base64, propagate to
        // verifySignature's catch-all.
        return rsaPubKey;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        if (null == list || list.isEmpty()) {
            return true;
        }
        return false;
    }

    public static String removeSignature(String authCodeStr) {
        // Returns an empty string when authCodeStr is not JSON, and that text cannot match any
        // signature.
        String result = "";
        try {
            JSONObject authCodeObj = new JSONObject(authCodeStr);
            // Only the top-level Signature key is dropped, and JSONObject then re-serialises the
            // rest, so the signer must have signed that same serialisation.
            authCodeObj.remove("Signature");
            result = authCodeObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
