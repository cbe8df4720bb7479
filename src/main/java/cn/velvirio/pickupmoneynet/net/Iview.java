package cn.velvirio.pickupmoneynet.net;

/**
 * Gets reqId with the response, or an error code with null.
 */
public interface Iview {
    /**
     *
     * @param reqId 请求id
     * @param response response为空代表原因见reqId
     */
    void onUpdateView(int reqId , Object response);
}
