package com.telnovik.edu.aliplayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;

import com.qingchen.lib.base.BaseActivity;
import com.telnovik.edu.R;

/**
 * 视频播放: plays a lesson from the play address the server hands out, on the platform's video
 * view.
 */
public class ALiPlayerActivity extends BaseActivity {

    @BindView(R.id.ali_player_video_view)
    VideoView videoView;
    @BindView(R.id.ali_player_learning_num_tv)
    TextView learningNumTv;

    /**
     * @param vid         the play address from publicHome/play
     * @param learningNum how many have studied the lesson
     * @param image       the lesson's cover
     * @param type        the kind of lesson (1: a free or recorded class)
     */
    public static void player(Context context, String vid, String name, int learningNum, String image, int type) {
        Intent intent = new Intent(context, ALiPlayerActivity.class);
        intent.putExtra("vid", vid);
        intent.putExtra("name", name);
        intent.putExtra("learningNum", learningNum);
        intent.putExtra("image", image);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_ali_player;
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        mRootView.showTitle(intent.getStringExtra("name"));
        learningNumTv.setText(intent.getIntExtra("learningNum", 0) + "人学习");
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(intent.getStringExtra("vid")));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }
}
