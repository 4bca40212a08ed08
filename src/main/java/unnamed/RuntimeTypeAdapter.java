/*
 * Gson adapter that writes a value with the adapter for its runtime class when that class is more
 * specific than the declared type. Reading always goes through the declared type's delegate. A
 * reflective adapter for the runtime class loses to a non-reflective declared delegate, so an
 * adapter registered for the declared type is kept.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import com.google.gson.reflect.TypeToken;

final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type type) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = type;
    }

    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Example: declared type Object with a String value gives String.class. A parameterized
        // type is not a Class and stays as declared, and so does a null value.
        if(value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }

        return type;
    }

    @Override
    public T read(JsonReader in)throws IOException {
        return this.delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value)throws IOException {
        TypeAdapter chosen = this.delegate;
        Type runtimeType = this.getRuntimeTypeIfMoreSpecific(this.declaredType, value);
        if(runtimeType != this.declaredType) {
            TypeAdapter runtimeTypeAdapter = this.gson.getAdapter(TypeToken.get(runtimeType));
            // A ReflectiveBinder.WrapperTypeAdapter for the runtime class is used only when the
            // delegate is one as well.
            if(runtimeTypeAdapter instanceof ReflectiveBinder.WrapperTypeAdapter && !(this.delegate instanceof ReflectiveBinder.WrapperTypeAdapter)) {
                chosen = this.delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }

        chosen.write(out, value);
    }
}
