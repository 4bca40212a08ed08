/*
 * Callback interface that hands a Bitmap to its receiver through getBitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void getBitmap(Bitmap bitmap);

}
