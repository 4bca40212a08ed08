/*
 * When the observed property changes, asks the view model whether the current resource is
 * collected. It then picks the layout for the activity's resourceFormat: video, document or
 * picture.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class ResourceFormatListener extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceFormatListener(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        ( activity.viewModel).getResourceCollectExist(( activity.viewModel).marvellous.get().getId());
        // Formats 1 and 5 both use showVideo, and 3 and 4 both use showPic. Any other value changes no
        // layout.
        switch ( activity.resourceFormat) {
            case 1:
                activity.showVideo();
                break;
            // Format 2 is the only value shown as a document.
            case 2:
                activity.showDocument();
                break;
            case 3:
                activity.showPic();
                break;
            case 4:
                activity.showPic();
                break;
            case 5:
                activity.showVideo();
                break;
        }
    }
}
