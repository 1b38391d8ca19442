/*
 * Mutable holder for a response made of an integer code, a message and a nested
 * PolicyInfoObjModel, with getters, setters and a readable string form.
 */
package tool.seven.gongju.entity;

import org.jetbrains.annotations.NotNull;

public final class PolicyInfoModel {
     private int code;
     @NotNull
     private String msg = "";
     /**
      * Starts as an empty PolicyInfoObjModel rather than null, so getObj returns an object even
      * before setObj is called.
      */
     @NotNull
     private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NotNull String msg) {
        this.msg = msg;
    }

    @NotNull
    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(@NotNull PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    @NotNull
    public String toString() {
        return "PolicyInfoModel(code=" + this.code + ", msg='" + this.msg + "', obj=" + this.obj + ')';
    }
}
