/*
 * Lets Gson read and write any Collection type as a JSON array. create returns null for types that
 * are not collections, so Gson tries its other factories. For a collection it finds the element
 * type, asks Gson for that element's adapter and gets a constructor for the concrete collection
 * class. CollectionAdapter then reads JSON null as a null collection and otherwise fills a fresh
 * collection one element at a time; write does the reverse.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import com.google.gson.reflect.TypeToken;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Supplies a new instance of the declared collection type each time a JSON array is read.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        } else {

            // For List<String> this gives String; for a raw List it gives Object.
            Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
            TypeAdapter elementAdapter = gson.getAdapter(TypeToken.get(elementType));
            ObjectConstructor constructor = this.constructorConstructor.get(typeToken);
            return new CollectionAdapter(gson, elementType, elementAdapter, constructor);
        }
    }

    private static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementAdapter;
        private final ObjectConstructor<? extends Collection<E>> collectionConstructor;

        public CollectionAdapter(Gson context, Type elementType, TypeAdapter<E> elementAdapter, ObjectConstructor<? extends Collection<E>> constructor) {
            this.elementAdapter = new RuntimeTypeAdapter<>(context, elementAdapter, elementType);
            collectionConstructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader parser) throws IOException {
            // JSON null maps to a null collection, not an empty one. An empty array [] gives an
            // empty collection.
            if (parser.peek() == JsonToken.NULL) {
                parser.nextNull();
                return null;
            } else {
                Collection<E> collection = this.collectionConstructor.construct();
                Collection<E> value = collection;
                // Elements are added in array order, so [1,2] adds 1 and then 2. endArray must
                // follow the loop so the reader leaves the array properly closed.
                parser.beginArray();

                while (parser.hasNext()) {
                    E adapted = this.elementAdapter.read(parser);
                    value.add(adapted);
                }

                parser.endArray();

                return value;
            }
        }

        @Override
        public void write(JsonWriter writer, Collection<E> value) throws IOException {
            // A null collection is written as JSON null, which read turns back into null.
            if (value == null) {
                writer.nullValue();
            } else {
                Collection<E> list = value;
                writer.beginArray();
                // Elements are written in the collection's own iteration order.
                for (E obj : list) {
                    this.elementAdapter.write(writer, obj);
                }

                writer.endArray();
            }
        }
    }
}
