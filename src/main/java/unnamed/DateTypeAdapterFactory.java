/*
 * Gson factory that supplies Gson's built-in DateTypeAdapter for exactly java.util.Date.
 * Subclasses such as java.sql.Date fail the == check, and for every other type it returns null so
 * Gson tries its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.util.Date;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.DateTypeAdapter;

final class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return typeToken.getRawType() == Date.class?  (TypeAdapter<T>)new DateTypeAdapter():null;
    }
}
