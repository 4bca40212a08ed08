/*
 * Holds one setting: a category, a name, and either an int or a String value, with valueType
 * telling which value applies. Each constructor and value setter updates valueType to match, so
 * TYPE_INT (0) or TYPE_STRING (1) follows the last value written. The other value field keeps
 * whatever it held before.
 */
package unnamed;

public class SettingItem {
    int category ;
    String name ;
    int valueInt ;
    String valueString ;
    /**
     * Defaults to TYPE_INT, and both constructors set it again.
     */
    int valueType = TYPE_INT ;

    public static final int TYPE_INT = 0 ;
    public static final int TYPE_STRING = 1 ;

    public SettingItem(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.valueInt = value ;
        valueType = TYPE_INT ;
    }

    public SettingItem(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.valueString = valueString ;
        valueType = TYPE_STRING ;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }

    public String getValueString() {
        return valueString;
    }

    public int getValueType() {
        return valueType;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Switches the kind to int; any earlier valueString stays stored.
     */
    public void setValueInt(int value) {
        this.valueInt = value;
        valueType = TYPE_INT ;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
        valueType = TYPE_STRING ;
    }

    /**
     * Changes only the tag, so it can name a kind whose value field was never set, for example
     * TYPE_STRING with a null string.
     */
    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
