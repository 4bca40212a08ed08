/*
 * Carries an event as a type code plus one payload picked by the constructor; each constructor
 * fills at most one payload and leaves the others at 0, null or false. Subclasses pass their main
 * value up, so the generic getters see it too.
 */
package com.drabefen.fastmeetingcloud.EventDto;

/**
 * EventBus 消息：类型码加可选的 int / String / Boolean 内容
 */
public class BaseDto {
    private int type;
    private int intValue;
    private String stringValue;
    private boolean boolValue;

    public BaseDto(int type) {
        this.type = type;
    }

    public BaseDto(int type, Boolean boolValue) {
        this.type = type;
        // A null Boolean is stored as false, so unboxing never throws here.
        this.boolValue = boolValue != null && boolValue;
    }

    public BaseDto(int type, String stringValue) {
        this.type = type;
        this.stringValue = stringValue;
    }

    public BaseDto(int type, int intValue) {
        this.type = type;
        this.intValue = intValue;
    }

    public int getType() {
        return type;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public boolean getBoolValue() {
        return boolValue;
    }
}
