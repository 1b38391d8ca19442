/*
 * Maps a channel name, read from the app's string resources, to a fixed integer code in a static
 * table that is filled once when the class loads.
 */
package tool.seven.gongju.entity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import tool.seven.gongju.App;
import tool.seven.gongju.R;

public final class ChannelIdConfig {

    private static final HashMap<String, Integer> values;
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private ChannelIdConfig() {
    }


    /**
     * Looks up the current channel string in the table; a name that is not a key yields null, so
     * callers must handle a missing code.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
    static {
        values = (HashMap) MapsKt.hashMapOf(
                new Pair("huawei", 8),
                new Pair("vivo", 9),
                new Pair("xiaomi", 11),
                new Pair("oppo", 12),
                new Pair("tecent", 13),
                new Pair("wandoujia", 14),
                new Pair("three", 15),
                new Pair("baidu", 16),
                new Pair("meizu", 17)
        );

    }
}
