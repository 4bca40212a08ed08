/*
 * Gives Gson a TimeTypeAdapter only for exactly java.sql.Time. Returning null for other types lets
 * Gson fall through to its other factories.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.sql.Time;
import com.google.gson.reflect.TypeToken;
import com.google.gson.internal.bind.TimeTypeAdapter;

final class TimeTypeAdapterFactory implements TypeAdapterFactory {
  @SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  public <T> TypeAdapter<T> create(Gson ctx, TypeToken<T> type)
  {
    if (type.getRawType() == Time.class) {
      return (TypeAdapter<T>) new TimeTypeAdapter();
    }
    return null;
  }
}
