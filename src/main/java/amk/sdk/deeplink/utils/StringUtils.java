package amk.sdk.deeplink.utils;

public class StringUtils {

    /**
     * @return true when the value is null, empty or whitespace only
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
