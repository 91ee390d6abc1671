/* Stand-in for ijkplayer's media controller (a device that can't run here): the controls put over the video. */
package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

import android.view.View;

public interface IMediaController {
    void setAnchorView(View view);
}
