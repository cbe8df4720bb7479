/*
 * Holds one app-specific permission name as a string constant, nested under permission.
 */
package cn.velvirio.pickupmoneynet;

/**
 * 此处是权限申明类
 */
public final class Manifest {
    public final static class permission {
        public static final String JPUSH_MESSAGE = "cn.velvirio.pickupmoneynet.permission.JPUSH_MESSAGE";
    }
}
