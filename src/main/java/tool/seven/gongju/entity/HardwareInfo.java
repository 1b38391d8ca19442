/*
 * Mutable name and description pair.
 */
package tool.seven.gongju.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HardwareInfo {
    private String desc;
    private String name;

    public HardwareInfo() {
        this(null, null, 3, null);
    }

    public HardwareInfo(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    /**
     * Mask bit 1 replaces name and bit 2 replaces desc with an empty string. The no-argument
     * constructor passes 3, so both fields start empty rather than null; a mask of 2 keeps name
     * and empties desc.
     */
    public HardwareInfo(String name, String desc, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? "" : name, (defaultsMask & 2) != 0 ? "" : desc);
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
