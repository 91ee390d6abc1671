/*
 * Declares a component that checks input with sniff, is bound to an output by init, reads in
 * steps, and can be repositioned with seek or released.
 */
package unnamed;

import java.io.IOException;

public interface Extractor {

    void seek(long position, long timeUs);
    
    boolean sniff(ExtractorInput input) throws IOException;
    
    void init(ExtractorOutput output);
    
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;
    
    void release();
}
