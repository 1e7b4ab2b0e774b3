/*
 * Gson target whose sip_server JSON array fills the list of SipServerInfo entries.
 */
package BrareRen;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * sip 服务器代理列表
 *
 */
public class SipServerResponse {

    @SerializedName("sip_server")
    public List<SipServerInfo> sipServers;
}
