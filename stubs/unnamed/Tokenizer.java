/*
 * Stand-in for the word matcher TinyPinyin builds from its dictionaries (not served), under the
 * name the project uses. The matching is the served Aho-Corasick trie
 * (org.ahocorasick:ahocorasick 0.4.0); each match is handed on as a KeywordInterval.
 */
package unnamed;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Tokenizer {
    private final Trie trie;

    public Tokenizer(Trie trie) {
        this.trie = trie;
    }

    /** Every occurrence in text of a word of the trie, overlapping ones included. */
    public Collection<KeywordInterval> parseText(String text) {
        List<KeywordInterval> result = new ArrayList<>();
        for (Emit emit : trie.parseText(text)) {
            result.add(new KeywordInterval(emit.getStart(), emit.getEnd(), emit.getKeyword()));
        }
        return result;
    }
}
