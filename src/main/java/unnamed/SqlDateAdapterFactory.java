/*
 * Gson factory that supplies a SqlDateTypeAdapter only when the raw type is exactly java.sql.Date,
 * so subclasses do not match.
 */
package unnamed;

import java.sql.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

final class SqlDateAdapterFactory implements TypeAdapterFactory {
  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    // Returning null tells Gson this factory does not handle the type, so Gson tries its other
    // factories.
    return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
  }
}
