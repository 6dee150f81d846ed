/*
 * Finds DNS server addresses on Android by reading the system properties net.dns1 through net.dns4
 * through reflection on android.os.SystemProperties. Each non-empty value is resolved with
 * InetAddress, so a hostname becomes a numeric address, and repeated addresses are dropped. The
 * lookup returns null both when nothing is found and when any exception occurs, logging the
 * exception. isAvailable limits this mechanism to Android.
 */
package unnamed;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import org.minidns.dnsserverlookup.AbstractDnsServerLookupMechanism;
import org.minidns.dnsserverlookup.DnsServerLookupMechanism;
import org.minidns.util.PlatformDetection;

public class ReflectionDnsFinder extends AbstractDnsServerLookupMechanism {

    public static final DnsServerLookupMechanism INSTANCE = new ReflectionDnsFinder();

    public ReflectionDnsFinder() {
        // Passes the class's simple name and the priority 1000 to the minidns base mechanism.
        super(ReflectionDnsFinder.class.getSimpleName(), 1000);
    }

    @Override
    public List<String> getDnsServerAddresses() {
        try {
            Class<?> spClass = Class.forName("android.os.SystemProperties"); //$NON-NLS-1$$
            Method method = spClass.getMethod("get", String.class); //$NON-NLS-1$
            final String[] netDnses = new String[]{"net.dns1", "net.dns2", "net.dns3", "net.dns4"}; //$NON-NLS-1$$

            List<String> dnses = new ArrayList<>(5);
            for (String netDns : netDnses) {
                // SystemProperties.get is static, so it is invoked with a null receiver.
                String value = (String) method.invoke(null, netDns);
                // Values already in the list are skipped before resolving. Resolving a hostname
                // may block on the network.
                if (value != null && value.length() != 0 && !dnses.contains(value)) {
                    //Reflected host may be a hostname
                    //noinspection BlockingMethodInNonBlockingContext
                    InetAddress iNetAddress = InetAddress.getByName(value);
                    if (iNetAddress != null) {
                        String hostAddress = iNetAddress.getHostAddress();
                        // Two properties naming the same server, one as a hostname and one as an
                        // address, still give one entry.
                        if (hostAddress != null && hostAddress.length() != 0 && !dnses.contains(hostAddress)) {
                            dnses.add(hostAddress);
                        }
                    }
                }
            }
            // An empty result becomes null.
            if (dnses.size() > 0) {
                return dnses;
            }
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in findDNSByReflection", e); //$NON-NLS-1$
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        return PlatformDetection.isAndroid();
    }
}
