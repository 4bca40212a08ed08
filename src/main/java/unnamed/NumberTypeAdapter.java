/*
 * Gson adapter that reads JSON numbers and numeric strings as LazilyParsedNumber, which defers
 * parsing until a numeric value is requested, and writes numbers as JSON values.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class NumberTypeAdapter extends TypeAdapter<Number> {

    @Override
    public Number read(JsonReader in) throws IOException {
        JsonToken jsonToken = in.peek();
        switch (jsonToken) {
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
            // Strings are accepted too, so "12" and 12 both read as 12; a non-numeric string fails
            // only when the number is converted.
            case STRING:

                return new LazilyParsedNumber(in.nextString());
            default:
                // Booleans, arrays and objects are rejected.
                throw new JsonSyntaxException("Expecting number, got: " + jsonToken);
        }
    }

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
