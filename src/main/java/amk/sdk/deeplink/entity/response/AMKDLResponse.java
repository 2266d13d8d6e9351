package amk.sdk.deeplink.entity.response;

import amk.sdk.deeplink.entity.model.AMKDLStatus;

/**
 * Response of a deeplink request: its status, and the data when it succeeded
 */
public class AMKDLResponse<T> {

    private AMKDLStatus status;
    private T data;

    public AMKDLStatus getStatus() {
        return status;
    }

    public void setStatus(AMKDLStatus status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
