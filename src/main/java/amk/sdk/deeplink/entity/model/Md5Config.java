package amk.sdk.deeplink.entity.model;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Makes the default reference ID of a deeplink
 */
public class Md5Config {

    /**
     * @param data text to hash
     * @return lowercase hex MD5 of the UTF-8 text, or null when data is null
     */
    public static String getDefaultHash(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
