/*
 * Handles one reflected field during JSON conversion with Gson. The owner reflects over a class
 * and asks each bound field whether to write it, then to write or read its value. Writing fetches
 * the value by reflection and either uses the field's own adapter or wraps it so the runtime type
 * can be resolved. Reading always uses the stored adapter and assigns the result back into the
 * field.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import com.google.gson.reflect.TypeToken;

class ReflectiveBoundField extends ReflectiveBinder.BoundField {
    final Field field;
    final TypeAdapter typeAdapter;
    final ReflectiveBinder owner;
    final boolean nullable;
    final TypeToken fieldType;
    final Gson gsonContext;
    /**
     * True means typeAdapter is used as is; false means writeValue wraps it in a
     * RuntimeTypeAdapter built from gsonContext and fieldType.
     */
    final boolean useFieldAdapter;

    ReflectiveBoundField(ReflectiveBinder owner, String name, boolean serialized, boolean deserialized, Field field, boolean useFieldAdapter, TypeAdapter typeAdapter, Gson gsonContext, TypeToken fieldType, boolean nullable) {
        super(name, serialized, deserialized);
        this.owner = owner;
        this.field = field;
        this.useFieldAdapter = useFieldAdapter;
        this.typeAdapter = typeAdapter;
        this.gsonContext = gsonContext;
        this.fieldType = fieldType;
        this.nullable = nullable;
    }

    @Override
    void writeValue(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = this.field.get(value);
        // A new wrapper is built on each call when useFieldAdapter is false, using the field's
        // declared type from fieldType.
        TypeAdapter adapter = this.useFieldAdapter?this.typeAdapter:new RuntimeTypeAdapter(this.gsonContext, this.typeAdapter, this.fieldType.getType());
        adapter.write(writer, fieldValue);
    }

    @Override
    public boolean writeField(Object value) throws IOException, IllegalAccessException {
        if(!this.serialized) {
            return false;
        } else {
            Object fieldValue = this.field.get(value);
            // a field referencing its own owner is skipped to avoid recursion
            return fieldValue != value;
        }
    }

    @Override
    void readValue(JsonReader reader, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = this.typeAdapter.read(reader);
        // A null read result is assigned only when nullable is false; when nullable is true, a
        // null leaves the field's current value in place.
        if(fieldValue != null || !this.nullable) {
            this.field.set(value, fieldValue);
        }
    }
}
