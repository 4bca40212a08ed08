/*
 * Gson factory that handles only the raw type Object, delegating to Gson's built-in
 * ObjectTypeAdapter factory; returning null for every other type makes Gson try the next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.ObjectTypeAdapter;

final class ObjectTypeAdapterFactory implements TypeAdapterFactory {
    ObjectTypeAdapterFactory() {
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == Object.class) {
            return ObjectTypeAdapter.FACTORY.create(gson, type);
        }
        return null;
    }
}
