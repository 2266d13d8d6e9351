package amk.sdk.deeplink.exception;

import amk.sdk.deeplink.entity.model.AMKDLErrorCode;

/**
 * A validation or server failure, carrying its code from AMKDLErrorCode
 */
public class DeeplinkException extends Exception {

    private final int errorCode;

    public DeeplinkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Throw a DeeplinkException whose message is the description of the code in
     * AMKDLErrorCode.errorCodeMap
     *
     * @param errorCode one of AMKDLErrorCode
     * @throws DeeplinkException always
     */
    public static void throwCustomerException(int errorCode) throws DeeplinkException {
        throw new DeeplinkException(errorCode, AMKDLErrorCode.errorCodeMap.get(errorCode));
    }
}
