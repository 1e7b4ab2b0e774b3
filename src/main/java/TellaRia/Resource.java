/*
 * Wraps view data with a NetStatus and a message. Each factory builds a new instance from an
 * existing one, as in new Resource<>().error(msg). Only success carries data, and its message is
 * null. Loading, error and empty carry a message and null data.
 */
package TellaRia;

import com.global.indiatalk.base.server.NetStatus;

public class Resource<D> {

    // view 展示消息
    private String message;

    // 对应view 状态
    private NetStatus status;

    // 对应view 数据
    private D data;

    public Resource() {

    }

    public Resource(String message, NetStatus status, D data) {
        this.message = message;
        this.status = status;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Resource loading(String msg) {
        return new Resource<D>(msg, NetStatus.LOADING, null);
    }

    public D getData() {
        return data;
    }

    public Resource<D> error(String msg) {
        return new Resource<D>(msg, NetStatus.ERROR, null);
    }

    public Resource<D> empty(String msg) {
        return new Resource<D>(msg, NetStatus.EMPTY, null);
    }

    public Resource<D> success(D data) {
        return new Resource<D>(null, NetStatus.SUCCESS, data);
    }

    public NetStatus getStatus() {
        return status;
    }
}
