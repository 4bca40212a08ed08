/*
 * Starts a download of the current resource, using its title and course URL, whenever the observed
 * property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

class ResourceVideoDownloadCallback extends Observable.OnPropertyChangedCallback {
    final ResourceVideoActivity activity;

    ResourceVideoDownloadCallback(ResourceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The download is skipped only when the marvellous field itself is null.
        if (( activity.viewModel).marvellous != null) {
            activity.download(( activity.viewModel).marvellous.get().getTitle(),
                    ( activity.viewModel).marvellous.get().getCourseUrl());
        }
    }
}
