/*
 * Adapts a DvbSubtitleParser to ExoPlayer's simple subtitle decoder. The constructor reads two
 * unsigned 16-bit values from the first initialization buffer to build the parser. Each decode
 * call passes the sample bytes to that parser and wraps its output in a DvbSubtitle.
 */
package unnamed;

import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

public final class DvbSubtitleDecoder extends SimpleSubtitleDecoder {
    private final DvbSubtitleParser decoder;

    public DvbSubtitleDecoder(List<byte[]> initializationData) {
        super("DvbDecoder");
        ParsableByteArray data = new ParsableByteArray(initializationData.get(0));
        // Read order matters: the first short becomes the subtitle page id and the second becomes
        // the parser's other argument.
        int subtitlePageId = data.readUnsignedShort();
        this.decoder = new DvbSubtitleParser(subtitlePageId, data.readUnsignedShort());
    }

    @Override
    protected DvbSubtitle decode(byte[] bytes, int length, boolean z) {
        // When z is true, the parser's state is cleared before this sample is parsed.
        if (z) {
            this.decoder.reset();
        }
        return new DvbSubtitle(this.decoder.decode(bytes, length));
    }
}
