/*
 * Renders the view model's information content in the web view each time that property changes.
 */
package com.velverex.study.velverex.activity;

import android.databinding.Observable;

import com.velverex.study.velverex.activity.viewmodel.WebInformationViewModel;

class WebContentChangedCallback extends Observable.OnPropertyChangedCallback {
    final WebInformation information;

    WebContentChangedCallback(WebInformation information) {
        this.information = information;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        String html = ((WebInformationViewModel) information.viewModel).information.get().getContent();
        // Adds an inline style to every img tag so images shrink to fit the view width. For
        // example, <img src=... becomes <img style='max-width:100%;height:auto;' src=....
        html = html.replace("<img", "<img style='max-width:100%;height:auto;'");
        information.binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
