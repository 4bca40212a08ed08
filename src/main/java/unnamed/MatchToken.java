package unnamed;

/**
 * A token that always reports a match and returns the emit it was given.
 */
public class MatchToken extends Token {
   private KeywordInterval emitter;
    public MatchToken(String key,KeywordInterval emit) {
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
