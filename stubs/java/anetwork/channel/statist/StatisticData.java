// Replacement for the anet network library's anetwork.channel.statist.StatisticData: the
// statistics of one network response that NetworkStatCache records.
package anetwork.channel.statist;

public class StatisticData {
    /** One-way time of the response, in milliseconds. */
    public long oneWayTime_ANet;
    /** Total size of the response, in bytes. */
    public long totalSize;
}
