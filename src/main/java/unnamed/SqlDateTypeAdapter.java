/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", and maps
 * JSON null to a null date in both directions.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {

  public static final TypeAdapterFactory FACTORY = new SqlDateAdapterFactory();

  /**
   * SimpleDateFormat keeps mutable state, so read and write are synchronized on this shared
   * instance.
   */
  private final DateFormat dateFormat =
          new SimpleDateFormat("MMM d, yyyy");

  @Override
  public synchronized Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      // The null token is consumed so the reader moves past it.
      in.nextNull();
      return null;
    }
    try {
      java.util.Date utilDate = dateFormat.parse(in.nextString());
      // Only the millisecond value of the parsed date is kept.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      // Text that does not match the pattern becomes a JsonSyntaxException.
      throw new JsonSyntaxException(e);
    }
  }

  @Override
  public synchronized void write(JsonWriter out, Date value) throws IOException {
    out.value(value == null ? null : dateFormat.format(value));
  }
}
