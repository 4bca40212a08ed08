/*
 * Gson factory that returns one shared adapter for exactly two raw classes and leaves every other
 * type to later factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class TwoClassTypeAdapterFactory implements TypeAdapterFactory {

    final Class rawTypeA;
    final Class rawTypeB;
    final TypeAdapter adapter;

    TwoClassTypeAdapterFactory(Class rawTypeA, Class rawTypeB, TypeAdapter adapter) {
        this.rawTypeA = rawTypeA;
        this.rawTypeB = rawTypeB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The match uses ==, so subclasses of either class are not matched; a null return tells
        // Gson to keep searching, e.g. List<String> matches only if a class given here is List.
        return rawType == rawTypeA || rawType == rawTypeB? (TypeAdapter<T>)adapter: null;
    }

    @Override
    public String toString() {
        // Names both classes and the adapter, e.g. "Factory[type=A+B,adapter=...]".
        return "Factory[type=" + rawTypeA.getName() + "+" + rawTypeB.getName() + ",adapter=" + adapter + "]";
    }
}
