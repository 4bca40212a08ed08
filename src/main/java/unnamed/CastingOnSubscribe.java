package unnamed;

/**
 * On each subscription emits the stored value once, cast to the stored class, and never completes;
 * a value of another class makes Class.cast throw ClassCastException inside subscribe.
 */
class CastingOnSubscribe implements io.reactivex.ObservableOnSubscribe {
    final StickyEventBus source;
    final Class type;
    final Object value;

    CastingOnSubscribe(StickyEventBus source, Class type, Object value) {
        this.source = source;
        this.type = type;
        this.value = value;
    }

    @Override
    public void subscribe(final io.reactivex.ObservableEmitter e) throws Exception {
        e.onNext(type.cast(value));
    }
}
