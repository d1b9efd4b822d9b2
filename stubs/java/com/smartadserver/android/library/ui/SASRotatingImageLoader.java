// Stand-in for the Smart AdServer 6 ad SDK (an ad service, not rebuilt): the view shown while an ad loads.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.widget.ProgressBar;

public class SASRotatingImageLoader extends ProgressBar {

    public SASRotatingImageLoader(Context context) {
        super(context);
    }
}
