package cn.velvirio.pickupmoneynet.rxbus;

/**
 * An event on the RxBus: type tells the receivers what data holds.
 */
public class RxDataEvent {
    public int type;
    public Object data;

    public RxDataEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
