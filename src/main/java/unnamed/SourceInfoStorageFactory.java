package unnamed;

import android.content.Context;

public class SourceInfoStorageFactory {
    /**
     * Both factories return SourceInfoStorage, so callers can swap in the Context-backed storage.
     */
    public static SourceInfoStorage newEmptySourceInfoStorage(){
        return new EmptySourceInfoStorage();
    }
    public static SourceInfoStorage newSourceInfoStorage(Context context){
        return new SourceInfoStorageImpl(context);
    }
}
