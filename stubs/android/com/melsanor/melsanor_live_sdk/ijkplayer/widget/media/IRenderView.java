/* Stand-in for ijkplayer's render view (a device that can't run here): the view the video is drawn in. */
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.view.View;

public interface IRenderView {
    View getView();
}
