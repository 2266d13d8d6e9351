package amk.sdk.deeplink.entity.model;

/**
 * Status of a deeplink response: code 0 on success, 1 on failure with errorCode from AMKDLErrorCode
 */
public class AMKDLStatus {

    private int code;
    private int errorCode;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
