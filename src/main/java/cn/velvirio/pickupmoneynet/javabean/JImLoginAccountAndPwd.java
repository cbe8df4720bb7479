/*
 * Name and password pair carried through the chat-service sign-up described above; the constructor
 * sets both, and Gson writes them under the keys name and pwd.
 */
package cn.velvirio.pickupmoneynet.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 注册  极光IM   注册流程(先注册本站服务器，然后注册极光IM使用生成的Ac，pwd进行注册)
 */

public class JImLoginAccountAndPwd implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("pwd")
    public String pwd;

    public JImLoginAccountAndPwd(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }
}
