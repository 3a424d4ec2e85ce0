// Stand-in for the backend's client-bidding ad config, the "bidding_conf" that init_config sends in
// "ad_config": the load timeout, the ad networks (adn_infos: app id and type) and, per mediation
// slot id, the network positions a load fans out to (rit_infos), all from the state a test sets
// here. With nothing set it names no network and no slot.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClientBiddingHandlers {
    private static Long timeout;
    // adn_type -> its adn_infos entry
    private static final Map<Integer, String> networks = new LinkedHashMap<Integer, String>();
    // ohayoo_rit_id -> its ad_type and adn_rits entries
    private static final Map<String, Integer> slotTypes = new LinkedHashMap<String, Integer>();
    private static final Map<String, List<String>> slotRits = new LinkedHashMap<String, List<String>>();

    /** From now on loads that get no answer in this many ms end with what has answered. */
    public static synchronized void setTimeout(long millis) {
        timeout = millis;
    }

    /** From now on the config names this network (adn_type 2 is the second ad network). */
    public static synchronized void setNetwork(int adnType, String appId) {
        networks.put(adnType, "{\"adn_type\":" + adnType + ",\"adn_app_id\":" + SdkBackendServer.quote(appId) + "}");
    }

    /** From now on a load of this mediation slot also asks the network for this position. */
    public static synchronized void addSlotRit(String slotId, int adType, int adnType, String adnRitId) {
        slotTypes.put(slotId, adType);
        List<String> rits = slotRits.get(slotId);
        if (rits == null) {
            rits = new ArrayList<String>();
            slotRits.put(slotId, rits);
        }
        rits.add("{\"adn_type\":" + adnType + ",\"adn_rit_id\":" + SdkBackendServer.quote(adnRitId) + "}");
    }

    public static synchronized void reset() {
        timeout = null;
        networks.clear();
        slotTypes.clear();
        slotRits.clear();
    }

    static synchronized String biddingConf() {
        StringBuilder sb = new StringBuilder("{");
        if (timeout != null) {
            sb.append("\"sys\":{\"timeout\":").append(timeout).append("},");
        }
        sb.append("\"adn_infos\":[").append(join(networks.values())).append("],\"rit_infos\":[");
        List<String> slots = new ArrayList<String>();
        for (Map.Entry<String, List<String>> slot : slotRits.entrySet()) {
            slots.add("{\"ohayoo_rit_id\":" + SdkBackendServer.quote(slot.getKey()) + ",\"ad_type\":" + slotTypes.get(slot.getKey())
                    + ",\"adn_rits\":[" + join(slot.getValue()) + "]}");
        }
        return sb.append(join(slots)).append("]}").toString();
    }

    private static String join(Iterable<String> items) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
