/*
 * Gson factory that returns one fixed adapter for exactly one class. The raw-type check uses ==,
 * so subclasses and other types get null, and Gson moves on to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class SingleClassTypeAdapterFactory
        implements TypeAdapterFactory {
    final Class type;
    final TypeAdapter adapter;

    SingleClassTypeAdapterFactory(Class type, TypeAdapter adapter) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        return type.getRawType() == this.type ? this.adapter : null;
    }

    @Override
    public String toString() {
        return "Factory[type=" + this.type.getName() + ",adapter=" + this.adapter + "]";
    }

}
