package unnamed;

import android.content.Context;

public class SourceInfoStorageFactory {
    /**
     * Both factories return ResponseCache, so callers can swap in the Context-backed storage.
     */
    public static ResponseCache newEmptySourceInfoStorage(){
        return new EmptySourceInfoStorage();
    }
    public static ResponseCache newSourceInfoStorage(Context context){
        return new SourceInfoStorageImpl(context);
    }
}
