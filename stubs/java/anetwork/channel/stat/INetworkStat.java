// Replacement for the anet network library's anetwork.channel.stat.INetworkStat: a store of
// response statistics by key, as NetworkStatCache implements it.
package anetwork.channel.stat;

import anetwork.channel.statist.StatisticData;

public interface INetworkStat {
    void put(String key, StatisticData data);
}
