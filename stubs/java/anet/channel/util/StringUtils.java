// Replacement for the anet network library's anet.channel.util.StringUtils (string checks used by
// anetwork.channel.stat.NetworkStatCache).
package anet.channel.util;

public class StringUtils {

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
