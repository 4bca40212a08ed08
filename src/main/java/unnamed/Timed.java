/*
 * Immutable pairing of a value with a time and its TimeUnit, where equality covers all three.
 * time(unit) converts the stored time through TimeUnit.convert, which truncates: 1500 milliseconds
 * read in SECONDS gives 1.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    final T value;
    final long time;
    final TimeUnit unit;

    public Timed(@io.reactivex.annotations.NonNull T value, long time, @io.reactivex.annotations.NonNull TimeUnit unit) {
        this.value = value;
        this.time = time;
        // A null unit throws NullPointerException with the message "unit is null"; the value
        // itself is not checked.
        ObjectHelper.requireNonNull(unit, "unit is null");
        this.unit = unit;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Timed)) {
            return false;
        } else {
            Timed<?> o = (Timed)other;
            // ObjectHelper.equals treats two nulls as equal, so null values compare without
            // throwing.
            return ObjectHelper.equals(this.value, o.value) && this.time == o.time && ObjectHelper.equals(this.unit, o.unit);
        }
    }

    @Override
    public int hashCode() {
        Object v = this.value;
        int h = v != null ? v.hashCode() : 0;
        h = h * 31 + (int)(this.time ^ this.time >>> 31);
        h = h * 31 + this.unit.hashCode();
        return h;
    }

    public long time() {
        return this.time;
    }

    @Override
    public String toString() {
        return "Timed[time=" + this.time + ", unit=" + this.unit + ", value=" + this.value + "]";
    }

    @io.reactivex.annotations.NonNull
    public TimeUnit unit() {
        return this.unit;
    }

    @io.reactivex.annotations.NonNull
    public T value() {
        return this.value;
    }

    public long time(@io.reactivex.annotations.NonNull TimeUnit unit) {
        // Conversion to a coarser unit truncates, and overflow saturates at Long.MAX_VALUE or
        // Long.MIN_VALUE.
        return unit.convert(this.time, this.unit);
    }
}
