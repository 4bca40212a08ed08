package unnamed;

import android.support.annotation.RestrictTo;

/**
 * Marker used to indicate that certain annotated methods and classes are not intended for public
 * use. You should not use this outside of this group-id.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface InternalMarker {}
