/*
 * Per-server connection bookkeeping: a running total and a map from each remote address to its set
 * of connections, where release only lowers the total by one.
 */
package unnamed;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.Set;

/**
 * 链接计数器
 */
public class ConnectionCounter {
    /**
     * 总的链接数量
     */
    public int count;
    /**
     * 每个地址的链接情况
     */
    public final HashMap<InetAddress, Set<Connection>> sessionsByAddress = new HashMap<>();

    public final Server host;

    public ConnectionCounter(Server host) {
        this.host = host;
    }

    public void release() {
        count--;

    }
}
