package anetwork.channel.stat;

import anet.channel.util.StringUtils;

import anetwork.channel.statist.StatisticData;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class NetworkStatCache implements INetworkStat {
    /**
     * the map stored the response statistic info of the request
     * the value is response statistic data: one way time & total size
     */
    private Map<String, String> cache = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    private NetworkStatCache() {
    }

    public static NetworkStatCache getInstance() {
        return holder.instance;
    }

    @Override
    public void put(String key, StatisticData data) {
        // Blank keys are dropped without storing anything.
        if (StringUtils.isBlank(key)) {
            return;
        }
        StringBuilder builder = new StringBuilder(48);
        // Stores text such as {"oneWayTime" : 12, "totalSize" : 300}; a repeated key replaces the
        // earlier entry.
        builder.append("{\"oneWayTime\" : ").append(data.oneWayTime_ANet).append(", \"totalSize\" : ").append(data.totalSize).append("}");
        cache.put(key, builder.toString());
    }

    /**
     * The instance is built when getInstance first loads this class, so creation is lazy and
     * happens once even under concurrent calls.
     */
    private static class holder {
        public static NetworkStatCache instance = new NetworkStatCache();
    }
}
