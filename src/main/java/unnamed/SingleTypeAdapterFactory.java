/*
 * A Gson factory that supplies one fixed adapter for one exact type and declines every other type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    final TypeToken typeToken;
    final TypeAdapter delegate;

    SingleTypeAdapterFactory(TypeToken typeToken, TypeAdapter delegate) {
        this.typeToken = typeToken;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null lets Gson ask its next factory. TypeToken equality compares full generic
        // types.
        return type.equals(typeToken) ? delegate : null;
    }
}
