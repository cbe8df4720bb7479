/*
 * Holds shared network constants: the server base address, a connection time value, the server's
 * string result codes that NetHelper switches on, request ids that are handed back through Iview,
 * and negative local error codes.
 */
package cn.velvirio.pickupmoneynet.net;

public class NetConstant {

    public final static String HOST = "https://server.example/";
    public final static long ConnectionTime = 15000L;
    //服务端返回码
    //请求成功
    public static final String REQ_SUCCESS = "0001";
    //失败
    public static final String RES_fail = "0010";
    //需要登陆
    public static final String ERROR_nologin = "0011";


    //网络请求id
    public static final int testJuheData = 1;//测试聚合数据
    public static final int REQ_MEETTINGSIGN = 0x02;



    //自定义错误码
    public static final int NO_NET_NO_CACHE = -100;//无网络而且没有缓存
    public static final int NET_CREATE_ERROR = -200;//创建网络访问类异常
    public static final int NET_REQUEST_ERROR = -300;//网络请求失败(含超时、解析异常)


}
