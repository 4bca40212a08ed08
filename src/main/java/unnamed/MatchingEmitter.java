package unnamed;

/**
 * A rule that always reports a match and returns the emit it was given.
 */
public class MatchingEmitter extends RouteRule {
   private KeywordInterval emitter;
    public MatchingEmitter(String key,KeywordInterval emit) {
        super(key);
        emitter = emit;
    }

    @Override
    public boolean isMatch() {
        return true;
    }

    @Override
    public KeywordInterval getEmit() {
        return emitter;
    }
}
