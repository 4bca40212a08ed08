/*
 * Builds Gson TypeAdapters for ordinary classes by reflection. create gathers the bound fields of
 * the class and of its superclasses, resolving generic field types against the requested type. It
 * pairs them with an ObjectConstructor in a WrapperTypeAdapter. Reading makes a new instance and
 * fills its fields by JSON name. Writing emits the fields in the map's insertion order, with a
 * subclass's fields before those of its superclasses.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reflective adapter factory: reads and writes an object field by field, each field bound to its
 * JSON name (the @SerializedName value, else the field name). Static and transient fields are
 * left out. A field name met twice in the class hierarchy is an error.
 */
final class ReflectiveBinder implements TypeAdapterFactory {
    private final ConstructorConstructor constructorConstructor;

    ReflectiveBinder(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Primitives and interfaces are left to the other factories.
        if (!Object.class.isAssignableFrom(raw) || raw.isInterface()) {
            return null;
        }
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        // The bound-field map is built once per create call and shared by every read and write of
        // the returned adapter.
        return new WrapperTypeAdapter<T>(constructor, getBoundFields(gson, type, raw));
    }

    private Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        Type declaredType = type.getType();
        // Walks from the requested class up the superclass chain, stopping before Object.
        while (raw != Object.class && raw != null) {
            for (Field field : raw.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Lets private fields be read and written through reflection.
                field.setAccessible(true);
                // Resolves type variables against the requested type: for a field declared as T in
                // Box<T>, requesting Box<String> gives String.
                Type fieldType = $Gson$Types.resolve(type.getType(), raw, field.getGenericType());
                TypeToken<?> fieldToken = TypeToken.get(fieldType);
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                String name = annotation == null ? field.getName() : annotation.value();
                // Field adapters are fetched from the Gson instance now, so they are created
                // together with this class's adapter.
                TypeAdapter<?> adapter = context.getAdapter(fieldToken);
                boolean primitive = Primitives.isPrimitive(fieldToken.getRawType());
                // Every field is marked both serialized and deserialized, so the deserialized
                // check in read never skips a known name.
                BoundField bound = new ReflectiveBoundField(this, name, true, true, field, false,
                        adapter, context, fieldToken, primitive);
                // put returns the earlier entry for the name, so a subclass field and a superclass
                // field sharing a JSON name throw instead of one silently replacing the other.
                if (result.put(name, bound) != null) {
                    throw new IllegalArgumentException(declaredType + " declares multiple JSON fields named " + name);
                }
            }
            // Resolving the generic superclass carries type arguments upward, so a parent's T
            // fields are resolved with the child's arguments.
            type = TypeToken.get($Gson$Types.resolve(type.getType(), raw, raw.getGenericSuperclass()));
            raw = type.getRawType();
        }
        return result;
    }

    /**
     * One field of an object bound to its JSON name.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        /** Whether the field of this object is written at all. */
        public abstract boolean writeField(Object value) throws IOException, IllegalAccessException;

        abstract void writeValue(JsonWriter writer, Object value) throws IOException, IllegalAccessException;

        abstract void readValue(JsonReader reader, Object value) throws IOException, IllegalAccessException;
    }

    /**
     * The adapter built for one class: a JSON object in, a new instance out, and back.
     */
    static final class WrapperTypeAdapter<T> extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        WrapperTypeAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) throws IOException {
            // A JSON null gives a null result without calling the constructor.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The instance is built before any field is read, so fields absent from the JSON keep
            // whatever the constructor set.
            T instance = constructor.construct();
            try {
                in.beginObject();
                while (in.hasNext()) {
                    BoundField field = boundFields.get(in.nextName());
                    // Unknown names and fields not read from JSON are skipped.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readValue(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // Reader state errors, such as a non-object where an object is expected, are
                // rethrown as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // setAccessible ran when each field was bound, so an access failure here surfaces
                // as an AssertionError rather than a checked exception.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            try {
                for (BoundField field : boundFields.values()) {
                    // writeField can leave a field out for a given object, name and value both.
                    if (field.writeField(value)) {
                        out.name(field.name);
                        field.writeValue(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
