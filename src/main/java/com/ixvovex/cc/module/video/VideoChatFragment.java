package com.ixvovex.cc.module.video;

import com.ixvovex.cc.R;

import app.ui.PageActivity;

/**
 * The video chat page. The home screen starts it as an activity, so despite its name it is one:
 * a plain page like the other screens only navigated to.
 */
public class VideoChatFragment extends PageActivity {

    @Override
    public String getPageTitle() {
        return getString(R.string.page_video_chat);
    }
}
