package cn.velvirio.pickupmoneynet.net;

/**
 * 服务端统一返回格式. result is the status code ("0001" success), msg the message, data the payload.
 */
public class BaseResponse<T> {
    // Empty defaults keep NetHelper's switch and the callers' msg.equals(...) free of nulls
    // when the server leaves a key out.
    public String result = "";
    public String msg = "";
    public T data;

    public BaseResponse() {
    }
}
